/*
 * Holds a plan's product list and two benefit text lists.
 */
package app.recommender.plan

data class RecommenderPlanDataContent(
    var products: List<Any>,
    var premierBenefits: List<String>,
    var multiPassBenefits: List<String>
)
