/*
 * Binds the ma_your_party_item_view layout, whose root is itself an MAYourPartyView, so there are
 * no child lookups. inflate creates the view and passes it to bind, which checks it for null and
 * casts it. Both fields then refer to the same object.
 */
package com.evtetec.wdpro.ma.support.list_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.wdpro.ma.support.list_ui.R;
import com.evtetec.wdpro.ma.ui.views.MAYourPartyView;

public final class MaYourPartyItemViewBinding implements ViewBinding {
  @NonNull
  private final MAYourPartyView rootView;

  /**
   * The same instance getRoot returns; it is not a separate child.
   */
  @NonNull
  public final MAYourPartyView yourPartyView;

  private MaYourPartyItemViewBinding(@NonNull MAYourPartyView rootView,
      @NonNull MAYourPartyView yourPartyView) {
    this.rootView = rootView;
    this.yourPartyView = yourPartyView;
  }

  @Override
  @NonNull
  public MAYourPartyView getRoot() {
    return rootView;
  }

  @NonNull
  public static MaYourPartyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaYourPartyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below.
    View root = inflater.inflate(R.layout.ma_your_party_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaYourPartyItemViewBinding bind(@NonNull View rootView) {
    // Throws early with the parameter name when given null, because no child lookup here would
    // fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the root to be an MAYourPartyView; any other class throws ClassCastException.
    MAYourPartyView yourPartyView = (MAYourPartyView) rootView;

    return new MaYourPartyItemViewBinding((MAYourPartyView) rootView, yourPartyView);
  }
}
