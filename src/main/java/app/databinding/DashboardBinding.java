/*
 * Holds typed references to the app bar, the collapsing toolbar, the coordinator and the list
 * views of layout fragment_home, whose root is a CoordinatorLayout. inflate builds the layout
 * without attaching it, adds it to a parent if asked, and then passes the root to bind. bind
 * resolves each view by id once and stores it in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Typed references to the views of layout fragment_home.
 */
public final class DashboardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * bind finds this by its own id, separately from rootView. findViewById also matches the view it
   * is called on, so this can be the same object as the root if the root carries that id.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView listvw;

  private DashboardBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinator, @NonNull RecyclerView listvw) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.listvw = listvw;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout parameters and never attaches here. Attaching, if asked for, is
    // done by addView below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
    CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.collapsingToolbar);
    CoordinatorLayout coordinator = rootView.findViewById(R.id.coordinator);
    RecyclerView listvw = rootView.findViewById(R.id.listvw);
    // Throws ClassCastException if rootView is not a CoordinatorLayout.
    return new DashboardBinding((CoordinatorLayout) rootView, appBarLayout, collapsingToolbar, coordinator, listvw);
  }
}
