/*
 * Watches for content changes and, when the music stream level changes, pushes the new level to
 * every tracked ad session's web view. onChange recomputes the level and calls notifyVolumeChanged
 * only when it differs from the stored volume. notifyVolumeChanged also records the level on the
 * VolumePublisher, then sends a setDeviceVolume call through WebViewBridge with the level and the
 * session id.
 */
package app.audio;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import app.webbridge.AdSessionRegistry;
import app.webbridge.WebViewBridge;

import app.dialog.DataUtils;

import java.util.Collections;
import java.util.Iterator;

import session.AdSession;
import sessionstate.AdSessionPublisher;
import volume.VolumePublisher;

public final class VolumeObserver extends ContentObserver {
    public final Context context;
    public final AudioManager audioManager;
    public final DataUtils settings;
    /**
     * Last level seen, in the range 0 to 1. It starts at 0, so a first reading of 0 sends nothing.
     */
    public float volume;
    public final VolumePublisher publisher;

    public VolumeObserver(Handler handler, Context context, DataUtils settings, VolumePublisher publisher) {
        super(handler);

        this.context = context;
        this.audioManager = (AudioManager) this.context.getSystemService("audio");
        this.settings = settings;
        this.publisher = publisher;
    }

    public final void notifyVolumeChanged() {
        float v = this.volume;
        VolumePublisher publisher = this.publisher;

        publisher.deviceVolume = v;

        // Falls back to the shared registry when the publisher has none, and keeps that registry
        // for later calls.
        if (publisher.registry == null) {
            publisher.registry = AdSessionRegistry.INSTANCE;
        }

        for (Iterator iterator = Collections.unmodifiableCollection(((AdSessionRegistry) publisher.registry).trackedSessions).iterator(); iterator.hasNext();) {
            AdSession adSession = (AdSession) iterator.next();

            AdSessionPublisher sessionPublisher = adSession.publisher;

            WebViewBridge.INSTANCE.callBridge(sessionPublisher.getWebView(), "setDeviceVolume", new Object[]{ Float.valueOf(v), sessionPublisher.sessionId });
        }
    }

    // Music stream volume scaled to the range 0..1.
    public final float currentVolume() {
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int stream_max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        settings.getClass();
        float div = 0f;
        float clamped = 0f;

        // If either count is zero the result is 0. For example, 7 of a maximum of 15 gives about
        // 0.467. A current value above the maximum is clamped to 1.
        div = (stream_max > 0) && (current > 0) ? Float.valueOf(current / Float.valueOf(stream_max).floatValue()).floatValue() : 0f;
        clamped = div > 1f ? 1f : div;

        return clamped;
    }

    @Override
    public final void onChange(boolean z) {
        super.onChange(z);
        float fCurrentVolume = currentVolume();
        // Exact float comparison: a change that leaves the same quotient sends nothing.
        if (fCurrentVolume != this.volume) {
            this.volume = fCurrentVolume;
            notifyVolumeChanged();
        }
    }
}
