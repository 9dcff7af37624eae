/*
 * Inflates and binds one action sheet row: a title, an optional subtitle, and an animated icon
 * loaded into a LottieAnimationView. The row's image definition takes the remote Lottie URL before
 * the bundled asset path, and the string icon serves as a font placeholder while the image loads.
 */
package com.evtetec.wdpro.park.actionsheet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.commons.adapter.DelegateAdapter
import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.park.actionsheet.model.DynamicActionSheetItemUiModel
import com.evtetec.wdpro.park.model.DynamicActionItem
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.ImageType
import com.evtetec.wdpro.support.drawable.FontDrawable
import com.evtetec.wdpro.support.util.ImageUtils

class ActionSheetItemDelegateAdapter : DelegateAdapter<ActionSheetItemDelegateAdapter.ViewHolder, DynamicActionSheetItemUiModel> {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.actionsheet_item_row, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, item: DynamicActionSheetItemUiModel) {
        holder.actionItem = item
        holder.itemView.apply {
            findViewById<TextView>(R.id.actionSheetItemText).apply {
                text = item.title
            }
            findViewById<TextView>(R.id.actionSheetItemSubText).apply {
                // A null or blank subtitle hides the view with GONE so it takes no space.
                if (!item.subTitle.isNullOrBlank()) {
                    text = item.subTitle
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            val imageView: LottieAnimationView = findViewById(R.id.lottie_animation_view)
            // lottieURL wins over lottieIcon when both are set; either may be null.
            val imgResource = item.lottieURL ?: item.lottieIcon
            val imgDef = ImageDefinition(
                imgResource,
                ImageType.ANIMATION,
                item.stringIcon
            )
            val placeholderString = imgDef.placeHolderPeptasia
            // Without placeholder text no drawable is built and loadImage gets null for it;
            // otherwise the text is drawn at size 30 in the given font and color.
            val drawable = if (placeholderString == null) {
                null
            } else {
                FontDrawable(
                    context, com.evtetec.wdpro.support.R.font.peptasia,
                    placeholderString,
                    30f, com.evtetec.wdpro.support.R.color.disney_blue
                )
            }
            ImageUtils.loadImage(
                context, imageView, imgDef,
                null, drawable, null
            )

            // Playback is started 300 ms after the load call rather than right away.
            imageView.postDelayed({
                imageView.playAnimation()
            }, 300)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Holds the item last bound to this row; it is overwritten on every rebind.
         */
        var actionItem: DynamicActionItem? = null
    }

    companion object
}
