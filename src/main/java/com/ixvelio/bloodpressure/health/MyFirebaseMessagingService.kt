/*
 * Receives Firebase Cloud Messaging callbacks. A main-thread intent whose action equals the
 * decoded pushAction string logs a PUSH/CLICK analytics event. Every new registration token is
 * passed to the app component's event sink.
 */
package com.ixvelio.bloodpressure.health

import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import android.content.Intent
import app.bootstrap.IapSetup
import com.google.firebase.messaging.FirebaseMessagingService
import app.strings.StringDecoder

class MyFirebaseMessagingService : FirebaseMessagingService() {
    val pushAction = StringDecoder.decode("")

    init {
        StringDecoder.decode("")
    }

    // 处理推送的通知栏事件
    override fun handleIntentOnMainThread(intent: Intent?): Boolean {
        //推送的通知栏点击获取对应推送用intent中的action
        //这里判断action并上报点击事件
        if (intent?.action == pushAction) {
            AnalyticsLogger.logEvent(StringDecoder.decode(""), null, EventCategory.PUSH, EventAction.CLICK)
        }
        // The superclass result is returned unchanged, so logging the click does not alter the
        // default handling of the intent.
        return super.handleIntentOnMainThread(intent)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        StringDecoder.decode("")
        IapSetup.getAppComponent().eventSink.updateToken(token)
    }

}
