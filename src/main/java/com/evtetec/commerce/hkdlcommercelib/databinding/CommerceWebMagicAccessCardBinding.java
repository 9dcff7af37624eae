/*
 * Holds the views of the commerce_web_magic_access_card layout: the root LinearLayout, a toolbar
 * and a FrameLayout container. Both inflate overloads end in bind, which looks up each child once,
 * keeps it in a final field and fails at once if one is absent.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.hkdlcore.views.components.HKDLToolbar;

public final class CommerceWebMagicAccessCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HKDLToolbar toolbar;

  @NonNull
  public final FrameLayout webContainerCard;

  private CommerceWebMagicAccessCardBinding(@NonNull LinearLayout rootView,
      @NonNull HKDLToolbar toolbar, @NonNull FrameLayout webContainerCard) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webContainerCard = webContainerCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommerceWebMagicAccessCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommerceWebMagicAccessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, while
    // still applying the parent's layout params. Attaching is then done by hand, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.commerce_web_magic_access_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommerceWebMagicAccessCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.toolbar;
      HKDLToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webContainerCard;
      FrameLayout webContainerCard = ViewBindings.findChildViewById(rootView, id);
      if (webContainerCard == null) {
        break missingId;
      }

      // The cast needs the bound view to be a LinearLayout; any other root type throws here.
      return new CommerceWebMagicAccessCardBinding((LinearLayout) rootView, toolbar,
          webContainerCard);
    }
    // id still holds the lookup that failed. For example, with the toolbar found but no
    // webContainerCard, the message carries R.id.webContainerCard's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
