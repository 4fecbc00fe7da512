package com.google.firebase.iid

import com.google.android.gms.tasks.Task
import java.util.UUID

/**
 * STAND-IN for Firebase's instance id (Firebase Cloud Messaging needs Google Play services and
 * Google's servers, which no host here has). It hands out one token for this process, made here.
 */
class FirebaseInstanceId private constructor() {

    private val token = "standin-" + UUID.randomUUID()

    val instanceId: Task<InstanceIdResult>
        get() = Task(InstanceIdResult(token))

    companion object {
        private val instance = FirebaseInstanceId()

        @JvmStatic
        fun getInstance(): FirebaseInstanceId = instance
    }
}

/** STAND-IN for Firebase's InstanceIdResult: the push token. */
class InstanceIdResult(val token: String)
