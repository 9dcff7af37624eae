package com.evtetec.hkdl.estamp.ui.utils

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.evtetec.hkdl.estamp.services.utils.EStampCommonUtils
import com.evtetec.hkdl.estamp.services.utils.EStampPreferenceUtils
import com.evtetec.hkdl.estamp.ui.activity.EStampFoundationBaseActivity
import com.evtetec.hkdl.estamp.ui.activity.SwitchAccountActivity

class EStampValidationUtils {
    private val TAG = EStampValidationUtils::class.java.simpleName

    /*
    Rule:
        1. When ready to first call the api (based on the user default card)
            - Check all MA cards is expired (Checked)
                - Is true and selected card not equal to Disney fans id -> Switch card page, display error message and auto set to Disney fans id
            - Check primary card is expired and printed -> Switch card page and auto set to Disney fans id
        2. Return true if everything is ready.
    */
    fun isReadyToCallApi(activity: Activity): Boolean {
        // Only the expired, printed primary card branch sets this false. The other paths,
        // including the one that opens the switch page, return true.
        var returnBoolean: Boolean = true
        // The activity must be both a FragmentActivity and an EStampFoundationBaseActivity, or
        // these casts throw.
        val fragmentManager = (activity as FragmentActivity).supportFragmentManager
        val mContext = activity as EStampFoundationBaseActivity
        val selectedCardNumber = EStampPreferenceUtils.getSelectCardNumber(activity)
        val primaryCard = EStampCommonUtils().getPrimaryCard(activity)

        // With no memberships, the fans id marker is selected and no screen is shown.
        if (EStampPreferenceUtils.getMemberships(activity).isEmpty()) {
            EStampPreferenceUtils.storeSelectCardNumber("SELECTED_DISNEY_FANS_ID", activity)
        } else {
            // Skipped once the fans id marker is selected, so after the store below the switch
            // page is not opened again.
            if (EStampCommonUtils().isAllMACardIsExpired(activity) && selectedCardNumber != "SELECTED_DISNEY_FANS_ID") {
                activity.startActivity(
                        SwitchAccountActivity
                                .createIntent(activity)
                                .putExtra(
                                        "SHOW_ERROR_DIALOG",
                                        "ERROR_MESSAGE_ALL_MA_CARD_EXPIRED"
                                )
                )
                EStampPreferenceUtils.storeSelectCardNumber("SELECTED_DISNEY_FANS_ID", activity)
            }
            else{
                if (primaryCard != null){
                    if (selectedCardNumber.equals(primaryCard?.number) && !(primaryCard.cards.isNotExpired) && primaryCard.magicAccessCard.printed ) {
                        if(EStampValidationUtils::class.java.simpleName != SwitchAccountActivity.TAG){
                            // The loading bar is hidden because the call is abandoned and the
                            // switch page takes over.
                            if (mContext.isShowingLoadingBar()) {
                                mContext.hideLoadingBar()
                            }

                            // After this store the selection no longer matches the primary card,
                            // so this branch is skipped on later checks.
                            EStampPreferenceUtils.storeSelectCardNumber("SELECTED_DISNEY_FANS_ID", activity)
                            activity.startActivity(
                                    SwitchAccountActivity
                                            .createIntent(activity)
                                            .putExtra(
                                                    "SHOW_ERROR_DIALOG",
                                                    "primary card invalid"
                                            )
                            )
                            returnBoolean = false
                        }
                    }
                }

            }
        }
        return returnBoolean
    }



}
