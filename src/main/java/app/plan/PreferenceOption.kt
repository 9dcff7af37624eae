/*
 * Describes one preference option by category, display name and id, with the selected flag
 * starting out false.
 */
package app.plan

class PreferenceOption {
    val categoryName: String? = null
    val displayName: String? = null
    val optionId: String? = null
    val selected: Boolean = false
}
