/*
 * Builds launch Intents for the payment card screen, one per Operation, using a shared set of
 * extra keys that AddEditPaymentBaseCode reads back. Each create method fills the extras, then
 * setClassIntent swaps the target component for the stack or swipe activity. The choice follows
 * the design type returned by HelperBaymaxDesign, so the resulting activity class depends on that
 * setting, not on the constructor argument.
 */
package com.evtetec.wdpro.profile_ui.ui.activities

import android.content.Context
import android.content.Intent

import com.evtetec.wdpro.profile_ui.model.CardInformation
import com.evtetec.wdpro.profile_ui.ui.activities.base.HelperBaymaxDesign
import com.evtetec.wdpro.profile_ui.ui.activities.base.ScreenBaymaxDesign
import com.evtetec.wdpro.service.model.Profile

class AddEditPaymentFactory {
    companion object {

        /**
         * Keys shared with AddEditPaymentBaseCode; writer and reader both refer to these
         * constants, so changing a value here affects both sides.
         */
        const val EXTRA_PARAM_OPERATION = "Operation"
        const val EXTRA_PARAM_CARD_INFORMATION = "CardInformation"
        const val EXTRA_PARAM_PROFILE = "Profile"
        const val EXTRA_PARAM_EXISTING_PAYMENT_ID = "ExistingPaymentId"
        const val EXTRA_CHARGE_ACCOUNT_ID = "ChargeAccountId"

        /**
         * setClass replaces whatever component the Intent already had, so the class given to each
         * Intent constructor below never survives. NOT_SET is grouped with NO_BAYMAX_SCREEN and so
         * falls back to the swipe activity.
         */
        @JvmStatic
        fun setClassIntent(context: Context, intent: Intent): Intent {
            when (HelperBaymaxDesign.getDefaultBaymaxDesign(context)) {
                ScreenBaymaxDesign.Type.BAYMAX_SCREEN -> intent.setClass(
                        context, AddEditPaymentStackActivity::class.java)

                ScreenBaymaxDesign.Type.NOT_SET, ScreenBaymaxDesign.Type.NO_BAYMAX_SCREEN -> intent.setClass(
                        context, AddEditPaymentSwipeActivity::class.java)
            }
            return intent
        }

        @JvmStatic
        fun createAddIntent(context: Context, profile: Profile, cardInformation: CardInformation?, chargeAccountId: String?): Intent {
            val intent = Intent(context, AddEditPaymentBaseCode::class.java)
            intent.putExtra(EXTRA_PARAM_PROFILE, profile)
            intent.putExtra(EXTRA_PARAM_OPERATION, Operation.ADD_CARD)
            cardInformation?.apply { intent.putExtra(EXTRA_PARAM_CARD_INFORMATION, this) }
            chargeAccountId?.apply { intent.putExtra(EXTRA_CHARGE_ACCOUNT_ID, this) }
            // The return value can be ignored because setClassIntent mutates and returns this same
            // intent.
            setClassIntent(context, intent)
            return intent
        }

        @JvmStatic
        fun createEditIntent(context: Context, profile: Profile, cardInformation: CardInformation): Intent {
            val intent = Intent(context, AddEditPaymentBaseCode::class.java)
            intent.putExtra(EXTRA_PARAM_PROFILE, profile)
            intent.putExtra(EXTRA_PARAM_CARD_INFORMATION, cardInformation)
            intent.putExtra(EXTRA_PARAM_OPERATION, Operation.EDIT_CARD)
            setClassIntent(context, intent)
            return intent
        }

        @JvmStatic
        fun createShowIntent(context: Context, profile: Profile, cardInformation: CardInformation,
                             existingPaymentId: String?): Intent {
            val intent = Intent(context, AddEditPaymentBaseCode::class.java)
            intent.putExtra(EXTRA_PARAM_PROFILE, profile)
            intent.putExtra(EXTRA_PARAM_CARD_INFORMATION, cardInformation)
            intent.putExtra(EXTRA_PARAM_OPERATION, Operation.SHOW_CARD)
            existingPaymentId?.apply { intent.putExtra(EXTRA_PARAM_EXISTING_PAYMENT_ID, this) }
            setClassIntent(context, intent)
            return intent
        }

        /**
         * Travels as a Serializable extra, which Kotlin enums already are, and is cast back in
         * postOnCreate.
         */
        enum class Operation {
            ADD_CARD,
            EDIT_CARD,
            SHOW_CARD
        }
    }

}
