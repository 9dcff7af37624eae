/*
 * Holds a typed reference to the one RecyclerView of layout fragment_hub_campaign_page, whose root
 * is a FrameLayout. inflate builds the layout and hands the root to bind, which looks up the list
 * by id and stores it together with the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed references to the views of layout fragment_hub_campaign_page.
 */
public final class FragmentHubCampaignPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listvw;

  private FragmentHubCampaignPageBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView listvw) {
    this.rootView = rootView;
    this.listvw = listvw;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHubCampaignPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHubCampaignPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The view is attached by addView below,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_hub_campaign_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHubCampaignPageBinding bind(@NonNull View rootView) {
    RecyclerView listvw = rootView.findViewById(R.id.listvw);
    // Throws ClassCastException if rootView is not a FrameLayout.
    return new FragmentHubCampaignPageBinding((FrameLayout) rootView, listvw);
  }
}
