/*
 * Wraps a layout whose root is itself the only view, an ImageView. Both inflate overloads end in
 * bind, which needs no child lookups and simply casts the root.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evtetec.commerce.hkdlcommercelib.R;

public final class CommerceImageViewBinding implements ViewBinding {
  private final ImageView rootView;

  public final ImageView imageView;

  private CommerceImageViewBinding(ImageView rootView, ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public ImageView getRoot() {
    return rootView;
  }

  public static CommerceImageViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceImageViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commerce_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceImageViewBinding bind(View rootView) {
    // With no child lookups to fail, this is the only check; a null root is reported by the name
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // imageView and getRoot() refer to one object.
    ImageView view = (ImageView) rootView;
    return new CommerceImageViewBinding((ImageView) rootView, view);
  }
}
