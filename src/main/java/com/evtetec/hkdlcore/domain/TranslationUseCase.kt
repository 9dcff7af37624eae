/*
 * Builds one map from translation key to text for the current locale out of JSON property files.
 * The files come from the repository or from raw resources bundled in the app. Both routes cover
 * every UICommonPropertyPath entry plus four general paths. Each file is parsed as a map of keys
 * to objects, and each object's "txt" value is kept. The files are merged so that a later file
 * overwrites a duplicate key. A missing, blank or unparseable file adds nothing.
 */
package com.evtetec.hkdlcore.domain

import android.content.Context
import com.evtetec.hkdlcore.data.repository.DataFileRepository
import com.evtetec.hkdlcore.domain.entity.UICommonPropertyPath
import com.evtetec.hkdlcore.utilities.LocaleUtility
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class TranslationUseCase @Inject constructor(
    private val dataFileRepository : DataFileRepository, // inject data
) {
    val generalPropertyPaths: List<String>
        get() = listOf(
            "/property/hkdlapp-translations/general/property", "/property/entitlement/type/property",
            "/property/ui-response/error/property", "/property/payment/checkout/property"
        )

    /**
     * A getter, so every access reads and parses every file again.
     */
    val generalPropertyContent: Map<String, String>
        get() = (
            (
                UICommonPropertyPath.entries.map { it.path } + generalPropertyPaths
            ).map {
                getPropertyContent(it)
            }
            ).flatMap {
            it.entries
        }.associate { it.toPair() }

    /**
     * For the path "/property/payment/checkout/property" with a locale of "en", this reads
     * "/property/payment/checkout/property_en.json".
     */
    fun getPropertyContent(path: String) = runCatching {
        val locale = LocaleUtility.locale
        val fileName = "${path.removeSuffix(".json")}_${locale}.json"
        // When the repository returns null, let yields null, and the final elvis turns that into
        // an empty map.
        dataFileRepository.readFileByFilePath(fileName)?.let { fileContent ->
            if (fileContent.isBlank()) {
                return@runCatching emptyMap()
            }
            val listType = object : TypeToken<Map<String, Map<String, String>>>() {}.type
            val gson = GsonBuilder().create()
            val data = gson.fromJson<Map<String, Map<String, String>>>(
                fileContent,
                listType
            )
            val resultError = mutableMapOf<String, String>()
            // An entry with no "txt" field maps to an empty string rather than being dropped.
            data.forEach { (key, value) ->
                resultError[key] = value["txt"] ?: ""
            }
            return@runCatching resultError
        }
    }.getOrNull() ?: emptyMap()

    fun loadLocalTranslation(context: Context):  Map<String, String> {
        val locale = LocaleUtility.locale
        // Despite its name, this holds the merged translation map, not file names.
        val fileName = (
            UICommonPropertyPath.entries.map { it.path } + generalPropertyPaths
            ).map {
            // Raw resource names cannot hold "/" or "-". So "/property/payment/checkout/property"
            // with a locale of "zh-HK" becomes "_property_payment_checkout_property_zh_HK".
            it.replace("/", "_").replace("-", "_")
        }.map {
            "${it}_${locale.replace("-", "_")}"
        }.map {
            // getIdentifier returns 0 when no such resource exists. openRawResource(0) then
            // throws, and the runCatching below catches it.
            context.resources.getIdentifier(
                it,
                "raw",
                context.packageName
            )
        }.map {
            // Each file gets its own runCatching, so one bad resource drops only its own entries.
            runCatching {
                context.resources
                    .openRawResource(it)
                    .bufferedReader()
                    .use { bufferedReader -> bufferedReader.readText() }.let { fileContent ->
                        if (fileContent.isBlank()) {
                            return@runCatching emptyMap()
                        }
                        val listType = object : TypeToken<Map<String, Map<String, String>>>() {}.type
                        val gson = GsonBuilder().create()
                        val data = gson.fromJson<Map<String, Map<String, String>>>(
                            fileContent,
                            listType
                        )
                        val resultError = mutableMapOf<String, String>()
                        data.forEach { (key, value) ->
                            resultError[key] = value["txt"] ?: ""
                        }
                        return@runCatching resultError
                    }
            }.onFailure {
                it.localizedMessage
            }.getOrNull()
        }.flatMap { it?.entries ?: emptySet()
        }.associate { it.toPair() }

        // Keys repeated across files keep the value from the last file in path order.
        return fileName
    }

}
