/*
 * Wraps a message bar layout: an icon plus three text views, read as a short text, a full text and
 * a show-more link, under a LinearLayout root. Both inflate overloads end in bind, which looks up
 * the four children in order and throws a NullPointerException naming the first one missing. All
 * four are required, so a layout variant without the show-more text cannot be bound.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.commerce.hkdlcommercelib.R;

public final class CommerceMessageBarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imgMessageBar;

  public final TextView tvAbstract;

  public final TextView tvFull;

  public final TextView tvShowMore;

  private CommerceMessageBarBinding(LinearLayout rootView,
      ImageView imgMessageBar, TextView tvAbstract, TextView tvFull,
      TextView tvShowMore) {
    this.rootView = rootView;
    this.imgMessageBar = imgMessageBar;
    this.tvAbstract = tvAbstract;
    this.tvFull = tvFull;
    this.tvShowMore = tvShowMore;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommerceMessageBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceMessageBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives this layout's root; a non-null parent only
    // supplies layout parameters unless attachToParent is true.
    View root = inflater.inflate(R.layout.commerce_message_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run imgMessageBar, tvAbstract, tvFull, tvShowMore; with tvFull and tvShowMore both
   * absent, the message names only tvFull.
   */
  public static CommerceMessageBarBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imgMessageBar;
      ImageView imgMessageBar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMessageBar == null) {
        break missingId;
      }

      id = R.id.tvAbstract;
      TextView tvAbstract = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAbstract == null) {
        break missingId;
      }

      id = R.id.tvFull;
      TextView tvFull = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFull == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      TextView tvShowMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      return new CommerceMessageBarBinding((LinearLayout) rootView, imgMessageBar, tvAbstract,
          tvFull, tvShowMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
