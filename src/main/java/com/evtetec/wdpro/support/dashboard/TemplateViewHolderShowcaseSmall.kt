/*
 * Binds a small showcase card on top of TemplateViewHolderShowcase. init looks up its views into
 * the base fields, the base bind fills them, and this class then shows or hides a progress
 * indicator stub. Image loading drops the given placeholder and passes only the fallback drawable.
 * Mini text gets a green checkmark when verified and otherwise an alert or normal text style.
 * Recycling also clears the Lottie state of the right image.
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
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.support.views.ProgressIndicator
import ui.icon.IconDrawable
import app.media.ImageLoader
import res.R

class TemplateViewHolderShowcaseSmall(itemView: View, actionHandler: ActionHandler) : TemplateViewHolderShowcase<ShowcaseSmallCardItem>(itemView, actionHandler) {
    /**
     * Shown only when the card supplies an in-range progress index, hidden otherwise.
     */
    private val extraWidget: ViewStub

    init {
        txvwTitle = itemView.findViewById(R.id.tmpshowcase_small_txvw_title)
        txvwSubtitle = itemView.findViewById(R.id.tmpshowcase_small_txvw_subtitle)
        txvwMiniText = itemView.findViewById(R.id.tmpshowcase_small_txvw_minitext)
        imgvwRight = itemView.findViewById(R.id.tmpshowcase_small_imgvw_right)
        actionsView = itemView.findViewById(R.id.tmpshowcase_small_vw_actions)
        extraWidget = itemView.findViewById(R.id.tmpshowcase_small_extra_widget)
    }

    private fun setProgressIndicator(selectedIndexForProgressIndicator: Int?) {
        // Null, 0 or any value above MAX_PROGRESS hides the widget; e.g. 3 shows it with progress
        // 3 if 3 is within range.
        if (selectedIndexForProgressIndicator != null && selectedIndexForProgressIndicator in 1..ProgressIndicator.MAX_PROGRESS) {
            extraWidget.visibility = View.VISIBLE
            itemView.findViewById<ProgressIndicator>(R.id.tmpshowcase_small_extra_widget).setProgress(selectedIndexForProgressIndicator)
        } else {
            extraWidget.visibility = View.GONE
        }
    }

    private fun setTextViewDrawableColor(textView: TextView?, color: Int) {
        // SRC_IN tinting keeps each drawable's shape from its alpha and replaces its colours with
        // the given one; null slots are skipped.
        for (drawable in textView!!.compoundDrawables) {
            if (drawable != null) {
                drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    override fun bind(cardViewItem: CardViewItem<ShowcaseSmallCardItem>) {
        // The base bind runs first, then the progress indicator is set from the same card.
        super.bind(cardViewItem)
        setProgressIndicator(cardViewItem.cardItem.selectedIndexForProgressIndicator)
    }

    override fun clearLottieAnimationOnViewRecycled() {
        super.clearLottieAnimationOnViewRecycled()
        // Only a right image that is a LottieAnimationView has its animation cleared.
        imgvwRight?.let { view ->
            (view as? LottieAnimationView)?.let {
                clearLottieAnimationOnViewRecycled(it)
            }
        }
    }

    /**
     * Loads with Picasso, passing null as placeholder and keeping only the fallback drawable.
     */
    override fun loadImage(
        context: Context,
        imageUrl: String,
        imgvw: ImageView,
        placeholder: Int?,
        peptasiaDrawable: Drawable?
    ) {
        // the given placeholder is not passed on
        ImageLoader.loadPicassoImage(context, imageUrl, imgvw, null, peptasiaDrawable)
    }

    override fun setMiniText(miniText: Text?) {
        super.setMiniText(miniText)
        // Runs after the base setMiniText and skips styling when the mini-text view is GONE.
        if (txvwMiniText == null || txvwMiniText?.visibility != View.GONE) {
            miniText?.let { miniText ->
                when (miniText.textStyle) {
                    TextStyle.VERIFIED -> {
                        // If the text is styled as verified, show a peptasia checkmark in green
                        val drawable: Drawable = IconDrawable(
                            itemView.context,
                            R.font.peptasia,
                            R.string.icon_dashboard_checkmark,
                            20f
                        )
                        // The checkmark goes in the start slot, and the next step tints it green.
                        txvwMiniText?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                        val color = ContextCompat.getColor(itemView.context, R.color.snowball_active_green)
                        setTextViewDrawableColor(txvwMiniText, color)
                    }

                    else -> {
                        // Clears any checkmark left from an earlier bind, since holders are
                        // reused.
                        txvwMiniText?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        txvwMiniText?.let {
                            // IMPORTANT text gets the alert appearance; every other non-verified
                            // style gets the normal one.
                            TextViewCompat.setTextAppearance(
                                it,
                                if (TextStyle.IMPORTANT == miniText.textStyle) R.style.DashboardTextMedium_Alert
                                else R.style.DashboardTextMedium
                            )
                        }
                    }
                }
                // Screen readers use the accessibility text when given, else the visible text.
                txvwMiniText?.contentDescription = miniText.accessibilityText ?: miniText.text
            }
        }
    }
}
