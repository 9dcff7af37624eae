/*
 * Runs the sign-in screen: it collects a username and password, sends them to the profile manager,
 * and routes the result to the host activity through OnLoginListener. The username field is filled
 * from a saved preference, or from the device accounts when exactly one of them matches the
 * username regex, and all matching accounts are offered for autocomplete. A text watcher keeps the
 * login button enabled only while both fields pass their empty checks. While a login is in flight
 * the controls are disabled; the Otto login event enables them again and either hands off the
 * login requisites and saves the username, or clears the password and reports a locked account or
 * shows an error banner.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.utils.LoginRequisites;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.input.AutoCompleteFloatLabelTextField;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.evtetec.wdpro.support.input.validation.EmptyValidator;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Fragment for Login screen
 */

public class LoginFragment extends ProfileBaseFragment {

	private OnLoginListener mListener;

	private AutoCompleteFloatLabelTextField userTextField;
	private FloatLabelTextField passTextField;
	private Button loginButton;
	private TextView errorMessageView;
	private Button registerButton;
	private TextView forgotPasswordLabel;

	/**
	 * Mandatory empty constructor for the fragment manager to instantiate the
	 * fragment (e.g. upon screen orientation changes).
	 */
	public LoginFragment() {
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_login, container, false);

		TextView screenNameTextView = (TextView) view.findViewById(R.id.txt_screen_name);
		screenNameTextView.setText(R.string.screen_title_sign_in);

		loginButton = (Button) view.findViewById(R.id.btn_login);
		errorMessageView = (TextView) view.findViewById(R.id.txt_error_message);
		registerButton = (Button) view.findViewById(R.id.btn_create_account);
		forgotPasswordLabel = (TextView) view.findViewById(R.id.lbl_forgot_password);

		userTextField = (AutoCompleteFloatLabelTextField) view.findViewById(R.id.txt_username);
		passTextField = (FloatLabelTextField) view.findViewById(R.id.txt_password);
		CheckBox showPasswordCheckBox = (CheckBox) view.findViewById(R.id.chk_box_show_password);

		userTextField.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		userTextField.addValidator(new EmptyValidator());
		passTextField.addValidator(new EmptyValidator());
		passTextField.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		passTextField.getEditText().setTransformationMethod(new PasswordTransformationMethod());
		passTextField.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
				// Submits on a hardware Enter key-down or the keyboard Done action and consumes
				// that event. When the form is invalid, an error is shown only if the password
				// fails; an invalid username alone shows nothing here.
				if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN) || (actionId == EditorInfo.IME_ACTION_DONE)) {
					if (isFormValid()) {
						loginClicked();
					} else if (!passTextField.validate()) {
						passTextField.showNotValid(true);
					}
					return true;
				}
				return false;
			}
		});

		loginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// loginClicked does not validate the form, so the button's enabled state, set by
				// the text watcher, is the only check on this path.
				errorMessageView.setVisibility(View.GONE);
				loginClicked();
			}
		});

		// set last used email address to text field
		String loginValue = SharedPreferenceUtility.getString(getActivity(), "login_value_key", null);

		// Revalidate the form whenever the text of either field changes
		userTextField.getEditText().addTextChangedListener(getInputTextWatcher());
		// Setting the text after the watcher is attached fires afterTextChanged, so the button
		// state is recomputed from the restored value; a null preference leaves the field empty.
		userTextField.getEditText().setText(loginValue);
		passTextField.getEditText().addTextChangedListener(getInputTextWatcher());

		registerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				registerClicked();
			}
		});

		forgotPasswordLabel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				forgotPasswordClicked();
			}
		});

		showPasswordCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
				// Resets to the hidden password type first and switches to the visible variant
				// only when checked; the selection is then moved to the end so the cursor sits
				// after the last character.
				passTextField.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				if (isChecked) {
					passTextField.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				}
				passTextField.getEditText().setSelection(passTextField.getEditText().length());
			}
		});

		List<String> emailList = new ArrayList<>(getPotentialEmailSet());
		// With exactly one matching account, its name replaces the saved login value set above;
		// with none or several, the saved value stays and the list only feeds autocomplete.
		if (emailList.size() == 1) {
			userTextField.getEditText().setText(emailList.get(0));
		}
		userTextField.setAutoCompleteOptions(emailList, getActivity());

		return view;
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		try {
			mListener = (OnLoginListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	/**
	 * Implementation for mandatory ProfileBaseFragment.
	 */
	@Override
	public String getAnalyticsPageName() {
		return "ignore";
	}

	/**
	 * The controls stay locked until onLoginEvent runs.
	 */
	protected void loginClicked() {
		errorMessageView.setVisibility(View.GONE);
		showProgress();
		setUIEnabled(false);
		profileManager.loginUser(userTextField.getText(), passTextField.getText());
	}

	@Subscribe
	public void onLoginEvent(final ProfileManager.LoginDataEvent loginDataEvent) {
		// Progress and controls are restored before branching, so both success and failure leave
		// the screen usable.
		hideProgress();
		setUIEnabled(true);
		if (loginDataEvent.isSuccess()) {
			// The password is handed on with the requisites, and the username is saved under the
			// same key onCreateView reads, so the next visit fills it in.
			mListener.onLoginRequisitesMissing(loginDataEvent.getLoginRequisites(), passTextField.getText());
			SharedPreferenceUtility.putString(getActivity(), "login_value_key", userTextField.getText());
		} else {
			// Every failure clears the password, which also fires the watcher and disables the
			// login button until a password is typed again.
			passTextField.setText("");
			if (loginDataEvent.isAccountLocked()) {
				mListener.onAccountLocked(userTextField.getText());
			} else {
				Banner.from(getString(R.string.error_sign_in), "ERROR_SIGN_IN", getActivity()).setBannerType(Banner.BannerType.ERROR).cancelable().show();
			}
		}
	}

	protected void setUIEnabled(final boolean activeUI) {
		userTextField.setEnabled(activeUI);
		passTextField.setEnabled(activeUI);
		loginButton.setEnabled(activeUI);
		registerButton.setEnabled(activeUI);
		forgotPasswordLabel.setEnabled(activeUI);
	}

	protected void forgotPasswordClicked() {
		mListener.onForgotPasswordClicked(userTextField.getText());
	}

	protected void registerClicked() {
		mListener.onRegisterClicked();
	}

	private TextWatcher getInputTextWatcher() {
		return new TextWatcher() {
			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
			}

			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
			}

			@Override
			public void afterTextChanged(final Editable s) {
				loginButton.setEnabled(isFormValid());
			}
		};
	}

	private boolean isFormValid() {
		// The password is checked first; with && the username validator is skipped whenever the
		// password fails.
		return passTextField.validate() && userTextField.validate();
	}

	private Set<String> getPotentialEmailSet() {
		// LinkedHashSet drops duplicate account names while keeping the order AccountManager
		// returned them, so the single-match test and the autocomplete list see each name once.
		final Set<String> possibleEmailSet = new LinkedHashSet<>();

		Activity activity = getActivity();
		// With no attached activity the set comes back empty.
		if (activity != null) {
			Account[] accounts = AccountManager.get(getActivity()).getAccounts();
			if (accounts != null && accounts.length > 0) {
				for (final Account account : accounts) {
					// String.matches needs the whole account name to fit the regex, not just a
					// part of it.
					if (account.name.matches(getString(R.string.regex_username))) {
						possibleEmailSet.add(account.name);
					}
				}
			}
		}

		return possibleEmailSet;
	}

	/**
	 * Contract that onAttach requires of the host activity. After login it gets the requisites and
	 * password; for forgot-password and locked accounts it gets the username typed so far.
	 */
	public interface OnLoginListener {

		void onLoginRequisitesMissing(LoginRequisites loginRequisites, String password);

		void onRegisterClicked();

		void onForgotPasswordClicked(String username);

		void onAccountLocked(String username);
	}
}
