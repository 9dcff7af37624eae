/*
 * Sets a HyperionTabLayout's text, background and strip colors from optional color strings. Each
 * string goes through resolveColorString together with its own default color resource. The first
 * value of each ColorPair is the active color and the second is the inactive one.
 */
package app.about

import android.content.Context
import app.media.ViewUtils.resolveColorString
import app.di4.ColorResources
import com.evtetec.wdpro.support.widget.tabs.HyperionTabLayout

fun HyperionTabLayout.applyTabColors(
    context: Context,
    textColorActive: String?,
    textColorInactive: String?,
    backgroundColorActive: String?,
    backgroundColorInactive: String?,
    tabBarColorActive: String?,
    tabBarColorInactive: String?
) {
    tabTextColor = (
        HyperionTabLayout.ColorPair(
            resolveColorString(context, textColorActive, ColorResources.hyperion_slate_900),
            resolveColorString(context, textColorInactive, ColorResources.hyperion_blue_700)
        )
    )

    // Both background defaults are white, so tabs differ only by text and strip colors unless
    // backgrounds are supplied.
    tabBackgroundColor = (
        HyperionTabLayout.ColorPair(
            resolveColorString(context, backgroundColorActive, ColorResources.white),
            resolveColorString(context, backgroundColorInactive, ColorResources.white)
        )
    )

    tabStripColor = (
        HyperionTabLayout.ColorPair(
            resolveColorString(context, tabBarColorActive, ColorResources.hyperion_color_blue_700),
            resolveColorString(context, tabBarColorInactive, ColorResources.hyperion_color_cool_grey_100)
        )
    )
}
