/*
 * Provides typed access to the commerce_voucher_info layout: a LinearLayout root with a toolbar,
 * texts, two RecyclerViews, a bottom container and divider, and a confirm button. Two children,
 * emptyView and systemErrorView, are not kept as raw views; each is wrapped in a
 * CommerceEmptyViewBinding and sits beside its own container view. inflate leads to bind, which
 * checks thirteen ids in order and wraps the two nested views as soon as each is found. It builds
 * the binding only if no id is missing, and the first miss throws a NullPointerException naming
 * that id. The finished binding never changes and only hands out references.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.hkdlcore.views.components.HKDLToolbar;
import com.evtetec.wdpro.support.views.HyperionButton;

public final class CommerceVoucherInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HyperionButton confirmButton;

  /**
   * Holds a nested binding rather than a View: bind finds the child with id emptyView and wraps it
   * with CommerceEmptyViewBinding.bind, so views inside it are reached through this object.
   */
  @NonNull
  public final CommerceEmptyViewBinding emptyView;

  @NonNull
  public final LinearLayout emptyViewContainer;

  @NonNull
  public final TextView label;

  /**
   * Separate from recyclerView; each is looked up on its own, and either one missing fails bind.
   */
  @NonNull
  public final RecyclerView notEligibleVoucherRecyclerView;

  @NonNull
  public final TextView notEligibleVoucherSubtitle;

  @NonNull
  public final TextView notEligibleVoucherTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout stickyBottomContainer;

  @NonNull
  public final View stickyBottomDivider;

  /**
   * Uses the same nested binding type as emptyView, built from the child with id systemErrorView.
   */
  @NonNull
  public final CommerceEmptyViewBinding systemErrorView;

  @NonNull
  public final LinearLayout systemErrorViewContainer;

  @NonNull
  public final HKDLToolbar toolBar;

  /**
   * Private; only bind calls it, passing the two nested bindings in place of their raw views.
   */
  private CommerceVoucherInfoBinding(@NonNull LinearLayout rootView,
      @NonNull HyperionButton confirmButton, @NonNull CommerceEmptyViewBinding emptyView,
      @NonNull LinearLayout emptyViewContainer, @NonNull TextView label,
      @NonNull RecyclerView notEligibleVoucherRecyclerView,
      @NonNull TextView notEligibleVoucherSubtitle, @NonNull TextView notEligibleVoucherTitle,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout stickyBottomContainer,
      @NonNull View stickyBottomDivider, @NonNull CommerceEmptyViewBinding systemErrorView,
      @NonNull LinearLayout systemErrorViewContainer, @NonNull HKDLToolbar toolBar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.emptyView = emptyView;
    this.emptyViewContainer = emptyViewContainer;
    this.label = label;
    this.notEligibleVoucherRecyclerView = notEligibleVoucherRecyclerView;
    this.notEligibleVoucherSubtitle = notEligibleVoucherSubtitle;
    this.notEligibleVoucherTitle = notEligibleVoucherTitle;
    this.recyclerView = recyclerView;
    this.stickyBottomContainer = stickyBottomContainer;
    this.stickyBottomDivider = stickyBottomDivider;
    this.systemErrorView = systemErrorView;
    this.systemErrorViewContainer = systemErrorViewContainer;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommerceVoucherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the layout is inflated standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommerceVoucherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own LinearLayout, and
    // parent, if given, only lends layout params. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.commerce_voucher_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in source order and the block is left at the first miss; for example, with label
   * and toolBar both absent, label is the one reported.
   */
  @NonNull
  public static CommerceVoucherInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.confirmButton;
      HyperionButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Kept as a plain View because only the wrapper built from it is stored.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Wrapped right after its null check, so a missing emptyView is reported under its own id.
      // Anything CommerceEmptyViewBinding.bind throws propagates unchanged, before later ids are
      // checked.
      CommerceEmptyViewBinding binding_emptyView = CommerceEmptyViewBinding.bind(emptyView);

      id = R.id.emptyViewContainer;
      LinearLayout emptyViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewContainer == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.notEligibleVoucherRecyclerView;
      RecyclerView notEligibleVoucherRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notEligibleVoucherRecyclerView == null) {
        break missingId;
      }

      id = R.id.notEligibleVoucherSubtitle;
      TextView notEligibleVoucherSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (notEligibleVoucherSubtitle == null) {
        break missingId;
      }

      id = R.id.notEligibleVoucherTitle;
      TextView notEligibleVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (notEligibleVoucherTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stickyBottomContainer;
      LinearLayout stickyBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickyBottomContainer == null) {
        break missingId;
      }

      id = R.id.stickyBottomDivider;
      View stickyBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (stickyBottomDivider == null) {
        break missingId;
      }

      id = R.id.systemErrorView;
      View systemErrorView = ViewBindings.findChildViewById(rootView, id);
      if (systemErrorView == null) {
        break missingId;
      }
      // Same pattern as emptyView: it is checked, then wrapped, before systemErrorViewContainer
      // and toolBar are looked up.
      CommerceEmptyViewBinding binding_systemErrorView = CommerceEmptyViewBinding.bind(systemErrorView);

      id = R.id.systemErrorViewContainer;
      LinearLayout systemErrorViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (systemErrorViewContainer == null) {
        break missingId;
      }

      id = R.id.toolBar;
      HKDLToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Both wrappers take the place of their raw views here, and the cast requires the root to be
      // a LinearLayout.
      return new CommerceVoucherInfoBinding((LinearLayout) rootView, confirmButton,
          binding_emptyView, emptyViewContainer, label, notEligibleVoucherRecyclerView,
          notEligibleVoucherSubtitle, notEligibleVoucherTitle, recyclerView,
          stickyBottomContainer, stickyBottomDivider, binding_systemErrorView, systemErrorViewContainer, toolBar);
    }
    // id names the lookup that failed, and its full resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
