/*
 * Names numeric configuration keys as plain enum constants, with no values, defaults or units
 * attached. Units such as minutes, seconds, milliseconds or frames appear only in the constant
 * names.
 */
package app.config2

enum class NumericConfig {
    /**
     * The BackgroundProgress keys come in start/end pairs for each star state, plus single keys
     * for activate, extinguish and move-forward steps.
     */
    BackgroundProgressActiveStarIdleStart,
    BackgroundProgressActiveStarIdleEnd,
    BackgroundProgressStarIdleStart,
    BackgroundProgressStarIdleEnd,
    BackgroundProgressActivateStarStart,
    BackgroundProgressExtinguishStar,
    BackgroundProgressMoveForward,
    CreatePartyPartySizeLimit,
    DinePlanCheckInEarlyBufferMinutes,
    DinePlanCheckInLateBufferMinutes,
    DashboardCacheTimeSeconds,
    DashboardMaxPlanCount,
    DashboardStatusUpdateMinutes,
    DashboardTimeDriftMinutes,
    GetExpeditedAccessNoEAsDelayMilliseconds,
    GetFlexExpeditedAccessNoEAsDelayMilliseconds,
    ExperiencesAccessibilitySkipDurationMilliseconds,
    InterestsSelectionLimit,
    ItineraryCacheTimeSeconds,
    ItineraryMustDosCollapsedListMaxItems,
    ItineraryMaxRecommendationsNumber,
    ItineraryDefaultRecommendationsSelectionLimit,
    ParkTimeMinimumHourThreshold,
    ParkTimeTimeIncrementMinutes,
    RedemptionEarlyGracePeriod,
    RedemptionLateGracePeriod,
    StandbyPlanCurrentWaitBufferMinutes,
    JoinVirtualQueueNoQueuesDelayMilliseconds,
    /**
     * Intro, idle, special and outro each have a start and an end frame key, paired by name.
     */
    WelcomeCharacterIntroStartFrame,
    WelcomeCharacterIntroEndFrame,
    WelcomeCharacterIdleStartFrame,
    WelcomeCharacterIdleEndFrame,
    WelcomeCharacterSpecialStartFrame,
    WelcomeCharacterSpecialEndFrame,
    WelcomeCharacterOutroStartFrame,
    WelcomeCharacterOutroEndFrame,
    WelcomeMaxDaysSinceWelcomeSeen,
    LoadVQMaxFailureCount,
    GetGeniePlusPackagePrice
}
