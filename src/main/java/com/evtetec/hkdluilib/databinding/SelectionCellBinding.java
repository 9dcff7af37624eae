/*
 * Wraps the selection_cell layout and exposes its root ConstraintLayout and seven required
 * children: two CardViews, a HyperionButton, two TextViews and two ImageViews. inflate builds the
 * view tree and hands its root to bind, and bind can also be called on a tree inflated elsewhere.
 * bind looks up each child by ID in a fixed order and either returns a fully populated binding or
 * throws, so every public field of a returned binding is non-null.
 */
package com.evtetec.hkdluilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.hkdluilib.R;
import com.evtetec.wdpro.support.views.HyperionButton;

public final class SelectionCellBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final HyperionButton customizeButton;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final CardView selectionCardView;

  @NonNull
  public final ImageView selectionImageView;

  @NonNull
  public final ImageView tickImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public static SelectionCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the cell root itself, which bind
    // needs; attaching is done by hand below. Passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.selection_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so a binding can only come from bind, after every child has been checked for null.
   */
  private SelectionCellBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull HyperionButton customizeButton, @NonNull TextView descTextView,
      @NonNull CardView selectionCardView, @NonNull ImageView selectionImageView,
      @NonNull ImageView tickImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.customizeButton = customizeButton;
    this.descTextView = descTextView;
    this.selectionCardView = selectionCardView;
    this.selectionImageView = selectionImageView;
    this.tickImageView = tickImageView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static SelectionCellBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.cardView;
      // findChildViewById searches the descendants of rootView, not rootView itself. A null result
      // sends control to the exception below. A found view of a different class fails the typed
      // assignment with ClassCastException instead.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.customizeButton;
      HyperionButton customizeButton = ViewBindings.findChildViewById(rootView, id);
      if (customizeButton == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.selectionCardView;
      CardView selectionCardView = ViewBindings.findChildViewById(rootView, id);
      if (selectionCardView == null) {
        break missingId;
      }

      id = R.id.selectionImageView;
      ImageView selectionImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectionImageView == null) {
        break missingId;
      }

      id = R.id.tickImageView;
      ImageView tickImageView = ViewBindings.findChildViewById(rootView, id);
      if (tickImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root of another type therefore passes
      // every check and then fails with ClassCastException.
      return new SelectionCellBinding((ConstraintLayout) rootView, cardView, customizeButton,
          descTextView, selectionCardView, selectionImageView, tickImageView, titleTextView);
    }
    // getResourceName turns the numeric ID into its resource name for the message. For example, if
    // cardView and customizeButton were found, the message names the descTextView entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
