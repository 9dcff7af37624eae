package filter

/**
 * The screen that hosts a filter panel and hears what the user does in it: an item picked or
 * dropped, the panel dismissed, every filter cleared.
 */
interface FilterHost {
    fun onFilterSelected(filter: Any)

    fun onFilterDeselected(filter: Any)

    fun onFilterDismissed()

    fun onFiltersCleared()
}
