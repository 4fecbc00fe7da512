/*
 * Lets Room keep an image list in a single text column by writing it as JSON with Gson and reading
 * it back; null stays null both ways.
 */
package com.telnenix.shared.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telnenix.shared.data.vos.ImageVO

/**
 * Stores a list of images as JSON text.
 */
class ImageVOTypeConverter {

    @TypeConverter
    fun fromListToGson(list: List<ImageVO>?): String? = list?.let { Gson().toJson(it) }

    /**
     * The list comes back mutable.
     */
    @TypeConverter
    fun fromGsonToList(json: String?): List<ImageVO>? =
        json?.let { Gson().fromJson(it, object : TypeToken<MutableList<ImageVO>>() {}.type) }
}
