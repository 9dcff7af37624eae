/*
 * Styles a CheckBox with icon-font glyphs for each enabled/checked combination and installs them
 * as the button drawable through one StateListDrawable. Both disabled states layer a glyph over a
 * shared fill colour. All glyphs use the same font and size, and only the glyph string and colour
 * differ.
 */
package com.evtetec.wdpro.ma.support.core.extensions

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import com.evtetec.wdpro.ma.support.core.R
import ui.icon.IconDrawable

/**
 * sizeInDP sets the glyph size and, truncated to Int, the drawable bounds.
 */
fun CheckBox.applyDisneyStyle(sizeInDP: Float) {

  val selectedDrawable = IconDrawable(
    context = context,
    font = R.font.peptasia,
    str = R.string.icon_selected_solid_checkbox,
    sizeInDp = sizeInDP,
    color = R.color.ma_checkbox_selected_color
  )

  val unselectedDrawable = IconDrawable(
    context = context,
    font = R.font.peptasia,
    str = R.string.icon_empty_checkbox,
    sizeInDp = sizeInDP,
    color = R.color.ma_checkbox_unselected_color
  )

  val disabledSelectedDrawableFill = ColorDrawable().apply {
    color = ContextCompat.getColor(
      context,
      R.color.ma_checkbox_disabled_fill_color
    )
  }

  val disabledSelectedDrawableCheckmark = IconDrawable(
    context = context,
    font = R.font.peptasia,
    str = R.string.icon_selected_disabled,
    sizeInDp = sizeInDP,
    color = R.color.ma_checkbox_disabled_border_color
  )

  // Layer order matters: the fill is drawn first and the checkmark on top.
  val disabledSelectedDrawable = LayerDrawable(
    arrayOf(
      disabledSelectedDrawableFill,
      disabledSelectedDrawableCheckmark
    )
  )

  val disabledUnselectedDrawableCheckmark = IconDrawable(
    context = context,
    font = R.font.peptasia,
    str = R.string.icon_empty_checkbox,
    sizeInDp = sizeInDP,
    color = R.color.ma_checkbox_disabled_border_color
  )

  // Reuses the same fill instance as the disabled-selected layer, so both disabled states share
  // one ColorDrawable object.
  val disabledUnselectedDrawable = LayerDrawable(
    arrayOf(
      disabledSelectedDrawableFill,
      disabledUnselectedDrawableCheckmark
    )
  )

  // StateListDrawable uses the first entry whose states all match, and a negated attribute
  // requires that state to be off. Each entry names both enabled and checked, so the four cases
  // never overlap.
  val stateList = StateListDrawable().apply {
    addState(
      intArrayOf(
        android.R.attr.state_enabled,
        android.R.attr.state_checked
      ),
      selectedDrawable
    )
    addState(
      intArrayOf(
        android.R.attr.state_enabled,
        -android.R.attr.state_checked
      ),
      unselectedDrawable
    )
    addState(
      intArrayOf(
        -android.R.attr.state_enabled,
        android.R.attr.state_checked
      ),
      disabledSelectedDrawable
    )
    addState(
      intArrayOf(
        -android.R.attr.state_enabled,
        -android.R.attr.state_checked
      ),
      disabledUnselectedDrawable
    )
  }
  // The dp value is used as a raw pixel count without density scaling, so 24.7f gives a 24x24 px
  // rect.
  stateList.bounds = Rect(
    0, 0,
    sizeInDP.toInt(),
    sizeInDP.toInt()
  )
  buttonDrawable = stateList
}
