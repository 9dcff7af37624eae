/*
 * Shows a profile's name fields and its read-only birth date for editing, then sends the edited
 * name to profileManager and reacts to the result. newInstance stores the Profile in the
 * arguments, onCreate injects dependencies and reads the Profile back, and onCreateView builds and
 * fills the form. The title, suffix and middle-name fields are wired only when the app's resources
 * define their view ids; otherwise they stay null and are skipped everywhere. Each name edit
 * re-validates the form, and the outcome of a save arrives in the Otto subscriber
 * onUpdateProfileEvent, which reports success to the host activity through OnPersonalInfoListener.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.service.model.PersonName;
import com.evtetec.wdpro.service.model.Profile;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.input.AbstractFloatLabelTextField;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.evtetec.wdpro.support.input.PickerTextField;
import com.evtetec.wdpro.support.input.validation.RegexValidator;
import com.evtetec.wdpro.support.util.CallDialogUtil;
import com.evtetec.wdpro.support.widget.Loader;
import com.google.common.base.Strings;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PersonalInfoFragment extends ProfileBaseFragment {

    private Button saveProfileButton;
    private Profile profile;
    private FloatLabelTextField firstNameText;
    private FloatLabelTextField middleNameText;
    private FloatLabelTextField lastNameText;
    private FloatLabelTextField bDayText;
    /**
     * Like middleNameText, these two pickers stay null when getResourceIdentifier finds no
     * matching id, so every later use checks for null first.
     */
    private PickerTextField<String> titlePicker;
    private PickerTextField<String> suffixPicker;
    private OnPersonalInfoListener mListener;
    /**
     * Built in onCreateView with first and last name plus the middle name when present;
     * checkEnableButton iterates it, so it must not run before onCreateView.
     */
    private List<FloatLabelTextField> fieldsToValidate;
    private Loader loader;

    /**
     * Filled during onCreate and used to reformat the date of birth in onCreateView.
     */
    @Inject
    protected Time time;

    public static PersonalInfoFragment newInstance(Profile profile) {
        PersonalInfoFragment fragment = new PersonalInfoFragment();
        Bundle args = new Bundle();
        // onCreate reads the profile back under this same "profile" key, so the two keys must stay
        // in sync.
        args.putSerializable("profile", profile);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ProfileUIComponentProvider) getActivity().getApplication()).getProfileUiComponent().inject(this);

        // Without arguments profile stays null, while onCreateView and populatePersonNameTextViews
        // dereference it, so create the fragment through newInstance.
        if (getArguments() != null) {
            profile = (Profile) getArguments().getSerializable("profile");
        }
    }

    @Override
    public String getAnalyticsPageName() {
        return "tools/account/profile/editPersonalInfo";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_profile_personal_info, container, false);

        TextView title = (TextView) view.findViewById(R.id.txt_screen_name);
        title.setText(R.string.profile_personal_info);

        // A result of 0 means the layout resources define no such id, which leaves titlePicker
        // null and makes the save send a null title.
        if (getResourceIdentifier("personalInfoTitle") != 0) {
            // Get the Title text view picker field from the personal_info_fragment layout & load its content
            titlePicker = (PickerTextField<String>) view.findViewById(R.id.personalInfoTitle);
            titlePicker.loadContent(getResources().getStringArray(R.array.titles),
                    getResources().getString(R.string.title_dialog_title), getActivity());
        }

        if (getResourceIdentifier("personalInfoSuffixText") != 0) {
            // Get the suffix text view picker field from the personal_info_fragment layout & load its content
            suffixPicker = (PickerTextField<String>) view.findViewById(R.id.personalInfoSuffixText);
            suffixPicker.loadContent(getResources().getStringArray(R.array.suffix),
                    getResources().getString(R.string.suffix_dialog_title), getActivity());
        }

        firstNameText = (FloatLabelTextField) view.findViewById(R.id.firstNameText);
        firstNameText.getEditText().requestFocus();
        // The LengthFilter caps what can be typed, while the regex is only applied when
        // checkEnableButton calls validate().
        firstNameText.addValidator(new RegexValidator(getString(R.string.regex_name)));
        firstNameText.addFilter(new InputFilter.LengthFilter(getResources()
                .getInteger(R.integer.max_length_firstname)));

        if (getResourceIdentifier("personalInfoMiddleNameText") != 0) {
            middleNameText = (FloatLabelTextField) view.findViewById(R.id.personalInfoMiddleNameText);
            middleNameText.addValidator(new RegexValidator(getString(R.string.regex_middle_name)));
            middleNameText.addFilter(new InputFilter.LengthFilter(getResources()
                    .getInteger(R.integer.max_length_middlename)));
            // With empty allowed, an empty middle name is still passed to validate() instead of
            // failing outright; see checkEnableButton.
            middleNameText.setEmptyAllowed(true);
        }

        lastNameText = (FloatLabelTextField) view.findViewById(R.id.lastNameText);
        lastNameText.addValidator(new RegexValidator(getString(R.string.regex_name)));
        lastNameText.addFilter(new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_length_lastname)));

        bDayText = (FloatLabelTextField) view.findViewById(R.id.bDayText);
        // Converts the service date format into the preferred display format; a null or empty date
        // leaves the field blank.
        if (!TextUtils.isEmpty(profile.getDateOfBirth())) {
            bDayText.setText(Time.formatDate(profile.getDateOfBirth(), time.getServiceDateFormatter(), time
                    .createFormatter(getString(R.string.preferred_service_date_format))));
        }

        // Birth date is display-only here; enableInputFields disables it again after a failed
        // save.
        bDayText.setEnabled(false);
        bDayText.getEditText().setTextColor(getResources().getColor(R.color.text_hint));

        // Setup Phone number Assistance Tenet clicked Action
        TextView birthDateAssistanceText = (TextView) view.findViewById(R.id.birthday_assistance_msg);
        birthDateAssistanceText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                final String number = getText(R.string.profile_birthday_assistance_phone_number).toString();

                // For example, a number resource "555" yields the dialog title of the profile_call
                // string, a space, then "555".
                String title = getString(R.string.profile_call) + " " + number;

                CallDialogUtil.showCallDialog(getActivity(), null, number, title);
            }
        });

        /* Re-validates the form whenever one of the name fields changes */
        fieldsToValidate = new ArrayList<>();
        fieldsToValidate.add(firstNameText);
        fieldsToValidate.add(lastNameText);

        if (middleNameText != null) {
            fieldsToValidate.add(middleNameText);
        }

        // Each keystroke in any name field re-runs checkEnableButton, so the save button's enabled
        // state follows the current text.
        for (AbstractFloatLabelTextField floatLabelTextField : fieldsToValidate) {
            floatLabelTextField.getEditText().addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence cs, int i, int i2, int i3) {

                }

                @Override
                public void beforeTextChanged(CharSequence cs, int i, int i2, int i3) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    checkEnableButton();
                }
            });
        }

        saveProfileButton = (Button) view.findViewById(R.id.saveProfileButton);
        saveProfileButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Validation is repeated at click time, and the fields stay disabled until
                // onUpdateProfileEvent answers.
                if (checkEnableButton()) {
                    showProgressLoader(v, loader);
                    disableInputFields();

                    analyticsHelper.trackAction("EditPersonalInfo_Save",
                            AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY);

                    String firstName = firstNameText.getText();
                    String lastName = lastNameText.getText();
                    // Optional parts default to null when their field is absent from the layout.
                    String middleName = null;
                    if (middleNameText != null) {
                        middleName = middleNameText.getText();
                    }
                    String title = null;
                    if (titlePicker != null) {
                        title = titlePicker.getText();
                    }
                    String suffix = null;
                    if (suffixPicker != null) {
                        suffix = suffixPicker.getText();
                    }

                    // The result comes back asynchronously through onUpdateProfileEvent.
                    profileManager
                            .updateProfile(profile, authenticationManager.getUserSwid(), title, firstName, middleName,
                                    lastName, suffix);
                }
            }
        });

        // Runs after saveProfileButton is assigned, so any text watcher fired by these setText
        // calls finds the button that checkEnableButton enables or disables.
        populatePersonNameTextViews();

        // Looked up last; the save listener above reads this field only when clicked, by which
        // time it is set.
        loader = (Loader) view.findViewById(R.id.delivery_loader);

        return view;
    }

    /**
     * Does nothing when the profile has no name; absent title or suffix leaves the picker
     * untouched, and absent name parts become empty strings via nullToEmpty.
     */
    private void populatePersonNameTextViews() {
        PersonName personName = profile.getName();

        if (personName != null) {

            if (titlePicker != null) {
                if (personName.getTitle().isPresent()) {
                    titlePicker.setSelectedEntry(personName.getTitle().get());
                }
            }

            if (suffixPicker != null) {
                if (personName.getSuffix().isPresent()) {
                    suffixPicker.setSelectedEntry(personName.getSuffix().get());
                }
            }

            firstNameText.setText(Strings.nullToEmpty(personName.getFirstName().orNull()));

            if (middleNameText != null) {
                middleNameText.setText(Strings.nullToEmpty(personName.getMiddleName().orNull()));
            }

            lastNameText.setText(Strings.nullToEmpty(personName.getLastName().orNull()));
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement OnPersonalInfoListener; otherwise the cast fails
            // and is rethrown with a clearer message.
            mListener = (OnPersonalInfoListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnPersonalInfoListener");
        }
    }

    /**
     * Enable the button if all EditText are valid
     */
    private boolean checkEnableButton() {
        // The loop never breaks early, so validate() runs on every field even after one has
        // failed.
        boolean isFormValid = true;
        for (AbstractFloatLabelTextField floatLabelTextField : fieldsToValidate) {
            // An empty field that does not allow empty fails without calling validate(); otherwise
            // validate() decides. For example, an empty first name makes the form invalid at once,
            // while an empty middle name is judged by its regex validator.
            if (!((floatLabelTextField.isEmptyAllowed() || !TextUtils.isEmpty(floatLabelTextField.getText()))
                    ? floatLabelTextField.validate() : false)) {
                isFormValid = false;
            }
        }

        // The same result is returned so the save click can reuse it.
        saveProfileButton.setEnabled(isFormValid);

        return isFormValid;
    }

    @Subscribe
    public void onUpdateProfileEvent(final ProfileManager.UpdateProfileEvent updateProfileEvent) {
        // The loader is hidden on both outcomes; success sets RESULT_OK and notifies the host,
        // while failure re-enables the inputs and shows a cancelable error banner.
        hideProgressLoader(saveProfileButton, loader);

        if (updateProfileEvent.isSuccess()) {
            getActivity().setResult(Activity.RESULT_OK);
            mListener.onPersonalInfoUpdateSuccessful();
        } else {
            enableInputFields();
            Banner.from(getString(R.string.profile_update_failed), "ERROR_PROFILE_UPDATE",
                    getActivity()).cancelable().withAnalytics(analyticsHelper, Banner.BannerType.ERROR).show();
        }
    }

    /**
     * Called after a failed save; the birth date is disabled again after the base call so it stays
     * read-only.
     */
    @Override
    protected void enableInputFields() {
        super.enableInputFields();
        bDayText.setEnabled(false); // Not Allowed to Enable BDay
    }

    private int getResourceIdentifier(String resourceId) {
        // Looks the name up among "id" resources in the app's own package, returning 0 when none
        // exists.
        return getResources().getIdentifier(resourceId, R.id.class.getSimpleName(), getContext().getPackageName());
    }

    /**
     * Implemented by the host activity, which is told when a save has succeeded.
     */
    public interface OnPersonalInfoListener {
        void onPersonalInfoUpdateSuccessful();
    }
}
