/*
 * Exposes typed, non-null references to the views of the commerce_voucher layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass the resulting root to bind.
 * bind searches the root for seven child ids in a fixed order and builds an instance only when
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the missing id, so a
 * caller gets either a complete binding or none.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.hkdlcore.views.components.HKDLToolbar;
import com.evtetec.wdpro.support.views.HyperionButton;
import com.google.android.material.tabs.TabLayout;

public final class CommerceVoucherBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so the layout's top element must
   * be a LinearLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HyperionButton applyVoucher;

  @NonNull
  public final TextView selectedVoucherLabel;

  @NonNull
  public final LinearLayout stickyBottomContainer;

  @NonNull
  public final View stickyBottomDivider;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final HKDLToolbar toolBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private CommerceVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull HyperionButton applyVoucher, @NonNull TextView selectedVoucherLabel,
      @NonNull LinearLayout stickyBottomContainer, @NonNull View stickyBottomDivider,
      @NonNull TabLayout tabLayout, @NonNull HKDLToolbar toolBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.applyVoucher = applyVoucher;
    this.selectedVoucherLabel = selectedVoucherLabel;
    this.stickyBottomContainer = stickyBottomContainer;
    this.stickyBottomDivider = stickyBottomDivider;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommerceVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommerceVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches afterwards, so root is the layout's own top view rather
    // than the parent, which is what bind must receive; parent still supplies layout params.
    View root = inflater.inflate(R.layout.commerce_voucher, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below and stop at the first miss, so that order decides which id is
   * reported: if both tabLayout and viewPager are absent, the exception names tabLayout.
   */
  @NonNull
  public static CommerceVoucherBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.applyVoucher;
      HyperionButton applyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (applyVoucher == null) {
        break missingId;
      }

      id = R.id.selectedVoucherLabel;
      TextView selectedVoucherLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedVoucherLabel == null) {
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

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      HKDLToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new CommerceVoucherBinding((LinearLayout) rootView, applyVoucher,
          selectedVoucherLabel, stickyBottomContainer, stickyBottomDivider, tabLayout, toolBar,
          viewPager);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a full name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
