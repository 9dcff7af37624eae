/*
 * Holds references to the view_text_icon_button layout: a ConstraintLayout root with a buttonImage
 * ImageView, a divider view and an ImageStyleTextLayout label. The inflate methods build the
 * layout and pass its root to bind. bind looks up buttonImage, casts the root, then looks up
 * divider and label, and throws naming the first one that is missing. All references are final
 * once the private constructor runs.
 */
package com.evtetec.hkdluilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.hkdluilib.R;
import com.evtetec.hkdluilib.view.imagestyletextlayout.ImageStyleTextLayout;

public final class ViewTextIconButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonImage;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as a plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageStyleTextLayout label;

  private ViewTextIconButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonImage, @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull ImageStyleTextLayout label) {
    this.rootView = rootView;
    this.buttonImage = buttonImage;
    this.container = container;
    this.divider = divider;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextIconButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's root instead of parent.
    View root = inflater.inflate(R.layout.view_text_icon_button, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextIconButtonBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // buttonImage is looked up before the root cast, so a missing buttonImage is reported even
      // when the root is not a ConstraintLayout.
      id = R.id.buttonImage;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      // If buttonImage was found but the root has another type, ClassCastException is thrown here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label;
      // A view with this id that is not an ImageStyleTextLayout throws ClassCastException here
      // rather than being reported as missing.
      ImageStyleTextLayout label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reached only after buttonImage, divider and label were all found.
      return new ViewTextIconButtonBinding((ConstraintLayout) rootView, buttonImage, container,
          divider, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
