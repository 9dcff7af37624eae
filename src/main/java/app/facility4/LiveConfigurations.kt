/*
 * Holds the current remote configuration models for experience info, finder configuration, glue
 * text and dashboard data, and exposes values derived from them. Each model lives in a delegated
 * backing field filled from the first element of its repository's result, and private setters
 * replace it when the change listeners registered in init fire. Public properties read through the
 * private getters with chained safe calls, so any missing link yields null. Version gates pass a
 * configured minimum version to AppVersionChecker. The experience-info listener also drives Adobe
 * Edge enablement, cache TTL saving, the CTAs refresh and a stored New Relic native crash flag.
 */
package app.facility4

import android.content.Context
import app.facility.data.ConfigSource
import app.facility.data.DashboardSource
import app.facility.data.ExperienceSource
import app.facility.data.FinderConfigSource
import app.glue.AppVersionChecker
import app.glue.PrefsStore
import app.glue.toIntOr
import app.glue.lazyValue
import app.text.GlueText
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.facility.model.DashboardConfiguration
import com.evtetec.wdpro.facility.model.ExperienceInfo
import com.evtetec.wdpro.facility.model.FinderConfigurationModel
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Creates an instance of LiveConfigurations
 *
 * @param experienceRepository a [ExperienceSource] for providing the [ExperienceInfo].
 * @param finderConfigurationRepository a [FinderConfigSource] for providing the [FinderConfigurationModel].
 * @param glueTextRepository an optional [ConfigSource] for providing the [GlueText].
 */
@Singleton
open class LiveConfigurations @Inject constructor(
    experienceRepository: ExperienceSource,
    finderConfigurationRepository: FinderConfigSource,
    glueTextRepository: ConfigSource?,
    dashboardRepository: DashboardSource,
    private val appVersionUtils: AppVersionChecker,
    cacheTTlConfigUtil: CacheTtlConfigUtil,
    analyticsHelper: AnalyticsHelper,
    context: Context,
    @param:Named("ioDispatcher") ioDispatcher: CoroutineDispatcher
    ) {
    //Default value for repeating calendar days table populated
    private val daysToShowDefault = 42

    // config model (backing) fields //
    private var _experienceInfo by lazyValue { experienceRepository.getExperienceInfo()?.firstOrNull() }
    /**
     * Derived from the experience info rather than from its own repository, so it has to be
     * refreshed through setCtas whenever the experience info changes, as the experience listener
     * does.
     */
    private var _ctasInfo by lazyValue{ getExperienceInfo()?.ctasSection}
    private var _finderConfig by lazyValue { finderConfigurationRepository.getFinderConfiguration()?.firstOrNull() }
    private var _glueTextLiveData by lazyValue { glueTextRepository?.getConfig() }
    /**
     * Calls getConfig() again and keeps only the first element; null when there is no glue text
     * repository or the result is null or empty.
     */
    private var _glueTextModel by lazyValue { glueTextRepository?.getConfig()?.firstOrNull() }
    /**
     * Nullable Boolean: null when the card-enabled result or its first element is missing, and
     * onPropertyByDefault exposes it unchanged.
     */
    private var _isOnPropertyByDefault by lazyValue { dashboardRepository.getCardEnabled()?.firstOrNull() }
    private var _dashboardConfiguration by lazyValue { dashboardRepository.getDashboardConfiguration()?.firstOrNull() }


    // config model (private) setters //
    private fun setCtas(p : ExperienceInfo.Ctas?) {
        // Like the other private setters, only the change listeners registered in init call this.
        _ctasInfo = p
    }
    private fun setDashboardConfiguration(p : DashboardConfiguration?) {
        _dashboardConfiguration = p
    }
    private fun setExperienceInfo(p : ExperienceInfo?) {
        _experienceInfo = p
    }
    private fun setFinderConfig(p : FinderConfigurationModel?) {
        _finderConfig = p
    }
    private fun setGlueTextModel(p : GlueText?) {
        _glueTextModel = p
    }
    private fun setOnPropertyByDefault(p : Boolean?) {
        _isOnPropertyByDefault = p
    }


    // config model (private) getters //
    // these read the lazy backing fields, which load from their repository on first access
    private fun getCtas() = _ctasInfo
    private fun getDashboardConfiguration() = _dashboardConfiguration
    private fun getExperienceInfo() = _experienceInfo
    private fun getFinderConfig() = _finderConfig
    private fun getGlueTextModel() = _glueTextModel


    /**
     * Delegates to AppVersionChecker with false as the second argument; the experience listener
     * also uses it to decide Adobe Edge enablement.
     */
    open fun isMinVersionMet(minVersionForAdobe: String): Boolean {
        return appVersionUtils.isRequiredBelowAppVersion(minVersionForAdobe, false)
    }

    open fun isNrNativeCrashReportEnabled(): Boolean {
        val minVersionNRCrashReport : String? =
            getExperienceInfo()?.configSection?.generalSection?.minAppVersionForNRNativeCrashReportAndroid
        // A null minimum version, for example when generalSection is absent, is still passed
        // through and left to the checker with the false argument.
        return appVersionUtils.isRequiredBelowAppVersion(minVersionNRCrashReport, false)
    }

    /**
     * Reads the backing field directly instead of going through a private getter like the other
     * properties.
     */
    open val onPropertyByDefault: Boolean?
        get() = _isOnPropertyByDefault

    /**
     * Unlike the other version gates, this passes true as the second argument to the checker.
     */
    open fun isOneTrustEnabled() = appVersionUtils.isRequiredBelowAppVersion(getExperienceInfo()?.configSection?.generalSection?.minAppVersionForOneTrust, true)

    open fun isVersionEnableMapMet(): Boolean {
        // Looks up the minVersionEnableMap entry in the dashboard configuration's minAppVersions
        // map; a missing entry gives null.
        val s : String? = getDashboardConfiguration()?.config?.minAppVersions?.get("minVersionEnableMap")
        return  appVersionUtils.isRequiredBelowAppVersion(s, false)
    }

    // Methods for calling functions only on specific configs //

    open val analyticsListValueMapping: Map<String, String>?
        get() = getDashboardConfiguration()?.config?.analytics?.analyticsListValueMapping

    open val ctasSection: ExperienceInfo.Ctas?
            // public getter for _ctasInfo
        get() = getCtas()

    open val defaultLocation: ExperienceInfo.DefaultLocation?
        get() = getExperienceInfo()?.configSection?.generalSection?.defaultLocation

    /**
     * Reads through the open finderConfiguration property, so an override of that property also
     * changes this value.
     */
    open val destinationConfig: FinderConfigurationModel.DestinationConfig?
        get() = finderConfiguration?.config?.destinationConfig

    open val distinctlyDisneyAnimationUrl: String?
        get() = getExperienceInfo()?.configSection?.generalSection?.distinctlyDisneyAnimationUrl

    open val distinctlyDisneyMaxDuration: Int?
        get() = getExperienceInfo()?.configSection?.generalSection?.distinctlyDisneyMaxDuration

    open val finderConfiguration: FinderConfigurationModel?
            // public getter for _finderConfig
        get() = getFinderConfig()

    open val glueText: GlueText?
            // public getter for _glueTextModel
        get() = getGlueTextModel()

    /**
     * The config and strings for the loading screen come from different sections of the same
     * experience info.
     */
    open val loadingScreenConfig: ExperienceInfo.LoadingScreenModel.LoadingScreenConfig?
        get() = getExperienceInfo()?.configSection?.loadingScreen

    open val loadingScreenStrings: ExperienceInfo.LoadingScreenModel.LoadingScreenStrings?
        get() = getExperienceInfo()?.stringsSection?.loadingScreen

    open val minAppVersionForLinkToAcctTab: String?
        get() = getExperienceInfo()?.configSection?.generalSection?.minAppVersionForLinkToAcctTab

    open val pushNotificationsConfig: ExperienceInfo.PushNotificationsServiceConfig?
        get() = getExperienceInfo()?.configSection?.pushNotifications

    /**
     * Falls back to daysToShowDefault (42) when any link up to parkDaysToShow is null, and passes
     * the same default to toIntOr for the value itself.
     */
    open val daysToShow: Int
        get() = getExperienceInfo()?.configSection?.calendar?.parkDaysToShow?.toIntOr(daysToShowDefault) ?: daysToShowDefault

    init {
        // Listener registration is launched in GlobalScope on the injected IO dispatcher, so it is
        // tied to no lifecycle and the constructor may return before any listener is registered.
        GlobalScope.launch(ioDispatcher) {
            // monitor changes in finder configuration
            finderConfigurationRepository.getFinderConfiguration()?.addChangeListener { setFinderConfig(it.firstOrNull())}

            // monitor changes in glueText
            glueTextRepository?.getConfig()?.addChangeListener { setGlueTextModel(it.firstOrNull())}

            // monitor changes in experience info
            experienceRepository.getExperienceInfo()?.addChangeListener {
                // Stores the new experience info first; the steps below read it back through
                // getExperienceInfo, so they act on the new value.
                setExperienceInfo(it.firstOrNull())
                // Adobe Edge is set only when minAppVersionEnableAdobeEdge is present; otherwise
                // setAdobeEdgeEnabled is not called.
                getExperienceInfo()?.let {exI ->
                    exI.configSection?.let {cS ->
                        cS.generalSection?.let {gS ->
                            gS.minAppVersionEnableAdobeEdge?.let { adb ->
                                analyticsHelper.setAdobeEdgeEnabled(isMinVersionMet(adb))
                            }
                        }
                    }
                }
                // Saves the cache TTL section only when it is non-null; a null section saves
                // nothing.
                getExperienceInfo()?.configSection?.cacheTtlInMinutes?.let {cTTL -> cacheTTlConfigUtil.saveCacheTtl(cTTL)}
                // Keeps _ctasInfo in step with the new experience info, since its first value was
                // derived from earlier data.
                setCtas(getExperienceInfo()?.ctasSection)
                // Writes the recomputed crash-report gate on every experience change, including
                // when its minimum version is null.
                PrefsStore.putBoolean(context, IS_NEW_RELIC_NATIVE_CRASH_REPORT_ENABLED, isNrNativeCrashReportEnabled())

            }

            // Each change replaces the flag with the first element, or with null when the changed
            // collection is empty.
            dashboardRepository.getCardEnabled()?.addChangeListener{setOnPropertyByDefault(it.firstOrNull())}

            // Same pattern for the dashboard configuration, which feeds the map gate and the
            // analytics mapping.
            dashboardRepository.getDashboardConfiguration()?.addChangeListener{setDashboardConfiguration(it.firstOrNull())}
        }
    }


    companion object {

        /**
         * Preferences key under which the experience listener stores the New Relic native
         * crash-report flag.
         */
        private const val IS_NEW_RELIC_NATIVE_CRASH_REPORT_ENABLED = "isNRNativeCrashReportEnabled"

    }
}
