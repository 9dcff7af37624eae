/*
 * Binds the commerce_checkout_footer layout. inflate builds the tree and hands the root to bind,
 * which finds four required children by id and, only if all are present, wraps them with the root
 * in an immutable holder. The root must be a LinearLayout.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.wdpro.support.views.HyperionButton;

public final class CommerceCheckoutFooterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final HyperionButton btnNext;

  public final TextView lblLumpSum;

  public final TextView lblSubtotal;

  public final View loBottomSeparator;

  private CommerceCheckoutFooterBinding(LinearLayout rootView,
      HyperionButton btnNext, TextView lblLumpSum, TextView lblSubtotal,
      View loBottomSeparator) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.lblLumpSum = lblLumpSum;
    this.lblSubtotal = lblSubtotal;
    this.loBottomSeparator = loBottomSeparator;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommerceCheckoutFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceCheckoutFooterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so root is the inflated view itself;
    // attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.commerce_checkout_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceCheckoutFooterBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Same single-exit pattern as the checkout binding: any null lookup breaks out with id naming
    // that view.
    missingId: {
      id = R.id.btnNext;
      HyperionButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.lblLumpSum;
      TextView lblLumpSum = ViewBindings.findChildViewById(rootView, id);
      if (lblLumpSum == null) {
        break missingId;
      }

      id = R.id.lblSubtotal;
      TextView lblSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (lblSubtotal == null) {
        break missingId;
      }

      id = R.id.loBottomSeparator;
      View loBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (loBottomSeparator == null) {
        break missingId;
      }

      // Reached only when all four views are found; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new CommerceCheckoutFooterBinding((LinearLayout) rootView, btnNext, lblLumpSum,
          lblSubtotal, loBottomSeparator);
    }
    // If btnNext is absent, id is still R.id.btnNext and the message ends with its resource name,
    // id/btnNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
