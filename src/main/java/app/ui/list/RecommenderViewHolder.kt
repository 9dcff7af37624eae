/*
 * Binds one CardListItem into a reused list row: header, title, subtitle, alert, a placeholder or
 * downloaded thumbnail, a list of inflated description rows, and up to two call-to-action buttons.
 * bindModel resets each view it fills before filling it, because a holder is rebound to different
 * items. After the buttons are bound, their margins and weights are set from which ones ended up
 * visible. Button actions go to the ActionHandler through touch listeners, or through
 * CtaClickListener when the row is in a stack. The downloadImages set is passed in and mutated
 * here, so the image listener hears about each ref at most once for that set.
 */
package app.ui.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.res.DimensionResources
import app.dashboard.res.ViewIds
import app.di2.LayoutIds
import app.ui.cta.setIconAndColors
import app.ui.cta.setStringTextOrHide
import app.ui.cta.setTextOrHide
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.views.DebouncedClickListener
import com.evtetec.wdpro.support.widget.CircleImageView
import com.google.common.base.Strings
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import finder.map.CardListItem
import finder.map.MapPinCTA

/**
 * When isDisplayingForStack is true, the whole row becomes the tap target and the row gets a flat,
 * evenly padded container. A null actionHandler stops bindButton from being called, so no click
 * listeners are set.
 */
class RecommenderViewHolder(
    itemView: View,
    private val actionHandler: ActionHandler?,
    private val isDisplayingForStack: Boolean,
    private val imageDownloadListener: ImageDownloadAware.ImageDownloadListener?,
    private val downloadImages: HashSet<String>
) : RecyclerView.ViewHolder(itemView) {

    /**
     * These views are required: a layout without any one of them fails here, when the holder is
     * constructed.
     */
    private val txtTitle: TextView = itemView.findViewById(ViewIds.txt_title)!!
    private val txtSubTitle: TextView = itemView.findViewById(ViewIds.txt_subtitle)!!
    private val container: ViewGroup = itemView.findViewById(ViewIds.container)!!
    private val imgThumbnail: CircleImageView = itemView.findViewById(ViewIds.image)!!
    private val defaultImage: TextView = itemView.findViewById(ViewIds.default_image)!!
    private val imgHeader: TextView = itemView.findViewById(ViewIds.img_header)!!
    private val txtHeader: TextView = itemView.findViewById(ViewIds.txt_header)!!
    /**
     * The two buttons are optional, so every use of them below is null-guarded.
     */
    private val txtSecondaryButton: TextView? = itemView.findViewById(ViewIds.btn_secondary_action)
    private val txtPrimaryButton: TextView? = itemView.findViewById(ViewIds.btn_primary_action)
    private val descriptionContainer: LinearLayout =
        itemView.findViewById(ViewIds.lin_description)!!
    private val alertIconView: TextView = itemView.findViewById(ViewIds.alert_icon)!!
    private val alertTextView: TextView = itemView.findViewById(ViewIds.alert_text)!!

    @SuppressLint("ClickableViewAccessibility")
    fun bindModel(model: CardListItem) {
        txtHeader.setStringTextOrHide(model.headerText)
        imgHeader.setIconAndColors(model.headerIcon)
        txtTitle.setStringTextOrHide(model.title)
        txtSubTitle.setStringTextOrHide(model.subTitle)
        alertIconView.setIconAndColors(model.alertIcon)
        alertTextView.setStringTextOrHide(model.alertText)
        // Cancelling first stops a slow load started for the previous item from landing on this
        // row. The row then returns to placeholder state until a new load succeeds.
        Picasso.get().cancelRequest(imgThumbnail)
        imgThumbnail.visibility = View.GONE
        defaultImage.visibility = View.VISIBLE
        defaultImage.setIconAndColors(
            model.primaryPlaceholderImage,
            model.primaryPlaceholderImageBackgroundColor
        )

        // Clears rows from the previous bind. A null descriptionItems keeps the container GONE,
        // while an empty list leaves it VISIBLE with no children.
        descriptionContainer.removeAllViews()
        descriptionContainer.visibility = View.GONE
        if (model.descriptionItems != null) {
            model.descriptionItems?.forEach {
                // attachToRoot is false so the row gets the container's layout params, and addView
                // below attaches it explicitly.
                val descriptionPart =
                    LayoutInflater.from(itemView.context).inflate(
                        LayoutIds.template_recommender_description_part,
                        descriptionContainer, false
                    )
                val descriptionTitle: TextView =
                    descriptionPart.findViewById(ViewIds.recommender_description_title)
                descriptionTitle.setTextOrHide(it.title)
                val descriptionSubTitle: TextView =
                    descriptionPart.findViewById(ViewIds.recommender_description_subtitle)
                descriptionSubTitle.setTextOrHide(it.subTitle)
                descriptionContainer.addView(descriptionPart)
            }
            descriptionContainer.visibility = View.VISIBLE
        }

        // With a null actionHandler the button is not rebound, so it keeps whatever text and
        // visibility it already had.
        if (txtPrimaryButton != null && actionHandler != null) {
            bindButton(txtPrimaryButton, model.primaryCta, actionHandler)
        }
        // The touch handler returns true for every event, so the view's own click handling never
        // runs. The CTA is therefore dispatched on ACTION_UP, not through the listener set by
        // bindButton.
        txtPrimaryButton?.setOnTouchListener { _, event -> onPrimaryButtonTouch(model, event) }

        if (txtSecondaryButton != null && actionHandler != null) {
            bindButton(txtSecondaryButton, model.secondaryCta, actionHandler)
        }
        txtSecondaryButton?.setOnTouchListener { _, event -> onSecondaryButtonTouch(model, event) }

        // Primary GONE puts the secondary flush left. Primary VISIBLE with secondary GONE removes
        // primary's right margin. When both are visible, each gets margin_mid_xxlarge on its inner
        // edge. A primary that is INVISIBLE matches neither branch, so the margins keep their
        // earlier values.
        if (txtPrimaryButton != null && txtPrimaryButton.visibility == View.GONE) {
            (txtSecondaryButton?.layoutParams as ViewGroup.MarginLayoutParams)
                .leftMargin = 0
        } else if (txtPrimaryButton != null && txtPrimaryButton.visibility == View.VISIBLE) {
            if (txtSecondaryButton != null && txtSecondaryButton.visibility == View.GONE) {
                (txtPrimaryButton.layoutParams as ViewGroup.MarginLayoutParams)
                    .rightMargin = 0
            } else {
                // getDimension returns pixels, which are used directly as the margin.
                val params = txtPrimaryButton.layoutParams as ViewGroup.MarginLayoutParams
                val resources = txtPrimaryButton.context.resources
                // margin dimension in pixels
                params.rightMargin = resources.getDimension(
                    DimensionResources.margin_mid_xxlarge
                ).toInt()
            }
            if (txtSecondaryButton != null) {
                val params = txtSecondaryButton.layoutParams as ViewGroup.MarginLayoutParams
                val resources = txtSecondaryButton.context.resources
                params.leftMargin = resources.getDimension(
                    DimensionResources.margin_mid_xxlarge
                ).toInt()
            }
        }

        // update layout width of buttons
        val constraintContainer = itemView.findViewById<ConstraintLayout>(ViewIds.container)
        val primaryParams =
            txtPrimaryButton?.layoutParams as? ConstraintLayout.LayoutParams
        val secondaryParams =
            txtSecondaryButton?.layoutParams as? ConstraintLayout.LayoutParams
        // Two visible buttons share the width at 0.5 each. With only one visible, for example
        // secondary GONE, the weight is 1.
        val weight =
            if (txtPrimaryButton != null && txtPrimaryButton.visibility == View.VISIBLE && txtSecondaryButton != null && txtSecondaryButton.visibility == View.VISIBLE) {
                .5f
            } else {
                1f
            }
        primaryParams?.horizontalWeight = weight
        txtPrimaryButton?.layoutParams = primaryParams
        secondaryParams?.horizontalWeight = weight
        txtSecondaryButton?.layoutParams = secondaryParams
        // Needed so the changed weights and margins take effect on this pass.
        constraintContainer.requestLayout()

        // The old listener is cleared first so a stale CTA can't fire. visibilityOnNull is
        // VISIBLE, so a missing moduleCta leaves the row shown rather than hiding it. Unless
        // itemView is a TextView, only the click listener is set.
        if (isDisplayingForStack && actionHandler != null) {
            itemView.setOnClickListener(null)
            bindButton(
                itemView,
                model.moduleCta?.value,
                actionHandler,
                visibilityOnNull = View.VISIBLE
            )
        }

        // Loading happens only for a non-empty ref. Until a load succeeds, and after a failed one,
        // the placeholder stays visible and the thumbnail stays hidden.
        if (!Strings.isNullOrEmpty(model.primaryImage?.imageRef)) {
            Picasso.get()
                .load(model.primaryImage?.imageRef!!)
                .into(imgThumbnail, object :
                    Callback {
                    override fun onError(exception: Exception) {
                        // Do nothing
                    }

                    // Swaps the placeholder for the loaded thumbnail. The listener is called only
                    // when the ref is not already in downloadImages. For example, two rows with
                    // the same ref trigger a single onImageDownloaded.
                    override fun onSuccess() {
                        defaultImage.visibility = View.GONE
                        imgThumbnail.visibility = View.VISIBLE
                        if (imageDownloadListener != null) {
                            if (!downloadImages.contains(model.primaryImage?.imageRef)) {
                                val downloadImagesList = model.primaryImage?.imageRef
                                if (downloadImagesList != null) {
                                    downloadImages.add(downloadImagesList)
                                }
                                imageDownloadListener.onImageDownloaded()
                            }
                        }
                    }

                })
        }

        // clear background and even out padding if this view is displaying in a stack
        if (isDisplayingForStack) {
            container.background = null
            // paddingTop is copied to all four sides. For example, top 16 and left 8 become 16 on
            // every side.
            container.setPadding(container.paddingTop, container.paddingTop, container.paddingTop, container.paddingTop)
        }
    }

    /**
     * Any touch on the primary button is consumed. Only ACTION_UP forwards primaryCta's action and
     * analytics, and a null actionHandler makes that step a no-op.
     */
    private fun onPrimaryButtonTouch(cardModel: CardListItem, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_UP -> {
                actionHandler?.handleAction(
                    cardModel.primaryCta?.action!!,
                    cardModel.primaryCta?.analytics
                )
            }
        }
        return true
    }

    /**
     * Mirrors the primary handler, using secondaryCta.
     */
    private fun onSecondaryButtonTouch(cardModel: CardListItem, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_UP -> {
                actionHandler?.handleAction(
                    cardModel.secondaryCta?.action!!,
                    cardModel.secondaryCta?.analytics
                )
            }
        }
        return true
    }

    /**
     * With a null CTA, only the visibility is changed and the method returns early. Any listener
     * from an earlier bind stays on the view.
     */
    private fun bindButton(
        button: View,
        mapPinCta: MapPinCTA?,
        actionHandler: ActionHandler,
        isClickEnabled: Boolean = true,
        visibilityOnNull: Int = View.GONE
    ) {
        if (mapPinCta == null) {
            button.visibility = visibilityOnNull
            return
        }

        if (button is TextView) {
            button.setStringTextOrHide(mapPinCta.label)
            // The icons are drawable resource ids. A null id gives no drawable, which also clears
            // an icon left from a previous bind.
            val iconLeft = mapPinCta.iconLeft?.let { ContextCompat.getDrawable(button.context, it) }
            val iconRight =
                mapPinCta.iconRight?.let { ContextCompat.getDrawable(button.context, it) }
            button.setCompoundDrawablesWithIntrinsicBounds(
                iconLeft,
                null,
                iconRight,
                null
            )
        }

        // When enabled, this replaces any previous click listener on the view with one bound to
        // this CTA.
        if (isClickEnabled) {
            button.setOnClickListener(CtaClickListener(actionHandler, mapPinCta))
        }
    }

    /**
     * Holds the CTA captured at bind time and forwards its action and analytics to the handler
     * from onDebouncedClick.
     */
    class CtaClickListener(
        private val actionHandler: ActionHandler,
        private val cta: MapPinCTA
    ) :
        DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            actionHandler.handleAction(cta.action, cta.analytics)
        }
    }
}
