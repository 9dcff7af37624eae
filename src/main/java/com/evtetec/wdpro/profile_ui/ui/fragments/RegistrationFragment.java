/*
 * Runs an account-creation form. onCreateView wires the birthday, country, name, username and
 * password fields, a legal/marketing form and an optional address form, then asks profileManager
 * for the client configuration of the country selected at start. Results arrive as Otto events:
 * onClientConfiguration stores the configuration and renders the legal/marketing form, and
 * onCreateNewAccount handles the outcome of a submission. checkEnableButton recomputes the create
 * button's state after edits, legal checkbox changes and address changes. birthdayCalendar,
 * clientConfiguration and isUserUnderAge are shared by the birthday listener, the configuration
 * handler and submission, and are kept across recreation through the saved-instance bundle.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.model.Country;
import com.evtetec.wdpro.profile_ui.ui.input.CountryPickerTextField;
import com.evtetec.wdpro.profile_ui.ui.validation.FieldMatchValidator;
import com.evtetec.wdpro.profile_ui.ui.views.AddressFormView;
import com.evtetec.wdpro.profile_ui.ui.views.LegalMarketingFormView;
import com.evtetec.wdpro.profile_ui.ui.views.RegistrationAddressFormView;
import com.evtetec.wdpro.profile_ui.utils.ErrorLabelTextWatcher;
import com.evtetec.wdpro.service.model.Address;
import com.evtetec.wdpro.service.model.ClientConfiguration;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.input.AbstractFloatLabelTextField;
import com.evtetec.wdpro.support.input.DatePickerTextField;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.evtetec.wdpro.support.input.PickerTextField;
import com.evtetec.wdpro.support.input.validation.EmptyValidator;
import com.evtetec.wdpro.support.input.validation.MaxDateValidator;
import com.evtetec.wdpro.support.input.validation.RegexValidator;
import com.evtetec.wdpro.support.widget.Loader;
import com.google.common.collect.Maps;
import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class RegistrationFragment extends ProfileBaseFragment {

    /**
     * Null until the user picks a date or it is restored; set to midnight of the chosen day and
     * used for the age band, the marketing precheck and the legal and marketing codes sent on
     * submission.
     */
    private Calendar birthdayCalendar;

    private DatePickerTextField birthdayTextField;
    private CountryPickerTextField countryTextField;
    private FloatLabelTextField firstNameTextField;
    private FloatLabelTextField lastNameTextField;
    private FloatLabelTextField usernameTextField;
    private FloatLabelTextField passwordTextField;
    private FloatLabelTextField confirmPasswordTextField;

    private LegalMarketingFormView legalMarketingFormView;
    private RegistrationAddressFormView registrationAddressFormView;
    private Button createAccountButton;

    /**
     * Null until a FetchClientConfigurationEvent succeeds or a saved value is restored; a failed
     * fetch leaves the previous value in place.
     */
    private ClientConfiguration clientConfiguration;
    private Loader clientConfigurationLoader;

    /**
     * True when the configuration puts birthdayCalendar in the CHILD band; a tap on the create
     * button then calls onUserUnderAge instead of submitting.
     */
    private boolean isUserUnderAge;

    /**
     * The host activity, set in onAttach and cleared in onDetach.
     */
    private OnRegistrationListener registrationListener;

    /**
     * Set by RegistrationFragment_MembersInjector during the inject call in onCreate; it supplies
     * the Calendar for the birthday.
     */
    @Inject
    protected Time time;

    /**
     * The seven fields checkEnableButton checks; null until onCreateView builds the list.
     */
    private List<AbstractFloatLabelTextField> fieldsToValidate;

    public static RegistrationFragment newInstance() {
        RegistrationFragment fragment = new RegistrationFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ProfileUIComponentProvider) getActivity().getApplication()).getProfileUiComponent().inject(this);

        // Restores the three values onSaveInstanceState writes, using the same keys.
        if (null != savedInstanceState) {
            birthdayCalendar = (Calendar) savedInstanceState.getSerializable("birth_date_key");
            clientConfiguration = (ClientConfiguration) savedInstanceState.getSerializable("client_configuration_key");
            isUserUnderAge = savedInstanceState.getBoolean("user_under_age_key");
        }

    }

    @Override
    public String getAnalyticsPageName() {
        return "tools/registration/createaccount";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_registration, container, false);

        TextView screenNameTextView = (TextView) mView.findViewById(R.id.txt_screen_name);
        screenNameTextView.setText(R.string.reg_create_your_account_header);

        createAccountButton = (Button) mView.findViewById(R.id.btn_create_account);
        createAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkEnableButton re-validates every field and also sets the button state, so a
                // tap on an invalid form does nothing.
                if (checkEnableButton()) {
                    // An under-age user is handed to the host activity and no request is sent.
                    if (isUserUnderAge) {
                        registrationListener.onUserUnderAge();
                    } else {
                        // Inputs and the button are disabled so a second request cannot be sent
                        // while one is pending; onCreateNewAccount re-enables the inputs if it
                        // fails.
                        showProgress();
                        disableInputFields();
                        createAccountButton.setEnabled(false);
                        // An address is sent only when the layout contains the address form.
                        if (registrationAddressFormView != null) {
                            Address address = registrationAddressFormView.getAddress();
                            submitForm(address);
                        } else {
                            submitForm();
                        }
                    }
                }
            }
        });

        // create a calendar instance that is 13 years back
        Calendar thirteenYearsAgo = Calendar.getInstance();
        thirteenYearsAgo.add(Calendar.YEAR, -13);
        thirteenYearsAgo.set(Calendar.HOUR, 0);
        thirteenYearsAgo.set(Calendar.MINUTE, 0);
        thirteenYearsAgo.set(Calendar.MILLISECOND, 0);

        birthdayTextField = (DatePickerTextField) mView.findViewById(R.id.txt_birthday);
        birthdayTextField.setFormat(getString(R.string.preferred_service_date_format));
        // The maximum date is the moment the view is built, so a birthday in the future fails
        // validation.
        birthdayTextField.addValidator(new MaxDateValidator(Calendar.getInstance().getTime()));
        birthdayTextField.setIsNotValidShownOnFocus(true);
        birthdayTextField.addOnSetListener(createBirthdaySetListener());

        // Looked up by tag; a layout without the address form yields null, and that chooses which
        // country field is used below.
        registrationAddressFormView = (RegistrationAddressFormView) mView
        .findViewWithTag("registrationAddressForm");

        if (registrationAddressFormView != null) {
            registrationAddressFormView.setAddressChangeListener(new AddressFormView.AddressFormChangeListener() {
                        @Override
                        public void onAddressChanged(boolean valid) {
                            createAccountButton.setEnabled(checkEnableButton());
                        }
            });
            // With the address form, the country field inside it is used; otherwise the standalone
            // country field is shown.
            countryTextField = (CountryPickerTextField) mView.findViewById(R.id.txt_country);
        } else {
            countryTextField = (CountryPickerTextField) mView.findViewById(R.id.txt_country_no_address);
            countryTextField.setVisibility(View.VISIBLE);
        }

        countryTextField.setClearButtonEnable(false);
        countryTextField.addValidator(new EmptyValidator());
        // Each country change fetches the configuration for the new country.
        countryTextField.addOnEntryChangeListener(createCountryListener());

        firstNameTextField = (FloatLabelTextField) mView.findViewById(R.id.txt_first_name);
        firstNameTextField.addValidator(new RegexValidator(getString(R.string.regex_name)));
        firstNameTextField.addFilter(new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_length_firstname)));
        // The watcher shows the empty or invalid message for this field as the text changes.
        firstNameTextField.getEditText().addTextChangedListener(new ErrorLabelTextWatcher(firstNameTextField, getString(R.string.reg_first_name_empty), getString(R.string.reg_first_name_invalid)));

        lastNameTextField = (FloatLabelTextField) mView.findViewById(R.id.txt_last_name);
        lastNameTextField.addValidator(new RegexValidator(getString(R.string.regex_name)));
        lastNameTextField.addFilter(new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_length_lastname)));
        lastNameTextField.getEditText().addTextChangedListener(new ErrorLabelTextWatcher(lastNameTextField, getString(R.string.reg_last_name_empty), getString(R.string.reg_last_name_invalid)));

        usernameTextField = (FloatLabelTextField) mView.findViewById(R.id.txt_username);
        usernameTextField.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        usernameTextField.addValidator(new RegexValidator(getString(R.string.regex_username)));

        passwordTextField = (FloatLabelTextField) mView.findViewById(R.id.txt_password);
        passwordTextField.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordTextField.addValidator(new RegexValidator(getString(R.string.regex_password)));

        confirmPasswordTextField = (FloatLabelTextField) mView.findViewById(R.id.txt_confirm_password);
        confirmPasswordTextField.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The confirm field is valid only when its text matches passwordTextField.
        confirmPasswordTextField.addValidator(new FieldMatchValidator(passwordTextField));
        passwordTextField.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // When the password changes, the confirm field re-shows its match status at once,
                // but only if the user has already typed into it, so no error appears on an
                // untouched field.
                if (!confirmPasswordTextField.getEditText().getText().toString().isEmpty()) {
                    confirmPasswordTextField.displayValidationStatus();
                }
            }
        });

        legalMarketingFormView = (LegalMarketingFormView) mView.findViewById(R.id.legal_marketing_form);
        // Toggling a legal checkbox recomputes the button, since every legal box must be checked.
        legalMarketingFormView.setLegalCheckBoxListener(new LegalMarketingFormView.LegalCheckBoxListener() {
            @Override
            public void onLegalCheckBoxChanged() {
                createAccountButton.setEnabled(checkEnableButton());
            }
        });

        // Fixed-size list; every field in it must pass checkEnableButton before the button can be
        // enabled.
        fieldsToValidate = Arrays.asList(birthdayTextField, countryTextField, firstNameTextField, lastNameTextField,
                usernameTextField, passwordTextField, confirmPasswordTextField);

        disableValidationOnFocus();

        clientConfigurationLoader = (Loader) mView.findViewById(R.id.client_configuration_loader);
        // The loader covers the legal form until the configuration arrives in
        // onClientConfiguration.
        showProgressLoader(legalMarketingFormView, clientConfigurationLoader);

        // The first fetch uses the default selected country; the result arrives in
        // onClientConfiguration.
        profileManager.getClientConfiguration(countryTextField.getSelectedEntry().getCode());

        if (registrationAddressFormView != null) {
            registrationAddressFormView.setCountryField(countryTextField.getSelectedEntry().getCode());
        }

        return mView;
    }

    /**
     * Adds a watcher to each field in fieldsToValidate that runs checkEnableButton after every
     * edit, so the button follows field validity as the user types; it must run after the list is
     * built, and it does nothing while the list is null.
     */
    private void disableValidationOnFocus() {
        if (fieldsToValidate != null) {
            for (AbstractFloatLabelTextField field : fieldsToValidate) {
                field.getEditText().addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    }
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    }
                    @Override
                    public void afterTextChanged(Editable editable) {
                        checkEnableButton();
                    }
                });
            }
        }
    }

    /**
     * The host activity must implement OnRegistrationListener; if it does not, attaching fails
     * with a ClassCastException that names the activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            registrationListener = (OnRegistrationListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnRegistrationListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to a detached activity.
        registrationListener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putSerializable("birth_date_key", birthdayCalendar);
        outState.putSerializable("client_configuration_key", clientConfiguration);
        outState.putBoolean("user_under_age_key", isUserUnderAge);
    }

    /**
     * Handles the result of createNewAccount. On success it saves the username under
     * "login_value_key", tracks the confirmation page with the marketing opt-in flag and tells the
     * host. On failure the inputs are re-enabled. An invalid password, a taken email or an invalid
     * address marks the field and returns early, so the button stays disabled until an edit runs
     * checkEnableButton again. Other errors show a banner and then re-enable the button.
     */
    @Subscribe
    public void onCreateNewAccount(ProfileManager.CreateAccountDataEvent event) {
        hideProgress();
        if (event.isSuccess()) {
            SharedPreferenceUtility.putString(getActivity(), "login_value_key", usernameTextField.getText());

            analyticsHelper.trackStateWithSTEM("tools/registration/confirmation", getClass().getSimpleName(),
                    AnalyticsConstants.REG_LINK_CATEGORY_CONTEXT_ENTRY,
                    Maps.immutableEntry("contact.optin", AnalyticsConstants.getBooleanAsString(legalMarketingFormView.isMarketingChecked())));

            registrationListener.onRegistrationSuccessful();
        } else {
            enableInputFields();
            if (event.isInvalidPassword()) {
                passwordTextField.showNotValid(false);
                // Asks the parent to bring the password field into view and focus it.
                passwordTextField.getParent().requestChildFocus(passwordTextField, passwordTextField);
                return;
            } else if (event.isAlreadyTaken()) {
                usernameTextField.showOneTimeError(getString(R.string.reg_email_already_exists));
                usernameTextField.getParent().requestChildFocus(usernameTextField, usernameTextField);
                return;
            } else {
                int messageId;
                String tag;
                // Account creation failed at the sign-in step, so a banner asks the user to sign
                // in.
                if (event.isErrorLoggingIn()) {
                    messageId = R.string.banner_sign_in_after_register;
                    tag = "ERROR_SIGN_IN";
                } else if (event.isInvalidAddress()) {
                    registrationAddressFormView.notValidUSAddress();
                    return;
                } else {
                    messageId = R.string.banner_service_fail_no_retry_inconvenience;
                    tag = "ERROR_IN_SERVICE_CREATE_ACCOUNT";
                }
                Banner.from(getString(messageId), tag, getActivity())
                        .cancelable().withAnalytics(analyticsHelper, Banner.BannerType.ERROR).show();
            }
        }

        // Reached only after a banner is shown.
        createAccountButton.setEnabled(true);

    }

    /**
     * On success it stores the configuration, works out the marketing precheck and the under-age
     * flag, and renders the legal form for the current country. A failure shows a banner and
     * leaves clientConfiguration unchanged.
     */
    @Subscribe
    public void onClientConfiguration(ProfileManager.FetchClientConfigurationEvent event) {
        hideProgressLoader(legalMarketingFormView, clientConfigurationLoader);
        if (event.isSuccess()) {
            this.clientConfiguration = event.getPayload();
            // With no birthday yet, the precheck assumes the ADULT band; it is replaced below once
            // a birthday is known.
            boolean isMarketingPrechecked = clientConfiguration.isMarketingPrechecked(ClientConfiguration.AgeBand.ADULT,
                    ClientConfiguration.ProfileOperation.CREATE);
            // Covers a birthday picked before the configuration arrived, or restored from saved
            // state.
            if (birthdayCalendar != null) {
                if (clientConfiguration != null) {
                    isUserUnderAge = ClientConfiguration.AgeBand.CHILD
                            .equals(clientConfiguration.getAgeBand(birthdayCalendar));
                }
                isMarketingPrechecked = clientConfiguration.isMarketingPrechecked(birthdayCalendar,
                        ClientConfiguration.ProfileOperation.CREATE);
            }
            legalMarketingFormView.renderForm(countryTextField.getSelectedEntry().getCode(), isMarketingPrechecked);

        } else {
            Banner.Builder builder = new Banner.Builder(getString(R.string.banner_service_fail_no_retry_inconvenience),
                    getClass().getSimpleName(), getActivity());
            builder.show();
        }

    }

    /**
     * Used when the layout has no address form.
     */
    private void submitForm() {
        submitForm(null);
    }

    /**
     * Reads the form, tracks the submit action and sends the request; the legal and marketing
     * codes come from clientConfiguration for birthdayCalendar, so both must be set. The result
     * arrives as a CreateAccountDataEvent in onCreateNewAccount.
     */
    private void submitForm(Address address) {
        String firstName = firstNameTextField.getText();
        String lastName = lastNameTextField.getText();
        String password = passwordTextField.getText();
        String countryCode = countryTextField.getSelectedEntry().getCode();
        String email = usernameTextField.getText();

        analyticsHelper.trackAction("CreateMyAccount_Submit", AnalyticsConstants.REG_LINK_CATEGORY_CONTEXT_ENTRY);

        profileManager.createNewAccount(firstName, lastName, password, birthdayCalendar, countryCode, email,
                clientConfiguration.getMarketingCodes(birthdayCalendar, ClientConfiguration.ProfileOperation.CREATE),
                legalMarketingFormView.isMarketingChecked(),
                clientConfiguration.getLegalCodes(birthdayCalendar), address);
    }

    /**
     * Check whether all fields are in a valid state or if there is any empty field.
     *
     * @return true if all fields are valid, false otherwise
     */
    private boolean checkEnableButton() {
        // Starts from the state of the legal checkboxes; an invalid address form or any failing
        // field then forces false.
        boolean button = legalMarketingFormView.isAllLegalChecked();
        if (registrationAddressFormView != null && !registrationAddressFormView.isFormValid()) {
            button = false;
        }

        if (fieldsToValidate != null) {
            for (AbstractFloatLabelTextField f : fieldsToValidate) {
                // A field fails when it is empty and does not allow empty text, or when its
                // validators reject it; for example, an empty country field fails both this check
                // and its EmptyValidator.
                boolean isEmptyValidation = !f.isEmptyAllowed() && TextUtils.isEmpty(f.getText());
                if (isEmptyValidation || !f.validate()) {
                    button = false;
                }
            }
        }

        // The button is set here as well, so callers that ignore the return value still update it.
        createAccountButton.setEnabled(button);

        return button;
    }


    /**
     * Stores the chosen birthday. If the configuration is loaded, it classifies the age band and
     * re-renders the legal form with the precheck for that birthday; otherwise
     * onClientConfiguration does this later using the stored date.
     */
    private DatePickerDialog.OnDateSetListener createBirthdaySetListener() {
        return new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                birthdayCalendar = time.getCalendar();
                // Sets hour and minute to zero; the month is 0-based as the DatePicker gives it,
                // so picking March 5 gives monthOfYear 2. Seconds and milliseconds keep the values
                // from time.getCalendar().
                birthdayCalendar.set(year, monthOfYear, dayOfMonth, 0, 0);
                if (clientConfiguration != null) {
                    isUserUnderAge = ClientConfiguration.AgeBand.CHILD
                            .equals(clientConfiguration.getAgeBand(birthdayCalendar));

                    String countryCode = countryTextField.getSelectedEntry().getCode();

                    // The legal form is re-rendered only when the selected country has a code.
                    if (countryCode != null) {
                        boolean isMarketingChecked = clientConfiguration.isMarketingPrechecked(birthdayCalendar,
                                ClientConfiguration.ProfileOperation.CREATE);
                        legalMarketingFormView.renderForm(countryTextField.getSelectedEntry().getCode(), isMarketingChecked);
                    }
                }
            }
        };
    }

    /**
     * Shows the loader and fetches the configuration for the newly selected country;
     * onClientConfiguration hides the loader and re-renders the form.
     */
    private PickerTextField.OnSelectionChangeListener<Country> createCountryListener() {
        return new PickerTextField.OnSelectionChangeListener<Country>() {
            @Override
            public void onSelectionChanged(Country entry) {
                showProgressLoader(legalMarketingFormView, clientConfigurationLoader);
                profileManager.getClientConfiguration(entry.getCode());
            }
        };
    }

    /**
     * Implemented by the host activity: onRegistrationSuccessful after an account is created,
     * onUserUnderAge when the create button is tapped with a CHILD age band.
     */
    public interface OnRegistrationListener {
        void onRegistrationSuccessful();

        void onUserUnderAge();
    }

}
