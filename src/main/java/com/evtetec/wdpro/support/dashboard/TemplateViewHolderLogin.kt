/*
 * Binds the login card: a logo image with a fallback drawable, a subtitle, and primary and
 * secondary actions that are handed to ActionsView together with the ActionHandler.
 */
package com.evtetec.wdpro.support.dashboard

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.di2.DrawableIds
import app.di2.ViewIds

class TemplateViewHolderLogin(itemView: View, private val actionHandler: ActionHandler) :
    ViewHolder<CardViewItem<Inline2ButtonCardItem>>(itemView) {

    private val tmploginImgvwLogo: ImageView = itemView.findViewById(ViewIds.tmplogin_imgvw_logo)
    private val tmploginTxvwSubtitle: TextView = itemView.findViewById(ViewIds.tmplogin_txvw_subtitle)
    private val tmploginActions: ActionsView = itemView.findViewById(ViewIds.tmplogin_actions)

    override fun bind(cardViewItem: CardViewItem<Inline2ButtonCardItem>) {
        itemView.apply {
            val cardItem = cardViewItem.cardItem
            // A missing imageRef is passed as an empty string, with my_disney_login_logo as the
            // fallback drawable.
            loadImage(context, cardItem.imageDefinition?.imageRef ?: "", tmploginImgvwLogo, DrawableIds.my_disney_login_logo)
            tmploginImgvwLogo.contentDescription = cardItem.imageDefinition?.accessibilityText

            tmploginTxvwSubtitle.setText(cardItem.text)
            // Joins the text's and the image's accessibility texts with a space. When both are
            // missing, the description is a single space.
            tmploginTxvwSubtitle.contentDescription = "${cardItem.text?.accessibilityText ?: ""} ${cardItem.imageDefinition?.accessibilityText ?: ""}"
            tmploginActions.setActions(cardItem.primaryCta, cardItem.secondaryCta, actionHandler)
        }
    }
}
