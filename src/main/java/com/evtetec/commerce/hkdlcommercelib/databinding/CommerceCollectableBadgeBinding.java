/*
 * Binds the commerce_collectable_badge layout, whose ConstraintLayout root holds a badge image and
 * a lock image. inflate builds the view tree and passes its root to bind. bind finds both images
 * by ID and throws NullPointerException naming the first one it cannot find, so a returned binding
 * always holds both views.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.commerce.hkdlcommercelib.R;

public final class CommerceCollectableBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeImageView;

  @NonNull
  public final ImageView lockImageView;

  private CommerceCollectableBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badgeImageView, @NonNull ImageView lockImageView) {
    this.rootView = rootView;
    this.badgeImageView = badgeImageView;
    this.lockImageView = lockImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommerceCollectableBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommerceCollectableBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then attached by hand, so bind receives the badge root rather than
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.commerce_collectable_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommerceCollectableBadgeBinding bind(@NonNull View rootView) {
    int id;
    // The badge image is checked before the lock image, so if both are missing the error names
    // badgeImageView.
    missingId: {
      id = R.id.badgeImageView;
      ImageView badgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView == null) {
        break missingId;
      }

      id = R.id.lockImageView;
      ImageView lockImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockImageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CommerceCollectableBadgeBinding((ConstraintLayout) rootView, badgeImageView,
          lockImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
