/*
 * Data class with ten required non-null fields; the generated equals and hashCode compare its two
 * maps by content.
 */
package recommender.content

import model.TabIcon

data class RecommenderRAActivityContent(
  val ctaTitle: String,
  val deepLink: String,
  val description: String,
  val title: String,
  val headerText: String,
  val headerIcon: String,
  val image: Map<String, TabIcon>,
  val raBullets: Map<String, String>,
  val dashboardImageUrl: String,
  val recommendedActivityType: String
)
