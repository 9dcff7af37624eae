/*
 * Binds a layout whose root is itself an MAHyperionRadioGroup. bind() checks for null and casts
 * the root, so getRoot() and the maHyperionRadioGroup field refer to the same object.
 */
package com.evtetec.wdpro.ma.support.list_ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.ma.support.hyperion.group.MAHyperionRadioGroup;
import com.evtetec.wdpro.ma.support.list_ui.R;

public final class MaHyperionRadioGroupBinding implements ViewBinding {
  private final MAHyperionRadioGroup rootView;

  public final MAHyperionRadioGroup maHyperionRadioGroup;

  public static MaHyperionRadioGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MaHyperionRadioGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the radio group; attaching manually needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ma_hyperion_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public MAHyperionRadioGroup getRoot() {
    return rootView;
  }

  private MaHyperionRadioGroupBinding(MAHyperionRadioGroup rootView,
      MAHyperionRadioGroup maHyperionRadioGroup) {
    this.rootView = rootView;
    this.maHyperionRadioGroup = maHyperionRadioGroup;
  }

  public static MaHyperionRadioGroupBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed: the layout's single view is the root, and a root of another type
    // throws ClassCastException here.
    MAHyperionRadioGroup maHyperionRadioGroup = (MAHyperionRadioGroup) rootView;

    return new MaHyperionRadioGroupBinding((MAHyperionRadioGroup) rootView, maHyperionRadioGroup);
  }
}
