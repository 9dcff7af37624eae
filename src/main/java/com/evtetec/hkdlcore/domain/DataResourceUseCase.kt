/*
 * Fetches JSON resources through NetworkManager or DataFileRepository and keeps a copy of each on
 * local storage through LocalFileDataSource. Downloads are conditional: when the local file
 * exists, the Last-Modified value saved in preferences under the same file name is sent as
 * If-Modified-Since, and a NotModifiedError makes the code read the stored copy instead. The UI
 * config is fetched and parsed first, and its listings become path and file-name pairs that are
 * then downloaded concurrently or deleted. The common-property and translation helpers build
 * locale-specific remote paths and local names from LocaleUtility.locale before calling
 * downloadFile.
 */
package com.evtetec.hkdlcore.domain

import android.content.Context
import com.evtetec.hkdlcore.data.datasource.LocalFileDataSource
import com.evtetec.hkdlcore.data.datasource.entity.HTTPMethod
import com.evtetec.hkdlcore.data.datasource.entity.HttpResult
import com.evtetec.hkdlcore.data.datasource.entity.NetworkDomain
import com.evtetec.hkdlcore.data.datasource.entity.NotModifiedError
import com.evtetec.hkdlcore.data.repository.DataFileRepository
import com.evtetec.hkdlcore.data.repository.PreferenceRepository
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.di.managers.NetworkManager
import com.evtetec.hkdlcore.domain.entity.OnePlatformUiConfigResponse
import com.evtetec.hkdlcore.domain.entity.UICommonPropertyPath
import com.evtetec.hkdlcore.utilities.LocaleUtility
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async
import org.json.JSONObject

/**
 * Every field is a val, so the only shared state is on disk and in preferences, where each file
 * name is also the preference key for its Last-Modified timestamp.
 */
@Instrumented
class DataResourceUseCase @Inject constructor(
    private val applicationContext: Context,
    private val dataFileRepository: DataFileRepository,
    private val preferenceRepository: PreferenceRepository,
    private val localFileDataSource: LocalFileDataSource,
    networkManager: NetworkManager
)  {

    private val networkManager = networkManager
    /**
     * Returns null when downloadS3Path yields nothing, which covers a failed request or an
     * unreadable local copy after a 304; otherwise it writes the text to fileName and returns it.
     */
    private suspend fun downloadFile(
        path: String,
        fileName: String,
        pathPrefix: String? = null,
        withWebcPrefix: Boolean = true
    ): String? {
        // The header depends on the file being present, so a missing file always gets a full
        // download even if an old timestamp is still stored under fileName.
        val ifModifiedSince = if (!File(applicationContext.filesDir, fileName).exists()) {
            // We have no file available locally - a fresh download is needed
            null
        } else {
            // We have a local file to check against network version
            preferenceRepository.getPreferenceString(fileName)
        }
        val downloadStringData = downloadS3Path(
            path,
            fileName,
            ifModifiedSince,
            pathPrefix,
            withWebcPrefix
        ) ?: return null

        localFileDataSource.writeFile(fileName, downloadStringData)

        return downloadStringData
    }

    private suspend fun downloadS3Path(
        path: String,
        fileName: String,
        ifModifiedSince: String?,
        pathPrefix: String? = null,
        withWebcPrefix: Boolean = true
    ): String? {
        // withWebcPrefix picks the WEBC_STORE domain, otherwise NONE. totalRetryNumber is 0, so one
        // failure returns null.
        val result = networkManager.requestFileWithRetry(
            domain = if (withWebcPrefix) NetworkDomain.WEBC_STORE else NetworkDomain.NONE,
            pathPrefix = pathPrefix,
            endPoint = path,
            httpMethod = HTTPMethod.GET,
            responseType = JSONObject::class.java,
            withCustomHeader = ifModifiedSince?.let {
                mapOf("If-Modified-Since" to ifModifiedSince)
            },
            totalRetryNumber = 0
        )
        var downloadStringData: String? = null
        // On a NotModifiedError the saved copy is returned; any other failure leaves the result
        // null.
        when (result) {
            is HttpResult.Failure -> {
                val error = result.exception
                if (error is NotModifiedError) {
                    // If 304 response, retrieve locally stored data
                    downloadStringData = localFileDataSource.readFile(applicationContext, fileName)
                } else {
                    error?.localizedMessage?.let {
                    }
                }
            }

            is HttpResult.Success -> {
                // Handle last-modified header
                result.headers?.get("Last-Modified")?.firstOrNull()?.let {
                    // The next request for this fileName sends this value back as
                    // If-Modified-Since; if the response has no Last-Modified header, the previous
                    // value stays.
                    preferenceRepository.setPreferenceString(fileName, it)
                }
                // The body was parsed as a JSONObject, so this is its serialised form rather than
                // the raw response bytes.
                val data = result.data.toString()
                localFileDataSource.writeFile(fileName, data)
                downloadStringData = data
            }

        }
        return downloadStringData
    }

    /**
     * Pairs each listing that has a storePropertyUrl with a remote path and a local name. With
     * locale "en", both "/a/b.json" and "a/b.json" give the path "/en/a/b.json", and the names are
     * formatFileName of "/a/b_en.json" and "a/b_en.json". With a blank locale the path is the URL
     * unchanged, and the name becomes "/a/b_.json" before formatting. The replace call applies to
     * every ".json" in the URL.
     */
    private fun getUiConfigFilePathAndFileNameList(uiConfigResponse: OnePlatformUiConfigResponse) =
        uiConfigResponse.listings.filter { !it.storePropertyUrl.isNullOrBlank() }
            .map { listing ->
                val locale = LocaleUtility.locale
                val pathAndLocale =
                    locale.takeIf { it.isNotBlank() }?.let {
                        if (listing.storePropertyUrl!!.startsWith("/")) "/$it" else "/$it/"
                    } ?: ""
                pathAndLocale + listing.storePropertyUrl!! to dataFileRepository.formatFileName(
                    listing.storePropertyUrl.replace(
                        ".json",
                        "_${locale}.json"
                    )
                )
            }

    /**
     * Returns null when downloadS3Task gives nothing or when Gson cannot map the text onto
     * OnePlatformUiConfigResponse.
     */
    private suspend fun getUiConfigFromJson(): OnePlatformUiConfigResponse? {
        val uiConfigFromJson =
            downloadS3Task(HKDLCommonResourceManager.ResourcePath.ONE_PLATFORM_UI_CONFIG)
        return uiConfigFromJson?.let {
            try {
                val token = object : TypeToken<OnePlatformUiConfigResponse>() {}.type
                GsonBuilder().create().fromJson<OnePlatformUiConfigResponse>(
                    it,
                    token
                )
            } catch (e: java.lang.Exception) {
                e.toString()
                null
            }
        }
    }

    /**
     * Uses the same If-Modified-Since and 304 scheme as downloadS3Path, but always on the
     * WEBC_STORE domain with no path prefix. The endpoint is resourcePath.path plus ".json", and
     * the file is stored under resourcePath.fileName.
     */
    suspend fun downloadS3Task(resourcePath: HKDLCommonResourceManager.ResourcePath): String? {
        val fileName = resourcePath.fileName
        val ifModifiedSince = if (!File(applicationContext.filesDir, resourcePath.fileName).exists()) {
            // We have no file available locally - a fresh download is needed
            null
        } else {
            // We have a local file to check against network version
            preferenceRepository.getPreferenceString(resourcePath.fileName)
        }

        val result = networkManager.requestFileWithRetry(
            domain = NetworkDomain.WEBC_STORE,
            endPoint = resourcePath.path + ".json",
            httpMethod = HTTPMethod.GET,
            responseType = JSONObject::class.java,
            withCustomHeader = ifModifiedSince?.let {
                mapOf("If-Modified-Since" to ifModifiedSince)
            },
            totalRetryNumber = 0
        )
        var downloadStringData: String? = null
        when (result) {
            is HttpResult.Failure -> {
                val error = result.exception
                if (error is NotModifiedError) {
                    // If 304 response, retrieve locally stored data
                    resourcePath.path
                    downloadStringData =
                        localFileDataSource.readFile(applicationContext, fileName)
                } else {
                    resourcePath.path
                    error?.localizedMessage
                }
            }

            is HttpResult.Success -> {
                // Handle last-modified header
                result.headers?.get("Last-Modified")?.firstOrNull()?.let {
                    preferenceRepository.setPreferenceString(fileName, it)
                }
                val data = result.data.toString()
                localFileDataSource.writeFile(fileName, data)
                resourcePath.path
                downloadStringData = data
            }

        }
        return downloadStringData
    }

    /**
     * Does the conditional download through DataFileRepository instead of NetworkManager. A null
     * result returns null without touching the local file; any other result overwrites the file.
     */
    @Throws(IOException::class)
    suspend fun downloadS3TaskWithRetrofit(resourcePath: HKDLCommonResourceManager.ResourcePath): String? {
        val fileName = resourcePath.fileName
        val ifModifiedSince = if (!File(applicationContext.filesDir, resourcePath.fileName).exists()) {
            // We have no file available locally - a fresh download is needed
            null
        } else {
            // We have a local file to check against network version
            preferenceRepository.getPreferenceString(resourcePath.fileName)
        }

        val downloadStringData: String = dataFileRepository.downloadS3Path(
            path = resourcePath.path + ".json",
            fileName = fileName,
            ifModifiedSince = ifModifiedSince,
            pathPrefix = null
        ) ?: return null

        localFileDataSource.writeFile(fileName, downloadStringData)

        return downloadStringData
    }

    /**
     * The config has to be fetched first, over the network or from its 304 copy, to learn which
     * files exist. If that fails, no file or timestamp is removed. Each file is removed together
     * with its preference entry, so a later download starts fresh.
     */
    suspend fun removeOnePlatformUiConfigFile() {
        getUiConfigFromJson()?.let { uiConfigResponse ->
            getUiConfigFilePathAndFileNameList(uiConfigResponse).map { (_, fileName) ->
                removeFile(fileName)
                removeSharedPreferenceData(fileName)
            }
        }
    }

    suspend fun removeFile(fileName: String) {
        localFileDataSource.removeFile(fileName)
    }

    /**
     * Starts one download per UICommonPropertyPath entry, each on its own CoroutineScope on
     * Dispatchers.IO, all sharing the same locale prefix.
     */
    suspend fun handleCommonPropertyFiles(): Boolean {
        val locale = LocaleUtility.locale
        val localePath = locale.takeIf { it.isNotBlank() }?.let {
            "/$it/"
        } ?: ""

        val deferredList = UICommonPropertyPath.entries.map { resource ->
            CoroutineScope(Dispatchers.IO).async {
                // Build the remote path and the local file name for this resource
                val localisedFilePath = resource.path + ".json"
                // For path "x/y" and locale "en", this fetches "x/y.json" under the prefix "/en/"
                // and stores it as formatFileName("x/y_en.json").
                val localisedFileName = resource.path + "_${locale}.json"
                // Prep our localisedFileName
                val formattedFileName = dataFileRepository.formatFileName(localisedFileName)
                // Download our AWS/S3 resource collection
                downloadFile(
                    localisedFilePath, formattedFileName, localePath
                ) != null
            }
        }

        // Suspends until every download has finished, and rethrows if any of them threw. The
        // Boolean results are not read, so the method returns true whether or not the downloads
        // succeeded.
        deferredList.awaitAll()

        return true
    }

    /**
     * Expects JSON such as {"k": {"txt": "Hi"}} and flattens it to {"k": "Hi"}; an entry with no
     * "txt" maps to "". Returns null when the download yields nothing or parsing throws.
     */
    suspend fun handleGeneralTranslationFiles(remotePath: String): Map<String, String>? {

        val locale = LocaleUtility.locale
        // A blank locale gives an empty prefix, so the request goes to the bare path and the local
        // name ends in "_.json".
        val pathAndLocale =
            locale.takeIf { it.isNotBlank() }?.let { "/$it/" } ?: ""

        val localisedFilePath = remotePath + ".json"
        val localisedFileName = remotePath + "_${locale}.json"

        val formattedFileName = dataFileRepository.formatFileName(localisedFileName)

        // Pull localised JSON from AWS S3
        downloadFile(
            localisedFilePath,
            formattedFileName,
            pathPrefix = pathAndLocale
        )?.let {
            return try {
                val token = object : TypeToken<Map<String, Map<String, String>>>() {}.type
                val translations: Map<String, Map<String, String>> = GsonBuilder().create().fromJson(
                    it,
                    token
                )
                translations.mapValues { (_ : String, keysEntry : Map<String,String>) ->
                    keysEntry["txt"] ?: ""
                }
            } catch (e: java.lang.Exception) {
                e.toString()
                null
            }
        }

        return null
    }

    /**
     * Returns false only when the config cannot be obtained or parsed. Otherwise it returns true
     * once every listed file's download has finished, whatever the outcome of each.
     */
    suspend fun handleOnePlatformUIConfig(): Boolean {
        val uiConfigResponse = getUiConfigFromJson() ?: return false
        val deferredList = getUiConfigFilePathAndFileNameList(uiConfigResponse).map { (filePath, fileName) ->
            CoroutineScope(Dispatchers.IO).async {
                // The paths from getUiConfigFilePathAndFileNameList already carry the locale, so
                // no pathPrefix is passed, and the NONE domain is chosen instead of WEBC_STORE.
                downloadFile(filePath, fileName, withWebcPrefix = false) != null
            }
        }
        deferredList.awaitAll()
        return true
    }

    /**
     * These pass-throughs expose the same preference keys (file names) and file-name formatting
     * that the download methods use internally.
     */
    suspend fun getSharedPreferenceData(key: String): String? = preferenceRepository.getPreferenceString(key)

    suspend fun setSharedPreferenceData(key: String, value: String) = preferenceRepository.setPreferenceString(key, value)

    suspend fun removeSharedPreferenceData(key: String) = preferenceRepository.removePreferenceString(key)

    suspend fun formatFileName(fileName: String) = dataFileRepository.formatFileName(fileName)

}
