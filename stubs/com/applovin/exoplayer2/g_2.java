// Stand-in for AppLovin's bundled ExoPlayer (com.applovin.exoplayer2, no served artifact has it): an
// object that can be rebuilt from a Bundle (R8 name g_2), and the creator that rebuilds it (a).
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    interface a {
        g_2 fromBundle(Bundle bundle);
    }
}
