/*
 * Hosts a Unity AR player and passes messages between it and native services. onCreate copies the
 * entry point, POI and name extras into companion-object statics and registers the activity as a
 * Unity event listener. onStart loads translations and checks the CPU architecture, Play services
 * and ARCore. It then waits for a common-resource update and a deep-link lookup, chooses the AR
 * world, adds the loading fragment and starts Unity; the frozenV2 world first asks the user to log
 * in. From then on Unity drives the activity through onMessage, and the loading fragment stays
 * until Unity sends CloseNativeLoader, which shows the Unity fragment in its place.
 */
package com.evtetec.hkdlar.activities

import com.evtetec.wdpro.analytics.AnalyticsHelper
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.webkit.WebView
import androidx.lifecycle.coroutineScope
import com.evtetec.hkdlar.HKDLARComponentProvider
import com.evtetec.hkdlar.R
import com.evtetec.hkdlar.di.interfaces.HKDLAREnvironment
import com.evtetec.hkdlar.helper.HKDLARDeepLinkCallback
import com.evtetec.hkdlar.unity.HKDLARUnityUtils
import com.evtetec.hkdlar.unity.interfaces.HKDLARHttpAPI
import com.evtetec.hkdlar.unity.interfaces.HKDLARUnityEventListener
import com.evtetec.hkdlar.unity.interfaces.OnCreateUnityViewCallback
import com.evtetec.hkdlar.utils.HKDLARAnalyticsUtils
import com.evtetec.hkdlar.utils.HKDLARUtils
import com.evtetec.hkdlar.utils.translations.HKDLARTranslationManager
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.hkdlcore.di.managers.HKDLCoreManager
import com.evtetec.hkdlcore.di.managers.HKDLRetrofitManager
import com.evtetec.hkdlcore.models.bases.APIResponse
import com.evtetec.hkdlcore.models.bases.safeAPICall
import com.evtetec.hkdlprofile.HKDLProfileConfiguration
import com.evtetec.hkdlprofile.HKDLProfileServiceProvider
import com.evtetec.hkdlprofile.LightBoxNavigationEntry
import com.evtetec.hkdlprofile.extension.getLoginToken
import com.evtetec.hkdlprofile.lightbox.LightBoxCallbacks
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.commons.monitor.LocationMonitor
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.unity3d.player.IUnityPlayerLifecycleEvents
import com.unity3d.player.UnityPlayer
import mapfeature.MapFeatureToggle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.LinkedHashMap
import javax.inject.Inject

/**
 * Acts as the listener for Unity events: onMessage and onSceneLoaded receive Unity's calls, and
 * answers go back through HKDLARUnityUtils.
 */
class HKDLARUnityActivity : BaseActivity(), HKDLARUnityEventListener {
    /**
     * One Gson instance parses Unity's JSON payloads and serialises the collectible mappings sent
     * back to Unity.
     */
    val gson = Gson()

    private val googleApiAvailability = GoogleApiAvailability.getInstance()

    /**
     * Created with the activity, added under the tag "HKDLARLoadingFragment" once the deep link
     * resolves, and removed by showUnityFragment.
     */
    var loadingFragment: HKDLARLoadingFragment = HKDLARLoadingFragment()
    /**
     * Stays set after the first pop-up is built, so showPopUpFragment never shows a second one for
     * this activity.
     */
    private var popUpFragment: HKDLARLoginPopUpFragment? = null
    /**
     * Both URLs are empty until onStart copies them from the environment; the API URL is used for
     * translations and the CDN URL is sent to Unity.
     */
    private var apiBaseURL: String = ""
    private var cdnBaseURL: String = ""

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Carries the GET and POST requests that Unity asks for through APICall messages.
     */
    @Inject
    lateinit var hkdlarHttpAPI: HKDLARHttpAPI

    @Inject
    lateinit var retrofitManager: HKDLRetrofitManager

    @Inject
    lateinit var environment: HKDLAREnvironment

    @Inject
    lateinit var mapFeatureToggle: MapFeatureToggle

    @Inject
    lateinit var locationMonitor: LocationMonitor

    /**
     * Nullable and read in onStart; a missing configuration leaves the profile provider null.
     */
    @JvmField
    @Inject
    var hkdlProfileConfiguration: HKDLProfileConfiguration? = null
    private var hkdlProfileServicesProvider: HKDLProfileServiceProvider? = null

    /**
     * Set in onCreate; onStart and getCollectibleIDMappings dereference it with !!, so they rely
     * on onCreate having run first.
     */
    private var coreManager: HKDLCoreManager? = null

    private var mUnityPlayer: UnityPlayer? = null

    /**
     * Null means no Unity fragment has been added yet; addUnityFragment and showUnityFragment both
     * check this.
     */
    private var unityFragment: HKDLARUnityFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The application object must implement HKDLCoreComponentProvider, otherwise this cast
        // throws and the activity fails to start.
        coreManager = (applicationContext as HKDLCoreComponentProvider).getHKDLCoreComponent().manager()

        // Android needs a separate WebView data directory for each process, so a process other
        // than the app's main one gets its own suffix. This must happen before any WebView is
        // created in that process.
        val processName = Application.getProcessName()
        if (applicationContext.packageName != processName) {
            WebView.setDataDirectorySuffix(processName);
        }

        // A missing extra becomes an empty string and overwrites whatever an earlier launch left
        // in the shared statics.
        setEntryPt(getIntent().extras?.getString("EntryPt") ?: "")
        setPOI(getIntent().extras?.getString("poi") ?: "")
        setName(getIntent().extras?.getString("name") ?: "")

        setContentView(R.layout.activity_unity)

        // Registration is undone in onDestroy, and dependency injection runs only after it, so the
        // lateinit fields are unset until the next line.
        HKDLARUnityUtils.addUnityEventListener(this)

        (application as HKDLARComponentProvider).hkdlarComponent.inject(this)
    }

    override fun onDestroy() {
        // Unregisters first so Unity stops calling a destroyed activity, and clears the fragment
        // so a new instance adds its own.
        HKDLARUnityUtils.removeUnityEventListener(this)
        unityFragment = null
        super.onDestroy()
    }

    private fun retrieveTranslations() {
        // Uses apiBaseURL, so it only gives a real URL after onStart has assigned it.
        HKDLARTranslationManager.retrieveTranslations(apiBaseURL, this)

    }

    /**
     * Maps the first system locale (not the app's configuration) to one of Unity's language codes
     * by substring tests, with "zh" tested first. For example "zh_TW_#Hant" gives "zh-hk", "zh_CN"
     * gives "zh-cn", "ja_JP" gives "ja" and "fr_FR" falls through to "en".
     */
    private fun getLocale(): String {
        val locale = Resources.getSystem().configuration.locales.get(0).toString()
            .lowercase()
        if (locale.contains("zh")) {
            if (locale.contains("hant") || locale.contains("hk")
                || locale.contains("tw")
            ) {
                return "zh-hk"
            }

            return "zh-cn"

        }
        if (locale.contains("ja")) {
            return "ja"
        }
        if (locale.contains("ko")) {
            return "ko"
        }

        return "en"

    }

    private fun getUserFeatureFlags() {
        // No user feature flags are provided yet; Unity receives an empty map
        val userFeatureFlagsDictionary: MutableMap<String, Boolean> = LinkedHashMap()
        HKDLARUnityUtils.setUserFeatureFlags(userFeatureFlagsDictionary)
    }

    /**
     * Answers Unity's GetBaiduMapPermissionRequest with the stored toggle value.
     */
    private fun getMapPermission() {
        val mapModsPermission = mapFeatureToggle.isPermissionGranted()
        HKDLARUnityUtils.getBaiduMapPermissionResponse(mapModsPermission)
    }

    /**
     * Stores the user's choice first and then echoes it back, so Unity's view matches the saved
     * value.
     */
    private fun setMapPermission(mapModsPermission: Boolean) {
        mapFeatureToggle.setPermissionGranted(mapModsPermission)
        HKDLARUnityUtils.setBaiduMapPermissionResponse(mapModsPermission)
    }

    /**
     * Replies to Unity's GetLocation. A fix is converted to Baidu coordinates and sent as
     * latitude, longitude. When there is no fix or anything throws, the no-argument setLocation is
     * sent, so Unity gets a reply on each path.
     */
    @SuppressLint("RestrictedApi")
    private fun getLocation() {
        try {
            val location = locationMonitor.getLocation(true)
            location?.toString()
            if (location != null) {
                val cords = HKDLARUtils.covertToBaiduCords(location.latitude, location.longitude)
                HKDLARUnityUtils.setLocation(cords[0], cords[1])
            } else {
                HKDLARUnityUtils.setLocation()
            }
        } catch (e: Exception) {
            e.toString()
            HKDLARUnityUtils.setLocation()
        }
    }

    /**
     * Dispatches on the string "action" field. A missing or non-string action, or a bad "value" in
     * any branch, throws, is caught at the end and only logged, and Unity gets no reply.
     */
    override fun onMessage(message: JsonObject) {
        LogInstrumentation.d(TAG, "onMessage: $message")
        try {
            when (message.get("action").asString) {
                "CloseUnity" -> finish()
                "UnityInitializeFinish" -> {}
                "GetLocation" -> getLocation()
                "CloseNativeLoader" -> {
                    // Sent by Unity when it no longer needs the native loader; this swaps the
                    // loading fragment out for the Unity fragment.
                    showUnityFragment()
                }
                "GetUserFeatureFlag" -> getUserFeatureFlags()
                "GetBaiduMapPermissionRequest" -> getMapPermission()
                "SetBaiduMapPermissionRequest" -> {
                    // "value" must be a JSON boolean; anything else throws and is caught by the
                    // outer handler.
                    setMapPermission(
                        message.get("value").asBoolean
                    )
                }
                "GetFilterCollectableIDMappingJSON" -> getCollectibleIDMappings()
                "AnalyticEvent" -> {
                    LogInstrumentation.d(
                        TAG,
                        "AnalyticEvent: ${message.get("value").asString.replace('"', '"')}"
                    )
                    // The "value" string is parsed into a map after its double quotes are swapped
                    // for single quotes. For example
                    // {"trackType":"action","name":"tap","data":{"category":"map"}} results in
                    // trackAction("tap") with link.category = "map".
                    val eventData: MutableMap<*, *> =
                        gson.fromJson(
                            message.get("value").asString.replace('"', '\''),
                            LinkedHashMap::class.java
                        )
                    LogInstrumentation.d(TAG, "AnalyticEvent: $eventData")
                    val eventMetaData: MutableMap<String, String> = LinkedHashMap()
                    // "data" must be present and be an object. A null or non-map value fails this
                    // cast, and the whole event is dropped by the outer catch.
                    val data = eventData["data"] as Map<*, *>
                    if (data.containsKey("category")) {
                        val categoryData = eventData["data"] as Map<*, *>
                        eventMetaData["link.category"] = categoryData["category"] as String
                    }
                    val type: String? = eventData["trackType"].toString()
                    // Any trackType other than "state" or "action" sends nothing to analytics.
                    if (eventData["trackType"] == "state") {
                        HKDLARAnalyticsUtils.trackState(
                            analyticsHelper,
                            eventData["name"] as String,
                            HKDLARUnityActivity::class.java.simpleName,
                            eventMetaData
                        )
                    } else if (eventData["trackType"] == "action") {
                        HKDLARAnalyticsUtils.trackAction(
                            analyticsHelper,
                            eventData["name"] as String,
                            eventMetaData
                        )
                    }
                }
                "APICall" -> {
                    // The request runs off the main thread. If parsing or the call throws, the
                    // exception is logged and Unity gets no reply for that request_id.
                    val scope = CoroutineScope(Dispatchers.IO)
                    scope.launch {
                        withContext(Dispatchers.IO) {
                            try {
                                val response = gson.fromJson(
                                    message.get("value").asString,
                                    JsonObject::class.java
                                )
                                // handleAPICall suspends on the IO dispatcher, and its reply to
                                // Unity is sent from that background thread.
                                handleAPICall(response)
                            } catch (e: Exception) {
                                LogInstrumentation.e(TAG, "APICall: $e")

                            }
                        }
                    }
                }
                else -> {
                    // Unknown actions are only logged, and Unity receives no answer.
                    LogInstrumentation.d(
                        TAG,
                        "onMessage: ${message.get("action").asString} not handled"
                    )
                }
            }
        } catch (e: Exception) {
            LogInstrumentation.e(TAG, "onMessage: $e")
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so a change in the injected configuration is picked up when the
        // activity comes back to the foreground.
        hkdlProfileServicesProvider = hkdlProfileConfiguration?.hkdllProfileServiceProvider

        apiBaseURL = environment.aRAPIBaseUrl
        cdnBaseURL = environment.aRCDNBaseUrl
        // The URLs are set before the support check. The alert below looks up its translation, and
        // shows "Error" when none is found yet.
        retrieveTranslations()

        val cpuArch: String = CPU_ARCH
        // Both flags below are true when the dependency is missing
        val googleAvailable =
            googleApiAvailability.isGooglePlayServicesAvailable(this) != ConnectionResult.SUCCESS
        // Starts as true and becomes false once getPackageInfo finds the ARCore package; when the
        // package is absent, getPackageInfo throws and the value stays true.
        var arCoreAvailable = true
        try {
            val info = this.packageManager.getPackageInfo(
                "com.google.ar.core", 0
            )
            if (info != null) {
                arCoreAvailable = false
            }
        } catch (e: Exception) {
            LogInstrumentation.d(TAG, "ARCore not installed")
        }
        // Supported only on aarch64 with Play services reporting SUCCESS and ARCore installed. An
        // arm64 device with Play services but without ARCore leaves arCoreAvailable true and so
        // counts as unsupported.
        val supported = cpuArch == "aarch64" && !googleAvailable && !arCoreAvailable
        // The dialog cannot be cancelled, and OK finishes the activity. The early return skips all
        // Unity setup, and the check repeats on every onStart.
        if (!supported) {
            LogInstrumentation.d(TAG, "AR not supported")
            // Show alert dialog
            AlertDialog.Builder(this).setCancelable(false)
                .setMessage(
                    HKDLARTranslationManager.getTranslation(
                        getLocale(),
                        "feature_not_supported_android"
                    ) ?: "Error"
                )
                .setPositiveButton("OK") { _, _ ->
                    finish()
                }
                .show()
            return
        }

        // HKDLARUnityUtils is given this activity only after the device has passed the support
        // check.
        HKDLARUnityUtils.activity = this
        val commonResourceManager = coreManager!!.commonResource

        lifecycle.coroutineScope.launch {
            // The deep-link lookup waits for the common-resource update and then runs on the UI
            // thread, using the entry point, POI and name statics.
            commonResourceManager.checkUpdate {
                lifecycle.coroutineScope.launch {
                    runOnUiThread {
                        HKDLARUtils.getDeepLinkIntent(
                            coreManager!!,
                            getEntryPt(),
                            getPOI(),
                            getName(),
                            object : HKDLARDeepLinkCallback {
                                // The resolved world is stored statically before anything reads
                                // it, because startUnity sends getArWorld() to Unity.
                                override fun onSuccess(world: String) {
                                    lifecycle.coroutineScope.launch {
                                        runCatching {
                                            runOnUiThread {
                                                // Fragment commits after the state has been saved
                                                // would throw, so the whole step is skipped in that
                                                // case.
                                                if (supportFragmentManager.isStateSaved) {
                                                    return@runOnUiThread
                                                }
                                                setArWorld(
                                                    world
                                                )
                                                getArWorld()!!

                                                // Loading Fragment
                                                if (supportFragmentManager.findFragmentByTag("HKDLARLoadingFragment") == null) {
                                                    supportFragmentManager.beginTransaction()
                                                        .add(
                                                            R.id.fragment_content_unity,
                                                            loadingFragment,
                                                            "HKDLARLoadingFragment"
                                                        ).commit()
                                                }
                                                // Open unity
                                                if (getArWorld() == "frozenV2") {
                                                    val loggedIn =
                                                        HKDLProfileUtils.isLoggedIn(this@HKDLARUnityActivity)
                                                    if (loggedIn) {
                                                        startUnity()
                                                    } else {
                                                        showPopUpFragment()
                                                    }
                                                } else {
                                                    startUnity()
                                                }
                                            }
                                        }
                                    }
                                }

                                // A failed deep-link lookup closes the activity without showing
                                // anything.
                                override fun onFailure(error: String) {
                                    lifecycle.coroutineScope.launch {
                                        runCatching {
                                            runOnUiThread {
                                                finish()
                                            }
                                        }
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    private fun showPopUpFragment() {
        // Showing a dialog fragment after the state is saved, or after the fragment manager is
        // destroyed, is not allowed, so the call is ignored in those cases.
        if (supportFragmentManager.isStateSaved || supportFragmentManager.isDestroyed) return

        if (popUpFragment == null) {
            popUpFragment = HKDLARLoginPopUpFragment().apply {
                setListener(object : HKDLARLoginPopUpFragmentListener {
                    // Skip starts Unity anyway, and startUnity then sends the guest state because
                    // the user is still logged out.
                    override fun skipClick(fragment: HKDLARLoginPopUpFragment) {
                        LogInstrumentation.d(TAG, "skipClick")
                        startUnity()
                    }

                    override fun loginOrSignUpClick(fragment: HKDLARLoginPopUpFragment) {
                        LogInstrumentation.d(TAG, "loginOrSignUpClick")
                        // Opens the sign-in lightbox. Only a successful sign-in starts Unity, and
                        // startUnity then reads the new login state; error and cancel only log.
                        navigator.navigate(
                            LightBoxNavigationEntry.builderForSignIn
                                .withCallbacks(object : LightBoxCallbacks {
                                    override fun onSuccess(): Boolean {
                                        LogInstrumentation.d(TAG, "onSuccess")
                                        startUnity()
                                        return true
                                    }

                                    override fun onError(): Boolean {
                                        LogInstrumentation.d(TAG, "onError")
                                        return true
                                    }

                                    override fun onCancel(): Boolean {
                                        LogInstrumentation.d(TAG, "onCancel")
                                        return true
                                    }
                                }).build()
                        )
                    }

                    // Cancelling the pop-up leaves the AR feature entirely.
                    override fun cancelClick(fragment: HKDLARLoginPopUpFragment) {
                        LogInstrumentation.d(TAG, "cancelClick")
                        finish()
                    }
                })
            }
            popUpFragment?.show(
                supportFragmentManager,
                HKDLARLoginPopUpFragment.TAG
            )
        }

    }

    /**
     * Expects "method", "url" and "request_id", plus "data" for POST. The method is lowercased, so
     * "POST" and "post" are treated the same. Each reply carries the request_id so Unity can match
     * it to the request. Errors are reported with the code "400" whatever the cause.
     */
    private suspend fun handleAPICall(jsonObject: JsonObject) {
        val url: String
        val method = jsonObject.get("method").asString.lowercase()
        when (method) {
            "post" -> {
                url = jsonObject.get("url").asString
                val data: JsonElement = jsonObject.get("data")
                val result = safeAPICall {
                    // The login token is read inside safeAPICall, so a failure while getting it
                    // also becomes an APIResponse error.
                    val token = applicationContext.getLoginToken()
                    // A JSON array is sent as a list body and anything else is parsed as a map.
                    // Gson turns JSON numbers inside untyped collections into Doubles.
                    if (data.isJsonArray) {
                        val list: MutableList<*> =
                            gson.fromJson(data, ArrayList<Any>()::class.java)

                        hkdlarHttpAPI.postArrayRequest(
                            token,
                            url,
                            list as List<String>
                        )
                    } else {
                        val map: Map<*, *> =
                            gson.fromJson(data, LinkedHashMap<String, Any>()::class.java)
                        hkdlarHttpAPI.postRequest(
                            token,
                            url,
                            map as Map<String, String>
                        )
                    }
                }
                if (result is APIResponse.Success) {
                    LogInstrumentation.d(
                        TAG,
                        "handleAPICall: ${result.data}"
                    )
                    HKDLARUnityUtils.sendAPIResultSuccess(
                        jsonObject.get("request_id").asString,
                        "post",
                        url,
                        result.data
                    )
                } else if (result is APIResponse.Error) {
                    LogInstrumentation.d(
                        TAG,
                        "handleAPICall: ${result.error}"
                    )
                    HKDLARUnityUtils.sendAPIResultFailure(
                        jsonObject.get("request_id").asString,
                        "post",
                        url,
                        result.error.message ?: "",
                        "400"
                    )
                }
            }
            "get" -> {
                // For example {"method":"GET","url":"u","request_id":"7"} calls getRequest(token,
                // "u"), and a success is sent back as sendAPIResultSuccess("7", "get", "u", data).
                url = jsonObject.get("url").asString
                val result = safeAPICall {
                    hkdlarHttpAPI.getRequest(applicationContext.getLoginToken(), url)
                }

                if (result is APIResponse.Success) {
                    LogInstrumentation.d(
                        TAG,
                        "handleAPICall: ${result.data}"
                    )
                    HKDLARUnityUtils.sendAPIResultSuccess(
                        jsonObject.get("request_id").asString,
                        "get",
                        url,
                        result.data
                    )
                } else if (result is APIResponse.Error) {
                    LogInstrumentation.d(
                        TAG,
                        "handleAPICall: ${result.error}"
                    )
                    HKDLARUnityUtils.sendAPIResultFailure(
                        jsonObject.get("request_id").asString,
                        "get",
                        url,
                        result.error.message ?: "",
                        "400"
                    )
                }
            }
            else -> {
                // Methods other than GET and POST are only logged, and Unity gets no reply for
                // that request_id.
                LogInstrumentation.d(
                    TAG,
                    "handleAPICall: ${jsonObject.get("method").asString} not handled"
                )
            }
        }

    }

    @SuppressLint("RestrictedApi")
    private fun startUnity() {
        // The Unity player outlives this activity. When it is already loaded, the fragment is
        // attached again and the current settings are re-sent.
        if (HKDLARUnityUtils.unityLoaded) {
            addUnityFragment()
            HKDLARUnityUtils.setCDNBaseURL(cdnBaseURL)
            HKDLARUnityUtils.setUnityLanguage(getLocale())
            HKDLARUnityUtils.setARWorld(getArWorld()!!)
            if (HKDLProfileUtils.isLoggedIn(this@HKDLARUnityActivity)) {
                HKDLARUnityUtils.setLoggedIn()
            } else {
                HKDLARUnityUtils.setGuest()
            }
            return
        }

        // These lifecycle callbacks only log; quitting or unloading the player triggers no native
        // action.
        val unityLifecycleEvents: IUnityPlayerLifecycleEvents =
            object : IUnityPlayerLifecycleEvents {
                override fun onUnityPlayerQuitted() {
                    LogInstrumentation.d(TAG, "onUnityPlayerQuit")
                }

                override fun onUnityPlayerUnloaded() {
                    LogInstrumentation.d(TAG, "onUnityPlayerUnloaded")
                }
            }
        HKDLARUnityUtils.createUnityPlayer(
            unityLifecycleEvents,
            object : OnCreateUnityViewCallback {
                // The CDN URL, language, world and login state are sent to Unity only once the
                // player exists. The login state is read at that moment.
                override fun onReady() {
                    // Keeps the player created by HKDLARUnityUtils; settings are only sent once
                    // the fragment is in place.
                    mUnityPlayer = HKDLARUnityUtils.unityPlayer
                    LogInstrumentation.d(TAG, "onReady")
                    addUnityFragment()
                    HKDLARUnityUtils.resume()
                    HKDLARUnityUtils.pause()
                    HKDLARUnityUtils.resume()
                    HKDLARUnityUtils.setCDNBaseURL(cdnBaseURL)
                    HKDLARUnityUtils.setUnityLanguage(getLocale())
                    HKDLARUnityUtils.setARWorld(getArWorld()!!)

                    if (HKDLProfileUtils.isLoggedIn(this@HKDLARUnityActivity)) {
                        HKDLARUnityUtils.setLoggedIn()
                    } else {
                        HKDLARUnityUtils.setGuest()
                    }
                }
            }
        )
    }

    /**
     * Adds the Unity fragment at most once per activity. If the state is already saved, the field
     * stays null, so a later call can still add it.
     */
    private fun addUnityFragment() {
        if (supportFragmentManager.isStateSaved) {
            return
        }
        if (unityFragment == null) {
            unityFragment = HKDLARUnityFragment()
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_unity_placeholder, unityFragment!!,
                    "HKDLARUnityFragment"
                ).commit()
        }
    }

    /**
     * Does nothing until the Unity fragment has been added. The isRemoving check stops a second
     * CloseNativeLoader from queuing another removal of the loading fragment.
     */
    private fun showUnityFragment() {
        if (supportFragmentManager.isStateSaved) {
            return
        }
        if (unityFragment == null) return

        if (unityFragment!!.isAdded) {
            if (!loadingFragment.isRemoving) {

                supportFragmentManager.beginTransaction().show(unityFragment!!)
                    .remove(loadingFragment).commit()
            }

        }
    }

    /**
     * Replies to Unity only when the mapping is a Map; otherwise Unity receives nothing.
     */
    private fun getCollectibleIDMappings() {
        val mappings = coreManager!!.commonResource.arFilterToCollectableIdsMapping
        if (mappings is Map<*, *>) {
            var jsonString: String? = null
            // gson is a non-null val, so serialisation always goes through
            // GsonInstrumentation.toJson.
            jsonString = if (gson == null) gson.toJson(
                mappings

            ) else GsonInstrumentation.toJson(
                gson,
                mappings
            )
            HKDLARUnityUtils.setCollectibleIDMapping(jsonString!!)
        }
    }

    /**
     * Scene-load notifications from Unity trigger no native action here.
     */
    override fun onSceneLoaded(
        name: String,
        buildIndex: Int,
        isLoaded: Boolean,
        isValid: Boolean
    ) {
        "onSceneLoaded: name $name, builtIdx $buildIndex, isLoaded $isLoaded, isValid $isValid"
    }

    /**
     * These statics are shared by every instance and last as long as the process. Each onCreate
     * overwrites the entry point, POI and name from the new intent, while arWorld changes only
     * when a deep link resolves.
     */
    companion object {
        const val TAG = "HKDLARUnityActivity"
        private var EntryPt = ""
        private var POI = ""
        private var Name = ""
        private var arWorld = ""
        /**
         * Read once, when the companion object is first initialised, from the JVM "os.arch"
         * property.
         */
        private val CPU_ARCH: String = System.getProperty("os.arch")

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, HKDLARUnityActivity::class.java)
        }

        @JvmStatic
        fun createIntent(context: Context, entryPt: String): Intent {
            val intent = Intent(context, HKDLARUnityActivity::class.java)
            intent.putExtra("EntryPt", entryPt)
            return intent
        }

        /**
         * A key missing from queryParams puts a null extra, which onCreate turns into an empty
         * string.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            entryPt: String,
            queryParams: Map<String, String>
        ): Intent {
            val intent = Intent(context, HKDLARUnityActivity::class.java)
            intent.putExtra("EntryPt", entryPt)
            intent.putExtra("poi", queryParams["poi"])
            intent.putExtra("name", queryParams["name"])
            return intent
        }

        @JvmStatic
        fun getPOI(): String = POI

        @JvmStatic
        fun setPOI(POI: String) {
            this.POI = POI
        }

        @JvmStatic
        fun getName(): String = Name

        @JvmStatic
        fun setName(Name: String) {
            this.Name = Name
        }

        fun getCPU_ARCH(): String = CPU_ARCH

        @JvmStatic
        fun getEntryPt(): String = EntryPt

        @JvmStatic
        fun setEntryPt(EntryPt: String) {
            this.EntryPt = EntryPt
        }

        @JvmStatic
        fun getArWorld(): String = arWorld

        /**
         * Set only in the deep-link success path of onStart and read by startUnity when it
         * configures Unity.
         */
        @JvmStatic
        fun setArWorld(arWorld: String) {
            this.arWorld = arWorld
        }

        /**
         * Builds a plain explicit intent for this activity, used by createNavigationEntry.
         */
        private fun getIntent(context: Context): Intent {
            return Intent(context, HKDLARUnityActivity::class.java)
        }

        /**
         * Creates a navigation entry that wraps an HKDLARUnityActivity.
         *
         * @param context the App context
         * @return A navigation entry that navigates to the HKDLARUnityActivity
         * @see IntentNavigationEntry
         */
        @JvmStatic
        fun createNavigationEntry(context: Context, entryPt: String): NavigationEntry<*> {
            // The entry point is stored statically and also put in the intent; onCreate then
            // rereads it from the extra, which gives the same value. The entry disables the launch
            // animation.
            setEntryPt(entryPt)
            LogInstrumentation.d(TAG, "EntryPt: $entryPt")
            return IntentNavigationEntry.Builder(getIntent(context).putExtra("EntryPt", entryPt))
                .withFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION).build()
        }
    }
}
