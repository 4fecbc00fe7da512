package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * STAND-IN for Firebase's messaging service: no push reaches this host, so a run hands the app's
 * service its messages and tokens directly (onMessageReceived, onNewToken).
 */
abstract class FirebaseMessagingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    open fun onNewToken(token: String) {}

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}
}
