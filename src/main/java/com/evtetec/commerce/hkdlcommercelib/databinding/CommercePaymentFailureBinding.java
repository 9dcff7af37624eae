/*
 * Wraps the payment-failure layout and exposes its toolbar and two nested layouts as typed fields,
 * the nested ones as their own bindings. Both inflate overloads create the root view and pass it
 * to bind, which can also take a view inflated elsewhere. bind finds every required child before
 * the constructor runs, so an instance exists only when all three were found.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.hkdlcore.views.components.HKDLToolbar;

public final class CommercePaymentFailureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommerceBottomButtonsBinding bottomButtons;

  @NonNull
  public final CommerceEmptyViewBinding emptyView;

  @NonNull
  public final HKDLToolbar toolbar;

  private CommercePaymentFailureBinding(@NonNull LinearLayout rootView,
      @NonNull CommerceBottomButtonsBinding bottomButtons,
      @NonNull CommerceEmptyViewBinding emptyView, @NonNull HKDLToolbar toolbar) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.emptyView = emptyView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommercePaymentFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommercePaymentFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is done by the addView
    // below, so bind always receives this layout's own root.
    View root = inflater.inflate(R.layout.commerce_payment_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommercePaymentFailureBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block, past the constructor, with id still holding the
    // resource that was being sought.
    missingId: {
      id = R.id.bottomButtons;
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      // Each nested layout gets its own binding, built from the child view just found.
      CommerceBottomButtonsBinding binding_bottomButtons = CommerceBottomButtonsBinding.bind(bottomButtons);

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      CommerceEmptyViewBinding binding_emptyView = CommerceEmptyViewBinding.bind(emptyView);

      id = R.id.toolbar;
      HKDLToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CommercePaymentFailureBinding((LinearLayout) rootView, binding_bottomButtons,
          binding_emptyView, toolbar);
    }
    // Reached only through a break; for example, if the toolbar is absent, id equals R.id.toolbar
    // and that resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
