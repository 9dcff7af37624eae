/*
 * Names the feature flags as enum constants carrying only a name and ordinal, with no values or
 * defaults attached.
 */
package app.config2

/**
 * Reordering changes ordinals and renaming changes name strings, so code that stores or matches
 * flags by either must change with it.
 */
enum class FeatureFlags {
    DashboardAllowStatusUpdates,
    DashboardAllowTimedUpdates,
    DashboardEnableDisplayingUpsellForStandby,
    DashboardEnableDisplayingUpsellForVirtualQueue,
    DisableOnboarding,
    EnableDisplayingUpsell,
    EnableGetExpeditedAccess,
    EnableJoinVirtualQueues,
    GetFlexEAPassCompletionDeepLinkOnUpsell,
    GetGeniePlusEnableTicketModFlow,
    GetGeniePlusShouldShowPricing,
    IsDownForMaintenance,
    ItineraryEnableDisplayingUpsellForStandby,
    ItineraryEnableDisplayingUpsellForVirtualQueue,
    TipEnableDayOfExisting,
    TipEnableDayOfRecommendation,
    TipEnablePreArrivalExisting,
    TipEnablePreArrivalRecommendation,
    UseQuickFlow,
    WelcomeCharacterEnableSpecial
}
