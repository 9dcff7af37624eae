/*
 * Holds references to the view_image_style_text layout: a ConstraintLayout root containing an
 * ImageView and a StyleTextView. The inflate methods build the layout and pass its root to bind.
 * bind casts the root, then looks up the image and then the styled text by id, and throws naming
 * the first one that is missing. Fields are final and set only through the private constructor.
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
import com.evtetec.hkdluilib.view.styletextview.StyleTextView;

public final class ViewImageStyleTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final StyleTextView styleText;

  private ViewImageStyleTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView image,
      @NonNull StyleTextView styleText) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.styleText = styleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageStyleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageStyleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's root instead of parent.
    View root = inflater.inflate(R.layout.view_image_style_text, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageStyleTextBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child can be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // image is checked before styleText, so if both are missing the message names image.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.styleText;
      // findChildViewById is generic, so a view with this id that is not a StyleTextView fails
      // with ClassCastException at this assignment rather than returning null.
      StyleTextView styleText = ViewBindings.findChildViewById(rootView, id);
      if (styleText == null) {
        break missingId;
      }

      return new ViewImageStyleTextBinding((ConstraintLayout) rootView, container, image,
          styleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
