package com.evtetec.wdpro.ma.support.core.common

import android.content.Context
import com.evtetec.wdpro.ma.support.core.R
import ui.icon.IconDrawable
import app.di2.StringIds

/**
 * The default implementation of a [MANavigationIconFactory]. The supported configuration options
 * for this navigation icons factory implementation are exposed as an enum in [MANavigationIconFactory.MANavigationIconStyle]
 */
class DefaultMANavigationIconFactory : MANavigationIconFactory {

    /**
     * The when covers every MANavigationIconStyle, so a new style will not compile until it is
     * handled here.
     */
    override fun getNavigationIcon(
        context: Context,
        style: MANavigationIconFactory.MANavigationIconStyle
    ): MANavigationIcon = when (style) {
        MANavigationIconFactory.MANavigationIconStyle.CLOSE -> {
            // The 17 dp size is passed to both the drawable and the icon, so change the two
            // together.
            MANavigationIcon(
                IconDrawable(
                    context = context,
                    font = R.font.peptasia,
                    str = StringIds.icon_close,
                    sizeInDp = 17f
                ),
                iconSize = 17f,
                iconColorRes = R.color.disney_blue,
                contentDescription = "Close"
            )
        }
    }
}
