/*
 * Hosts the login fragment and turns its callbacks into activity results and onward navigation. A
 * successful login either finishes with RESULT_OK or hands over to incremental registration, while
 * back, dismiss or any other finish counts as a cancelled sign-in. The loginSucceed and
 * signinCancelled flags record which outcome happened, so finish() cancels only when neither has.
 * Forgot-password and account-locked both open ForgotPasswordActivity with a prebuilt first
 * fragment.
 */
package com.evtetec.wdpro.profile_ui.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import com.evtetec.wdpro.valdelio.FragmentNavigationEntry;
import com.evtetec.wdpro.valdelio.IntentNavigationEntry;
import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.ui.fragments.ForgotPasswordFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.LoginFragment;
import com.evtetec.wdpro.profile_ui.utils.LoginRequisites;
import com.evtetec.wdpro.support.activities.SecondLevelActivity;

/**
 * Activity for login.
 */
public class LoginActivity extends SecondLevelActivity implements LoginFragment.OnLoginListener {

	/**
	 * Extra key for the optional entry navigated to when sign-in is cancelled.
	 */
	private static final String CANCEL_NAVIGATION_KEY = "com.evtetec.wdpro.profile_ui.ui.activities.LoginActivity.cancelNavigationKey";

	/**
	 * Set just before a success path calls finish(), so finish() skips the cancel logic.
	 */
	private boolean loginSucceed = false;

	/**
	 * Set by cancelSignin so a finish() that follows back or dismiss does not cancel a second
	 * time.
	 */
	private boolean signinCancelled = false;

	/**
	 * Creates an Intent to launch LoginActivity.
	 * 
	 * @param caller
	 *            the caller
	 * @param cancelNavigationEntry
	 *            {@code NavigationEntry} to launch upon cancel
	 * @return the {@code Intent} to do the navigation
	 */
	public static Intent createIntent(Context caller, IntentNavigationEntry cancelNavigationEntry) {
		Intent intent = new Intent(caller, LoginActivity.class);
		intent.putExtra(CANCEL_NAVIGATION_KEY, cancelNavigationEntry);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only a fresh start without a pending-navigation extra shows LoginFragment; on recreation
		// savedInstanceState is non-null, so no second login fragment is added.
		if (savedInstanceState == null && !getIntent().hasExtra("SecondLevelActivity.PendingNavigation")) {
			navigator.to(new LoginFragment()).noPush().navigate();
		}
	}

	@Override
	public void onBackPressed() {
		// Cancelling before super sets RESULT_CANCELED and logs out before the activity begins to
		// close.
		cancelSignin();
		super.onBackPressed();
	}

	@Override
	protected void onDismiss() {
		cancelSignin();
		super.onDismiss();
	}

	@Override
	public void finish() {
		// Covers exits that went through neither a success path nor an earlier cancel, and treats
		// them as cancelled.
		if (!loginSucceed && !signinCancelled) {
			cancelSignin();
		}
		super.finish();
	}

	/**
	 * Logout authentication manager, send Activity.RESULT_CANCELED as result of
	 * this Activity and navigate if there is a cancel Navigation Entry.
	 * */
	private void cancelSignin() {
		// The flag is set first so the finish() that may follow back or dismiss does not run this
		// again.
		signinCancelled = true;
		dismissKeyboard();
		setResult(RESULT_CANCELED);
		// Logout runs on every cancel, whether or not a login was attempted.
		authenticationManager.logout();
		// getExtras() is null for an intent started without extras; a missing or null entry simply
		// skips the extra navigation.
		if (getIntent().getExtras() != null) {
			NavigationEntry navigationEntry = getIntent().getExtras().getParcelable(CANCEL_NAVIGATION_KEY);
			if (navigationEntry != null) {
				navigator.navigateTo(navigationEntry);
			}
		}
	}

	private void dismissKeyboard() {
		final InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The decor view's window token lets the keyboard be hidden whichever view has focus.
		inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
	}

	/**
	 * Launch Forgot Password Flow
	 */
	@Override
	public void onForgotPasswordClicked(String email) {
		NavigationEntry.CustomAnimations customAnimations = new NavigationEntry.CustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left,
				R.anim.slide_out_to_right);
		// The forgot-password fragment is only built as an entry here and passed to
		// ForgotPasswordActivity as its pending navigation, so it opens as that activity's first
		// screen.
		FragmentNavigationEntry fragmentNavigationEntry = navigator.to(ForgotPasswordFragment.newInstance(email)).noPush().build();
		navigator.to(ForgotPasswordActivity.createIntent(this, fragmentNavigationEntry)).withAnimations(customAnimations).navigate();
	}

	/**
	 * Launch Registration Flow
	 */
	@Override
	public void onRegisterClicked() {
		navigator.to(RegistrationSecondLevelActivity.createIntent(this)).navigate();
	}


	@Override
	public void onLoginRequisitesMissing(LoginRequisites loginRequisites, String password) {
		// Both branches count as success: with incremental registration required, control passes
		// to the registration activity along with the password and this activity finishes without
		// setting RESULT_OK; otherwise it finishes with RESULT_OK.
		if (loginRequisites.isIncRegistrationRequired()) {
			Log.d("requisiteCheck", loginRequisites.toString());
			navigator.to(RegistrationSecondLevelActivity.createIntent(LoginActivity.this, loginRequisites, password)).navigate();
			// Set before finish() so this exit is not treated as a cancel, which would log the
			// user out.
			loginSucceed = true;
			finish();
		} else {
			setResult(RESULT_OK);
			loginSucceed = true;
			finish();
		}
	}

	@Override
	public void onAccountLocked(String email) {
		NavigationEntry.CustomAnimations customAnimations = new NavigationEntry.CustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left,
				R.anim.slide_out_to_right);
		// Same as onForgotPasswordClicked, but the fragment gets a true flag for the
		// locked-account case.
		FragmentNavigationEntry fragmentNavigationEntry = navigator.to(ForgotPasswordFragment.newInstance(email, true)).noPush().build();
		navigator.to(ForgotPasswordActivity.createIntent(this, fragmentNavigationEntry)).withAnimations(customAnimations).navigate();

	}

}
