/*
 * Room type converter that stores a List<String> as one JSON text column and parses it back with
 * Gson.
 */
package com.telnenix.s_5bb_lsp_team_android.persistence.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringsTypeConverter {

    @TypeConverter
    fun fromListToGson(dataList: List<String>): String {
        val gson = Gson()
        return gson.toJson(dataList)
    }

    @TypeConverter
    fun fromGsonToList(gson: String): List<String> {
        // The TypeToken keeps the List<String> type available to Gson at runtime.
        val listType = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(gson, listType)
    }
}
