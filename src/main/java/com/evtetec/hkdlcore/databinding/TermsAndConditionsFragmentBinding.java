/*
 * Inflates or wraps the terms_and_conditions_fragment layout, holding a text view inside a scroll
 * view, a toolbar and a nested empty-state holder. bind checks content, contentContainer,
 * emptyView and toolBar in that order and exits at the first missing id. It hands the emptyView
 * subtree to EmptyViewBinding.bind, so one holder reaches both the text and the empty-state views.
 */
package com.evtetec.hkdlcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.hkdlcore.R;
import com.evtetec.hkdlcore.views.components.HKDLToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TermsAndConditionsFragmentBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final TextView content;

   @NonNull
   public final ScrollView contentContainer;

   @NonNull
   public final EmptyViewBinding emptyView;

   @NonNull
   public final HKDLToolbar toolBar;

   private TermsAndConditionsFragmentBinding(@NonNull ConstraintLayout rootView,
       @NonNull TextView content, @NonNull ScrollView contentContainer,
       @NonNull EmptyViewBinding emptyView, @NonNull HKDLToolbar toolBar) {
      this.rootView = rootView;
      this.content = content;
      this.contentContainer = contentContainer;
      this.emptyView = emptyView;
      this.toolBar = toolBar;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static TermsAndConditionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static TermsAndConditionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The root is inflated detached and added only on request; parent must be non-null when
      // attachToParent is true.
      View root = inflater.inflate(R.layout.terms_and_conditions_fragment, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static TermsAndConditionsFragmentBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
       id = R.id.content;
       TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (content == null) {
         break missingId;
       }

       id = R.id.contentContainer;
       ScrollView contentContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
       if (contentContainer == null) {
         break missingId;
       }

       id = R.id.emptyView;
       View emptyView = ViewBindings.findChildViewById(rootView, id);
       if (emptyView == null) {
         break missingId;
       }
       // The nested bind throws on its own if any of the five views inside the empty-state subtree
       // is missing, before toolBar is checked. It also needs that subtree's root to be a
       // LinearLayout.
       EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

       id = R.id.toolBar;
       HKDLToolbar toolBar = (HKDLToolbar) ViewBindings.findChildViewById(rootView, id);
       if (toolBar == null) {
         break missingId;
       }

       // getRoot() returns this ConstraintLayout; a root of another type fails the cast with
       // ClassCastException.
       return new TermsAndConditionsFragmentBinding((ConstraintLayout) rootView, content,
           contentContainer, binding_emptyView, toolBar);
     }
     // id holds the last id assigned, naming the lookup that broke out of the block.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
