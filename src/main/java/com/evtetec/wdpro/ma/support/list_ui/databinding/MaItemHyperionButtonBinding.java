/*
 * Binds a layout whose only element is a HyperionButton root; bind() rejects null, casts the root,
 * and exposes the same button through getRoot() and maHyperionButton.
 */
package com.evtetec.wdpro.ma.support.list_ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.ma.support.list_ui.R;
import com.evtetec.wdpro.support.views.HyperionButton;

public final class MaItemHyperionButtonBinding implements ViewBinding {
  private final HyperionButton rootView;

  public final HyperionButton maHyperionButton;

  public static MaItemHyperionButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MaItemHyperionButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent here when asked, so parent must be
    // non-null then.
    View root = inflater.inflate(R.layout.ma_item_hyperion_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public HyperionButton getRoot() {
    return rootView;
  }

  private MaItemHyperionButtonBinding(HyperionButton rootView,
      HyperionButton maHyperionButton) {
    this.rootView = rootView;
    this.maHyperionButton = maHyperionButton;
  }

  public static MaItemHyperionButtonBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a HyperionButton throws ClassCastException; the null check above turns a
    // null root into a named NullPointerException instead.
    HyperionButton maHyperionButton = (HyperionButton) rootView;

    return new MaItemHyperionButtonBinding((HyperionButton) rootView, maHyperionButton);
  }
}
