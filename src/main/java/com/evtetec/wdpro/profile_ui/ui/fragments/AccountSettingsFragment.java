/*
 * Builds the account settings screen where a user can change the password and optionally set two
 * security questions with answers. onCreateView wires the fields, watchers and spinners, and
 * onActivityCreated asks ProfileManager for the question list, which comes back through the
 * @Subscribe handler onFetchQuestions and fills both spinners. Each edit runs checkEnableButton,
 * which enables Save when each group is either left blank or valid. SaveInfoListener sends the
 * changes through ProfileManager, and onInfoUpdated either finishes the activity with RESULT_OK or
 * re-enables the form and flags the failing field.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.adapters.SecurityQuestionAdapter;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.ui.validation.FieldMatchValidator;
import com.evtetec.wdpro.profile_ui.utils.ProfileUtils;
import com.evtetec.wdpro.service.model.Profile;
import com.evtetec.wdpro.service.model.SecurityAnswers;
import com.evtetec.wdpro.service.model.SecurityQuestion;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.evtetec.wdpro.support.input.validation.EmptyValidator;
import com.evtetec.wdpro.support.input.validation.RegexValidator;
import com.evtetec.wdpro.support.util.CallDialogUtil;
import com.evtetec.wdpro.support.widget.Loader;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class AccountSettingsFragment extends ProfileBaseFragment {

	private Spinner questionOneSpinner;
	private Spinner questionTwoSpinner;
	private FloatLabelTextField answerOneEditText;
	private FloatLabelTextField answerTwoEditText;
	private FloatLabelTextField oldPassword;
	private FloatLabelTextField newPassword;
	private FloatLabelTextField confirmPassword;
	private FloatLabelTextField accountIdText;
	private ScrollView groupScrollView;
	private Button saveAccountSettingsButton;
	private Loader loader;
	private ViewGroup questionsSection;
	private Profile profile;

	/**
	 * Full question list from the server; stays null until a successful fetch and is copied, never
	 * mutated, when a spinner list is rebuilt.
	 */
	private List<SecurityQuestion> allQuestionsList;

	/**
	 * Backing lists handed to the two adapters; the spinner listeners clear and refill them in
	 * place and then call notifyDataSetChanged so the adapters see the change.
	 */
	private ArrayList<SecurityQuestion> answerOneList;
	private ArrayList<SecurityQuestion> answerTwoList;

	private SecurityQuestionAdapter questionOneAdapter;
	private SecurityQuestionAdapter questionTwoAdapter;

	private boolean showSecurityQuestions;
	/**
	 * Becomes true only after the question list loads, so checkEnableButton and the save listener
	 * ignore the answer fields until then.
	 */
	private boolean editingSecurityQuestions;

	/**
	 * Passes the profile as a serializable argument under "profile"; onCreateView reads profile
	 * without a null check, so the fragment needs this argument to build its view.
	 */
	public static AccountSettingsFragment newInstance(Profile profile) {
		AccountSettingsFragment fragment = new AccountSettingsFragment();
		Bundle args = new Bundle();
		args.putSerializable("profile", profile);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			profile = (Profile) getArguments().getSerializable("profile");
		}
	}

	@Override
	public String getAnalyticsPageName() {
		return "tools/account/profile/editAccountSettings";
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_account_settings, container, false);
		TextView title = (TextView) rootView.findViewById(R.id.txt_screen_name);
		title.setText(R.string.profile_account_settings);
		groupScrollView = (ScrollView) rootView
				.findViewById(R.id.group_scroll_view);

		// Shared by all three password fields: while all three are empty, blanks are accepted so
		// the password change is optional, and once any one has text all three become required.
		TextWatcher getInputTextWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start,
										  int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before,
									  int count) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				if (oldPassword.getText().isEmpty() &&
						newPassword.getText().isEmpty() &&
						confirmPassword.getText().isEmpty()) {
					oldPassword.setEmptyAllowed(true);
					newPassword.setEmptyAllowed(true);
					confirmPassword.setEmptyAllowed(true);
					oldPassword.displayValidationStatus();
					newPassword.displayValidationStatus();
					confirmPassword.displayValidationStatus();
				} else {
					oldPassword.setEmptyAllowed(false);
					newPassword.setEmptyAllowed(false);
					confirmPassword.setEmptyAllowed(false);
				}
				checkEnableButton();
			}
		};

		// The questions section is set up only when the resource lookup returns a nonzero id;
		// otherwise every question field, spinner and list stays null.
		showSecurityQuestions = ProfileUtils.getResourceIdentifier("account_settings_questions_section", getContext()) != 0;
		if (showSecurityQuestions) {
			questionsSection = (ViewGroup) rootView.findViewById(R.id.account_settings_questions_section);
			answerOneEditText = (FloatLabelTextField) rootView.findViewById(R.id.answer_one);
			answerOneEditText.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
			answerOneEditText.getEditText().addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable editable) {
					SecurityQuestion question = (SecurityQuestion) questionOneSpinner.getSelectedItem();
					// Compares against the minimum length of the question currently selected in
					// spinner one. This watcher sets the error while the answer is short and clears it otherwise.
					if (editable.length() < question.getMinAnswerLength()) {
						answerOneEditText.setErrorMessage(getString(R.string.account_answer_short));
						answerOneEditText.showNotValid(true);
					} else {
						answerOneEditText.showNotValid(false);
					}
					checkEnableButton();
				}
			});

			answerTwoEditText = (FloatLabelTextField) rootView.findViewById(R.id.answer_two);
			answerTwoEditText.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
			answerTwoEditText.getEditText().addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable editable) {
					SecurityQuestion question = (SecurityQuestion) questionTwoSpinner.getSelectedItem();
					// Same rule as answer one, using the minimum length of the question chosen in
					// spinner two.
					if (editable.length() < question.getMinAnswerLength()) {
						answerTwoEditText.setErrorMessage(getString(R.string.account_answer_short));
						answerTwoEditText.showNotValid(true);
					} else {
						answerTwoEditText.showNotValid(false);
					}
					checkEnableButton();
				}
			});

			// Question one's adapter wraps answerOneList, so filling or clearing that list changes
			// what spinner one shows.
			answerOneList = Lists.newArrayList();
			questionOneAdapter = new SecurityQuestionAdapter(getActivity(),
					android.R.layout.simple_spinner_dropdown_item, answerOneList);
			questionOneAdapter.setDropDownViewResource(R.layout.security_questions_spinner_dropdown_item);
			questionOneSpinner = (Spinner) rootView.findViewById(R.id.account_setting_secQuestion1);
			questionOneSpinner.setAdapter(questionOneAdapter);
			questionOneSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long idItem) {
					// Picking question one rebuilds list two from the full list minus that pick,
					// so the same question can't be chosen twice.
					SecurityQuestion selected = questionOneAdapter.getItem(position);
					//filter q2  list;
					List<SecurityQuestion> securityQuestions = Lists.newArrayList(allQuestionsList);
					filter(securityQuestions, selected);
					answerTwoList.clear();
					answerTwoList.addAll(securityQuestions);
					questionTwoAdapter.notifyDataSetChanged();
				}
				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});

			answerTwoList = Lists.newArrayList();
			questionTwoAdapter = new SecurityQuestionAdapter(getActivity(),
					android.R.layout.simple_spinner_dropdown_item, answerTwoList);
			questionTwoAdapter.setDropDownViewResource(R.layout.security_questions_spinner_dropdown_item);
			questionTwoSpinner = (Spinner) rootView.findViewById(R.id.account_setting_secQuestion2);
			questionTwoSpinner.setAdapter(questionTwoAdapter);
			questionTwoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long idItem) {
					// Read before list one is rebuilt, because refilling the adapter can move
					// which item sits at spinner one's position.
					SecurityQuestion selected = questionTwoAdapter.getItem(position);
					SecurityQuestion currentOne = (SecurityQuestion) questionOneSpinner.getSelectedItem();
					//filter q1  list;
					List<SecurityQuestion> securityQuestions = Lists.newArrayList(allQuestionsList);
					filter(securityQuestions, selected);
					answerOneList.clear();
					answerOneList.addAll(securityQuestions);
					questionOneAdapter.notifyDataSetChanged();
					if (currentOne != null) {
						// Indexes shift once a question is removed, so the earlier pick is found
						// again by question code; if that code isn't in the new list, the spinner
						// keeps its current position.
						for (int i = 0; i < answerOneList.size(); i++) {
							if (answerOneList.get(i).getQuestionCode().equals(currentOne.getQuestionCode())) {
								questionOneSpinner.setSelection(i);
								break;
							}
						}
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});
		}

		accountIdText = (FloatLabelTextField) rootView
				.findViewById(R.id.accountId);
		accountIdText.getEditText().setTextColor(getResources().getColor(R.color.text_hint));
		// Shows the email by default; a communication preference of "0" keeps the email with an
		// email label, and any other non-null value shows the mobile number, or an empty string
		// when there is none.
		accountIdText.setText(Strings.nullToEmpty(profile.getEmail()));
		if (profile.getCommunicationPreference() != null) {

			if ("0".equals(profile.getCommunicationPreference())) {
				accountIdText.setText(Strings.nullToEmpty(profile.getEmail()));
				accountIdText.setLabel(getString(R.string.account_setting_email_address));
			} else {
				accountIdText.setText(profile.getMobilePhone() != null ? Strings.nullToEmpty(profile.getMobilePhone().getNumber()) : "");
				accountIdText.setLabel(getString(R.string.account_setting_mobile_number));
			}
		}
		// The account id is display only; it stays disabled here and again after a failed save.
		accountIdText.setEnabled(false);
		accountIdText.refreshFloatingLabel();

		oldPassword = (FloatLabelTextField) rootView.findViewById(R.id.old_password);
		oldPassword.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		oldPassword.addValidator(new EmptyValidator());
		oldPassword.getEditText().addTextChangedListener(getInputTextWatcher);

		newPassword = (FloatLabelTextField) rootView.findViewById(R.id.new_password);
		newPassword.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		// The new password has to match the regex_password pattern, and the confirm field later
		// checks against it with FieldMatchValidator.
		newPassword.addValidator(new RegexValidator(getString(R.string.regex_password)));
		newPassword.getEditText().addTextChangedListener(getInputTextWatcher);
		newPassword.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Typing in the new password re-checks the confirm field, so a match mark already
				// shown there is refreshed when the value it compares against changes.
				confirmPassword.displayValidationStatus();
				checkEnableButton();
			}
		});

		confirmPassword = (FloatLabelTextField) rootView.findViewById(R.id.confirm_password);
		confirmPassword.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		confirmPassword.addValidator(new FieldMatchValidator(newPassword));
		confirmPassword.getEditText().addTextChangedListener(getInputTextWatcher);

		// The call link is wired only when the assistance text resource exists; tapping it offers
		// to dial the account_id_assistance_phone_number string.
		boolean showAccountIdAssistance = ProfileUtils.getResourceIdentifier("txt_account_id_assistance_msg", getContext()) != 0;
		if (showAccountIdAssistance) {
			TextView accountIdAssistanceText = (TextView) rootView.findViewById(R.id.txt_account_id_assistance_msg);
			accountIdAssistanceText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String phoneNumber = getText(R.string.account_id_assistance_phone_number).toString();
					String message = getString(R.string.profile_call) + " " + phoneNumber;
					CallDialogUtil.showCallDialog(getActivity(), null, phoneNumber, message);
				}
			});
		}

		saveAccountSettingsButton = (Button) rootView.findViewById(R.id.saveProfileButton);
		saveAccountSettingsButton.setOnClickListener(new SaveInfoListener());
		// Save starts disabled; only checkEnableButton, run from the text watchers, turns it on.
		saveAccountSettingsButton.setEnabled(false);

		loader = (Loader) rootView.findViewById(R.id.delivery_loader);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The result arrives later through onFetchQuestions; nothing is fetched when the questions
		// section was not built.
		if (showSecurityQuestions) {
			profileManager.fetchSecurityQuestionsList();
		}
	}

	/**
	 * Removes in place every entry whose question code equals the selected one, so lists holding
	 * duplicate codes lose all copies.
	 */
	private void filter(List<SecurityQuestion> questions, final SecurityQuestion selected) {
		Iterables.removeIf(questions, new Predicate<SecurityQuestion>() {
			@Override
			public boolean apply(SecurityQuestion input) {
				return input.getQuestionCode().equals(selected.getQuestionCode());
			}
		});
	}

	@Subscribe
	public void onFetchQuestions(ProfileManager.SecurityQuestionsEvent event) {
		if (event.isSuccess()) {
			allQuestionsList = (List<SecurityQuestion>) event.getPayload();
			// Copies are added so the adapters' backing lists never share storage with
			// allQuestionsList, which the spinner listeners copy from when filtering.
			questionOneAdapter.addAll(Lists.newArrayList(allQuestionsList));
			questionOneAdapter.notifyDataSetChanged();
			questionTwoAdapter.addAll(Lists.newArrayList(allQuestionsList));
			questionTwoAdapter.notifyDataSetChanged();

			// set spinner selection
			List<SecurityQuestion> selectedQuestions = profile.getSecurityQuestions();
			if (selectedQuestions != null && !selectedQuestions.isEmpty()) {
				questionsSection.setVisibility(View.VISIBLE);
				List<Integer> selectedPositions = new ArrayList<>();
				// The outer loop walks the full list in order, so selectedPositions is ascending:
				// for saved codes at positions 2 and 5 it holds [2, 5].
				for (int i = 0; i < allQuestionsList.size(); i++) {
					for (SecurityQuestion securityQuestionSelected : selectedQuestions) {
						if (allQuestionsList.get(i) != null
								&& securityQuestionSelected != null
								&& allQuestionsList.get(i).getQuestionCode().equals(securityQuestionSelected.getQuestionCode())) {
							selectedPositions.add(i);
							break;
						}
					}
				}
				if (selectedQuestions.size() == 2 && selectedPositions.size() == 2) {
					questionOneSpinner.setSelection(selectedPositions.get(0));
					// List two drops question one's pick, which comes earlier in the list, so each
					// later entry moves up by one: with positions 2 and 5, spinner two selects 4,
					// which is the saved question.
					questionTwoSpinner.setSelection(selectedPositions.get(1) - 1);
				} else {
					// With one saved question, three or more, or a saved code missing from the
					// list, the spinners fall back to the first entries instead of the saved ones.
					questionOneSpinner.setSelection(0);
					questionTwoSpinner.setSelection(1);
				}
			}

			editingSecurityQuestions = true;
		} else {
			// On failure the banner's retry fetches the list again, and the result comes back into
			// this same handler.
			Banner.from(getActivity().getString(R.string.error_loading_questions), "ERROR_GET_SECURITY_QUESTION", getActivity())
					.addListener(new ErrorBannerFragment.ErrorBannerListener() {
						@Override
						public void onErrorBannerRetry(String tag) {
							profileManager.fetchSecurityQuestionsList();
						}

						@Override
						public void onErrorBannerDismiss(String tag) {
						}
					}).cancelable().withRetry().withAnalytics(analyticsHelper, Banner.BannerType.ERROR).show();
		}
	}

	@Subscribe
	public void onInfoUpdated(ProfileManager.UpdateAccountSettingsEvent event) {
		// The loader is hidden on every result, success or failure.
		hideProgressLoader(saveAccountSettingsButton, loader);
		if (event.isSuccess()) {
			getActivity().setResult(Activity.RESULT_OK);
			getActivity().finish();
		} else {
			enableInputFields();
			// A rejected new password or old password marks only that field; any other failure
			// shows a generic banner instead.
			if (event.isInvalidPassword()) {
				newPassword.showNotValid(true);
			} else if (event.isInvalidOldPassword()) {
				oldPassword.showNotValid(true);
			} else {
				Banner.from(getActivity().getString(R.string.banner_account_settings_update_fail), "ERROR_PERSONAL_INFO_UPDATE", getActivity())
						.cancelable()
						.withAnalytics(analyticsHelper, Banner.BannerType.ERROR)
						.show();
			}
			// Scrolls to the top and focuses the old password so the user sees the flagged fields.
			groupScrollView.fullScroll(ScrollView.FOCUS_UP);
			oldPassword.requestFocus();
			accountIdText.setEnabled(false);
		}
	}

	private class SaveInfoListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			showProgressLoader(view, loader);
			analyticsHelper.trackAction("EditAccountSettings_Save",
					AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY);
			// Empty text becomes null, so a blank password field counts as no change when the
			// request is decided below.
			String oldPass = Strings.emptyToNull(oldPassword.getText());
			String newPass = Strings.emptyToNull(newPassword.getText());
			SecurityAnswers answers = null;
			boolean missingSecurityInformation = false;
			if (editingSecurityQuestions) {
				// Answers are sent only when both are filled; when exactly one is filled, a toast
				// is shown and nothing is sent; when both are blank, answers stays null and the
				// questions are left unchanged.
				if (!answerOneEditText.getText().isEmpty() && !answerTwoEditText.getText().isEmpty()) {
					answers = new SecurityAnswers(new SecurityAnswers.SecurityAnswer((SecurityQuestion) questionOneSpinner.getSelectedItem(), answerOneEditText.getText()),
							new SecurityAnswers.SecurityAnswer((SecurityQuestion) questionTwoSpinner.getSelectedItem(), answerTwoEditText.getText()));
				} else if (!answerTwoEditText.getText().isEmpty() || !answerOneEditText.getText().isEmpty()) {
					Toast.makeText(getActivity(), R.string.one_sec_question_answer_empty, Toast.LENGTH_LONG).show();
					hideProgressLoader(view, loader);
					missingSecurityInformation = true;
				}
			}
			if (!missingSecurityInformation) {
				disableInputFields();
				showProgressLoader(view, loader);
				// With no complete password pair and no answers there is nothing to update, so the
				// screen closes without a request; otherwise onInfoUpdated handles the reply.
				if ((oldPass == null || newPass == null) && answers == null) {
					getActivity().finish();
				} else {
					profileManager.updateAccountSettings(authenticationManager.getUserSwid(), profile, oldPass, newPass, answers);
				}
			}
		}
	}

	/**
	 * Save is enabled when the password group is all blank or passes every validator, and the
	 * answer group is all blank or meets both minimum lengths; for example, a new password that
	 * matches the pattern and confirm field, plus two blank answers, enables it.
	 */
	private void checkEnableButton() {
		boolean passEmpty = false;
		boolean passValid = false;
		boolean answersFieldsEmpty = true;
		boolean answersValid = true;
		if (oldPassword.getText().isEmpty() &&
				newPassword.getText().isEmpty() &&
				confirmPassword.getText().isEmpty()) {
			passEmpty = true;
		}
		// validate() runs even when all three are blank, but passEmpty alone already satisfies the
		// password half of the check.
		if (oldPassword.validate() &&
				newPassword.validate() &&
				confirmPassword.validate()) {
			passValid = true;
		}
		// Before the questions load, both answer flags keep their defaults of true, so only the
		// passwords decide the button.
		if (editingSecurityQuestions) {
			SecurityQuestion selectedOne = (SecurityQuestion) questionOneSpinner.getSelectedItem();
			SecurityQuestion selectedTwo = (SecurityQuestion) questionTwoSpinner.getSelectedItem();

			if (answerOneEditText.getText().isEmpty() &&
					answerTwoEditText.getText().isEmpty()) {
				answersFieldsEmpty = true;
			} else {
				answersFieldsEmpty = false;
			}
			// Both answers must reach their own question's minimum, so one blank answer with one
			// long answer keeps Save disabled.
			if (answerOneEditText.getText().length() >= selectedOne.getMinAnswerLength() &&
					answerTwoEditText.getText().length() >= selectedTwo.getMinAnswerLength()) {
				answersValid = true;
			} else {
				answersValid = false;
			}
		}

		if ((passEmpty || passValid) && (answersFieldsEmpty || answersValid)) {
			saveAccountSettingsButton.setEnabled(true);
		} else {
			saveAccountSettingsButton.setEnabled(false);
		}
	}
}
