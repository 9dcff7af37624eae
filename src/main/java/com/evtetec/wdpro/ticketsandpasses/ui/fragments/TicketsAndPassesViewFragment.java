/*
 * Shows a signed-in user's tickets and passes: a pager of entitlements in the list header, a month
 * calendar and ticket policy text in the footer, and expandable info groups in between. onResume
 * starts a fetch through offlineContentManager, and the result arrives as an Otto-subscribed
 * EntitlementsDataEvent that refills the shared entitlements list, rebuilds calendar legends and
 * picks an error banner. Settling the pager on a new page, or a refreshed result, calls
 * displayDetailFromEntitlementsPosition, which switches the detail area between ticket and
 * annual-pass layouts and sends analytics. hasPendingFetch remembers a fetch to repeat when a
 * reachability event reports the network back. onCreate must run before onCreateView, which reads
 * hostContext and hands the entitlements list to the pager.
 */
package com.evtetec.wdpro.ticketsandpasses.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;
import com.evtetec.wdpro.support.monthview_calendar.custom_view.CalendarParams;
import com.evtetec.wdpro.support.monthview_calendar.model.DayParams;
import com.evtetec.wdpro.support.monthview_calendar.utilities.CalendarInfo;
import com.evtetec.wdpro.support.widget.MagicCalendar;
import com.evtetec.wdpro.support.widget.MonthViewCalendar;
import com.evtetec.wdpro.ticketsandpasses.TicketsAndPassesConstants;
import com.evtetec.wdpro.ticketsandpasses.TicketsAndPassesHostContext;
import com.evtetec.wdpro.ticketsandpasses.data.AnnualPassEntitlement;
import com.evtetec.wdpro.ticketsandpasses.data.Entitlement;
import com.evtetec.wdpro.ticketsandpasses.data.TicketCalendarDetails;
import com.evtetec.wdpro.ticketsandpasses.data.TicketEntitlement;
import com.evtetec.wdpro.ticketsandpasses.service.model.CalendarNameDetail;
import com.evtetec.wdpro.ticketsandpasses.ui.R;
import com.evtetec.wdpro.ticketsandpasses.ui.activities.TicketsAndPassesViewActivity;
import com.evtetec.wdpro.ticketsandpasses.ui.adapters.PassportInfoAdapter;
import com.evtetec.wdpro.ticketsandpasses.ui.fragments.calendar.CalendarLegend;
import com.evtetec.wdpro.ticketsandpasses.ui.fragments.calendar.CalendarResourceBundle;
import com.evtetec.wdpro.ticketsandpasses.ui.fragments.calendar.VisitDayName;
import com.evtetec.wdpro.ticketsandpasses.ui.listeners.MagicCalendarListener;
import com.evtetec.wdpro.ticketsandpasses.ui.listeners.OnGroupExpandedListener;
import com.evtetec.wdpro.ticketsandpasses.ui.managers.EntitlementsManager;
import com.evtetec.wdpro.ticketsandpasses.ui.views.EntitlementViewPager;
import com.evtetec.wdpro.ticketsandpasses.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.ticketsandpasses.utils.TicketsAndPassesAnalyticsUtils;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class TicketsAndPassesViewFragment extends TicketsAndPassesBaseFragment {

   /**
    * Lives in the list header; it is handed the entitlements list in onCreateView and told of
    * changes through notifyDataSetChanged after each refill.
    */
   private EntitlementViewPager entitlementViewPager;
   private ExpandableListView passportInfoExpListView;
   private View rootView;
   private View headerView;
   private View footerView;
   private TextView detailPassReminder;
   private TextView ticketTitle;
   private TextView ticketPolicy;
   private TextView ticketFinePrint;
   private PassportInfoAdapter passportInfoListAdapter;
   /**
    * Parallel to expandableItemsContent: index i of the titles goes with index i of the content,
    * and preparePassportInfo adds both in the same order.
    */
   private List<String> expandableItemsTitle;
   private List<String> expandableItemsContent;
   private LinearLayout passportInfoLayout;
   private LinearLayout magicCalendarContentLayout;
   private ImageView closePassReminder;
   private RelativeLayout passReminderLayout;
   private OnTicketsAndPassesViewListener listener;
   private RelativeLayout loaderRelativeLayout;
   private TicketsAndPassesHostContext hostContext;
   /**
    * Set when a fetch starts while the service is unreachable, or when a refreshed list no longer
    * reaches the pager's current page. onNetworkReachabilityEvent clears it and refetches, and it
    * also chooses which offline message the fetch handler shows.
    */
   private AtomicBoolean hasPendingFetch = new AtomicBoolean(false);
   private TextView monthViewCalendarTitle;
   private LinearLayout monthViewCalendarContainer;
   private MonthViewCalendar monthViewCalendar;
   /**
    * Maps a ticket calendar id to its day details; replaced on each successful fetch and read by
    * renderCalendar.
    */
   private ImmutableMap<String, List<TicketCalendarDetails>> ticketCalendarDetailsMap;
   /**
    * Filled from ticketCalendarNames on each successful fetch; the shown code only adds or
    * overwrites entries, so names from earlier fetches stay in it.
    */
   private Map<VisitDayName, CalendarResourceBundle> visitToCalendarResourceMap;
   private LinearLayout monthViewCalendarLegendsContainer;
   private ImmutableMap<String, CalendarNameDetail> ticketCalendarNames;
   /**
    * Shared by the pager listener and the fetch handler, which both lock on it; it is created once
    * in onCreate and not reassigned, so the lock object stays the same.
    */
   private List<Entitlement> entitlements;
   private MagicCalendar magicCalendar;
   private MagicCalendarListener magicCalendarListener;

   /**
    * Matches the expanded group by its title text, so it relies on the titles from
    * preparePassportInfo; expanding the third, legal group tracks nothing.
    */
   private final OnGroupExpandedListener onGroupExpandedListener = new OnGroupExpandedListener() {

      @Override
      public void onGroupExpanded(String group) {
         if (group.equals(getString(R.string.tickets_and_passes_info_title_forget))) {
            analyticsHelper.trackAction("DontForgetPass_Expand",
                  TicketsAndPassesConstants.ANALYTICS_CONTEXT_ENTRY_CATEGORY_TICKET_AND_PASS);
         } else if (group.equals(getString(R.string.tickets_and_passes_info_title_renew))) {
            analyticsHelper.trackAction("RenewPassport_Expand",
                  TicketsAndPassesConstants.ANALYTICS_CONTEXT_ENTRY_CATEGORY_TICKET_AND_PASS);
         }
      }
   };

   private final View.OnClickListener onClickClosePassReminder = new View.OnClickListener() {

      @Override
      public void onClick(View view) {
         // With no swid the banner is only hidden for now and nothing is stored, so
         // initPassReminder will show it again on the next view creation.
         String swid = getUserSwid();
         if (swid != null) {
            String defaultSwidArray = "[]";
            // Reads the stored set of swids that have dismissed the reminder, using the same key
            // that initPassReminder checks.
            Set<String> sharedPreferencesSwids = (Set<String>) SharedPreferenceUtility.getObject(getActivity(),
                  "tickets_and_passes_pass_reminder", defaultSwidArray, Set.class);
            if (sharedPreferencesSwids == null) { // Not previously persisted
               sharedPreferencesSwids = new HashSet<>();
            }
            // A set makes a second dismissal by the same user harmless.
            sharedPreferencesSwids.add(swid);

            SharedPreferenceUtility.putObject(TicketsAndPassesViewFragment.this.getActivity(),
                  "tickets_and_passes_pass_reminder",
                  sharedPreferencesSwids, Set.class);
         }
         passReminderLayout.setVisibility(View.GONE);
      }
   };

   private final ViewPager.OnPageChangeListener EntitlementViewPagerOnPageListener
      = new ViewPager.OnPageChangeListener() {

         // currentPosition follows onPageScrolled, which reports the leftmost visible page;
         // previousSettledPosition is the page whose details are shown. Both start at 0, matching
         // the pager's first page.
         int currentPosition = 0;
         int previousSettledPosition = 0;

         @Override
         public void onPageScrollStateChanged(int state) {

            // Holding the lock keeps the fetch handler from clearing and refilling the list while
            // an index into it is read.
            synchronized (entitlements) {
               // When the user has finished the drag, we update the info/calendar
               if (state == ViewPager.SCROLL_STATE_IDLE && currentPosition != previousSettledPosition) {
                  // Example: a drag from page 0 to page 2 ends with currentPosition 2, so the idle
                  // state redraws details and sends analytics once; a drag that springs back to 0
                  // leaves 0 == 0 and does nothing.
                  displayDetailFromEntitlementsPosition(currentPosition);
                  previousSettledPosition = currentPosition;

                  Entitlement currentEntitlement = entitlements.get(currentPosition);
                  feedAnalytics(analyticsHelper, currentEntitlement);
               }
            }

         }

         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
         }

         @Override
         public void onPageSelected(int position) {

         }
      };

   public static TicketsAndPassesViewFragment newInstance() {
      // Arguments are an empty bundle; the fragment reads nothing from it.
      TicketsAndPassesViewFragment fragment = new TicketsAndPassesViewFragment();
      Bundle args = new Bundle();
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // The host must be a TicketsAndPassesViewActivity or this cast throws ClassCastException.
      this.hostContext = ((TicketsAndPassesViewActivity) getActivity()).getHostContext();
      // Created here, before onCreateView passes it to the pager, which keeps the later
      // clear/addAll visible to it.
      entitlements = new ArrayList<Entitlement>();
   }

   @Override
   public void onResume() {
      super.onResume();
      // Fetching on every resume refreshes the data whenever the screen returns to the foreground.
      fetchTicketsAndPasses();
   }

   @Override
   public String getAnalyticsPageName() {
      return "ignore";
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

      rootView = inflater.inflate(R.layout.fragment_tickets_and_passes_view, container, false);

      passportInfoExpListView = (ExpandableListView) rootView.findViewById(R.id.expandable_passport_info);
      // Header and footer use the list view only for layout params (attach false); they are added
      // to it as header and footer further down.
      headerView = inflater.inflate(R.layout.include_tickets_and_passes_header_view, passportInfoExpListView, false);
      footerView = inflater.inflate(R.layout.include_tickets_and_passes_footer_view, passportInfoExpListView, false);

      passportInfoLayout = (LinearLayout) footerView.findViewById(R.id.tickets_and_passes_passes_info_layout);
      monthViewCalendarContainer = (LinearLayout) footerView.findViewById(R.id.calendar_container);
      monthViewCalendarTitle = (TextView) footerView.findViewById(R.id.txt_tickets_valid_dates);
      monthViewCalendar = (MonthViewCalendar) footerView.findViewById(R.id.month_view_calendar);
      monthViewCalendarLegendsContainer = (LinearLayout) footerView
         .findViewById(R.id.good_to_go_days_calendar_legends);
      ticketTitle = (TextView) footerView.findViewById(R.id.txt_tickets_title);
      ticketPolicy = (TextView) footerView.findViewById(R.id.txt_tickets_policy);
      ticketFinePrint = (TextView) footerView.findViewById(R.id.txt_tickets_fine_print);

      // The loader is looked up in the activity's views, not in rootView.
      loaderRelativeLayout = (RelativeLayout) getActivity()
         .findViewById(R.id.tickets_and_passes_view_loader);

      // SETUP View pager
      entitlementViewPager = (EntitlementViewPager) headerView.findViewById(R.id.view_pager);
      entitlementViewPager.setData(entitlements);
      entitlementViewPager.addOnPageChangeListener(EntitlementViewPagerOnPageListener);

      // SETUP MagicCalendar
      magicCalendarContentLayout = (LinearLayout) headerView.findViewById(
         R.id.tickets_and_passes_calendar_layout);
      magicCalendar = (MagicCalendar) headerView.findViewById(R.id.tickets_and_passes_magic_calendar);
      // The listener drives magicCalendar in the park's time zone; showPassesInfo uses it to mark
      // block-out dates.
      magicCalendarListener = new MagicCalendarListener(getActivity(),
         hostContext.getThemePark().getTimeZone(), magicCalendar);
      visitToCalendarResourceMap = Maps.newHashMap();

      // SETUP PassReminder
      passReminderLayout = (RelativeLayout) headerView.findViewById(R.id.tickets_and_passes_pass_reminder);
      // Needs headerView and passReminderLayout already set, since displayPassReminder looks up
      // views inside the header.
      initPassReminder();

      // SETUP related content
      preparePassportInfo();
      // preparePassportInfo must run first so the title and content lists exist when the adapter
      // is built.
      passportInfoListAdapter = new PassportInfoAdapter(getActivity(),
         expandableItemsTitle, expandableItemsContent);
      passportInfoListAdapter.setOnGroupExpandedListener(onGroupExpandedListener);
      // Header and footer are added before setAdapter, which older ListView versions require for
      // addHeaderView and addFooterView.
      passportInfoExpListView.addFooterView(footerView);
      passportInfoExpListView.addHeaderView(headerView);
      passportInfoExpListView.setAdapter(passportInfoListAdapter);
      // Group 0, the first title added in preparePassportInfo, opens expanded.
      passportInfoExpListView.expandGroup(0);

      // Content stays hidden until a fetch returns a non-empty list and
      // showTicketsAndPassesContent runs.
      hideTicketsAndPassesContent();

      return rootView;
   }

   @Override
   public void onDestroyView() {
      // Removing the page listener stops the pager of a destroyed view from calling back into this
      // fragment.
      entitlementViewPager.removeOnPageChangeListener(EntitlementViewPagerOnPageListener);
      super.onDestroyView();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);

      try {
         // The host activity must implement OnTicketsAndPassesViewListener; any other host fails
         // here with a ClassCastException.
         listener = OnTicketsAndPassesViewListener.class.cast(activity);
      } catch (ClassCastException e) {
         throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
      }
   }

   @Override
   public void onDetach() {
      super.onDetach();
      // Cleared after detach; onFetchTicketsAndPasses calls it when a successful fetch has nothing
      // to show.
      this.listener = null;
   }

   @Subscribe
   public void onFetchTicketsAndPasses(EntitlementsManager.EntitlementsDataEvent baseEvent) {
      // A null event throws IllegalArgumentException before the spinner is hidden.
      Preconditions.checkArgument(baseEvent != null);
      hideProgress();

      String errorMessage = null;
      boolean isRetryEnabled = ENABLE_REFRESH_OPTION;

      EntitlementsManager.EntitlementsDataEvent fetchEvent = baseEvent;
      // True when either the affiliations part or the tickets part of the result is incomplete.
      boolean isTicketsAndPassesContentIncomplete =
         !(fetchEvent.isAffiliationsContentComplete() && fetchEvent.isTicketsContentComplete());

      if (fetchEvent.isSuccess()) {
         List<Entitlement> newEntitlements = fetchEvent.getEntitlements();
         ticketCalendarDetailsMap = fetchEvent.getTicketCalendarDetailsMap();
         ticketCalendarNames = fetchEvent.getCalendarNames();

         if (ticketCalendarNames != null) {
            for (Map.Entry<String, CalendarNameDetail> calendarDetail : ticketCalendarNames.entrySet()) {
               // Each calendar name becomes a bundle keyed by the VisitDayName its id maps to; a
               // repeated id overwrites the earlier bundle.
               CalendarResourceBundle bundle = new CalendarResourceBundle(
                  VisitDayName.findById(calendarDetail.getKey()), calendarDetail.getValue().getText());
               visitToCalendarResourceMap.put(VisitDayName.findById(calendarDetail.getKey()), bundle);
            }
         }
         // Legends are rebuilt on every successful fetch once any calendar name is known.
         if (!visitToCalendarResourceMap.isEmpty()) {
            createCalendarLegends(visitToCalendarResourceMap, monthViewCalendarLegendsContainer);
         }

         // Cases: a null list goes to the empty branch; an empty list with complete content also
         // goes there; an empty list with incomplete content keeps the screen and shows an error;
         // a non-empty list is displayed.
         boolean entitlementsContentNotEmptyOrIsIncomplete = newEntitlements != null
            && (!newEntitlements.isEmpty() || isTicketsAndPassesContentIncomplete);

         if (entitlementsContentNotEmptyOrIsIncomplete) {

            // An empty but incomplete result skips the refill, so the previously shown
            // entitlements stay on screen.
            if (!newEntitlements.isEmpty()) {
               showTicketsAndPassesContent();

               synchronized (entitlements) {

                  // Will refresh the UI, so we keep the current position.
                  entitlements.clear();
                  entitlements.addAll(newEntitlements);
                  entitlementViewPager.notifyDataSetChanged();
                  // Example: showing index 2 of three entitlements, a refresh that returns two
                  // gives 2 not < 2, so the pager goes back to 0, hasPendingFetch is set, and
                  // details are not redrawn in this call.
                  int currentPosition = entitlementViewPager.getCurrentItem();
                  if (currentPosition < entitlements.size()) {
                     Entitlement currentEntitlement = entitlements.get(currentPosition);
                     displayDetailFromEntitlementsPosition(currentPosition);
                     feedAnalytics(analyticsHelper, entitlements, currentEntitlement);
                  } else {
                     entitlementViewPager.setCurrentItem(0);
                     hasPendingFetch.set(true);
                  }
               }
            }

            // Both parts incomplete gives the combined message; otherwise the message names
            // whichever part is missing.
            if (!fetchEvent.isAffiliationsContentComplete() && !fetchEvent.isTicketsContentComplete()) {
               errorMessage = getString(R.string.tickets_and_passes_tickets_passes_service_down_text);
            } else if (!fetchEvent.isAffiliationsContentComplete()) {
               errorMessage = getString(R.string.tickets_and_passes_passes_service_down_text);
            } else if (!fetchEvent.isTicketsContentComplete()) {
               errorMessage = getString(R.string.tickets_and_passes_tickets_service_down_text);
            }
         } else {
            // The empty branch clears any banner and lets the host handle the empty state.
            dismissErrorBanner();
            listener.onTicketsAndPassesEmpty();
         }

         // For an offline copy, a pending fetch shows the offline error with retry; otherwise a
         // refreshing message without retry. A live result clears the banner here, but a message
         // chosen above is still shown below.
         if (fetchEvent.isOfflineCopy()) {
            if (hasPendingFetch.get()) {
               errorMessage = getString(R.string.tickets_and_passes_offline_content_error_text);
            } else {
               errorMessage = getString(R.string.tickets_and_passes_offline_content_refreshing_content_text);
               isRetryEnabled = DISABLE_REFRESH_OPTION;
            }
         } else {
            dismissErrorBanner();
         }

      } else {
         // A failed fetch always gets the combined service-down message with retry enabled.
         errorMessage = getString(R.string.tickets_and_passes_tickets_passes_service_down_text);
      }

      if (errorMessage != null) {
         // Retry from the banner runs fetchTicketsAndPasses again through
         // errorFetchingTicketsAndPassesListener.
         showErrorBanner(errorMessage, errorFetchingTicketsAndPassesListener, isRetryEnabled);
      }
   }

   /**
    * Retry restarts the same fetch; dismissing the banner needs no action.
    */
   private final ErrorBannerFragment.ErrorBannerListener errorFetchingTicketsAndPassesListener =
      new ErrorBannerFragment.ErrorBannerListener() {

         @Override
         public void onErrorBannerRetry(String tag) {
            fetchTicketsAndPasses();
         }

         @Override
         public void onErrorBannerDismiss(String tag) {
            // Do nothing here
         }
      };

   @Subscribe
   public void onNetworkReachabilityEvent(ReachabilityMonitor.NetworkReachabilityEvent event) {
      // Every reachability event clears the banner first, so a stale offline message goes away
      // once the network returns.
      dismissErrorBanner();

      // When offline the spinner is hidden and the offline banner is shown with retry.
      if (!event.isReachable()) {
         hideProgress();
         String errorMessage = getString(R.string.tickets_and_passes_offline_content_error_text);
         showErrorBanner(errorMessage, errorFetchingTicketsAndPassesListener, ENABLE_REFRESH_OPTION);
      }

      else if (hasPendingFetch.getAndSet(false)) {
         // Network is back: run the fetch that was left pending
         fetchTicketsAndPasses();
      }
   }

   @Override
   protected void showProgress(String spinnerMessage) {
      super.showProgress(spinnerMessage);
      loaderRelativeLayout.setVisibility(View.VISIBLE);
      // The list is hidden behind the loader; hideProgress hides only the loader, and the list
      // comes back through showTicketsAndPassesContent.
      passportInfoExpListView.setVisibility(View.INVISIBLE);
   }

   @Override
   protected void hideProgress() {
      super.hideProgress();
      loaderRelativeLayout.setVisibility(View.GONE);
   }

   private void fetchTicketsAndPasses() {
      String swid = getUserSwid();
      if (swid != null) {
         // The fetch is still issued when unreachable; the flag makes a later back-online
         // reachability event repeat it.
         if (!offlineContentManager.isServiceReachable()) {
            hasPendingFetch.set(true);
         }
         showProgress(getString(R.string.tickets_and_passes_spinner_getting_information));
         // An optional date override is read from the activity's intent extras and passed to the
         // fetch unchanged.
         Optional<Date> ticketsSellableOnDate = (Optional<Date>) getActivity().getIntent().getExtras()
            .getSerializable("X-Disney-Internal-SystemDateOverride");
         offlineContentManager.fetchTicketsAndPasses(swid, ticketsSellableOnDate);
      }
   }

   private void initPassReminder() {
      String swid = getUserSwid();
      if (swid != null) {
         String defaultSwidArray = "[]";
         Set<String> sharedPreferencesSwids = (Set<String>) SharedPreferenceUtility.getObject(getActivity(),
            "tickets_and_passes_pass_reminder", defaultSwidArray, Set.class);
         if (sharedPreferencesSwids == null) { // Not previously persisted
            sharedPreferencesSwids = new HashSet<>();
         }
         // The reminder shows when the current swid is not in the dismissed set, and always when
         // there is no swid.
         if (!sharedPreferencesSwids.contains(swid)) {
            displayPassReminder();
         }
      } else {
         displayPassReminder();
      }
   }

   private void displayPassReminder() {
      // Close button and text are looked up only when the reminder is shown; the middle string is
      // wrapped in bold tags and parsed by Html.fromHtml.
      closePassReminder = (ImageView) headerView.findViewById(R.id.close_pass_reminder);
      detailPassReminder = (TextView) headerView.findViewById(R.id.txt_pass_remainder_detail);
      passReminderLayout.setVisibility(View.VISIBLE);

      Spanned spannedTextReminder = Html.fromHtml(getString(R.string.tickets_and_passes_you_will_need)
         + "<b>" + getString(R.string.tickets_and_passes_card) + "</b>"
         + getString(R.string.tickets_and_passes_for_renlatix));
      detailPassReminder.setText(spannedTextReminder);
      closePassReminder.setOnClickListener(onClickClosePassReminder);
   }

   /**
    * Type TICKET selects the ticket layout; any other type selects the pass layout.
    */
   private void displayDetailFromEntitlementsPosition(int position) {
      // Calendar update from the position
      if (entitlements.get(position).getType() == Entitlement.Type.TICKET) {
         showTicketsInfo(position);
      } else {
         showPassesInfo(position);
      }

   }

   private void showTicketsInfo(int position) {
      // If a TICKET-typed item is not a TicketEntitlement, its text and calendar are left as they
      // were and only the visibility changes below run.
      if (entitlements.get(position) instanceof TicketEntitlement) {
         TicketEntitlement ticketViewData = (TicketEntitlement) entitlements.get(position);

         ticketTitle.setText(ticketViewData.getTicketPolicyTitle());

         // The calendar and its title show only when renderCalendar actually built a calendar.
         if (renderCalendar(ticketViewData)) {
            monthViewCalendarTitle.setVisibility(View.VISIBLE);
            monthViewCalendarContainer.setVisibility(View.VISIBLE);
         } else {
            monthViewCalendarTitle.setVisibility(View.GONE);
            monthViewCalendarContainer.setVisibility(View.GONE);
         }
         ticketPolicy.setText(Html.fromHtml(ticketViewData.getTicketPolicy()));
         ticketFinePrint.setVisibility(View.VISIBLE);
      }
      // The ticket layout hides the pass reminder and the magic calendar, shows the footer ticket
      // info and passes false to the adapter.
      passReminderLayout.setVisibility(View.GONE);
      magicCalendarContentLayout.setVisibility(View.GONE);
      passportInfoLayout.setVisibility(View.VISIBLE);

      refreshAdapter(false);
   }

   private void showPassesInfo(int position) {
      // If we have the AP calendar data available, display it
      if (entitlements.get(position) instanceof AnnualPassEntitlement) {
         AnnualPassEntitlement annualPassData = (AnnualPassEntitlement) entitlements.get(position);

         String passType = annualPassData.getPassType();
         // A null or empty pass type skips the magic calendar and leaves its visibility as it was.
         if (annualPassData.getPassType() != null && !annualPassData.getPassType().equals("")) {
            try {
               // An IllegalArgumentException from this lookup is taken to mean the pass type is
               // unsupported, and the calendar is hidden.
               List<?> blockOutDates = offlineContentManager.fetchExtraResponse(0, passType);

               magicCalendarContentLayout.setVisibility(View.VISIBLE);
               // A null result leaves the calendar visible but unrefreshed; an empty list
               // refreshes it with nothing marked.
               if (blockOutDates != null) {
                  magicCalendarListener.refreshCalendar();

                  if (!blockOutDates.isEmpty()) {
                     magicCalendarListener.markAsBlockOutDates((List) blockOutDates);
                  }
               }
            } catch (IllegalArgumentException e) {
               DLog.e("Pass type not supported or not found: %s ", passType);
               magicCalendarContentLayout.setVisibility(View.GONE);
            }

         }

      }

      // The pass layout hides the footer ticket info and passes true to the adapter.
      passportInfoLayout.setVisibility(View.GONE);
      refreshAdapter(true);
   }

   /**
    * With no adapter a new one is built and isDisplay is not used; otherwise the flag goes to
    * showPassportInfoContent on the current adapter.
    */
   private void refreshAdapter(boolean isDisplay) {
      // Refresh tickets information
      if (passportInfoExpListView.getAdapter() == null) {
         passportInfoListAdapter = new PassportInfoAdapter(getActivity(),
            expandableItemsTitle, expandableItemsContent);
         passportInfoExpListView.setAdapter(passportInfoListAdapter);
      } else { // use the current adapter.
         ((PassportInfoAdapter) passportInfoExpListView.getExpandableListAdapter())
            .showPassportInfoContent(isDisplay);
      }
   }

   // METHODS TO SETUP THE LIST
   private void preparePassportInfo() {
      // Removing the child indicator and dividers leaves the layout's own styling for the groups.
      passportInfoExpListView.setChildIndicator(null);
      passportInfoExpListView.setDivider(null);

      expandableItemsTitle = new ArrayList<String>();
      expandableItemsContent = new ArrayList<String>();

      // Title order must match content order below, and onGroupExpanded compares against the first
      // two of these titles.
      expandableItemsTitle.add(getString(R.string.tickets_and_passes_info_title_forget));
      expandableItemsTitle.add(getString(R.string.tickets_and_passes_info_title_renew));
      expandableItemsTitle.add(getString(R.string.tickets_and_passes_info_title_legal));

      expandableItemsContent.add(getString(R.string.tickets_and_passes_info_content_forget));
      expandableItemsContent.add(getString(R.string.tickets_and_passes_info_content_renew));
      expandableItemsContent.add(getString(R.string.tickets_and_passes_info_content_legal));
   }

   private void hideTicketsAndPassesContent() {
      // INVISIBLE keeps the layout space, unlike GONE.
      passportInfoExpListView.setVisibility(View.INVISIBLE);
      headerView.setVisibility(View.INVISIBLE);
      footerView.setVisibility(View.INVISIBLE);
   }

   private void showTicketsAndPassesContent() {
      passportInfoExpListView.setVisibility(View.VISIBLE);
      headerView.setVisibility(View.VISIBLE);
      footerView.setVisibility(View.VISIBLE);
   }

   private boolean renderCalendar(TicketEntitlement entitlement) {
      HashMap<CalendarInfo, DayParams> dayParamsMap = Maps.newHashMap();

      // Returns true only when a calendar view was built. A null or empty calendar id returns
      // false without touching the calendar; an empty details list builds a calendar with no
      // styled days.
      if (entitlement.getTicketCalendarId() != null && !entitlement.getTicketCalendarId().equals("")) {
         List<TicketCalendarDetails> ticketCalendarDetails = ticketCalendarDetailsMap
            .get(entitlement.getTicketCalendarId());
         try {
            // Each day takes its drawable and font style from the bundle of its calendar name. No
            // details list for the id, or no bundle for a name, throws NullPointerException, which
            // is logged and gives false.
            for (TicketCalendarDetails details : ticketCalendarDetails) {
               CalendarResourceBundle bundle = visitToCalendarResourceMap
                  .get(VisitDayName.findById(details.getCalendarName()));
               dayParamsMap.put(details.getCalendarInfo(), new DayParams(bundle.getCalendarDrawableId(),
                  bundle.getFontStyle(), bundle.getFontStyle()));
            }

            entitlement.getTicketCalendarId();
            // Week names are one character, the locale is fixed to US, and the title margin comes
            // from a dimension resource.
            CalendarParams.Builder builder = new CalendarParams.Builder().withDayParamsAllDays(dayParamsMap)
               .withNumOfCharactersForWeekName(1).withCalendarTitleLeftMargin(
                  getResources().getDimensionPixelSize(R.dimen.calendar_title_left_margin)).withLocale(Locale.US);

            monthViewCalendar.createCalendarView(builder.build());
            return true;
         } catch (NullPointerException e) {
            DLog.e("Ticket's calendarId %s didn't match any Calendar name",
               entitlement.getTicketCalendarId());
         }
      }
      return false;
   }

   protected void createCalendarLegends(Map<VisitDayName, CalendarResourceBundle> visitToCalendarResourceMap,
      LinearLayout legendContainer) {
      // Clearing first keeps repeated fetches from stacking duplicate legends.
      legendContainer.removeAllViews();
      // Legends always appear in this order, good-to-go before blocked-out, whatever order the map
      // holds.
      VisitDayName[] orderOfItems = { VisitDayName.GOOD_TO_GO, VisitDayName.BLOCKED_OUT };

      for (VisitDayName dayName : orderOfItems) {
         CalendarResourceBundle resourceBundle = visitToCalendarResourceMap.get(dayName);
         CalendarLegend legend = new CalendarLegend(getActivity(), null);

         legend.setLegendIcon(resourceBundle.getLegendDrawableId());
         // A missing name text gives a blank label instead of failing.
         legend.setName(Html.fromHtml((String) resourceBundle.getNameText().or("")));
         legend.setHeaderVisibility(View.GONE);
         legend.setLegendNameTextAppearance(R.style.Avenir_Roman_B2_D);
         legendContainer.addView(legend);
      }
   }

   /**
    * Used after a fetch refill: merges the current entitlement's data with the affiliations and
    * entitlements entries built from the whole list. The two-argument overload below is used after
    * a page swipe and sends only the single-entitlement data.
    */
   private void feedAnalytics(AnalyticsHelper analyticsHelper, List<Entitlement> entitlementsList,
      Entitlement currentEntitlement) {

      Map<String, Object> contextData = getAnalyticsContextDataSingleEntitlement(analyticsHelper,
         currentEntitlement);

      Map<String, Object> partialContextData = TicketsAndPassesAnalyticsUtils
         .getPartialContextDataAllEntitlements(analyticsHelper, entitlementsList);

      contextData.put("affiliations",
         partialContextData.get("affiliations"));
      contextData.put("entitlements",
         partialContextData.get("entitlements"));

      analyticsHelper.trackStateWithSTEM("tools/ticketsandpasses/landing",
         getClass().getSimpleName(), contextData);
   }

   private void feedAnalytics(AnalyticsHelper analyticsHelper, Entitlement currentEntitlement) {
      analyticsHelper.trackStateWithSTEM("tools/ticketsandpasses/landing",
         getClass().getSimpleName(), getAnalyticsContextDataSingleEntitlement(analyticsHelper, currentEntitlement));
   }

   private Map<String, Object> getAnalyticsContextDataSingleEntitlement(
         AnalyticsHelper analyticsHelper, Entitlement entitlement) {
      Map<String, Object> contextData;
      // Annual passes also report whether today is a block-out day on magicCalendar; tickets use
      // their own helper; any other type is logged and throws IllegalArgumentException.
      Entitlement.Type type = entitlement.getType();

      switch (type) {
         case ANNUAL_PASS:
            Date today = new Date();
            boolean isTodayBlockout = magicCalendar.isBlockOut(today);
            contextData = TicketsAndPassesAnalyticsUtils.getAPAnalyticsContextData(analyticsHelper,
                  time, AnnualPassEntitlement.class.cast(entitlement), isTodayBlockout);
          break;
         case TICKET:
            contextData = TicketsAndPassesAnalyticsUtils.getTicketAnalyticsContextData(analyticsHelper,
                  TicketEntitlement.class.cast(entitlement));
          break;
         default:
           String error = String.format("Couldn't analytics context data for this unknown entitlement type: %s", type);
           DLog.e(error);
           throw new IllegalArgumentException(error);
      }
      return contextData;
   }

   /**
    * The host activity must implement this; it is called when a successful fetch has no
    * entitlements and nothing is incomplete.
    */
   public interface OnTicketsAndPassesViewListener {
      void onTicketsAndPassesEmpty();
   }

}
