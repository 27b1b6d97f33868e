// Stand-in for AppLovin's bundled ExoPlayer (com.applovin.exoplayer2, no served artifact has it): a
// player value rebuilt from a Bundle (R8 name j.i); it keeps the bundle's values.
package com.applovin.exoplayer2.j;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class i implements g_2 {
    public final Bundle values;

    private i(Bundle values) {
        this.values = values;
    }

    public static i n0rJX0(Bundle bundle) {
        return new i(bundle == null ? new Bundle() : new Bundle(bundle));
    }
}
