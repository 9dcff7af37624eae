package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import resources.R;

/**
 * Typed reference for the bottom bar layout, whose root is the tab bar itself.
 */
public final class BottomNavigationBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  @NonNull
  public final TabLayout bottomTabBar;

  private BottomNavigationBinding(@NonNull TabLayout rootView, @NonNull TabLayout bottomTabBar) {
    this.rootView = rootView;
    this.bottomTabBar = bottomTabBar;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_navigation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavigationBinding bind(@NonNull View rootView) {
    // The root is the tab bar, so both references are the same view.
    TabLayout bottomTabBar = (TabLayout) rootView;
    return new BottomNavigationBinding(bottomTabBar, bottomTabBar);
  }
}
