/*
 * Binds a three-level progress indicator: three level images and two horizontal views. inflate
 * produces the tree detached and optionally adds it to a parent. bind fetches all five children
 * and casts the root to ConstraintLayout only once every child is found. A missing child ends in a
 * NullPointerException naming its resource.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup. The level fields
   * instead need an ImageView, or their assignment fails with ClassCastException.
   */
  @NonNull
  public final View progressIndicatorHorizontal1;

  @NonNull
  public final View progressIndicatorHorizontal2;

  @NonNull
  public final ImageView progressIndicatorLevel1;

  @NonNull
  public final ImageView progressIndicatorLevel2;

  @NonNull
  public final ImageView progressIndicatorLevel3;

  private ProgressIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View progressIndicatorHorizontal1, @NonNull View progressIndicatorHorizontal2,
      @NonNull ImageView progressIndicatorLevel1, @NonNull ImageView progressIndicatorLevel2,
      @NonNull ImageView progressIndicatorLevel3) {
    this.rootView = rootView;
    this.progressIndicatorHorizontal1 = progressIndicatorHorizontal1;
    this.progressIndicatorHorizontal2 = progressIndicatorHorizontal2;
    this.progressIndicatorLevel1 = progressIndicatorLevel1;
    this.progressIndicatorLevel2 = progressIndicatorLevel2;
    this.progressIndicatorLevel3 = progressIndicatorLevel3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than by the inflater, so the binding always
    // wraps the inflated root. A true flag with a null parent throws from addView.
    View root = inflater.inflate(LayoutIds.progress_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressIndicatorBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups go horizontal 1, horizontal 2, then levels 1 to 3. For example, with level 2
      // absent, id holds ViewIds.progress_indicator_level_2 when the block is left, and that name
      // appears in the message.
      id = ViewIds.progress_indicator_horizontal_1;
      View progressIndicatorHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorHorizontal1 == null) {
        break missingId;
      }

      id = ViewIds.progress_indicator_horizontal_2;
      View progressIndicatorHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorHorizontal2 == null) {
        break missingId;
      }

      id = ViewIds.progress_indicator_level_1;
      ImageView progressIndicatorLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorLevel1 == null) {
        break missingId;
      }

      id = ViewIds.progress_indicator_level_2;
      ImageView progressIndicatorLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorLevel2 == null) {
        break missingId;
      }

      id = ViewIds.progress_indicator_level_3;
      ImageView progressIndicatorLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorLevel3 == null) {
        break missingId;
      }

      // The root cast sits after every lookup, so a missing child is reported before a wrongly
      // typed root could raise ClassCastException.
      return new ProgressIndicatorBinding((ConstraintLayout) rootView,
          progressIndicatorHorizontal1, progressIndicatorHorizontal2, progressIndicatorLevel1,
          progressIndicatorLevel2, progressIndicatorLevel3);
    }
    // The root's resources resolve the id captured at the failing lookup into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
