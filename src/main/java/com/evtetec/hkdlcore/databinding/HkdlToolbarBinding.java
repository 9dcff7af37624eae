/*
 * Binds the hkdl_toolbar layout, rooted at a FrameLayout, to typed fields for its background row,
 * separator, left and right icon buttons and title text. inflate expands the layout, attaches it
 * to a parent on request and calls bind. bind resolves five children by id in order, stopping at
 * the first one absent and throwing with its resource name. The binding never re-queries the
 * hierarchy, so the fields keep pointing at the views found during bind.
 */
package com.evtetec.hkdlcore.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetec.hkdlcore.R;

public final class HkdlToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout loBackground;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageButton toolbarIconLeft;

  @NonNull
  public final ImageButton toolbarIconRight;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only bind calls this, after every view has been found, so no field can hold null.
   */
  private HkdlToolbarBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout loBackground,
      @NonNull View separator, @NonNull ImageButton toolbarIconLeft,
      @NonNull ImageButton toolbarIconRight, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.loBackground = loBackground;
    this.separator = separator;
    this.toolbarIconLeft = toolbarIconLeft;
    this.toolbarIconRight = toolbarIconRight;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkdlToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkdlToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and handled below, so a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.hkdl_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkdlToolbarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order: loBackground, separator, left icon, right icon, title; the
      // first absent one decides the error message.
      id = R.id.loBackground;
      LinearLayout loBackground = ViewBindings.findChildViewById(rootView, id);
      if (loBackground == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar_icon_left;
      ImageButton toolbarIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIconLeft == null) {
        break missingId;
      }

      id = R.id.toolbar_icon_right;
      ImageButton toolbarIconRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIconRight == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout in the layout file, or this cast throws ClassCastException.
      return new HkdlToolbarBinding((FrameLayout) rootView, loBackground, separator,
          toolbarIconLeft, toolbarIconRight, toolbarTitle);
    }
    // For example, if only toolbar_icon_right is absent, id holds that value when the block is
    // left, and the message ends with id/toolbar_icon_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
