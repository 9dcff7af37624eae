/*
 * Supplies navigation directions from the login screen. The single method wraps the
 * forgot-password action id in an ActionOnlyNavDirections that carries no arguments.
 */
package com.evtetec.hkdlprofile.login.views;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.evtetec.hkdlprofile.R;

public class LoginFragmentDirections {
    private LoginFragmentDirections() {}

    public static NavDirections actionLoginFragmentToForgotPasswordFragment() {
        return new ActionOnlyNavDirections(R.id.action_loginFragment_to_forgotPasswordFragment);
    }
}
