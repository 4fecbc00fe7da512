/*
 * Builds and posts the app's notifications on one high-importance channel. The builder function
 * makes the base notification, bigPictureStyle adds a downloaded picture, and the send functions
 * post it under a time-based id.
 */
package com.telnenix.shared.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import java.net.URL

/**
 * The channel id shared by every notification built here.
 */
private const val CHANNEL_ID = "team_notifications"

private fun builder(context: Context, title: String, body: String): NotificationCompat.Builder {
    // Channels exist only from Android 8 on; creating one that already exists is harmless, so this
    // runs on each build.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_HIGH))
    }
    return NotificationCompat.Builder(context, CHANNEL_ID)
        .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_notify_chat)
        .setContentTitle(title)
        .setContentText(body)
        .setAutoCancel(true)
}

/** A notification with the picture at [imageUrl] (left out when it can't be loaded). */
fun bigPictureStyle(context: Context, title: String, body: String, imageUrl: String): NotificationCompat.Builder {
    // The download runs on the calling thread and blocks it until the image arrives or fails.
    val picture = try {
        URL(imageUrl).openStream().use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        debugErrorLog("Cannot load $imageUrl: ${e.message}")
        null
    }
    return builder(context, title, body).apply {
        if (picture != null) setStyle(NotificationCompat.BigPictureStyle().bigPicture(picture).setSummaryText(body))
    }
}

fun sendNotification(context: Context, notification: Notification) {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // The millisecond clock cut to an Int gives each notification its own id, so a new one does
    // not replace the last.
    manager.notify(System.currentTimeMillis().toInt(), notification)
}

fun buildAndSendNotification(context: Context, title: String, body: String, pendingIntent: PendingIntent) {
    // Tapping the notification fires pendingIntent, and auto-cancel then removes it.
    sendNotification(context, builder(context, title, body).setContentIntent(pendingIntent).build())
}
