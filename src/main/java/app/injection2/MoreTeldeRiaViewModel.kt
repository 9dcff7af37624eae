/*
 * Configures the shared MoreFeatureItemsProvider for this app: it passes the injected sources, API
 * clients and IO dispatcher to the base class, hands over the authentication manager and badge
 * counter through setters at construction, and overrides a few hooks. Items open their URL through
 * an ACTION_VIEW intent, the chat-with-us entry is always hidden, and header and sign-out texts
 * come from the server model with string-resource fallbacks.
 */
package app.injection2

import dagger.Lazy
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.badging.BadgeCounterViewModel
import app.facility.data.ExperienceSource
import app.facility.data.TeldeRiaSource
import app.glue.AppVersionChecker
import app.support.MoreFeatureItemsProvider
import app.tracking.CrashHelper
import com.evtetec.wdpro.facility.model.TeldeRiaHeader
import com.evtetec.wdpro.facility.model.TeldeRiaItem
import com.evtetec.wdpro.facility.model.TeldeRiaSignOut
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.ma.das.api.DasApi
import kotlinx.coroutines.CoroutineDispatcher
import plugin.registry.ItineraryCacheApiClient
import javax.inject.Inject
import javax.inject.Named

class MoreTeldeRiaViewModel @Inject constructor(
    private val context: Context,
    appVersionUtils: AppVersionChecker,
    moreTeldeRiaRepository: TeldeRiaSource,
    authenticationManager: AuthenticationManager,
    badgeCounterViewModel: BadgeCounterViewModel,
    dasApi: DasApi,
    itineraryCacheApiClient: Lazy<ItineraryCacheApiClient>,
    experienceRepository: ExperienceSource,
    @Named("ioDispatcher") coroutineDispatcher: CoroutineDispatcher,
    crashHelper: CrashHelper
) : MoreFeatureItemsProvider(
    context,
    appVersionUtils,
    moreTeldeRiaRepository,
    crashHelper,
    dasApi,
    itineraryCacheApiClient,
    experienceRepository,
    coroutineDispatcher
) {

    /**
     * Runs after the base constructor, so any work the base class does while being constructed
     * runs before these two are set.
     */
    init {
        setAuthenticationManager(authenticationManager)
        setBadgeCounterViewModel(badgeCounterViewModel)
    }

    override fun buildIntent(id: String, url: String?): Intent {
        // The id is not used; the intent targets only the URL the item carries.
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    override fun shouldShowChatWithUs(teldeRiaItem: TeldeRiaItem): Boolean {
        return false
    }

    override fun getHeaderText(header: TeldeRiaHeader?): String {
        return header?.title ?: context.getString(R.string.hkdl_profile_welcome)
    }

    override fun getSignOutText(signOut: TeldeRiaSignOut?): String {
        return signOut?.title ?: context.getString(R.string.more_sign_out)
    }
}
