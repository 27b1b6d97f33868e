package com.google.firebase

import androidx.activity.result.ActivityResultCallback

/**
 * App code under an SDK package name: one small callback object whose [kind] says whose it is.
 * 12 answers StartActivity's permission request (PermissionContract stores what was asked, and the
 * screens read the grant again through PermissionChecker, so the answer needs no further work);
 * 14 and 15 are the two configs AdConfigs builds once; 16 to 18 stand for the crash, error and ANR
 * report features the SDK settings switch on.
 */
class O_2(@JvmField val kind: Int) : ActivityResultCallback<Boolean> {

    /** The answer of the last request this callback received, null before the first one. */
    @JvmField
    var granted: Boolean? = null

    override fun onActivityResult(result: Boolean) {
        granted = result
    }
}
