/*
 * Lets the view-cleaner registry reset an InternationalPhoneNumbersView through its resetFields
 * method.
 */
package com.evtetec.wdpro.profile_ui.utils

import com.evtetec.wdpro.support.international_phone_numbers.InternationalPhoneNumbersView
import app.media.ViewCleanerRegistry

public class InternationalPhoneNumbersViewCleanerDelegate : ViewCleanerRegistry.CleanerDelegate<InternationalPhoneNumbersView> {

    override fun cleanView(internationalPhoneNumbersView: InternationalPhoneNumbersView) {
        internationalPhoneNumbersView.resetFields()
    }

    /**
     * Id 3 is distinct from the 1 and 2 returned by the float-label and address-form delegates.
     */
    fun getId(): Int {
        return 3
    }

}
