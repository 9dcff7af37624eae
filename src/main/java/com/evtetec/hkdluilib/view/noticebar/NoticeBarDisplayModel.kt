package com.evtetec.hkdluilib.view.noticebar

import android.graphics.drawable.Drawable
import app.di2.ColorIds
import app.di2.DimenIds
import app.di2.FontIds
import java.util.UUID

/**
 * Data object for a notice bar
 */
data class NoticeBarDisplayModel (
        /**
         * Unique object identifier
         */
        val id: String = UUID.randomUUID().toString(),

        val containerContentDescriptionValue:String? = null,
        val titleContentDescriptionValue:String? = null,
        val showMoreContentDescriptionValue:String? = null,
        val showLessContentDescriptionValue:String? = null,
        val descriptionContentDescriptionValue:String? = null,

        /**
         * Icon for the leading icon ImageView
         */
        val icon: Drawable? = null,
        /**
         * Background color for the leading icon ImageView
         */
        val iconBackgroundColorRes: Int? = null,
        /**
         * Text for the TextView of the title
         */
        val title: CharSequence,
        /**
         * Text for the TextView of the description
         */
        val description: CharSequence? = null,
        /**
         * Text for the show more TextView
         */
        val showMoreText: CharSequence? = null,
        /**
         * Text for the show less TextView
         */
        val showLessText: CharSequence? = null,
        /**
         * The background color of the notice bar container
         */
        val backgroundColorRes: Int? = null,
        /**
         * Font size for the title TextView
         */
        val titleFontSizeRes: Int = DimenIds.font_size_16,
        /**
         * Font color for the title TextView
         */
        val titleFontColorRes: Int = ColorIds.hyperion_slate_900,
        /**
         * Font type for the title TextView
         */
        val titleFontTypeRes: Int = FontIds.twdc_font_heavy,
        /**
         * Font size for the description TextView
         */
        val descriptionFontSizeRes: Int = DimenIds.font_size_16,
        /**
         * Font color for the description TextView
         */
        val descriptionFontColorRes: Int = ColorIds.hyperion_slate_900,
        /**
         * Font type for the description TextView
         */
        val descriptionFontTypeRes: Int = FontIds.twdc_font_medium,
        /**
         * Font color for the show more or show less TextView's
         */
        val showTextFontColorRes: Int = ColorIds.hyperion_blue_700,
        /**
         * Font size for the show more or show less TextView's
         */
        val showTextFontSizeRes: Int = DimenIds.font_size_16,
        /**
         * Font type for the show more or show less TextView's
         */
        val showTextFontTypeRes: Int = FontIds.twdc_font_heavy
)
