/*
 * Chooses the first registration screen from the launching intent and tracks whether leaving
 * should log the user out. With no loginRequisites extra it starts full registration; with
 * requisites it starts a password update if one is needed, otherwise incremental registration. The
 * logoutOnDismiss flag is set when a password update is pending or a fragment asks for it,
 * survives recreation through saved state, and is checked on back and dismiss. Success paths
 * finish with RESULT_OK; the under-age path finishes with RESULT_CANCELED plus a userUnderAge
 * extra.
 */
package com.evtetec.wdpro.profile_ui.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.ui.fragments.IncrementalRegistrationFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.RegistrationFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.UpdatePasswordFragment;
import com.evtetec.wdpro.profile_ui.utils.LoginRequisites;
import com.evtetec.wdpro.support.activities.SecondLevelActivity;

/**
 * Second level activity for registration.
 */
public class RegistrationSecondLevelActivity extends SecondLevelActivity implements IncrementalRegistrationFragment.OnIncrementalRegistrationListener,
		RegistrationFragment.OnRegistrationListener, UpdatePasswordFragment.OnUpdatePasswordListener {

	/**
	 * True while leaving should log out; cleared once a password update succeeds.
	 */
	private boolean logoutOnDismiss;

	/**
	 * Used by LoginActivity when incremental registration is required; the password travels along
	 * as the old password for a possible update.
	 */
	public static Intent createIntent(Context caller, LoginRequisites loginRequisites, String password) {
		Intent intent = new Intent(caller, RegistrationSecondLevelActivity.class);
		intent.putExtra("loginRequisites", loginRequisites);
		intent.putExtra("oldPassword", password);
		return intent;
	}

	public static Intent createIntent(Context caller) {
		Intent intent = new Intent(caller, RegistrationSecondLevelActivity.class);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			Fragment startingFragment;
			if (getIntent().hasExtra("loginRequisites")) {
				LoginRequisites loginRequisites = (LoginRequisites) getIntent().getSerializableExtra("loginRequisites");
				// For example, requisites needing a password upgrade start UpdatePasswordFragment
				// with the old password and arm logout on leaving.
				if (loginRequisites.isPasswordUpgradeNeeded()) {
					startingFragment = UpdatePasswordFragment.newInstance(loginRequisites, getIntent().getStringExtra("oldPassword"));
					logoutOnDismiss = true;
				} else {
					startingFragment = IncrementalRegistrationFragment.newInstance(loginRequisites);
				}
			} else {
				startingFragment = RegistrationFragment.newInstance();
			}

			navigator.to(startingFragment).noPush().navigate();
		} else {
			// On recreation only the flag is read back; Bundle.getBoolean returns false if the key
			// is absent.
			logoutOnDismiss = savedInstanceState.getBoolean("logoutOnDismiss");
		}

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Pairs with the restore in onCreate; the key strings must match.
		outState.putBoolean("logoutOnDismiss", logoutOnDismiss);
	}

	@Override
	protected void onDismiss() {
		checkLogoutOnDismiss();
		super.onDismiss();
	}

	@Override
	public void onBackPressed() {
		checkLogoutOnDismiss();
		super.onBackPressed();
	}

	/**
	 * Only logs out and leaves the flag as is; paths that call finish() directly never reach this.
	 */
	public void checkLogoutOnDismiss() {
		if (logoutOnDismiss) {
			authenticationManager.logout();
		}
	}

	@Override
	public void onUserUnderAge() {
		// The extra on the cancelled result lets the caller tell an under-age stop from a plain
		// cancel.
		Intent intent = new Intent();
		intent.putExtra("userUnderAge", true);
		setResult(RESULT_CANCELED, intent);
		finish();
	}

	@Override
	public void setLogoutOnDismiss() {
		logoutOnDismiss = true;
	}

	@Override
	public void onRegistrationSuccessful() {
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onPasswordUpdateSuccessful(LoginRequisites loginRequisites, String oldPassword) {
		Toast.makeText(this, getString(R.string.forgot_password_change_success), Toast.LENGTH_LONG).show();
		// Cleared first so that backing out of any later incremental step no longer logs the user
		// out.
		logoutOnDismiss = false;
		// If mandatory fields, legal acceptance or security questions are still missing, the flow
		// continues with incremental registration; only when none is missing does it finish with
		// RESULT_OK.
		if (loginRequisites.isMandatoryFieldsMissing() || loginRequisites.isLegalAcceptanceMissing() || loginRequisites.isSecurityQuestionsMissing()) {
			navigator.to(IncrementalRegistrationFragment.newInstance(loginRequisites)).navigate();
		} else {
			setResult(RESULT_OK);
			finish();
		}
	}

}
