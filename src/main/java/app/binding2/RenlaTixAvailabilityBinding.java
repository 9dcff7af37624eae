/*
 * Binds the availability screen in two levels: bind finds the list container under the root, then
 * finds the list, loader and no-results view inside that container, and groups them in
 * ListContainer. Every lookup goes through required, which throws for the first absent id. Views
 * are looked up in this order: container, date line, list, loader, no-results view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dashboard.res.LayoutIds;
import app.dashboard.res.ViewIds;

/**
 * Holds typed references to the views of LayoutIds.fragment_fast_pass_availability, the
 * availability list: its date line and its list container.
 */
public final class RenlaTixAvailabilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView renlaTixAvailabilityDateFormated;

  @NonNull
  public final ListContainer listContainer;

  private RenlaTixAvailabilityBinding(@NonNull LinearLayout rootView, @NonNull TextView renlaTixAvailabilityDateFormated,
      @NonNull ListContainer listContainer) {
    this.rootView = rootView;
    this.renlaTixAvailabilityDateFormated = renlaTixAvailabilityDateFormated;
    this.listContainer = listContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenlaTixAvailabilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_fast_pass_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenlaTixAvailabilityBinding bind(@NonNull View rootView) {
    // Looked up first, because the three list views are searched inside it, not under the root;
    // those ids must therefore sit under the container.
    FrameLayout container = required(rootView, ViewIds.listContainer);
    // Java evaluates the arguments left to right, so the date line is checked before any of the
    // container's children.
    return new RenlaTixAvailabilityBinding((LinearLayout) rootView, required(rootView, ViewIds.renlaTixAvailabilityDateFormated),
        new ListContainer(container, required(container, ViewIds.finderListView),
            required(container, ViewIds.finderListLoader), required(container, ViewIds.noResultsView)));
  }

  /**
   * T is inferred from the assignment target, so a view of the wrong type fails with a
   * ClassCastException where the result is used, not inside this method.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  /** The list container: the list, its loader and its no-results message. */
  public static final class ListContainer {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RecyclerView finderListView;

    @NonNull
    public final ProgressBar finderListLoader;

    @NonNull
    public final LinearLayout noResultsView;

    /**
     * Package-private, so only bind creates one; every field is non-null once built.
     */
    ListContainer(@NonNull FrameLayout root, @NonNull RecyclerView finderListView,
        @NonNull ProgressBar finderListLoader, @NonNull LinearLayout noResultsView) {
      this.root = root;
      this.finderListView = finderListView;
      this.finderListLoader = finderListLoader;
      this.noResultsView = noResultsView;
    }
  }
}
