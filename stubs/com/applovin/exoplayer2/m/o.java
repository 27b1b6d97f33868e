// Stand-in for AppLovin's bundled ExoPlayer (com.applovin.exoplayer2, no served artifact has it): a
// player value rebuilt from a Bundle (R8 name m.o); it keeps the bundle's values.
package com.applovin.exoplayer2.m;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class o implements g_2 {
    public final Bundle values;

    private o(Bundle values) {
        this.values = values;
    }

    public static o n0rJX0(Bundle bundle) {
        return new o(bundle == null ? new Bundle() : new Bundle(bundle));
    }
}
