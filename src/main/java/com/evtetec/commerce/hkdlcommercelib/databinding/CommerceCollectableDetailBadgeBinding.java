/*
 * Binds the commerce_collectable_detail_badge layout: a ConstraintLayout root that holds a
 * CardView, a badge image and a lock background image. inflate creates the view tree, and bind
 * resolves the three children by ID in the order card, badge image, lock background. If one is
 * absent, bind throws NullPointerException with the resource name of the first one missing.
 * Callers then read the public final fields directly.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.commerce.hkdlcommercelib.R;

public final class CommerceCollectableDetailBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView badgeCardView;

  @NonNull
  public final ImageView badgeImageView;

  @NonNull
  public final ImageView lockBackgroundImageView;

  private CommerceCollectableDetailBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView badgeCardView, @NonNull ImageView badgeImageView,
      @NonNull ImageView lockBackgroundImageView) {
    this.rootView = rootView;
    this.badgeCardView = badgeCardView;
    this.badgeImageView = badgeImageView;
    this.lockBackgroundImageView = lockBackgroundImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommerceCollectableDetailBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommerceCollectableDetailBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the badge root, not parent, is returned; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.commerce_collectable_detail_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommerceCollectableDetailBadgeBinding bind(@NonNull View rootView) {
    int id;
    // An early exit leaves id at the lookup that failed. For example, if only
    // lockBackgroundImageView is absent, the first two lookups pass and the message names that
    // third ID.
    missingId: {
      id = R.id.badgeCardView;
      CardView badgeCardView = ViewBindings.findChildViewById(rootView, id);
      if (badgeCardView == null) {
        break missingId;
      }

      id = R.id.badgeImageView;
      ImageView badgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView == null) {
        break missingId;
      }

      id = R.id.lockBackgroundImageView;
      ImageView lockBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockBackgroundImageView == null) {
        break missingId;
      }

      // Casting the root requires it to be a ConstraintLayout.
      return new CommerceCollectableDetailBadgeBinding((ConstraintLayout) rootView, badgeCardView,
          badgeImageView, lockBackgroundImageView);
    }
    // Converts the numeric ID into its full resource name so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
