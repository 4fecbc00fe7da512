package com.telnenix.shared.utils

import android.content.Context
import android.net.Uri
import java.io.File

object FileUtils {

    /**
     * The picked or taken image as a file: a file Uri as it is, a content Uri copied into the
     * cache. Null when there is no context or nothing can be read.
     */
    fun getFile(context: Context?, uri: Uri): File? {
        if (uri.scheme == "file") return uri.path?.let(::File)?.takeIf { it.exists() }
        context ?: return null
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            val file = File(context.cacheDir, "upload_${System.currentTimeMillis()}.jpg")
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            file
        } catch (e: Exception) {
            debugErrorLog("Cannot read $uri: ${e.message}")
            null
        }
    }
}
