/*
 * Binds the commerce_dpa_detail_selection layout: a LinearLayout root holding a toolbar, a nested
 * scroll view, a RecyclerView, two HyperionButtons, two ImageButtons, a CardView, three
 * LinearLayout groups and eight TextViews. inflate creates the tree from the layout and passes it
 * to bind, which looks up all nineteen children in a fixed order and returns an instance only if
 * every one is found. References are final and set once by the private constructor, so one
 * instance always describes one view tree.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.hkdlcore.views.components.HKDLToolbar;
import com.evtetec.wdpro.support.views.HyperionButton;

public final class CommerceDpaDetailSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HyperionButton btnAddToBag;

  @NonNull
  public final HyperionButton btnBuyOrModify;

  @NonNull
  public final ImageButton btnMinus;

  @NonNull
  public final ImageButton btnPlus;

  /**
   * bind looks this field up as R.id.cardview_noSelection, and five TextView fields likewise use
   * snake_case ids (tv_current_price, tv_guests, tv_quantity, tv_select_quantity, tv_total_price),
   * so renaming an id in the layout means changing these lookups too.
   */
  @NonNull
  public final CardView cardviewNoSelection;

  @NonNull
  public final LinearLayout loCheckout;

  @NonNull
  public final LinearLayout loQuantity;

  @NonNull
  public final LinearLayout loShowtime;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HKDLToolbar toolBar;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvGuests;

  @NonNull
  public final TextView tvNoSelection;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSelectQuantity;

  @NonNull
  public final TextView tvSelectShowtime;

  @NonNull
  public final TextView tvSelectShowtimeDescription;

  @NonNull
  public final TextView tvTotalPrice;

  private CommerceDpaDetailSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull HyperionButton btnAddToBag, @NonNull HyperionButton btnBuyOrModify,
      @NonNull ImageButton btnMinus, @NonNull ImageButton btnPlus,
      @NonNull CardView cardviewNoSelection, @NonNull LinearLayout loCheckout,
      @NonNull LinearLayout loQuantity, @NonNull LinearLayout loShowtime,
      @NonNull NestedScrollView nsv, @NonNull RecyclerView recyclerView,
      @NonNull HKDLToolbar toolBar, @NonNull TextView tvCurrentPrice, @NonNull TextView tvGuests,
      @NonNull TextView tvNoSelection, @NonNull TextView tvQuantity,
      @NonNull TextView tvSelectQuantity, @NonNull TextView tvSelectShowtime,
      @NonNull TextView tvSelectShowtimeDescription, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnAddToBag = btnAddToBag;
    this.btnBuyOrModify = btnBuyOrModify;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.cardviewNoSelection = cardviewNoSelection;
    this.loCheckout = loCheckout;
    this.loQuantity = loQuantity;
    this.loShowtime = loShowtime;
    this.nsv = nsv;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvGuests = tvGuests;
    this.tvNoSelection = tvNoSelection;
    this.tvQuantity = tvQuantity;
    this.tvSelectQuantity = tvSelectQuantity;
    this.tvSelectShowtime = tvSelectShowtime;
    this.tvSelectShowtimeDescription = tvSelectShowtimeDescription;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommerceDpaDetailSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not converted to LayoutParams, so
    // whatever adds the returned root later decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommerceDpaDetailSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false always returns the new root, which bind needs; adding it
    // afterwards with addView gives the same tree. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.commerce_dpa_detail_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommerceDpaDetailSelectionBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the exception can name the missing one.
    int id;
    // The nineteen lookups run top to bottom; for example, with a layout that lacks loShowtime but
    // holds every earlier view, seven lookups succeed, the eighth breaks, and nsv through
    // tvTotalPrice are never searched.
    missingId: {
      id = R.id.btnAddToBag;
      HyperionButton btnAddToBag = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToBag == null) {
        break missingId;
      }

      id = R.id.btnBuyOrModify;
      HyperionButton btnBuyOrModify = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyOrModify == null) {
        break missingId;
      }

      id = R.id.btnMinus;
      ImageButton btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      ImageButton btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.cardview_noSelection;
      CardView cardviewNoSelection = ViewBindings.findChildViewById(rootView, id);
      if (cardviewNoSelection == null) {
        break missingId;
      }

      // loCheckout, loQuantity and loShowtime are assigned to LinearLayout variables; if the
      // layout changes any of them to another ViewGroup, the assignment fails with
      // ClassCastException, so the type here and the layout must change together.
      id = R.id.loCheckout;
      LinearLayout loCheckout = ViewBindings.findChildViewById(rootView, id);
      if (loCheckout == null) {
        break missingId;
      }

      id = R.id.loQuantity;
      LinearLayout loQuantity = ViewBindings.findChildViewById(rootView, id);
      if (loQuantity == null) {
        break missingId;
      }

      id = R.id.loShowtime;
      LinearLayout loShowtime = ViewBindings.findChildViewById(rootView, id);
      if (loShowtime == null) {
        break missingId;
      }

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

      id = R.id.toolBar;
      HKDLToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_guests;
      TextView tvGuests = ViewBindings.findChildViewById(rootView, id);
      if (tvGuests == null) {
        break missingId;
      }

      id = R.id.tvNoSelection;
      TextView tvNoSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSelection == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_select_quantity;
      TextView tvSelectQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectQuantity == null) {
        break missingId;
      }

      id = R.id.tvSelectShowtime;
      TextView tvSelectShowtime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectShowtime == null) {
        break missingId;
      }

      id = R.id.tvSelectShowtimeDescription;
      TextView tvSelectShowtimeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectShowtimeDescription == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws; the arguments mirror the constructor's
      // parameter order, and because many of them share the types TextView, LinearLayout,
      // ImageButton and HyperionButton, swapping two same-typed arguments would compile yet bind
      // fields to the wrong views.
      return new CommerceDpaDetailSelectionBinding((LinearLayout) rootView, btnAddToBag,
          btnBuyOrModify, btnMinus, btnPlus, cardviewNoSelection, loCheckout, loQuantity,
          loShowtime, nsv, recyclerView, toolBar, tvCurrentPrice, tvGuests, tvNoSelection,
          tvQuantity, tvSelectQuantity, tvSelectShowtime, tvSelectShowtimeDescription, tvTotalPrice);
    }
    // Reached only through a break; getResourceName turns the id into a name like
    // <package>:id/tv_total_price, which is the XML id, not the Java field name tvTotalPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
