/*
 * Declares the view holder for the fragment_profile_view_qr_code layout: six final view fields,
 * set once by the protected constructor, plus static bind and inflate factories. Each factory
 * without a component argument fills in DataBindingUtil's default component and forwards to the
 * matching overload that takes one. That overload passes the layout id to the ViewDataBinding
 * base, which creates the concrete subclass, and the result is cast to this type.
 */
package com.evtetec.hkdlprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetec.hkdlprofile.R;
import com.evtetec.wdpro.support.views.HyperionButton;

public abstract class FragmentProfileViewQrCodeBinding extends ViewDataBinding {

  @NonNull
  public final HyperionButton btnScanQrCode;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivQrRefresh;

  @NonNull
  public final TextView tvCountdownTime;

  @NonNull
  public final TextView tvCountdownTitle;

  @NonNull
  public final TextView tvIdNumber;

  /**
   * Binds a view that is already inflated. The root must come from fragment_profile_view_qr_code,
   * because the layout id is fixed below.
   */
  @NonNull
  public static FragmentProfileViewQrCodeBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. When it is false, root only
   * supplies layout parameters.
   */
  public static FragmentProfileViewQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileViewQrCodeBinding bind(@NonNull View root,
      @Nullable Object component) {
    // The base method builds the binding registered for this layout id over root, and the cast
    // narrows the result to this type.
    return (FragmentProfileViewQrCodeBinding)bind(component, root, R.layout.fragment_profile_view_qr_code);
  }

  @Deprecated
  public static FragmentProfileViewQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentProfileViewQrCodeBinding)inflateInternal(inflater, R.layout.fragment_profile_view_qr_code, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static FragmentProfileViewQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileViewQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means nothing is attached and no parent layout parameters are
    // applied.
    return (FragmentProfileViewQrCodeBinding)inflateInternal(inflater, R.layout.fragment_profile_view_qr_code, null, false, component);
  }

  /**
   * localFieldCount is passed to the base class to size its table of observed fields. The views
   * arrive already cast by the subclass and are stored as given.
   */
  protected FragmentProfileViewQrCodeBinding(Object component, View root, int localFieldCount,
      HyperionButton btnScanQrCode, ImageView ivQrCode, ImageView ivQrRefresh,
      TextView tvCountdownTime, TextView tvCountdownTitle, TextView tvIdNumber) {
    super(component, root, localFieldCount);
    this.btnScanQrCode = btnScanQrCode;
    this.ivQrCode = ivQrCode;
    this.ivQrRefresh = ivQrRefresh;
    this.tvCountdownTime = tvCountdownTime;
    this.tvCountdownTitle = tvCountdownTitle;
    this.tvIdNumber = tvIdNumber;
  }
}
