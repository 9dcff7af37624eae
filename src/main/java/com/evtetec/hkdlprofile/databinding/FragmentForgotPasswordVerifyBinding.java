/*
 * Gives the forgot-password verify screen's code typed access to its one bound part, the included
 * layout_verify_code binding. The final mainView field is set once, through the protected
 * constructor that FragmentForgotPasswordVerifyBindingImpl calls. inflate returns the layout's
 * binding cast to this type.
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
 * Typed handle on fragment_forgot_password_verify: the included layout_verify_code.
 */
public abstract class FragmentForgotPasswordVerifyBinding extends ViewDataBinding {
  /**
   * Views of the code entry are reached through this nested binding, not through fields here.
   */
  @NonNull
  public final LayoutVerifyCodeBinding mainView;

  protected FragmentForgotPasswordVerifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutVerifyCodeBinding mainView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainView = mainView;
  }

  @NonNull
  public static FragmentForgotPasswordVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the cast fails if the layout maps to another binding
    // type.
    return (FragmentForgotPasswordVerifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forgot_password_verify, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
