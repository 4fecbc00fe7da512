/*
 * Lets Room keep a remark list as JSON text in one column using Gson; a null list or column stays
 * null.
 */
package com.telnenix.shared.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telnenix.shared.data.vos.RemarkVO

/**
 * Stores a list of remarks as JSON text.
 */
class RemarkVOTypeConverter {

    @TypeConverter
    fun fromListToGson(list: List<RemarkVO>?): String? = list?.let { Gson().toJson(it) }

    /**
     * The TypeToken keeps the element type, so Gson builds RemarkVO objects.
     */
    @TypeConverter
    fun fromGsonToList(json: String?): List<RemarkVO>? =
        json?.let { Gson().fromJson(it, object : TypeToken<MutableList<RemarkVO>>() {}.type) }
}
