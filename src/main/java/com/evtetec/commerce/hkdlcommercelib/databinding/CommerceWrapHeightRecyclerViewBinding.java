/*
 * Holds the views of the commerce_wrap_height_recycler_view layout: the root LinearLayout, a
 * FrameLayout header and a RecyclerView. Both inflate overloads end in bind, which finds each
 * child once, stores it in a final field and fails at once if one is missing.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.commerce.hkdlcommercelib.R;

public final class CommerceWrapHeightRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout loHeader;

  @NonNull
  public final RecyclerView rvWrapHeight;

  private CommerceWrapHeightRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout loHeader, @NonNull RecyclerView rvWrapHeight) {
    this.rootView = rootView;
    this.loHeader = loHeader;
    this.rvWrapHeight = rvWrapHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommerceWrapHeightRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommerceWrapHeightRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root rather than the parent, which
    // bind needs, yet still uses the parent's layout params. Attaching by hand then requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.commerce_wrap_height_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommerceWrapHeightRecyclerViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.loHeader;
      FrameLayout loHeader = ViewBindings.findChildViewById(rootView, id);
      if (loHeader == null) {
        break missingId;
      }

      id = R.id.rvWrapHeight;
      RecyclerView rvWrapHeight = ViewBindings.findChildViewById(rootView, id);
      if (rvWrapHeight == null) {
        break missingId;
      }

      // The view handed to bind must be a LinearLayout, or the cast throws.
      return new CommerceWrapHeightRecyclerViewBinding((LinearLayout) rootView, loHeader,
          rvWrapHeight);
    }
    // id keeps the failing lookup. For example, with loHeader found but no rvWrapHeight, the
    // message names R.id.rvWrapHeight's full resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
