/*
 * Gives the sign-in screen's code typed access to its credential fields and actions:
 * email-or-phone and password fields, sign-in and biometric buttons, and forgot-password and
 * create-account text. The seven final fields are set once, through the protected constructor that
 * FragmentLoginBindingImpl calls. inflate returns the layout's binding cast to this type.
 */
package com.evtetec.hkdlprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetec.hkdlcore.views.components.EmailMobileTextField;
import com.evtetec.hkdlcore.views.components.HyperionTextField;
import com.evtetec.hkdlprofile.R;
import com.evtetec.wdpro.support.views.HyperionButton;

/**
 * Typed handle on the views of fragment_login, one field per id that FragmentLoginBindingImpl
 * maps.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  /**
   * A HyperionButton, like signInButton; its visibility and clicks are left to the screen's code.
   */
  @NonNull
  public final HyperionButton biometricButton;

  /**
   * A TextView despite its name, so it takes click listeners as a plain view and has no
   * HyperionButton styling.
   */
  @NonNull
  public final TextView createAccButton;

  @NonNull
  public final EmailMobileTextField emailPhoneTextField;

  /**
   * Also a TextView that acts as an action, like createAccButton.
   */
  @NonNull
  public final TextView forgotPasswordButton;

  @NonNull
  public final HyperionTextField passwordTextField;

  @NonNull
  public final HyperionButton signInButton;

  @NonNull
  public final TextView tvCreateAccDesc;

  /**
   * Parameters are alphabetical; each view is stored once in its final field, and the local field
   * count goes up to ViewDataBinding.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HyperionButton biometricButton, TextView createAccButton, EmailMobileTextField emailPhoneTextField,
      TextView forgotPasswordButton, HyperionTextField passwordTextField, HyperionButton signInButton,
      TextView tvCreateAccDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.biometricButton = biometricButton;
    this.createAccButton = createAccButton;
    this.emailPhoneTextField = emailPhoneTextField;
    this.forgotPasswordButton = forgotPasswordButton;
    this.passwordTextField = passwordTextField;
    this.signInButton = signInButton;
    this.tvCreateAccDesc = tvCreateAccDesc;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot keep LayoutInflater's meaning, and
    // the cast fails if the layout maps to another binding type.
    return (FragmentLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
