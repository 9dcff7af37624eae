/*
 * Binds the ma_switch_with_loader_adapter layout to typed fields: a ConstraintLayout root holding
 * a title, a message, an MASwitchWithLoader and a Flow helper. inflate creates the view and hands
 * it to bind, which resolves the four children by ID in a fixed order, casts the root, and returns
 * a holder whose maToggleContainer is the root itself. Callers must use a layout that has all four
 * IDs, or bind throws.
 */
package com.evtetec.wdpro.ma.support.list_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.ma.support.list_ui.R;
import com.evtetec.wdpro.ma.ui.views.MASwitchWithLoader;

public final class MaSwitchWithLoaderAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Flow is a ConstraintLayout helper that arranges other views it references; bind still requires
   * it, so a layout variant without maFlowHelper fails to bind.
   */
  @NonNull
  public final Flow maFlowHelper;

  @NonNull
  public final ConstraintLayout maToggleContainer;

  @NonNull
  public final TextView maToggleMessage;

  @NonNull
  public final MASwitchWithLoader maToggleSwitchWithLoader;

  @NonNull
  public final TextView maToggleTitle;

  private MaSwitchWithLoaderAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow maFlowHelper, @NonNull ConstraintLayout maToggleContainer,
      @NonNull TextView maToggleMessage, @NonNull MASwitchWithLoader maToggleSwitchWithLoader,
      @NonNull TextView maToggleTitle) {
    this.rootView = rootView;
    this.maFlowHelper = maFlowHelper;
    this.maToggleContainer = maToggleContainer;
    this.maToggleMessage = maToggleMessage;
    this.maToggleSwitchWithLoader = maToggleSwitchWithLoader;
    this.maToggleTitle = maToggleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaSwitchWithLoaderAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaSwitchWithLoaderAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through addView below.
    View root = inflater.inflate(R.layout.ma_switch_with_loader_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaSwitchWithLoaderAdapterBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its ID.
    int id;
    missingId: {
      // When several IDs are missing, the first in this order is reported, e.g. maFlowHelper
      // before maToggleTitle.
      id = R.id.maFlowHelper;
      Flow maFlowHelper = ViewBindings.findChildViewById(rootView, id);
      if (maFlowHelper == null) {
        break missingId;
      }

      ConstraintLayout maToggleContainer = (ConstraintLayout) rootView;

      id = R.id.maToggleMessage;
      TextView maToggleMessage = ViewBindings.findChildViewById(rootView, id);
      if (maToggleMessage == null) {
        break missingId;
      }

      id = R.id.maToggleSwitchWithLoader;
      // The lookup is generic, so a view of another class under this ID throws ClassCastException
      // on assignment instead of returning null.
      MASwitchWithLoader maToggleSwitchWithLoader = ViewBindings.findChildViewById(rootView, id);
      if (maToggleSwitchWithLoader == null) {
        break missingId;
      }

      id = R.id.maToggleTitle;
      TextView maToggleTitle = ViewBindings.findChildViewById(rootView, id);
      if (maToggleTitle == null) {
        break missingId;
      }

      return new MaSwitchWithLoaderAdapterBinding((ConstraintLayout) rootView, maFlowHelper,
          maToggleContainer, maToggleMessage, maToggleSwitchWithLoader, maToggleTitle);
    }
    // getResourceName gives the package:type/entry name of whichever id was current at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
