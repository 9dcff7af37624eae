/*
 * Gives the forgot-password start screen's code typed access to its title, description,
 * email-or-phone field and continue button. The four final view fields are filled once, through
 * the protected constructor that FragmentForgotPasswordBindingImpl calls. inflate is the entry
 * point: it returns the binding the data binding library creates for the layout, cast to this
 * type.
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
 * Typed handle on the views of fragment_forgot_password, one field per id that FragmentForgotPasswordBindingImpl maps.
 */
public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final com.evtetec.wdpro.support.views.HyperionButton btnContinue;

  @NonNull
  public final com.evtetec.hkdlcore.views.components.EmailMobileTextField emailPhoneTextField;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The views arrive already found and are only stored here; the local field count goes up to
   * ViewDataBinding unchanged.
   */
  protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.evtetec.wdpro.support.views.HyperionButton btnContinue, com.evtetec.hkdlcore.views.components.EmailMobileTextField emailPhoneTextField, android.widget.TextView tvDesc, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.emailPhoneTextField = emailPhoneTextField;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot keep LayoutInflater's meaning, and
    // the cast fails if the layout is bound to another binding type.
    return (FragmentForgotPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
