/*
 * Gives the reset-password screen's code typed access to its title, description, password field
 * and continue button. It also exposes four rule rows named count, upper case, lower case and
 * digit, each an ImageView paired with a TextView. The twelve final fields are set once, through
 * the protected constructor that FragmentForgotPasswordResetBindingImpl calls. inflate returns the
 * layout's binding cast to this type.
 */
package com.evtetec.hkdlprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetec.hkdlprofile.R;

/**
 * Typed handle on the views of fragment_forgot_password_reset, one field per id that FragmentForgotPasswordResetBindingImpl maps.
 */
public abstract class FragmentForgotPasswordResetBinding extends ViewDataBinding {
  @NonNull
  public final com.evtetec.wdpro.support.views.HyperionButton btnContinue;

  /**
   * Each img field pairs with the tv field of the same rule name; code that changes one rule's
   * state must address both views.
   */
  @NonNull
  public final android.widget.ImageView imgRuleCount;

  @NonNull
  public final android.widget.ImageView imgRuleDigit;

  @NonNull
  public final android.widget.ImageView imgRuleLowerCase;

  @NonNull
  public final android.widget.ImageView imgRuleUpperCase;

  @NonNull
  public final com.evtetec.hkdlcore.views.components.HyperionTextField passwordTextField;

  @NonNull
  public final android.widget.TextView tvDesc;

  /**
   * Rule labels, in the same four names as the icons above.
   */
  @NonNull
  public final android.widget.TextView tvRuleCount;

  @NonNull
  public final android.widget.TextView tvRuleDigit;

  @NonNull
  public final android.widget.TextView tvRuleLowerCase;

  @NonNull
  public final android.widget.TextView tvRuleUpperCase;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Parameters come alphabetically, not in screen order, so callers must match each view to the
   * right position; the fields are final and set only here.
   */
  protected FragmentForgotPasswordResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.evtetec.wdpro.support.views.HyperionButton btnContinue, android.widget.ImageView imgRuleCount, android.widget.ImageView imgRuleDigit, android.widget.ImageView imgRuleLowerCase, android.widget.ImageView imgRuleUpperCase, com.evtetec.hkdlcore.views.components.HyperionTextField passwordTextField, android.widget.TextView tvDesc, android.widget.TextView tvRuleCount, android.widget.TextView tvRuleDigit, android.widget.TextView tvRuleLowerCase, android.widget.TextView tvRuleUpperCase, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.imgRuleCount = imgRuleCount;
    this.imgRuleDigit = imgRuleDigit;
    this.imgRuleLowerCase = imgRuleLowerCase;
    this.imgRuleUpperCase = imgRuleUpperCase;
    this.passwordTextField = passwordTextField;
    this.tvDesc = tvDesc;
    this.tvRuleCount = tvRuleCount;
    this.tvRuleDigit = tvRuleDigit;
    this.tvRuleLowerCase = tvRuleLowerCase;
    this.tvRuleUpperCase = tvRuleUpperCase;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentForgotPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the cast fails if the layout maps to another binding
    // type.
    return (FragmentForgotPasswordResetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forgot_password_reset, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
