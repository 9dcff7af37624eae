/*
 * Binds one guest's digital pass card in the Manage Passes list. The delegate inflates a holder,
 * and each bind first resets the bottom action bar to a placeholder colour. It then loads the
 * theme image with Picasso and, once the image loads, tints that bar with the theme colour. The
 * Model carries the guest, an optional theme, the accessibility text and a change-design callback.
 * It also works as a diff item: its pass id marks the same row, and full data-class equality marks
 * unchanged content.
 */
package com.evtetec.wdpro.mmdp.manage.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.ext.inflate
import com.evtetec.wdpro.mmdp.common.ext.setOnDebouncedClickListener
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText
import com.evtetec.wdpro.mmdp.data.model.guests.MmdpGuest
import com.evtetec.wdpro.mmdp.data.model.themes.MmdpPassTheme
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import javax.inject.Inject

class GuestDigitalPassDelegateAdapter @Inject constructor() :
    ViewHolderDelegate<GuestDigitalPassDelegateAdapter.DigitalPassHolder, GuestDigitalPassDelegateAdapter.Model> {

    override fun onCreateViewHolder(parent: ViewGroup): DigitalPassHolder {
        return DigitalPassHolder(parent)
    }

    override fun onBindViewHolder(holder: DigitalPassHolder, item: Model) = holder.bind(item)

    class DigitalPassHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.mmdp_manage_page_guest_pass)) {

        // Lookups run once per holder. Later binds reuse these views, so every bind has to set
        // each view again.
        private val guestActionsContainer = itemView.findViewById<ConstraintLayout>(R.id.guestActionsContainer)
        private val passImage = itemView.findViewById<ImageView>(R.id.passImage)
        private val passGuestName = itemView.findViewById<TextView>(R.id.passGuestName)
        private val changeThemeBtn = itemView.findViewById<TextView>(R.id.changeThemeBtn)
        private val changeThemeContainer = itemView.findViewById<FrameLayout>(R.id.changeThemeContainer)

        // Resolved once from the item's context. Each bind uses it to undo a theme colour left
        // behind by the pass this holder showed before.
        private val defaultBottomBarBackground =
            ContextCompat.getColor(itemView.context, R.color.mmdp_card_placeholder_color)

        fun bind(model: Model) {
            val target = itemView

            // Reset the bottom bar to its default background
            guestActionsContainer.setBackgroundColor(defaultBottomBarBackground)
            // Keeps the theme only if its image URL is non-null. A null theme or a null URL both
            // fall through to the placeholder-only branch.
            val themeAsset = model.themeInformation?.let {
                if (it.themeAsset.imageHolder.urlPath != null) it
                else null
            }
            // Load the background asset image or placeholder
            if (themeAsset != null) {
                Picasso.get()
                    .load(themeAsset.themeAsset.imageHolder.urlPath)
                    .placeholder(model.placeholderDrawable)
                    .into(
                        passImage,
                        object : Callback {
                            override fun onSuccess() {
                                // This branch runs only when themeInformation was non-null, so the
                                // bar takes the theme's colour only after a successful load. If
                                // the load fails, the reset default colour stays.
                                guestActionsContainer.setBackgroundColor(model.themeInformation!!.themeAsset.color)
                            }

                            override fun onError(e: Exception) {
                            }

                        })
            } else {
                Picasso.get().load(model.placeholderDrawable).into(passImage)
            }

            // Relies on PassContentDescription.toString. For index 2 of 5, guest Ann and theme
            // Castle it reads "Digital Passes 2 of 5, Ann, Castle".
            target.contentDescription = model.passContentDescription.toString()
            passGuestName.text = model.guest.name
            changeThemeBtn.text = model.changeDesignButton.text
            // Fills the button-role string resource with the button's accessibility text, so
            // screen readers announce it as a button.
            changeThemeContainer.contentDescription =
                changeThemeContainer.context.getString(
                    R.string.content_description_with_button_role,
                    model.changeDesignButton.accessibilityText
                )
            changeThemeContainer.setOnDebouncedClickListener {
                // Passes the whole bound model back, so the listener can tell which pass's design
                // to change.
                model.changeDesignListener(model)
            }
        }
    }

    data class Model(
        val passId: String,
        val guest: MmdpGuest,
        val themeInformation: MmdpPassTheme?,
        val placeholderDrawable: Int,
        val changeDesignListener: (Model) -> Unit,
        val passContentDescription: PassContentDescription,
        val changeDesignButton: MmdpAccessibilityText
    ) : MADiffUtilAdapterItem {
        override fun getViewType() = VIEW_TYPE

        /**
         * Data-class equality covers every field, including the listener lambda. Lambdas compare
         * by reference, so a newly created listener makes the content look changed.
         */
        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean = other is Model && this == other

        /**
         * Two items count as the same row when their pass ids match, even if the guest or theme
         * differs.
         */
        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean = other is Model && passId == other.passId

        data class PassContentDescription(
            val currentIndex: Int,
            val totalPasses: Int,
            val guestName: String,
            val themeName: String
        ) {
            override fun toString(): String {
                // Builds the spoken card label from the position, the count, the guest name and
                // the theme name.
                return "Digital Passes $currentIndex of $totalPasses, $guestName, $themeName"
            }
        }
    }

    companion object {
        /**
         * Row type for pass cards, kept distinct from 502, which the learn-more card uses.
         */
        const val VIEW_TYPE = 501
    }
}
