/*
 * Binds a layout with a ConstraintLayout root, also exposed as clTextContainer, and two TextViews,
 * maCtaText and tvTextToDisplay, found by id. bind() checks them in that order and stops at the
 * first missing one, throwing a NullPointerException that names its resource.
 */
package com.evtetec.wdpro.ma.support.list_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.wdpro.ma.support.list_ui.R;

public final class MaItemDisplayTextWithCtaBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clTextContainer;

  public final TextView maCtaText;

  public final TextView tvTextToDisplay;

  public static MaItemDisplayTextWithCtaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MaItemDisplayTextWithCtaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind() always sees the layout root; manual attaching requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.ma_item_display_text_with_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private MaItemDisplayTextWithCtaBinding(ConstraintLayout rootView,
      ConstraintLayout clTextContainer, TextView maCtaText,
      TextView tvTextToDisplay) {
    this.rootView = rootView;
    this.clTextContainer = clTextContainer;
    this.maCtaText = maCtaText;
    this.tvTextToDisplay = tvTextToDisplay;
  }

  public static MaItemDisplayTextWithCtaBinding bind(View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Taken from the root before any lookup, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout clTextContainer = (ConstraintLayout) rootView;

      id = R.id.ma_cta_text;
      TextView maCtaText = ViewBindings.findChildViewById(rootView, id);
      if (maCtaText == null) {
        break missingId;
      }

      // id is overwritten per lookup; if maCtaText is present but tvTextToDisplay is not, the
      // thrown message names tv_text_to_display.
      id = R.id.tv_text_to_display;
      TextView tvTextToDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvTextToDisplay == null) {
        break missingId;
      }

      return new MaItemDisplayTextWithCtaBinding((ConstraintLayout) rootView, clTextContainer,
          maCtaText, tvTextToDisplay);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
