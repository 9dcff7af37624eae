/*
 * Wraps the add_to_googlewallet_badge layout, whose RelativeLayout root is the only view this
 * binding exposes. inflate builds the view tree and hands it to bind, which checks only for null
 * before casting the root.
 */
package com.evtetec.wdpro.mmdp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evtetec.wdpro.mmdp.R;

public final class AddToGooglewalletBadgeBinding implements ViewBinding {
  private final RelativeLayout rootView;

  private AddToGooglewalletBadgeBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AddToGooglewalletBadgeBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no parent to resolve the layout's own layout_ attributes
    // against, so callers that need them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  public static AddToGooglewalletBadgeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; attaching happens below through addView, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.add_to_googlewallet_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddToGooglewalletBadgeBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AddToGooglewalletBadgeBinding((RelativeLayout) rootView);
  }
}
