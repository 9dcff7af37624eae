/*
 * Wraps a layout whose root is a single TextView; inflate creates it and bind only casts the root,
 * as there are no child views to find.
 */
package com.evtetec.wdpro.mmdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.wdpro.mmdp.R;

public final class MmdpItemPartySelectionSimpleGuestNameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private MmdpItemPartySelectionSimpleGuestNameBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MmdpItemPartySelectionSimpleGuestNameBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmdpItemPartySelectionSimpleGuestNameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mmdp_item_party_selection_simple_guest_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmdpItemPartySelectionSimpleGuestNameBinding bind(@NonNull View rootView) {
    // Guards against null at run time, since @NonNull is only an annotation, and the message names
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a TextView, for example when bind is
    // called on the root of a different layout.
    return new MmdpItemPartySelectionSimpleGuestNameBinding((TextView) rootView);
  }
}
