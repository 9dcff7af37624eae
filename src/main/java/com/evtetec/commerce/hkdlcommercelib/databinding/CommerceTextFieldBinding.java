/*
 * Binds the commerce_text_field layout, whose LinearLayout root holds a single HyperionTextField
 * exposed as tvInput. inflate creates and optionally attaches the views. bind then looks up that
 * one child and either returns the binding or throws a NullPointerException naming its ID.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.hkdlcore.views.components.HyperionTextField;

public final class CommerceTextFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HyperionTextField tvInput;

  private CommerceTextFieldBinding(@NonNull LinearLayout rootView,
      @NonNull HyperionTextField tvInput) {
    this.rootView = rootView;
    this.tvInput = tvInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommerceTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommerceTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and handled by addView below; a true flag with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.commerce_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommerceTextFieldBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvInput;
      HyperionTextField tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new CommerceTextFieldBinding((LinearLayout) rootView, tvInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
