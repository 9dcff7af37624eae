/*
 * Holds a checklist's optional UI data plus its explore and completed groups.
 */
package checklist3

import app.checklist.UiDto

data class ChecklistModel(
    val ui: UiDto?,
    val exploreItems: List<Group>,
    val completedItems: List<Group>
)
