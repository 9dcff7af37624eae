/*
 * Binds the mmdp_divider layout, a single View that serves as both root and divider. bind rejects
 * null and stores the same view in both fields.
 */
package com.evtetec.wdpro.mmdp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.mmdp.R;

public final class MmdpDividerBinding implements ViewBinding {
  private final View rootView;

  /**
   * Refers to the same object as rootView.
   */
  public final View divider;

  private MmdpDividerBinding(View rootView, View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MmdpDividerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MmdpDividerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching to parent is done below only when asked.
    View root = inflater.inflate(R.layout.mmdp_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MmdpDividerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is needed, so any View type passes bind as long as it is not null.
    View divider = rootView;

    return new MmdpDividerBinding(rootView, divider);
  }
}
