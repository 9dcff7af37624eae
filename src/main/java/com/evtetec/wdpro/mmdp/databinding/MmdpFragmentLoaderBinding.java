/*
 * Binds the mmdp_fragment_loader layout: a ConstraintLayout root holding a single Loader. inflate
 * builds the tree, attaches it if asked, and calls bind. bind finds allScreenLoader by ID and
 * throws a NullPointerException naming that ID when it is absent.
 */
package com.evtetec.wdpro.mmdp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.wdpro.mmdp.R;
import com.evtetec.wdpro.support.widget.Loader;

public final class MmdpFragmentLoaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Loader allScreenLoader;

  private MmdpFragmentLoaderBinding(ConstraintLayout rootView,
      Loader allScreenLoader) {
    this.rootView = rootView;
    this.allScreenLoader = allScreenLoader;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MmdpFragmentLoaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MmdpFragmentLoaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView call below does that when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.mmdp_fragment_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MmdpFragmentLoaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.allScreenLoader;
      // A null result means the layout under rootView has no view with this ID, which leads to the
      // error path below.
      Loader allScreenLoader = ViewBindings.findChildViewById(rootView, id);
      if (allScreenLoader == null) {
        break missingId;
      }

      // The root cast runs only after the Loader is found, so a missing loader is reported before
      // a wrong root type would be.
      return new MmdpFragmentLoaderBinding((ConstraintLayout) rootView, allScreenLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
