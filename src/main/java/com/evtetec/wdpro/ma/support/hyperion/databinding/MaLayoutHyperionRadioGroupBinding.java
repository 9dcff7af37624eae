/*
 * Wraps a container view for the ma_layout_hyperion_radio_group layout, holding only the root and
 * no child views. inflate() adds the layout's content to the given parent and then binds that
 * parent, so getRoot() returns the caller's container rather than a new view.
 */
package com.evtetec.wdpro.ma.support.hyperion.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evtetec.wdpro.ma.support.hyperion.R;

public final class MaLayoutHyperionRadioGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MaLayoutHyperionRadioGroupBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MaLayoutHyperionRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with an
    // exception naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ma_layout_hyperion_radio_group, parent);
    return bind(parent);
  }

  @NonNull
  public static MaLayoutHyperionRadioGroupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MaLayoutHyperionRadioGroupBinding(rootView);
  }
}
