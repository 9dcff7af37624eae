/*
 * Binds the mmdp_disclaimer_text_item layout, which is a single TextView. itemTitle and the root
 * are one object, so bind only checks for null and casts.
 */
package com.evtetec.wdpro.mmdp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.mmdp.R;

public final class MmdpDisclaimerTextItemBinding implements ViewBinding {
  private final TextView rootView;

  /**
   * The same TextView as rootView, kept under a second name for callers.
   */
  public final TextView itemTitle;

  private MmdpDisclaimerTextItemBinding(TextView rootView, TextView itemTitle) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static MmdpDisclaimerTextItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MmdpDisclaimerTextItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and the optional attach is done through addView.
    View root = inflater.inflate(R.layout.mmdp_disclaimer_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MmdpDisclaimerTextItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is needed because the root is the title; a non-TextView root fails here with
    // ClassCastException.
    TextView itemTitle = (TextView) rootView;

    return new MmdpDisclaimerTextItemBinding( (TextView) rootView, itemTitle);
  }
}
