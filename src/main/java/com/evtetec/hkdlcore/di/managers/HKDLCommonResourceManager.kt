/*
 * Keeps the app's remote configuration resources in memory and in app-private files, and refreshes
 * them from the UDS service. checkUpdate runs the whole flow on a background coroutine. First,
 * handleResourceUpgrade wipes cached files after an app version change, and preloadLocalResource
 * fills memory from stored files or bundled raw defaults. Next, the server's per-resource
 * last-update times decide which files downloadUDSResource fetches; each body goes to disk with
 * its timestamp and then through writeToMemory, which parses it into the fields the lookup methods
 * read. The outcome is posted to isResourceUpdated, and localization maps are pushed into
 * HKDLCoreConfig.
 */
package com.evtetec.hkdlcore.di.managers

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.evtetec.hkdlcore.R
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.HTTPMethod
import com.evtetec.hkdlcore.data.datasource.entity.HttpResult
import com.evtetec.hkdlcore.data.datasource.entity.NetworkDomain
import com.evtetec.hkdlcore.di.HKDLCoreConfig
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreEnvironmentProvider
import com.evtetec.hkdlcore.domain.CommonResourceUseCase
import com.evtetec.hkdlcore.domain.DataResourceUseCase
import com.evtetec.hkdlcore.domain.TranslationUseCase
import com.evtetec.hkdlcore.domain.entity.UICommonPropertyPath
import com.evtetec.hkdlcore.models.bases.APIResponse
import com.evtetec.hkdlcore.models.responses.FeatureConfig
import com.evtetec.hkdlcore.models.responses.PaymentSectionResponse
import com.evtetec.hkdlcore.models.responses.Poi
import com.evtetec.hkdlcore.models.responses.UDSAreaCode
import com.evtetec.hkdlcore.models.responses.UDSConfigFile
import com.evtetec.hkdlcore.networks.AuthTokenManager
import com.evtetec.hkdlcore.networks.NetworkClient
import com.evtetec.hkdlcore.utilities.LocalFileUtils
import com.evtetec.hkdlcore.utilities.LocaleUtility
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Singleton that holds the parsed resources. In checkUpdate, several async download jobs call
 * writeToMemory at the same time, each for a different ResourcePath. Only the POI map is accessed
 * inside synchronized blocks, both when it is filled and when it is queried.
 */
@Singleton
class HKDLCommonResourceManager @Inject constructor(
   val networkManager: NetworkManager,
   internal val context: Context,
   private val env: HKDLCoreEnvironmentProvider,
   private val config: HKDLCoreConfig,
   internal val dataResourceUseCase: DataResourceUseCase,
   internal val translationUseCase: TranslationUseCase,
   internal val authTokenManager: AuthTokenManager,
   internal val commonResourceUseCase: CommonResourceUseCase
) {

    /**
     * Starts as loading; each checkUpdate run posts success or failure at its end.
     */
    val isResourceUpdated = MutableLiveData(CommonResourceStatus.loading)
    /**
     * Holds the server's last-update string for the V2 product list, copied in checkUpdate. It
     * stays empty when the response has no such key; this class downloads nothing for that
     * resource.
     */
    var v2ProductMobileAppListLastUpdateTime: String = ""

    /**
     * Replaced as a whole each time an AREACODE body is parsed.
     */
    var uDSAreaCodeList: List<UDSAreaCode> = arrayListOf()
        private set
    /**
     * Parsed from the ROUTING resource; getRoutingJson reads the stored file, not this map.
     */
    private var dictRoutings: HashMap<String, String> = hashMapOf()
    var paymentMethods: List<PaymentSectionResponse> = arrayListOf()
        private set
    /**
     * Keyed by poiCode. writeToMemory only adds or overwrites entries, so a code missing from a
     * newer file keeps its old entry.
     */
    private var dictPoiCodeWithPoi: HashMap<String, Poi> = hashMapOf()
    /**
     * Used until a CONFIG resource is parsed into it.
     */
    var featureConfig: FeatureConfig = FeatureConfig(60, 300, 25, 100, false, true, true, 7, 0, 30, "v1", false)
        private set
    /**
     * Kept untyped: Gson decodes the data field into its generic maps, lists or primitives, so
     * readers must cast.
     */
    var arFilterToCollectableIdsMapping: Any? = ""
        private set
    /**
     * Keyed by StandardRegexKey constant names.
     */
    private var mapOfStandardRegex: Map<String, String> = mapOf()

    /**
     * Lazy, so the preferences are opened only on the first timestamp read or write. Holds one
     * stored update time per resource, keyed by ResourcePath.fileName.
     */
    private val prefs by lazy {
        context.getSharedPreferences("kSharedPreferences", Context.MODE_PRIVATE)
    }

    private fun getStoredUpdatedTime(key: String): Date? {
        val dateString = prefs.getString(key, null) ?: return null
        return parseDate(dateString)
    }

    private fun setStoredUpdatedTime(key: String, dateString: String) {
        prefs.edit().putString(key, dateString).apply()
    }

    /**
     * A new SimpleDateFormat per call means no formatter instance is shared across the concurrent
     * download jobs. The pattern expects ISO-8601 with milliseconds and a zone such as Z or
     * +08:00. A null string, or one without milliseconds, lands in the catch and yields null.
     */
    private fun parseDate(dateString: String?): Date? {
        return try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX").parse(dateString)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Checks run in order and the first that fires wins: no stored file, no parseable stored time,
     * a server time strictly after the stored one, or the preload flagged the resource empty. If
     * the server string cannot be parsed, only the other three checks can trigger a download.
     * Example: stored and server times equal, so after() is false and there is no download unless
     * the resource was flagged.
     */
    private fun checkIfUpdateNeeded(
        context: Context,
        key: ResourcePath,
        serverUpdatedTimeString: String?,
        checkDefaultFile: HashMap<ResourcePath, Boolean>
    ): Boolean {
        val fileExists = File(context.filesDir, key.fileName).exists()
        if (!fileExists) {
            return true
        }

        val localUpdatedTime = getStoredUpdatedTime(key.fileName)
            ?: return true // if update time is null, consider it needs update

        val serverUpdatedTime = parseDate(serverUpdatedTimeString)

        if (serverUpdatedTime != null && serverUpdatedTime.after(localUpdatedTime)) {
            return true
        }

        // Catches a stored file that exists but is empty with no bundled default, so it is fetched
        // even when the timestamps say it is current.
        if (checkDefaultFile[key] == true) {
            return true
        }

        return false
    }

    /**
     * Maps each path to the bundled default whose resource name equals the path's fileName. -1
     * marks the two paths with no bundled default, and preloadLocalResource never opens those.
     */
    private fun getRawResourceID(path: ResourcePath): Int {
        return when (path) {
            ResourcePath.COLLECTABLES_UI_CONFIGS -> R.raw._webc_store_collectables_ui_configs
            ResourcePath.AREACODE -> R.raw._configs_localization
            ResourcePath.POI -> R.raw._configs_poi
            ResourcePath.ROUTING -> R.raw._configs_mobile_routings
            ResourcePath.CONFIG -> R.raw._configs_mobile_feature_config
            ResourcePath.PAYMENT_PROFILE -> R.raw._configs_mobile_payment_profile
            ResourcePath.V2_PRODUCT_MOBILE_APP -> -1
            ResourcePath.ONE_PLATFORM_UI_CONFIG -> -1
            ResourcePath.AR_FILTER_ID_TO_COLLECTABLE_IDS_MAPPING -> R.raw._configs_mobile_ar_filter_id_to_collectable_ids_mapping
            ResourcePath.STANDARD_REGEX -> R.raw._webc_store_standard_regex
        }
    }

    /**
     * Runs before preload in checkUpdate. When the APP_VERSION stored by updateVersionCode differs
     * from the installed versionName, including when nothing is stored, it deletes every cached
     * resource file and its preference entry. Preload then falls back to bundled defaults.
     * updateVersionCode runs only after a fully successful sync, so after a failed sync the wipe
     * repeats on the next launch.
     */
    internal suspend fun handleResourceUpgrade(
        context: Context,
        dataResourceUseCase: DataResourceUseCase,
        translationUseCase: TranslationUseCase
    ) {
        val packageName = context.packageName
        val versionName = context.packageManager.getPackageInfo(packageName, 0).versionName

        // check local app version
        val localVersionName: String? = dataResourceUseCase.getSharedPreferenceData("APP_VERSION")
        if (localVersionName == versionName) {
            return
        }

        // Names are gathered in the form used as file and preference keys. For
        // V2_PRODUCT_MOBILE_APP this covers only the current locale's file name.
        val listOfResources = mutableListOf<String>()

        listOfResources.addAll(ResourcePath.entries.map { it.fileName })
        listOfResources.addAll(
            UICommonPropertyPath.entries.map { dataResourceUseCase.formatFileName(it.path) }
        )
        listOfResources.addAll(
            ExtraResourcePath.entries.map { dataResourceUseCase.formatFileName(it.path) }
        )
        listOfResources.addAll(
            translationUseCase.generalPropertyPaths.map { dataResourceUseCase.formatFileName(it) }
        )

        // The one-platform UI config is removed through its own call rather than by name.
        dataResourceUseCase.removeOnePlatformUiConfigFile()

        listOfResources.forEach {
            dataResourceUseCase.removeFile(it)
            dataResourceUseCase.removeSharedPreferenceData(it)
        }
    }

    /**
     * Returns, per ResourcePath, true when no content was found in storage or in a bundled
     * default; checkIfUpdateNeeded treats true as a forced download. Every path is written to
     * memory, with "" when nothing was found, and local translations are then loaded into config.
     */
    internal fun preloadLocalResource(): HashMap<ResourcePath, Boolean> {
        val checkDefaultFile = hashMapOf<ResourcePath, Boolean>()

        for (path in ResourcePath.entries) {
            // check local
            var res = readFromFileStorage(path)
            var isEmpty = false
            // Storage wins over the bundled default; the raw file is read only when the stored
            // copy is null or empty.
            if (res.isNullOrEmpty()) {
                // check static file
                if (path != ResourcePath.V2_PRODUCT_MOBILE_APP && path != ResourcePath.ONE_PLATFORM_UI_CONFIG &&
                    getRawResourceID(path) != -1
                ) {
                    res = preloadFromRaw(path)
                }
                // if no default exists, the resource is marked in checkDefaultFile for updating
                if (res.isNullOrEmpty()) {
                    isEmpty = true
                }
            }
            // Example: V2_PRODUCT_MOBILE_APP with no stored file has no raw fallback, so it is
            // marked true.
            checkDefaultFile[path] = isEmpty
            // write to memory cache
            writeToMemory(path, res ?: "")
        }

        ExtraResourcePath.getAllResourceID()
        loadLocalTranslation()

        return checkDefaultFile
    }

    private fun readFromFileStorage(path: ResourcePath): String? {
        val storageResource = LocalFileUtils.readFile(context, path)
        return storageResource ?: return null
    }

    /**
     * The general and the active localization maps each get their own copy of the same local
     * translation data.
     */
    private fun loadLocalTranslation() {
        val localizations = translationUseCase.loadLocalTranslation(context).toMap()

        config.generalLocalizations = localizations.toMutableMap()
        config.localizations = localizations.toMutableMap()
    }

    /**
     * Reads the whole raw resource as text, and use closes the reader. The caller must pass a path
     * whose id is not -1.
     */
    private fun preloadFromRaw(path: ResourcePath): String {
        val resId = getRawResourceID(path)
        val inputStream = context.resources.openRawResource(resId)
        return inputStream.bufferedReader().use { it.readText() }
    }

    /**
     * Parses a resource body into its in-memory field. Paths without a case here (V2 product list,
     * one-platform and collectables UI configs) are ignored. Only STANDARD_REGEX catches parse
     * errors; in every other branch a Gson exception propagates to the caller.
     */
    private fun writeToMemory(path: ResourcePath, jsonStr: String) {
        when (path) {
            ResourcePath.AREACODE -> {
                val dataType =
                    object : TypeToken<UDSConfigFile<List<UDSAreaCode>>>() {}.type
                val res: UDSConfigFile<List<UDSAreaCode>> = GsonBuilder().create()
                    .fromJson(jsonStr, dataType)
                uDSAreaCodeList = res.data
            }
            ResourcePath.POI -> {
                val dataType =
                    object : TypeToken<UDSConfigFile<List<Poi>>>() {}.type
                val res: UDSConfigFile<List<Poi>> = GsonBuilder().create()
                    .fromJson(jsonStr, dataType)
                for (data in res.data) {
                    synchronized(dictPoiCodeWithPoi) { dictPoiCodeWithPoi[data.poiCode] = data }
                }
            }
            ResourcePath.ROUTING -> {
                // Uses the current map's runtime class, so Gson parses with no generic type
                // information.
                dictRoutings = Gson().fromJson(jsonStr, dictRoutings.javaClass)
            }
            ResourcePath.CONFIG -> {
                val dataType = object : TypeToken<UDSConfigFile<FeatureConfig>>() {}.type
                val config: UDSConfigFile<FeatureConfig> =
                    GsonBuilder().create().fromJson(jsonStr, dataType)
                featureConfig = config.data

                // assign timeout time (unit: seconds)
                NetworkClient.apiTimeoutSeconds = featureConfig.httpRequestTimeoutInSec ?: 30

                // assign product order api version
                featureConfig.productOrderApiVersion =
                    featureConfig.productOrderApiVersion ?: "v1"
            }
            ResourcePath.PAYMENT_PROFILE -> {
                val dataType = object : TypeToken<UDSConfigFile<List<PaymentSectionResponse>>>() {}.type
                val config: UDSConfigFile<List<PaymentSectionResponse>> = GsonBuilder().create().fromJson(jsonStr, dataType)
                paymentMethods = config.data
            }
            ResourcePath.AR_FILTER_ID_TO_COLLECTABLE_IDS_MAPPING -> {
                val dataType = object : TypeToken<UDSConfigFile<Any>>() {}.type
                val config: UDSConfigFile<Any> = GsonBuilder().create().fromJson(jsonStr, dataType)
                arFilterToCollectableIdsMapping = config.data
            }
            ResourcePath.STANDARD_REGEX -> {
                try {
                    val dataType = object : TypeToken<Map<String, String>>() {}.type
                    mapOfStandardRegex = Gson().fromJson(jsonStr, dataType)
                } catch (e: Throwable) {
                    // keep the previous regex map when the data cannot be parsed
                }
            }
            else -> { }
        }
    }

    private fun writeFile(path: ResourcePath, jsonStr: String) {
        LocalFileUtils.writeFile(context, path.fileName, jsonStr)
    }

    /**
     * Replaces the active localizations with general content only. Store entries merged by
     * setStorePropertyUrl are dropped until it runs again.
     */
    internal fun updateTranslation() {
        val localizations = translationUseCase.generalPropertyContent
        config.generalLocalizations = localizations.toMutableMap()
        config.localizations = localizations.toMutableMap()
    }

    /**
     * Stores the installed versionName as APP_VERSION, which lets the next handleResourceUpgrade
     * skip the wipe. If the package lookup throws, nothing is stored.
     */
    internal suspend fun updateVersionCode(dataResourceUseCase: DataResourceUseCase) {

        val value = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Throwable) {
            null
        }

        if (value != null) {
            dataResourceUseCase.setSharedPreferenceData("APP_VERSION", value)
        }
    }

    /**
     * Returns true when no download is needed, when the path is not fetched here, or when the
     * download succeeds. It returns false for a null path or a failed request. A server key
     * unknown to fromString arrives as null, so it counts as a failed resource in checkUpdate's
     * all-in check.
     */
    internal suspend fun downloadUDSResource(context: Context, path: ResourcePath?, date: String?, preload: HashMap<ResourcePath, Boolean>): Boolean {
        if (path == null) {
            return false
        }

        val shouldUpdate = checkIfUpdateNeeded(
            context = context,
            key = path,
            serverUpdatedTimeString = date,
            checkDefaultFile = preload
        )

        if (!shouldUpdate) {
            return true
        }

        if (path == ResourcePath.V2_PRODUCT_MOBILE_APP || path == ResourcePath.COLLECTABLES_UI_CONFIGS || path == ResourcePath.ONE_PLATFORM_UI_CONFIG) {
            // these resources are not fetched from the UDS config endpoint
            return true
        }

        return when (val result = getUDSFileApiCall(path)) {
            is APIResponse.Success -> {
                // The body is stored with its time before it is parsed into memory.
                writeFileAndStoreTimestamp(path, date, result.data)
                writeToMemory(path, result.data)
                true
            }
            is APIResponse.Error -> false
        }
    }

    /**
     * Requests the locale-aware path from the UDS service with retries, expecting JSON. The object
     * is turned back into a string for storage, and a failure without an exception becomes
     * GenericError.
     */
    private suspend fun getUDSFileApiCall(path: ResourcePath): APIResponse<String> {
        return when (val result = networkManager.requestFileWithRetry(
            domain = NetworkDomain.UDS_SVC,
            endPoint = path.getPathWithLocale(),
            httpMethod = HTTPMethod.GET,
            responseType = JSONObject::class.java,
            isJsonFileDownload = true
        )) {
            is HttpResult.Success -> {
                APIResponse.Success(result.data.toString())
            }
            is HttpResult.Failure -> {
                APIResponse.Error(result.exception ?: GenericError())
            }
        }
    }

    /**
     * A null date stores no time, so the next checkIfUpdateNeeded finds no stored time and
     * downloads again.
     */
    private fun writeFileAndStoreTimestamp(path: ResourcePath, date: String?, result: String) {
        writeFile(path, result)
        date?.let {
            setStoredUpdatedTime(path.fileName, it)
        }
    }

    /**
     * Launches the sync on a new Default-dispatcher scope and returns without waiting. Callers
     * learn the result through isResourceUpdated and through coreInitCompletionHandler, which runs
     * after withContext completes.
     */
    suspend fun checkUpdate(coreInitCompletionHandler: () -> Unit) {

        // step 1: handle resource upgrade and load local resource
        // step 2: assign auth token
        // step 3: fetching config last update time
        // step 4: load latest resource

        CoroutineScope(Dispatchers.Default).launch {
            withContext(Dispatchers.Default) {
                runCatching {
                    var isSuccess = false

                    // handle resource upgrade
                    handleResourceUpgrade(context, dataResourceUseCase, translationUseCase)

                    // preload local resource
                    val emptyFileStorageMap = preloadLocalResource()

                    // assign auth token
                    authTokenManager.assignAuthTokenIfMissed()

                    // fetching config last update time
                    val response = commonResourceUseCase.getConfigLastUpdateTime()
                    // Only a successful last-update response starts downloads. An error skips
                    // every download and translation step, keeps the preloaded data and reports
                    // failure.
                    when (response) {
                        is APIResponse.Success -> {
                            var dictLastUpdate: List<Deferred<Boolean>> = listOf()

                            // handle each resource update time, and compare to local
                            response.data?.let {
                                // special case
                                it.filter { entry ->
                                    ResourcePath.fromString(entry.key) == ResourcePath.V2_PRODUCT_MOBILE_APP
                                }.forEach { entry ->
                                    v2ProductMobileAppListLastUpdateTime = entry.value
                                }
                                // One async job per server entry, all running concurrently; keys
                                // are matched to ResourcePath by exact path string.
                                dictLastUpdate = it.map {
                                    async {
                                        downloadUDSResource(context, ResourcePath.fromString(it.key), it.value, emptyFileStorageMap)
                                    }
                                }
                            }

                            // The collectables UI config is fetched regardless of timestamps. It
                            // counts as success when downloadS3Task returns non-null.
                            val collectablesJob = async {
                                // 0. Download CMS Resources
                                val vistaPropertyContent = dataResourceUseCase.downloadS3Task(ResourcePath.COLLECTABLES_UI_CONFIGS)
                                vistaPropertyContent != null
                            }
                            dictLastUpdate += listOf(collectablesJob)

                            var translationJobs = listOf<Deferred<Boolean>>()
                            // One concurrent job per general translation path, with success judged
                            // the same way.
                            translationJobs = translationUseCase.generalPropertyPaths.map {
                                async {
                                    // 1. Download Translation
                                    val vistaPropertyContent = dataResourceUseCase.handleGeneralTranslationFiles(it)
                                    vistaPropertyContent != null
                                }
                            }
                            dictLastUpdate += translationJobs

                            val commonPropertyJob = async {
                                dataResourceUseCase.handleCommonPropertyFiles()
                            }
                            dictLastUpdate += listOf(commonPropertyJob)

                            // all in: the sync succeeds only if every resource did
                            isSuccess = dictLastUpdate.awaitAll().all { it }

                            // Runs after every job has finished, whether or not all succeeded; the
                            // translations are then copied into config.
                            dataResourceUseCase.handleOnePlatformUIConfig()

                            updateTranslation()
                            if (isSuccess) updateVersionCode(dataResourceUseCase)
                        }
                        is APIResponse.Error -> {
                            isSuccess = false
                        }
                    }

                    // An exception thrown in the steps above skips this call, and onFailure below
                    // posts failure instead. postValue is used because this runs
                    // off the main thread.
                    isResourceUpdated.postValue(
                        if (isSuccess) { CommonResourceStatus.success } else { CommonResourceStatus.failure }
                    )
                }.onFailure {
                    isResourceUpdated.postValue(CommonResourceStatus.failure)
                }
            } // withContext

            coreInitCompletionHandler()
        } // CoroutineScope
    }

    /**
     * Returns "" for an unknown code or a POI whose facilityId is null.
     */
    fun getFacilityIdBy(poiCode: String): String {
        return synchronized(dictPoiCodeWithPoi) { dictPoiCodeWithPoi[poiCode]?.facilityId } ?: ""
    }

    /**
     * Linear scan. If several POIs share a facilityId, the code returned depends on HashMap
     * iteration order.
     */
    fun getPoiCodeBy(facilityId: String): String {
        return synchronized(dictPoiCodeWithPoi) { dictPoiCodeWithPoi.filterValues {
            it.facilityId == facilityId
        }.keys.firstOrNull() } ?: ""
    }

    /**
     * Finds a POI with the facility, then reads its productIds by type. Returns "" when the
     * facility, the map or the type is absent.
     */
    fun getProductIdBy(facilityId: String, type: String): String {
        return synchronized(dictPoiCodeWithPoi) { dictPoiCodeWithPoi.filterValues {
            it.facilityId == facilityId
        }.values.firstOrNull() }?.productIds?.get(type) ?: ""
    }

    /**
     * Returns the "data" object of the stored routing file. It returns "" when no file is stored,
     * even if a bundled default was loaded into memory, and when the JSON does not parse or lacks
     * "data".
     */
    fun getRoutingJson(): String {
        try {
            val routingFileJsonStr =
                LocalFileUtils.readFile(context, ResourcePath.ROUTING) ?: return ""

            val jsonObj = JSONObject(routingFileJsonStr)
            val rountingObj = jsonObj.getJSONObject("data")
            return rountingObj.toString()
        } catch (e: Throwable) {
            // fall back to an empty routing json
        }
        return ""
    }

    /**
     * Looks up by the enum constant's name and returns "" for a missing key.
     */
    fun getStandardRegex(key: StandardRegexKey): String {
        return mapOfStandardRegex.getOrDefault(key.name, "")
    }

    /**
     * Appends a trailing slash to the environment's base URL.
     */
    fun getUDSBaseUrl(): String {
        return env.getHKDLBaseUrl() + "/"
    }

    /**
     * For a non-null URL, store translations are merged over the general ones, and on duplicate
     * keys the store value wins. Example: general {"title":"A"} plus store {"title":"B"} gives
     * "B". For null, the store map is cleared and the active map falls back to the general one.
     */
    fun setStorePropertyUrl(storePropertyUrl: String?) {
        config.storePropertyUrl = storePropertyUrl
        if (storePropertyUrl == null) {
            config.storeLocalizations = linkedMapOf()
            config.localizations = config.generalLocalizations
        } else {
            config.storeLocalizations = translationUseCase.getPropertyContent(storePropertyUrl).toMutableMap()
            val localizationMap = config.generalLocalizations +
                config.storeLocalizations
            config.localizations = localizationMap.toMutableMap()
        }
    }

    /**
     * Each path is both the UDS endpoint and, through fileName, the local file name and preference
     * key.
     */
    enum class ResourcePath(val path: String) {
        AREACODE("/configs/localization"),
        POI("/configs/poi"),
        ROUTING("/configs/mobile/routings"),
        CONFIG("/configs/mobile/feature-config"),
        PAYMENT_PROFILE("/configs/mobile/payment-profile"),
        V2_PRODUCT_MOBILE_APP("/v2/products?productChannel=MOBILE_APP"),
        AR_FILTER_ID_TO_COLLECTABLE_IDS_MAPPING("/configs/mobile/ar-filter-id-to-collectable-ids-mapping"),
        ONE_PLATFORM_UI_CONFIG("/one-platform/ui-configs"),
        COLLECTABLES_UI_CONFIGS("/collectables/ui-configs"),
        STANDARD_REGEX("/standard/regex");

        /**
         * Example: "/configs/mobile/feature-config" becomes "_configs_mobile_feature_config",
         * matching the bundled raw resource name. The product list adds the locale, so each
         * language is cached in its own file.
         */
        val fileName: String get() {
            if (this == V2_PRODUCT_MOBILE_APP) {
                return path.replace("/", "_").replace("-", "_") + "_" + LocaleUtility.locale.replace("-", "_")
            }
            // replace special characters with underscores
            return path.replace("/", "_").replace("-", "_")
        }

        companion object {
            /**
             * Keys are full path strings, so server keys must match exactly, including the product
             * list's query string.
             */
            private val map = ResourcePath.entries.associateBy(ResourcePath::path)
            fun fromString(key: String): ResourcePath? = map[key]

            /**
             * The local file name of any remote path, made as fileName makes it: "/a/b-c" becomes "_a_b_c".
             */
            fun getFileNameFromString(path: String): String = path.replace("/", "_").replace("-", "_")
        }

        /**
         * The product list path already carries a query, so the language is appended with &.
         */
        fun getPathWithLocale(): String {
            if (this == V2_PRODUCT_MOBILE_APP) {
                return "$path&language=${LocaleUtility.locale}"
            }
            return path
        }
    }
}
