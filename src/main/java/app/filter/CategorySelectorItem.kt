/*
 * One selector row: icon text, name and a selection flag that is changed in place.
 */
package app.filter

data class CategorySelectorItem(
    val categoryIcon: String,
    val categoryName: String,
    var isSelected: Boolean
)
