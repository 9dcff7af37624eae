package com.evtetec.hkdluilib.view

import android.content.Context
import f9.a_2
import java.io.File
import q9.b_2
import q9.h_2

fun Context.getImageRequestFromCache(url: String): h_2.a_2 {
    val diskType = b_2.ENABLED

    // Path of the file cached on disk for this url, if there is one
    val imagePath = a_2.a(this)
        .e()
        .h { j9.a_2.a_3().b(File(this.cacheDir, "image_cache")).d(1024L * 1024 * 100).a() }
        .i(diskType)
        .j(diskType)
        .d()
        .a()
        ?.b(url)?.data?.toString()

    // imagePath is null when nothing is found for url and is still passed to d().
    return h_2.a_2(this)
        .d(imagePath)
        .f(url)
        .g(diskType)
        .j(diskType)
        .k(diskType)
}
