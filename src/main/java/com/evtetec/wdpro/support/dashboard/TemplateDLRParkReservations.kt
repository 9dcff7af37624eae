/*
 * Binds a small showcase card for park reservations by reusing the showcase base holder's binding
 * and adding a progress widget and styled mini text. The constructor points the base class's
 * title, subtitle, mini-text, right-image and actions views at this layout's views, so the base
 * bind fills them. bind runs the base binding first and then shows or hides the progress
 * indicator. setMiniText and loadImage are overrides that the base class calls. The right image
 * may be a Lottie view, and its animation is cleared when the view is recycled.
 */
package com.evtetec.wdpro.support.dashboard

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.di2.ColorIds
import app.di2.FontIds
import app.di2.StringIds
import app.di2.StyleIds
import app.di2.ViewIds
import app.media.ImageLoader
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.support.views.ProgressIndicator
import ui.icon.IconDrawable

class TemplateDLRParkReservations(itemView: View, actionHandler: ActionHandler) :
    TemplateViewHolderShowcase<DLRParkReservationShowcaseSmallCardItem>(itemView, actionHandler) {

    /**
     * Stub for the progress indicator; it stays uninflated until it is made visible.
     */
    private val extraWidget: ViewStub = itemView.findViewById(
        ViewIds.tmpshowcase_small_extra_widget
    )

    init {
        txvwTitle = itemView.findViewById(ViewIds.tmpshowcase_small_txvw_title)
        txvwSubtitle = itemView.findViewById(ViewIds.tmpshowcase_small_txvw_subtitle)
        txvwMiniText = itemView.findViewById(ViewIds.tmpshowcase_small_txvw_minitext)
        imgvwRight = itemView.findViewById(ViewIds.tmpshowcase_small_imgvw_right)
        actionsView = itemView.findViewById(ViewIds.tmpshowcase_small_vw_actions)
    }

    private fun setProgressIndicator(selectedIndexForProgressIndicator: Int?) {
        // Only values in 1..MAX_PROGRESS, with both bounds included, show the widget. Null, 0 or
        // anything above the maximum hides it; for example, 0 gives GONE.
        if (selectedIndexForProgressIndicator == null || !(1..ProgressIndicator.MAX_PROGRESS).contains(
                selectedIndexForProgressIndicator
            )
        ) {
            extraWidget.visibility = View.GONE
        } else {
            // Making a ViewStub visible inflates its layout the first time, so the lookup below
            // must come after this line.
            extraWidget.visibility = View.VISIBLE
            itemView.findViewById<ProgressIndicator>(ViewIds.tmpshowcase_small_extra_widget)
                .setProgress(selectedIndexForProgressIndicator)
        }
    }

    private fun setTextViewDrawableColor(textView: TextView, color: Int) {
        // compoundDrawables holds the left, top, right and bottom slots. Empty slots are null and
        // skipped, and SRC_IN recolours each drawable's shape with the given color.
        for (drawable in textView.compoundDrawables) {
            drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    override fun bind(cardViewItem: CardViewItem<DLRParkReservationShowcaseSmallCardItem>) {
        super.bind(cardViewItem)
        setProgressIndicator(cardViewItem.cardItem.selectedIndexForProgressIndicator)
    }

    override fun clearLottieAnimationOnViewRecycled() {
        super.clearLottieAnimationOnViewRecycled()

        // Copied to a local so that the smart cast to LottieAnimationView holds.
        val imgvwRight = this.imgvwRight

        if (imgvwRight is LottieAnimationView) {
            clearLottieAnimationOnViewRecycled(imgvwRight)
        }
    }

    override fun loadImage(
        context: Context,
        imageUrl: String,
        imgvw: ImageView,
        placeholder: Int?,
        peptasiaDrawable: Drawable?
    ) {
        // The placeholder argument is not passed on; null goes in its place.
        ImageLoader.loadPicassoImage(context, imageUrl, imgvw, null, peptasiaDrawable)
    }

    override fun setMiniText(miniText: Text?) {
        super.setMiniText(miniText)

        // The base call may have hidden the view; in that case no icon or style is applied.
        if (txvwMiniText?.visibility == View.GONE) {
            return
        }

        if (miniText != null) {
            if (TextStyle.VERIFIED == miniText.textStyle) {
                val icon = IconDrawable(
                    itemView.context,
                    FontIds.peptasia,
                    StringIds.icon_dashboard_checkmark,
                    20f
                )
                // The checkmark goes in the left slot. Tinting runs afterwards because it only
                // recolours drawables that are already set.
                txvwMiniText?.setCompoundDrawablesWithIntrinsicBounds(
                    icon,
                    null,
                    null,
                    null
                )

                setTextViewDrawableColor(
                    txvwMiniText!!, ContextCompat.getColor(itemView.context, ColorIds.snowball_active_green)
                )
            } else {
                // Other styles clear any drawable left from an earlier VERIFIED bind of this
                // recycled view. They then pick the alert appearance for IMPORTANT and the plain
                // one otherwise.
                txvwMiniText?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
                txvwMiniText?.let {
                    TextViewCompat.setTextAppearance(
                        it,
                        if (TextStyle.IMPORTANT == miniText.textStyle) StyleIds.DashboardTextMedium_Alert else StyleIds.DashboardTextMedium
                    )
                }
            }
            // Screen readers get accessibilityText when it is present, and the visible text
            // otherwise.
            txvwMiniText?.contentDescription = miniText.accessibilityText ?: miniText.text
        }
    }
}
