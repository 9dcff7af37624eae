/*
 * Shows a form that collects whatever a signed-in profile still lacks (name, birth date, country,
 * billing address, legal and marketing consent, security questions) and sends only those parts
 * back for update. The LoginRequisites passed in at creation decide which sections are visible,
 * which fields are validated and whether the user may skip. Input flows through checkEnableButton,
 * which gates the Save button; the Save click turns the filled fields into Optional values and
 * hands them to ProfileManager. Server replies come back as Otto events handled by the @Subscribe
 * methods, which fill the question spinners, render the legal form or report the update result to
 * the host activity.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.adapters.SecurityQuestionAdapter;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.model.Country;
import com.evtetec.wdpro.profile_ui.ui.input.CountryPickerTextField;
import com.evtetec.wdpro.profile_ui.ui.views.AddressFormView;
import com.evtetec.wdpro.profile_ui.ui.views.LegalMarketingFormView;
import com.evtetec.wdpro.profile_ui.utils.ErrorLabelTextWatcher;
import com.evtetec.wdpro.profile_ui.utils.LoginRequisites;
import com.evtetec.wdpro.profile_ui.utils.ProfileUtils;
import com.evtetec.wdpro.service.model.Address;
import com.evtetec.wdpro.service.model.ClientConfiguration;
import com.evtetec.wdpro.service.model.PersonName;
import com.evtetec.wdpro.service.model.Profile;
import com.evtetec.wdpro.service.model.SecurityAnswers;
import com.evtetec.wdpro.service.model.SecurityQuestion;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;
import com.evtetec.wdpro.support.input.AbstractFloatLabelTextField;
import com.evtetec.wdpro.support.input.DatePickerTextField;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.evtetec.wdpro.support.input.validation.EmptyValidator;
import com.evtetec.wdpro.support.input.validation.RegexValidator;
import com.evtetec.wdpro.support.widget.Loader;
import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Lifecycle order matters: onAttach sets the listener, onCreate reads requisites and restored
 * state, onCreateView builds and wires the views, and onActivityCreated starts the security
 * question fetch.
 */
public class IncrementalRegistrationFragment extends ProfileBaseFragment {

    /**
     * Host activity callback, set in onAttach and cleared in onDetach; onCreateView and the event
     * handlers call it while attached.
     */
    private OnIncrementalRegistrationListener registrationListener;
    private DatePickerTextField birthdayTextField;
    private FloatLabelTextField firstNameTextField;
    private FloatLabelTextField lastNameTextField;
    private CountryPickerTextField countryTextField;
    /**
     * Birth date at midnight, from the profile, a restored state or the date picker; null when
     * none is known, which skips the under-age check and the legal and marketing code lookup.
     */
    private Calendar birthdayCalendar;
    private LoginRequisites requisites;
    private ClientConfiguration clientConfiguration;
    /**
     * Fields whose content must be non-empty and valid before Save is enabled; toggleFormFields
     * fills it from the missing requisites.
     */
    private List<AbstractFloatLabelTextField> fieldsToValidate = new ArrayList<>();
    private LegalMarketingFormView legalMarketingFormView;
    private TextView screenNameTextView;
    private TextView securityQuestionsPromptTextView;
    private View securityQuestionsSection;
    private TextView termsOfUseTitleTextView;
    private Button saveButton;
    private Button notNowButton;
    private View requiredSection;
    private Loader loader;
    /**
     * Country used to request and render the legal form; falls back to the configuration's default
     * country when the profile has none.
     */
    private String profileCountry;
    /**
     * Copied from requisites in onCreate; when false the question views are never looked up and
     * the answer variables in the Save handler stay null.
     */
    private boolean isSecurityQuestionsMissing;
    private Spinner questionOneSpinner;
    private Spinner questionTwoSpinner;
    /**
     * Full question list from the server; each spinner shows it minus the question picked in the
     * other spinner.
     */
    private List<SecurityQuestion> allQuestionsList;
    private SecurityQuestionAdapter questionOneAdapter;
    /**
     * Backing list for questionOneAdapter, rebuilt whenever the second spinner changes.
     */
    private List<SecurityQuestion> answerOneList;
    private FloatLabelTextField answerOneEditText;
    private SecurityQuestionAdapter questionTwoAdapter;
    private FloatLabelTextField answerTwoEditText;
    /**
     * Backing list for questionTwoAdapter, rebuilt whenever the first spinner changes.
     */
    private List<SecurityQuestion> answerTwoList;
    private AddressFormView addressFormView;
    private ScrollView incrementalScrollView;

    @Inject
    protected Time compareTime;

    /**
     * Stores the requisites under the LoginRequisites class name, the same key onCreate reads
     * back.
     */
    public static IncrementalRegistrationFragment newInstance(LoginRequisites requisites) {
        IncrementalRegistrationFragment fragment = new IncrementalRegistrationFragment();
        Bundle args = new Bundle();
        args.putSerializable(LoginRequisites.class.getName(), requisites);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The questions are requested only after the view exists, so onFetchQuestions finds the
        // spinners and adapters that setupSecurityQuestions created.
        if (isSecurityQuestionsMissing) {
            profileManager.fetchSecurityQuestionsList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ProfileUIComponentProvider) getActivity().getApplication()).getProfileUiComponent().inject(this);
        if (getArguments() != null) {
            requisites = (LoginRequisites) getArguments().getSerializable(LoginRequisites.class.getName());
            String dateOfBirth = requisites.getProfile().getDateOfBirth();
            profileCountry = requisites.getProfile().getCountryCode();
            if (!TextUtils.isEmpty(dateOfBirth)) {
                // Expects year-month-day separated by dashes: "1990-07-15" gives year 1990, month
                // index 7 - 1 = 6 (July) and day 15, at hour and minute zero.
                String[] bDay = dateOfBirth.split("-");
                birthdayCalendar = compareTime.getCalendar();
                // Calendar months are zero-based
                birthdayCalendar.set(Integer.valueOf(bDay[0]), Integer.valueOf(bDay[1]) - 1, Integer.valueOf(bDay[2]), 0, 0);
            }
        }
        // Restored values overwrite those parsed from the arguments, so a birthday picked before a
        // configuration change is kept.
        if (savedInstanceState != null) {
            birthdayCalendar = (Calendar) savedInstanceState.getSerializable("birth_date_key");
            clientConfiguration = (ClientConfiguration) savedInstanceState.getSerializable("client_configuration_key");
            profileCountry = savedInstanceState.getString("profile_country_key");
        }
        // Read after the arguments, so requisites must have been supplied through newInstance.
        isSecurityQuestionsMissing = requisites.isSecurityQuestionsMissing();
    }

    @Override
    public String getAnalyticsPageName() {
        // Page name reported to analytics for this screen.
        return "tools/signin/securityquestions";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_incremental_registration, container, false);
        incrementalScrollView = (ScrollView) mView.findViewById(R.id.incremental_scroll);
        screenNameTextView = (TextView) mView.findViewById(R.id.txt_screen_name);
        screenNameTextView.setText(R.string.heading_welcome_back);
        notNowButton = (Button) mView.findViewById(R.id.btn_not_now);
        notNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyticsHelper.trackAction("SQ_NotNow", AnalyticsConstants.ACCOUNT_LINK_CATEGORY_CONTEXT_ENTRY);
                // Skipping closes the host activity; the button is visible only when nothing
                // mandatory or legal is missing.
                getActivity().finish();
            }
        });
        saveButton = (Button) mView.findViewById(R.id.btn_save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Revalidates the whole form and refreshes the button state before anything is
                // sent.
                if (checkEnableButton()) {
                    // Under age means the birthday falls after the moment 13 years before now; a
                    // birthday twelve years ago trips this and the host is told instead of saving.
                    if (birthdayCalendar != null && birthdayCalendar.getTime().after(compareTime.addToDate(new Date(), Calendar.YEAR, -13))) {
                        registrationListener.onUserUnderAge();
                    } else {
                        String firstName = firstNameTextField.getText();
                        String lastName = lastNameTextField.getText();
                        String countryCode = ((Country) countryTextField.getSelectedEntry()).getCode();
                        Address address = addressFormView.getAddress();
                        String answerOne = null;
                        String answerTwo = null;
                        // Answers are read only when the question section exists; otherwise they
                        // stay null and every later check on them is short-circuited by
                        // isSecurityQuestionsMissing.
                        if (isSecurityQuestionsMissing) {
                            answerOne = answerOneEditText.getText();
                            answerTwo = answerTwoEditText.getText();
                        }
                        // Exactly one filled answer is rejected; two empty answers are allowed and
                        // simply send no security answers.
                        if (isSecurityQuestionsMissing && ((answerOne.isEmpty() && !answerTwo.isEmpty()) || (answerTwo.isEmpty() && !answerOne.isEmpty()))) {
                            Toast.makeText(getActivity(), "In order to update security questions both answers should be filled", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Answers are compared ignoring case, so "Blue" and "blue" count as the
                        // same and are rejected.
                        if (isSecurityQuestionsMissing && !answerOne.isEmpty() && answerOne.equalsIgnoreCase(answerTwo)) {
                            Toast.makeText(getActivity(), "In order to update security questions both answers should be different.", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Save, the loader and disabled inputs stay in place until
                        // onIncrementalRegistration reports the result.
                        saveButton.setEnabled(false);
                        showProgressLoader(view, loader);
                        disableInputFields();
                        // Each part starts absent and is filled only when its requisite is
                        // missing, so the update carries just the missing data.
                        Optional<PersonName> personNameOptional = Optional.<PersonName>absent();
                        Optional<Calendar> optionalDob = Optional.<Calendar>absent();
                        Optional<String> optionalCountryCode = Optional.<String>absent();
                        Optional<SecurityAnswers> optionalSecurityAnswers = Optional.<SecurityAnswers>absent();
                        Optional<Boolean> optionalAgreeToLegal = Optional.<Boolean>absent();
                        Optional<Boolean> optionalAgreeToMarketing = Optional.<Boolean>absent();
                        Optional<Address> optionalAdress = Optional.<Address>absent();
                        List<String> marketingCodes = new ArrayList<>();
                        List<String> legalCodes = new ArrayList<>();
                        // Legal and marketing codes depend on the birth date and come from
                        // clientConfiguration, which onClientConfiguration stores once the
                        // configuration request finishes.
                        if (requisites.isLegalAcceptanceMissing()) {
                            if (birthdayCalendar != null) {
                                marketingCodes = clientConfiguration.getMarketingCodes(birthdayCalendar, ClientConfiguration.ProfileOperation.PARTIAL);
                                legalCodes = clientConfiguration.getLegalCodes(birthdayCalendar);
                                optionalAgreeToLegal = Optional.of(legalMarketingFormView.isAllLegalChecked());
                                optionalAgreeToMarketing = Optional.of(legalMarketingFormView.isMarketingChecked());
                            }
                        }

                        if (requisites.isMissing("NAME_MISSING_OR_INCOMPLETE")) {
                            PersonName originalName = requisites.getProfile().getName();
                            // A name with no earlier value gets empty title, middle name and
                            // suffix; otherwise those three are kept from the profile and only
                            // first and last names are replaced.
                            PersonName personName = originalName == null ? new PersonName("", firstName, "", lastName, "")
                                    : new PersonName(originalName.getTitle().or(""), firstName, originalName.getMiddleName().or(""), lastName, originalName.getSuffix().or(""));
                            personNameOptional = Optional.of(personName);
                        }
                        if (requisites.isMissing("COUNTRY_CODE_MISSING")) {
                            optionalCountryCode = Optional.of(countryCode);
                        }
                        if (requisites.isMissing("profile.addresses.type.BILLING")) {
                            optionalAdress = Optional.of(address);
                        }
                        if (requisites.isMissing("BIRTHDATE_MISSING")) {
                            optionalDob = Optional.of(birthdayCalendar);
                        }
                        // Both answers are non-empty here, as the checks above rejected a single
                        // or duplicate answer.
                        if (isSecurityQuestionsMissing && !answerOne.isEmpty() && !answerTwo.isEmpty()) {
                            optionalSecurityAnswers = Optional.of(new SecurityAnswers(new SecurityAnswers.SecurityAnswer((SecurityQuestion) questionOneSpinner.getSelectedItem(), answerOne),
                                    new SecurityAnswers.SecurityAnswer((SecurityQuestion) questionTwoSpinner.getSelectedItem(), answerTwo)));
                        }

                        analyticsHelper.trackAction("SQ_Save", AnalyticsConstants.ACCOUNT_LINK_CATEGORY_CONTEXT_ENTRY);
                        // The outcome arrives later as an IncrementalRegistrationEvent in
                        // onIncrementalRegistration.
                        profileManager.updateIncrementalRegistration(requisites, personNameOptional, optionalDob, optionalCountryCode, optionalSecurityAnswers,
                                optionalAgreeToLegal, optionalAgreeToMarketing, optionalAdress, legalCodes, marketingCodes);
                    }
                }
            }
        });

        Calendar thirteenYearsAgo = Calendar.getInstance();
        thirteenYearsAgo.add(Calendar.YEAR, -13);
        thirteenYearsAgo.set(Calendar.HOUR, 0);
        thirteenYearsAgo.set(Calendar.MINUTE, 0);
        thirteenYearsAgo.set(Calendar.MILLISECOND, 0);

        birthdayTextField = (DatePickerTextField) mView.findViewById(R.id.txt_birthday);
        Calendar currentDate = Calendar.getInstance();
        // Limits the picker to today so no future birth date can be chosen.
        birthdayTextField.setMaxDate(currentDate);
        birthdayTextField.addOnSetListener(createBirthdaySetListener());

        boolean birthdayMissing = requisites.isMissing("BIRTHDATE_MISSING");
        birthdayTextField.setVisibility(birthdayMissing ? View.VISIBLE : View.GONE);


        addressFormView = (AddressFormView) mView.findViewWithTag("addressForm");
        boolean missingAddress = requisites.isMissing("profile.addresses.type.BILLING");
        // Either requisite key for addresses shows the address form.
        missingAddress |= requisites.isMissing("profile.addresses");
        addressFormView.setAddressChangeListener(new AddressFormView.AddressFormChangeListener() {
            @Override
            public void onAddressChanged(boolean valid) {
                addressFormView.setEnabled(checkEnableButton());
            }
        });
        addressFormView.setVisibility(missingAddress ? View.VISIBLE : View.GONE);
        countryTextField = (CountryPickerTextField) mView.findViewById(R.id.txt_country);
        // With no address form on screen, the standalone country picker replaces the default one
        // and is shown; otherwise the default field stays in use.
        if (requisites.isMissing("COUNTRY_CODE_MISSING") && !missingAddress) {
            countryTextField = (CountryPickerTextField) mView.findViewById(R.id.txt_country_no_address);
            countryTextField.setVisibility(View.VISIBLE);
        }
        countryTextField.setClearButtonEnable(false);
        // Empty selection fails validation, so Save stays disabled until a country is chosen
        // whenever this field is tracked.
        countryTextField.addValidator(new EmptyValidator());

        firstNameTextField = (FloatLabelTextField) mView.findViewById(R.id.txt_first_name);
        firstNameTextField.addValidator(new RegexValidator(getString(R.string.regex_name)));
        // The length filter caps typing at the configured maximum, while the regex validator
        // decides validity for checkEnableButton.
        firstNameTextField.addFilter(new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_length_firstname)));
        firstNameTextField.getEditText().addTextChangedListener(
                new ErrorLabelTextWatcher(firstNameTextField, getString(R.string.reg_first_name_empty), getString(R.string.reg_first_name_invalid)));
        firstNameTextField.setVisibility(requisites.isMissing("NAME_MISSING_OR_INCOMPLETE") ? View.VISIBLE : View.GONE);

        lastNameTextField = (FloatLabelTextField) mView.findViewById(R.id.txt_last_name);
        lastNameTextField.addValidator(new RegexValidator(getString(R.string.regex_name)));
        lastNameTextField.addFilter(new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_length_lastname)));
        lastNameTextField.getEditText().addTextChangedListener(
                new ErrorLabelTextWatcher(lastNameTextField, getString(R.string.reg_last_name_empty), getString(R.string.reg_last_name_invalid)));
        lastNameTextField.setVisibility(requisites.isMissing("NAME_MISSING_OR_INCOMPLETE") ? View.VISIBLE : View.GONE);

        termsOfUseTitleTextView = (TextView) mView.findViewById(R.id.txt_title_terms);
        legalMarketingFormView = (LegalMarketingFormView) mView.findViewById(R.id.legal_marketing_form);
        // Each legal checkbox change re-runs form validation so Save follows the consent state.
        legalMarketingFormView.setLegalCheckBoxListener(new LegalMarketingFormView.LegalCheckBoxListener() {
            @Override
            public void onLegalCheckBoxChanged() {
                saveButton.setEnabled(checkEnableButton());
            }
        });
        // These views are looked up only when questions are missing, which is also the only case
        // where toggleFormFields touches them.
        if (isSecurityQuestionsMissing) {
            securityQuestionsPromptTextView = (TextView) mView.findViewById(R.id.txt_security_questions_prompt);
            securityQuestionsSection = mView.findViewById(R.id.questions_section);
        }
        requiredSection = mView.findViewById(R.id.required_section);

        loader = (Loader) mView.findViewById(R.id.delivery_loader);

        // Needs every view above to be bound, since it sets visibilities, fills fieldsToValidate
        // and pre-fills the fields.
        toggleFormFields(savedInstanceState);
        if (isSecurityQuestionsMissing) {
            setupSecurityQuestions(mView);
        }
        // Must follow toggleFormFields, because only fields already in fieldsToValidate receive
        // the watcher.
        disableValidationOnFocus();
        return mView;
    }

    /**
     * Links the two spinners so the same question cannot be chosen twice: with questions A, B and
     * C, picking A in the first spinner leaves B and C in the second, and vice versa.
     */
    private void setupSecurityQuestions(View rootView) {
        answerOneList = Lists.newArrayList();
        questionOneAdapter = new SecurityQuestionAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, answerOneList);
        questionOneSpinner = (Spinner) rootView.findViewById(R.id.account_setting_secQuestion1);
        answerOneEditText = (FloatLabelTextField) rootView.findViewById(R.id.answer_one);
        questionOneSpinner.setAdapter(questionOneAdapter);
        questionOneSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long idItem) {
                final SecurityQuestion selected = questionOneAdapter.getItem(position);
                // Starts from a fresh copy of the full list each time, so a question removed
                // earlier comes back once it is deselected.
                List<SecurityQuestion> securityQuestions = Lists.newArrayList(allQuestionsList);
                filter(securityQuestions, selected);
                // The list is changed in place because the adapter was built on this same list;
                // notifyDataSetChanged then redraws the spinner.
                answerTwoList.clear();
                answerTwoList.addAll(securityQuestions);
                questionTwoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        answerTwoList = Lists.newArrayList();
        questionTwoAdapter = new SecurityQuestionAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, answerTwoList);
        questionTwoSpinner = (Spinner) rootView.findViewById(R.id.account_setting_secQuestion2);
        answerTwoEditText = (FloatLabelTextField) rootView.findViewById(R.id.answer_two);
        questionTwoSpinner = (Spinner) rootView.findViewById(R.id.account_setting_secQuestion2);
        questionTwoSpinner.setAdapter(questionTwoAdapter);
        questionTwoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long idItem) {
                final SecurityQuestion selected = questionTwoAdapter.getItem(position);
                List<SecurityQuestion> securityQuestions = Lists.newArrayList(allQuestionsList);
                filter(securityQuestions, selected);
                answerOneList.clear();
                answerOneList.addAll(securityQuestions);
                questionOneAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Removes in place every question whose code equals the selected one's, comparing codes rather
     * than object identity.
     */
    private void filter(List<SecurityQuestion> questions, final SecurityQuestion selected) {
        Iterables.removeIf(questions, new Predicate<SecurityQuestion>() {
            @Override
            public boolean apply(SecurityQuestion input) {
                return input.getQuestionCode().equals(selected.getQuestionCode());
            }
        });
    }

    private void toggleFormFields(Bundle savedInstanceState) {
        // security questions
        if (isSecurityQuestionsMissing) {
            // Visibility follows requisites again, the same source the flag was copied from in
            // onCreate.
            securityQuestionsPromptTextView.setVisibility(requisites.isSecurityQuestionsMissing() ? View.VISIBLE : View.GONE);
            securityQuestionsSection.setVisibility(requisites.isSecurityQuestionsMissing() ? View.VISIBLE : View.GONE);
        }

        // required fields
        requiredSection.setVisibility(requisites.isMandatoryFieldsMissing() ? View.VISIBLE : View.GONE);

        // legal fields
        if (requisites.isLegalAcceptanceMissing()) {
            // The legal form waits behind the loader until onClientConfiguration renders it for
            // this country.
            showProgressLoader(legalMarketingFormView, loader);
            profileManager.getClientConfiguration(profileCountry);
        }

        //Not now button
        if (!requisites.isMandatoryFieldsMissing() && !requisites.isLegalAcceptanceMissing()) {
            notNowButton.setVisibility(View.VISIBLE);
        } else {
            registrationListener.setLogoutOnDismiss();
        }

        // Cleared first so a rebuilt view does not keep fields from an earlier layout.
        fieldsToValidate.clear();
        if (requisites.isMandatoryFieldsMissing()) {
            if (requisites.isMissing("profile.dateOfBirth") || requisites.isMissing("BIRTHDATE_MISSING")) {
                fieldsToValidate.add(birthdayTextField);
            }
            if (requisites.isMissing("COUNTRY_CODE_MISSING")) {
                fieldsToValidate.add(countryTextField);
            }
            if (requisites.isMissing("NAME_MISSING_OR_INCOMPLETE")) {
                fieldsToValidate.add(firstNameTextField);
                fieldsToValidate.add(lastNameTextField);
            }
        }

        // No missing requisites
        if (!requisites.isMandatoryFieldsMissing() && !requisites.isLegalAcceptanceMissing()) {
            // With nothing to collect, Save is enabled at once without any validation.
            saveButton.setEnabled(true);
        }
        // Pre-populate fields
        loadFormsWithProfile(savedInstanceState);
    }

    /**
     * Adds a watcher to each tracked field that reruns checkEnableButton after every edit, keeping
     * Save in step with the typed text.
     */
    private void disableValidationOnFocus() {
        if (fieldsToValidate != null) {
            for (AbstractFloatLabelTextField field : fieldsToValidate) {
                field.getEditText().addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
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
     * Load the form fields with data from the login requisites (Profile)
     */
    private void loadFormsWithProfile(final Bundle savedInstanceState) {
        // Pre-fills only on a fresh start with mandatory fields missing, so a restored instance
        // does not have its fields overwritten with profile data.
        if (savedInstanceState == null && requisites != null && requisites.getProfile() != null && requisites.isMandatoryFieldsMissing()) {
            final Profile profile = requisites.getProfile();
            PersonName personName = profile.getName();
            if (personName != null) {
                if (personName.getFirstName().isPresent()) {
                    firstNameTextField.getEditText().setText(personName.getFirstName().get());
                }
                if (personName.getLastName().isPresent()) {
                    lastNameTextField.getEditText().setText(personName.getLastName().get());
                }
            }
            // The country goes to the address form when one was found, otherwise to the country
            // picker.
            if (!TextUtils.isEmpty(profile.getCountryCode())) {
                if (addressFormView != null) {
                    addressFormView.setCountryField(profile.getCountryCode());
                } else {
                    countryTextField.setSelectedCountryByCode(profile.getCountryCode());
                }
            }
            if (!TextUtils.isEmpty(profile.getDateOfBirth())) {
                // Puts the profile's date string into the field as is; birthdayCalendar was
                // already parsed from the same string in onCreate.
                birthdayTextField.getEditText().setText(profile.getDateOfBirth());
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement the listener; any other activity fails here with a
            // ClassCastException naming it.
            registrationListener = (OnIncrementalRegistrationListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnIncrementalRegistrationListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        registrationListener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys match those read back in onCreate.
        outState.putSerializable("birth_date_key", birthdayCalendar);
        outState.putSerializable("client_configuration_key", clientConfiguration);
        outState.putSerializable("profile_country_key", profileCountry);
    }

    @Subscribe
    public void onIncrementalRegistration(ProfileManager.IncrementalRegistrationEvent event) {
        // Loader and inputs are restored first, whatever the result.
        hideProgressLoader(saveButton, loader);
        enableInputFields();
        if (event.isSuccess()) {
            registrationListener.onRegistrationSuccessful();
        } else {
            if (event.isInvalidAddress()) {
                // Posted so the scroll runs after layout, bringing the view to just below the last
                // name field where the address form begins.
                incrementalScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        incrementalScrollView.scrollTo(0, lastNameTextField.getBottom());
                    }
                });
                addressFormView.notValidUSAddress();
                // Returns early, so setClickable below is skipped for an invalid address.
                return;
            } else {
                Banner.from(getString(R.string.banner_service_fail_incremental_registration),
                        "ERROR_SECURITY_QUESTIONS", getActivity()).cancelable().setBannerType(Banner.BannerType.ERROR).show();
            }
        }
        saveButton.setClickable(true);
    }

    @Subscribe
    public void onFetchQuestions(ProfileManager.SecurityQuestionsEvent event) {
        if (event.isSuccess()) {
            // Answer fields are shown only after the questions arrive.
            answerOneEditText.setVisibility(View.VISIBLE);
            answerTwoEditText.setVisibility(View.VISIBLE);
            allQuestionsList = event.getPayload();
            // Each adapter gets its own copy of the full list, so removing a question from one
            // spinner later leaves allQuestionsList and the other spinner unchanged.
            questionOneAdapter.addAll(Lists.newArrayList(allQuestionsList));
            questionOneAdapter.notifyDataSetChanged();
            questionTwoAdapter.addAll(Lists.newArrayList(allQuestionsList));
            questionTwoAdapter.notifyDataSetChanged();
            securityQuestionsSection.setVisibility(View.VISIBLE);
        } else {
            Banner.from(getString(R.string.banner_service_fail_troubles_no_retry_screen),
                    "ERROR_SECURITY_QUESTIONS", getActivity()).addListener(new ErrorBannerFragment.ErrorBannerListener() {
                @Override
                public void onErrorBannerRetry(String testTag) {
                    // Retry repeats the fetch; the reply comes back to this same method.
                    profileManager.fetchSecurityQuestionsList();
                }

                @Override
                public void onErrorBannerDismiss(String testTag) {
                }
            }).cancelable().withAnalytics(analyticsHelper, Banner.BannerType.ERROR).show();
        }
    }

    @Subscribe
    public void onClientConfiguration(ProfileManager.FetchClientConfigurationEvent event) {
        // The loader put over the legal form in toggleFormFields is removed on success and on
        // failure alike.
        hideProgressLoader(legalMarketingFormView, loader);
        if (event.isSuccess()) {
            // Kept for the Save handler and for onSaveInstanceState.
            clientConfiguration = event.getPayload();
            // Marketing codes depend on the birth date, so the legal form is rendered only when
            // one is known.
            if (birthdayCalendar != null) {
                if (profileCountry == null) {
                    profileCountry = clientConfiguration.getDefaultCountryCode();
                }
                // Uses the UPDATE operation for rendering, while the Save handler asks for codes
                // with PARTIAL.
                List<String> marketingCodes = clientConfiguration.getMarketingCodes(birthdayCalendar, ClientConfiguration.ProfileOperation.UPDATE);
                legalMarketingFormView.renderForm(profileCountry, ProfileUtils.getMarketingUserSelection(requisites.getProfile(), marketingCodes));
                termsOfUseTitleTextView.setVisibility(View.VISIBLE);
            }
        } else {
            new Banner.Builder(getString(R.string.banner_service_fail_no_retry_inconvenience),
                    this.getClass().getSimpleName(), getActivity()).show();
        }
    }

    /**
     * Returns true only if every applicable check passes, and also sets Save's enabled state. For
     * example, checked legal boxes and a valid address with an empty first name that allows no
     * empty value give false and disable Save.
     */
    private boolean checkEnableButton() {
        boolean isFormValid = true;
        if (requisites.isLegalAcceptanceMissing()) {
            isFormValid &= legalMarketingFormView.isAllLegalChecked();
        }
        boolean missingAddress = requisites.isMissing("profile.addresses.type.BILLING");
        missingAddress |= requisites.isMissing("profile.addresses");
        if (missingAddress) {
            isFormValid &= addressFormView.isFormValid();
        }
        if (fieldsToValidate != null) {
            for (AbstractFloatLabelTextField f : fieldsToValidate) {
                // A field fails when it is empty and empty is not allowed, or when its validators
                // reject it; a failure makes the result false and later fields cannot turn it back
                // to true.
                isFormValid = (!f.isEmptyAllowed() && TextUtils.isEmpty(f.getText())) || !f.validate() ? false : isFormValid;
            }
        }
        saveButton.setEnabled(isFormValid);
        return isFormValid;
    }

    /**
     * Stores the picked day at hour and minute zero; the picker's month is already zero-based like
     * Calendar's, so unlike the parse in onCreate no month adjustment is needed.
     */
    private DatePickerDialog.OnDateSetListener createBirthdaySetListener() {
        return new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                birthdayCalendar = Calendar.getInstance();
                birthdayCalendar.set(year, monthOfYear, dayOfMonth, 0, 0);
            }
        };
    }

    /**
     * Callbacks the host activity must implement: under age on save, successful update, and logout
     * on dismiss when the user must not skip.
     */
    public interface OnIncrementalRegistrationListener {
        void onUserUnderAge();

        void onRegistrationSuccessful();

        void setLogoutOnDismiss();
    }
}
