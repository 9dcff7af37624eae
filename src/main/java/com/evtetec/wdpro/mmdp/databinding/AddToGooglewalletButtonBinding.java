/*
 * Exposes the RelativeLayout root of the add_to_googlewallet_button layout and nothing else. Both
 * inflate overloads end in bind, which rejects a null view and casts the rest.
 */
package com.evtetec.wdpro.mmdp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evtetec.wdpro.mmdp.R;

public final class AddToGooglewalletButtonBinding implements ViewBinding {
  private final RelativeLayout rootView;

  private AddToGooglewalletButtonBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AddToGooglewalletButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddToGooglewalletButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always runs detached, and the optional addView afterwards is what joins the view
    // to parent.
    View root = inflater.inflate(R.layout.add_to_googlewallet_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddToGooglewalletButtonBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in has some other root type, for
    // example a view inflated from a different layout.
    return new AddToGooglewalletButtonBinding((RelativeLayout) rootView);
  }
}
