/*
 * A serializable row of optional icon, title and subtitle text.
 */
package finder.map

import java.io.Serializable

data class MapPinInfoModelDescriptionItem @JvmOverloads constructor(
    val icon: CharSequence? = null,
    val title: CharSequence? = null,
    val subTitle: CharSequence? = null) : Serializable
