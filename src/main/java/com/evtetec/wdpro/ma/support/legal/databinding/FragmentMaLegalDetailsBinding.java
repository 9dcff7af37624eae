/*
 * Binds the legal details fragment layout, a ConstraintLayout root holding a RecyclerView of legal
 * items. inflate() creates the view tree and hands it to bind(), which looks up the RecyclerView
 * by id and throws if it is absent.
 */
package com.evtetec.wdpro.ma.support.legal.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.ma.support.legal.R;

public final class FragmentMaLegalDetailsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView legalItemsRecyclerView;

  public static FragmentMaLegalDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMaLegalDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind() always receives the layout root itself; attaching is
    // done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ma_legal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentMaLegalDetailsBinding(ConstraintLayout rootView,
      RecyclerView legalItemsRecyclerView) {
    this.rootView = rootView;
    this.legalItemsRecyclerView = legalItemsRecyclerView;
  }

  public static FragmentMaLegalDetailsBinding bind(View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.legalItemsRecyclerView;
      RecyclerView legalItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (legalItemsRecyclerView == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top-level element is a ConstraintLayout; any other
      // view type throws ClassCastException here.
      return new FragmentMaLegalDetailsBinding((ConstraintLayout) rootView, legalItemsRecyclerView);
    }
    // Resolves the numeric id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
