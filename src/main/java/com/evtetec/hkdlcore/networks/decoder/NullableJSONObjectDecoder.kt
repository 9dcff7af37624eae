/*
 * Reads a response body as UTF-8 text and parses it into a JSONObject. A blank body decodes to
 * null, and malformed JSON surfaces as an IOException.
 */
package com.evtetec.hkdlcore.networks.decoder

import com.evtetec.wdpro.httpclient.Decoder
import com.google.common.base.Charsets
import com.google.common.io.CharStreams
import com.google.common.io.Closeables
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Type

class NullableJSONObjectDecoder : Decoder {
    override fun decode(inputStream: InputStream?, type: Type?): Any? {
        val reader = InputStreamReader(inputStream, Charsets.UTF_8)

        return try {
            val string = CharStreams.toString(reader)!!
            // Text made only of whitespace also counts as blank.
            if (string.isBlank()) {
                // When the server response with an empty body.
                return null
            }

            JSONObject(string)
        } catch (e: JSONException) {
            throw IOException(e)
        } finally {
            // Passing true makes Guava swallow any IOException thrown on close, so closing cannot
            // hide the result.
            Closeables.close(reader, true)
        }
    }
}
