/*
 * Holds one window inset type's current insets and visibility in observable state, refreshed from
 * WindowInsetsCompat by updateFromInsets and read through the WindowInsetsSource getters. Identity
 * is the type alone: equals and hashCode ignore the name and the inset values.
 */
package layout.measure

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import runtime.mutableStateOf
import uiunit.Density
import uiunit.LayoutDirection

class WindowInsetsValue(type: Int, name: String) : WindowInsetsSource {
    private val insets = mutableStateOf(Insets.NONE)
    private val visible = mutableStateOf(true)
    private val name: String
    private val type: Int

    var insets2: Insets
        get() = insets.value
        set(value) {
            insets.value = value
        }

    private fun setVisible(value: Boolean) {
        visible.value = value
    }

    init {
        this.type = type
        this.name = name
    }

    /**
     * Two instances with the same type are equal even if their names or insets differ, which
     * matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is WindowInsetsValue -> false
            type != other.type -> false
            else -> true
        }
    }

    /**
     * Example: type 0b0010 with mask 0b0110 updates, with mask 0b0100 returns early, and mask 0
     * always updates.
     */
    fun updateFromInsets(windowInsetsCompat: WindowInsetsCompat, typeMask: Int) {
        // A zero mask updates unconditionally; otherwise only when it covers this type
        when {
            typeMask == 0 -> Unit
            (typeMask and type) != 0 -> Unit
            else -> return
        }

        insets2 = windowInsetsCompat.getInsets(type)
        setVisible(windowInsetsCompat.isVisible(type))
    }


    /**
     * Density and layout direction are ignored, so left is the raw inset even in right-to-left
     * layouts.
     */
    override fun getLeft(density: Density, layoutDirection: LayoutDirection) : Int {
        return insets2.left
    }

    override fun getTop(density: Density) : Int {
        return insets2.top
    }

    override fun getRight(density: Density, layoutDirection: LayoutDirection) : Int {
        return insets2.right
    }

    override fun getBottom(density: Density) : Int {
        return insets2.bottom
    }

    override fun hashCode(): Int = type


    override fun toString(): String =
        "$name(${insets2.left}, ${insets2.top}, ${insets2.right}, ${insets2.bottom})"
}
