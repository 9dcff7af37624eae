/*
 * Keeps typed references to the views of the commerce_order_history_item layout, which shows one
 * past order with its date, price, item count, payment status and an image card list. inflate
 * creates the layout and hands the root to bind. bind checks that all eight child ids exist,
 * stopping at the first one missing. The root is cast to LinearLayout, and every field is final,
 * so one binding stays attached to one view tree.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.hkdluilib.view.imagecard.ImageCardListView;

public final class CommerceOrderHistoryItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageCardListView imageCardList;

  public final ImageView imgArrow;

  public final TextView textSeparator;

  /**
   * Declared as a plain View, so bind accepts any view class under this id without a cast.
   */
  public final View topSeparator;

  public final TextView tvDate;

  public final TextView tvItemSize;

  public final TextView tvPaymentStatus;

  public final TextView tvPrice;

  private CommerceOrderHistoryItemBinding(LinearLayout rootView,
      ImageCardListView imageCardList, ImageView imgArrow,
      TextView textSeparator, View topSeparator, TextView tvDate,
      TextView tvItemSize, TextView tvPaymentStatus, TextView tvPrice) {
    this.rootView = rootView;
    this.imageCardList = imageCardList;
    this.imgArrow = imgArrow;
    this.textSeparator = textSeparator;
    this.topSeparator = topSeparator;
    this.tvDate = tvDate;
    this.tvItemSize = tvItemSize;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvPrice = tvPrice;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, inflation ignores container-specific layout parameters. Adapters that place
   * this row in a RecyclerView or other group should call the three-argument form.
   */
  public static CommerceOrderHistoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceOrderHistoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root only when attachToParent is set. parent is still used
    // for layout parameters even when not attaching, and a null parent with attachToParent true
    // makes addView throw.
    View root = inflater.inflate(R.layout.commerce_order_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceOrderHistoryItemBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each lookup writes its id before searching, so a break leaves id pointing at the view that
    // was not found. For example, a layout lacking tvDate reports R.id.tvDate.
    missingId: {
      id = R.id.imageCardList;
      ImageCardListView imageCardList = ViewBindings.findChildViewById(rootView, id);
      if (imageCardList == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.textSeparator;
      TextView textSeparator = ViewBindings.findChildViewById(rootView, id);
      if (textSeparator == null) {
        break missingId;
      }

      id = R.id.topSeparator;
      View topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvItemSize;
      TextView tvItemSize = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSize == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatus;
      TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Construction happens only after all eight lookups succeed. The cast requires the layout's
      // root element to be a LinearLayout, or a ClassCastException is thrown instead of the
      // missing-view message.
      return new CommerceOrderHistoryItemBinding((LinearLayout) rootView, imageCardList, imgArrow,
          textSeparator, topSeparator, tvDate, tvItemSize, tvPaymentStatus, tvPrice);
    }
    // Only a break reaches this line. The resource name replaces the bare integer, so the
    // NullPointerException names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
