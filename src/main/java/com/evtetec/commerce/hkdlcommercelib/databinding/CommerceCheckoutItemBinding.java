/*
 * Holds direct references to the views of the commerce_checkout_item layout, a LinearLayout row
 * with a thumbnail, name, option text, price, discount, quantity selector, update text and delete
 * button. Callers get an instance from inflate, which inflates the layout and hands its root to
 * bind, or from bind alone on a view that is already inflated. bind looks up each child by ID and
 * throws if one is absent, so a returned binding has every field set. The fields are final, so the
 * references never change after construction.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.hkdluilib.view.imagestyletextlayout.ImageStyleTextLayout;
import com.evtetec.hkdluilib.view.selectquantity.SelectQuantityButton;

public final class CommerceCheckoutItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value returned by getRoot; viewContainer holds this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageStyleTextLayout discount;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final TextView optionItems;

  @NonNull
  public final TextView price;

  @NonNull
  public final SelectQuantityButton selectQuantity;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView updateItem;

  /**
   * Not looked up by ID: bind assigns the root view itself, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout viewContainer;

  private CommerceCheckoutItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteButton,
      @NonNull ImageStyleTextLayout discount, @NonNull TextView name,
      @NonNull LinearLayout nameContainer, @NonNull TextView optionItems, @NonNull TextView price,
      @NonNull SelectQuantityButton selectQuantity, @NonNull ImageView thumbnail,
      @NonNull TextView updateItem, @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.discount = discount;
    this.name = name;
    this.nameContainer = nameContainer;
    this.optionItems = optionItems;
    this.price = price;
    this.selectQuantity = selectQuantity;
    this.thumbnail = thumbnail;
    this.updateItem = updateItem;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot to a hierarchy
   * itself.
   */
  @NonNull
  public static CommerceCheckoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommerceCheckoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the item's own root rather than
    // the parent; parent is still passed so the root gets layout params for that container.
    View root = inflater.inflate(R.layout.commerce_checkout_item, parent, false);
    // When attachToParent is true, parent must be non-null; the row is added as its last child
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommerceCheckoutItemBinding bind(@NonNull View rootView) {
    // id holds the ID being checked, so after a failed lookup the exception message can name it.
    int id;
    // Each lookup leaves this block on null, so reaching the return means all nine searched
    // children were found. The checks run in a fixed order, so only the first missing ID is
    // reported.
    missingId: {
      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.discount;
      ImageStyleTextLayout discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      LinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.optionItems;
      TextView optionItems = ViewBindings.findChildViewById(rootView, id);
      if (optionItems == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.selectQuantity;
      SelectQuantityButton selectQuantity = ViewBindings.findChildViewById(rootView, id);
      if (selectQuantity == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.updateItem;
      TextView updateItem = ViewBindings.findChildViewById(rootView, id);
      if (updateItem == null) {
        break missingId;
      }

      // The cast assumes bind received a LinearLayout root; any other root type raises
      // ClassCastException.
      LinearLayout viewContainer = (LinearLayout) rootView;

      return new CommerceCheckoutItemBinding((LinearLayout) rootView, deleteButton, discount, name,
          nameContainer, optionItems, price, selectQuantity, thumbnail, updateItem, viewContainer);
    }
    // Reached only after a break. The numeric ID is turned into its resource name for the message,
    // so a missing price view reports the name of R.id.price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
