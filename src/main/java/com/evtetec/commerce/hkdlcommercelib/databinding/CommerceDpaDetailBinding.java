/*
 * Binds the commerce_dpa_detail layout, whose LinearLayout root contains an AppBarLayout, a
 * toolbar, a nested scroll view, three RecyclerViews, a button, text views and two included
 * sub-layouts. inflate builds the tree and passes it to bind, which resolves seventeen children by
 * id in a fixed order. The views for messageBar and tvDetail are found as plain views and handed
 * to CommerceMessageBarBinding.bind and CommerceShowMoreTextBinding.bind. Their fields therefore
 * hold nested binding objects instead of views. If any lookup fails, bind throws before building
 * the holder, naming the view that was missing.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.hkdlcore.views.components.HKDLToolbar;
import com.evtetec.wdpro.support.views.HyperionButton;
import com.google.android.material.appbar.AppBarLayout;

public final class CommerceDpaDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final HyperionButton btnSelect;

  @NonNull
  public final LinearLayout containerMessageBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout loLocation;

  /**
   * Not a View: this is the binding built in bind from the view with id messageBar, so that
   * sub-layout's inner views are reached through this object.
   */
  @NonNull
  public final CommerceMessageBarBinding messageBar;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvScrollIndicator;

  @NonNull
  public final HKDLToolbar toolBar;

  /**
   * Despite the tv prefix, this is a CommerceShowMoreTextBinding built from the view with id
   * tvDetail, not a TextView.
   */
  @NonNull
  public final CommerceShowMoreTextBinding tvDetail;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTagline;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewLocation;

  private CommerceDpaDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull HyperionButton btnSelect,
      @NonNull LinearLayout containerMessageBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout loLocation, @NonNull CommerceMessageBarBinding messageBar,
      @NonNull NestedScrollView nsv, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvImage, @NonNull RecyclerView rvScrollIndicator,
      @NonNull HKDLToolbar toolBar, @NonNull CommerceShowMoreTextBinding tvDetail,
      @NonNull TextView tvLocation, @NonNull TextView tvPrice, @NonNull TextView tvTagline,
      @NonNull TextView tvTitle, @NonNull TextView tvViewLocation) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSelect = btnSelect;
    this.containerMessageBar = containerMessageBar;
    this.coordinatorLayout = coordinatorLayout;
    this.loLocation = loLocation;
    this.messageBar = messageBar;
    this.nsv = nsv;
    this.recyclerView = recyclerView;
    this.rvImage = rvImage;
    this.rvScrollIndicator = rvScrollIndicator;
    this.toolBar = toolBar;
    this.tvDetail = tvDetail;
    this.tvLocation = tvLocation;
    this.tvPrice = tvPrice;
    this.tvTagline = tvTagline;
    this.tvTitle = tvTitle;
    this.tvViewLocation = tvViewLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommerceDpaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommerceDpaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asks to attach, because inflate with true
    // would return the parent instead of the new root; the optional addView below attaches it, and
    // bind always receives the root itself.
    View root = inflater.inflate(R.layout.commerce_dpa_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommerceDpaDetailBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the exception can name the missing one.
    int id;
    // Example: if appBarLayout and btnSelect exist but containerMessageBar does not, the third
    // step breaks, no later lookups run, and the message names containerMessageBar.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      HyperionButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.containerMessageBar;
      LinearLayout containerMessageBar = ViewBindings.findChildViewById(rootView, id);
      if (containerMessageBar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.loLocation;
      LinearLayout loLocation = ViewBindings.findChildViewById(rootView, id);
      if (loLocation == null) {
        break missingId;
      }

      id = R.id.messageBar;
      View messageBar = ViewBindings.findChildViewById(rootView, id);
      if (messageBar == null) {
        break missingId;
      }
      // The nested bind runs only after the null check; if that call throws, the exception leaves
      // this method directly instead of reaching the missing-view throw below.
      CommerceMessageBarBinding binding_messageBar = CommerceMessageBarBinding.bind(messageBar);

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rvScrollIndicator;
      RecyclerView rvScrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvScrollIndicator == null) {
        break missingId;
      }

      id = R.id.toolBar;
      HKDLToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      View tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }
      // Same pattern as messageBar: tvDetail must exist before CommerceShowMoreTextBinding.bind
      // wraps it, and the lookups from tvLocation onward run only after that nested bind returns.
      CommerceShowMoreTextBinding binding_tvDetail = CommerceShowMoreTextBinding.bind(tvDetail);

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTagline;
      TextView tvTagline = ViewBindings.findChildViewById(rootView, id);
      if (tvTagline == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewLocation;
      TextView tvViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvViewLocation == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, and the arguments must follow the private
      // constructor's order; several parameters share the types RecyclerView, LinearLayout and
      // TextView, so swapping two of them would still compile but wire the wrong views.
      return new CommerceDpaDetailBinding((LinearLayout) rootView, appBarLayout, btnSelect,
          containerMessageBar, coordinatorLayout, loLocation, binding_messageBar, nsv, recyclerView,
          rvImage, rvScrollIndicator, toolBar, binding_tvDetail, tvLocation, tvPrice, tvTagline,
          tvTitle, tvViewLocation);
    }
    // getResourceName gives the package:type/entry form, for example <package>:id/rvImage when
    // rvImage was the step that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
