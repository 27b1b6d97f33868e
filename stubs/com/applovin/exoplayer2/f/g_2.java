// Stand-in for AppLovin's bundled ExoPlayer (com.applovin.exoplayer2, no served artifact has it): the
// MediaCodec adapter interface (R8 name g_2) and its listener of rendered frames (c).
package com.applovin.exoplayer2.f;

public interface g_2 {
    interface c {
        void onFrameRendered(g_2 codec, long presentationTimeUs, long nanoTime);
    }
}
