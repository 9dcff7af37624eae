/*
 * Gives typed access to the nine views of the email_mobile_text_field layout, including the
 * area-code labels, the text input and its wrapper, the remove icon, the state indicator and the
 * error row. Static inflate and bind methods create or attach the binding for that layout. Each
 * non-deprecated form supplies DataBindingUtil's default component to a deprecated overload. That
 * overload calls ViewDataBinding with R.layout.email_mobile_text_field and casts the result to
 * this type.
 */
package com.evtetec.hkdlprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetec.hkdlprofile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EmailMobileTextFieldBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout areaCodeLayout;

  @NonNull
  public final TextInputEditText etEmailMobile;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final LinearLayout layoutAlert;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View stateIndicator;

  /**
   * The wrapper around etEmailMobile; both are exposed so callers can reach either the layout or
   * the edit text.
   */
  @NonNull
  public final TextInputLayout textInputLayoutEmailMobile;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvAreaCodeTitle;

  @NonNull
  public final TextView tvError;

  /**
   * Subclasses pass views in this exact parameter order; the fields are final once set.
   */
  protected EmailMobileTextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout areaCodeLayout, TextInputEditText etEmailMobile, ImageView imgRemove,
      LinearLayout layoutAlert, View stateIndicator, TextInputLayout textInputLayoutEmailMobile,
      TextView tvAreaCode, TextView tvAreaCodeTitle, TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaCodeLayout = areaCodeLayout;
    this.etEmailMobile = etEmailMobile;
    this.imgRemove = imgRemove;
    this.layoutAlert = layoutAlert;
    this.stateIndicator = stateIndicator;
    this.textInputLayoutEmailMobile = textInputLayoutEmailMobile;
    this.tvAreaCode = tvAreaCode;
    this.tvAreaCodeTitle = tvAreaCodeTitle;
    this.tvError = tvError;
  }

  @NonNull
  public static EmailMobileTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component so that any globally configured component still applies.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a binding component instance as an argument.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static EmailMobileTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false return a detached tree, leaving attachment to the caller.
    return (EmailMobileTextFieldBinding)ViewDataBinding.inflateInternal(inflater, R.layout.email_mobile_text_field, null, false, bindingComponent);
  }

  @NonNull
  public static EmailMobileTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a binding component instance as an argument.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static EmailMobileTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the tree is added to root, and the fields still refer to this
    // layout's views.
    return (EmailMobileTextFieldBinding)ViewDataBinding.inflateInternal(inflater, R.layout.email_mobile_text_field, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static EmailMobileTextFieldBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a binding component instance as an argument.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static EmailMobileTextFieldBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id lets ViewDataBinding check the view's origin before the result is cast to this
    // type.
    return (EmailMobileTextFieldBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.email_mobile_text_field);
  }
}
