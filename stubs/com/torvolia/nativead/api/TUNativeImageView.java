// Stand-in for the torvolia mediation SDK (com.torvolia.nativead.api): TUNativeImageView, an image
// view for an asset URL. Nothing is downloaded here, so the view stays empty.
package com.torvolia.nativead.api;

import android.content.Context;
import android.widget.ImageView;

public class TUNativeImageView extends ImageView {
    private String imageUrl;

    public TUNativeImageView(Context context) {
        super(context);
    }

    public void setImage(String url) {
        this.imageUrl = url;
    }
}
