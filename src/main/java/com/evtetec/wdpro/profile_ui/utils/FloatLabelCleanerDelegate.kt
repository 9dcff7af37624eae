/*
 * Lets the view-cleaner registry reset a ValidatedTextField by emptying its text and then
 * refreshing its validation display.
 */
package com.evtetec.wdpro.profile_ui.utils

import com.evtetec.wdpro.support.input.ValidatedTextField
import app.media.ViewCleanerRegistry

public class FloatLabelCleanerDelegate : ViewCleanerRegistry.CleanerDelegate<ValidatedTextField> {

    override fun cleanView(floatLabelTextField: ValidatedTextField) {
        floatLabelTextField.setText(null)
        floatLabelTextField.displayValidationStatus()
    }

    /**
     * Id 1 is distinct from the 2 and 3 used by the address-form and phone-number delegates.
     */
    fun getId(): Int {
        return 1
    }

}
