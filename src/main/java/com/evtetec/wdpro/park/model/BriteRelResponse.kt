/*
 * Models a content module as a tree of Java-serializable data classes: identifiers and image
 * references, optional titled texts, up to three calls to action, and an analytics map. Each class
 * fixes its own serialVersionUID so its stream format is decided by the code rather than by a
 * computed hash.
 */
package com.evtetec.wdpro.park.model

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.Serializable

/**
 * Java serialization walks into every field here, so any nested type added later must also
 * implement Serializable.
 */
data class BriteRelResponse(
        val moduleId: String,
        val templateType: String,
        val analyticsListValue: String?,
        val imageRef: String?,
        val backgroundImageRef: String?,
        val imageType: String?,
        val moduleName: Title?,
        val title: Title?,
        val subtitle: Title?,
        val moduleCta: Cta?,
        val primaryCta: Cta?,
        val secondaryCta: Cta?,
        val analyticsData: Map<String, String>) : Serializable {
    companion object {
        /**
         * Changing this value makes streams written earlier fail to deserialize with
         * InvalidClassException.
         */
        private const val serialVersionUID: Long = 6575758373649792L
    }

    data class Title(
            val text: String?,
            val accessibleText: String?) : Serializable {
        companion object {
            private const val serialVersionUID: Long = 8604265382106683L
        }
    }

    data class Cta(
            val text: String?,
            val accessibleText: String?,
            val action: Action?,
            val analytics: Analytics?) : Serializable {
        companion object {
            private const val serialVersionUID: Long = 8085949563265951L
        }

        data class Analytics(
                val action: String?) : Serializable {
            companion object {
                private const val serialVersionUID: Long = 5426493402143530L
            }
        }

        data class Action(
            val uri: String?,
            val content: JsonElement? = null
        ) : Serializable {
            companion object {
                private const val serialVersionUID: Long = 2884047597691280L
            }

            /**
             * Gson's JsonElement is not Serializable, so the action is written with its content as
             * JSON text, and read back from that text.
             */
            private fun writeReplace(): Any = Written(uri, content?.toString())

            private class Written(val uri: String?, val content: String?) : Serializable {
                // Null content stays null. Any other text is parsed into a new element that is
                // equal to the original but is a different instance.
                private fun readResolve(): Any = Action(uri, content?.let { JsonParser.parseString(it) })
            }
        }
    }
}
