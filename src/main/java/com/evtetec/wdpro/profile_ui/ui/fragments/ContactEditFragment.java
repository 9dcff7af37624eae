/*
 * Edits a profile's contact details: a billing address (or only a country), a mobile and a second
 * phone, and optionally an email-and-mobile pair found by view tag. onCreate reads the Profile
 * from the arguments, and onCreateView builds the form from whichever layout variant is present.
 * onCreateView then pre-fills the form from that profile and wires listeners that re-run
 * isFormValid to enable or disable the save button. Saving validates the form, locks the inputs,
 * shows the loader and calls submitForm, which sends an account update through profileManager. The
 * Otto-delivered UpdateAccountEvent then either finishes the activity with RESULT_OK or unlocks
 * the form and reports the error.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.model.Country;
import com.evtetec.wdpro.profile_ui.ui.input.CountryPickerTextField;
import com.evtetec.wdpro.profile_ui.ui.views.AddressFormView;
import com.evtetec.wdpro.profile_ui.ui.views.RegistrationAddressFormView;
import com.evtetec.wdpro.profile_ui.utils.PhoneUtils;
import com.evtetec.wdpro.service.model.Address;
import com.evtetec.wdpro.service.model.Phone;
import com.evtetec.wdpro.service.model.Profile;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.evtetec.wdpro.support.input.PickerTextField;
import com.evtetec.wdpro.support.input.validation.EmptyValidator;
import com.evtetec.wdpro.support.input.validation.RegexValidator;
import com.evtetec.wdpro.support.widget.Loader;
import com.google.common.base.Strings;
import com.squareup.otto.Subscribe;

import java.util.List;

public class ContactEditFragment extends ProfileBaseFragment {
    private RegistrationAddressFormView addressFormView;
    private CountryPickerTextField countryTextField;
    private Button saveProfileButton;
    private Loader loader;
    /**
     * Read in onCreate and dereferenced in onCreateView (getPhones, getBillingAddress) and
     * submitForm, so it must be non-null before the view is created.
     */
    private Profile profile;
    /**
     * Its tag, like txtPhoneNumber's, holds the existing Phone so submitForm can keep that phone's
     * id.
     */
    private FloatLabelTextField txtMobilePhone;
    private FloatLabelTextField txtPhoneNumber;
    private FloatLabelTextField txtSHDREmailAddress;
    private FloatLabelTextField txtSHDRMobileNumber;

    /**
     * The profile is stored as a Serializable under the key "profile", which onCreate reads back
     * with the same key.
     */
    public static ContactEditFragment newInstance(Profile profile) {
        final ContactEditFragment fragment = new ContactEditFragment();

        final Bundle args = new Bundle();
        args.putSerializable("profile", profile);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ProfileUIComponentProvider) getActivity().getApplication()).getProfileUiComponent().inject(this);

        // Without arguments, profile stays null.
        if (getArguments() != null) {
            profile = (Profile) getArguments().getSerializable("profile");
        }
    }

    @Override
    public String getAnalyticsPageName() {
        return "tools/account/profile/addContactInfo";
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_contact_info, container, false);

        final TextView title = (TextView) view.findViewById(R.id.txt_screen_name);
        title.setText(R.string.profile_contact_info);

        loader = (Loader) view.findViewById(R.id.delivery_loader);

        // The layout decides the mode: if a view tagged "contactInfoAddressform" exists, the full
        // address form is used; otherwise only a country picker is. The rest of the class branches
        // on addressFormView being null.
        addressFormView = (RegistrationAddressFormView) view.findViewWithTag("contactInfoAddressform");
        if (addressFormView != null) {
            addressFormView.requestFocusOnAddressLineOne();
        } else {
            countryTextField = (CountryPickerTextField) view.findViewById(R.id.txt_country_no_address);
            countryTextField.setClearButtonEnable(false);
            // EmptyValidator makes validate() fail while no country is selected, which keeps the
            // save button disabled in this mode.
            countryTextField.addValidator(new EmptyValidator());
        }

        txtMobilePhone = (FloatLabelTextField) view.findViewById(R.id.txt_mobile_phone);
        txtMobilePhone.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        // The regex is only applied when the field has text, because isFormValid skips empty phone
        // fields, so both phones are optional.
        txtMobilePhone.addValidator(new RegexValidator(getString(R.string.regex_us_canada_phone)));
        txtMobilePhone.addOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                // On focus the field shows the format hint; on blur it restores its label and
                // refreshes the floating label so the label sits correctly over any typed text.
                if (hasFocus) {
                    txtMobilePhone.getEditText().setHint(getString(R.string.phone_field_hint));
                } else {
                    txtMobilePhone.setLabel(getString(R.string.title_mobile_phone));
                    txtMobilePhone.refreshFloatingLabel();
                }
            }
        });

        txtPhoneNumber = (FloatLabelTextField) view.findViewById(R.id.txt_phone_number);
        txtPhoneNumber.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        txtPhoneNumber.addValidator(new RegexValidator(getString(R.string.regex_us_canada_phone)));
        txtPhoneNumber.addOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                if (hasFocus) {
                    txtPhoneNumber.getEditText().setHint(getString(R.string.phone_field_hint));
                } else {
                    txtPhoneNumber.setLabel(getString(R.string.title_phone_number));
                    txtPhoneNumber.refreshFloatingLabel();
                }
            }
        });

        // Each phone of type "MOBILE" (any letter case) fills the mobile field; every other type
        // fills the second field. If several phones share a slot, the last one in the list wins,
        // and its Phone becomes the tag.
        final List<Phone> phoneList = profile.getPhones();
        for (final Phone phone : phoneList) {
            if (phone.getType().equalsIgnoreCase("MOBILE")) {
                txtMobilePhone.setText(PhoneUtils.formatPhoneNumber(phone.getNumber(), getContext()));
                txtMobilePhone.setTag(phone);
            } else {
                txtPhoneNumber.setText(PhoneUtils.formatPhoneNumber(phone.getNumber(), getContext()));
                txtPhoneNumber.setTag(phone);
            }
        }

        // The watchers are attached after the pre-fill, so setText above does not trigger
        // reformatting or validity checks. After this, every keystroke formats the number and
        // re-evaluates the save button.
        txtMobilePhone.getEditText().addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        txtMobilePhone.getEditText().addTextChangedListener(new InputChangeListener());
        txtPhoneNumber.getEditText().addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        txtPhoneNumber.getEditText().addTextChangedListener(new InputChangeListener());

        saveProfileButton = (Button) view.findViewById(R.id.saveProfileButton);
        saveProfileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Validity is checked again at click time, because other fields can change without
                // updating the button.
                if (isFormValid()) {
                    analyticsHelper.trackAction("AddContactInfo_Save",
                            AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY);
                    // Inputs stay disabled and the loader stays visible until onUpdateContactEvent
                    // arrives.
                    disableInputFields();
                    showProgressLoader(view, loader);
                    if (addressFormView != null) {
                        final Address address = addressFormView.getAddress();
                        submitForm(address);
                    } else {
                        // In country-only mode the submitted Address carries only the selected
                        // Country's code.
                        final Address.AddressBuilder addressBuilder = new Address.AddressBuilder();
                        addressBuilder.setCountry(((Country) countryTextField.getSelectedEntry()).getCode());
                        final Address address = new Address(addressBuilder);
                        submitForm(address);
                    }
                }
            }
        });

        // Both tagged fields must exist for this block to run; submitForm uses the same
        // both-present check to decide whether to send an email.
        txtSHDRMobileNumber = (FloatLabelTextField) view.findViewWithTag("contactInfoMobileNumber");
        txtSHDREmailAddress = (FloatLabelTextField) view.findViewWithTag("contactInfoEmailAddress");
        if (txtSHDRMobileNumber != null && txtSHDREmailAddress != null) {
            txtSHDRMobileNumber.addValidator(new RegexValidator(getString(R.string.regex_china_mobile)));
            txtSHDREmailAddress.addValidator(new RegexValidator(getString(R.string.regex_china_email)));
            txtSHDREmailAddress.setText(Strings.nullToEmpty(profile.getEmail()));
            // When the profile has no mobile phone, or its number is null, the field is set to "".
            txtSHDRMobileNumber.setText(
                    profile.getMobilePhone() != null ? Strings.nullToEmpty(profile.getMobilePhone().getNumber()) : "");
            configureSHDRUsernameContactFields();
        }

        // A billing address pre-fills the whole form; otherwise, a non-empty country code only
        // preselects the country in whichever mode is active.
        if (profile.getBillingAddress() != null) {
            addressFormView.populateWithExistingAddress(profile.getBillingAddress(), profile.getCountryCode());
        } else if (!Strings.isNullOrEmpty(profile.getCountryCode())) {
            if (addressFormView != null) {
                addressFormView.setCountryField(profile.getCountryCode());
            }
            if (countryTextField != null) {
                countryTextField.setSelectedCountryByCode(profile.getCountryCode());
            }
        }

        // This sets the initial button state from the pre-filled values; the listeners below and
        // InputChangeListener keep it current.
        saveProfileButton.setEnabled(isFormValid());
        if (addressFormView != null) {
            addressFormView.setAddressChangeListener(new AddressFormView.AddressFormChangeListener() {
                @Override
                public void onAddressChanged(final boolean valid) {
                    saveProfileButton.setEnabled(isFormValid());
                }
            });
        }
        if (countryTextField != null) {
            countryTextField.addOnEntryChangeListener(new PickerTextField.OnSelectionChangeListener<Country>() {
                @Override
                public void onSelectionChanged(final Country country) {
                    saveProfileButton.setEnabled(isFormValid());
                }
            });
        }

        return view;
    }

    /**
     * The first field is greyed with the hint colour and disabled; the second gets focus and its
     * own InputChangeListener. Each call adds one more listener to that field.
     */
    private void updateSHDRFields(final FloatLabelTextField username, final FloatLabelTextField contactField) {
        username.getEditText().setTextColor(getResources().getColor(R.color.text_hint));
        username.setEnabled(false);
        contactField.requestFocus();
        contactField.getEditText().addTextChangedListener(new InputChangeListener());
    }

    private void configureSHDRUsernameContactFields() {
        // Writing "0".equals tolerates a null preference. "0" locks the email field and leaves the
        // mobile field editable; any other value, null included, locks the mobile field instead.
        if ("0".equals(profile.getCommunicationPreference())) {
            updateSHDRFields(txtSHDREmailAddress, txtSHDRMobileNumber);
        } else {
            updateSHDRFields(txtSHDRMobileNumber, txtSHDREmailAddress);
        }
    }

    /**
     * stripSeparators removes formatting, so a displayed "(555) 123-4567" is sent as "5551234567".
     * The mobile is sent with type "MOBILE" and flag true, and the second phone with "NIGHT" and
     * false.
     */
    private void submitForm(final Address billingAddress) {
        Phone myMobilePhone = new Phone(null, PhoneNumberUtils.stripSeparators(txtMobilePhone.getText()),
                "MOBILE", true);
        // A tagged field reuses the id of the Phone it was loaded from; an untagged one sends a
        // null id.
        if (txtMobilePhone.getTag() != null) {
            final Phone phoneObject = (Phone) txtMobilePhone.getTag();
            myMobilePhone = new Phone(phoneObject.getId(), PhoneNumberUtils.stripSeparators(txtMobilePhone.getText()),
                    "MOBILE", true);
        }
        Phone myHomePhone = new Phone(null, PhoneNumberUtils.stripSeparators(txtPhoneNumber.getText()),
                "NIGHT", false);
        if (txtPhoneNumber.getTag() != null) {
            final Phone phoneObject = (Phone) txtPhoneNumber.getTag();
            myHomePhone = new Phone(phoneObject.getId(), PhoneNumberUtils.stripSeparators(txtPhoneNumber.getText()),
                    "NIGHT", false);
        }

        String email = null;

        // When the tagged pair exists, the mobile phone is rebuilt from that pair's field with a
        // null id and unstripped text. An empty value becomes a single space, and the same applies
        // to the email; otherwise email stays null.
        if (txtSHDRMobileNumber != null && txtSHDREmailAddress != null) {
            myMobilePhone = new Phone(null, txtSHDRMobileNumber.getText().toString().isEmpty() ? " "
                    : txtSHDRMobileNumber.getText().toString(), "MOBILE", true);
            email = txtSHDREmailAddress.getText().toString().isEmpty() ? " "
                    : txtSHDREmailAddress.getText().toString();
        }

        // The outcome is not returned here; it arrives later as the UpdateAccountEvent handled by
        // onUpdateContactEvent.
        profileManager.updateAccountRequest(profile, authenticationManager.getUserSwid(), null, billingAddress,
                myMobilePhone, myHomePhone, email);
    }

    /**
     * Optional fields are validated only when non-empty. For example, an empty mobile field
     * passes, while a non-empty one must pass its regex. Each check runs only while the result is
     * still true, so the first failure ends the checks.
     */
    private boolean isFormValid() {

        boolean isFormValid = true;

        // Address mode combines the address form with the two phone fields; country-only mode
        // checks the country, then the tagged email and mobile fields.
        if (addressFormView != null) {
            isFormValid = addressFormView.isFormValid();
            if (isFormValid && (!TextUtils.isEmpty(txtMobilePhone.getText()) && !txtMobilePhone.validate())) {
                isFormValid = false;
            }
            if (isFormValid && (!TextUtils.isEmpty(txtPhoneNumber.getText()) && !txtPhoneNumber.validate())) {
                isFormValid = false;
            }
        } else {
            if (!countryTextField.validate()) {
                isFormValid = false;
            }
            if (isFormValid && (!TextUtils.isEmpty(txtSHDREmailAddress.getText()) && !txtSHDREmailAddress.validate())) {
                isFormValid = false;
            }
            if (isFormValid && (!TextUtils.isEmpty(txtSHDRMobileNumber.getText()) && !txtSHDRMobileNumber
                    .validate())) {
                isFormValid = false;
            }
        }
        return isFormValid;
    }

    /**
     * Otto delivers the account-update result here. The loader is hidden whether the update
     * succeeded or failed.
     */
    @Subscribe
    public void onUpdateContactEvent(final ProfileManager.UpdateAccountEvent updateAccountEvent) {
        hideProgressLoader(saveProfileButton, loader);
        if (updateAccountEvent.isSuccess()) {
            // On success the activity finishes with RESULT_OK so its caller can refresh.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            enableInputFields();
            // The button is re-enabled without re-validating, since the form was valid when it was
            // submitted.
            saveProfileButton.setEnabled(true);
            if (updateAccountEvent.isInvalidAddress()) {
                // An address rejection is shown on the address form itself, with no banner.
                addressFormView.notValidUSAddress();
            } else {
                new Banner.Builder(getString(R.string.profile_contact_update_failed),
                        "UPDATE_CONTACT_INFO", getActivity())
                        .withAnalytics(analyticsHelper, Banner.BannerType.ERROR).show();
                // After the error banner, the pair's locked and focused fields are set again from
                // the communication preference.
                configureSHDRUsernameContactFields();
            }
        }
    }

    /**
     * Only afterTextChanged acts: after every edit it recomputes isFormValid and enables the save
     * button to match.
     */
    private class InputChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        }

        @Override
        public void afterTextChanged(final Editable editable) {
            saveProfileButton.setEnabled(isFormValid());
        }
    }
}
