/*
 * Inflates a layout and binds three required child views under a ConstraintLayout root: a plain
 * View, a Lottie icon and a TextView. inflate always builds the hierarchy detached, attaches it
 * only when asked, and then passes the root to bind. bind throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources2.IdResources;
import app.resources2.LayoutResources;

public final class TabMenuItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View menuTabBottomSelectionLine;

  public final LottieAnimationView menuTabIcon;

  public final TextView menuTabTitle;

  private TabMenuItemBinding(ConstraintLayout rootView, View menuTabBottomSelectionLine,
      LottieAnimationView menuTabIcon, TextView menuTabTitle) {
    this.rootView = rootView;
    this.menuTabBottomSelectionLine = menuTabBottomSelectionLine;
    this.menuTabIcon = menuTabIcon;
    this.menuTabTitle = menuTabTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TabMenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the new root rather than parent,
    // while parent still supplies layout params; attaching by hand afterwards keeps bind working
    // on the root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutResources.tab_menu_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TabMenuItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = IdResources.menu_tab_bottom_selection_line;
      View menuTabBottomSelectionLine = ViewBindings.findChildViewById(rootView, id);
      if (menuTabBottomSelectionLine == null) {
        break missingId;
      }

      id = IdResources.menu_tab_icon;
      LottieAnimationView menuTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuTabIcon == null) {
        break missingId;
      }

      id = IdResources.menu_tab_title;
      TextView menuTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTabTitle == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new TabMenuItemBinding((ConstraintLayout) rootView, menuTabBottomSelectionLine, menuTabIcon, menuTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
