/*
 * Binds the switch-with-loader layout. Its ConstraintLayout root is also exposed as
 * maSwitchWithLoaderContainer, alongside a loader layout and a material switch found beneath it.
 * inflate loads the layout without attaching, adds it to the parent when asked, then calls bind.
 * bind builds the binding only when both the loader and the switch are present.
 */
package com.evtetec.wdpro.ma.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.ma.support.ma_loader.MALoaderLayout;
import com.evtetec.wdpro.ma.ui.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class MaSwitchWithLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout maSwitchWithLoaderContainer;

  @NonNull
  public final MALoaderLayout maToggleLoader;

  @NonNull
  public final SwitchMaterial maToggleSwitch;

  private MaSwitchWithLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout maSwitchWithLoaderContainer, @NonNull MALoaderLayout maToggleLoader,
      @NonNull SwitchMaterial maToggleSwitch) {
    this.rootView = rootView;
    this.maSwitchWithLoaderContainer = maSwitchWithLoaderContainer;
    this.maToggleLoader = maToggleLoader;
    this.maToggleSwitch = maToggleSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaSwitchWithLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaSwitchWithLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation. A true attachToParent needs a non-null parent for the
    // addView call below.
    View root = inflater.inflate(R.layout.ma_switch_with_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaSwitchWithLoaderBinding bind(@NonNull View rootView) {
    // The root is cast up front because it is itself the container. A root that is not a
    // ConstraintLayout throws before any child lookup runs.
    ConstraintLayout maSwitchWithLoaderContainer = (ConstraintLayout) rootView;

    // id tracks the lookup in progress. If maToggleLoader is found but maToggleSwitch is not, id
    // is R.id.maToggleSwitch at the break and the message names it.
    int id;
    missingId: {
      id = R.id.maToggleLoader;
      MALoaderLayout maToggleLoader = ViewBindings.findChildViewById(rootView, id);
      if (maToggleLoader == null) {
        break missingId;
      }

      id = R.id.maToggleSwitch;
      SwitchMaterial maToggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (maToggleSwitch == null) {
        break missingId;
      }

      return new MaSwitchWithLoaderBinding((ConstraintLayout) rootView, maSwitchWithLoaderContainer,
          maToggleLoader, maToggleSwitch);
    }
    // The numeric id is resolved to its resource name so the exception says which child view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
