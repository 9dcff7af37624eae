/*
 * Styles the onboarding variant of the recommender card after the base bind. It runs after
 * super.bind, so its text size, colours and CTA spacing override what the base class set.
 */
package com.evtetec.wdpro.support.dashboard.recommender

import android.graphics.Color
import android.util.TypedValue
import android.view.View

import androidx.constraintlayout.widget.ConstraintSet

import app.di2.ColorIds
import app.di2.DimenIds
import app.di2.ViewIds

import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.RecommenderCellCardItem

internal class TemplateViewHolderRecommenderOnboardingCard(
    itemView: View, actionHandler: ActionHandler,
) : TemplateViewHolderRecommenderCard(itemView, actionHandler) {

    override fun bind(cardViewItem: RecommenderCellCardItem) {
        super.bind(cardViewItem)
        // getDimension returns pixels, so the size is applied in px units rather than sp.
        subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.resources.getDimension(DimenIds.font_size_16))

        // Cloning copies the current constraints of cardContent, so only the CTA top link changes
        // when the set is applied back.
        val constraintSet = ConstraintSet()
        constraintSet.clone(cardContent)
        constraintSet.connect(
            ctaActions.id,
            ConstraintSet.TOP,
            ViewIds.cta_actions_top_barrier,
            ConstraintSet.BOTTOM,
            itemView.resources.getDimension(DimenIds.margin_normal).toInt()
        )
        constraintSet.applyTo(cardContent)

        title.setTextColor(Color.WHITE)
        subtitle.setTextColor(Color.WHITE)

        // White text on the blue primary button keeps the buttons readable with the white title
        // and subtitle.
        ctaActions.setPrimaryButtonColor(ColorIds.text_white, ColorIds.disney_blue)
        ctaActions.setSecondaryButtonColor(ColorIds.text_white)
    }
}
