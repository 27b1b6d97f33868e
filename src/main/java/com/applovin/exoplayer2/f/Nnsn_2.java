/*
 * Forwards each MediaCodec frame-rendered callback, with its codec, presentation time and render
 * time, to the static a.n0rJX0, along with the a and g_2.c captured at construction.
 */
package com.applovin.exoplayer2.f;

import android.media.MediaCodec;

public final class Nnsn_2 implements MediaCodec.OnFrameRenderedListener {
    public final a n0rJX0;
    public final g_2.c cAjLW;

    public Nnsn_2(a n0rJX0, g_2.c cAjLW) {
        this.n0rJX0 = n0rJX0;
        this.cAjLW = cAjLW;
    }

    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        a.n0rJX0(this.n0rJX0, this.cAjLW, mediaCodec, presentationTimeUs, nanoTime);
    }
}
