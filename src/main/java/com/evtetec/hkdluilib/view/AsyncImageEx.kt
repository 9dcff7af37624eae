package com.evtetec.hkdluilib.view

import android.content.Context
import coil.Coil
import coil.disk.DiskCache
import java.io.File
import coil.request.CachePolicy
import coil.request.ImageRequest

fun Context.getImageRequestFromCache(url: String): ImageRequest.Builder {
    val diskType = CachePolicy.ENABLED

    // Path of the file cached on disk for this url, if there is one
    val imagePath = Coil.imageLoader(this)
        .newBuilder()
        .diskCache { DiskCache.Builder().directory(File(this.cacheDir, "image_cache")).maxSizeBytes(1024L * 1024 * 100).build() }
        .diskCachePolicy(diskType)
        .memoryCachePolicy(diskType)
        .build()
        .diskCache
        ?.get(url)?.use { it.data.toString() }

    // imagePath is null when nothing is found for url; the url itself is used then.
    return ImageRequest.Builder(this)
        .data(imagePath ?: url)
        .diskCacheKey(url)
        .diskCachePolicy(diskType)
        .memoryCachePolicy(diskType)
        .networkCachePolicy(diskType)
}
