/*
 * Creates the intents that open the add, edit or show payment screen, using the extra keys that
 * AddEditPaymentBaseCode reads back. Each intent carries the profile and the operation, plus the
 * card information when it is non-null. The add and show intents also add their optional ids only
 * when non-null. The target activity is picked from the default design type for the context.
 */
package com.evtetec.wdpro.profile_ui.wallet

import android.content.Context
import android.content.Intent

import com.evtetec.wdpro.profile_ui.model.CardInformation
import com.evtetec.wdpro.profile_ui.ui.activities.base.HelperBaymaxDesign
import com.evtetec.wdpro.profile_ui.ui.activities.base.ScreenBaymaxDesign
import com.evtetec.wdpro.service.model.Profile

class AddEditPaymentFactory {
    companion object {
        const val PARAM_CHARGE_ACCOUNT = "ChargeAccountId"
        const val PARAM_EXISTING_PAYMENT = "ExistingPaymentId"
        const val PARAM_CARD_INFORMATION = "CardInformation"
        const val PARAM_PROFILE = "Profile"
        const val PARAM_OPERATION = "Operation"

        enum class Operation {
            ADD_CARD, EDIT_CARD, SHOW_CARD
        }

        @JvmStatic
        fun createAddIntent(context: Context, profile: Profile,
                            cardInformation: CardInformation?,
                            chargeAccountId: String?): Intent {
            val i = createIntent(context, profile, cardInformation, Operation.ADD_CARD)
            // If no charge account id is given, no extra is written and the reader gets null.
            if (chargeAccountId != null) {
                i.putExtra(PARAM_CHARGE_ACCOUNT, chargeAccountId)
            }
            return i
        }

        @JvmStatic
        fun createEditIntent(context: Context, profile: Profile, cardInformation: CardInformation): Intent {
            return createIntent(context, profile, cardInformation, Operation.EDIT_CARD)
        }

        @JvmStatic
        fun createShowIntent(context: Context, profile: Profile, cardInformation: CardInformation,
                             existingPaymentId: String?): Intent {
            val i = createIntent(context, profile, cardInformation, Operation.SHOW_CARD)
            // If no payment id is given, nothing is written and the show screen reads null.
            if (existingPaymentId != null) {
                i.putExtra(PARAM_EXISTING_PAYMENT, existingPaymentId)
            }
            return i
        }

        private fun createIntent(context: Context, profile: Profile, existingCard: CardInformation?,
                                 operation: Operation): Intent {
            // For each of the three design types listed below, setClass replaces this component
            // with a concrete activity.
            val i = Intent(context, AddEditPaymentBaseCode::class.java)
            // The profile is read back with getRequiredSerializable under PARAM_PROFILE.
            i.putExtra(PARAM_PROFILE, profile)
            // The enum is stored as a Serializable and read back in postOnCreate.
            i.putExtra(PARAM_OPERATION, operation)
            if (existingCard != null) {
                i.putExtra(PARAM_CARD_INFORMATION, existingCard)
            }
            when(HelperBaymaxDesign.getDefaultBaymaxDesign(context)) {
                // An unset design is treated like the non-Baymax design and opens the swipe
                // activity.
                ScreenBaymaxDesign.Type.NO_BAYMAX_SCREEN, ScreenBaymaxDesign.Type.NOT_SET ->
                    i.setClass(context, AddEditPaymentSwipeActivity::class.java)
                // The Baymax design opens the stack-style activity.
                ScreenBaymaxDesign.Type.BAYMAX_SCREEN ->
                    i.setClass(context, AddEditPaymentStackActivity::class.java)
            }
            return i
        }
    }
}
