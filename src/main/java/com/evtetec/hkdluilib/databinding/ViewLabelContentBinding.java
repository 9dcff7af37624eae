/*
 * Holds references to the view_label_content layout: a ConstraintLayout root with an
 * ImageStyleTextLayout label, a divider view and a StyleTextView content. The inflate methods
 * build the layout and pass its root to bind. bind casts the root first, then looks up content,
 * divider and label in that order, and throws naming the first one that is missing. Every field is
 * final and non-null once construction succeeds.
 */
package com.evtetec.hkdluilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.hkdluilib.R;
import com.evtetec.hkdluilib.view.imagestyletextlayout.ImageStyleTextLayout;
import com.evtetec.hkdluilib.view.styletextview.StyleTextView;

public final class ViewLabelContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final StyleTextView content;

  /**
   * Typed as a plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageStyleTextLayout label;

  private ViewLabelContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull StyleTextView content, @NonNull View divider,
      @NonNull ImageStyleTextLayout label) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.divider = divider;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLabelContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLabelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's root instead of parent.
    View root = inflater.inflate(R.layout.view_label_content, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLabelContentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any child
      // lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Order matters for the error: for a tree lacking both divider and label, the lookup for
      // divider fails first, so that is the name reported.
      id = R.id.content;
      StyleTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label;
      // A view with this id that is not an ImageStyleTextLayout throws ClassCastException at this
      // assignment instead of being treated as missing.
      ImageStyleTextLayout label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reached only after content, divider and label are all found.
      return new ViewLabelContentBinding((ConstraintLayout) rootView, container, content, divider,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
