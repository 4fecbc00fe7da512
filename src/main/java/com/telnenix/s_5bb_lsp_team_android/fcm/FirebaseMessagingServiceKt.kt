@file:JvmName("FirebaseMessagingServiceKt")

package com.telnenix.s_5bb_lsp_team_android.fcm

/**
 * Values of the "type" data field. Any other value is handled like GENERAL.
 */
const val NOTI_TYPE_GENERAL = 1
const val NOTI_TYPE_DETAILS = 2
