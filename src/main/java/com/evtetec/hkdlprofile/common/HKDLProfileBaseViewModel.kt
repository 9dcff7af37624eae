/*
 * Shared base for profile view models that pulls dependencies from the Application, which must
 * implement the commons, core and profile component provider interfaces or the casts throw. It
 * gives subclasses analytics tracking, the login token, the profile API service, the core manager
 * and localized strings. Apart from networkManager, which is read once at construction, each
 * property resolves its component again on every access.
 */
package com.evtetec.hkdlprofile.common

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.di.HKDLCoreComponent
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.hkdlcore.di.managers.HKDLCoreManager
import com.evtetec.hkdlcore.di.managers.NetworkManager
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlprofile.di.HKDLProfileComponent
import com.evtetec.hkdlprofile.di.HKDLProfileUIComponentProvider
import com.evtetec.hkdlprofile.extension.getLoginToken
import com.evtetec.hkdlprofile.network.ProfileApiService
import com.evtetec.wdpro.commons.di.CommonsComponent
import com.evtetec.wdpro.commons.di.CommonsComponentProvider

open class HKDLProfileBaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Read once when the view model is built. This works even though coreComponent is declared
     * below, because coreComponent is a getter with no backing field and the Application is
     * already set by then.
     */
    protected val networkManager: NetworkManager =
        coreComponent.manager().commonResource.networkManager

    fun trackAction(category: String, action: String) {
        analyticsTracker.trackAction(category, action)
    }

    fun trackPage(page: String) {
        analyticsTracker.trackPage(page)
    }

    fun trackAction(category: String, action: String, context: Map<String, String>) {
        analyticsTracker.trackAction(category, action, context)
    }

    fun trackPage(page: String, analyticsContext: Map<String, String>) {
        analyticsTracker.trackPage(page, analyticsContext)
    }

    /**
     * Each tracking call builds a new AnalyticsTracker around the commons analytics helper.
     */
    private val analyticsTracker: AnalyticsTracker
        get() = AnalyticsTracker(commonsComponent.analyticsHelper)


    private val commonsComponent: CommonsComponent
        get() = (getApplication<Application>() as CommonsComponentProvider).commonsComponent

    private val coreComponent: HKDLCoreComponent
        get() = (getApplication<Application>() as HKDLCoreComponentProvider).getHKDLCoreComponent()

    private val profileComponent: HKDLProfileComponent
        get() = (getApplication<Application>() as HKDLProfileUIComponentProvider).getHKDLProfileUiComponent()

    protected val coreManager: HKDLCoreManager get() = coreComponent.manager()

    protected fun getLoginToken() : String = getApplication<Application>().getLoginToken()

    val profileApi: ProfileApiService
        get() = profileComponent.hkdlProfileAPIService()

    fun localizedString(key: String): String =
        getApplication<Application>().localize(key)
}
