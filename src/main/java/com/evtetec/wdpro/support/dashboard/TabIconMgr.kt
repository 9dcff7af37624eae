package com.evtetec.wdpro.support.dashboard

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.tabs.TabLayout

import ui.icon.IconDrawable

import app.di2.ColorIds
import app.di2.FontIds

/**
 * Manages the tab icons for selected and unselected
 * if there is specific images for the selected and unselected shows them
 * if no specific images/icons for selected and unselected shows icons
 */

internal class TabIconMgr {
    private val selectedColor : Int = ColorIds.disney_blue
    private val unselectedColor : Int = ColorIds.text_light_gray

    fun getSelectedIcon(context: Context, item: TodaysInfoItem): Drawable? {
        // -1 marks "no dedicated drawable", which goes straight to the font icon.
        if (item.selectedIcon != -1) {
            // Any failure loading the resource is swallowed, so a bad id falls back to the font
            // icon instead of throwing.
            try {
                return ResourcesCompat.getDrawable(context.resources, item.selectedIcon, null)
            } catch (e: Exception) {
                // falls back to the font icon below
            }
        }
        // The font icon is drawn at size 30f, tinted with the selected color.
        return IconDrawable(context, FontIds.peptasia, item.icon, 30f, selectedColor)
    }

    fun getUnselectedIcon(context: Context, item: TodaysInfoItem): Drawable? {
        if (item.unselectedIcon != -1) {
            try {
                return ResourcesCompat.getDrawable(context.resources, item.unselectedIcon, null)
            } catch (e: Exception) {
                // falls back to the font icon below
            }
        }
        return IconDrawable(context, FontIds.peptasia, item.icon, 30f, unselectedColor)
    }

    fun setSelectedTabColor(context: Context, tabs: TabLayout, item: TodaysInfoItem) {
        // With -1 the indicator keeps its current color.
        if (item.color != -1) {
            tabs.setSelectedTabIndicatorColor(ContextCompat.getColor(context, item.color))
        }
    }

}
