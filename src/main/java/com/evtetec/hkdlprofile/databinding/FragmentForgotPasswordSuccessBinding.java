/*
 * Gives the forgot-password success screen's code typed access to its title, description and
 * continue button. The three final fields are set once, through the protected constructor that
 * FragmentForgotPasswordSuccessBindingImpl calls. inflate returns the layout's binding cast to
 * this type.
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
 * Typed handle on the views of fragment_forgot_password_success, one field per id that FragmentForgotPasswordSuccessBindingImpl maps.
 */
public abstract class FragmentForgotPasswordSuccessBinding extends ViewDataBinding {
  @NonNull
  public final com.evtetec.wdpro.support.views.HyperionButton btnContinue;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The views are stored as given, and the local field count passes to ViewDataBinding.
   */
  protected FragmentForgotPasswordSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.evtetec.wdpro.support.views.HyperionButton btnContinue, android.widget.TextView tvDesc, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentForgotPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the cast fails if the layout maps to another binding
    // type.
    return (FragmentForgotPasswordSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forgot_password_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
