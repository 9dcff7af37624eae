package com.evtetec.wdpro.support.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.di2.LayoutIds

/**
 * In order to ensure the proper template to be used for the footer on the recommender cards view
 * this ActionsView is created in order to apply a different layout.
 */
class RecommenderActionView constructor(context: Context, attrs: AttributeSet? = null) : ActionsView(context, attrs) {
  override fun layoutResId(): Int {
    return LayoutIds.template_recommendar_actions
  }

  /**
   * A horizontal bias of 0 pins the secondary action to the start side of its constraints instead
   * of centring it.
   */
  fun makeSecondaryActionLeftAligned() {
    (tmpsubactsSecondary.getLayoutParams() as ConstraintLayout.LayoutParams).horizontalBias = 0F
  }

  /**
   * The secondary action stays visible but no longer responds to taps.
   */
  fun disableSecondaryButtonClick() {
    tmpsubactsSecondary.setClickable(false)
  }

  /**
   * Only top and bottom padding are cleared; left and right padding keep their current values.
   */
  fun removePaddingFromSecondaryAction() {
    tmpsubactsSecondary.setPadding(tmpsubactsSecondary.paddingLeft, 0,
            tmpsubactsSecondary.paddingRight, 0)
  }

  /**
   * Method to setup primary and secondary action for the recommender cards.
   *
   * @param dataModelPrimary   Model of the data for the primary action. Null means the action will not be displayed.
   * @param dataModelSecondary Model of the data for the secondary action. Null means the action will not be displayed.
   * @param actionHandler      handler for the actions
   */
  override fun setActions(dataModelPrimary: CTA?, dataModelSecondary: CTA?,
                  actionHandler: ActionHandler, primaryAccessibility: Boolean,
                  secondaryAccessibility: Boolean) {

    // GONE rather than INVISIBLE, so a missing action takes no space in the footer layout.
    if (dataModelPrimary == null) {
      tmpsubactsPrimary.visibility = View.GONE
    } else {
      setupAction(tmpsubactsPrimary, dataModelPrimary, actionHandler)
    }
    if (dataModelSecondary == null) {
      tmpsubactsSecondary.visibility = View.GONE
    } else {
      setupAction(tmpsubactsSecondary, dataModelSecondary, actionHandler)
    }
  }

}
