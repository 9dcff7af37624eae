/*
 * Picks the starting category when categories load: the default-dashboard one if present,
 * otherwise the first. An empty list selects nothing.
 */
package app.facility5

import finder.map.CategoryItem

class DefaultCategoryViewModel
protected constructor() : MapViewModel(null, null, null, null, null, null) {

    override fun onCategoriesLoaded(categories: List<CategoryItem>) {
        if (categories.isNotEmpty()) {
            var category = categories.firstOrNull { it.isDefaultDashboardCategory }
            if (category == null && categories.isNotEmpty()) {
                category = categories[0]
            }
            // Non-null here, since a non-empty list always supplies its first element as the
            // fallback.
            setCategory(category!!, false)
        }
    }
}
