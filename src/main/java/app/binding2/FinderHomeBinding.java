/*
 * Wraps an inflated finder home layout, whose root is a RelativeLayout, and keeps typed references
 * to eight of its child views so callers reach them without repeated lookups. inflate builds the
 * view tree and passes it to bind, and bind can also be called on a tree that already exists. bind
 * fetches each child by id in a fixed order. It builds the binding only when every child is found;
 * otherwise it throws with the resource name of the first missing id. All fields are final, so the
 * binding reflects the tree as it was at bind time.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.facilityui.views.category_selector.CategoryAndFiltersSelectorView;
import com.evtetec.wdpro.support.widget.DrawerPillButton;

import app.dashboard.res.LayoutIds;
import app.dashboard.res.ViewIds;

public final class FinderHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout bottomSheetContainer;

  @NonNull
  public final DrawerPillButton buttonShowList;

  @NonNull
  public final CategoryAndFiltersSelectorView categoryAndFiltersSelectorView;

  @NonNull
  public final FrameLayout filterContent;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final FrameLayout finderContent;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final RelativeLayout menuBar;

  private FinderHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout bottomSheetContainer, @NonNull DrawerPillButton buttonShowList,
      @NonNull CategoryAndFiltersSelectorView categoryAndFiltersSelectorView,
      @NonNull FrameLayout filterContent, @NonNull TextView filterTitle,
      @NonNull FrameLayout finderContent, @NonNull FrameLayout listContainer,
      @NonNull RelativeLayout menuBar) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.buttonShowList = buttonShowList;
    this.categoryAndFiltersSelectorView = categoryAndFiltersSelectorView;
    this.filterContent = filterContent;
    this.filterTitle = filterTitle;
    this.finderContent = finderContent;
    this.listContainer = listContainer;
    this.menuBar = menuBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root and not parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(LayoutIds.fragment_finder_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinderHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // The labeled block lets any failed lookup break straight to the error path while id still
    // holds the id that failed. For example, if filterTitle is absent, the first four lookups
    // succeed, id equals ViewIds.filterTitle at the break, and the message names that id.
    missingId: {
      id = ViewIds.bottomSheetContainer;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      CoordinatorLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = ViewIds.button_show_list;
      DrawerPillButton buttonShowList = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowList == null) {
        break missingId;
      }

      id = ViewIds.categoryAndFiltersSelectorView;
      CategoryAndFiltersSelectorView categoryAndFiltersSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (categoryAndFiltersSelectorView == null) {
        break missingId;
      }

      id = ViewIds.filterContent;
      FrameLayout filterContent = ViewBindings.findChildViewById(rootView, id);
      if (filterContent == null) {
        break missingId;
      }

      id = ViewIds.filterTitle;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = ViewIds.finderContent;
      FrameLayout finderContent = ViewBindings.findChildViewById(rootView, id);
      if (finderContent == null) {
        break missingId;
      }

      id = ViewIds.listContainer;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = ViewIds.menuBar;
      RelativeLayout menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new FinderHomeBinding((RelativeLayout) rootView, bottomSheetContainer, buttonShowList,
          categoryAndFiltersSelectorView, filterContent, filterTitle, finderContent, listContainer,
          menuBar);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
