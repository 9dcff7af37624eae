/*
 * Runs the forgot-password flow as a series of fragments, reacting to callbacks from the
 * forgot-password, PIN-code, security-question and reset-password fragments. Each callback that
 * continues the flow builds the next fragment and pushes it through pushFragment with the same
 * slide animations. The two end states, a reset continuing by email or a completed reset, finish
 * the activity. createIntent stores a pending navigation entry in the intent, which LoginActivity
 * fills with the first forgot-password fragment.
 */
package com.evtetec.wdpro.profile_ui.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.evtetec.wdpro.valdelio.FragmentNavigationEntry;
import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.ui.fragments.ForgotPasswordFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.ForgotPasswordPinCodeFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.ForgotPasswordSecurityQuestionsFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.ResetPasswordFragment;
import com.evtetec.wdpro.service.model.SecurityAnswers;
import com.evtetec.wdpro.service.model.SecurityQuestion;
import com.evtetec.wdpro.support.activities.SecondLevelActivity;

import java.util.Date;
import java.util.List;

/**
 * Activity for forgot password.
 */
public class ForgotPasswordActivity extends SecondLevelActivity implements ForgotPasswordFragment.OnForgotPasswordListener, ForgotPasswordPinCodeFragment.OnResetPasswordViaPinCodeListener, ForgotPasswordSecurityQuestionsFragment.OnSecurityQuestionsListener,
		ResetPasswordFragment.OnResetPasswordListener {

	/**
	 * Reset path driven by an identifier and clickback code; the reset fragment is built with its
	 * SHDR factory, not the security-answer one.
	 */
	@Override
	public void onResetPassword(String swid, String clickbackCode) {
		Fragment resetPasswordFragment = ResetPasswordFragment.newInstanceForSHDR(swid, clickbackCode);
		pushFragment(resetPasswordFragment);
	}

	@Override
	public void onResetViaMobilePhone(String email, Date birthdate) {
		Fragment forgotPasswordPinCodeFragment = ForgotPasswordPinCodeFragment.newInstance(email, birthdate);
		pushFragment(forgotPasswordPinCodeFragment);
	}

	/**
	 * The extra key is the same literal LoginActivity's onCreate tests for, so both must change
	 * together.
	 */
	public static Intent createIntent(Context caller, FragmentNavigationEntry pendingNavigation) {
		Intent intent = new Intent(caller, ForgotPasswordActivity.class);
		intent.putExtra("SecondLevelActivity.PendingNavigation", pendingNavigation);
		return intent;
	}

	@Override
	public void onResetViaQuestions(String email, List<SecurityQuestion> securityQuestionList) {
		// Needs at least two questions: get(0) and get(1) throw IndexOutOfBoundsException on a
		// shorter list, and questions beyond the second are ignored.
		Fragment forgotPasswordPinCodeFragment = ForgotPasswordSecurityQuestionsFragment.newInstance(securityQuestionList.get(0),
				securityQuestionList.get(1), email);
		pushFragment(forgotPasswordPinCodeFragment);
	}

	@Override
	public void onResetViaEmail() {
		// password reset continues via email, so this activity only needs to close
		finish();
	}

	/**
	 * Every forward step goes through here, so all pushed fragments share these four slide
	 * transitions.
	 */
	protected void pushFragment(Fragment fragment) {
		NavigationEntry.CustomAnimations customAnimations = new NavigationEntry.CustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left,
				R.anim.slide_out_to_right);
		navigator.to(fragment).withAnimations(customAnimations).navigate();
	}

	@Override
	public void securityQuestionsAnswered(SecurityAnswers.SecurityAnswer answer1, SecurityAnswers.SecurityAnswer answer2, String recoveryCode) {
		// The security-question path continues to the reset fragment with the recovery code and
		// both answers instead of finishing.
		Fragment updatePasswordFragment = ResetPasswordFragment.newInstance(recoveryCode, answer1, answer2);
		pushFragment(updatePasswordFragment);

	}

	@Override
	public void passwordReset() {
		// The toast is shown before finish(); Android toasts stay visible after the activity
		// closes.
		Toast.makeText(this, getString(R.string.forgot_password_change_success), Toast.LENGTH_LONG).show();
		finish();
	}
}
