/*
 * Inflates or wraps the text_icon_list_fragment layout and exposes its RecyclerView and toolbar.
 * bind finds the RecyclerView first and the toolbar second, breaking out at the first miss so the
 * exception names that id. Only when both exist does it build the holder, with the root cast to a
 * ConstraintLayout.
 */
package com.evtetec.hkdlcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.hkdlcore.R;
import com.evtetec.hkdlcore.views.components.HKDLToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextIconListFragmentBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final HKDLToolbar toolBar;

   private TextIconListFragmentBinding(@NonNull ConstraintLayout rootView,
       @NonNull RecyclerView recyclerView, @NonNull HKDLToolbar toolBar) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.toolBar = toolBar;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static TextIconListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static TextIconListFragmentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater gets the parent only for layout params. Attaching is done by addView below,
      // which needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.text_icon_list_fragment, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static TextIconListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the return and falls through to the throw. For
    // example, if both views are missing, id is R.id.recyclerView and only that id is reported.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      HKDLToolbar toolBar = (HKDLToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new TextIconListFragmentBinding((ConstraintLayout) rootView, recyclerView, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
