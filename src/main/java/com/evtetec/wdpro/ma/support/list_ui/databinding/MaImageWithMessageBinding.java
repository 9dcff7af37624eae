/*
 * Binds the image-with-message layout: a LinearLayout root that also serves as the item container,
 * an MAAssetView image and a TextView. bind() looks up the two children by id in order and, at the
 * first one not found, throws a NullPointerException naming that id; inflate() feeds its freshly
 * inflated root into bind().
 */
package com.evtetec.wdpro.ma.support.list_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.ma.support.assets.view.MAAssetView;
import com.evtetec.wdpro.ma.support.list_ui.R;

public final class MaImageWithMessageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MAAssetView maImageWithMessageImage;

  public final LinearLayout maImageWithMessageItemContainer;

  public final TextView maImageWithMessageText;

  public static MaImageWithMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MaImageWithMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation, never by the inflater, so bind() gets the layout
    // root, and a null parent with true would fail.
    View root = inflater.inflate(R.layout.ma_image_with_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private MaImageWithMessageBinding(LinearLayout rootView,
      MAAssetView maImageWithMessageImage,
      LinearLayout maImageWithMessageItemContainer,
      TextView maImageWithMessageText) {
    this.rootView = rootView;
    this.maImageWithMessageImage = maImageWithMessageImage;
    this.maImageWithMessageItemContainer = maImageWithMessageItemContainer;
    this.maImageWithMessageText = maImageWithMessageText;
  }

  public static MaImageWithMessageBinding bind(View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.ma_image_with_message_image;
      MAAssetView maImageWithMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (maImageWithMessageImage == null) {
        break missingId;
      }

      // The container is the root view, so maImageWithMessageItemContainer and getRoot() return
      // the same LinearLayout.
      LinearLayout maImageWithMessageItemContainer = (LinearLayout) rootView;

      // Reusing id lets the error path report whichever lookup failed; for example, a found image
      // but absent text leaves id set to the text id.
      id = R.id.ma_image_with_message_text;
      TextView maImageWithMessageText = ViewBindings.findChildViewById(rootView, id);
      if (maImageWithMessageText == null) {
        break missingId;
      }

      return new MaImageWithMessageBinding((LinearLayout) rootView, maImageWithMessageImage,
          maImageWithMessageItemContainer, maImageWithMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
