/*
 * Binds a layout consisting of one plain View; bind() only rejects a null root, then exposes it
 * both as getRoot() and as vwHorzLine.
 */
package com.evtetec.wdpro.ma.support.list_ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.ma.support.list_ui.R;

public final class MaItemHorzLineBinding implements ViewBinding {
  private final View rootView;

  public final View vwHorzLine;

  public static MaItemHorzLineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MaItemHorzLineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ma_item_horz_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  private MaItemHorzLineBinding(View rootView, View vwHorzLine) {
    this.rootView = rootView;
    this.vwHorzLine = vwHorzLine;
  }

  public static MaItemHorzLineBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Unlike the typed bindings, no cast is made, so any View type is accepted as the root.
    View vwHorzLine = rootView;

    return new MaItemHorzLineBinding(rootView, vwHorzLine);
  }
}
