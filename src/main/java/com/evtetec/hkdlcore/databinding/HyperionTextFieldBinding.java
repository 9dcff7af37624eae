/*
 * Gives typed access to the views of the hyperion_text_field layout, rooted at a LinearLayout: an
 * input field inside its TextInputLayout, an alert row with error text, a state indicator and a
 * hide/show text. inflate expands the layout, attaches it only on request and defers to bind. bind
 * finds six children by id in a fixed order and throws on the first absent one with its resource
 * name. After that the public final fields give direct access with no further lookups.
 */
package com.evtetec.hkdlcore.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetec.hkdlcore.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class HyperionTextFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Private so that construction goes through bind, which guarantees that all six child views were
   * found.
   */
  private HyperionTextFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etContent, @NonNull LinearLayout layoutAlert,
      @NonNull View stateIndicator, @NonNull TextInputLayout textInputLayoutContent,
      @NonNull TextView tvError, @NonNull TextView tvHideShow) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.layoutAlert = layoutAlert;
    this.stateIndicator = stateIndicator;
    this.textInputLayoutContent = textInputLayoutContent;
    this.tvError = tvError;
    this.tvHideShow = tvHideShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HyperionTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root gets no container-specific layout params and the caller
    // adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyperionTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; attaching happens via addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.hyperion_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HyperionTextFieldBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // etContent is looked up first, before its enclosing TextInputLayout; if both are absent,
      // the error names et_content because that lookup fails first.
      id = R.id.et_content;
      TextInputEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.layout_alert;
      LinearLayout layoutAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlert == null) {
        break missingId;
      }

      id = R.id.state_indicator;
      View stateIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stateIndicator == null) {
        break missingId;
      }

      // Looked up by its own id, independent of etContent, so a layout where the edit text sits
      // outside this TextInputLayout still binds.
      id = R.id.text_input_layout_content;
      TextInputLayout textInputLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutContent == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_hide_show;
      TextView tvHideShow = ViewBindings.findChildViewById(rootView, id);
      if (tvHideShow == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout; another root type throws
      // ClassCastException here rather than the missing-view error.
      return new HyperionTextFieldBinding((LinearLayout) rootView, etContent, layoutAlert,
          stateIndicator, textInputLayoutContent, tvError, tvHideShow);
    }
    // id holds the last id tried; if only tv_hide_show is absent, all five earlier lookups succeed
    // and the message ends with id/tv_hide_show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
