/*
 * Lets the view-cleaner registry reset an AddressFormView by clearing all its fields.
 */
package com.evtetec.wdpro.profile_ui.utils

import com.evtetec.wdpro.profile_ui.ui.views.AddressFormView
import app.media.ViewCleanerRegistry

public class AddressFormCleanerDelegate : ViewCleanerRegistry.CleanerDelegate<AddressFormView> {

    override fun cleanView(addressFormView: AddressFormView) {
        addressFormView.clearAllFields()
    }

    /**
     * This evaluates to 2, distinct from the ids 1 and 3 returned by the other cleaner delegates
     * in this package.
     */
    fun getId() = (Constants.TRUE_INT + Constants.TRUE_INT)

}
