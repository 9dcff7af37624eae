/*
 * Serializable record of a category's identity, display fields and default flags.
 */
package finder.map

import java.io.Serializable

/**
 * Every field has a default, so it can be built with no arguments.
 */
data class CategoryItem(
    val id: String = "",
    val name: String = "",
    val icon: String = "",
    val clientPopulated: String = "",
    val isDefault: Boolean = false,
    val isDefaultDashboardCategory: Boolean = false
) : Serializable
