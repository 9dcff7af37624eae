/*
 * A checkbox built from an inflated layout whose two text views show the icon glyph and a
 * backplate glyph. It picks one of four IconStyle values from the enable and checked flags.
 * Assigning any style, checked or enable reruns updateIcons, which copies the chosen style's
 * glyphs, colors and accessibility label onto the views. A null style leaves those views as they
 * were, except the backplate, which becomes invisible. Clicks on the container toggle checked only
 * while enabled. setDefaults fills all four styles from resources.
 */
package com.evtetec.wdpro.support.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.di2.R
import ui.binding.CheckboxItemBinding

class HyperionCheckbox @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    var selectedIconStyle: IconStyle? = null
        set(value) {
            field = value
            updateIcons()
        }
    var unselectedIconStyle: IconStyle? = null
        set(value) {
            field = value
            updateIcons()
        }
    var disableSelectedIconStyle: IconStyle? = null
        set(value) {
            field = value
            updateIcons()
        }
    var disableUnselectedIconStyle: IconStyle? = null
        set(value) {
            field = value
            updateIcons()
        }
    val checkboxTitle: TextView
        get() = binding.checkboxTitle

    /**
     * Property initializers and init blocks run in declaration order, so binding must stay above
     * the init block that calls updateIcons.
     */
    private val binding = CheckboxItemBinding.inflate(LayoutInflater.from(context), this, true)
    var checked = false
        set(value) {
            field = value
            // The listener fires on every assignment, including one that repeats the current
            // value, and it fires before the icons are redrawn.
            checkedCheckboxListener?.onCheckedChanged(value)
            updateIcons()
        }
    var checkedCheckboxListener: CheckedChangeListener? = null

    var title: String = ""
        set(value) {
            field = value
            binding.checkboxTitle.text = value
        }
    var enable = true
        set(value) {
            field = value
            updateIcons()
            updateClickListener(value)
        }

    /**
     * At construction all styles are still null, so this only hides the backplate. Assigning
     * enable goes through its setter to attach the click listener, which the property initializer
     * alone would not do.
     */
    init {
        updateIcons()
        enable = true
    }

    private fun updateClickListener(enable: Boolean ) {
        // setOnClickListener makes the view clickable again, so only the disabled branch leaves
        // the container unclickable.
        binding.checkboxContainer.isClickable = false
        if (enable) {
            binding.checkboxContainer.setOnClickListener { view -> onCheckboxClicked(this, view) }
        } else {
            binding.checkboxContainer.setOnClickListener(null)
            binding.checkboxContainer.isClickable = false
        }
    }

    /**
     * Appends to the style's accessibility text; for example, a disabled checkbox yields "disabled
     * button" and an enabled one yields "button".
     */
    private fun getAccessibilityDescription(): String {
        val desc = buildString {
            if (enable.not()) {
                append("disabled ")
            }
            append("button")
        }
        return desc
    }

    /**
     * Selects by enable first and then by checked; for example, enable false with checked true
     * picks disableSelectedIconStyle.
     */
    private fun getIconData(): IconStyle? {
        return if (enable) {
            if (checked) {
                selectedIconStyle
            } else {
                unselectedIconStyle
            }
        } else {
            if (checked) {
                disableSelectedIconStyle
            } else {
                disableUnselectedIconStyle
            }
        }
    }

    private fun onCheckboxClicked(checkbox: HyperionCheckbox, view: View) {
        checkbox.checked = !checkbox.checked
    }

    private fun updateIcons() {
        val iconData = getIconData()

        // INVISIBLE hides the backplate but keeps its layout space, so the icon does not shift
        // when a style has no backplate.
        iconData?.backgroundId?.let {
            binding.checkboxBackgroundIcon.visibility = View.VISIBLE
            binding.checkboxBackgroundIcon.text = it
            iconData.backgroundColor?.let {
                binding.checkboxBackgroundIcon.setTextColor(it)
            }
        } ?: run {
            binding. checkboxBackgroundIcon.visibility = View.INVISIBLE
        }

        iconData?.textColor?.let {
            binding.checkboxIcon.setTextColor(it)
        }
        iconData?.accessibility?.let {
            binding.checkboxContainer.contentDescription = "$it ${getAccessibilityDescription()}"
        }
        iconData?.iconId?.let {
            binding.checkboxIcon.text = it
        }
    }

    /**
     * Sets the default icon styles for every checkbox state
     */
    fun setDefaults() {
        // Selected
        selectedIconStyle = IconStyle(
            context.getString(R.string.icon_selected_solid_checkbox),
            context.getColor(R.color.hyperion_green_700),
            context.getString(R.string.icon_checkbox_backplate),
            context.getColor(R.color.white),
            ""
        )

        // Unselected
        unselectedIconStyle = IconStyle(
            context.getString(R.string.icon_empty_checkbox),
            context.getColor(R.color.hyperion_cool_gray_600),
            context.getString(R.string.icon_checkbox_backplate),
            context.getColor(R.color.hyperion_cool_gray_100),
            ""
        )

        // Disabled Selected
        disableSelectedIconStyle = IconStyle(
            context.getString(R.string.icon_selected_disabled),
            context.getColor(R.color.hyperion_cool_gray_400),
            context.getString(R.string.icon_checkbox_backplate),
            context.getColor(R.color.hyperion_cool_gray_100),
            ""
        )

        // Disabled Unselected
        disableUnselectedIconStyle = IconStyle(
            context.getString(R.string.icon_empty_checkbox),
            context.getColor(R.color.hyperion_cool_gray_400),
            context.getString(R.string.icon_checkbox_backplate),
            context.getColor(R.color.hyperion_cool_gray_100),
            ""
        )
    }

}
