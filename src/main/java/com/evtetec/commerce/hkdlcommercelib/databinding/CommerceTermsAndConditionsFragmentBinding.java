/*
 * Binds the commerce_terms_and_conditions_fragment layout: a ConstraintLayout root with a text
 * view, a NestedScrollView, an included empty-state layout and an HKDLToolbar. bind checks each
 * child in order and wraps the included view in its own CommerceEmptyViewBinding, so callers reach
 * it through emptyView rather than a raw View. The binding exists only when every lookup succeeds.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.hkdlcore.views.components.HKDLToolbar;

public final class CommerceTermsAndConditionsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final NestedScrollView contentContainer;

  /**
   * Holds the nested binding object, not a view; the view found under the emptyView ID is what it
   * was bound to.
   */
  @NonNull
  public final CommerceEmptyViewBinding emptyView;

  @NonNull
  public final HKDLToolbar toolBar;

  private CommerceTermsAndConditionsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull NestedScrollView contentContainer,
      @NonNull CommerceEmptyViewBinding emptyView, @NonNull HKDLToolbar toolBar) {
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
  public static CommerceTermsAndConditionsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommerceTermsAndConditionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params. Attaching
    // then happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.commerce_terms_and_conditions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommerceTermsAndConditionsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Found as a plain View and only then wrapped, so a missing include is reported by the
      // emptyView ID before the nested bind runs.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      CommerceEmptyViewBinding binding_emptyView = CommerceEmptyViewBinding.bind(emptyView);

      id = R.id.toolBar;
      HKDLToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CommerceTermsAndConditionsFragmentBinding((ConstraintLayout) rootView, content,
          contentContainer, binding_emptyView, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
