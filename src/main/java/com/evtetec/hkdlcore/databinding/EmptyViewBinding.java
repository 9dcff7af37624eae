/*
 * Inflates or wraps the empty_view layout and holds its two buttons, image, title and content
 * text, plus the root container, as final fields. bind looks up the five children in a fixed order
 * and stops at the first one absent, reporting its id. Only when all are present does it build the
 * holder. Another holder binds an included copy of this layout through the same bind.
 */
package com.evtetec.hkdlcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetec.hkdlcore.R;
import com.evtetec.wdpro.support.views.HyperionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyViewBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final HyperionButton btn2Action;

   @NonNull
   public final HyperionButton btnAction;

   @NonNull
   public final ImageView imgEmpty;

   @NonNull
   public final TextView tvEmptyContent;

   @NonNull
   public final TextView tvEmptyTitle;

   @NonNull
   public final LinearLayout viewContainer;

   private EmptyViewBinding(@NonNull LinearLayout rootView, @NonNull HyperionButton btn2Action,
       @NonNull HyperionButton btnAction, @NonNull ImageView imgEmpty,
       @NonNull TextView tvEmptyContent, @NonNull TextView tvEmptyTitle,
       @NonNull LinearLayout viewContainer) {
      this.rootView = rootView;
      this.btn2Action = btn2Action;
      this.btnAction = btnAction;
      this.imgEmpty = imgEmpty;
      this.tvEmptyContent = tvEmptyContent;
      this.tvEmptyTitle = tvEmptyTitle;
      this.viewContainer = viewContainer;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is done by hand after inflating detached. A null parent with attachToParent true
      // throws NullPointerException at addView.
      View root = inflater.inflate(R.layout.empty_view, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static EmptyViewBinding bind(@NonNull View rootView) {
     int id;
     // Lookups run btn2Action, btnAction, imgEmpty, tvEmptyContent, tvEmptyTitle. If both imgEmpty
     // and tvEmptyTitle are missing, only imgEmpty is reported, because the block exits on the
     // first null.
     missingId: {
       id = R.id.btn2Action;
       HyperionButton btn2Action = (HyperionButton) ViewBindings.findChildViewById(rootView, id);
       if (btn2Action == null) {
         break missingId;
       }

       id = R.id.btnAction;
       HyperionButton btnAction = (HyperionButton) ViewBindings.findChildViewById(rootView, id);
       if (btnAction == null) {
         break missingId;
       }

       id = R.id.imgEmpty;
       ImageView imgEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (imgEmpty == null) {
         break missingId;
       }

       id = R.id.tvEmptyContent;
       TextView tvEmptyContent = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvEmptyContent == null) {
         break missingId;
       }

       id = R.id.tvEmptyTitle;
       TextView tvEmptyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvEmptyTitle == null) {
         break missingId;
       }

       // viewContainer is the root itself, not a searched child, so it and getRoot() refer to one
       // LinearLayout. A root of another type fails this cast with ClassCastException.
       LinearLayout viewContainer = (LinearLayout) rootView;

       return new EmptyViewBinding((LinearLayout) rootView, btn2Action, btnAction, imgEmpty, tvEmptyContent,
           tvEmptyTitle, viewContainer);
     }
     // getResourceName expands the stored int id into its full resource name for the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
