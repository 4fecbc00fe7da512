/*
 * Process-wide wrapper over one SharedPreferences instance that holds the access token, FCM token,
 * device name and latest update date; initPreferences must run before any other call.
 */
package com.telnenix.s_5bb_lsp_team_android.utils

import android.content.SharedPreferences

object SharedPreferenceUtil {
    const val PreferenceName = "TEAM_PREFERENCE"
    /**
     * Because it is lateinit, any read or write before initPreferences throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPrefs :SharedPreferences
    const val PREF_ACCESS_TOKEN = "PREF_ACCESS_TOKEN"
    const val PREF_FCM_TOKEN = "PREF_FCM_TOKEN"
    const val PREF_DEVICE_NAME = "PREF_DEVICE_NAME"
    const val PREF_LATEST_UPDATE_DATE = "PREF_LATEST_UPDATE_DATE"

    fun initPreferences(prefs: SharedPreferences){
        mPrefs = prefs
    }

    fun saveToken(token:String){
        // apply() writes to memory at once and to disk asynchronously, so a following get sees the
        // new value.
        mPrefs.edit().putString(PREF_ACCESS_TOKEN, token).apply()
    }

    fun saveFCMToken(token:String){
        mPrefs.edit().putString(PREF_FCM_TOKEN, token).apply()
    }

    fun saveDeviceName(deviceName:String){
        mPrefs.edit().putString(PREF_DEVICE_NAME, deviceName).apply()
    }

    fun saveLatestDate(dateStr:String?){
        // A null dateStr removes the key, so getLatestDate then returns null.
        mPrefs.edit().putString(PREF_LATEST_UPDATE_DATE, dateStr).apply()
    }

    fun getDeviceName():String{
        return mPrefs.getString(PREF_DEVICE_NAME, "") ?: ""
    }

    fun getToken():String?{
        return mPrefs.getString(PREF_ACCESS_TOKEN, null)
    }

    fun getFCMToken(): String {
        return mPrefs.getString(PREF_FCM_TOKEN, "") ?: "token_null"
    }

    fun getLatestDate():String?{
        return mPrefs.getString(PREF_LATEST_UPDATE_DATE, null)
    }

    fun clearData(){
        mPrefs.edit().clear().apply()
    }
}
