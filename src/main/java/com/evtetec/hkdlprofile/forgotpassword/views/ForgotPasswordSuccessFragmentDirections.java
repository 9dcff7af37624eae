/*
 * Provides the single navigation action from the success screen to the login screen. It is an
 * ActionOnlyNavDirections, which carries only the action id and passes no arguments.
 */
package com.evtetec.hkdlprofile.forgotpassword.views;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.evtetec.hkdlprofile.R;

public class ForgotPasswordSuccessFragmentDirections {
   private ForgotPasswordSuccessFragmentDirections() {
   }

   public static NavDirections actionForgotPasswordSuccessFragmentToLoginFragment() {
      return new ActionOnlyNavDirections(R.id.action_forgotPasswordSuccessFragment_to_loginFragment);
   }
}
