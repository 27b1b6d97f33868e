/*
 * A banner placement that owns a View, moves it into a given container and starts loading only on
 * the first attach.
 */
package mirevel;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.ad.model.AdUnitInfo;

import kotlinx.coroutines.CancellableContinuation;

import listeners.AdPlacementListener;

public abstract class BannerPlacement extends BasePlacement {
    public BannerPlacement(AdUnitInfo request, AdPlacementListener listener) {
        super(request, listener);
    }

    /**
     * Null until a subclass sets it.
     */
    public View view;

    public abstract void bindView(CancellableContinuation holder);

    public void attachTo(ViewGroup container) {
        try {
            if (view != null) {
                View view = this.view;
                // A view can have only one parent, so it is detached first; addView would throw
                // otherwise.
                ViewParent parent = view.getParent();
                if (parent != null && (parent instanceof ViewGroup)) {
                    ((ViewGroup) parent).removeView(view);
                }
            }
            container.removeAllViews();
            container.addView(view);
            // The flag stays set, so a later attach to another container moves the view without
            // loading again.
            if (!attached) {
                attached = true;
                load();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
