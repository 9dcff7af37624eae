/*
 * Wraps the product information summary layout as typed view references, built either by inflating
 * that layout or by binding a view already inflated from it. Both inflate overloads end in bind,
 * which looks up seven children under a LinearLayout root and passes them to the private
 * constructor, so each instance holds non-null references that never change. A caller inflates or
 * binds once, then reads the public fields or getRoot().
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.hkdlcore.views.components.HKDLToolbar;

public final class CommerceFragmentProductInformationSummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind casts the supplied view to LinearLayout, so a root of any other
   * type fails with ClassCastException.
   */
  private final LinearLayout rootView;

  public final NestedScrollView nsv;

  public final LinearLayout pageContainer;

  public final RecyclerView recyclerViewSummaryItem;

  public final TextView remark;

  public final TextView subtitle;

  public final TextView title;

  public final HKDLToolbar toolbar;

  private CommerceFragmentProductInformationSummaryBinding(LinearLayout rootView,
      NestedScrollView nsv, LinearLayout pageContainer,
      RecyclerView recyclerViewSummaryItem, TextView remark,
      TextView subtitle, TextView title, HKDLToolbar toolbar) {
    this.rootView = rootView;
    this.nsv = nsv;
    this.pageContainer = pageContainer;
    this.recyclerViewSummaryItem = recyclerViewSummaryItem;
    this.remark = remark;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout parameters from a container and is attached
   * nowhere.
   */
  public static CommerceFragmentProductInformationSummaryBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceFragmentProductInformationSummaryBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand below still lets a non-null parent supply layout
    // parameters, while attachment follows the caller's flag.
    View root = inflater.inflate(R.layout.commerce_fragment_product_information_summary, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceFragmentProductInformationSummaryBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.nsv;
      NestedScrollView nsv = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.pageContainer;
      LinearLayout pageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.recyclerViewSummaryItem;
      RecyclerView recyclerViewSummaryItem = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSummaryItem == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      HKDLToolbar toolbar = (HKDLToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CommerceFragmentProductInformationSummaryBinding((LinearLayout) rootView, nsv,
          pageContainer, recyclerViewSummaryItem, remark, subtitle, title, toolbar);
    }
    // id still holds the id whose lookup failed; if both remark and title are absent, only remark
    // is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
