/*
 * Gives typed access to the loader, navigation host container and toolbar of the
 * activity_profile_qr_code layout. It also offers static entry points that either inflate that
 * layout or attach to a view that is already inflated. Each non-deprecated entry point forwards to
 * its deprecated twin, passing DataBindingUtil's default component. The deprecated twin hands the
 * real work to ViewDataBinding along with this layout's resource id and casts the result to this
 * type.
 */
package com.evtetec.hkdlprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.evtetec.hkdlcore.views.components.HKDLToolbar;
import com.evtetec.hkdlprofile.R;
import com.evtetec.wdpro.support.widget.Loader;

public abstract class ActivityProfileQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final Loader loader;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final HKDLToolbar toolbar;

  /**
   * Subclasses pass in views already located in the inflated tree. The fields are final, so they
   * stay fixed for the life of the binding.
   */
  protected ActivityProfileQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Loader loader, FragmentContainerView navHostFragment, HKDLToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityProfileQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplying DataBindingUtil's default component means any component set globally still applies
    // to this inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a binding component instance as an argument.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityProfileQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false yields a detached hierarchy. The caller must add the
    // root view somewhere itself.
    return (ActivityProfileQrCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile_qr_code, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityProfileQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same forwarding as the single-argument form, but keeps the caller's parent and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a binding component instance as an argument.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityProfileQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the tree is added to root, yet the binding still refers to this
    // layout's own views.
    return (ActivityProfileQrCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile_qr_code, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityProfileQrCodeBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a binding component instance as an argument.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ActivityProfileQrCodeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passing the layout id tells ViewDataBinding which layout the view is expected to come from.
    // The returned binding is cast to this type.
    return (ActivityProfileQrCodeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_profile_qr_code);
  }
}
