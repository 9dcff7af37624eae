/*
 * Reads the whole response body as a UTF-8 string and returns it unchanged, ignoring the requested
 * type.
 */
package com.evtetec.hkdlcore.networks.decoder

import com.evtetec.wdpro.httpclient.Decoder
import com.google.common.base.Charsets
import com.google.common.io.CharStreams
import com.google.common.io.Closeables
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Type

class PlainTextDecoder : Decoder {
    override fun decode(inputStream: InputStream?, type: Type?): Any? {
        val reader = InputStreamReader(inputStream, Charsets.UTF_8)

        return try {
            val string = CharStreams.toString(reader)
            string!!
        } catch (e: IOException) {
            // Wraps the read failure in a new IOException, so callers see the original exception
            // as its cause.
            throw IOException(e)
        } finally {
            Closeables.close(reader, true)
        }
    }
}
