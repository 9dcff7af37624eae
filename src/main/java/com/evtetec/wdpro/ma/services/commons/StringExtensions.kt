package com.evtetec.wdpro.ma.services.commons

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * It converts a String to an HTTP encode one
 * Ex: "hello world" will turn into "hello+world"
 */
@Throws(UnsupportedEncodingException::class)
fun String.httpEncode(): String = URLEncoder.encode(this, "utf-8")
