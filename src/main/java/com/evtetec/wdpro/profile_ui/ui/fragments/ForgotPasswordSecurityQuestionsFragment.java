/*
 * Shows two security questions passed in as arguments, lets the user answer them, and asks the
 * profile manager to verify the answers for the given user. newInstance packs the questions and
 * user into a Bundle that onCreate unpacks, so both questions must be set before onCreateView
 * reads their text. The reset button stays disabled until both answers pass the answer regex,
 * which a text watcher checks after every edit. The verification result arrives as an Otto event:
 * on success the answers and user go to the host activity through OnSecurityQuestionsListener, and
 * otherwise a banner reports the mismatch.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.service.model.SecurityAnswers;
import com.evtetec.wdpro.service.model.SecurityQuestion;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.evtetec.wdpro.support.input.validation.RegexValidator;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment for Forgot Password - Security questions screen
 */

public class ForgotPasswordSecurityQuestionsFragment extends ProfileBaseFragment {

	/**
	 * Restored from the arguments in onCreate; each is used as a map key in the verification
	 * request and paired again with its typed answer on success.
	 */
	private SecurityQuestion securityQuestionOne;
	private SecurityQuestion securityQuestionTwo;
	private String user;

	private FloatLabelTextField txtAnswerOne;
	private FloatLabelTextField txtAnswerTwo;
	private Button buttonResetPassword;

	/**
	 * Set in onAttach and cleared in onDetach; the success branch of the event handler
	 * dereferences it.
	 */
	private OnSecurityQuestionsListener mListener;

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param securityQuestionOne   One of the security questions.
	 * @param securityQuestionTwo   One of the security questions.
	 * @param user                  The user being authenticated.
	 * @return A new instance of fragment ForgotPasswordSecurityQuestionsFragment.
	 */
	public static ForgotPasswordSecurityQuestionsFragment newInstance(SecurityQuestion securityQuestionOne,
	                                                                  SecurityQuestion securityQuestionTwo, String user) {
		ForgotPasswordSecurityQuestionsFragment fragment = new ForgotPasswordSecurityQuestionsFragment();
		Bundle args = new Bundle();
		// These keys must match the ones read back in onCreate; the questions go in as
		// Serializable so the arguments Bundle can hold them.
		args.putSerializable("questionOne", securityQuestionOne);
		args.putSerializable("questionTwo", securityQuestionTwo);
		args.putString("user", user);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Mandatory empty constructor for the fragment manager to instantiate the
	 * fragment (e.g. upon screen orientation changes).
	 */
	public ForgotPasswordSecurityQuestionsFragment() {
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments all three fields stay null, while onCreateView reads both question
		// texts unconditionally.
		if (getArguments() != null) {
			securityQuestionOne = (SecurityQuestion) getArguments().getSerializable("questionOne");
			securityQuestionTwo = (SecurityQuestion) getArguments().getSerializable("questionTwo");
			user = getArguments().getString("user");
		}
	}

	@Override
	public String getAnalyticsPageName() {
		return "tools/forgotpassword/securityquestions";
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_forgot_password_security_questions, container, false);

		TextView screenNameTextView = (TextView) view.findViewById(R.id.txt_screen_name);
		screenNameTextView.setText(R.string.forgot_questions_title);
		buttonResetPassword = (Button) view.findViewById(R.id.btn_reset_password);
		buttonResetPassword.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				showProgress();
				// Answers are keyed by question object, so two questions equal under
				// equals/hashCode would collapse into one entry and only the second answer would
				// be sent.
				Map<SecurityQuestion, String> responses = new HashMap<>();
				responses.put(securityQuestionOne, txtAnswerOne.getText());
				responses.put(securityQuestionTwo, txtAnswerTwo.getText());
				// The result does not return here; it arrives in
				// onVerifySecurityQuestionsResponsesEvent, which also hides the progress shown
				// above.
				profileManager.verifySecurityQuestionsResponses(user, responses);
				analyticsHelper.trackAction("ResetMyPassword_SQ", AnalyticsConstants.ACCOUNT_LINK_CATEGORY_CONTEXT_ENTRY);
			}
		});
		// Starts disabled because both answers begin empty; only the text watcher enables it.
		buttonResetPassword.setEnabled(false);

		txtAnswerOne = (FloatLabelTextField) view.findViewById(R.id.txt_answer_one);
		txtAnswerOne.addValidator(new RegexValidator(getString(R.string.regex_answer)));
		txtAnswerOne.setErrorMessage(getString(R.string.forgot_security_questions_validation));
		txtAnswerOne.getEditText().addTextChangedListener(fieldsValidatorWatcher());

		txtAnswerTwo = (FloatLabelTextField) view.findViewById(R.id.txt_answer_two);
		txtAnswerTwo.addValidator(new RegexValidator(getString(R.string.regex_answer)));
		txtAnswerTwo.setErrorMessage(getString(R.string.forgot_security_questions_validation));
		txtAnswerTwo.getEditText().addTextChangedListener(fieldsValidatorWatcher());

		TextView textViewQuestionOne = (TextView) view.findViewById(R.id.text_view_question_one);
		textViewQuestionOne.setText(securityQuestionOne.getQuestion());

		TextView textViewQuestionTwo = (TextView) view.findViewById(R.id.text_view_question_two);
		textViewQuestionTwo.setText(securityQuestionTwo.getQuestion());

		return view;
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		try {
			mListener = (OnSecurityQuestionsListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnSecurityQuestionsListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	@SuppressWarnings("UnusedDeclaration")
	@Subscribe
	public void onVerifySecurityQuestionsResponsesEvent(final ProfileManager.VerifySecurityQuestionsResponsesEvent verifySecurityQuestionsResponsesEvent) {
		hideProgress();
		if (verifySecurityQuestionsResponsesEvent.isSuccess()) {
			// The answers are read from the fields again when the result arrives, so any edits
			// made while the request was pending are what get passed on.
			SecurityAnswers.SecurityAnswer securityAnswerOne = new SecurityAnswers.SecurityAnswer(securityQuestionOne, txtAnswerOne.getText());
			SecurityAnswers.SecurityAnswer securityAnswerTwo = new SecurityAnswers.SecurityAnswer(securityQuestionTwo, txtAnswerTwo.getText());
			mListener.securityQuestionsAnswered(securityAnswerOne, securityAnswerTwo, user);
		} else {
			Banner.from(getString(R.string.forgot_answers_do_not_match), "SECURITY_BANNER", getActivity()).show();
		}
	}

	private TextWatcher fieldsValidatorWatcher() {
		return new TextWatcher() {

			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
			}

			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
			}

			@Override
			public void afterTextChanged(final Editable s) {
				// Both watchers check both fields, so editing either one recomputes the button;
				// with && the second field is not validated when the first one fails.
				buttonResetPassword.setEnabled(txtAnswerOne.validate() && txtAnswerTwo.validate());
			}
		};
	}

	/**
	 * Contract the host activity must implement; it receives each verified answer paired with its
	 * question, plus the user string from the arguments.
	 */
	public interface OnSecurityQuestionsListener {

		void securityQuestionsAnswered(SecurityAnswers.SecurityAnswer answerOne, SecurityAnswers.SecurityAnswer answerTwo, String user);
	}
}
