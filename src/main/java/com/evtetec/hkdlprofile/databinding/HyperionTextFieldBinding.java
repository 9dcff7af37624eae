/*
 * Declares the view holder for the hyperion_text_field layout: six final view references, set once
 * by the protected constructor, and static bind and inflate factories. The overloads without a
 * component fill in DataBindingUtil's default and forward. The ones that take a component pass the
 * hyperion_text_field layout id to the ViewDataBinding base, which creates the concrete subclass,
 * and the result is cast to this type.
 */
package com.evtetec.hkdlprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetec.hkdlprofile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class HyperionTextFieldBinding extends ViewDataBinding {

  @NonNull
  public final TextInputEditText etContent;

  @NonNull
  public final LinearLayout layoutAlert;

  @NonNull
  public final View stateIndicator;

  @NonNull
  public final TextInputLayout textInputLayoutContent;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHideShow;

  /**
   * The root view must come from hyperion_text_field, since that layout id is what the binding is
   * looked up by.
   */
  @NonNull
  public static HyperionTextFieldBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is true, the new tree is added to root. If it is false, root is used only for
   * layout parameters and may be null.
   */
  public static HyperionTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HyperionTextFieldBinding bind(@NonNull View root, @Nullable Object component) {
    // The base bind builds the subclass registered for the layout id over root, and the cast
    // narrows it.
    return (HyperionTextFieldBinding)bind(component, root, R.layout.hyperion_text_field);
  }

  @Deprecated
  public static HyperionTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HyperionTextFieldBinding)inflateInternal(inflater, R.layout.hyperion_text_field, root, attachToRoot, component);
  }

  @NonNull
  public static HyperionTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HyperionTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the returned tree is detached.
    return (HyperionTextFieldBinding)inflateInternal(inflater, R.layout.hyperion_text_field, null, false, component);
  }

  /**
   * Stores the six views exactly as the subclass cast them. localFieldCount goes to the base
   * class, which uses it to size its table of observed fields.
   */
  protected HyperionTextFieldBinding(Object component, View root, int localFieldCount,
      TextInputEditText etContent, LinearLayout layoutAlert, View stateIndicator,
      TextInputLayout textInputLayoutContent, TextView tvError, TextView tvHideShow) {
    super(component, root, localFieldCount);
    this.etContent = etContent;
    this.layoutAlert = layoutAlert;
    this.stateIndicator = stateIndicator;
    this.textInputLayoutContent = textInputLayoutContent;
    this.tvError = tvError;
    this.tvHideShow = tvHideShow;
  }
}
