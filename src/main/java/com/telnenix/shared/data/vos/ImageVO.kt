package com.telnenix.shared.data.vos

/**
 * A photo stored on the server; [thumbnailImage] is the URL that the image tiles load.
 */
data class ImageVO(
    var id: Int = 0,
    var image: String? = null,
    var thumbnailImage: String? = null
)
