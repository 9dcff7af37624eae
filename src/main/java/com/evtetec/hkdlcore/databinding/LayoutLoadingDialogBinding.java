/*
 * Binds the layout_loading_dialog layout, a RelativeLayout root holding one Loader view, to typed
 * fields. inflate expands the layout, attaches it when asked and passes it to bind. bind finds the
 * single Loader by id and throws with its resource name if it is absent, so a built binding always
 * holds a usable loader.
 */
package com.evtetec.hkdlcore.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetec.hkdlcore.R;
import com.evtetec.wdpro.support.widget.Loader;

public final class LayoutLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Loader loader;

  private LayoutLoadingDialogBinding(@NonNull RelativeLayout rootView, @NonNull Loader loader) {
    this.rootView = rootView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it, so attachToParent true with a
    // null parent throws.
    View root = inflater.inflate(R.layout.layout_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingDialogBinding bind(@NonNull View rootView) {
    // With only one child to find, the check is done inline rather than through a labeled block.
    int id = R.id.loader;
    Loader loader = ViewBindings.findChildViewById(rootView, id);
    if (loader == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root of the layout must be a RelativeLayout, or this cast throws ClassCastException.
    return new LayoutLoadingDialogBinding((RelativeLayout) rootView, loader);
  }
}
