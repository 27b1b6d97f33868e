package session;

import android.view.View;

import java.lang.ref.WeakReference;

import sessionstate.AdSessionPublisher;

/**
 * One measured ad: the ad view it watches and the publisher that reports its state to the
 * measurement script in the ad's web view.
 */
public final class AdSession {
    public final WeakReference<View> viewRef;
    public final AdSessionPublisher publisher;

    public AdSession(View adView, AdSessionPublisher publisher) {
        this.viewRef = new WeakReference<>(adView);
        this.publisher = publisher;
    }
}
