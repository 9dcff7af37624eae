/*
 * Turns themeable header configuration and the signed-in guest's profile into two LiveData streams
 * for the dashboard header: the header layout through getCards and the profile details through
 * getSelection. release enables the repository with orchestratorListener and a RefreshAction, so
 * the repository sends header DTOs to the listener and holds a way to call refresh. clear cancels
 * the coroutine scope and disables the repository. Header builds and profile updates share state
 * through fields: badges and greetings parsed from the header feed the profile update, and the
 * cached profile and avatar analytics text feed later header builds. Profile retrieval runs on the
 * injected IO dispatcher, and every result is delivered with postValue.
 */
package app.dashboard2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.evtetec.wdpro.facility.dto.ThemeableHeaderCTADTO
import com.evtetec.wdpro.facility.dto.ThemeableHeaderDataDTO
import com.evtetec.wdpro.facility.dto.ThemeableHeaderMediaDTO
import com.evtetec.wdpro.facility.dto.ThemeableHeaderModuleDTO
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.evtetec.wdpro.service.model.Affiliations
import com.evtetec.wdpro.service.model.Profile
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.ImageType
import com.evtetec.wdpro.support.dashboard.Text
import analytics.DashboardAnalytics
import app.di3.ThemeableHeaderNewRelicHelper
import app.di3.ThemeableHeaderRepository
import app.di4.StringResources
import app.facility4.LiveConfigurations
import app.media.ImageTypeResolver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Named

/**
 * Dependencies are injected; liveConfigurations is not stored as a field and is only captured by
 * the listener to choose the legacy header variant.
 */
class DashboardHeaderDelegateImpl
@Inject
constructor(
  private val context: Context,
  private val profileManager: ProfileManager,
  private val authMgr: AuthenticationManager,
  private val themeableHeaderRepositoryOrchestrator: ThemeableHeaderRepository,
  private var mediaTypeUtil: ImageTypeResolver,
  private val analyticsUtil: DashboardAnalytics,

  @Named("ioDispatcher") private val coroutineDispatcher: CoroutineDispatcher,
  private val themeableHeaderNewRelicHelper: ThemeableHeaderNewRelicHelper,
  liveConfigurations: LiveConfigurations

) : ShowcaseDataSource {

  // Backing LiveData for getCards; holds the latest themeable header, or a LegacyHeader when the
  // repository reports no data.
  private val headerDetailsModule = MutableLiveData<DetailsHeader>()
  // Created lazily by getOrCreateScope and reset to null by clear, so the next call builds a fresh
  // scope after cancellation.
  private var scope: CoroutineScope? = null
  // Last profile fetched successfully, so a later header update can re-post profile details
  // without fetching again; it is kept when a later fetch fails.
  private var cachedProfileData: Profile? = null
  // Filled by parseBadges during header builds and read when profile badges are chosen; while it
  // is empty, profile updates show no badges.
  private var badgeList: List<Badge> = emptyList()

  // Current themeable header, or null after the repository reports no data; getSupportedIds reads
  // it.
  private var headerDetailsData: DetailsHeader? = null
  // Logged-in analytics list value from the latest header, written at the start of
  // buildHeaderDetails so that buildCta can use it in the same build.
  private var themeableAnalyticsListValue: String? = null
  // Greeting from the header feed or a default string; updateProfileState uses it when the profile
  // has no first name.
  private var themeableGreetingUser: String? = null
  // Written by both the listener and updateProfileState; whichever runs last decides the value.
  private var avatarAccessibilityText: String? = null
  // Avatar image reference from the last profile update, or empty; it becomes the analytics title
  // of the avatar CTA on the next header build.
  private var profileAvatarAnalyticsText: String? = null

  // Backing LiveData for getSelection, carrying profile details separately from the header layout.
  private val profileModule = MutableLiveData<ThemeableHeaderProfileDetails>()

  /**
   * Orchestrator. Listening to any changes on Themeable Header
   */

  private val orchestratorListener: (ThemeableHeaderDataDTO?, String?) -> Unit =
    { themeableHeaderData, _ ->
      if (themeableHeaderData == null) {
        // A null header drops the themeable state and falls back to the legacy header, whose flag
        // comes from live configuration.
        headerDetailsData = null
        getCards().postValue(DetailsHeader.LegacyHeader(liveConfigurations.isVersionEnableMapMet()))
      } else {
        // Defaults are set before the header is built; updateProfileState below may replace the
        // accessibility text with the avatar's name.
        avatarAccessibilityText = themeableHeaderData.profileHeaderModule?.avatar?.accessibility
            ?: context.getString(StringResources.themeable_header_default_avatar_accessibility)
        themeableGreetingUser = themeableHeaderData.profileHeaderModule?.greetingUser
            ?: context.getString(StringResources.dashboard_header_profile_salutation_default)

        headerDetailsData = buildHeaderDetails(themeableHeaderData)
        // With a cached profile, profile details are posted again, so the greeting and badges pick
        // up this header's greeting and badge list without a new fetch.
        if (authMgr.isUserAuthenticated() && cachedProfileData != null) {
          updateProfileState(cachedProfileData!!)
        }
        getCards().postValue(headerDetailsData ?: DetailsHeader.EmptyHeader)
      }
    }

  // Returns null when the media DTO or its src is null; the early return inside the argument list
  // skips building the definition.
  private fun ThemeableHeaderMediaDTO?.toImageDefinition(): ImageDefinition? {
    return ImageDefinition(
        this?.src ?: return null,
        mediaTypeUtil.toImageType(this.type),
    )
  }

  /**
   * Subroutine
   * Returns the current scope or creates a new one if there is none
   */

  private fun getOrCreateScope(): CoroutineScope? =
    scope ?: CoroutineScope(coroutineDispatcher).also { scope = it }

  /**
   * Subroutine
   * Retrieves the profile info and sends ThemeableHeaderProfileDetails,
   * without a profile if the retrieval fails
   */

  private fun retrieveProfileInfoAndSendUpdate() {
    // Exceptions that reach the handler are ignored; the try/catch below turns fetch failures into
    // an update without a profile.
    getOrCreateScope()?.launch(
      ExceptionHandler(CoroutineExceptionHandler),
    ) {
      try {
        // blockingGet waits on the IO dispatcher's thread for the aggregated profile; a failed
        // fetch, or a result that is not a Profile, throws into the catch.
        val profile = profileManager.getAggregatedProfileAsync().blockingGet()
          as Profile

        cachedProfileData = profile
        updateProfileState(profile = profile)
      } catch (e: Exception) {
        // A failure still posts details with showProfileDetails true, using the header greeting
        // and the default avatar accessibility text.
        updateProfileState(profile = null)
      }
    }
  }

  /**
   * Subroutine
   * Update profile state and post it
   */

  private fun updateProfileState(profile: Profile?) {
    // The personalized salutation, formatted with the first name, is used only when name,
    // firstName and its value are all present; otherwise the header greeting is used, which stays
    // null until a header has arrived.
    val greetingUser = profile
        ?.takeIf {
          it.name != null && it.name.firstName != null && it.name.firstName.isPresent
        }
        ?.let {
          context.getString(
            StringResources.header_salutation_personalized,
            profile.name!!.firstName.get(),
          )
        } ?: themeableGreetingUser

    // Stored for buildCta; it is empty when there is no avatar.
    profileAvatarAnalyticsText = profile?.getAvatar()?.imageAvatarPopCircle ?: ""

    avatarAccessibilityText = profile?.getAvatar()?.name
        ?: context.getString(StringResources.themeable_header_default_avatar_accessibility)

    // The avatar uses the pop-circle reference as a static image; the reference is null when there
    // is no profile or avatar.
    val profileModel = ThemeableHeaderProfileDetails(
        showProfileDetails = true,
        badgeList = buildCompactAffiliationImages(
            profile?.compactAffiliationsSubtypes,
        ),
        avatarImageDefinition = ImageDefinition(
            imageRef = profile?.getAvatar()?.imageAvatarPopCircle,
            imageType = ImageType.STATIC,
        ),
        displayedUserName = greetingUser,
        avatarAccessibility = avatarAccessibilityText,
    )
    // An empty name is recorded when no avatar is known.
    themeableHeaderNewRelicHelper.avatarName = profile?.getAvatar()?.name ?: ""
    getSelection().postValue(profileModel)
  }

  private fun buildCompactAffiliationImages(
    compactAffiliationsSubtypes: HashSet<Affiliations.Affiliation.AffiliationWithSubtypes>?,
  ): List<ImageDefinition> {
    // Keeps the badges, in allowedBadges order, that match one of the profile's affiliation types,
    // takes at most two, and uses the short image for the first and the tall image for the second.
    // Example: allowed [DVC, AP, DPlus] with a profile holding PASSHOLDER and DISNEY_STREAMING
    // gives [AP short, DPlus tall]. A null subtype set yields no badges.
    return badgeList.filter { badge ->
      compactAffiliationsSubtypes?.any { it.type == badge.affiliation } ?: false
    }.take(2).mapIndexed { index, badge ->
      if (index == 0) {
        ImageDefinition(badge.shortBadge?.imageRef)
      } else {
        ImageDefinition(badge.tallBadge?.imageRef)
      }
    }.filterNotNull()
  }

  private fun buildCta(themeableHeaderCTA: ThemeableHeaderCTADTO?): CTA? {
    // A CTA exists only when the avatar has a non-blank deep link; otherwise the header gets no
    // avatar action.
    if (!themeableHeaderCTA?.avatar?.deepLink.isNullOrBlank()) {
      // profileAvatarAnalyticsText comes from the most recent profile update and is null until one
      // has run.
      val map = analyticsUtil.buildDashboardAnalyticsMap(
          ctaText = null,
          title = profileAvatarAnalyticsText,
          imageRef = null,
          dynamicModuleId = themeableHeaderCTA?.avatar?.analytics?.data?.contentId,
          buttonType = themeableHeaderCTA?.analytics?.data?.link?.type,
          analyticsPageDetailName = themeableHeaderCTA?.avatar?.analytics?.data?.page?.detailName,
          analyticsListValue = themeableAnalyticsListValue,
      ).toMutableMap()

      // link.type is set from the avatar's own analytics, while buttonType above reads the
      // CTA-level link type; a missing value becomes an empty string.
      map["link.type"] = themeableHeaderCTA?.avatar?.analytics?.data?.link?.type ?: ""

      return CTA(
          Text(
              text = themeableHeaderCTA?.text ?: "",
              accessibilityText = themeableHeaderCTA?.accessibility,
          ),
          Action.DeepLink(themeableHeaderCTA?.avatar?.deepLink.toString()),
          map,
      )
    } else {
      return null
    }
  }

  private fun buildCentralImage(themeableHeaderCTA: ThemeableHeaderCTADTO?): ImageDefinition? {
    // A null src means no image; the accessibility text and the type come from the same DTO.
    if (themeableHeaderCTA?.src != null) {
      return ImageDefinition(
          imageRef = themeableHeaderCTA.src,
          accessibilityText = themeableHeaderCTA.accessibility,
          imageType = mediaTypeUtil.toImageType(themeableHeaderCTA.type),
      )
    } else {
      return null
    }
  }

  private fun buildLogoImage(themeableHeaderModule: ThemeableHeaderModuleDTO?): ImageDefinition? {
    // A null src means no logo; the accessibility text and the type come from the same DTO.
    if (themeableHeaderModule?.src != null) {
      return ImageDefinition(
          imageRef = themeableHeaderModule.src,
          accessibilityText = themeableHeaderModule.accessibility,
          imageType = mediaTypeUtil.toImageType(themeableHeaderModule.type),
      )
    } else {
      return null
    }
  }

  private fun buildHeaderDetails(themeableHeaderData: ThemeableHeaderDataDTO): DetailsHeader {
    // Must run before buildCta, which reads this field; parseBadges likewise refreshes badgeList
    // for later profile updates.
    themeableAnalyticsListValue = themeableHeaderData.analyticsListValue?.loggedIn
    badgeList = parseBadges(themeableHeaderData)
    val logoModule = buildLogoImage(themeableHeaderData.logoHeaderModule)
    val centralImage = buildCentralImage(
        themeableHeaderData.themeHeaderModule?.centralImage,
    )
    val cta = buildCta(
        themeableHeaderData.profileHeaderModule?.cta,
    )

    // Treats null and empty color strings alike as absent; whitespace-only values pass through
    // unchanged.
    fun color(value: String?) = value.takeUnless(String?::isNullOrEmpty)
    val gradientColorStart = color(
        themeableHeaderData.themeHeaderModule?.colors?.gradientColorStart,
    )
    val gradientColorEnd = color(
        themeableHeaderData.themeHeaderModule?.colors?.gradientColorEnd,
    )

    val contextMessage = themeableHeaderData.themeHeaderModule?.contextMessage
    val greetingText = themeableHeaderData.profileHeaderModule?.greetingText
    val greetingUser = themeableHeaderData.profileHeaderModule?.greetingUser

    val detailsBackgroundColor = color(
        themeableHeaderData.themeHeaderModule?.colors?.profileBackgroundColor,
    )
    // The list value follows the current sign-in state, unlike themeableAnalyticsListValue, which
    // is always the logged-in value.
    val detailsListValue = if (authMgr.isUserAuthenticated()) {
      listOf((themeableHeaderData.analyticsListValue?.loggedIn).toString())
    } else {
      listOf((themeableHeaderData.analyticsListValue?.loggedOut).toString())
    }

    val detailsMinAppVersion = themeableHeaderData.minAppVersion
    val detailsMaxAppVersion = themeableHeaderData.maxAppVersion
    val detailsModularId = themeableHeaderData.profileHeaderModule?.cta?.avatar?.analytics?.data?.contentId

    val data = ThemeableHeaderDetails(
        logoMedia = logoModule,
        centerImageMedia = centralImage,
        avatarCTA = cta,
        gradientColorStart = gradientColorStart,
        gradientColorEnd = gradientColorEnd,
        contextualMessage = contextMessage?.text,
        greeting = greetingText,
        guestName = greetingUser,
        profileBackground = detailsBackgroundColor,
        analyticsListValue = detailsListValue,
        minAppVersion = detailsMinAppVersion,
        maxAppVersion = detailsMaxAppVersion,
        contentId = detailsModularId,
    )

    return DetailsHeader.ThemeableHeader(data)
  }

  private data class Badge(
    val affiliation: Affiliations.Affiliation.AffiliationType,
    val shortBadge: ImageDefinition?,
    val tallBadge: ImageDefinition?,
  )

  private fun parseBadges(themeableHeaderData: ThemeableHeaderDataDTO): List<Badge> {
    /**
     * Missing allowedBadges yields no badges.
     */
    val allowedBadges = themeableHeaderData
        .profileHeaderModule
        ?.allowedBadges ?: return emptyList()
    val res = mutableListOf<Badge>()

    /**
     * Maps each known key to its affiliation with short and tall media. Unknown keys are skipped,
     * and repeated keys add repeated badges, in list order.
     */
    for (badge in allowedBadges) {
      when (badge) {
        "badge_AP" -> Badge(
            affiliation = Affiliations.Affiliation.AffiliationType.PASSHOLDER,
            shortBadge = themeableHeaderData
                .profileHeaderModule
                ?.badgeMedia
                ?.badgeAp
                .toImageDefinition(),
            tallBadge = themeableHeaderData
                .profileHeaderModule
                ?.badgeMediaTall
                ?.badgeAp
                .toImageDefinition(),
        )

        "badge_DVC" -> Badge(
            affiliation = Affiliations.Affiliation.AffiliationType.DVC,
            shortBadge = themeableHeaderData
                .profileHeaderModule
                ?.badgeMedia
                ?.badgeDvc
                .toImageDefinition(),
            tallBadge = themeableHeaderData
                .profileHeaderModule
                ?.badgeMediaTall
                ?.badgeDvc
                .toImageDefinition(),
        )

        "badge_DPlus" -> Badge(
            affiliation = Affiliations.Affiliation.AffiliationType.DISNEY_STREAMING,
            shortBadge = themeableHeaderData
                .profileHeaderModule
                ?.badgeMedia
                ?.badgeDPlus
                .toImageDefinition(),
            tallBadge = themeableHeaderData
                .profileHeaderModule
                ?.badgeMediaTall
                ?.badgeDPlus
                .toImageDefinition(),
        )

        else -> null
      }?.let { res.add(it) }
    }

    return res
  }

  override fun getCards(): MutableLiveData<DetailsHeader> {
    return headerDetailsModule
  }

  /**
   * For guests sends ThemeableHeaderProfileDetails without a profile right away.
   * For authenticated users requests the profile first and only then sends ThemeableHeaderProfileDetails.
   */

  override fun refresh() {
    // Does nothing while the repository is disabled, for example after clear.
    if (!themeableHeaderRepositoryOrchestrator.isEnabled()) return

    if (authMgr.isUserAuthenticated()) {
      retrieveProfileInfoAndSendUpdate()
    } else {
      // Guest state clears the recorded avatar name and hides profile details.
      themeableHeaderNewRelicHelper.avatarName = ""
      getSelection().postValue(
          ThemeableHeaderProfileDetails(
              showProfileDetails = false,
          ),
      )
    }
  }

  override fun getConfig(): HeaderOptions? {
    return null
  }

  override fun getSelection(): MutableLiveData<ThemeableHeaderProfileDetails> {
    return profileModule
  }

  override fun getSupportedIds(): List<String> {
    // Exposes the header's analytics list value, or an empty list while no themeable header is
    // held.
    return headerDetailsData?.detailsData?.analyticsListValue ?: listOf()
  }

  override fun clear() {
    // Cancels any running profile fetch. Clearing the field makes the next getOrCreateScope build
    // a new scope, because new launches on a cancelled scope would not run.
    getOrCreateScope()?.cancel()
    scope = null
    themeableHeaderRepositoryOrchestrator.disable()
  }

  override fun release() {
    // Enabling runs inside a coroutine on the IO dispatcher. The repository then reports headers
    // to orchestratorListener, receives a data consumer that does nothing, and can call refresh
    // through RefreshAction.
    getOrCreateScope()?.launch {
      themeableHeaderRepositoryOrchestrator.enable(
          orchestratorListener,
          NoOpDataConsumer,
          RefreshAction(this@DashboardHeaderDelegateImpl),
      )
    }
  }
}
