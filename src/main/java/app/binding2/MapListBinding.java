/*
 * Binds the map list layout, whose root is a LinearLayout, to typed references for its category
 * header, close controls, loader, RecyclerView and no-results views. inflate builds the tree and
 * delegates to bind. bind resolves twelve children by id in a fixed order and throws on the first
 * one absent. It uses the root itself as mapListFragmentContainer, so getRoot and that field
 * return the same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dashboard.res.LayoutIds;
import app.dashboard.res.ViewIds;

public final class MapListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoriesListCounter;

  @NonNull
  public final TextView categoriesListTitle;

  @NonNull
  public final LinearLayout categoryHeaderContainer;

  @NonNull
  public final RelativeLayout categoryNameAndCounterContainer;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final RelativeLayout curatedMapCloseButton;

  @NonNull
  public final ImageView curatedMapCloseButtonShadow;

  /**
   * Always the same object as rootView, since bind fills both from the root view.
   */
  @NonNull
  public final LinearLayout mapListFragmentContainer;

  @NonNull
  public final RelativeLayout mapListLoader;

  @NonNull
  public final RecyclerView mapListView;

  @NonNull
  public final LinearLayout noResultsView;

  @NonNull
  public final TextView viewNoResultsSubtitle;

  @NonNull
  public final TextView viewNoResultsTitle;

  /**
   * The parameter order must match the argument order in bind. Several neighbouring parameters
   * share a type (TextView, LinearLayout, RelativeLayout), so a swapped pair would still compile
   * and silently bind the wrong views.
   */
  private MapListBinding(@NonNull LinearLayout rootView, @NonNull TextView categoriesListCounter,
      @NonNull TextView categoriesListTitle, @NonNull LinearLayout categoryHeaderContainer,
      @NonNull RelativeLayout categoryNameAndCounterContainer, @NonNull TextView closeButton,
      @NonNull RelativeLayout curatedMapCloseButton,
      @NonNull ImageView curatedMapCloseButtonShadow,
      @NonNull LinearLayout mapListFragmentContainer, @NonNull RelativeLayout mapListLoader,
      @NonNull RecyclerView mapListView, @NonNull LinearLayout noResultsView,
      @NonNull TextView viewNoResultsSubtitle, @NonNull TextView viewNoResultsTitle) {
    this.rootView = rootView;
    this.categoriesListCounter = categoriesListCounter;
    this.categoriesListTitle = categoriesListTitle;
    this.categoryHeaderContainer = categoryHeaderContainer;
    this.categoryNameAndCounterContainer = categoryNameAndCounterContainer;
    this.closeButton = closeButton;
    this.curatedMapCloseButton = curatedMapCloseButton;
    this.curatedMapCloseButtonShadow = curatedMapCloseButtonShadow;
    this.mapListFragmentContainer = mapListFragmentContainer;
    this.mapListLoader = mapListLoader;
    this.mapListView = mapListView;
    this.noResultsView = noResultsView;
    this.viewNoResultsSubtitle = viewNoResultsSubtitle;
    this.viewNoResultsTitle = viewNoResultsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params unless attachToParent is true; then parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(LayoutIds.fragment_map_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Each failed lookup breaks out of this block with id set to the child that was not found. For
    // example, if closeButton is absent, the four earlier lookups succeed, id equals
    // ViewIds.closeButton at the break, and the later children are never looked up.
    missingId: {
      id = ViewIds.categoriesListCounter;
      TextView categoriesListCounter = ViewBindings.findChildViewById(rootView, id);
      if (categoriesListCounter == null) {
        break missingId;
      }

      id = ViewIds.categoriesListTitle;
      TextView categoriesListTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoriesListTitle == null) {
        break missingId;
      }

      id = ViewIds.categoryHeaderContainer;
      LinearLayout categoryHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryHeaderContainer == null) {
        break missingId;
      }

      id = ViewIds.categoryNameAndCounterContainer;
      RelativeLayout categoryNameAndCounterContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameAndCounterContainer == null) {
        break missingId;
      }

      id = ViewIds.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.curatedMapCloseButton;
      RelativeLayout curatedMapCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (curatedMapCloseButton == null) {
        break missingId;
      }

      id = ViewIds.curatedMapCloseButtonShadow;
      ImageView curatedMapCloseButtonShadow = ViewBindings.findChildViewById(rootView, id);
      if (curatedMapCloseButtonShadow == null) {
        break missingId;
      }

      // The root is used directly, with no lookup or null check, so this entry can never raise the
      // missing-view error. A root that is not a LinearLayout throws ClassCastException here,
      // before mapListLoader and the later lookups run, so that exception wins even when a later
      // child is also missing.
      LinearLayout mapListFragmentContainer = (LinearLayout) rootView;

      id = ViewIds.mapListLoader;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      RelativeLayout mapListLoader = ViewBindings.findChildViewById(rootView, id);
      if (mapListLoader == null) {
        break missingId;
      }

      id = ViewIds.mapListView;
      RecyclerView mapListView = ViewBindings.findChildViewById(rootView, id);
      if (mapListView == null) {
        break missingId;
      }

      id = ViewIds.noResultsView;
      LinearLayout noResultsView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsView == null) {
        break missingId;
      }

      id = ViewIds.view_no_results_subtitle;
      TextView viewNoResultsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewNoResultsSubtitle == null) {
        break missingId;
      }

      id = ViewIds.view_no_results_title;
      TextView viewNoResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewNoResultsTitle == null) {
        break missingId;
      }

      // rootView effectively goes in twice: once cast as the root and once as the already-cast
      // mapListFragmentContainer local.
      return new MapListBinding((LinearLayout) rootView, categoriesListCounter, categoriesListTitle,
          categoryHeaderContainer, categoryNameAndCounterContainer, closeButton,
          curatedMapCloseButton, curatedMapCloseButtonShadow, mapListFragmentContainer,
          mapListLoader, mapListView, noResultsView, viewNoResultsSubtitle, viewNoResultsTitle);
    }
    // Reached only through a break; getResourceName converts the numeric id of the first absent
    // child into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
