/*
 * Defines the sealed base type for dashboard and hub card data, which Jackson reads
 * polymorphically: the JSON "templateType" property picks the subclass named in the subtype list,
 * and unknown properties are ignored. The nested enums hold the wire ids that JSON uses for
 * templates, features and modules, and each module also has an analytics label. Every card
 * instance, including one built by Jackson, records its runtime class in a shared companion map.
 * Analytics list values fall back to the single analyticsListValue until a list is set explicitly,
 * and the grout flags are mutable nullable state set after construction.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.fasterxml.jackson.annotation.JsonValue

/**
 * Object containing all the data for displaying a single Card
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSubTypes(
    JsonSubTypes.Type(
        name = "com.evtetec.dashboard.template.image",
        value = ImageCardItem::class
    ),
    JsonSubTypes.Type(
        name = "com.evtetec.dashboard.template.inline_2_button_dialog",
        value = Inline2ButtonCardItem::class
    ),
    JsonSubTypes.Type(name = "com.evtetec.dashboard.template.map", value = MapCardItem::class),
    JsonSubTypes.Type(
        name = "com.evtetec.dashboard.template.showcase_large",
        value = ShowcaseBaseCardItem::class
    ),
    JsonSubTypes.Type(
        name = "com.evtetec.dashboard.template.countdown",
        value = ShowcaseBaseCountdownCardItem::class
    ),
    JsonSubTypes.Type(
        name = "com.evtetec.dashboard.template.showcase_small",
        value = ShowcaseSmallCardItem::class
    ),
    JsonSubTypes.Type(
        name = "com.evtetec.dashboard.template.dlr_park_reservation_showcase_small",
        value = DLRParkReservationShowcaseSmallCardItem::class
    ),
    JsonSubTypes.Type(
        name = "com.evtetec.dashboard.template.showcase_large_n",
        value = ShowcaseLargeNCardItem::class
    ),
    JsonSubTypes.Type(
        name = "com.evtetec.dashboard.template.todaysinfo",
        value = TodaysInfoCardItem::class
    ),
    JsonSubTypes.Type(
        name = "com.evtetec.dashboard.template.big_two_button",
        value = BigTwoButtonCardItem::class
    ),
    JsonSubTypes.Type(
        name = "com.evtetec.dashboard.template.photopass",
        value = PhotoPassCardItem::class
    ),
    JsonSubTypes.Type(
        name = "com.evtetec.dashboard.template.titleAndIcon",
        value = TitleAndIconCardItem::class
    ),
    JsonSubTypes.Type(
        name = "com.evtetec.dashboard.template.ordering",
        value = OrderingItem::class
    ),
    JsonSubTypes.Type(
        name = "com.evtetec.hub.template.multilineText",
        value = MultilineTextCardItem::class
    ),
    JsonSubTypes.Type(
        name = "com.evtetec.hub.template.description",
        value = HubMainCopyCardItem::class
    ),
    JsonSubTypes.Type(
        name = "com.evtetec.dashboard.template.multi_card",
        value = MultiCardItem::class
    ),
    JsonSubTypes.Type(
        name = "com.evtetec.template.multivideo",
        value = HubMultiCardItem::class
    ),
    JsonSubTypes.Type(
        name = "com.evtetec.template.carouselctas",
        value = CarouselCTAsCardItem::class
    ),
    JsonSubTypes.Type(
        name = "com.evtetec.dashboard.template.onboarding",
        value = OnboardingCardItem::class
    ),
    JsonSubTypes.Type(
        name = "com.evtetec.dashboard.template.double_card",
        value = DoubleCardCardItem::class
    ),
    JsonSubTypes.Type(
        name = "com.evtetec.dashboard.template.showcase_banner",
        value = ShowcaseBannerCardItem::class
    ),
    JsonSubTypes.Type(
        name = "com.evtetec.dashboard.template.home_screen_banner",
        value = HomeScreenBannerCardItem::class
    ),
    JsonSubTypes.Type(
        name = "com.evtetec.dashboard.template.multi_line_information_variant1",
        value = RecommenderUpcomingVirtualQueueCardItem::class
    ),
    JsonSubTypes.Type(
        name = "com.evtetec.dashboard.template.multi_line_information",
        value = RecommenderOngoingVirtualQueueCardItem::class
    ),
    JsonSubTypes.Type(
        name = "com.evtetec.dashboard.template.vertical_card_container",
        value = VerticalModuleDashboardCardItem::class
    ),
    JsonSubTypes.Type(
        name = "com.evtetec.dashboard.template.showcase_large_variant1",
        value = MultiSinglePassBannerCardItem::class
    ),
    JsonSubTypes.Type(
        name = "com.evtetec.dashboard.template.simpleContainer",
        value = PassesContainerModuleItem::class
    )
)
/**
 * The subtype is chosen by matching the "templateType" string against the names listed above. Some
 * Template ids, such as HUB_COPY's "com.evtetec.template.copy", appear in no subtype entry, so
 * they cannot select a class here.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "templateType")
sealed class CardItem {

    // Because of @get:JsonValue, each constant is written to JSON as its id rather than its
    // constant name, and Jackson also uses that id when it reads the enum back. For example,
    // SHOWCASE is written as "com.evtetec.dashboard.template.showcase_large".
    enum class Template(@get:JsonValue val id: String) {
        IMAGE("com.evtetec.dashboard.template.image"),
        INLINE_2_BUTTON("com.evtetec.dashboard.template.inline_2_button_dialog"),
        HUB_MAP("com.evtetec.template.map"),
        MAP("com.evtetec.dashboard.template.map"),
        COUNTDOWN("com.evtetec.dashboard.template.countdown"),
        SHOWCASE("com.evtetec.dashboard.template.showcase_large"),
        UPCOMING_VIRTUAL_QUEUE("com.evtetec.dashboard.template.multi_line_information_variant1"),
        ONGOING_VIRTUAL_QUEUE("com.evtetec.dashboard.template.multi_line_information"),
        SHOWCASE_SMALL("com.evtetec.dashboard.template.showcase_small"),
        DLR_PARK_RESERVATION_SHOWCASE_SMALL("com.evtetec.dashboard.template.dlr_park_reservation_showcase_small"),
        SHOWCASE_N("com.evtetec.dashboard.template.showcase_large_n"),
        TODAYS_INFO("com.evtetec.dashboard.template.todaysinfo"),
        BIG_TWO_BUTTON("com.evtetec.dashboard.template.big_two_button"),
        PHOTOPASS("com.evtetec.dashboard.template.photopass"),
        TITLE_AND_ICON("com.evtetec.dashboard.template.titleAndIcon"),
        ORDERING("com.evtetec.dashboard.template.ordering"),
        MULTILINE_TEXT("com.evtetec.hub.template.multilineText"),
        MULTI_CARD("com.evtetec.dashboard.template.multi_card"),
        ONBOARDING("com.evtetec.dashboard.template.onboarding"),
        HUB_COPY("com.evtetec.template.copy"),
        DOUBLE_CARD("com.evtetec.dashboard.template.double_card"),
        SHOWCASE_BANNER("com.evtetec.dashboard.template.showcase_banner"),
        HOME_SCREEN_BANNER("com.evtetec.dashboard.template.home_screen_banner"),
        HUB_IMAGE("com.evtetec.template.media"),
        HUB_DISCLAIMER("com.evtetec.hub.template.disclaimer"),
        HUB_MENU("com.evtetec.template.blade"),
        HUB_FEATURED("com.evtetec.template.featured"),
        HUB_TITLE_AND_IMAGE("com.evtetec.hub.template.titleAndImage"),
        HUB_FACILITY("com.evtetec.template.entitySmall"),
        HUB_FACILITY_LARGE("com.evtetec.template.entityLarge"),
        HUB_SECTION_HEADER("com.evtetec.template.header"),
        HUB_MULTI_VIDEOS("com.evtetec.template.multivideo"),
        VERTICAL_MODULE("com.evtetec.dashboard.template.vertical_card_container"),
        VERTICAL_PASSES_CONTAINER_MODULE("com.evtetec.dashboard.template.simpleContainer"),
        HUB_PREFERENCE("com.evtetec.template.preference"),
        HUB_SHOWCASE("com.evtetec.template.contextual"),
        HUB_CAROUSEL_ITEMS("com.evtetec.template.carousel"),
        HUB_NAVIGATION_ITEMS("com.evtetec.template.navigation"),
        SHOWCASE_LARGE_VARIANT1("com.evtetec.dashboard.template.showcase_large_variant1"),
        CAROUSEL_CTAS("com.evtetec.template.carouselctas");
    }

    // The @JsonProperty annotations map the lowercase strings "dashboard" and "hub" to these
    // constants in both directions.
    enum class Feature {
        @JsonProperty("dashboard")
        DASHBOARD,
        @JsonProperty("hub")
        HUB
    }

    // This is an explicit override list for analytics. While it is null, the getter builds its
    // result from analyticsListValue instead.
    private var analyticsSListValues: List<String>? = null
    // The top and bottom grout flags are plain nullable state with no logic beyond their
    // accessors, and null means the flag was never set.
    private var topGrout: Boolean? = null
    private var bottomGrout: Boolean? = null

    // Each subclass supplies its own template constant here, separately from the JSON subtype name
    // that selected it.
    abstract val templateType: CardItem.Template

    abstract val feature: CardItem.Feature

    // The module decides which view wrapper CardViewItem picks, and CardsWriter can delete cards
    // by this value.
    abstract val moduleId: CardItem.Module

    // This may be null for cards that have no source group.
    abstract val sourceGroupId: String?

    abstract val dynamicModuleId: String

    // The module name is nullable, and the card's type reaches this code only through the
    // subclasses.
    abstract val moduleName: Text?

    abstract val analyticsListValue: String?

    open fun getAnalyticsSListValues(): List<String>? {
        // An explicitly set list wins, even an empty one, because only null triggers the fallback.
        // If nothing is set and analyticsListValue is "X", the result is ["X"]. If both are null,
        // the result is null.
        return if (analyticsSListValues == null) analyticsListValue?.let { listOf(it) } else analyticsSListValues
    }

    fun getTopGrout(): Boolean? {
        return topGrout
    }

    fun setTopGrout(topGrout: Boolean?) {
        this.topGrout = topGrout
    }

    fun getBottomGrout(): Boolean? {
        return bottomGrout
    }

    fun setBottomGrout(bottomGrout: Boolean?) {
        this.bottomGrout = bottomGrout
    }

    // Passing null here restores the fallback to analyticsListValue.
    open fun setAnalyticsSListValues(analyticsSListValues: List<String>?) {
        this.analyticsSListValues = analyticsSListValues
    }

    // Each subclass supplies the update time as a Long.
    abstract val updatedAt: Long

    // The id is the JSON value, and analyticsName is a separate label that need not match it or
    // the constant name. For example, VERTICAL_MODULE has the id "…module.genie" but the analytics
    // name "RecommenderNextPlan".
    enum class Module(@get:JsonValue val id: String, val analyticsName: String) {
        DISNEY_HEADER("com.evtetec.dashboard.module.disney_header", "Header"),
        DLR_PARK_RESERVATION("com.evtetec.dashboard.module.parkreservation", "dlr park reservation"),
        MAP("com.evtetec.dashboard.module.map", "Map"),
        COUNTDOWN("com.evtetec.dashboard.module.countdown", "Countdown"),
        HEALTH_CHECK("com.evtetec.dashboard.module.healthcheck", "HealthCheck"),
        LOGIN("com.evtetec.dashboard.module.login", "SignIn"),
        NEXT_PLAN("com.evtetec.dashboard.module.next_plan", "NextPlan"),
        WALK_UP("com.evtetec.dashboard.module.cancelwalkup", "WalkUp"),
        MOBILE_ORDER("com.evtetec.dashboard.module.mobile_order", "MobileOrder"),
        RESORT_RESERVATION("com.evtetec.dashboard.module.resort_reservation", "ResortReservation"),
        PHOTOPASS("com.evtetec.dashboard.module.photopass", "PhotoPass"),
        OFFER_LOB_1("com.evtetec.dashboard.module.offer_lob_1", "LOB1"),
        OFFER_LOB_2("com.evtetec.dashboard.module.offer_lob_2", "LOB2"),
        FEATURED_HAPPENINGS("com.evtetec.dashboard.module.featured_happenings", "FeatureHappenings"),
        TODAYS_INFO("com.evtetec.dashboard.module.todayInfo", "TodayInfo"),
        PARK_ENTRY("com.evtetec.dashboard.module.park_entry", "TicketsAndApCalendar"),
        ORDERING("com.evtetec.dashboard.module.ordering", "Ordering"),
        MULTI_VIDEO("com.evtetec.dashboard.module.multi_video", "MultiVideo"),
        VIRTUAL_QUEUE_ENTRY("com.evtetec.dashboard.module.virtualqueue", "VQ"),
        RECOMMENDER_VIRTUAL_QUEUE_MODULE("com.evtetec.dashboard.module.recommender", "RecommenderDashboard"),
        HUB_IMAGE("com.evtetec.module.media", "HubImage"),
        HUB_COPY("com.evtetec.module.copy", "HubCopy"),
        HUB_MAP("com.evtetec.module.map", "HubMap"),
        HUB_MENU("com.evtetec.module.blade", "HubMenu"),
        HUB_DISCLAIMER("com.evtetec.hub.module.disclaimer", "HubDisclaimer"),
        ONBOARDING("com.evtetec.dashboard.module.onboarding", "OnBoarding"),
        HUB_TITLE_AND_IMAGE("com.evtetec.hub.module.titleAndImage", "HubTitleAndImage"),
        HUB_FEATURED("com.evtetec.module.featured", "HubFeatured"),
        VERTICAL_MODULE("com.evtetec.dashboard.module.genie", "RecommenderNextPlan"),
        PASSES_CONTAINER_MODULE("com.evtetec.dashboard.module.passesContainer", "LightningLaneEntrySection"),
        HUB_FACILITY("com.evtetec.module.entitySmall", "HubFacility"),
        HUB_SECTION_HEADER("com.evtetec.module.header", "HubSectionHeader"),
        HUB_MULTI_VIDEOS("com.evtetec.module.multivideo", "HubMultiVideos"),
        HUB_SHOWCASE("com.evtetec.module.contextual", "HubShowcase"),
        HUB_CAROUSEL_ITEMS("com.evtetec.module.carousel", "HubCarousel"),
        HUB_NAVIGATION_ITEMS("com.evtetec.module.navigation", "HubNavigation"),
        DYNAMIC_ID("com.evtetec.hub.module.dynamicId", "DynamicId"),
        MAGIC_BAND("com.evtetec.dashboard.module.magicband", "MagicBand"),
        RECOMMENDER_OFFER("com.evtetec.dashboard.module.genieoffer", "RecommenderOffer"),
        MULTI_SINGLE_PASS_BANNER("com.evtetec.dashboard.module.multiSinglePassBanner", "MultiSinglePassBanner"),
        PREMIER_PASS_BANNER("com.evtetec.dashboard.module.premierPassBanner", "PremierPassBanner"),
        CAROUSEL_CTAS("com.evtetec.dashboard.module.carouselctas", "CarouselCTA"),
        HUB("com.evtetec.dashboard.module.hub", "OppHubEntry");
    }

    // The companion map is shared by all card types and keeps insertion order. Its setter is
    // private, so the reference cannot be replaced from outside, but the map's contents can still
    // be changed by any caller.
    companion object {
        var values: MutableMap<String, Class<out CardItem>> = LinkedHashMap()
            private set
    }

    // This block runs in the base class during every construction, but javaClass is the runtime
    // subclass, so an ImageCardItem is stored under "ImageCardItem". A class is only added once
    // one of its instances has been created. Creating the same type again overwrites the entry but
    // keeps its first insertion position.
    init {
        // Registers each created card type under its simple class name
        values[javaClass.simpleName] = javaClass
    }
}
