// Stand-in for AppLovin's bundled ExoPlayer (com.applovin.exoplayer2, no served artifact has it): the
// audio sink (R8 name g_2) and its listener of a skip-silence switch (a); n0rJX0 tells a listener.
package com.applovin.exoplayer2.b;

public interface g_2 {
    interface a {
        void onSkipSilenceEnabledChanged(boolean enabled);

        static void n0rJX0(a listener, boolean enabled) {
            listener.onSkipSilenceEnabledChanged(enabled);
        }
    }
}
