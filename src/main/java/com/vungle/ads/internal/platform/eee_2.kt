package com.vungle.ads.internal.platform

import com.google.android.gms.appset.AppSetIdInfo

/** The device platform's app set id, kept once the app set client has answered. */
class eee_2 {
    @Volatile
    var appSetId: String? = null

    companion object {
        @JvmStatic
        fun EE(platform: eee_2, info: AppSetIdInfo) {
            platform.appSetId = info.id
        }
    }
}
