/*
 * Binds the mmdp_cta_item layout, whose root is itself a MmdpButton. ctaView and the root are the
 * same object, so bind does no ID lookup: it rejects null and casts the view.
 */
package com.evtetec.wdpro.mmdp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.mmdp.R;
import com.evtetec.wdpro.mmdp.common.custom_views.MmdpButton;

public final class MmdpCtaItemBinding implements ViewBinding {
  private final MmdpButton rootView;

  /**
   * Points to the same MmdpButton as rootView.
   */
  public final MmdpButton ctaView;

  private MmdpCtaItemBinding(MmdpButton rootView, MmdpButton ctaView) {
    this.rootView = rootView;
    this.ctaView = ctaView;
  }

  @Override
  public MmdpButton getRoot() {
    return rootView;
  }

  public static MmdpCtaItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MmdpCtaItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.mmdp_cta_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MmdpCtaItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root cast stands in for a lookup, so a root of another type throws ClassCastException.
    MmdpButton ctaView = (MmdpButton) rootView;

    return new MmdpCtaItemBinding( (MmdpButton) rootView, ctaView);
  }
}
