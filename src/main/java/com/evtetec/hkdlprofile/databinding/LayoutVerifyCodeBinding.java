/*
 * Declares the view holder for the layout_verify_code layout: six EditText code cells, six
 * indicator views numbered like the cells, an alert container and five text views. The protected
 * constructor takes all eighteen in a fixed parameter order that the subclass must follow, and
 * stores them in final fields. The static factories fill in DataBindingUtil's default component
 * where none is given, then pass the layout id to the ViewDataBinding base, which creates the
 * concrete subclass.
 */
package com.evtetec.hkdlprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetec.hkdlprofile.R;

public abstract class LayoutVerifyCodeBinding extends ViewDataBinding {

  /**
   * The code cells are six separate fields, not an array, so code that walks them in order has to
   * name each one.
   */
  @NonNull
  public final EditText etCode1;

  @NonNull
  public final EditText etCode2;

  @NonNull
  public final EditText etCode3;

  @NonNull
  public final EditText etCode4;

  @NonNull
  public final EditText etCode5;

  @NonNull
  public final EditText etCode6;

  @NonNull
  public final LinearLayout layoutAlert;

  /**
   * The indicators are typed only as View, so the layout may use any view class for them.
   */
  @NonNull
  public final View stateIndicator1;

  @NonNull
  public final View stateIndicator2;

  @NonNull
  public final View stateIndicator3;

  @NonNull
  public final View stateIndicator4;

  @NonNull
  public final View stateIndicator5;

  @NonNull
  public final View stateIndicator6;

  @NonNull
  public final TextView tvCannotReceivePin;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvTitle;

  /**
   * The root must come from layout_verify_code for the lookup by layout id to succeed.
   */
  @NonNull
  public static LayoutVerifyCodeBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated views are added to root. When it is false, root only
   * supplies layout parameters.
   */
  public static LayoutVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVerifyCodeBinding bind(@NonNull View root, @Nullable Object component) {
    // The base bind creates the subclass registered for this layout id, and the cast narrows the
    // result.
    return (LayoutVerifyCodeBinding)bind(component, root, R.layout.layout_verify_code);
  }

  @Deprecated
  public static LayoutVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutVerifyCodeBinding)inflateInternal(inflater, R.layout.layout_verify_code, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach the views.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean nothing is attached.
    return (LayoutVerifyCodeBinding)inflateInternal(inflater, R.layout.layout_verify_code, null, false, component);
  }

  /**
   * The parameter order (cells, alert, indicators, then text views) must line up with the
   * subclass's arguments. Swapping two views of the same type would compile but store the wrong
   * view in a field.
   */
  protected LayoutVerifyCodeBinding(Object component, View root, int localFieldCount,
      EditText etCode1, EditText etCode2, EditText etCode3, EditText etCode4, EditText etCode5,
      EditText etCode6, LinearLayout layoutAlert, View stateIndicator1, View stateIndicator2,
      View stateIndicator3, View stateIndicator4, View stateIndicator5, View stateIndicator6,
      TextView tvCannotReceivePin, TextView tvDesc, TextView tvError, TextView tvResend,
      TextView tvTitle) {
    // localFieldCount is passed to the base class, where it sizes the table of observed fields.
    super(component, root, localFieldCount);
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.etCode3 = etCode3;
    this.etCode4 = etCode4;
    this.etCode5 = etCode5;
    this.etCode6 = etCode6;
    this.layoutAlert = layoutAlert;
    this.stateIndicator1 = stateIndicator1;
    this.stateIndicator2 = stateIndicator2;
    this.stateIndicator3 = stateIndicator3;
    this.stateIndicator4 = stateIndicator4;
    this.stateIndicator5 = stateIndicator5;
    this.stateIndicator6 = stateIndicator6;
    this.tvCannotReceivePin = tvCannotReceivePin;
    this.tvDesc = tvDesc;
    this.tvError = tvError;
    this.tvResend = tvResend;
    this.tvTitle = tvTitle;
  }
}
