/*
 * Parses an offers-service answer with Gson into BriteRelResponse, then writes it with Java
 * serialization and reads it back. The copy must equal the original and keep the nested action
 * content of its primary button.
 */
package com.evtetec.wdpro.park.model

import com.google.gson.Gson
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A ticket offer as the offers service answers it: it is Serializable, with its buttons' action content.
 */
class BriteRelResponseTest {

    @Test
    fun anOfferWhoseButtonCarriesContentIsWrittenAndReadBackWithIt() {
        // The button action's content is a nested object with an array inside.
        val offer = Gson().fromJson("""{"moduleId":"m1","templateType":"lob","analyticsData":{"template":"lob"},
            "primaryCta":{"text":"Buy","action":{"uri":"hkdl://tickets","content":{"offer":"2-day","days":[1,2]}}}}""",
            BriteRelResponse::class.java)

        val bytes = ByteArrayOutputStream().also { out -> ObjectOutputStream(out).use { it.writeObject(offer) } }.toByteArray()
        val copy = ObjectInputStream(ByteArrayInputStream(bytes)).readObject() as BriteRelResponse
        assertEquals(offer, copy)
        // The content's text must match the parsed JSON exactly, nested array included, after the
        // round trip.
        assertEquals("""{"offer":"2-day","days":[1,2]}""", copy.primaryCta!!.action!!.content.toString())
    }
}
