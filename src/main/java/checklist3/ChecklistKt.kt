package checklist3

/**
 * Total item count across all groups; an empty list gives 0.
 */
fun List<Group>.countItems() = fold(0) { acc, group -> acc + group.items.size }

inline fun List<Group>.countMatchingItems(predicate: (Item) -> Boolean) =
    fold(0) { acc, group -> acc + group.items.fold(0) { sum, item -> sum + (if (predicate(item)) 1 else 0) } }

// 1-based position of the item across all groups, or 0 when no item has this id
fun List<Group>.indexOfItem(id: String): Int? {
    var position = 0
    forEach { group ->
        group.items.forEach { item ->
            position++
            if (item.id == id) return position
        }
    }
    return 0
}

/**
 * indexOfFirst yields -1 when no group matches, and getOrNull(-1) then returns null.
 */
fun List<Group>.findGroupByItemId(id: String) = getOrNull(indexOfFirst { group -> group.items.any { it.id == id } })

fun List<Group>.findItemById(id: String) = findGroupByItemId(id)?.items?.firstOrNull { it.id == id }
