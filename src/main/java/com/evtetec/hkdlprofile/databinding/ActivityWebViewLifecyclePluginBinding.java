/*
 * Binds the activity_web_view_lifecycle_plugin layout through direct view lookups. inflate builds
 * the tree and bind fetches the toolbar, spinner and frame container in that order. The first one
 * not found aborts binding with a NullPointerException naming its resource id. The root
 * LinearLayout doubles as mainView.
 */
package com.evtetec.hkdlprofile.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.evtetec.hkdlprofile.R;

public final class ActivityWebViewLifecyclePluginBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object as mainView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final Spinner spinnerEntryPointID;

  @NonNull
  public final FrameLayout webViewLifeCycleExample;

  /**
   * Only bind calls this, once every required view has been located.
   */
  private ActivityWebViewLifecyclePluginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainView, @NonNull Toolbar myToolbar,
      @NonNull Spinner spinnerEntryPointID, @NonNull FrameLayout webViewLifeCycleExample) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.myToolbar = myToolbar;
    this.spinnerEntryPointID = spinnerEntryPointID;
    this.webViewLifeCycleExample = webViewLifeCycleExample;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewLifecyclePluginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewLifecyclePluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent; attaching is then
    // done explicitly.
    View root = inflater.inflate(R.layout.activity_web_view_lifecycle_plugin, parent, false);
    if (attachToParent) {
      // parent is used here whenever attachToParent is true, so a parent is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewLifecyclePluginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break from this labeled block skips construction, with id left at the id that failed.
    missingId: {
      // No lookup: the root is cast directly. A non-LinearLayout root throws a ClassCastException
      // before any id check runs.
      LinearLayout mainView = (LinearLayout) rootView;

      // Assigning id before each lookup keeps the error message accurate. If the spinner is
      // absent, id is R.id.spinnerEntryPointID when the block exits.
      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.spinnerEntryPointID;
      Spinner spinnerEntryPointID = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEntryPointID == null) {
        break missingId;
      }

      id = R.id.web_view_life_cycle_example;
      FrameLayout webViewLifeCycleExample = ViewBindings.findChildViewById(rootView, id);
      if (webViewLifeCycleExample == null) {
        break missingId;
      }

      return new ActivityWebViewLifecyclePluginBinding((LinearLayout) rootView, mainView, myToolbar,
          spinnerEntryPointID, webViewLifeCycleExample);
    }
    // getResourceName turns the int id into its readable package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
