/*
 * Binds a layout that is inflated into a caller-supplied parent rather than under a root of its
 * own. The parent therefore becomes the binding's root, and the icon asset view and text view are
 * found among its children. Only a two-argument inflate exists, and it requires a non-null parent.
 */
package com.evtetec.wdpro.ma.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.ma.support.assets.view.MAAssetView;
import com.evtetec.wdpro.ma.ui.R;

public final class MaLayoutIconWithTextViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MAAssetView iconAssetView;

  @NonNull
  public final TextView textTv;

  private MaLayoutIconWithTextViewBinding(@NonNull View rootView,
      @NonNull MAAssetView iconAssetView, @NonNull TextView textTv) {
    this.rootView = rootView;
    this.iconAssetView = iconAssetView;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MaLayoutIconWithTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check is needed because the parent is both the inflation target and the view
    // later passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the layout's views to parent.
    // That is why bind receives parent, not the inflated result.
    inflater.inflate(R.layout.ma_layout_icon_with_text_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MaLayoutIconWithTextViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so a missing iconAssetView or textTv is reported by its
    // own resource name. The first miss stops the search.
    int id;
    missingId: {
      id = R.id.iconAssetView;
      MAAssetView iconAssetView = ViewBindings.findChildViewById(rootView, id);
      if (iconAssetView == null) {
        break missingId;
      }

      id = R.id.textTv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      return new MaLayoutIconWithTextViewBinding(rootView, iconAssetView, textTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
