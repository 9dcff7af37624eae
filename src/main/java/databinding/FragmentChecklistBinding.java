/*
 * Holds the ten views of one fragment_checklist layout under its FrameLayout root. inflate builds
 * the tree detached, adds it to the parent only when attachToParent is true, and passes the root
 * to bind. bind finds each view by id and fills the final fields once. Lookups are not checked, so
 * an id that is not in the tree leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.evtetec.wdpro.support.dashboard.HeroImageView;
import com.evtetec.wdpro.support.views.loading.LoadingView;
import com.evtetec.wdpro.support.widget.tabs.HyperionTabLayout;

/**
 * Typed references to the views of layout fragment_checklist.
 */
public final class FragmentChecklistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View backgroundView;

  /**
   * headerVw is a LinearLayout here, while the header_vw of HubCampaignBinding is a HeroImageView;
   * each layout decides the type.
   */
  @NonNull
  public final LinearLayout headerVw;

  /**
   * Found from the root, not from headerVw: findViewById searches the whole tree, so the header
   * views resolve wherever they sit in it.
   */
  @NonNull
  public final HeroImageView headerImage;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView headerSubtitle;

  @NonNull
  public final HyperionTabLayout tabsVw;

  @NonNull
  public final RecyclerView mainListRv;

  @NonNull
  public final LinearLayout placeholderContainer;

  @NonNull
  public final HeroImageView placeholderImage;

  @NonNull
  public final LoadingView loadingVw;

  private FragmentChecklistBinding(@NonNull FrameLayout rootView, @NonNull View backgroundView,
      @NonNull LinearLayout headerVw, @NonNull HeroImageView headerImage,
      @NonNull TextView headerTitle, @NonNull TextView headerSubtitle,
      @NonNull HyperionTabLayout tabsVw, @NonNull RecyclerView mainListRv,
      @NonNull LinearLayout placeholderContainer, @NonNull HeroImageView placeholderImage,
      @NonNull LoadingView loadingVw) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.headerVw = headerVw;
    this.headerImage = headerImage;
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.tabsVw = tabsVw;
    this.mainListRv = mainListRv;
    this.placeholderContainer = placeholderContainer;
    this.placeholderImage = placeholderImage;
    this.loadingVw = loadingVw;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChecklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters; false keeps inflate from attaching, so
    // the addView below is the only attach. Unlike FragmentBaymaxMoreBinding, there is no inflate
    // overload without a parent here.
    View root = inflater.inflate(R.layout.fragment_checklist, parent, false);
    if (attachToParent) {
      // Reached with a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChecklistBinding bind(@NonNull View rootView) {
    View backgroundView = rootView.findViewById(R.id.background_view);
    LinearLayout headerVw = rootView.findViewById(R.id.header_vw);
    HeroImageView headerImage = rootView.findViewById(R.id.header_image);
    TextView headerTitle = rootView.findViewById(R.id.header_title);
    TextView headerSubtitle = rootView.findViewById(R.id.header_subtitle);
    HyperionTabLayout tabsVw = rootView.findViewById(R.id.tabs_vw);
    RecyclerView mainListRv = rootView.findViewById(R.id.main_list_rv);
    LinearLayout placeholderContainer = rootView.findViewById(R.id.placeholder_container);
    HeroImageView placeholderImage = rootView.findViewById(R.id.placeholder_image);
    LoadingView loadingVw = rootView.findViewById(R.id.loading_vw);
    // The cast requires the layout's root to be a FrameLayout.
    return new FragmentChecklistBinding((FrameLayout) rootView, backgroundView, headerVw,
        headerImage, headerTitle, headerSubtitle, tabsVw, mainListRv, placeholderContainer,
        placeholderImage, loadingVw);
  }
}
