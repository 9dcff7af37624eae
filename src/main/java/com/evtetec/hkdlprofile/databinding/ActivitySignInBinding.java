/*
 * Gives typed access to the loader, navigation host container and sign-in toolbar of the
 * activity_sign_in layout. It also offers static ways to inflate that layout or to attach to a
 * view that is already inflated. The non-deprecated inflate and bind forms forward to deprecated
 * overloads, supplying DataBindingUtil's default component. Those overloads call into
 * ViewDataBinding with R.layout.activity_sign_in and cast the result to this type.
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

public abstract class ActivitySignInBinding extends ViewDataBinding {
  @NonNull
  public final Loader loader;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final HKDLToolbar toolbarSignIn;

  /**
   * Called by subclasses with views already found in the tree. The fields are final, so they
   * cannot be swapped later.
   */
  protected ActivitySignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Loader loader, FragmentContainerView navHostFragment, HKDLToolbar toolbarSignIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.navHostFragment = navHostFragment;
    this.toolbarSignIn = toolbarSignIn;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, so any globally configured component still takes
    // effect.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a binding component instance as an argument.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and false, the returned hierarchy is unattached; adding the root is left
    // to the caller.
    return (ActivitySignInBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sign_in, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a binding component instance as an argument.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is true the tree joins root, but the binding's fields still point into this
    // layout.
    return (ActivitySignInBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sign_in, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View view) {
    // Binds a view inflated elsewhere rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a binding component instance as an argument.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ActivitySignInBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id lets ViewDataBinding match the view to this layout before the result is cast.
    return (ActivitySignInBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_sign_in);
  }
}
