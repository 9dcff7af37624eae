/*
 * Gives typed access to the generic map header's category and filters selector: inflate creates
 * the header unattached and passes it to bind, which finds the selector and throws if it is
 * absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.facilityui.views.category_selector.CategoryAndFiltersSelectorView;

import app.dashboard.res.LayoutIds;
import app.dashboard.res.ViewIds;

/**
 * Holds typed references to the views of LayoutIds.finder_header_layout, the generic map's
 * category and filters header.
 */
public final class FinderHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CategoryAndFiltersSelectorView categoryAndFiltersSelectorView;

  private FinderHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull CategoryAndFiltersSelectorView categoryAndFiltersSelectorView) {
    this.rootView = rootView;
    this.categoryAndFiltersSelectorView = categoryAndFiltersSelectorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so root is the header itself and the parent is added to separately.
    View root = inflater.inflate(LayoutIds.finder_header_layout, parent, false);
    // A true attachToParent needs a non-null parent even though the parameter allows null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinderHeaderBinding bind(@NonNull View rootView) {
    int id = ViewIds.categoryAndFiltersSelectorView;
    // Searches the header's descendants and returns null when no view has this id.
    CategoryAndFiltersSelectorView categoryAndFiltersSelectorView = ViewBindings.findChildViewById(rootView, id);
    if (categoryAndFiltersSelectorView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The header root must be a FrameLayout, or this cast throws.
    return new FinderHeaderBinding((FrameLayout) rootView, categoryAndFiltersSelectorView);
  }
}
