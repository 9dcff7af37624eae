package com.evtetec.wdpro.facilityui.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.TabHost;
import android.widget.TextView;

import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor.NetworkReachabilityEvent;
import com.evtetec.wdpro.facility.business.MenuApiClient;
import com.evtetec.wdpro.facility.business.MenuApiClient.MealType;
import com.evtetec.wdpro.facility.model.Menu;
import com.evtetec.wdpro.facility.model.Menus;
import com.evtetec.wdpro.facilityui.FacilityUIComponent;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.MenuListPageAdapter;
import com.evtetec.wdpro.facilityui.fragments.MenuListFragment;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager.ReturnDiningMenuEvent;
import com.evtetec.wdpro.support.activities.SecondLevelActivity;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Maps;
import com.squareup.otto.Subscribe;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Displays the menus of a dining facility. When several menus are available they are shown as tabs, and a pull down
 * button dismisses the screen.
 */
public class MenuListActivity extends SecondLevelActivity {

  /**
   * null meal type, used for the initial placeholder tab.
   */
  private static final MealType PLACEHOLDER = null;

  /**
   * reference to the FacilityManager which dictates the flow within the facility store to provide data needed to be
   * displayed here.
   */
  protected FacilityUIManager facilityManager;

  /**
   * reference to the reachability monitor which for example returns events to indicate if there is network available to
   * retrieve data from the API which makes sense in this case.
   */
  protected ReachabilityMonitor reachabilityMonitor;

  private TextView titleView;
  /**
   * id of the facility whose menus are shown.
   */
  private String facilityId;
  /**
   * the list of menus to be shown, one per meal such as Breakfast/Lunch/Dinner/snack/lounge.
   */
  private List<Menu> menus;
  /**
   * the tab host shown when various menus are available, to switch between them without going to another screen.
   */
  private FragmentTabHost tabHost;
  /**
   * the button which dismisses the activity.
   */
  private View pullDownButton;

  /**
   * main ViewPager used to display the menus of the activity, allowing you to slide to the left or right to switch among
   * the menus tabs.
   */
  private ViewPager viewPager;
  /**
   * the view shown while the menus are being retrieved from the API.
   */
  private View loaderView;
  private HorizontalScrollView horizontalScrollTab;
  private View layTabContent;
  private int lastPage = 0;
  private int delta = 0;

  /**
   * indicates wheter or not there is internet connection.
   */
  private boolean isNetworkReachable = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_menu);

    FacilityUIComponent facilityUIComponent =
        ((FacilityUIComponentProvider) getApplication()).getFacilityUiComponent();

    reachabilityMonitor = facilityUIComponent.getReachabilityMonitor();
    facilityManager = facilityUIComponent.getFacilityUIManager();

    facilityId = getIntent().getExtras().getString("facility_id");
    final String facilityName = getIntent().getStringExtra("facility_name");

    layTabContent = findViewById(R.id.lay_tab_content);
    horizontalScrollTab = (HorizontalScrollView) findViewById(R.id.scroll_horizontal_tab);
    loaderView = findViewById(R.id.view_loader);

    viewPager = (ViewPager) findViewById(R.id.viewpager);
    // Keeps the tab strip in step with swipes. Each page change scrolls the strip by one seventh
    // of its width, whatever the number of pages jumped. For example, a 700 px wide strip moves
    // 100 px per change.
    viewPager.addOnPageChangeListener(new OnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // The tab host ignores a request for the tab that is already current, so this listener and
        // the tab listener do not keep calling each other.
        tabHost.setCurrentTab(position);

        int w = horizontalScrollTab.getWidth();
        int h = horizontalScrollTab.getHeight();
        int widthDelta = w / 7;
        if (lastPage > position) {
          delta = delta - widthDelta;
        } else if (lastPage < position) {
          delta = delta + widthDelta;
        }
        horizontalScrollTab.scrollTo(delta, h / 2);
        lastPage = position;
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });

    tabHost = (FragmentTabHost) findViewById(R.id.sliding_tabs);
    tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
    tabHost.getTabWidget().setDividerDrawable(null);

    tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
      @Override
      public void onTabChanged(String tabId) {
        // Restyles the tabs and moves the pager to the chosen tab before the tab title is read.
        formatTabsWidgetTextTitle();
        String currentTag =
            ((TextView) tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).findViewById(android.R.id.title))
                .getText().toString();

        // The placeholder tab is only there until the menus arrive, so it is not tracked.
        if (!currentTag.equals("Placeholder")) {
          analyticsHelper.trackStateWithSTEM("content/dining/menu", getClass().getSimpleName(),
              Maps.immutableEntry("page.detailName", facilityName),
              Maps.immutableEntry("oneSourceId", facilityId.split(";")[0]),
              Maps.immutableEntry("menu.time", currentTag));
        }
      }
    });

    // Gives the tab host a current tab before any menu is loaded. Without it,
    // formatTabsWidgetTextTitle would have no current tab view to style when onResume calls it.
    addWidgetTabFor(PLACEHOLDER);

    titleView = (TextView) findViewById(R.id.txt_screen_name);
    titleView.setText("");

    pullDownButton = findViewById(R.id.img_pulldown_button);
    pullDownButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        onDismiss();
      }
    });
    // The tabs stay hidden until a menu lookup succeeds.
    tabHost.setVisibility(View.GONE);

  }

  @Override
  protected void onResume() {
    super.onResume();
    NetworkReachabilityEvent event = reachabilityMonitor.getPreviousEvent();
    // With no reachability event received yet, the network counts as unreachable and the error
    // view is shown.
    isNetworkReachable = (event != null) ? event.isReachable() : false;
    if (!isNetworkReachable) {
      titleView.setText(R.string.dining_menu_title);
      tabHost.setVisibility(View.GONE);
      loaderView.setVisibility(View.GONE);
      findViewById(R.id.view_internet_problems).setVisibility(View.VISIBLE);
      analyticsHelper.trackStateWithSTEM("context/dining/menu/error", getClass().getSimpleName(), Maps.immutableEntry(
          "error.message", getResources().getString(R.string.finder_list_internet_required) + ". "
              + getResources().getString(R.string.finder_list_please_check_connection)));
    } else {
      // Menus are only looked up once. A later resume keeps the menus already shown.
      if (menus == null) {
        formatTabsWidgetTextTitle();
        facilityManager.lookupMenusForFacility(facilityId, null, null);
      }
    }
  }

  @Subscribe
  public void onNetworkReachabilityEvent(final NetworkReachabilityEvent event) {
    // Only records the state; the next onResume acts on it.
    isNetworkReachable = event.isReachable();
  }

  /**
   * add the widget tab for the given meal type to the activity.
   * 
   * @param mealType the meal type of the tab, or the placeholder
   */
  private void addWidgetTabFor(MealType mealType) {
    String mealTypeString = "";
    // The placeholder is null, so it must be checked before the switch.
    if (mealType == PLACEHOLDER) {
      mealTypeString = getString(R.string.dining_menu_placeholder);
    } else {
      switch (mealType) {
        case BREAKFAST:
          mealTypeString = getString(R.string.dining_menu_breakfast);
          break;
        case BRUNCH:
          mealTypeString = getString(R.string.dining_menu_brunch);
          break;
        case DINNER:
          mealTypeString = getString(R.string.dining_menu_dinner);
          break;
        case LOUNGE:
          mealTypeString = getString(R.string.dining_menu_lounge);
          break;
        case LUNCH:
          mealTypeString = getString(R.string.dining_menu_lunch);
          break;
        case SNACK:
          mealTypeString = getString(R.string.dining_menu_snack);
          break;
        case SPECIAL:
          mealTypeString = getString(R.string.dining_menu_special);
          break;
      }
    }

    Bundle bundle = new Bundle();
    bundle.putString("meal", mealTypeString);
    tabHost.addTab(tabHost.newTabSpec(mealTypeString).setIndicator(mealTypeString), MenuListFragment.class, bundle);
  }

  /**
   * special style for the top menu tabs to let the user know which tab is currently selected.
   */
  private void formatTabsWidgetTextTitle() {
    // All tabs get the unselected style first, then the current tab is restyled bold. Reversing
    // the order would leave every tab unselected.
    for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
      TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
      tv.setTextAppearance(getBaseContext(), R.style.Avenir_Heavy_B1_B);
      tv.setAllCaps(false);
      tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.tab_selector);
    }

    TextView tv = (TextView) tabHost.getCurrentTabView().findViewById(android.R.id.title);
    tabHost.getCurrentTabView().setBackgroundResource(R.drawable.tab_selector);
    tv.setTextAppearance(getBaseContext(), R.style.Avenir_Heavy_B1_D_Bold);
    tv.setAllCaps(false);

    // Tab indexes and pager positions match because tabs are added in the same order as the menus
    // given to the adapter.
    viewPager.setCurrentItem(tabHost.getCurrentTab());
  }

  /**
   * Handle the returned API data from the server, provide some animations and populates the fragment with the menu
   * data.
   * 
   * @param event the menus lookup result
   */
  @Subscribe
  public void onFacilityQuery(ReturnDiningMenuEvent event) {
    Animation out = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
    loaderView.startAnimation(out);
    // The loader is hidden on every result, including a failure or an empty payload. In those
    // cases the tabs stay hidden.
    loaderView.setVisibility(View.GONE);

    if (event.isSuccess()) {
      Menus selectedMenus = event.getPayload();
      if (event.getPayload() != null) {
        menus = getListMenus(selectedMenus);
        if (menus.isEmpty()) {
          return;
        }
        // Only exactly one menu is shown without tabs.
        if (menus.size() != 1) {
          titleView.setText(R.string.dining_menu_title);
          populateMenuScreenAdapterAndAnimate();
        } else {
          populateMenuScreenWithNoTabs();
        }

        viewPager.setCurrentItem(0);
        tabHost.getCurrentTabView().setBackgroundResource(R.drawable.tab_selector);
      }
    }

  }

  /**
   * Hide the tabs since the page has only one menu.
   */
  private void populateMenuScreenWithNoTabs() {
    layTabContent.setVisibility(View.GONE);

    Menu menu = menus.get(0);
    // The title becomes the menu type, a space, then the menu title string.
    titleView.setText(menu.getMenuType() + " " + getResources().getString(R.string.dining_menu_title));

    viewPager.setAdapter(new MenuListPageAdapter(getSupportFragmentManager(), this, menus));
    Animation in = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
    tabHost.startAnimation(in);
    tabHost.setVisibility(View.VISIBLE);
  }

  /**
   * display the menu with its tabs
   */
  private void populateMenuScreenAdapterAndAnimate() {
    int menuSize = menus.size();

    // Removes the placeholder tab indicator before the real tabs are added.
    tabHost.getTabWidget().removeAllViews();

    for (int index = 0; index < menuSize; index++) {
      String stringMenuType = menus.get(index).getMenuType().toUpperCase(Locale.ENGLISH);
      // valueOf throws on unknown names. It relies on getListMenus having kept only known meal
      // types.
      MealType type = MealType.valueOf(stringMenuType);
      addWidgetTabFor(type);
    }

    viewPager.setAdapter(new MenuListPageAdapter(getSupportFragmentManager(), this, menus));
    Animation in = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
    tabHost.startAnimation(in);
    tabHost.setVisibility(View.VISIBLE);
  }

  /**
   * keep only the menus received from the API whose type is one of the known meal types
   * 
   * @param menus the menus received from the API
   * @return the menus with a known meal type
   */
  private List<Menu> getListMenus(Menus menus) {
    List<Menu> menuList = new LinkedList<Menu>();
    // Matching ignores case, and the original order is kept. A payload with no known types gives
    // an empty list.
    Collection<Menu> menusToAdd = Collections2.filter(menus.getMenus(), new Predicate<Menu>() {
      @Override
      public boolean apply(Menu menu) {
        return menu.getMenuType().equalsIgnoreCase(MenuApiClient.MealType.BREAKFAST.name())
            || menu.getMenuType().equalsIgnoreCase(MenuApiClient.MealType.BRUNCH.name())
            || menu.getMenuType().equalsIgnoreCase(MenuApiClient.MealType.DINNER.name())
            || menu.getMenuType().equalsIgnoreCase(MenuApiClient.MealType.LOUNGE.name())
            || menu.getMenuType().equalsIgnoreCase(MenuApiClient.MealType.LUNCH.name())
            || menu.getMenuType().equalsIgnoreCase(MenuApiClient.MealType.SNACK.name())
            || menu.getMenuType().equalsIgnoreCase(MenuApiClient.MealType.SPECIAL.name());
      }
    });
    // Collections2.filter returns a live view over the payload list, so the matches are copied
    // into a list of their own.
    menuList.addAll(menusToAdd);
    return menuList;
  }
}
