/*
 * Inflates or wraps the core_loading layout and holds its spinner, background and container as
 * final fields. Both inflate overloads end in bind, which builds the holder only when every
 * required child is found by id; otherwise it throws, naming the first one missing.
 */
package com.evtetec.hkdlcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.hkdlcore.R;
import com.evtetec.wdpro.support.widget.LoadingSpinner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoreLoadingBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final LoadingSpinner loading;

   @NonNull
   public final LinearLayout loadingBackground;

   @NonNull
   public final ConstraintLayout loadingContainer;

   private CoreLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull LoadingSpinner loading,
       @NonNull LinearLayout loadingBackground, @NonNull ConstraintLayout loadingContainer) {
      this.rootView = rootView;
      this.loading = loading;
      this.loadingBackground = loadingBackground;
      this.loadingContainer = loadingContainer;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static CoreLoadingBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static CoreLoadingBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false keeps the root detached, and attaching happens below. A non-null parent only
      // supplies the root's layout params. With attachToParent true, parent must not be null.
      View root = inflater.inflate(R.layout.core_loading, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static CoreLoadingBinding bind(@NonNull View rootView) {
      int id;
      // Each id is stored before its lookup, so breaking out of this block leaves id naming the
      // view that was not found, e.g. R.id.loading when the spinner is absent.
      missingId: {
        id = R.id.loading;
        LoadingSpinner loading = (LoadingSpinner) ViewBindings.findChildViewById(rootView, id);
        if (loading == null) {
          break missingId;
        }

        id = R.id.loadingBackground;
        LinearLayout loadingBackground = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (loadingBackground == null) {
          break missingId;
        }

        // Child lookups search below the root, not the root itself, so the container is the root
        // cast; it and getRoot() are the same view.
        ConstraintLayout loadingContainer = (ConstraintLayout) rootView;

        return new CoreLoadingBinding((ConstraintLayout) rootView, loading, loadingBackground,
            loadingContainer);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
