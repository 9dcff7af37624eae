/*
 * Holds the nine views of one fragment_hub_campaign layout under its FrameLayout root; the class
 * name and the layout name differ. inflate creates the tree detached, attaches it to the parent
 * only when asked, and passes the root to bind. bind finds every view by id once and stores it in
 * a final field; an id that is not in the tree leaves its field null.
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
import androidx.viewpager2.widget.ViewPager2;
import com.evtetec.wdpro.support.dashboard.HeroImageView;
import com.evtetec.wdpro.support.views.loading.LoadingView;
import com.evtetec.wdpro.support.widget.tabs.HyperionTabLayout;

/**
 * Typed references to the views of layout fragment_hub_campaign.
 */
public final class HubCampaignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Here header_vw is a HeroImageView, while the same id in the fragment_checklist binding is a
   * LinearLayout.
   */
  @NonNull
  public final HeroImageView headerVw;

  @NonNull
  public final HyperionTabLayout tabsVw;

  @NonNull
  public final RecyclerView moduleListvw;

  @NonNull
  public final ViewPager2 tabContentPagerVw;

  @NonNull
  public final LoadingView loadingVw;

  /**
   * The error views are looked up from the root, not from errorPage, so they resolve wherever the
   * layout places them.
   */
  @NonNull
  public final LinearLayout errorPage;

  @NonNull
  public final TextView errorPageIcon;

  @NonNull
  public final TextView errorPageTitle;

  @NonNull
  public final TextView errorPageSubtitle;

  private HubCampaignBinding(@NonNull FrameLayout rootView, @NonNull HeroImageView headerVw,
      @NonNull HyperionTabLayout tabsVw, @NonNull RecyclerView moduleListvw,
      @NonNull ViewPager2 tabContentPagerVw, @NonNull LoadingView loadingVw,
      @NonNull LinearLayout errorPage, @NonNull TextView errorPageIcon,
      @NonNull TextView errorPageTitle, @NonNull TextView errorPageSubtitle) {
    this.rootView = rootView;
    this.headerVw = headerVw;
    this.tabsVw = tabsVw;
    this.moduleListvw = moduleListvw;
    this.tabContentPagerVw = tabContentPagerVw;
    this.loadingVw = loadingVw;
    this.errorPage = errorPage;
    this.errorPageIcon = errorPageIcon;
    this.errorPageTitle = errorPageTitle;
    this.errorPageSubtitle = errorPageSubtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HubCampaignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching; the parent, if any, only supplies layout parameters, and
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_hub_campaign, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HubCampaignBinding bind(@NonNull View rootView) {
    HeroImageView headerVw = rootView.findViewById(R.id.header_vw);
    HyperionTabLayout tabsVw = rootView.findViewById(R.id.tabs_vw);
    RecyclerView moduleListvw = rootView.findViewById(R.id.module_listvw);
    ViewPager2 tabContentPagerVw = rootView.findViewById(R.id.tab_content_pager_vw);
    LoadingView loadingVw = rootView.findViewById(R.id.loading_vw);
    LinearLayout errorPage = rootView.findViewById(R.id.error_page);
    TextView errorPageIcon = rootView.findViewById(R.id.error_page_icon);
    TextView errorPageTitle = rootView.findViewById(R.id.error_page_title);
    TextView errorPageSubtitle = rootView.findViewById(R.id.error_page_subtitle);
    // The cast requires the root of fragment_hub_campaign to be a FrameLayout; any other root
    // throws ClassCastException.
    return new HubCampaignBinding((FrameLayout) rootView, headerVw, tabsVw, moduleListvw,
        tabContentPagerVw, loadingVw, errorPage, errorPageIcon, errorPageTitle, errorPageSubtitle);
  }
}
