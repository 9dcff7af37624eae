/*
 * Address form that hides the third address line when the country is the US and shows it for any
 * other country, after the base class has handled the change.
 */
package com.evtetec.wdpro.profile_ui.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

public class RegistrationAddressFormView extends AddressFormView {

    public RegistrationAddressFormView(Context context) {
        this(context, null);
    }

    public RegistrationAddressFormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegistrationAddressFormView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onCountryChanged(String countryCode) {
        super.onCountryChanged(countryCode);

        // Locale.US.getCountry() is "US" and the comparison ignores case, so "us" also hides the
        // line; a null code compares false and shows it.
        if (Locale.US.getCountry().equalsIgnoreCase(countryCode)) {
            addressLineThreeField.setVisibility(View.GONE);
        } else {
            addressLineThreeField.setVisibility(View.VISIBLE);
        }
    }
}
