/*
 * Binds a text display item: a ConstraintLayout root, exposed again as clTextContainer, and a
 * TextView found by id. inflate() produces the view tree and bind() checks for the text view,
 * throwing a NullPointerException with its resource name if it is missing.
 */
package com.evtetec.wdpro.ma.support.list_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.wdpro.ma.support.list_ui.R;

public final class MaItemDisplayTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clTextContainer;

  public final TextView tvTextToDisplay;

  public static MaItemDisplayTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MaItemDisplayTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent then adds the root to parent, which must not be
    // null in that case.
    View root = inflater.inflate(R.layout.ma_item_display_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private MaItemDisplayTextBinding(ConstraintLayout rootView,
      ConstraintLayout clTextContainer, TextView tvTextToDisplay) {
    this.rootView = rootView;
    this.clTextContainer = clTextContainer;
    this.tvTextToDisplay = tvTextToDisplay;
  }

  public static MaItemDisplayTextBinding bind(View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // The container is the root itself, so this cast precedes any lookup and a
      // non-ConstraintLayout root fails here with ClassCastException.
      ConstraintLayout clTextContainer = (ConstraintLayout) rootView;

      id = R.id.tv_text_to_display;
      TextView tvTextToDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvTextToDisplay == null) {
        break missingId;
      }

      return new MaItemDisplayTextBinding((ConstraintLayout) rootView, clTextContainer,
          tvTextToDisplay);
    }
    // Only one lookup exists, so on this path id always holds the text view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
