/*
 * Names seven fixed kinds: five onboarding variants, preferences, and one standalone entry.
 */
package app.detailmap

enum class TeldeRiaType {
    Onboarding_DayOf_NotOnboarded,
    Onboarding_DayOf_Onboarded,
    Onboarding_PreArrival,
    Onboarding_ParkHopper,
    Onboarding_RopeDrop,
    Preferences,
    GeniePlusStandalone
}
