/*
 * Maps the commerce_button layout, whose root view is itself the HyperionButton, so there are no
 * children to look up. The rootView and button fields both refer to that same object.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.wdpro.support.views.HyperionButton;

public final class CommerceButtonBinding implements ViewBinding {
  private final HyperionButton rootView;

  public final HyperionButton button;

  private CommerceButtonBinding(HyperionButton rootView, HyperionButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public HyperionButton getRoot() {
    return rootView;
  }

  public static CommerceButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commerce_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceButtonBinding bind(View rootView) {
    // There is no id lookup here, so a null root is the only missing-view case. It is reported
    // with the bare message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a HyperionButton. The same reference is then
    // stored as both the root and the button.
    HyperionButton button = (HyperionButton) rootView;

    return new CommerceButtonBinding((HyperionButton) rootView, button);
  }
}
