/*
 * Builds a party member row as a ConstraintLayout that inflates its own layout. It exposes setters
 * for the avatar asset view, the main text and an optional message line. Callers configure each
 * part separately. The avatar takes both an asset configuration and an image configuration, and
 * its left margin can be changed in place.
 */
package com.evtetec.wdpro.ma.support.choose_party.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.wdpro.ma.support.assets.view.MAAssetView
import com.evtetec.wdpro.ma.support.choose_party.R
import com.evtetec.wdpro.ma.support.list_ui.adapter.config.MAImageConfig
import com.evtetec.wdpro.ma.support.list_ui.adapter.config.applyImageConfig
import com.evtetec.wdpro.ma.view_commons.MATextStyleConfig
import com.evtetec.wdpro.ma.view_commons.applyTextConfig

class MAPartyMember @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val avatarAssetView: MAAssetView
    private val displayedTextView: TextView
    private val messageTextView: TextView

    init {
        // Inflating with attachToRoot true makes this view the parent, so the findViewById calls
        // below must run after it.
        LayoutInflater.from(context).inflate(R.layout.ma_party_member, this, true)

        avatarAssetView = findViewById(R.id.ma_party_selection_avatar)
        displayedTextView = findViewById(R.id.ma_party_member_displayed_text)
        messageTextView = findViewById(R.id.ma_party_member_message_text)
    }

    fun configureMAAssetView(configuration: MAAssetView.MAAssetViewConfig) {
        avatarAssetView.configure(configuration)
    }

    fun setDisplayedTextConfig(config: MATextStyleConfig) {
        displayedTextView.applyTextConfig(config)
    }

    fun setImageConfig(config: MAImageConfig) {
        avatarAssetView.applyImageConfig(config)
    }

    fun setImageLeftMargin(margin: Int) {
        // The cast requires the parent to supply margin layout params. Assigning the params back
        // makes the change take effect on the next layout.
        val params = avatarAssetView.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = margin
        avatarAssetView.layoutParams = params
    }

    fun setMessageTextConfig(config: MATextStyleConfig?) {
        // A null config or empty text hides the message with GONE so it takes no space. Otherwise
        // it is shown and styled.
        if (config == null || config.textWithAccessibility.text.isEmpty()) {
            messageTextView.visibility = View.GONE
        } else {
            messageTextView.visibility = View.VISIBLE
            messageTextView.applyTextConfig(config)
        }
    }
}
