/*
 * Wraps the purchase-record screen layout as typed final references: a CoordinatorLayout root with
 * an app bar, tabs, a toolbar, a scroll view, four RecyclerViews, a floating button, text fields
 * and a nested message bar. The inflate overloads build the tree and pass it to bind, which checks
 * nineteen children in a fixed order and stops at the first one missing. The message bar is held
 * as its own binding type, built from its view during bind. coordinatorLayout is not looked up at
 * all but is the root itself.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.hkdlcore.views.components.HKDLToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class CommerceDpaPurchaseRecordBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout; getRoot returns it.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  /**
   * Separate from messageBar; both IDs are looked up, so the layout must hold both.
   */
  public final LinearLayout containerMessageBar;

  /**
   * Not a child: bind assigns the root here, so the two fields always point to one object.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final ExtendedFloatingActionButton fab;

  public final LinearLayout loEditName;

  /**
   * A nested binding built from the view found under R.id.messageBar, not that view itself.
   */
  public final CommerceMessageBarBinding messageBar;

  public final NestedScrollView nsv;

  public final RecyclerView rvGuest;

  public final RecyclerView rvImage;

  public final RecyclerView rvScrollIndicator;

  public final RecyclerView rvSection;

  public final TabLayout tabLayout;

  public final HKDLToolbar toolBar;

  public final TextView tvDescription;

  public final TextView tvEditName;

  public final TextView tvLocation;

  public final TextView tvTitle;

  public final TextView tvValidDate;

  public final TextView tvYourDPA;

  public final TextView tvYourDPADescription;

  /**
   * Private and positional: the twenty-one arguments must stay in the same order as the call at
   * the end of bind, since several share a type and a swap would still compile.
   */
  private CommerceDpaPurchaseRecordBinding(CoordinatorLayout rootView,
      AppBarLayout appBarLayout, LinearLayout containerMessageBar,
      CoordinatorLayout coordinatorLayout,
      ExtendedFloatingActionButton fab, LinearLayout loEditName,
      CommerceMessageBarBinding messageBar, NestedScrollView nsv,
      RecyclerView rvGuest, RecyclerView rvImage,
      RecyclerView rvScrollIndicator, RecyclerView rvSection,
      TabLayout tabLayout, HKDLToolbar toolBar, TextView tvDescription,
      TextView tvEditName, TextView tvLocation, TextView tvTitle,
      TextView tvValidDate, TextView tvYourDPA,
      TextView tvYourDPADescription) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.containerMessageBar = containerMessageBar;
    this.coordinatorLayout = coordinatorLayout;
    this.fab = fab;
    this.loEditName = loEditName;
    this.messageBar = messageBar;
    this.nsv = nsv;
    this.rvGuest = rvGuest;
    this.rvImage = rvImage;
    this.rvScrollIndicator = rvScrollIndicator;
    this.rvSection = rvSection;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvDescription = tvDescription;
    this.tvEditName = tvEditName;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
    this.tvValidDate = tvValidDate;
    this.tvYourDPA = tvYourDPA;
    this.tvYourDPADescription = tvYourDPADescription;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static CommerceDpaPurchaseRecordBinding inflate(
      LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static CommerceDpaPurchaseRecordBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; attaching happens in addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.commerce_dpa_purchase_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceDpaPurchaseRecordBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // A view with this ID but of another type fails this cast with ClassCastException, not the
      // missing-view error; the same holds for each cast below.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.containerMessageBar;
      LinearLayout containerMessageBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerMessageBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step never reports a missing ID. A root
      // that is not a CoordinatorLayout throws ClassCastException here, before any later child is
      // checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.fab;
      ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.loEditName;
      LinearLayout loEditName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loEditName == null) {
        break missingId;
      }

      id = R.id.messageBar;
      // Fetched as a plain View first, so a missing view is reported through the shared error path
      // below.
      View messageBar = ViewBindings.findChildViewById(rootView, id);
      if (messageBar == null) {
        break missingId;
      }
      // Runs only once the view exists; anything the nested bind throws for its own children
      // passes straight out of this method uncaught.
      CommerceMessageBarBinding binding_messageBar = CommerceMessageBarBinding.bind(messageBar);

      id = R.id.nsv;
      NestedScrollView nsv = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rvGuest;
      RecyclerView rvGuest = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGuest == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rvScrollIndicator;
      RecyclerView rvScrollIndicator = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvScrollIndicator == null) {
        break missingId;
      }

      id = R.id.rvSection;
      RecyclerView rvSection = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSection == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      HKDLToolbar toolBar = (HKDLToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEditName;
      TextView tvEditName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEditName == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValidDate;
      TextView tvValidDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValidDate == null) {
        break missingId;
      }

      id = R.id.tvYourDPA;
      TextView tvYourDPA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYourDPA == null) {
        break missingId;
      }

      id = R.id.tvYourDPADescription;
      TextView tvYourDPADescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYourDPADescription == null) {
        break missingId;
      }

      // Argument order mirrors the constructor; coordinatorLayout and the first argument are the
      // same root object.
      return new CommerceDpaPurchaseRecordBinding((CoordinatorLayout) rootView, appBarLayout,
          containerMessageBar, coordinatorLayout, fab, loEditName, binding_messageBar, nsv, rvGuest,
          rvImage, rvScrollIndicator, rvSection, tabLayout, toolBar, tvDescription, tvEditName,
          tvLocation, tvTitle, tvValidDate, tvYourDPA, tvYourDPADescription);
    }
    // id names the first child missing in lookup order; for example, with tvTitle and tvValidDate
    // both absent, only tvTitle is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
