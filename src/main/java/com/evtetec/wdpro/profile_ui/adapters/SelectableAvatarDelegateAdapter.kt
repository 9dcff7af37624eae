/*
 * Shows avatars the user can pick from. Each bind marks the checked state on a
 * CheckableLinearLayout, shows the trimmed name, loads a circle-cropped image with Picasso and
 * sets a spoken description. A spinner runs on the checked avatar only while the delegate-wide
 * enableAvatarSpinner flag is on. Taps go to OnAvatarClickListener with the holder's adapter
 * position, and OnAvatarAccessibility supplies the total used in the position part of the
 * description.
 */
package com.evtetec.wdpro.profile_ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.model.adapter_items.UiAvatar
import com.evtetec.wdpro.profile_ui.ui.views.CheckableLinearLayout
import util.CircleCropTransform
import com.pnikosis.materialishprogress.ProgressWheel
import com.squareup.picasso.Picasso
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder

class SelectableAvatarDelegateAdapter(private val onAvatarClickListener: OnAvatarClickListener,
                                      private val onAvatarAccessibility: OnAvatarAccessibility) : ViewHolderDelegate<SelectableAvatarDelegateAdapter.AvatarHolder, UiAvatar> {
    /**
     * Applies to every holder this delegate binds, but a new value only reaches a row when that
     * row is bound again.
     */
    private var enableAvatarSpinner: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup): AvatarHolder = AvatarHolder(parent)

    override fun onBindViewHolder(holder: AvatarHolder, item: UiAvatar) {
        val name = item.name.trim()
        val imageUrl = item.imageAvatar
        val isSelected = item.isChecked
        // Read at bind time, so the spoken index is the row's position when it was bound.
        // RecyclerView.NO_POSITION (-1) would be spoken as 0.
        val position = holder.adapterPosition
        val contentDescriptionAccessibility = getAccessibilityDescription(isSelected, name, position, holder.rootView.context)

        holder.selectAvatar(isSelected)

        // Every bind either starts the spinner or calls stopLoader, so a wheel left spinning by an
        // earlier item stops unless the new item is also checked and the flag is on.
        checkSpinner(holder, item)

        holder.onBind(name, imageUrl, contentDescriptionAccessibility)
    }

    fun setEnableAvatarSpinner(enableAvatarSpinner: Boolean) {
        this.enableAvatarSpinner = enableAvatarSpinner
    }

    private fun checkSpinner(holder: AvatarHolder?, uiAvatar: UiAvatar) {
        if (uiAvatar.isChecked && enableAvatarSpinner) {
            holder?.showLoader()
        } else
            holder?.stopLoader()
    }

    inner class AvatarHolder(parentView: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parentView.context)
            .inflate(R.layout.avatar_item, parentView, false)), View.OnClickListener {
        var rootView: CheckableLinearLayout = itemView.findViewById(R.id.cll_avatar_container)
        var imageView: ImageView = itemView.findViewById(R.id.img_avatar_item)
        var name: TextView = itemView.findViewById(R.id.txt_avatar_name_item)
        var loader: ProgressWheel = itemView.findViewById(R.id.img_avatar_spinner)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // adapterPosition is read when the tap happens, not when the row was bound, so it
            // reflects moves made since the last bind.
            onAvatarClickListener.onAvatarClick(view, adapterPosition)
        }

        fun selectAvatar(selectedAvatar: Boolean) {
            rootView.setChecked(selectedAvatar)
        }

        fun showLoader() {
            loader.visibility = View.VISIBLE
            // Each call makes the wheel visible and calls spin(), whether or not it is already
            // spinning.
            loader.spin()
        }

        fun stopLoader() {
            // Stops only when loader.isSpinning() holds and the wheel is visible. Repeated calls on an idle
            // holder change nothing.
            if (loader.isSpinning() && loader.visibility == View.VISIBLE) {
                loader.stopSpinning()
                loader.visibility = View.GONE
            }
        }

        fun onBind(avatarName: String?, imageAvatar: String?, contentDescriptionAccessibility: String?) {
            name.text = avatarName
            rootView.contentDescription = (contentDescriptionAccessibility)
            // The selector drawable shows as a placeholder while the image loads.
            Picasso.get().load(imageAvatar)
                    .transform(CircleCropTransform())
                    .placeholder(R.drawable.defaut_avatar_selector)
                    .into(imageView)
        }

    }

    interface OnAvatarClickListener {
        fun onAvatarClick(view: View, position: Int)
    }

    interface OnAvatarAccessibility {
       /**
        * Read on every bind, so the total in the description follows whatever size the implementer
        * reports at that moment.
        */
       val uiAvatarsSize: Int
    }

    /**
     * Builds the spoken text in a fixed order: name, character prefix, 1-based position, the
     * of-prefix resource, total, then the selected prefix (only when checked), button prefix and
     * avatar text. For example, a holder at position 2 with uiAvatarsSize 5 produces the numbers 3
     * and 5.
     */
    private fun getAccessibilityDescription(isSelectedAvatar: Boolean, avatarName: String, position: Int, context: Context): String {
        val cdBuilder = ContentDescriptionBuilder(context)
        cdBuilder.appendText(avatarName)
        cdBuilder.appendStringRes(R.string.profile_accessibility_avatar_character_prefix)
        cdBuilder.appendText((position + 1).toString())
        cdBuilder.addStringRes(R.string.profile_accessibility_avatar_of_prefix)
        cdBuilder.appendText(onAvatarAccessibility.uiAvatarsSize.toString())
        if (isSelectedAvatar) cdBuilder.appendStringRes(R.string.profile_accessibility_avatar_selected_prefix)
        cdBuilder.appendStringRes(R.string.profile_accessibility_avatar_button_prefix)
        cdBuilder.addStringRes(R.string.profile_accessibility_avatar_text)
        return cdBuilder.toString()
    }
 }
