/*
 * Pairs a list item and its title and subtitle with the submenu state it came from.
 */
package app.plan

import app.recommender.popup.ItinerarySubmenuPopupDialog

class RecommendationItem(
    val themer: ActivityListItem,
    val title: String,
    val subtitle: String,
    val source: ItinerarySubmenuPopupDialog.SubmenuState
)
