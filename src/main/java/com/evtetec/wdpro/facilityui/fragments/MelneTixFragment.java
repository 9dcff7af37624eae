/*
 * Builds and updates the detail screen for one finder item, choosing a layout and the modules it
 * shows from the item's facility type. Lifecycle methods read the item, its facets and any saved
 * schedules from arguments or saved state, inflate the layout, and bind the header, buttons,
 * facets and schedule modules through DetailDataBinders. They also ask FacilityUIManager for
 * policies, discounts, the address and wait times. Results come back through Otto @Subscribe
 * handlers and setSchedule, which store schedules and wait-time info in fields and redraw the
 * hours, closed label, wait-time and RenlaTix modules and the analytics state. A map pane slides
 * open or shut under the scroll view through DropDownAnim, and scrolling is blocked while it
 * shows. The host activity must implement MelneTixListener, which receives the booking, call, menu
 * and map requests.
 */
package com.evtetec.wdpro.facilityui.fragments;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.facility.dao.ScheduleDAO;
import com.evtetec.wdpro.facility.model.Address;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.FacilityPolicy;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.databinders.DetailDataBinders;
import com.evtetec.wdpro.facilityui.manager.FacetCategoryConfig;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.model.CharacterFinderItem;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.model.Property;
import com.evtetec.wdpro.facilityui.util.PropertyUtil;
import com.evtetec.wdpro.facilityui.views.BlockableStickyScroll;
import com.evtetec.wdpro.facilityui.views.DrawableColorFilter;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.widget.ExpandableView;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class MelneTixFragment extends BaseFragment implements ExpandableView.OnExpandableViewToggleListener {
  /**
   * The *_STATE keys are written to and read from saved instance state. FACILITY, FACETS and
   * HAS_RELATED_FACILITIES are argument keys set by newInstance and read in onCreate.
   */
  private static final String FACILITY_STATE = "facility_state";
  private static final String SCHEDULES_STATE = "schedules_state";
  private static final String FACETS_STATE = "facets_state";
  private static final String FACILITY = "facility";
  private static final String FACETS = "facets";
  private static final String HAS_RELATED_FACILITIES = "has_related_facilities";
  /**
   * The tag under which the listener registers the map fragment, and under which showMap finds it
   * again once the container already has a child.
   */
  private static final String MAP_TAG = "map_detail";
  /**
   * The tag string set on the expandable RenlaTix info view. onExpandableViewToggled matches it
   * ignoring case to send that view's expand analytics.
   */
  private static final String FP_VIEW = "fp_expandable_view";
  /**
   * The 24-hour pattern that formatRenlaTixTimes parses with Locale.US. For example, "13:05:00"
   * matches it.
   */
  private static final String TIME_FORMAT = "HH:mm:ss";

  /**
   * Ids of the ViewStubs that initializeRenlaTixElements inflates. onCreateView picks at most one
   * of the first two. The info section id is looked up inside the separately inflated expandable
   * stub.
   */
  private static final int FAST_PASS_RETURN_TIMES_LAYOUT = R.id.finder_detail_renlatix_return_times;
  private static final int FAST_PASS_WAIT_TIMES_LAYOUT = R.id.finder_detail_wait_time_renlatix;
  private static final int FAST_PASS_INFO_SECTION = R.id.finder_detail_renlatix_info_section;

  /**
   * All injected fields are set by the inject call at the start of onCreate, so none of them can
   * be used before that point.
   */
  @Inject
  protected ScheduleDAO scheduleDAO;
  @Inject
  protected FacilityUIManager facilityManager;
  @Inject
  protected Time time;
  @Inject
  protected FacetCategoryConfig facetCategoryConfig;
  @Inject
  protected FacilityConfig facilityConfig;
  @Inject
  protected LocationMonitor locationMonitor;
  /**
   * The property list from which PropertyUtil picks the theme parks passed to the header binding.
   */
  @Inject
  protected List<Property> properties;
  @Inject
  protected FacilityTypeContainer facilityTypeContainer;

  /**
   * The root of the inflated layout, set in onCreateView. Every view lookup in the event handlers
   * and module setup goes through it.
   */
  private View mView;
  private MelneTixListener mListener;
  /**
   * The item being shown. onCreate reads it from the arguments, and onActivityCreated replaces it
   * from saved state when there is some.
   */
  private FinderItem mFacility;
  /**
   * Stays null when the fragment is built by the one-argument newInstance. Every use of the facets
   * checks for null first.
   */
  private List<FacilityFacet> mFacets;
  /**
   * Null until setSchedule receives a non-empty list or state is restored. The hours modules treat
   * null as having no hours, and populateWaitTimes binds nothing without it.
   */
  private List<Schedule> mSchedules;
  /**
   * Created in onCreateView. All module binding goes through it, so populateHoursAndTimes checks
   * it before drawing.
   */
  private DetailDataBinders mDataBinder;
  private BlockableStickyScroll scrollView;
  private LinearLayout infoContainer;
  private TextView findOnMapButton;
  private FrameLayout mapViewContainer;
  private View detailTitleSection;
  /**
   * Recomputed in every onResume from the location's schedules. It gates the display of RenlaTix
   * times and the fpreturn analytics fields.
   */
  private boolean isParkOpened;
  /**
   * The success flag from the last setSchedule call. setupSchedules passes it to bindShowTimes.
   */
  private boolean eventSuccess;
  /**
   * The last wait-time entry found for this item's id. It is kept when a refresh has no entry for
   * the item.
   */
  private WaitTimeInfo waitTimeInfo;
  private boolean hasRelatedFacilities;
  /**
   * Set once in onCreate. It decides which RenlaTix stub is inflated, where wait times are bound,
   * and which header and error texts are chosen.
   */
  private boolean showRenlaTixWaitTimesLayout;
  /**
   * True from showMap until hideMap. isShowingMap reports it.
   */
  private boolean showingMap;
  /**
   * The scroll view's original bottom padding, captured before any animation runs. DropDownAnim
   * shrinks it to zero while the map opens and restores it while the map closes.
   */
  private int paddingBottom;

  //RenlaTix Elements
  private View renlaTixLayout;
  private TextView renlatixTime;
  private TextView renlatixErrorMessage;
  private TextView renlatixHeader;
  private TextView renlatixSubjectToAvailability;

  /**
   * Implemented by the host activity, which onAttach enforces. Button clicks and the map pane call
   * through it.
   */
  public interface MelneTixListener {
    void onBookATable(FacilityFinderItem facilityFinderItem, String bookATableContent);

    void onCallToBook(String phoneNumber);

    void callToFinderMap(DetailMapFragment fragment, String mapTag);

    void hideSecondLevel();

    void onViewMenu();
  }

  /**
   * Throws IllegalStateException unless the activity implements MelneTixListener, so mListener is
   * set from attach until detach.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    if (activity instanceof MelneTixListener) {
      mListener = (MelneTixListener) activity;
    } else {
      throw new IllegalStateException("Activity must implement " + MelneTixListener.class.getName());
    }
  }

  /**
   * Injection must run first, because the flag read at the end uses facilityConfig. Schedules come
   * only from saved state, while the item, facets and related flag come from the arguments.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((FacilityUIComponentProvider) getActivity().getApplication()).getFacilityUiComponent().inject(this);
    if (savedInstanceState != null) {
      mSchedules = (List<Schedule>) savedInstanceState.getSerializable(SCHEDULES_STATE);
    }
    mFacility = (FinderItem) getArguments().getSerializable(FACILITY);
    if (getArguments().containsKey(FACETS)) {
      mFacets = (List<FacilityFacet>) getArguments().getSerializable(FACETS);
    }
    hasRelatedFacilities = getArguments().getBoolean(HAS_RELATED_FACILITIES, false);
    // The combined wait-times and RenlaTix block needs both config flags.
    showRenlaTixWaitTimesLayout = facilityConfig.showWaitTimesRenlaTixBlock() && facilityConfig.showRenlaTixReturnTimes();
  }

  /**
   * The casts to Serializable require the stored lists to be serializable implementations. A null
   * list is stored as null.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putSerializable(FACILITY_STATE, mFacility);
    outState.putSerializable(SCHEDULES_STATE, (Serializable) mSchedules);
    outState.putSerializable(FACETS_STATE, (Serializable) mFacets);
  }

  /**
   * Runs after onCreateView, so views were already built from the argument values. The restored
   * item and facets affect only later redraws.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (savedInstanceState != null) {
      mFacility = (FinderItem) savedInstanceState.getSerializable(FACILITY_STATE);
      mFacets = (List<FacilityFacet>) savedInstanceState.getSerializable(FACETS_STATE);
      mSchedules = (List<Schedule>) savedInstanceState.getSerializable(SCHEDULES_STATE);

    }
  }

  /**
   * Inflates the type's detail layout and caches the shared views. It then binds the type's
   * modules and inflates the RenlaTix stubs that the config and the item allow.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FacilityType facilityType = mFacility.getFacilityType();

    // A layout id of 0 means the type defines no detail layout, so the basic detail layout is
    // used.
    int layoutResId = facilityType.getDetailLayoutResId();
    if (0 == layoutResId) {
      layoutResId = R.layout.fragment_finder_detail_basic;
    }
    mView = inflater.inflate(layoutResId, container, false);
    scrollView = (BlockableStickyScroll) mView.findViewById(R.id.details_scroll_view);
    infoContainer = (LinearLayout) mView.findViewById(R.id.finder_detail_info);
    mapViewContainer = (FrameLayout) mView.findViewById(R.id.map_container);
    detailTitleSection = infoContainer.findViewById(R.id.finder_detail_title_section);
    // Captured before any animation changes the padding, because DropDownAnim scales from this
    // value.
    paddingBottom = scrollView.getPaddingBottom();

    mDataBinder = new DetailDataBinders(inflater, getResources(), getActivity(), facetCategoryConfig, time);
    // The map pane starts hidden with zero height. DropDownAnim grows it from zero when showMap
    // runs.
    mapViewContainer.setVisibility(View.GONE);
    mapViewContainer.getLayoutParams().height = 0;
    // This runs before the RenlaTix stubs are inflated, so nothing reached from
    // setUpDetailViewForType may read renlaTixLayout or the renlatix* text views.
    setUpDetailViewForType(facilityType);
    // Only one RenlaTix stub is inflated, and the wait-times variant wins when both flags are on.
    // If neither branch runs, the renlatix* fields stay null. setWaitTimes gates
    // setupAttractionsRenlaTixService on the same three conditions, so those fields are only read
    // after one of these stubs has been inflated.
    if (showRenlaTixWaitTimesLayout && facilityType.getType() == FacilityType.FacilityTypes.ATTRACTIONS) {
      initializeRenlaTixElements(FAST_PASS_WAIT_TIMES_LAYOUT);
    } else if (mFacility.hasRenlaTix() && facilityType.getType() == FacilityType.FacilityTypes.ATTRACTIONS && facilityConfig.showRenlaTixReturnTimes()) {
      initializeRenlaTixElements(FAST_PASS_RETURN_TIMES_LAYOUT);
    }

    // The "offered" stub is separate from the times stubs above, so it can be inflated alongside
    // one of them. The offered layout takes precedence over the expandable layout when both config
    // flags are on.
    if (mFacility.hasRenlaTix() && (facilityType.getType() == FacilityType.FacilityTypes.ATTRACTIONS)) {
      ViewStub renlatixView = (ViewStub) mView.findViewById(R.id.finder_detail_renlatix_offered);


      if (facilityConfig.showRenlaTixOffered()) {
        renlatixView.setLayoutResource(R.layout.finder_detail_module_fp_offered);
        renlatixView.inflate();
      } else if (facilityConfig.showHowToGetRenlaTix()) {
        renlatixView.setLayoutResource(R.layout.finder_detail_module_fp_expandable);
        // This local shadows the field of the same name, so the field still refers to the times
        // stub inflated earlier.
        View renlaTixLayout = renlatixView.inflate();
        ExpandableView exView = (ExpandableView) renlaTixLayout.findViewById(FAST_PASS_INFO_SECTION);
        exView.setOnExpandableViewToggleListener(this);
        // The tag lets onExpandableViewToggled tell this view apart from the policy and discount
        // views.
        exView.setTagString(FP_VIEW);
        mDataBinder.bindFPInfoSection(exView);
        exView.setVisibility(View.VISIBLE);
      }
    }

    return mView;
  }

  /**
   * Inflates the given stub and caches the four text views that setupAttractionsRenlaTixService
   * writes. A ViewStub can be inflated only once, which is why onCreateView calls this for at most
   * one stub.
   */
  private void initializeRenlaTixElements(int layoutId) {
    ViewStub renlatixView = (ViewStub) mView.findViewById(layoutId);
    renlaTixLayout = renlatixView.inflate();
    renlatixTime = (TextView) renlaTixLayout.findViewById(R.id.finder_detail_renlatix_times);
    renlatixErrorMessage = (TextView) renlaTixLayout.findViewById(R.id.finder_detail_renlatix_error_message);
    renlatixHeader = (TextView) renlaTixLayout.findViewById(R.id.finder_detail_renlatix_header);
    renlatixSubjectToAvailability = (TextView) renlaTixLayout.findViewById(R.id.finder_detail_renlatix_subject_availability);
  }

  /**
   * Park-open state is refreshed before wait times are requested, because setWaitTimes reads it
   * when the wait-times event arrives.
   */
  @Override
  public void onResume() {
    super.onResume();
    checkIfParksAreOpen(getFacilityLocationId());
    facilityManager.retrieveWaitTimes();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  @Override
  public String getAnalyticsPageName() {
    return "ignore";
  }

  /**
   * Sends expand analytics for the RenlaTix info view, and scrolls a newly expanded view when it
   * is not fully visible. It also tracks expand or collapse for the GUEST_PASS and ANNUAL_PASS
   * sections.
   */
  @Override
  public void onExpandableViewToggled(final ExpandableView view, final boolean isExpanded) {
    if (FP_VIEW.equalsIgnoreCase(view.getTagString()) && isExpanded) {
      // oneSourceId is the part of the id before the first ';'. For example, an id "a;b" gives
      // "a".
      analyticsHelper.trackAction("HowDoIGetARenlaTix_Expand", Maps.immutableEntry("view.type", "Detail"), Maps.immutableEntry("entity.type", mFacility.getFacilityType().name()), AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY, Maps.immutableEntry("page.detailName", mFacility.getName()), Maps.immutableEntry("oneSourceId", mFacility.getId().split(";")[0]));
    }

    // Posted so the visibility check runs after the expanded view has been laid out at its new
    // height.
    view.post(new Runnable() {
      @Override
      public void run() {
        final int visibleState = getViewVisibleState(view);

        // A nonzero state means the view lies partly above or below the visible area. The scroll
        // then moves down by the view's full height in either case.
        if (isExpanded && visibleState != 0) {
          scrollView.post(new Runnable() {
            @Override
            public void run() {
              int scrollDelta = view.getHeight();
              scrollView.smoothScrollBy(0, scrollDelta);
            }
          });

        }

      }
    });
    // Tags other than GUEST_PASS and ANNUAL_PASS send no analytics here. These comparisons are
    // case-sensitive, unlike the FP_VIEW check above.
    if (view.getTagString() != null) {

      String type = view.getTagString();

      if ("GUEST_PASS".equals(type))
      {
        if (isExpanded)
        {
          trackAnalyticsActionHelper("GuestPoliciesAndAccess_Expand");
        }
        else
        {
          trackAnalyticsActionHelper("GuestPoliciesAndAccess_Collapse");
        }
      }
      else if( "ANNUAL_PASS".equals(type))
      {
        if (isExpanded) {
          trackAnalyticsActionHelper("AnnualPassholderDiscounts_Expand");
        }
        else
        {
          trackAnalyticsActionHelper("AnnualPassholderDiscounts_Collapse");
        }
      }
    }
  }

  /**
   * Receives WaitTimesEvent posts. Given the cast, a successful payload is a map from item id to
   * wait-time info.
   */
  @Subscribe
  public void onGroupedScheduleRetrieved(FacilityUIManager.WaitTimesEvent event) {
    if (event.isSuccess()) {
      setWaitTimes((Map<String, WaitTimeInfo>) event.getPayload());
    } else {
      // A failed load passes null, which keeps the last wait-time info but still refreshes the
      // RenlaTix module and analytics.
      setWaitTimes(null);
    }
  }

  /**
   * Fills the address text after the lookup started in setupAddress. A failed event or a null
   * payload leaves the text as it was. The result reads, for example, "1 Main St\nTown, FL 12345".
   */
  @Subscribe
  public void onAddressEvent(FacilityUIManager.AddressEvent event) {
    if (event.isSuccess()) {
      Address address = event.getPayload();
      if (address != null) {
        TextView addressText = (TextView) mView.findViewById(R.id.finder_detail_address_text);
        StringBuilder builder = new StringBuilder();
        builder.append(address.getFirstLine());
        // An empty or null second line adds nothing, so no blank line appears between the first
        // line and the city.
        builder.append(
            (TextUtils.isEmpty(address.getSecondLine()) ? "" : "\n" +
                address.getSecondLine()));
        builder.append("\n").append(address.getCity());
        builder.append(", ").append(address.getState());
        builder.append(" ").append(address.getPostalCode());
        addressText.setText(builder.toString());
      }
    }
  }

  /**
   * Splits the facets into accessibility and interest lists and splits the event's policies into
   * guest and discount groups. It then binds each expandable view, or hides it when it has nothing
   * to show.
   */
  @Subscribe
  public void onFacilityPoliciesAndDiscountsRetrieved(FacilityUIManager.FacilityPoliciesAndDiscountsQueryEvent event) {
    if (event.isSuccess()) {
      ExpandableView policiesExpandableView = (ExpandableView) mView.findViewById(R.id.finder_detail_guest_policies);
      ExpandableView discountsExpandableView = (ExpandableView) mView.findViewById(R.id.finder_detail_facility_discounts);
      List<FacilityFacet> accessibility = Lists.newArrayList();
      List<FacilityFacet> interests = Lists.newArrayList();
      List<FacilityPolicy> filteredGuestPolicies = Lists.newArrayList();
      List<FacilityPolicy> filteredDiscountPolicies = Lists.newArrayList();

      // Facets from the four accessibility categories are merged and sorted by trimmed value,
      // ignoring case. For example, " braille" sorts before "Captioning".
      if (mFacets != null) {
        accessibility.addAll(FacilityFacet.filterByCategory(mFacets, facetCategoryConfig
              .getFacetValueByType(FacetCategory.FacetCategoryTypes.ACCESSIBILITY_HEARING_VISUAL)));
        accessibility.addAll(FacilityFacet.filterByCategory(mFacets, facetCategoryConfig
              .getFacetValueByType(FacetCategory.FacetCategoryTypes.ACCESSIBILITY_MOBILITIES)));
        accessibility.addAll(FacilityFacet.filterByCategory(mFacets, facetCategoryConfig
              .getFacetValueByType(FacetCategory.FacetCategoryTypes.ACCESSIBILITY_PHYSICAL_CON)));
        accessibility.addAll(FacilityFacet.filterByCategory(mFacets, facetCategoryConfig
              .getFacetValueByType(FacetCategory.FacetCategoryTypes.ACCESSIBILITY_SERVICE_ANIMALS)));
        Collections.sort(accessibility, new Comparator<FacilityFacet>() {
          @Override
          public int compare(FacilityFacet facilityFacet1, FacilityFacet facilityFacet2) {
            return facilityFacet1.getValue().trim().compareToIgnoreCase(facilityFacet2.getValue().trim());
          }
        });
        // This replaces the empty list rather than adding to it, so interests holds exactly the
        // INTERESTS category facets.
        interests = FacilityFacet.filterByCategory(mFacets, facetCategoryConfig
              .getFacetValueByType(FacetCategory.FacetCategoryTypes.INTERESTS));
      }

      // Policies are filtered only when the list is non-empty. Otherwise both filtered lists stay
      // empty.
      if (!event.getFacilityPolicies().isEmpty()) {
        filteredGuestPolicies = FacilityPolicy.filterGuestPolicies(event.getFacilityPolicies());
        filteredDiscountPolicies = FacilityPolicy.filterDiscountPolicies(event.getFacilityPolicies());
      }

      // Either view may be missing from the type's layout, hence the null checks. The policies
      // view is hidden only when the accessibility, interests and guest-policy lists are all
      // empty.
      if (policiesExpandableView != null) {
        if (accessibility.isEmpty() && interests.isEmpty() && filteredGuestPolicies.isEmpty()) {
          policiesExpandableView.setVisibility(View.GONE);
        } else {
          policiesExpandableView.setOnExpandableViewToggleListener(this);
          mDataBinder.bindGuestPoliciesData(policiesExpandableView, accessibility, interests,
              filteredGuestPolicies);
        }
      }
      // Whether the discounts view shows depends only on the event's discounts. Discount policies
      // are bound alongside them but cannot make the view show on their own.
      if (discountsExpandableView != null) {
        if (event.getFacilityDiscounts().isEmpty()) {
          discountsExpandableView.setVisibility(View.GONE);
        } else {
          discountsExpandableView.setOnExpandableViewToggleListener(this);
          mDataBinder.bindFacilityDiscounts(event.getFacilityDiscounts(), filteredDiscountPolicies,
              discountsExpandableView);
        }

      }
    }
  }

  /**
   * The facets must be a serializable list, given the cast. hasRelatedFacilities is passed on to
   * the header binding.
   */
  public static MelneTixFragment newInstance(FinderItem facility, List<FacilityFacet> facets,
      boolean hasRelatedFacilities) {
    MelneTixFragment f = new MelneTixFragment();
    Bundle args = new Bundle();
    args.putSerializable(FACILITY, facility);
    args.putSerializable(FACETS, (Serializable) facets);
    args.putBoolean(HAS_RELATED_FACILITIES, hasRelatedFacilities);
    f.setArguments(args);
    return f;
  }

  /**
   * Leaves the facets and related flag unset, so mFacets stays null and hasRelatedFacilities
   * defaults to false.
   */
  public static MelneTixFragment newInstance(FinderItem facility) {
    MelneTixFragment f = new MelneTixFragment();
    Bundle args = new Bundle();
    args.putSerializable(FACILITY, facility);
    f.setArguments(args);
    return f;
  }

  /**
   * On the first call the container has no child, so a new map fragment is handed to the listener
   * to add. Later calls find it again by MAP_TAG. The slide runs after a layout pass, and the
   * map's bounds are refreshed only once the animation reaches full height.
   */
  public void showMap(final boolean instant) {
    showingMap = true;
    DetailMapFragment mapFragment;
    if (mapViewContainer.getChildCount() == 0) {
      mapFragment = DetailMapFragment.newInstance();
      mListener.callToFinderMap(mapFragment, MAP_TAG);
    } else {
      mapFragment = (DetailMapFragment) getFragmentManager().findFragmentByTag(MAP_TAG);
    }

    final DetailMapFragment fragment = mapFragment;
    mListener.hideSecondLevel();
    mapViewContainer.setVisibility(View.VISIBLE);
    scrollView.post(new Runnable() {
      @Override
      public void run() {
        // The scroll target puts the title section at the top, and the map fills the rest of the
        // scroll view. For example, an info container of 1500 px and a title of 200 px give a
        // target of 1300, and a 1000 px scroll view gives a map height of 800.
        int scrollToPos = infoContainer.getHeight() - detailTitleSection.getHeight();
        int height = (scrollView.getMeasuredHeight() - detailTitleSection.getHeight());

        DropDownAnim animation = new DropDownAnim(scrollView, scrollToPos, mapViewContainer, height, true);
        animation.setEndListener(new Runnable() {
          @Override
          public void run() {
            fragment.refreshBounds();
          }
        });
        // A duration of zero applies the end state at once, with no visible slide.
        animation.setDuration(instant ? 0 : 400);
        mapViewContainer.startAnimation(animation);
      }
    });
    // Scroll blocking and the disabled map button take effect at once, before the posted animation
    // starts. findOnMapButton is always set, because every type gets the map button in
    // setUpFacilityCommonModules.
    scrollView.setBlocked(true);
    findOnMapButton.setEnabled(false);
  }

  /**
   * Slides the map back to zero height while scrolling to the top and restoring the bottom
   * padding. The container becomes GONE only after the animation ends. showingMap drops to false
   * at once, while scrolling and the map button are re-enabled inside the posted runnable.
   */
  public void hideMap() {
    scrollView.post(new Runnable() {
      @Override
      public void run() {
        DropDownAnim animation = new DropDownAnim(scrollView, 0, mapViewContainer, mapViewContainer.getHeight(), false);
        animation.setDuration(400);
        animation.setEndListener(new Runnable() {
          @Override
          public void run() {
            mapViewContainer.setVisibility(View.GONE);
          }
        });
        mapViewContainer.startAnimation(animation);
        scrollView.setBlocked(false);
        findOnMapButton.setEnabled(true);

      }
    });
    showingMap = false;
  }

  public boolean isShowingMap() {
    return showingMap;
  }

  /**
   * On each frame it interpolates three things: the scroll position from its start to the target,
   * the animated view's height between 0 and targetHeight, and the scroll's bottom padding between
   * paddingBottom and 0. It is an inner class so that it can read paddingBottom and scrollView.
   */
  public class DropDownAnim extends Animation {
    private final int targetHeight;
    private final View view;
    private final int startPosition;
    private final int deltaPosition;
    private final boolean down;
    private ScrollView scroll;
    private Runnable endListener;

    public DropDownAnim(ScrollView scroll, int targetPosition, View view, int targetHeight, boolean down) {
      this.view = view;
      this.targetHeight = targetHeight;
      this.down = down;
      this.scroll = scroll;
      // The starting scroll is captured at construction, which showMap and hideMap both do inside
      // a posted runnable, after layout.
      startPosition = scroll.getScrollY();
      deltaPosition = targetPosition - startPosition;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
      // For example, with a start of 100 and a target of 1300, interpolatedTime 0.5 gives position
      // 700.
      final int newPosition = (int) (startPosition + deltaPosition * interpolatedTime);
      int newHeight;
      int newPadding;
      if (down) {
        // When opening, the height rises and the padding falls. For example, targetHeight 800 and
        // paddingBottom 40 at 0.25 give height 200 and padding 30.
        newHeight = (int) (targetHeight * interpolatedTime);
        newPadding = (int) (paddingBottom - (paddingBottom * interpolatedTime));
      } else {
        // When closing, the height falls to 0 and the padding climbs back to paddingBottom.
        newHeight = (int) (targetHeight * (1 - interpolatedTime));
        newPadding = (int) (paddingBottom * interpolatedTime);
      }
      scroll.setPadding(scrollView.getPaddingLeft(), scroll.getPaddingTop(), scroll.getPaddingRight(), newPadding);
      view.getLayoutParams().height = newHeight;
      view.requestLayout();
      // The scroll is posted so that it applies after the requested relayout at the new height.
      scroll.post(new Runnable() {
        @Override
        public void run() {
          scroll.scrollTo(0, newPosition);
        }
      });

      // The end listener fires once, on the first frame whose height equals the end value, and is
      // then cleared. Because of the int casts, that frame is the one at interpolatedTime 1.
      if (endListener != null && ((newHeight == targetHeight && down) || (newHeight == 0 && !down))) {
        view.post(endListener);
        endListener = null;
      }
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
      super.initialize(width, height, parentWidth, parentHeight);
    }

    /**
     * Reports that this animation changes layout bounds, since it resizes the view.
     */
    @Override
    public boolean willChangeBounds() {
      return true;
    }

    public void setEndListener(Runnable endListener) {
      this.endListener = endListener;
    }
  }

  /**
   * A null or empty list keeps the previous schedules and skips the redraw, but the success flag
   * is still stored.
   */
  public void setSchedule(List<Schedule> schedules, boolean success) {
    eventSuccess = success;
    if (schedules != null && !schedules.isEmpty()) {
      this.mSchedules = schedules;
      populateHoursAndTimes();
    }
  }

  /**
   * Passes the theme park, resort, entertainment venue and facility ancestor ids, with the item's
   * own id last, to FinderAdapterUtils.either. The result is the id that onResume checks for open
   * hours.
   */
  private String getFacilityLocationId() {
    return FinderAdapterUtils.either(new String[]{mFacility.getAncestorThemeParkId(), mFacility.getAncestorResortId(),
        mFacility.getAncestorEntertainmentVenueId(), mFacility.getAncestorFacilityId(), mFacility.getId()});
  }

  /**
   * Built from the default and tapped icon colors. Each button installs it as its touch listener.
   */
  private DrawableColorFilter getColorFilterForIcon(Drawable drawableIcon) {
    return new DrawableColorFilter(drawableIcon,
        getResources().getColor(R.color.icon_default_color), getResources().getColor
        (R.color.dark_blue_icon_tapped));
  }

  /**
   * The common header, description and map button are set for every type first, and each case then
   * adds its own modules. Schedule-based modules drawn here use only restored schedules or their
   * empty state, because setSchedule redraws them later through populateHoursAndTimes.
   */
  private void setUpDetailViewForType(FacilityType type) {
    setUpFacilityCommonModules();
    switch (type.getType()) {
      case ATTRACTIONS:
        setupFacet(FacetCategory.FacetCategoryTypes.HEIGHT);
        setupFacet(FacetCategory.FacetCategoryTypes.AGE);
        setupFacet(FacetCategory.FacetCategoryTypes.THRILL_LEVEL);
        populateHoursAndTimes();
        // Refurbishment is checked after the hours are drawn, so a refurbishment today shows the
        // closed label and hides those hours.
        setupSchedules(Schedule.ScheduleType.REFURBISHMENT);
        facilityManager.lookupFacilityPoliciesAndDiscounts(mFacility.getId(), facetCategoryConfig.getFacetValueByType
          (FacetCategory.FacetCategoryTypes.ANNUAL_PASS));
        break;
      case RECREATION:
        // Operating hours are drawn here directly. populateHoursAndTimes redraws them for
        // RECREATION once setSchedule supplies schedules.
        setupSchedules(Schedule.ScheduleType.OPERATING);
        setupFacet(FacetCategory.FacetCategoryTypes.AGE);
        setupFacet(FacetCategory.FacetCategoryTypes.ACTIVITY_TYPE);
        setupSchedules(Schedule.ScheduleType.REFURBISHMENT);
        break;
      case SHOPPING:
        setupSchedules(Schedule.ScheduleType.OPERATING);
        setupFacet(FacetCategory.FacetCategoryTypes.MERCHANDISE);
        setupSchedules(Schedule.ScheduleType.REFURBISHMENT);
        setupSchedules(Schedule.ScheduleType.CLOSED_FOR_PRIVATE_EVENT);
        // This second setupButtons call rewires the map button and adds the call button to the
        // map-only set from the common modules.
        setupButtons(true, true, false, false);
        facilityManager.lookupFacilityPoliciesAndDiscounts(mFacility.getId(), facetCategoryConfig.getFacetValueByType
          (FacetCategory.FacetCategoryTypes.ANNUAL_PASS));
        break;
      case TOURS:
        setupButtons(true, true, false, false);
        setupFacet(FacetCategory.FacetCategoryTypes.AGE);
        setupFacet(FacetCategory.FacetCategoryTypes.EXPERIENCE_TYPE);
        setupFacet(FacetCategory.FacetCategoryTypes.PRICE);
        setupSchedules(Schedule.ScheduleType.REFURBISHMENT);
        facilityManager.lookupFacilityPoliciesAndDiscounts(mFacility.getId(), facetCategoryConfig.getFacetValueByType
          (FacetCategory.FacetCategoryTypes.ANNUAL_PASS));
        populateHoursAndTimes();
        break;
      case ENTERTAINMENT:
        setupSchedules(Schedule.ScheduleType.PERFORMANCE_TIME);
        setupDuration();
        setupFacet(FacetCategory.FacetCategoryTypes.AGE);
        setupFacet(FacetCategory.FacetCategoryTypes.ENTERTAINMENT_TYPE);
        setupSchedules(Schedule.ScheduleType.REFURBISHMENT);
        setupSchedules(Schedule.ScheduleType.CLOSED_FOR_PRIVATE_EVENT);
        facilityManager.lookupFacilityPoliciesAndDiscounts(mFacility.getId(), facetCategoryConfig.getFacetValueByType
          (FacetCategory.FacetCategoryTypes.ANNUAL_PASS));
        setupEntertainmentFP();
        break;
      case SPAS:
        setupButtons(true, true, false, false);
        setupSchedules(Schedule.ScheduleType.REFURBISHMENT);
        break;
      case CHARACTERS:
        setupAppearances();
        break;
      case DINING:
        // Book-a-table needs a reservations facet, and view menu follows the config flag.
        setupButtons(true, false, isRestaurantBookable(), shouldDisplayViewMenu());
        setupFacet(FacetCategory.FacetCategoryTypes.CUISINE);
        setupFacet(FacetCategory.FacetCategoryTypes.PRICE_RANGE);
        // The three dining-experience categories are merged into one module under the DINING_EXP
        // heading.
        setupFacet(FacetCategory.FacetCategoryTypes.DINING_EXP, FacetCategory.FacetCategoryTypes.TABLE_SERVICE,
            FacetCategory.FacetCategoryTypes.QUICK);
        populateHoursAndTimes();
        setupSchedules(Schedule.ScheduleType.REFURBISHMENT);
        setupSchedules(Schedule.ScheduleType.CLOSED_FOR_PRIVATE_EVENT);
        facilityManager.lookupFacilityPoliciesAndDiscounts(mFacility.getId(), facetCategoryConfig.getFacetValueByType
          (FacetCategory.FacetCategoryTypes.ANNUAL_PASS));
        break;
      case HOTELS:
        setupButtons(true, true, false, false);
        setupAddress(R.string.finder_detail_hotel_address);
        break;
      case EVENTS:
        setupButtons(true, true, false, false);
        setupFacet(FacetCategory.FacetCategoryTypes.EXPERIENCE_TYPE);
        setupFacet(FacetCategory.FacetCategoryTypes.AGE);
        populateHoursAndTimes();
        setupSchedules(Schedule.ScheduleType.REFURBISHMENT);
        facilityManager.lookupFacilityPoliciesAndDiscounts(mFacility.getId(), facetCategoryConfig.getFacetValueByType
          (FacetCategory.FacetCategoryTypes.ANNUAL_PASS));
        break;
      default:
        break;
    }
  }

  private boolean shouldDisplayViewMenu() {
    return facilityConfig.displayDiningViewMenu();
  }

  /**
   * Only the heading is set here. onAddressEvent fills in the text when the lookup completes.
   */
  private void setupAddress(int headingResource) {
    TextView heading = (TextView) mView.findViewById(R.id.finder_detail_address_heading);
    heading.setText(headingResource);
    facilityManager.lookupAddress(mFacility.getId());
  }

  /**
   * Binds the image, icon, name, sponsor, header and description shared by every type, and wires
   * the map button.
   */
  private void setUpFacilityCommonModules() {
    ImageView image = (ImageView) infoContainer.findViewById(R.id.finder_detail_image);
    image.setContentDescription(mFacility.getName());
    Picasso.with(getActivity()).load(mFacility.getLargeImageUrl()).into(image);
    ImageView imageIcon = (ImageView) infoContainer.findViewById(R.id.finder_detail_icon);
    imageIcon.setImageResource(getDetailIconResourceId(mFacility));
    TextView name = (TextView) infoContainer.findViewById(R.id.finder_detail_name);
    name.setText(mFacility.getName());
    TextView sponsor = (TextView) infoContainer.findViewById(R.id.finder_detail_sponsor);
    // The sponsor shows only for a FacilityFinderItem with non-empty sponsor text. Otherwise it is
    // hidden.
    if (mFacility instanceof FacilityFinderItem && !TextUtils.isEmpty(((FacilityFinderItem) mFacility).getSponsor())) {
      sponsor.setText(((FacilityFinderItem) mFacility).getSponsor());
      sponsor.setVisibility(View.VISIBLE);
    } else {
      sponsor.setVisibility(View.GONE);
    }

    mDataBinder.bindHeader(infoContainer, getActivity(), mFacility, PropertyUtil.getThemeParks
      (properties), hasRelatedFacilities);

    // Every type gets the map button here. Types that need more buttons call setupButtons again
    // later.
    setupButtons(true, false, false, false);
    TextView description = (TextView) mView.findViewById(R.id.finder_detail_description);
    // LinkMovementMethod makes the links in the HTML description clickable.
    description.setMovementMethod(LinkMovementMethod.getInstance());
    if (mFacility.getDescription() != null && !mFacility.getDescription().isEmpty()) {
      description.setText(Html.fromHtml(mFacility.getDescription()));
    } else {
      description.setVisibility(View.GONE);
    }

  }

  /**
   * The container's icon is used only for guest-service types, and only when the lookup returns
   * something other than -1. Otherwise the type's own finder icon is used.
   */
  private int getDetailIconResourceId(FinderItem finderItem) {
    int ancestorIconId = facilityTypeContainer.getFinderIconByAncestorId(finderItem.getId());
    if (!finderItem.getFacilityType().isGuestService() || ancestorIconId == -1) {
      ancestorIconId = finderItem.getFacilityType().getFinderIcon();
    }
    return ancestorIconId;
  }

  /**
   * Each flag wires one button. Call, book and view menu are made visible only when their data
   * exists and the item is a FacilityFinderItem, while the map button's visibility is left to the
   * layout. Index 1 of getCompoundDrawables is the top drawable.
   */
  private void setupButtons(boolean map, boolean call, boolean bookATable, boolean viewMenus) {

    LinearLayout buttonsContainer = (LinearLayout) mView.findViewById(R.id.finder_detail_buttons);
    if (map) {
      findOnMapButton = (TextView) buttonsContainer.findViewById(R.id.finder_detail_map);
      final Drawable findOnMapDrawable = findOnMapButton.getCompoundDrawables()[1];
      findOnMapButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          trackAnalyticsActionHelperWithLocation("FindOnMap");
          showMap(false);
        }
      });
      findOnMapButton.setOnTouchListener(getColorFilterForIcon(findOnMapDrawable));
    }
    if (call && mFacility instanceof FacilityFinderItem) {
      final String number = ((FacilityFinderItem) mFacility).getPhoneNumber();
      if (number != null && !number.isEmpty()) {
        final TextView callButton = (TextView) buttonsContainer.findViewById(R.id.finder_detail_call_to_book);
        final Drawable callButtonDrawable = callButton.getCompoundDrawables()[1];
        callButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            trackAnalyticsActionHelperWithLocation("CallToBook");
            // Devices without telephony get a cancelable banner instead of a call request.
            boolean hasTelephony = getActivity().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_TELEPHONY);
            if (hasTelephony){
              mListener.onCallToBook(number);
            } else {
              Banner.from(getString(R.string.common_not_supported), "NO_TELEPHONY", getActivity())
                  .cancelable()
                  .withAnalytics(analyticsHelper, Banner.BannerType.MESSAGE)
                  .show();
            }
          }

        });
        callButton.setOnTouchListener(getColorFilterForIcon(callButtonDrawable));
        callButton.setVisibility(View.VISIBLE);
      }
    }

    if (viewMenus) {
      final TextView viewMenu = (TextView) buttonsContainer.findViewById(R.id.finder_detail_view_menu);
      final Drawable bookButtonDrawable = viewMenu.getCompoundDrawables()[1];
      if (mFacility instanceof FacilityFinderItem) {
        viewMenu.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            trackAnalyticsActionHelper("ViewMenu");
            mListener.onViewMenu();
          }
        });
        viewMenu.setOnTouchListener(getColorFilterForIcon(bookButtonDrawable));
        viewMenu.setVisibility(View.VISIBLE);
      }
    }

    if (bookATable) {
      final TextView bookButton = (TextView) buttonsContainer.findViewById(R.id.finder_detail_book_dining);
      final Drawable bookButtonDrawable = bookButton.getCompoundDrawables()[1];
      if (mFacility instanceof FacilityFinderItem) {
        final String bookATableContent = getFacilityBookATableContent();
        if (null != bookATableContent && !bookATableContent.isEmpty()) {
          bookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              trackAnalyticsActionHelper("BookATable");
              mListener.onBookATable((FacilityFinderItem) mFacility, bookATableContent);
            }
          });
          bookButton.setOnTouchListener(getColorFilterForIcon(bookButtonDrawable));
          bookButton.setVisibility(View.VISIBLE);
        }
      }
    }
  }
  /**
   * Returns what onBookATable receives, chosen by config: the item's phone number, a configured
   * number string, or the item's URL, falling back to a default URL resource. Any other option
   * returns null, which keeps the book button hidden. The casts rely on setupButtons having
   * checked for a FacilityFinderItem.
   */
  private String getFacilityBookATableContent() {
    String bookATableContent;
    switch (this.facilityConfig.getBookATableOption()) {
      case CALL_BOOK_FACILITY_PHONE_NUMBER:
        bookATableContent = ((FacilityFinderItem) mFacility).getPhoneNumber();
        break;
      case CALL_BOOK_STRING_RESOURCE:
        bookATableContent = getString(facilityConfig.getCallToBookATableNumberResourceId());
        break;
      case URL_BOOK:
        bookATableContent = TextUtils.isEmpty(((FacilityFinderItem) mFacility).getUrl()) ?
          getResources().getString(R.string.finder_detail_book_a_table_url)
          : ((FacilityFinderItem) mFacility).getUrl();
        break;
      default:
        bookATableContent = null;
    }
    return bookATableContent;
  }
  /**
   * True when any facet id equals the configured reservations-accepted value. Missing facets or an
   * empty configured value give false.
   */
  private boolean isRestaurantBookable() {
    boolean isBookable = false;
    String facetCategoryReservationsAccepted = facetCategoryConfig.getFacetValueByType(FacetCategory
      .FacetCategoryTypes.RESERVATIONS_ACCEPTED);
    if (mFacets != null && !mFacets.isEmpty() && !TextUtils.isEmpty(facetCategoryReservationsAccepted)) {
      for (FacilityFacet facet : mFacets) {
        if (facetCategoryReservationsAccepted.equals(facet.getId())) {
          isBookable = true;
          break;
        }
      }
    }
    return isBookable;
  }

  /**
   * Shows the entertainment RenlaTix text only when the item offers RenlaTix, and hides it
   * otherwise.
   */
  private void setupEntertainmentFP() {
    TextView entertainmentFPService = (TextView) mView.findViewById(R.id.finder_detail_entertainment_renlatix);
    if (mFacility.hasRenlaTix()) {
      entertainmentFPService.setVisibility(View.VISIBLE);
    } else {
      entertainmentFPService.setVisibility(View.GONE);
    }
  }

  /**
   * Does nothing unless the info and schedules exist and FinderAdapterUtils reports the location
   * open. Displayable times are bound into the RenlaTix layout when the combined block is on,
   * otherwise into the info container. A closed or down state binds null, and a down state also
   * shows the temporarily-closed label.
   */
  private void populateWaitTimes(WaitTimeInfo waitTimeInfo) {
    if (waitTimeInfo != null && mSchedules != null && FinderAdapterUtils
          .isLocationOpen(mSchedules)) {
      if (waitTimeInfo.isDisplayable()) {
        mDataBinder.bindWaitTimes(waitTimeInfo, showRenlaTixWaitTimesLayout ? renlaTixLayout : infoContainer,
            showRenlaTixWaitTimesLayout);
        analyticsHelper.trackAction("WaitTimes",
            AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY,
            Maps.immutableEntry("page.detailName", mFacility.getName()),
            Maps.immutableEntry("entity.type", mFacility.getFacilityType().name()),
            Maps.immutableEntry("oneSourceId", mFacility.getId().split(";")[0]),
            Maps.immutableEntry("view.type", "Detail"),
            Maps.immutableEntry("location", ((FacilityFinderItem) mFacility).getAncestorLand()));
      } else if (waitTimeInfo.isClosed() || waitTimeInfo.isDown()) {

        mDataBinder.bindWaitTimes(null, infoContainer, showRenlaTixWaitTimesLayout);
        if (waitTimeInfo.isDown()) {
          setClosedLabelView(R.string.finder_detail_temporarily_closed);
          if (showRenlaTixWaitTimesLayout) {
            // In the combined layout the wait-time view lives inside the RenlaTix block, so it is
            // hidden there as well.
            renlaTixLayout.findViewById(R.id.wait_time_info).setVisibility(View.GONE);
          }
        }
      }
    }
  }

  /**
   * The result is cached in isParkOpened for the RenlaTix display and the analytics decisions.
   */
  private void checkIfParksAreOpen(String parkId) {
   isParkOpened = FinderAdapterUtils.isFacilityOpen(parkId, scheduleDAO, time);
  }

  /**
   * When schedules are empty, the error text is preset here and may be replaced below. RenlaTix
   * times are shown only when all of these hold: times are present, the start text lacks "RENLATIX
   * is Not Available", the park is open, and the attraction is neither down nor closed.
   */
  private void setupAttractionsRenlaTixService() {

    if (mSchedules == null || mSchedules.isEmpty()) {
      renlatixErrorMessage.setText(getResources().getText(showRenlaTixWaitTimesLayout ?
          R.string.finder_detail_pastpass_trouble_getting_info : R.string
            .finder_detail_renlatix_trouble_getting_fp));
    }

    // Without wait-time info only the trouble message is set, and visibilities are left as they
    // were.
    if (waitTimeInfo != null) {
      if (!waitTimeInfo.getRenlaTixTimes().isEmpty()
        && !waitTimeInfo.getRenlaTixStart().contains("RENLATIX is Not Available") && isParkOpened && !waitTimeInfo.isDown()
        && !waitTimeInfo.isClosed()) {
        if (showRenlaTixWaitTimesLayout) {
          String renlaTixTimes = waitTimeInfo.getRenlaTixTimes();
          SpannableString stylizedTimes = new SpannableString(renlaTixTimes);
          int separatorIndex = renlaTixTimes.indexOf("-");
          // The bold spans cover the text before the first space, and the text from after the
          // first '-' up to the last space. For an input such as "9:00 AM - 10:00 AM", that bolds
          // "9:00" and " 10:00".
          stylizedTimes.setSpan(new StyleSpan(Typeface.BOLD),0,renlaTixTimes.indexOf(" "),0);
          stylizedTimes.setSpan(new StyleSpan(Typeface.BOLD),separatorIndex + 1,renlaTixTimes.indexOf(" ",renlaTixTimes.lastIndexOf(" ")),0);
          renlatixTime.setText(stylizedTimes);
        } else {
          renlatixTime.setText(waitTimeInfo.getRenlaTixTimes());
        }

        renlatixHeader.setText(getText(showRenlaTixWaitTimesLayout ? R.string.finder_detail_renlatix_distributing : R.string.finder_detail_disney_renlatix));

        renlatixSubjectToAvailability.setVisibility(View.VISIBLE);
        renlatixErrorMessage.setVisibility(View.GONE);
        renlatixTime.setVisibility(View.VISIBLE);

      } else if (mSchedules != null) {

        // Every failure path shows the error header. The not-available text replaces the message
        // only for the causes listed below; otherwise the message keeps its earlier text.
        renlatixHeader.setText(getText(R.string.finder_detail_renlatix_header_errors));


        // A refurbishment schedule today counts as one of the not-available causes.
        final List<Schedule> closedForRefurb = filterByDayAndType(time.getNowTrimed(), mSchedules, Schedule.ScheduleType.REFURBISHMENT);

        if (!isParkOpened || waitTimeInfo.isClosed() || !closedForRefurb.isEmpty() || waitTimeInfo.isDown() || (waitTimeInfo.getRenlaTixStart().isEmpty() ||
            waitTimeInfo.getRenlaTixStart().contains("RENLATIX is Not Available"))) {
          renlatixErrorMessage.setText(getString(R.string.finder_detail_renlatix_not_available));
        }

        renlatixTime.setVisibility(View.GONE);
        renlatixSubjectToAvailability.setVisibility(View.GONE);
        renlatixErrorMessage.setVisibility(View.VISIBLE);
      }
    } else {

      // This is the same trouble text preset above for empty schedules, so it shows whenever
      // wait-time info is missing.
      renlatixErrorMessage.setText(getText(showRenlaTixWaitTimesLayout ? R.string.finder_detail_pastpass_trouble_getting_info : R.string.finder_detail_renlatix_trouble_getting_fp));
    }

  }

  /**
   * Converts "HH:mm:ss" to "h:mm a" in Locale.US. For example, "13:05:00" gives "1:05 PM", and
   * input that cannot be parsed gives an empty string.
   */
  private String formatRenlaTixTimes (String input) {
    DateFormat sdf = new SimpleDateFormat(TIME_FORMAT, Locale.US);
    Date date;
    String result = "";

    try {
      date = sdf.parse(input);
    } catch (ParseException e) {
      return result;
    }

    sdf = new SimpleDateFormat("h:mm a", Locale.US);
    result = sdf.format(date);

    return result;
  }

  /**
   * This returns the minutes from now until the given time, as text, and does not wrap across
   * midnight. For example, a return time of 14:05 at 13:20 gives "45", while 00:10 at 23:50 gives
   * "-1420". The input must be parseable by the short time formatter. Otherwise, including the
   * empty string from formatRenlaTixTimes, the result is null and the fpreturn fields are left
   * out.
   */
  private String getTimeToRenlaTix (String renlaTixTime) {
    DateFormat sdf = time.getShortTimeFormatter();
    String result = null;

    try {
      // Trimming to hour and minute drops the seconds before the minute of the day is taken.
      Date renlaTixTimeDate = time.trimToHourAndMinute(sdf.parse(renlaTixTime));
      int renlaTixTimeMins = time.getMinuteOfDay(renlaTixTimeDate.getTime());
      int currentTimeMins = time.getMinuteOfDay(Time.getNow().getTime());
      result = String.valueOf(renlaTixTimeMins - currentTimeMins);
    } catch (ParseException e) {
      DLog.e(e, "Unable to parse fast pass time");
    }

    return result;
  }

  /**
   * Dispatches on type to redraw hours after the schedules change. The view and binder checks make
   * it a no-op when setSchedule runs before onCreateView. Types not listed here draw nothing.
   */
  private void populateHoursAndTimes() {
    if (mView != null && mDataBinder != null) {
      FacilityType.FacilityTypes type = mFacility.getFacilityType()
          .getType();
      if (type == FacilityType.FacilityTypes.ATTRACTIONS) {
        populateAttrSchedules();
      } else if (type == FacilityType.FacilityTypes.TOURS) {
        setupTimes();
      } else if (type == FacilityType.FacilityTypes.RECREATION || type == FacilityType.FacilityTypes.SHOPPING) {
        setupSchedules(Schedule.ScheduleType.OPERATING);
      } else if (type == FacilityType.FacilityTypes.DINING) {
        setupRestaurantHours();
      } else if (type == FacilityType.FacilityTypes.EVENTS) {
        setupDates();
      }
    }
  }

  /**
   * The cast requires EVENTS items to be FacilityFinderItem instances.
   */
  private void setupDates() {
    LinearLayout eventDatesContainer = (LinearLayout) mView.findViewById(R.id.finder_detail_event_dates);
    FacilityFinderItem facilityFinderItem = (FacilityFinderItem) mFacility;
    mDataBinder.bindDates(eventDatesContainer, facilityFinderItem);
  }

  /**
   * Needs both facets and schedules. If either is missing, empty lists are bound.
   */
  private void setupRestaurantHours() {
    List<Schedule> todayOperatingSchedules = Lists.newArrayList();
    List<FacilityFacet> mealPeriod = Lists.newArrayList();
    if (mFacets != null && mSchedules != null) {
      todayOperatingSchedules = filterByDayAndType(time.getNowTrimed(), mSchedules,
          Schedule.ScheduleType.OPERATING);
      mealPeriod = FacilityFacet
          .filterByCategory(mFacets, facetCategoryConfig.getFacetValueByType(FacetCategory.FacetCategoryTypes.MEAL_PERIOD));
    }
    mDataBinder.bindRestaurantHours(todayOperatingSchedules, mealPeriod,
        (LinearLayout) mView.findViewById(R.id.finder_detail_dining_hours));
  }

  /**
   * A private-event schedule today that contains the current time shows the closed label, which
   * hides the hours view, yet today's operating hours are still bound into it. Without schedules,
   * the hours module gets a heading and a no-hours text.
   */
  private void populateAttrSchedules() {
    if (mView != null && mDataBinder != null && mSchedules != null) {
      List<Schedule> data = filterByDayAndType(time.getNowTrimed(), mSchedules,
          Schedule.ScheduleType.CLOSED_FOR_PRIVATE_EVENT);
      if (!data.isEmpty()) {
        for (Schedule schedule : data) {
          if (FinderAdapterUtils.isWithinSchedule(schedule)) {
            setClosedLabelView(R.string.finder_detail_closed_for_private_event);
            break;
          }
        }
      }
      List<Schedule> schedulesToDisplay = filterByDayAndType(time.getNowTrimed(), mSchedules,
          Schedule.ScheduleType.OPERATING);
      mDataBinder.bindHours(schedulesToDisplay, (LinearLayout) mView.findViewById(R.id.finder_detail_hours));

    } else {
      View hoursView = mView.findViewById(R.id.finder_detail_hours);
      TextView header = (TextView) hoursView.findViewById(R.id.finder_detail_facet_heading);
      TextView body = (TextView) hoursView.findViewById(R.id.finder_detail_facet_text);
      header.setText(R.string.finder_detail_hours);
      body.setText(R.string.finder_detail_no_hours);
    }
  }

  /**
   * Keeps the schedules that start on the given day and have any of the given types. A null list
   * yields a new empty list.
   */
  private List<Schedule> filterByDayAndType(Date day, List<Schedule> schedules,
      final Schedule.ScheduleType... types) {
    List<Schedule> list = filterByDay(day, schedules);
    return filterByScheduleType(list, types);
  }

  /**
   * types must not be null, and an empty array matches nothing. The filtered view is copied into a
   * new list, so later changes to the source do not show through.
   */
  private List<Schedule> filterByScheduleType(List<Schedule> schedules, final Schedule.ScheduleType... types) {
    Preconditions.checkNotNull(types);
    return schedules == null ? Lists.<Schedule>newArrayList() : Lists.newArrayList(Collections2.filter(schedules,
        new Predicate<Schedule>() {
          @Override
          public boolean apply(Schedule input) {
            boolean found = false;
            for (Schedule.ScheduleType fieldType : types) {
              if (fieldType == input.getType()) {
                found = true;
                break;
              }
            }
            return found;
          }
        }));
  }

  /**
   * Shows the closing reason and hides the hours view when the layout has one. When several
   * reasons apply, the last call's text stays.
   */
  public void setClosedLabelView(int closingType) {
    TextView label = (TextView) mView.findViewById(R.id.finder_detail_closed);
    label.setText(closingType);
    label.setVisibility(View.VISIBLE);

    View hoursView = mView.findViewById(R.id.finder_detail_hours);
    if (hoursView != null) {
      hoursView.setVisibility(View.GONE);
    }
  }

  /**
   * Compares start dates formatted by the service date formatter. Two times on the same formatted
   * day match, for example 08:00 and 22:00 of one date. Null entries are dropped.
   */
  private List<Schedule> filterByDay(final Date day, List<Schedule> schedules) {
    return schedules == null ? Lists.<Schedule>newArrayList() : Lists.newArrayList(Collections2.filter(schedules,
        new Predicate<Schedule>() {
          @Override
          public boolean apply(Schedule input) {
            boolean isSane = false;
            if (input != null) {
              Date inputStartDate = new Date(input.getStartDate());
              String inputDateString = time.getServiceDateFormatter().format(inputStartDate);
              String todayDateString = time.getServiceDateFormatter().format(day);
              isSane = android.text.TextUtils.equals(inputDateString, todayDateString);
            }
            return isSane;
          }
        }));
  }

  /**
   * Collects the facets of all the given categories, then binds them through the first matching
   * branch in a fixed order. With null facets the category list stays empty, so only the final
   * branch runs and nothing is bound.
   */
  private void setupFacet(FacetCategory.FacetCategoryTypes... facetCategoryTypesList) {
    ArrayList<FacetCategory.FacetCategoryTypes> facetCategoryTypes = Lists.newArrayList();
    ArrayList<FacilityFacet> facets = Lists.newArrayList();
    if (mFacets != null) {
      for (FacetCategory.FacetCategoryTypes category : facetCategoryTypesList) {
        facetCategoryTypes.add(category);
        facets.addAll(FacilityFacet.filterByCategory(mFacets, facetCategoryConfig
              .getFacetValueByType(category)));
      }
    }

    if (facetCategoryTypes.contains(FacetCategory.FacetCategoryTypes.MERCHANDISE)) {
      mDataBinder.bindFacetCategory(facetCategoryConfig.getFacetDisplayStringByType(FacetCategory.FacetCategoryTypes.MERCHANDISE),
          facets, (LinearLayout) mView.findViewById(R.id.finder_detail_merchandise));
    } else if (facetCategoryTypes.contains(FacetCategory.FacetCategoryTypes.CUISINE)) {
      mDataBinder.bindFacetCategory(facetCategoryConfig.getFacetDisplayStringByType(FacetCategory.FacetCategoryTypes.CUISINE),
          facets, (LinearLayout) mView.findViewById(R.id.finder_detail_cuisine_type));
    } else if (facetCategoryTypes.contains(FacetCategory.FacetCategoryTypes.HEIGHT)) {
      mDataBinder.bindHeightFields(mView, facets,
          (LinearLayout) mView.findViewById(R.id.finder_detail_att_time_facet));
    } else if (facetCategoryTypes.contains(FacetCategory.FacetCategoryTypes.PRICE_RANGE)) {
      mDataBinder.bindPriceRange(mView, facets, (LinearLayout) mView.findViewById(R.id.finder_detail_dining_price_range));
    } else if (facetCategoryTypes.contains(FacetCategory.FacetCategoryTypes.DINING_EXP)
        || facetCategoryTypes.contains(FacetCategory.FacetCategoryTypes.TABLE_SERVICE)
        || facetCategoryTypes.contains(FacetCategory.FacetCategoryTypes.QUICK)) {
      mDataBinder.bindFacetCategory(facetCategoryConfig.getFacetDisplayStringByType(FacetCategory.FacetCategoryTypes.DINING_EXP), facets,
          (LinearLayout) mView.findViewById(R.id.finder_detail_dining_experience));
    } else if (facetCategoryTypes.contains(FacetCategory.FacetCategoryTypes.PRICE)) {
      mDataBinder.bindPrice(facets, (LinearLayout) mView.findViewById(R.id.finder_detail_price));
    } else {
      int facetLayoutId = 0; //TODO clean this section up.
      if(facetCategoryTypes.contains(FacetCategory.FacetCategoryTypes.AGE)) {
        facetLayoutId = R.id.finder_detail_age_of_interest;
      } else if(facetCategoryTypes.contains(FacetCategory.FacetCategoryTypes.THRILL_LEVEL)) {
        facetLayoutId = R.id.finder_detail_thrill_level;
      } else if(facetCategoryTypes.contains(FacetCategory.FacetCategoryTypes.ACTIVITY_TYPE)) {
        facetLayoutId = R.id.finder_detail_activity_type;
      } else if(facetCategoryTypes.contains(FacetCategory.FacetCategoryTypes.EXPERIENCE_TYPE)) {
        facetLayoutId = R.id.finder_detail_experience_type;
      } else if(facetCategoryTypes.contains(FacetCategory.FacetCategoryTypes.ENTERTAINMENT_TYPE)) {
        facetLayoutId = R.id.finder_detail_entertainment_type;
      }

      if(facetLayoutId != 0) {
        // The heading uses the display string of the first category passed in.
        mDataBinder.bindFacet(facetCategoryConfig.getFacetDisplayStringByType(facetCategoryTypes.get(0)), facets,
            (LinearLayout) mView.findViewById(facetLayoutId));
      }
    }
  }

  /**
   * Handles one schedule type per call. Performance times merge today's performance and operating
   * schedules. Operating hours bind today's hours, or write a no-hours text when schedules are
   * null. A refurbishment today or a private event in progress shows the closed label.
   */
  private void setupSchedules(Schedule.ScheduleType type) {
    if (type == Schedule.ScheduleType.PERFORMANCE_TIME) {
      List<Schedule> data = filterByDayAndType(time.getNowTrimed(), mSchedules, Schedule.ScheduleType.PERFORMANCE_TIME, Schedule.ScheduleType.OPERATING);
      mDataBinder.bindShowTimes((LinearLayout) mView.findViewById(R.id.finder_detail_showtimes), data, eventSuccess);
    } else if (type == Schedule.ScheduleType.OPERATING && mSchedules != null) {
      List<Schedule> data = filterByDayAndType(time.getNowTrimed(),mSchedules, type);
      mDataBinder.bindHours(data, (LinearLayout) mView.findViewById(R.id.finder_detail_hours));
    } else if (mSchedules == null && type == Schedule.ScheduleType.OPERATING) {
      View recreationHours = mView.findViewById(R.id.finder_detail_hours);
      TextView header = (TextView) recreationHours.findViewById(R.id.finder_detail_facet_heading);
      header.setText(R.string.finder_detail_hours);
      TextView body = (TextView) recreationHours.findViewById(R.id.finder_detail_facet_text);
      body.setText(R.string.finder_detail_no_hours);
    } else if (type == Schedule.ScheduleType.REFURBISHMENT) {
      List<Schedule> data = filterByDayAndType(time.getNowTrimed(), mSchedules, type);
      if (!data.isEmpty()) {
        setClosedLabelView(R.string.finder_detail_closed_for_refurbishment_heading);
      }
    } else if (type == Schedule.ScheduleType.CLOSED_FOR_PRIVATE_EVENT) {
      List<Schedule> data = filterByDayAndType(time.getNowTrimed(), mSchedules, type);
      for (Schedule schedule : data) {
        if (FinderAdapterUtils.isWithinSchedule(schedule)) {
          setClosedLabelView(R.string.finder_detail_closed_for_private_event);
          break;
        }
      }
    }
  }

  /**
   * The cast requires ENTERTAINMENT items to be FacilityFinderItem instances.
   */
  private void setupDuration() {
    mDataBinder.bindDuration((LinearLayout) mView.findViewById(R.id.finder_detail_duration),
        ((FacilityFinderItem) mFacility).getDuration());
  }

  /**
   * Binds all of today's schedules as tour times, whatever their type.
   */
  private void setupTimes() {
    List<Schedule> data = Lists.newArrayList();
    if (mSchedules != null) {
      data = filterByDay(time.getNowTrimed(), mSchedules);
    }
    mDataBinder.bindTourTimes((LinearLayout) mView.findViewById(R.id.finder_detail_tour_times), data);
  }

  /**
   * The cast requires CHARACTERS items to be CharacterFinderItem instances.
   */
  private void setupAppearances() {
    CharacterFinderItem characterFinderItem = (CharacterFinderItem) mFacility;
    mDataBinder.bindAppearances(characterFinderItem.getAppearances(),
        (LinearLayout) mView.findViewById(R.id.finder_detail_next_appearances));
  }

  /**
   * A missing or null map keeps the previous waitTimeInfo, so a failed refresh still redraws from
   * the last known value. The RenlaTix condition mirrors the stub choice in onCreateView. Wait
   * times are bound only once schedules are known, because populateWaitTimes needs them to decide
   * whether the location is open.
   */
  private void setWaitTimes(Map<String, WaitTimeInfo> waitTimes) {
    if (waitTimes != null) {
      if (mFacility != null) {
        // The lookup uses the full item id, not the part before ';' that analytics sends.
        if (waitTimes.get(mFacility.getId()) != null) {
          waitTimeInfo = waitTimes.get(mFacility.getId());
        }
      }
    }

    if (mFacility != null && (mFacility.getFacilityType()
          .getType() == FacilityType.FacilityTypes.ATTRACTIONS ) && ((mFacility.hasRenlaTix() && facilityConfig.showRenlaTixReturnTimes()) || showRenlaTixWaitTimesLayout)) {
      setupAttractionsRenlaTixService();
    }

    if (infoContainer != null ) {
      if( mSchedules != null ) {
        populateWaitTimes(waitTimeInfo);
      }
    }

    // State analytics are sent on every wait-times event, whether or not it succeeded.
    trackAnalyticsState();
  }

  /**
   * Compares the view's top and bottom with the scroll view's drawing rect. It returns -1 when the
   * top is above the rect, 1 when the bottom is below it, and 0 when the view is fully inside.
   * getY is measured in the view's parent.
   */
  private int getViewVisibleState(View view) {
    Rect scrollBounds = new Rect();
    scrollView.getDrawingRect(scrollBounds);

    float top = view.getY();
    float bottom = top + view.getHeight();

    if (scrollBounds.top > top) {
      return -1;
    } else if (scrollBounds.bottom < bottom) {
      return 1;
    }
    return 0;
  }

  /**
   * Adds latitude and longitude with eight decimals in Locale.US, for example "28.41777000".
   * Without a location it falls back to the plain action.
   */
  private void trackAnalyticsActionHelperWithLocation(String actionName) {
    Location location = getLocation();
    if(location != null) {
      analyticsHelper.trackAction(actionName, AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY,
          Maps.immutableEntry("page.detailName", mFacility.getName()),
          Maps.immutableEntry("entity.type", mFacility.getFacilityType().name()),
          Maps.immutableEntry("oneSourceId", mFacility.getId().split(";")[0]),
          Maps.immutableEntry("view.type", "Detail"),
          Maps.immutableEntry("lat", String.format(Locale.US, "%.8f",location.getLatitude())),
          Maps.immutableEntry("long", String.format(Locale.US, "%.8f",location.getLongitude()))
      );
    } else {
      trackAnalyticsActionHelper(actionName);
    }
  }
  private void trackAnalyticsActionHelper(String actionName) {
    analyticsHelper.trackAction(actionName, AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY,
        Maps.immutableEntry("page.detailName", mFacility.getName()),
        Maps.immutableEntry("entity.type", mFacility.getFacilityType().name()),
        Maps.immutableEntry("oneSourceId", mFacility.getId().split(";")[0]),
        Maps.immutableEntry("view.type", "Detail")
    );
  }
  /**
   * If nothing is cached, it schedules one update and reads again at once. The update may not have
   * arrived yet, so null can still be returned.
   */
  private Location getLocation() {
    Location location = locationMonitor.getLastKnownLocation(true);
    if(location == null) {
      locationMonitor.scheduleSingleLocationUpdate(true);
      location = locationMonitor.getLastKnownLocation(true);
    }
    return location;
  }
  /**
   * RenlaTix return fields are sent only when the park is open and RenlaTix is available.
   * "location" is the first non-null ancestor among theme park, resort and entertainment venue,
   * with ":" and the land appended when known, for example "P:L". "refurb" is sent only once
   * schedules are known.
   */
  private void trackAnalyticsState() {
    if (mFacility != null) {
      final Map<String, Object> contextDataList = analyticsHelper.getDefaultContext();
      contextDataList.put("page.detailName", mFacility.getName());
      contextDataList.put("entity.type", mFacility.getFacilityType().name());
      contextDataList.put("oneSourceId", mFacility.getId().split(";")[0]);
      contextDataList.put("view.type", "Detail");

      if (isParkOpened && waitTimeInfo != null && waitTimeInfo.isRenlaTixAvailable()) {
        // mSchedules may be null here. filterByDay then returns an empty list, so no refurbishment
        // is counted.
        List<Schedule> closedForRefurb = filterByDayAndType(time.getNowTrimed(), mSchedules, Schedule.ScheduleType.REFURBISHMENT);

        if (waitTimeInfo.isClosed() || waitTimeInfo.isDown() || !closedForRefurb.isEmpty() || waitTimeInfo.getRenlaTixStart().isEmpty() ||
            waitTimeInfo.getRenlaTixStart().contains("RENLATIX is Not Available")) {
          contextDataList.put("fpreturn.time", "None Available");
          contextDataList.put("fpreturn.window", "None");
        } else {
          String renlaTixTimes = formatRenlaTixTimes(waitTimeInfo.getRenlaTixStart());
          // If the start time does not parse, formatRenlaTixTimes returns an empty string and
          // timeWindow is null, so neither fpreturn field is sent.
          String timeWindow = getTimeToRenlaTix(renlaTixTimes);

          if (!TextUtils.isEmpty(timeWindow)) {
            contextDataList.put("fpreturn.time", renlaTixTimes);
            contextDataList.put("fpreturn.window", timeWindow);
          }
        }
      }

      String location = Iterables.find(Lists.newArrayList(
            mFacility.getAncestorThemePark(),
            mFacility.getAncestorResort(),
            mFacility.getAncestorEntertainmentVenue()
          ), Predicates.notNull(), null);
      if(location != null && mFacility instanceof FacilityFinderItem){
        String land = ((FacilityFinderItem)mFacility).getAncestorLand();
        if (!TextUtils.isEmpty(land)) {
          location = location + ":" + land;
        }
      }
      contextDataList.put("location",location);
      if (mSchedules != null) {
        List<Schedule> refurbishments = filterByDayAndType(time.getNowTrimed(), mSchedules, Schedule.ScheduleType.REFURBISHMENT);
        contextDataList.put("refurb", refurbishments.isEmpty() ? "0" : "1");
      }

      analyticsHelper.trackStateWithSTEM("content/finder/detail", this.getClass().getSimpleName(), contextDataList);
    }
  }


}
