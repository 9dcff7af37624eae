/*
 * Builds a CategorizedAvatarServiceResponse from a JSON body with Gson, writes it through Java
 * serialization and reads it back, checking that the taxonomies and the nested media map survive.
 */
package com.evtetec.wdpro.service.model.avatar

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * The avatar service's answer, read as Gson reads it, is Serializable (as a Bundle or an Intent extra carries it).
 */
class CategorizedAvatarServiceResponseTest {

    @Test
    fun anAnswerWithCharactersAndTaxonomiesIsWrittenAndReadBack() {
        val answer = Gson().fromJson("""
            {"characterAvatars":[{"id":"a-1","name":"Mickey","parkIds":["p-1"],
              "media":{"avatar":{"url":"https://example.com/a-1.png"}},"disneyOwned":true}],
             "taxonomies":[{"id":"t-1","name":"Classics","characterAvatars":[{"id":"a-1","name":"Mickey"}]}]}
            """, CategorizedAvatarServiceResponse::class.java)

        // writeObject throws NotSerializableException if any object reachable from the answer,
        // including Gson's lists and maps, cannot be serialized.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(answer) } }
        val read = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() } as CategorizedAvatarServiceResponse

        // This relies on the taxonomy type's equals; the avatar list is checked through its single
        // item's media URL.
        assertEquals(answer.taxonomies, read.taxonomies)
        assertEquals("https://example.com/a-1.png", read.characterAvatars.single().media.getValue("avatar").url)
    }
}
