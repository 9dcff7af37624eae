/*
 * Bundles the four checklist documents into one immutable holder.
 */
package app.checklist

class ChecklistData(
    val ui: UiDto,
    val items: ItemsDto,
    val completedList: CompletedItemsDto,
    val exploreList: ExploreListDto
)
