/*
 * Lists the preference categories, each tied to a string id, a background image type and an icon.
 * Several entries share the same image and icon, so only the id tells them apart, and all sixteen
 * ids are distinct. isCategory compares any value's string form with an entry's id. toString
 * returns that id, so an entry also matches itself.
 */
package app.plan

import android.text.Spanned
import app.config2.BackgroundImageType
import app.config2.IconResources
import app.config2.RecommenderThemer

/**
 * titleId holds a BackgroundImageType; several categories, such as the disability ones, reuse
 * MustDoHeight for both it and iconId.
 */
enum class PreferenceCategory(val id: String, val titleId: BackgroundImageType, val iconId: IconResources) {

    /**
     * Height Preferences
     */
    Height("height", BackgroundImageType.MustDoHeight, IconResources.MustDoHeight),
    /**
     * Any Height
     */
    AnyHeight("any-height", BackgroundImageType.MustDoHeight, IconResources.MustDoHeight),
    /**
     * Mobile Virtual Queue
     */

    VirtualQueue("mobile-virtual-queue-enabled", BackgroundImageType.MustDoVirtualQueue, IconResources.MustDoVirtualQueue),
    /**
     * Mobile Virtual Queue
     */
    VirtualQueueDLR(
        "mobile-virtual-queue-enabled-dlr",
        BackgroundImageType.MustDoVirtualQueue,
        IconResources.MustDoVirtualQueue
    ),
    /**
     * Expedited Access
     */
    ExpeditedAccess(
        "mobile-expedited-access-enabled",
        BackgroundImageType.MustDoExpeditedAccess,
        IconResources.MustDoExpeditedAccess
    ),
    /**
     * Expedited Access
     */
    ExpeditedAccessDLR(
        "mobile-expedited-access-enabled-dlr",
        BackgroundImageType.MustDoExpeditedAccess,
        IconResources.MustDoExpeditedAccess
    ),
    /**
     * Flexible Expedited Access
     */
    FlexExpeditedAccessWDW(
        "flex-rec",
        BackgroundImageType.MustDoEaFlexable,
        IconResources.MustDoExpeditedAccessFlex
    ),
    /**
     * Flexible Expedited Access
     */
    FlexExpeditedAccessDLR(
        "flex-rec-dlr",
        BackgroundImageType.MustDoEaFlexable,
        IconResources.MustDoExpeditedAccessFlex
    ),
    /**
     * Mobile Order
     */
    MobileOrder("mobile-orders", BackgroundImageType.MustDoMobileOrder, IconResources.MustDoMobileOrder),
    /**
     * Quick Service Restaurant
     */
    QuickServiceRestaurant(
        "quickService",
        BackgroundImageType.MustDoQuickServiceRestaurant,
        IconResources.MustDoQuickServiceRestaurant
    ),

    /**
     * Mobility Disabilities
     */
    MobilityDisabilities(
        "mobilityDisabilities",
        BackgroundImageType.MustDoHeight,
        IconResources.MustDoHeight
    ),

    /**
     * Hearing and Visual Disabilities
     */
    HearingAndVisualDisabilities(
        "hearingandVisualDisability",
        BackgroundImageType.MustDoHeight,
        IconResources.MustDoHeight
    ),

    /**
     * Physical Considerations
     */
    PhysicalConsiderations(
        "physicalConsiderations",
        BackgroundImageType.MustDoHeight,
        IconResources.MustDoHeight
    ),

    /**
     * Service Animals
     */
    ServiceAnimals(
        "serviceAnimals",
        BackgroundImageType.MustDoHeight,
        IconResources.MustDoHeight
    ),

    /**
     * Interests
     */
    Interests("interests", BackgroundImageType.MustDoHeight, IconResources.MustDoHeight),

    /**
     * Dining Interests
     */
    DiningInterests(
        "diningInterests",
        BackgroundImageType.MustDoCasualDining,
        IconResources.MustDoCasualDining
    );

    /**
     * Matching is exact, not by prefix: Height.isCategory("any-height") is false, null is always
     * false, and Height.isCategory(Height) is true because its toString is "height".
     */
    fun isCategory(id: Any?): Boolean {
        return id?.toString() == this@PreferenceCategory.id
    }

    fun displayTitle(recommenderThemer: RecommenderThemer): String {
        throw NullPointerException()
    }

    fun displayIcon(recommenderThemer: RecommenderThemer): Spanned {
        throw NullPointerException()
    }

    /**
     * Returning the id lets an entry stand in for its id in string templates and in isCategory.
     */
    override fun toString(): String {
        return id
    }
}
