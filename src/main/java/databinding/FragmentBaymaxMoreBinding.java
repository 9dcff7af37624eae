/*
 * Holds the views of one fragment_baymax_more layout. inflate builds the tree, attaches it only on
 * request, then hands the root to bind. bind looks each child up by id and wraps the
 * profile_header view in a MoreProfileHeaderBinding of its own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import databinding.MoreProfileHeaderBinding;

/**
 * Typed references to the views of layout fragment_baymax_more.
 */
public final class FragmentBaymaxMoreBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MoreProfileHeaderBinding profileHeader;

  @NonNull
  public final RecyclerView moreScreenRecyclerView;

  private FragmentBaymaxMoreBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull MoreProfileHeaderBinding profileHeader, @NonNull RecyclerView moreScreenRecyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.profileHeader = profileHeader;
    this.moreScreenRecyclerView = moreScreenRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaymaxMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters of the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaymaxMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout parameters here and
    // addView does the attaching; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_baymax_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaymaxMoreBinding bind(@NonNull View rootView) {
    AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
    // If profile_header is absent, findViewById gives null and MoreProfileHeaderBinding.bind
    // throws on it.
    MoreProfileHeaderBinding profileHeader = MoreProfileHeaderBinding.bind(rootView.findViewById(R.id.profile_header));
    RecyclerView moreScreenRecyclerView = rootView.findViewById(R.id.more_screen_recycler_view);
    // The cast needs the layout's root to be a CoordinatorLayout, else it throws
    // ClassCastException.
    return new FragmentBaymaxMoreBinding((CoordinatorLayout) rootView, appBarLayout, profileHeader, moreScreenRecyclerView);
  }
}
