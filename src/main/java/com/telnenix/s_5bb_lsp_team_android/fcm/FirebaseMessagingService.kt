/*
 * Turns incoming Firebase data messages into system notifications that open the app.
 * onMessageReceived copies the payload keys into instance fields, and getPendingIntent then reads
 * those fields to pick MainActivity or DetailsActivity, so the fields must be filled before the
 * intent is built. A non-empty img value selects the big-picture style; otherwise a plain
 * notification is built. Refreshed tokens are saved to shared preferences.
 */
package com.telnenix.s_5bb_lsp_team_android.fcm

import android.app.PendingIntent
import android.util.Log
import com.telnenix.s_5bb_lsp_team_android.activities.DetailsActivity
import com.telnenix.s_5bb_lsp_team_android.activities.MainActivity
import com.telnenix.s_5bb_lsp_team_android.utils.SharedPreferenceUtil
import com.telnenix.shared.utils.buildAndSendNotification
import com.telnenix.shared.utils.bigPictureStyle
import com.telnenix.shared.utils.sendNotification
import com.google.firebase.messaging.RemoteMessage

/**
 * These are the values of the "type" payload key, which getPendingIntent compares after parsing it
 * to an Int.
 */
const val NOTI_TYPE_GENERAL = 1
const val NOTI_TYPE_DETAILS = 2

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    /**
     * Every message overwrites these fields, and a key that is absent leaves an empty string.
     */
    private var msgBody = ""
    private var msgType = ""
    private var img = ""
    private var title = ""
    private var requestId = ""
    private var requestType = ""

    private fun getPendingIntent(): PendingIntent {
        // A missing or non-numeric type parses to 0 and opens MainActivity, the same as
        // NOTI_TYPE_GENERAL. Each notification gets its own request code, so FLAG_UPDATE_CURRENT
        // never replaces the extras of an intent already posted.
        val requestCode = nextRequestCode++
        val pendingIntent = when (msgType.toIntOrNull() ?: 0) {
            NOTI_TYPE_GENERAL -> PendingIntent.getActivity(this, requestCode, MainActivity.newIntent(this), PendingIntent.FLAG_UPDATE_CURRENT)

            // A request_id that isn't numeric reaches DetailsActivity as 0, while request_type is
            // passed on unchanged.
            NOTI_TYPE_DETAILS -> PendingIntent.getActivity(this, requestCode,
                                                           DetailsActivity.newIntent(this, requestId.toIntOrNull() ?: 0,
                                                                                     requestType), PendingIntent.FLAG_UPDATE_CURRENT)

            else -> PendingIntent.getActivity(this, requestCode, MainActivity.newIntent(this), PendingIntent.FLAG_UPDATE_CURRENT)
        }
        return pendingIntent
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        Log.d("FCM", "Refreshed token received")
        SharedPreferenceUtil.saveFCMToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // The whole data map is logged, including title and body.
        Log.d("FCM", remoteMessage.data.toString())
        try {
            msgBody = remoteMessage.data["msg"] ?: ""
            msgType = remoteMessage.data["type"] ?: ""
            img = remoteMessage.data["img"] ?: ""
            title = remoteMessage.data["title"] ?: ""
            requestId = remoteMessage.data["request_id"] ?: ""
            requestType = remoteMessage.data["request_type"] ?: ""
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        // The image style gets its content intent set here, while the plain path passes the intent
        // to the shared builder.
        if (img.isNotEmpty()) {
            sendNotification(this, bigPictureStyle(this, title, msgBody, img).setContentIntent(getPendingIntent()).build())
        } else {
            buildAndSendNotification(this, title, msgBody, getPendingIntent())
        }
    }

    companion object {
        // Seeded with the time, so that codes after a restart stay apart from those already posted.
        private var nextRequestCode = System.currentTimeMillis().toInt()
    }
}
