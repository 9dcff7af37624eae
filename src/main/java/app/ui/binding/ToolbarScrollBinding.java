/*
 * Binds the toolbar_scroll layout, a ConstraintLayout holding a title TextView, a
 * NestedScrollView, an included filterBar and an HKDLToolbar. inflate creates the tree, optionally
 * appends it to a parent and passes the root to bind. bind checks the children in a fixed order,
 * wraps filterBar in a HeaderRowBinding, and returns an immutable binding. It throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.evtetec.hkdlcore.views.components.HKDLToolbar;
import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Stores the nested binding built from the child with id filterBar, not that child view itself.
   */
  @NonNull
  public final HeaderRowBinding filterBar;

  @NonNull
  public final HKDLToolbar toolbar;

  private ToolbarScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull NestedScrollView scrollView,
      @NonNull HeaderRowBinding filterBar, @NonNull HKDLToolbar toolbar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.filterBar = filterBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the layout root comes back. Passing parent only shapes the
    // root's layout params; adding to it happens separately, and parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarScrollBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Fetched as a plain View because it is an included layout. Its typed children come from
      // HeaderRowBinding.bind on the next step, and anything that call throws passes out uncaught.
      id = R.id.filterBar;
      View filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }
      HeaderRowBinding binding_filterBar = HeaderRowBinding.bind(filterBar);

      // toolbar is checked last, so a missing toolbar is reported only when titleText, scrollView
      // and filterBar were all found.
      id = R.id.toolbar;
      HKDLToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even with all four
      // children present.
      return new ToolbarScrollBinding((ConstraintLayout) rootView, titleText, scrollView,
          binding_filterBar, toolbar);
    }
    // Reached only by a break. Example: if scrollView is absent, id is R.id.scrollView, and the
    // message ends with the resource name "…:id/scrollView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
