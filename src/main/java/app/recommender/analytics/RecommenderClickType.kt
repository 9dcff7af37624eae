/*
 * Lists four click kinds. Each carries a label string, such as "PrimaryCTA", that getType returns.
 */
package app.recommender.analytics

enum class RecommenderClickType(private val type: String) {
    CONTENT("Content"),

    /**
     * Primary CTA button
     */
    PRIMARY_CTA("PrimaryCTA"),

    /**
     * Secondary CTA button
     */
    SECONDARY_CTA("SecondaryCTA"),

    ADDITIONAL_CTA("AdditionalCTA"),;


    fun getType():String {
        return type
    }
}
