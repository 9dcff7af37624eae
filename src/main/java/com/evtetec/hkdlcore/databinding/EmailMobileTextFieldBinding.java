/*
 * Gives typed access to the views of the email_mobile_text_field layout, whose root is a
 * LinearLayout. Both inflate overloads expand the layout and pass the root to bind. bind looks up
 * nine child views by id in a fixed order and throws as soon as one is absent, naming its
 * resource. Callers then reach the area-code row, input field, remove icon, alert row, state
 * indicator and error text through final fields instead of repeated lookups.
 */
package com.evtetec.hkdlcore.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetec.hkdlcore.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EmailMobileTextFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout areaCodeLayout;

  @NonNull
  public final TextInputEditText etEmailMobile;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final LinearLayout layoutAlert;

  @NonNull
  public final View stateIndicator;

  @NonNull
  public final TextInputLayout textInputLayoutEmailMobile;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvAreaCodeTitle;

  @NonNull
  public final TextView tvError;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * passed in is non-null.
   */
  private EmailMobileTextFieldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaCodeLayout, @NonNull TextInputEditText etEmailMobile,
      @NonNull ImageView imgRemove, @NonNull LinearLayout layoutAlert, @NonNull View stateIndicator,
      @NonNull TextInputLayout textInputLayoutEmailMobile, @NonNull TextView tvAreaCode,
      @NonNull TextView tvAreaCodeTitle, @NonNull TextView tvError) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailMobileTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the XML root are not generated against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailMobileTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done by addView below. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.email_mobile_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailMobileTextFieldBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.area_code_layout;
      // A null result means the layout has no descendant with this id or it is of a different
      // layout variant; the labeled break then skips to the error path with id still set.
      LinearLayout areaCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeLayout == null) {
        break missingId;
      }

      id = R.id.et_email_mobile;
      TextInputEditText etEmailMobile = ViewBindings.findChildViewById(rootView, id);
      if (etEmailMobile == null) {
        break missingId;
      }

      id = R.id.img_remove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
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

      id = R.id.text_input_layout_email_mobile;
      TextInputLayout textInputLayoutEmailMobile = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmailMobile == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_area_code_title;
      TextView tvAreaCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // makes bind throw ClassCastException instead of the missing-view error.
      return new EmailMobileTextFieldBinding((LinearLayout) rootView, areaCodeLayout, etEmailMobile,
          imgRemove, layoutAlert, stateIndicator, textInputLayoutEmailMobile, tvAreaCode,
          tvAreaCodeTitle, tvError);
    }
    // id still holds the last id tried, so if only img_remove is absent the lookups stop at the
    // third step and the message ends with id/img_remove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
