/*
 * Binds the commerce_timeslot_chip layout, whose FrameLayout root wraps a single HyperionButton
 * exposed as btnTimeslot. inflate creates the views and calls bind. bind returns the binding or
 * throws a NullPointerException naming the button's ID.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.wdpro.support.views.HyperionButton;

public final class CommerceTimeslotChipBinding implements ViewBinding {
  /**
   * getRoot returns this typed as FrameLayout, so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HyperionButton btnTimeslot;

  private CommerceTimeslotChipBinding(@NonNull FrameLayout rootView,
      @NonNull HyperionButton btnTimeslot) {
    this.rootView = rootView;
    this.btnTimeslot = btnTimeslot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommerceTimeslotChipBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommerceTimeslotChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here. The addView below attaches instead and needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.commerce_timeslot_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommerceTimeslotChipBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnTimeslot;
      HyperionButton btnTimeslot = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeslot == null) {
        break missingId;
      }

      // bind only succeeds on a FrameLayout root; any other root type fails this cast.
      return new CommerceTimeslotChipBinding((FrameLayout) rootView, btnTimeslot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
