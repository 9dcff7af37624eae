/*
 * Holds the tab bar and the fragment container of one fragment_linking_hub_tab layout, rooted in a
 * LinearLayout. inflate builds the tree detached and attaches it on request, then bind finds both
 * views by id; an id that is not in the tree leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed references to the views of layout fragment_linking_hub_tab.
 */
public final class LinkingHubTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayoutLinkingHub;

  @NonNull
  public final FrameLayout fragmentContainer;

  private LinkingHubTabBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayoutLinkingHub, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.tabLayoutLinkingHub = tabLayoutLinkingHub;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkingHubTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching, so addView below
    // is the only attach; a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_linking_hub_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkingHubTabBinding bind(@NonNull View rootView) {
    TabLayout tabLayoutLinkingHub = rootView.findViewById(R.id.tabLayoutLinkingHub);
    FrameLayout fragmentContainer = rootView.findViewById(R.id.fragment_container);
    // The root must be a LinearLayout for this cast.
    return new LinkingHubTabBinding((LinearLayout) rootView, tabLayoutLinkingHub, fragmentContainer);
  }
}
