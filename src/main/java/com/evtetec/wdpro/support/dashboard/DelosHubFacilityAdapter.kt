/*
 * Binds a facility card item onto its card view. It sets the card's accessibility description, a
 * glyph icon, and a hero area that shows either a glyph or a loaded image with an optional glyph
 * placeholder. It then fills the type, title and subtitle text, the CTA buttons, either wait times
 * or a second glyph, and a status line. Most views are first cleared or hidden and then set from
 * the item, so content from an earlier bind does not carry over.
 */
package com.evtetec.wdpro.support.dashboard

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.util.AccessibilityUtil
import com.evtetec.wdpro.support.util.ImageUtils

/**
 * actionHandler handles clicks from both the ActionsView buttons and the module-level CTA set up
 * through the base class.
 */
class DelosHubFacilityAdapter constructor(
        itemView: View,
        private val actionHandler: ActionHandler
) : ViewHolder<CardViewItem<DelosHubFacility>>(itemView) {

    override fun bind(cardViewItem: CardViewItem<DelosHubFacility>) {
        with(itemView) {
            val item = cardViewItem.cardItem
            item.moduleName?.apply {
                accessibilityText?.let {
                    // Inside apply, this is moduleName, so this@with is needed to target the whole
                    // card view.
                    AccessibilityUtil.setCompositeViewContentDescription(this@with, it)
                }
            }
            (findViewById<View>(R.id.attraction_icon) as TextView).text = null
            // The icon's text is cleared first, so an item without facilityTypeImage leaves the
            // icon empty. Its imageRef is shown as text, not loaded as an image.
            item.facilityTypeImage?.let {
                (findViewById<View>(R.id.attraction_icon) as TextView).text = it.imageRef
            }
            (findViewById<View>(R.id.attraction_image_peptasia) as TextView).visibility = View.GONE
            // If facilityImage1 is null, the glyph view stays hidden and the ImageView's
            // visibility is left as it was.
            item.facilityImage1?.apply {
                // A PEPTASIA image is drawn as text in the glyph view at font_size_56 in the
                // hub_status colour, and the ImageView is hidden.
                if (imageType == ImageType.PEPTASIA) {
                    (findViewById<View>(R.id.attraction_image_peptasia) as TextView).visibility = View.VISIBLE
                    (findViewById<View>(R.id.attraction_image_peptasia) as TextView).text = imageRef
                    (findViewById<View>(R.id.attraction_image_peptasia) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.font_size_56))
                    (findViewById<View>(R.id.attraction_image_peptasia) as TextView).setTextColor(ContextCompat.getColor(context, R.color.hub_status))
                    (findViewById<View>(R.id.attraction_image) as ImageView).visibility = View.GONE
                } else {
                    imageRef?.let {
                        // Any other image type loads imageRef into the ImageView, with
                        // placeHolderDrawable passed along.
                        ImageUtils.loadImage(this@with.context, it, this@with.findViewById<ImageView>(R.id.attraction_image), placeHolderDrawable)
                    }
                    (findViewById<View>(R.id.attraction_image) as ImageView).visibility = View.VISIBLE

                    // An optional placeholder glyph is shown in the glyph view at the smaller
                    // font_size_48. Its colour comes from placeHolderPeptasiaColor, or
                    // hub_image_placeholder when that is null.
                    placeHolderPeptasia?.let {
                        (findViewById<View>(R.id.attraction_image_peptasia) as TextView).visibility = View.VISIBLE
                        (findViewById<View>(R.id.attraction_image_peptasia) as TextView).text = it
                        (findViewById<View>(R.id.attraction_image_peptasia) as TextView).setTextColor(ContextCompat.getColor(context, placeHolderPeptasiaColor ?: R.color.hub_image_placeholder))

                        (findViewById<View>(R.id.attraction_image_peptasia) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.font_size_48))
                    }
                }
            }
            (findViewById<View>(R.id.attraction_type) as TextView).text = item.facilityType.text
            (findViewById<View>(R.id.attraction_name) as TextView).text = item.title.text
            // A null subtitle hides the view rather than showing empty text.
            if (item.subtitle != null) {
                (findViewById<View>(R.id.attraction_subtitle) as TextView).text = item.subtitle?.text
                (findViewById<View>(R.id.attraction_subtitle) as TextView).visibility = View.VISIBLE
            } else {
                (findViewById<View>(R.id.attraction_subtitle) as TextView).visibility = View.GONE
            }
            (findViewById<View>(R.id.attractions_actions) as ActionsView).setActions(
                    item.primaryCta, null, actionHandler)
            // moduleCta is wired onto the whole item view through the base class. The primary
            // button colour is applied after setActions has set up the buttons.
            item.moduleCta?.let { super.setupAction(this, it, actionHandler) }

            (findViewById<View>(R.id.attractions_actions) as ActionsView).setPrimaryButtonColor(R.color.hub_attraction_details_cta)

            // Wait times show only when both value and label are present. A value without a label
            // takes the else branch and hides both.
            if (item.waitTimeValue != null && item.waitTimeLabel != null) {
                (findViewById<View>(R.id.attraction_waittimes) as TextView).text = item.waitTimeValue?.text
                (findViewById<View>(R.id.attraction_waittimes_text) as TextView).text = item.waitTimeLabel?.text
                (findViewById<View>(R.id.attraction_icon_image) as TextView).visibility = View.GONE
                (findViewById<View>(R.id.attraction_waittimes) as TextView).visibility = View.VISIBLE
                (findViewById<View>(R.id.attraction_waittimes_text) as TextView).visibility = View.VISIBLE
            } else {
                (findViewById<View>(R.id.attraction_waittimes) as TextView).visibility = View.GONE
                (findViewById<View>(R.id.attraction_waittimes_text) as TextView).visibility = View.GONE
                (findViewById<View>(R.id.attraction_icon_image) as TextView).visibility = View.GONE
                // Without wait times, facilityImage2's imageRef, if present, is shown as text in
                // the icon slot.
                item.facilityImage2?.let {
                    (findViewById<View>(R.id.attraction_icon_image) as TextView).visibility = View.VISIBLE
                    (findViewById<View>(R.id.attraction_icon_image) as TextView).text = it.imageRef
                }
            }

            // A status whose text is null or "" hides the view, just as a null status does.
            if (item.status != null && !item.status?.text.isNullOrEmpty()) {
                (findViewById<View>(R.id.attraction_status) as TextView).visibility = View.VISIBLE
                (findViewById<View>(R.id.attraction_status) as TextView).text = item.status?.text
            } else {
                (findViewById<View>(R.id.attraction_status) as TextView).visibility = View.GONE
            }
        }
    }
}
