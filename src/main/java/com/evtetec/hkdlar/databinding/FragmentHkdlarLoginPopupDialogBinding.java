package com.evtetec.hkdlar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetec.hkdlar.R;
import com.evtetec.wdpro.support.views.HyperionButton;

/**
 * Binding for the fragment_hkdlar_login_popup_dialog layout. Each public field is one view from
 * that layout, set once in the constructor and never reassigned.
 */
public abstract class FragmentHkdlarLoginPopupDialogBinding extends ViewDataBinding {
  public final ImageView boxImageView;
  public final HyperionButton cancelButton;
  public final TextView description;
  public final View hiddenSpacer;
  public final HyperionButton signInOrSignUpButton;
  public final HyperionButton skipButton;
  public final TextView title;
  protected FragmentHkdlarLoginPopupDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView boxImageView, HyperionButton cancelButton,
      TextView description, View hiddenSpacer, HyperionButton signInOrSignUpButton,
      HyperionButton skipButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxImageView = boxImageView;
    this.cancelButton = cancelButton;
    this.description = description;
    this.hiddenSpacer = hiddenSpacer;
    this.signInOrSignUpButton = signInOrSignUpButton;
    this.skipButton = skipButton;
    this.title = title;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the inflated view is added to
   * root; otherwise root only supplies layout params.
   */
  @NonNull
  public static FragmentHkdlarLoginPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid direct dependency between Data Binding generated code and
   * external list of DataBindingComponent dependencies.
   */
  @NonNull
  @Deprecated
  public static FragmentHkdlarLoginPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id here must be the same one bind uses, or the returned binding would not match
    // the inflated views.
    return ViewDataBinding.<FragmentHkdlarLoginPopupDialogBinding>inflateInternal(inflater, R.layout.fragment_hkdlar_login_popup_dialog, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static FragmentHkdlarLoginPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid direct dependency between Data Binding generated code and
   * external list of DataBindingComponent dependencies.
   */
  @NonNull
  @Deprecated
  public static FragmentHkdlarLoginPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attach false leaves the view detached, and no parent layout params are
    // applied to its root.
    return ViewDataBinding.<FragmentHkdlarLoginPopupDialogBinding>inflateInternal(inflater, R.layout.fragment_hkdlar_login_popup_dialog, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated fragment_hkdlar_login_popup_dialog layout, or the
   * cast below fails.
   */
  public static FragmentHkdlarLoginPopupDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid direct dependency between Data Binding generated code and
   * external list of DataBindingComponent dependencies.
   */
  @Deprecated
  public static FragmentHkdlarLoginPopupDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only because the library resolves a binding for this exact layout id.
    return (FragmentHkdlarLoginPopupDialogBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_hkdlar_login_popup_dialog);
  }
}
