/*
 * Wraps a layout whose root view is itself the drawable spec button, so one view is exposed twice:
 * as the root from getRoot and as the public maDrawableSpecButton field. The inflate overloads
 * load the layout and hand the result to bind. A view that is already inflated can also be passed
 * straight to bind.
 */
package com.evtetec.wdpro.ma.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.wdpro.ma.ui.R;
import com.evtetec.wdpro.ma.ui.views.MADrawableSpecButton;

public final class MaDrawableSpecButtonAdapterViewBinding implements ViewBinding {
  @NonNull
  private final MADrawableSpecButton rootView;

  @NonNull
  public final MADrawableSpecButton maDrawableSpecButton;

  private MaDrawableSpecButtonAdapterViewBinding(@NonNull MADrawableSpecButton rootView,
      @NonNull MADrawableSpecButton maDrawableSpecButton) {
    this.rootView = rootView;
    this.maDrawableSpecButton = maDrawableSpecButton;
  }

  @Override
  @NonNull
  public MADrawableSpecButton getRoot() {
    return rootView;
  }

  @NonNull
  public static MaDrawableSpecButtonAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaDrawableSpecButtonAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching happens solely through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ma_drawable_spec_button_adapter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaDrawableSpecButtonAdapterViewBinding bind(@NonNull View rootView) {
    // Fails fast with the parameter name when given null, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not an MADrawableSpecButton.
    MADrawableSpecButton maDrawableSpecButton = (MADrawableSpecButton) rootView;

    return new MaDrawableSpecButtonAdapterViewBinding((MADrawableSpecButton) rootView, maDrawableSpecButton);
  }
}
