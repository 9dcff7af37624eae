/*
 * Filter button data; the accessibility title defaults to the title, and count defaults to 0.
 */
package app.filter

data class FilterButtonState(
    val buttonTitle: String,
    val accessibilityTitle: String = buttonTitle,
    val count: Int = 0,
    val type: Int = 1,
    val onClick: () -> Unit
)
