/*
 * Sign-in form for users who are not logged in, reporting every user action to the host activity
 * through LoginListener. onAttach requires the activity to implement that interface. onCreateView
 * fills in the email from the saved login or the device's accounts and enables the sign-in button
 * only while both fields validate. Pressing the button disables the form and calls
 * profileManager.loginUser, and onLoginEvent receives the result. On success it saves the email
 * and moves on; on failure it re-enables the form and shows an error. After layout, the view
 * reports the form's vertical anchor so the host can position content around it.
 */
package com.evtetec.wdpro.park.fragments;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.httpclient.UnSuccessStatusException;
import com.evtetec.wdpro.park.ParkLibComponentProvider;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.manager.AffiliationsAnalyticsManager;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.ui.fragments.ProfileBaseFragment;
import com.evtetec.wdpro.profile_ui.utils.LoginRequisites;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.input.AutoCompleteFloatLabelTextField;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.evtetec.wdpro.support.input.validation.EmptyValidator;
import com.google.common.collect.Maps;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Sign-in form shown to users who are not logged in.
 */

public class DashboardAnonymousFragment extends ProfileBaseFragment {

  /**
   * Callbacks the host activity must provide; onAttach fails with ClassCastException if it does
   * not implement them.
   */
  public interface LoginListener {
    void onLoginSuccessful();

    void onLoginRequisitesMissing(Fragment fragment, LoginRequisites loginRequisites, String password);

    void onAccountLocked(String email);

    void onForgotPasswordClick(String email);

    void onPrivacyAndLegalClick();

    void onAboutClick();

    void onBrivaNiaClick();

    void onSignInClicked();

    void onCreateAccountClick();

    void onShowAvatarProgressIndicator();

    void onHideAvatarProgressIndicator();

    void onFinishCreateView(Float btmEdge);

    /**
     * Picks which analytics context is used for link taps and which page name getAnalyticsPageName
     * returns.
     */
    boolean isOnWelcomeScreen();
  }

  @Inject AffiliationsAnalyticsManager affiliationsAnalyticsManager;

  private AutoCompleteFloatLabelTextField emailEditText;
  private FloatLabelTextField passwordEditText;
  private Button signInButton;
  private TextView signIn;

  private LoginListener loginListener;

  /**
   * Casting here makes a wrongly wired host fail as soon as it is attached, rather than later on
   * the first click.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      loginListener = (LoginListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement OnLoginListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((ParkLibComponentProvider) getActivity().getApplication()).getParkLibComponent().inject(this);
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View rootView = inflater.inflate(R.layout.fragment_dashboard_anonymous, container, false);
    // The key "login_value_key" is written with the email after each successful login in
    // onLoginEvent, so the form starts with the last email that signed in.
    final String loginValue = SharedPreferenceUtility.getString(getActivity(), "login_value_key", null);

    TextWatcher buttonEnabler;

    emailEditText = (AutoCompleteFloatLabelTextField) rootView.findViewById(R.id.edittext_email);
    emailEditText.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    emailEditText.getEditText().setText(loginValue);
    emailEditText.addValidator(new EmptyValidator());

    passwordEditText = (FloatLabelTextField) rootView.findViewById(R.id.edittext_password);
    passwordEditText.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    passwordEditText.getEditText().setTransformationMethod(new PasswordTransformationMethod());
    passwordEditText.addValidator(new EmptyValidator());

    // When exactly one device account name looks like an email, it replaces the saved login value
    // in the field; with zero or several, the saved value stays and the list is only offered as
    // autocomplete options.
    final List<String> emailList = new ArrayList<String>(getPotentialEmailSet());
    if (emailList.size() == 1) {
      emailEditText.getEditText().setText(emailList.get(0));
    }

    emailEditText.setAutoCompleteOptions(emailList, getActivity());

    // Shared by both fields so that typing in either one re-checks the whole form and toggles the
    // sign-in button.
    buttonEnabler = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        signInButton.setEnabled(isFormValid());
      }
    };

    emailEditText.getEditText().addTextChangedListener(buttonEnabler);
    passwordEditText.getEditText().addTextChangedListener(buttonEnabler);

    this.passwordEditText.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A hardware Enter key-down or the keyboard's Done action submits a valid form by clicking
        // the button; with an invalid form only a password error is shown. Returning false leaves
        // the event unconsumed.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN) || actionId == EditorInfo.IME_ACTION_DONE) {
          if (isFormValid()) {
            signInButton.performClick();
          } else {
            if (!passwordEditText.validate()) {
              passwordEditText.showNotValid(true);
            }
          }
        }
        return false;
      }
    });

    final CheckBox showPasswordCheckBox = (CheckBox) rootView.findViewById(R.id.chk_box_show_password);
    showPasswordCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final EditText passwordEditText = DashboardAnonymousFragment.this.passwordEditText.getEditText();
        if (isChecked) {
          passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
          passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Changing the input type is followed by moving the cursor to the end of the text, so the
        // user can keep typing after toggling visibility.
        passwordEditText.setSelection(passwordEditText.length());
      }
    });

    signInButton = (Button) rootView.findViewById(R.id.btn_login);
    signInButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        analyticsHelper.trackAction("SignIn", AnalyticsConstants.SIGN_IN_LINK_CATEGORY_CONTEXT_ENTRY);
        DashboardAnonymousFragment.this.loginListener.onShowAvatarProgressIndicator();
        // The form stays disabled until a login result comes in; only the failure path in
        // onLoginEvent and a canceled result in onActivityResult re-enable it.
        toggleUI(false);
        profileManager.loginUser(emailEditText.getText(), passwordEditText.getText());
      }
    });

    rootView.findViewById(R.id.btn_park_hours).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (loginListener.isOnWelcomeScreen()) {
          analyticsHelper.trackAction("BrivaNiaAndCalendar", AnalyticsConstants.WELCOME_LINK_CATEGORY_CONTEXT_ENTRY);
        } else {
          analyticsHelper.trackAction("BrivaNiaAndCalendar", AnalyticsConstants.SIGN_IN_LINK_CATEGORY_CONTEXT_ENTRY);
        }
        loginListener.onBrivaNiaClick();
      }
    });

    rootView.findViewById(R.id.txt_forgot_pass).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        analyticsHelper.trackAction("ForgotPassword", AnalyticsConstants.SIGN_IN_LINK_CATEGORY_CONTEXT_ENTRY);
        loginListener.onForgotPasswordClick(emailEditText.getText());
      }
    });

    rootView.findViewById(R.id.link_privacy_legal).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        analyticsHelper.trackAction("PrivacyAndLegal", AnalyticsConstants.SIGN_IN_LINK_CATEGORY_CONTEXT_ENTRY);
        loginListener.onPrivacyAndLegalClick();
      }
    });
    View aboutButton = rootView.findViewById(R.id.link_about);
    aboutButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        analyticsHelper.trackAction("About", AnalyticsConstants.SIGN_IN_LINK_CATEGORY_CONTEXT_ENTRY);
        loginListener.onAboutClick();
      }
    });

    signIn = (TextView) rootView.findViewById(R.id.txt_signin);
    signIn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        if (loginListener.isOnWelcomeScreen()) {
          analyticsHelper.trackAction("TapSignIn", AnalyticsConstants.WELCOME_LINK_CATEGORY_CONTEXT_ENTRY);
        } else {
          analyticsHelper.trackAction("TapSignIn", AnalyticsConstants.SIGN_IN_LINK_CATEGORY_CONTEXT_ENTRY);
        }
        loginListener.onSignInClicked();
        signIn.setTextAppearance(getActivity(), R.style.Avenir_Heavy_B1_G);
      }
    });

    TextView createAccount = (TextView) rootView.findViewById(R.id.txt_create_an_account);
    createAccount.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // onSignInClicked runs before the analytics call and onCreateAccountClick, so the host
        // sees both callbacks, in that order.
        loginListener.onSignInClicked();
        if (loginListener.isOnWelcomeScreen()) {
          analyticsHelper.trackAction("CreateAnAccount", AnalyticsConstants.WELCOME_LINK_CATEGORY_CONTEXT_ENTRY);
        } else {
          analyticsHelper.trackAction("CreateAnAccount", AnalyticsConstants.SIGN_IN_LINK_CATEGORY_CONTEXT_ENTRY);
        }
        loginListener.onCreateAccountClick();
      }
    });

    // Once the layout has been laid out, report the anchor position computed at runtime.
    rootView.post(new Runnable() {

      @Override
      public void run() {
        // The posted task can run after the fragment is detached; the isAdded check skips the
        // callback then, since getAnchorPosition needs the activity.
        if (isAdded()) {
          loginListener.onFinishCreateView(getAnchorPosition());
        }
      }
    });

    return rootView;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only request code 2000 is handled. RESULT_OK shows a settings-updated banner and completes
    // login, RESULT_CANCELED re-enables the form, and any other result code leaves it disabled.
    if (requestCode == 2000) {
      if (resultCode == Activity.RESULT_OK) {
        Banner.from(this.getString(R.string.account_settings_updated),
            "ACCOUNTS_SETTINGS_UPDATED", this.getActivity())
            .setBannerType(Banner.BannerType.MESSAGE)
            .cancelable()
            .show();
        loginListener.onLoginSuccessful();
      } else if (resultCode == Activity.RESULT_CANCELED) {
        toggleUI(true);
      }
    }
  }

  @Subscribe
  public void onLoginEvent(ProfileManager.LoginDataEvent loginDataEvent) {
    loginListener.onHideAvatarProgressIndicator();
    if (loginDataEvent.isSuccess()) {
      // The email is saved before the registration check, so it is remembered even when
      // registration still has steps left.
      SharedPreferenceUtility.putString(getActivity(), "login_value_key", emailEditText.getText());
      affiliationsAnalyticsManager.trackAffiliations(loginDataEvent.getLoginRequisites().getSwid());
      analyticsHelper.trackAction("SignInComplete",
          Maps.immutableEntry("login.count", "1"),
          Maps.immutableEntry("login.type", "Manual"));
      final LoginRequisites loginRequisites = loginDataEvent.getLoginRequisites();
      // Incomplete registration hands the typed password to the host along with the requisites,
      // instead of finishing login.
      if (loginRequisites.isIncRegistrationRequired()) {
        loginListener.onLoginRequisitesMissing(this, loginRequisites, passwordEditText.getText());
      } else {
        loginListener.onLoginSuccessful();
      }
    } else {
      toggleUI(true);
      // The password is cleared on every failure, while the email is kept for the retry.
      passwordEditText.setText("");
      if (loginDataEvent.isAccountLocked()) {
        loginListener.onAccountLocked(emailEditText.getText());
      } else {
        String message = getString(R.string.error_sign_in);
        // Wrong credentials or an unsuccessful HTTP status get the sign-in error banner; any other
        // failure gets a generic toast plus a "User Alert" analytics action.
        if (loginDataEvent.hasWrongCredentials() ||
            loginDataEvent.getThrowable() instanceof UnSuccessStatusException) {
          Banner.from(message,
              "ERROR_SIGN_IN", getActivity())
              .setBannerType(Banner.BannerType.ERROR)
              .cancelable()
              .show();
        } else {
          String title = getString(R.string.sign_in_try_again);
          message = getString(R.string.sign_in_generic_error);
          Toast.makeText(getActivity().getBaseContext(), message,
              Toast.LENGTH_LONG).show();
          analyticsHelper.trackAction("User Alert",
            Maps.immutableEntry("alert.type", "error"),
            Maps.immutableEntry("alert.message", message),
            Maps.immutableEntry("alert.title", title));

        }
      }
    }
  }

  /**
   * The && stops at the first failing check, so the email field is not validated while the
   * password is invalid.
   */
  private boolean isFormValid() {
    return passwordEditText.validate() && emailEditText.validate();
  }

  private void toggleUI(boolean enable) {
    emailEditText.setEnabled(enable);
    passwordEditText.setEnabled(enable);
    signInButton.setEnabled(enable);
  }

  private Set<String> getPotentialEmailSet() {
    Set<String> emailsSet = new LinkedHashSet<>();
    Activity activity = getActivity();
    if (activity == null) {
      return emailsSet;
    }
    AccountManager accountManager = AccountManager.get(activity);
    Account[] accounts = accountManager.getAccounts();
    if (accounts != null && accounts.length > 0) {
      for (Account account : accounts) {
        if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches()) {
          emailsSet.add(account.name);
        }
      }
    }
    return emailsSet;
  }

  @Override
  public String getAnalyticsPageName() {
    // The page name follows whether the host reports that the welcome screen is showing.
    return loginListener.isOnWelcomeScreen() ? "content/welcome" : "tools/signin";
  }

  /**
   * Stops the sign-in text from reacting to taps and gives it the same style it gets after it has
   * been tapped.
   */
  public void disableSignInText() {
    signIn.setClickable(false);
    signIn.setTextAppearance(getActivity(), R.style.Avenir_Heavy_B1_G);
  }

  /**
   * For the anchor position of the sign in form
   *
   * @return the top of {@code emailEditText} relative to this fragment's view plus the normal margin.
   */
  private float getAnchorPosition() {
    // Example: if the email field is 40 px below its parent's top and that parent is 100 px below
    // the root view, the result is 140 plus the normal margin.
    return getRelativeTop(emailEditText) + getActivity().getResources().getDimension(R.dimen.margin_normal);
  }

  /**
   * Calculates the top of a view relative to the top of this fragment's root view.
   */
  private int getRelativeTop(View myView) {
    // The recursion adds each ancestor's top until it reaches a view whose parent is the
    // fragment's root view, so myView must sit inside that root.
    if (myView.getParent() == getView()) {
      return myView.getTop();
    } else {
      return myView.getTop() + getRelativeTop((View) myView.getParent());
    }
  }
}
