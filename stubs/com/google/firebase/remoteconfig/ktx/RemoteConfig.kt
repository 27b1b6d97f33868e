// Stand-in for Firebase Remote Config KTX (firebase-config-ktx, not served here): Firebase.remoteConfig.
@file:JvmName("RemoteConfigKt")
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The default FirebaseRemoteConfig instance. */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
