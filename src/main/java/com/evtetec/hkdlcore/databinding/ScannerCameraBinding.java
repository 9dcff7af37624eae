/*
 * Inflates or wraps the scanner_camera layout, whose FrameLayout root must hold a ComposeView
 * child; that child is the only view this holder exposes. Both inflate overloads inflate detached,
 * optionally attach, then call bind.
 */
package com.evtetec.hkdlcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.evtetec.hkdlcore.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScannerCameraBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final ComposeView composeView;

   private ScannerCameraBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView) {
      this.rootView = rootView;
      this.composeView = composeView;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ScannerCameraBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ScannerCameraBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToParent true with a null parent fails at addView, so a parent is required whenever
      // attaching.
      View root = inflater.inflate(R.layout.scanner_camera, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ScannerCameraBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        // With a single lookup, a failure here always reports R.id.compose_view. A child with that
        // id but of another type throws ClassCastException instead.
        id = R.id.compose_view;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
        if (composeView == null) {
          break missingId;
        }

        // The root itself is cast, so it must be a FrameLayout.
        return new ScannerCameraBinding((FrameLayout) rootView, composeView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
