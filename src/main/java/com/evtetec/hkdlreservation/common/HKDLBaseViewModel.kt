/*
 * A base ViewModel that reaches app-wide dependencies by casting the Application to provider
 * interfaces. Analytics calls go through ComponentHolder, the profile API through
 * HKDLProfileUIComponentProvider, and strings through the Application's localize extension. Each
 * tracking call wraps the holder's analyticsHelper in a new AnalyticsTracker. A cast throws
 * ClassCastException if the Application lacks that interface.
 */
package com.evtetec.hkdlreservation.common

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.injection3.ComponentHolder
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.di.HKDLCoreComponent
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlprofile.di.HKDLProfileComponent
import com.evtetec.hkdlprofile.di.HKDLProfileUIComponentProvider
import com.evtetec.hkdlprofile.network.ProfileApiService

open class HKDLBaseViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Cast once at construction, so an Application that is not a ComponentHolder makes the
     * ViewModel fail to build.
     */
    private val commonComponentProvider: ComponentHolder = application as ComponentHolder

    fun trackAction(category: String, action: String) {
        getAnalyticsTracker().trackAction(category, action)
    }

    fun trackPage(page: String) {
        getAnalyticsTracker().trackPage(page)
    }

    fun trackAction(category: String, action: String, context: Map<String, String>) {
        getAnalyticsTracker().trackAction(category, action, context)
    }

    fun trackPage(page: String, analyticsContext: Map<String, String>) {
        getAnalyticsTracker().trackPage(page, analyticsContext)
    }

    /**
     * Nothing is cached, so each of the four tracking overloads builds its own tracker.
     */
    private fun getAnalyticsTracker(): AnalyticsTracker =
        AnalyticsTracker(commonComponentProvider.component.analyticsHelper)

    private val coreComponent: HKDLCoreComponent
        get() = getApplication<Application>().let {
            (it as HKDLCoreComponentProvider).getHKDLCoreComponent()
        }

    /**
     * The getter resolves the component again on every access.
     */
    private val profileComponent: HKDLProfileComponent
        get() = getApplication<Application>().let {
            (it as HKDLProfileUIComponentProvider).getHKDLProfileUiComponent()
        }

    /**
     * Protected, so only subclasses get the profile API service.
     */
    protected fun getProfileApi(): ProfileApiService {
        return profileComponent.hkdlProfileAPIService()
    }

    fun localize(key: String): String {
        return getApplication<Application>().localize(key)
    }
}
