// Stand-in for AppLovin's bundled ExoPlayer (com.applovin.exoplayer2, no served artifact has it): the
// asynchronous MediaCodec adapter (R8 name a); n0rJX0 passes a rendered frame on to the listener.
package com.applovin.exoplayer2.f;

import android.media.MediaCodec;

public final class a implements g_2 {
    public static void n0rJX0(a adapter, g_2.c listener, MediaCodec codec, long presentationTimeUs, long nanoTime) {
        listener.onFrameRendered(adapter, presentationTimeUs, nanoTime);
    }
}
