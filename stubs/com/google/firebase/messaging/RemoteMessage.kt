package com.google.firebase.messaging

/**
 * STAND-IN for Firebase's RemoteMessage: the data payload of a push message.
 */
class RemoteMessage(val data: Map<String, String>)
