/*
 * Inflates or wraps the core_nav_host layout, holding a nested loading holder and the fragment
 * container. bind first resolves the loading subtree and hands it to CoreLoadingBinding.bind, then
 * finds the container, so failures surface in that order. Any missing view ends in an exception
 * that names its id.
 */
package com.evtetec.hkdlcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.evtetec.hkdlcore.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoreNavHostBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final CoreLoadingBinding loading;

   @NonNull
   public final FragmentContainerView navHostFragment;

   private CoreNavHostBinding(@NonNull RelativeLayout rootView, @NonNull CoreLoadingBinding loading,
       @NonNull FragmentContainerView navHostFragment) {
      this.rootView = rootView;
      this.loading = loading;
      this.navHostFragment = navHostFragment;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static CoreNavHostBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static CoreNavHostBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The root is inflated detached and added to parent only on request, which then requires a
      // non-null parent.
      View root = inflater.inflate(R.layout.core_nav_host, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static CoreNavHostBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
       id = R.id.loading;
       View loading = ViewBindings.findChildViewById(rootView, id);
       if (loading == null) {
         break missingId;
       }

       // The nested bind throws on its own if the spinner or background is missing inside this
       // subtree, before navHostFragment is checked. It also needs that subtree's root to be a
       // ConstraintLayout.
       CoreLoadingBinding binding_loading = CoreLoadingBinding.bind(loading);

       id = R.id.navHostFragment;
       FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
       if (navHostFragment == null) {
         break missingId;
       }

       return new CoreNavHostBinding((RelativeLayout) rootView, binding_loading, navHostFragment);
     }
     // id still holds the last id tried, so the message names whichever lookup failed.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
