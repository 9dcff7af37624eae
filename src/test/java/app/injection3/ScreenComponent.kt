package app.injection3

import androidx.lifecycle.ViewModelProvider
import com.evtetec.wdpro.analytics.AnalyticsHelper

/**
 * The app component as the screens under test read it through ComponentHolder: the analytics helper
 * and, where a screen asks for it, the view-model factory; nothing else is read.
 */
fun screenComponent(
    analytics: AnalyticsHelper,
    viewModelFactory: () -> ViewModelProvider.Factory = { throw UnsupportedOperationException() }
): AppComponent =
    object : AppComponent {
        override fun getAnalyticsHelper() = analytics
        override fun getViewModelFactory() = viewModelFactory()
        override fun getBus() = throw UnsupportedOperationException()
        override fun getAuthenticationManager() = throw UnsupportedOperationException()
        override fun getNavigator() = throw UnsupportedOperationException()
        override fun getMonitor() = throw UnsupportedOperationException()
        override fun getTrackingManager() = throw UnsupportedOperationException()
        override fun getTrackingHelper() = throw UnsupportedOperationException()
        override fun getSettings() = throw UnsupportedOperationException()
        override fun getNavigationListener() = throw UnsupportedOperationException()
        override fun getCrashHelper() = throw UnsupportedOperationException()
        override fun getStickyEventBus() = throw UnsupportedOperationException()
        override fun getReachabilityMonitor() = throw UnsupportedOperationException()
    }
