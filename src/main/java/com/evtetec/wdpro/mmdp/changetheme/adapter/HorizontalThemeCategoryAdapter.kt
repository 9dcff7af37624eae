/*
 * Shows one category's theme cards in a horizontal list. Each card's image loads through Picasso,
 * and the selected card gets a border. A tap marks the card's model selected, reports it through
 * DesignSelectionListener and plays a shrink-and-restore pulse; the border is set when the shrink
 * ends. Deselection arrives from outside through ThemeDeselectionListener, and the adapter only
 * rebinds that row. bind then redraws the row from the model's current selected flag.
 */
package com.evtetec.wdpro.mmdp.changetheme.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.cardview.widget.CardView
import androidx.core.animation.doOnEnd
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.ma.support.images.views.scaling.MAProportionalScalingImageView
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.changetheme.custom.selection.ThemeDeselectionListener
import com.evtetec.wdpro.mmdp.changetheme.model.ThemeCardModel
import com.evtetec.wdpro.mmdp.common.ext.inflate
import com.evtetec.wdpro.mmdp.common.ext.setOnDebouncedClickListener
import com.squareup.picasso.Picasso

/**
 * Adapter for the horizontal theme list. It handles an explicit deselection action, where it first checks
 * to see if it contains the given item, and only then passes the update to the UI.
 */
class HorizontalThemeCategoryAdapter(private val designSelectionListener: DesignSelectionListener) :
    RecyclerView.Adapter<HorizontalThemeCategoryAdapter.DesignCardViewHolder>(),
    ThemeDeselectionListener {
    /**
     * Replaced in full by setItemsAndNotify. Positions and the equals-based lookups below refer to
     * this list.
     */
    private var themeList: MutableList<ThemeCardModel> = mutableListOf()

    override fun onBindViewHolder(holder: DesignCardViewHolder, position: Int) {
        holder.bind(themeList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DesignCardViewHolder(parent, designSelectionListener)

    override fun getItemCount() = themeList.size

    /**
     * Uses the model's equals and returns -1 when the item is absent.
     */
    fun getItemPosition(item: ThemeCardModel) = themeList.indexOf(item)

    override fun onThemeDeselected(theme: ThemeCardModel) {
        notifyDesignDeselected(theme)
    }

    private fun notifyDesignDeselected(deselectedTheme: ThemeCardModel) {
        // check to see if the deselected theme is in our list.
        if (themeList.contains(deselectedTheme)) {
            // Only the first equal entry is refreshed, because indexOf returns the first match.
            notifyItemChanged(themeList.indexOf(deselectedTheme))
        }
    }

    /**
     * Copies the item references, so later adds or removes in the caller's list are not seen until
     * this runs again. Changes to the shared models' fields are still seen. Every row is redrawn.
     */
    fun setItemsAndNotify(items: List<ThemeCardModel>) {
        themeList.clear()
        themeList.addAll(items)
        notifyDataSetChanged()
    }

    interface DesignSelectionListener {
        fun onDesignSelected(theme: ThemeCardModel)
    }

    class DesignCardViewHolder(
        parent: ViewGroup,
        val designSelectionListener: DesignSelectionListener
    ) : RecyclerView.ViewHolder(
        parent.inflate(R.layout.mmdp_item_change_design_card, false)
    ) {

        private val guestPassDesign: MAProportionalScalingImageView = itemView.findViewById(R.id.guestPassDesign)
        private val roundingContainer: CardView = itemView.findViewById(R.id.roundingContainer)

        /**
         * Scales the card container down to 0.9 while decelerating, then back to 1 while
         * accelerating. The set's 200 ms duration applies to each animator, so the pulse lasts
         * about 400 ms.
         */
        internal fun animateSelection() {
            val context = itemView.context
            val animator = ObjectAnimator.ofPropertyValuesHolder(
                roundingContainer,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, CARD_DESIGN_SCALE),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, CARD_DESIGN_SCALE)
            ).apply {
                interpolator = DecelerateInterpolator()
                // The border appears only after the shrink finishes, about 200 ms after the tap,
                // not when the tap happens.
                doOnEnd {
                    itemView.background = itemView.resources.getDrawable(
                        R.drawable.mmdp_change_design_selection_border,
                        context.theme
                    )
                }
            }
            val animator2 = ObjectAnimator.ofPropertyValuesHolder(
                roundingContainer,
                PropertyValuesHolder.ofFloat(View.SCALE_X, CARD_DESIGN_SCALE, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, CARD_DESIGN_SCALE, 1f)
            ).apply { interpolator = AccelerateInterpolator() }

            AnimatorSet().apply {
                duration = CARD_DESIGN_SCALE_ANIMATION_DURATION
                play(animator2).after(animator)
            }.start()
        }

        /**
         * Rebinding resets the whole row. The image reloads with its placeholder, the background
         * and content description follow model.selected, and the click listener is replaced so
         * that it captures the current model.
         */
        fun bind(model: ThemeCardModel) {
            val urlPath = model.imageHolder.urlPath
            Picasso.get().load(urlPath).placeholder(model.placeholderDrawable).into(guestPassDesign)

            val newBackground = if (model.selected) {
                itemView.contentDescription = model.selectedContentDescription
                itemView.resources.getDrawable(R.drawable.mmdp_change_design_selection_border, itemView.context.theme)
            } else {
                itemView.contentDescription = model.unselectedContentDescription
                null
            }

            // Assigning null clears any border left by an earlier model or by the selection
            // animation. Recycled holders depend on this.
            itemView.background = newBackground

            // Setting selected on the shared model means a later rebind keeps the border. The
            // listener is told before the animation starts.
            itemView.setOnDebouncedClickListener {
                model.selected = true
                itemView.contentDescription = model.selectedContentDescription
                designSelectionListener.onDesignSelected(model)
                animateSelection()
            }
        }
    }

    companion object {
        const val CARD_DESIGN_SCALE = 0.9f
        const val CARD_DESIGN_SCALE_ANIMATION_DURATION = 200L
    }
}
