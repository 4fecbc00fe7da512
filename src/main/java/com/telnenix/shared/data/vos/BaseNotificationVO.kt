package com.telnenix.shared.data.vos

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the notification list: a day header or a notification.
 */
sealed class BaseNotificationVO {

    data class NotificationHeaderVO(val title: String) : BaseNotificationVO()

    @Entity(tableName = "notification")
    data class NotificationVO(
        @PrimaryKey
        var id: Int = 0,
        var title: String = "",
        var message: String = "",
        var requestId: Int? = null,
        @get:JvmName("getIsRead")
        @set:JvmName("setIsRead")
        var isRead: Int = 0,
        var requestType: String? = null,
        var createdAt: String = "",
        var updatedAt: String = ""
    ) : BaseNotificationVO() {
        /** 1 once the notification is read, else 0. */
        @JvmName("readFlag")
        fun isRead(): Int = isRead
    }
}
