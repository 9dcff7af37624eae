/*
 * Maps the commerce_base_pager_fragment layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up the tab layout, toolbar and pager, and stops at the first
 * one that is absent. All four references, including the LinearLayout root, are final and set once
 * in the private constructor, so callers read them directly.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.hkdlcore.views.components.HKDLToolbar;
import com.google.android.material.tabs.TabLayout;

public final class CommerceBasePagerFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TabLayout tabLayout;

  public final HKDLToolbar toolBar;

  public final ViewPager2 viewPager;

  private CommerceBasePagerFragmentBinding(LinearLayout rootView,
      TabLayout tabLayout, HKDLToolbar toolBar, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays
   * unattached.
   */
  public static CommerceBasePagerFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceBasePagerFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout params without adding the view. The view is
    // added below only on request, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.commerce_base_pager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceBasePagerFragmentBinding bind(View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, so when several children are absent the one reported is the
    // first in this order, tabLayout.
    missingId: {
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

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new CommerceBasePagerFragmentBinding((LinearLayout) rootView, tabLayout, toolBar,
          viewPager);
    }
    // getResourceName turns the int id into a package:type/entry name, so a missing tab layout is
    // reported with a name ending in id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
