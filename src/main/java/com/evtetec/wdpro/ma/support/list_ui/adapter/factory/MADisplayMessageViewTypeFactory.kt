package com.evtetec.wdpro.ma.support.list_ui.adapter.factory

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.core.common.ViewMargins
import com.evtetec.wdpro.ma.support.list_ui.R
import com.evtetec.wdpro.ma.support.list_ui.adapter.delegates.MADisplayMessageDelegateAdapter
import javax.inject.Inject

/**
 * This class contains methods to create [MADisplayMessageDelegateAdapter.DisplayMessageViewType] to
 * display messages.
 */
class MADisplayMessageViewTypeFactory @Inject internal constructor(
    private val context: Context
) {
    /**
     * @param textDescription Display message resource
     * @param styleResource Style resource
     * @param textSize text size in scale pixels
     * @param viewMargins to apply around the text item view contained inside.
     * @param textAlignment Text Alignment
     * @return [MADisplayMessageDelegateAdapter.DisplayMessageViewType] with message text, text size
     * in scale pixels, style resource, margins and plain string message type formed using the parameters above.
     */
    fun getPlainTextViewType(
        @StringRes textDescription: Int,
        @StyleRes styleResource: Int,
        textSize: Float = DEFAULT_TEXT_SIZE,
        viewMargins: ViewMargins? = null,
        textAlignment: Int = View.TEXT_ALIGNMENT_TEXT_START
    ): MADisplayMessageDelegateAdapter.DisplayMessageViewType {
        // The string is resolved once, here, against the injected context. A later locale or
        // configuration change won't reach this view type until it is rebuilt. An id that doesn't
        // resolve makes getString throw Resources.NotFoundException.
        val messageText = context.getString(textDescription)

        // Arguments are positional, so their order must match the view type's constructor. The
        // slot that the TextWithAccessibility overload fills with accessibility text gets an empty
        // string here.
        return MADisplayMessageDelegateAdapter.DisplayMessageViewType(
            messageText,
            textSize,
            styleResource,
            textAlignment,
            viewMargins,
            MADisplayMessageDelegateAdapter.MessageType.PLAIN_STRING,
            "",
            null
        )
    }

    /**
     * @param text Display message
     * @param textSize text size in scale pixels
     * @param styleResource Style resource
     * @param viewMargins to apply around the text item view contained inside.
     * @param textAlignment Text Alignment
     * @return [MADisplayMessageDelegateAdapter.DisplayMessageViewType] with message text, text size
     * in scale pixels, style resource, margins and plain string message type formed using the parameters above.
     */
    fun getPlainTextViewType(
        text: String,
        textSize: Float = DEFAULT_TEXT_SIZE,
        @StyleRes styleResource: Int,
        viewMargins: ViewMargins? = null,
        textAlignment: Int = View.TEXT_ALIGNMENT_TEXT_START
    ): MADisplayMessageDelegateAdapter.DisplayMessageViewType {
        // styleResource has no default but follows the defaulted textSize. A caller who wants the
        // default size must therefore pass styleResource by name. The String first parameter keeps
        // this overload distinct from the @StringRes Int one.
        return MADisplayMessageDelegateAdapter.DisplayMessageViewType(
            text,
            textSize,
            styleResource,
            textAlignment,
            viewMargins,
            MADisplayMessageDelegateAdapter.MessageType.PLAIN_STRING,
            "",
            null
        )
    }

    /**
     * @param displayedText text to display and accessibility version if needed
     * @param textSize text size in scale pixels
     * @param styleResource Style resource
     * @param viewMargins to apply around the text item view contained inside.
     * @param textAlignment Text Alignment
     * @return [MADisplayMessageDelegateAdapter.DisplayMessageViewType] with message text, text size
     * in scale pixels, style resource, margins and plain string message type formed using the parameters above.
     */
    fun getPlainTextViewType(
        displayedText: TextWithAccessibility,
        textSize: Float = DEFAULT_TEXT_SIZE,
        @StyleRes styleResource: Int,
        viewMargins: ViewMargins? = null,
        textAlignment: Int = View.TEXT_ALIGNMENT_TEXT_START
    ): MADisplayMessageDelegateAdapter.DisplayMessageViewType {
        // This is the only display-message overload that forwards caller-supplied accessibility
        // text. The visible text and the spoken text can differ.
        return MADisplayMessageDelegateAdapter.DisplayMessageViewType(
            displayedText.text,
            textSize,
            styleResource,
            textAlignment,
            viewMargins,
            MADisplayMessageDelegateAdapter.MessageType.PLAIN_STRING,
            displayedText.accessibilityText,
            null
        )
    }

    /**
     * @param text Display message
     * @param textSize text size in scale pixels
     * @param viewMargins to apply around the text item view contained inside.
     * @return [MADisplayMessageDelegateAdapter.DisplayMessageViewType] with message text, text size
     * in scale pixels, style resource as light, margins and plain string message type formed using the parameters above.
     */
    fun getMessage(
        text: String,
        textSize: Float,
        viewMargins: ViewMargins? = null
    ): MADisplayMessageDelegateAdapter.DisplayMessageViewType {
        // This resolves to the String overload with the style fixed. textAlignment is left at its
        // default, so the message always starts aligned to the text start.
        return getPlainTextViewType(text, textSize, R.style.TWDCFont_Light_B2_D, viewMargins)
    }

    /**
     * DEFAULT_TEXT_SIZE is shared by all three getPlainTextViewType overloads. Callers of
     * getMessage must always pass their own size.
     */
    companion object {
        private const val DEFAULT_TEXT_SIZE = 16f
    }
}
