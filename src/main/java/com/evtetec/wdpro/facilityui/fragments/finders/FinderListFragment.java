/*
 * Lists finder results in a RecyclerView, using a flat adapter for guest services and other
 * facilities and an expandable, grouped adapter for characters. The host activity, held as a
 * FinderListener, pushes facilities, schedules, facets, wait times and characters in through the
 * setter methods. It gets detail navigation, control show/hide and map visibility callbacks back.
 * reload picks which adapter the list shows and then reapplies the saved scroll position, while
 * setFacilities and setCharacters decide whether the list or the no-results panel is visible.
 * Scroll state, expandable group state and the last content type are kept across recreation
 * through the saved-instance bundle.
 */
package com.evtetec.wdpro.facilityui.fragments.finders;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.facility.dao.ScheduleDAO;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.adapters.FinderListAdapter;
import com.evtetec.wdpro.facilityui.adapters.FinderListViewHolder;
import com.evtetec.wdpro.facilityui.fragments.FinderChildFragment;
import com.evtetec.wdpro.facilityui.fragments.FinderListener;
import com.evtetec.wdpro.facilityui.fragments.finders.adapters.CharacterExpandableListAdapterHandler;
import com.evtetec.wdpro.facilityui.fragments.finders.adapters.FinderExpandableListAdapter;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.model.ChildFinderListContents;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.model.ParkHourEntry;
import com.evtetec.wdpro.facilityui.model.Property;
import com.evtetec.wdpro.support.views.RecyclerItemClickListener;
import com.evtetec.wdpro.support.widget.DividerItemDecoration;
import com.google.common.collect.ArrayListMultimap;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FinderListFragment extends BaseFragment implements FinderChildFragment, OnExpandListener {

    /**
     * Bundle keys written in onSaveInstanceState and read back in onViewStateRestored and
     * onCreateView.
     */
    private static final String LIST_VIEW_STATE = "ListViewState";
    private static final String RECYCLER_VIEW_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";
    private static final String LAST_CHILD_CONTENT = "LastChildContent";

    @Inject
    protected FinderListAdapter finderListAdapter;

    @Inject
    protected FacilityTypeContainer facilityTypeContainer;

    /**
     * Park hour entries scanned by checkIfParksAreOpen; whether any of them is open decides if
     * characters are listed or shown as sleeping.
     */
    @Inject
    protected List<ParkHourEntry> brivaNia;

    @Inject
    protected ScheduleDAO scheduleDAO;

    @Inject
    protected Time time;

    @Inject
    protected List<Property> properties;

    private ViewGroup noResultsView;
    private TextView noResultsTitleTextView;
    private TextView noResultsSubtitleTextView;

    private RecyclerView finderListView;
    private FinderListener finderListener;

    private View bottomGradientView;
    /**
     * Created in onCreateView from the saved group state and released in onDestroyView; it wraps
     * expandableListAdapter into wrappedExpandableListAdapter, which reload installs for
     * characters.
     */
    private RecyclerViewExpandableItemManager expandableItemManager;
    private RecyclerView.Adapter wrappedExpandableListAdapter;
    private FinderExpandableListAdapter expandableListAdapter;
    private ExpandableListAdapterHandler characterAdapterHandler;

    /**
     * Content type passed to the last reload; the next reload compares against it so groups
     * collapse only on a switch of type, and it is saved across recreation.
     */
    private ChildFinderListContents currentFinderListContentType;
    private LinearLayoutManager layoutManager;

    /**
     * When false, one null or empty setFacilities call is ignored without showing the no-results
     * panel, and the flag then resets to true.
     */
    private boolean showErrorMessages = true;
    private BackgroundMessageMediator backgroundMessageMediator;

    /**
     * Last group lists for guest services and characters; onGroupExpanded compares their last
     * index with the expanded group position.
     */
    private List<FinderItem> guestServiceKeysList;
    private List<com.evtetec.wdpro.facility.model.Character> characterKeysList;
    /**
     * Layout manager state that reload applies after each adapter swap so the scroll position
     * carries over.
     */
    private Parcelable listViewState;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails during attach if the host is not a listener, so later callbacks can use
        // finderListener directly; onDetach sets it back to null.
        if (!(activity instanceof FinderListener)) {
            throw new IllegalStateException("activity must implement " + FinderListener.class.getName());
        }

        finderListener = (FinderListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires the Application to implement FacilityUIComponentProvider; injection fills the
        // @Inject fields before any view is built.
        FacilityUIComponentProvider componentProvider = (FacilityUIComponentProvider) getActivity().getApplication();
        componentProvider.getFacilityUiComponent().inject(this);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Read here, after onCreateView, and applied by the next reload.
            listViewState = savedInstanceState.getParcelable(LIST_VIEW_STATE);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Handler and expandable adapter are rebuilt on every view creation to match the new
        // RecyclerView, and both are dropped in onDestroyView.
        characterAdapterHandler = new CharacterExpandableListAdapterHandler(this,
            facilityTypeContainer.getFacilityTypeByType(FacilityType.FacilityTypes.CHARACTERS));
        expandableListAdapter = new FinderExpandableListAdapter(characterAdapterHandler);

        Parcelable savedState = null;

        if (savedInstanceState != null) {
            // With no saved bundle, savedState stays null and the item manager starts with no
            // saved group state.
            savedState = savedInstanceState.getParcelable(RECYCLER_VIEW_EXPANDABLE_ITEM_MANAGER);
            currentFinderListContentType =
                (ChildFinderListContents) savedInstanceState.getSerializable(LAST_CHILD_CONTENT);

        }

        View view = inflater.inflate(R.layout.fragment_finder_list, container, false);

        noResultsView = (ViewGroup) view.findViewById(R.id.view_no_results);
        noResultsTitleTextView = (TextView) view.findViewById(R.id.view_no_results_title);
        noResultsSubtitleTextView = (TextView) view.findViewById(R.id.view_no_results_subtitle);
        bottomGradientView = view.findViewById(R.id.view_bottom_gradient);

        finderListView = (RecyclerView) view.findViewById(R.id.finder_list);
        finderListView.addItemDecoration(new DividerItemDecoration(getActivity()));
        backgroundMessageMediator = new BackgroundMessageMediator(noResultsView);

        // A tap maps the touched child view to its FinderListViewHolder and passes that holder's
        // finderItem to the listener for detail navigation.
        RecyclerItemClickListener onItemTouchListener =
                new RecyclerItemClickListener(inflater.getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FinderListViewHolder holder = (FinderListViewHolder) finderListView.getChildViewHolder(view);
                finderListener.onNavigateToDetails(holder.finderItem);
            }
        });

        final GeneralItemAnimator animator = new RefactoredDefaultItemAnimator();

        // expandable item manager creation
        expandableItemManager = new RecyclerViewExpandableItemManager(savedState);

        // The wrapped adapter is not set on the list here; reload installs it when characters are
        // shown.
        wrappedExpandableListAdapter =
                expandableItemManager.createWrappedAdapter(expandableListAdapter);

        // Attaching lets the manager track group expansion on this RecyclerView.
        expandableItemManager.attachRecyclerView(finderListView);

        // Set up list
        layoutManager = new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.VERTICAL, false);
        finderListView.setLayoutManager(layoutManager);
        finderListView.setItemAnimator(animator);
        finderListView.setHasFixedSize(true);
        finderListView.addOnItemTouchListener(onItemTouchListener);
        // Scrolling down (dy > 0) hides the bottom gradient and the host's controls; any other
        // scroll, including dy of 0, shows them again.
        finderListView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    bottomGradientView.setVisibility(View.GONE);
                    finderListener.onHideControls();
                } else {
                    bottomGradientView.setVisibility(View.VISIBLE);
                    finderListener.onShowControls();
                }
            }
        });

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        finderListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume asks the host for data again, which arrives through the setter methods.
        finderListener.onFacilitiesRequested(this);
    }

    @Override
    public String getAnalyticsPageName() {
        return "ignore";
    }

    @Override
    public void setSchedules(ArrayListMultimap<String, Schedule> schedules) {
        // Schedules, facets and wait times go only to the flat adapter; a null adapter turns these
        // setters into no-ops.
        if (finderListAdapter != null) {
            finderListAdapter.setSchedules(schedules);
        }
    }

    @Override
    public void setFacilityFacets(ArrayListMultimap<String, FacilityFacet> facilityFacets) {
        if (finderListAdapter != null) {
            finderListAdapter.setFacets(facilityFacets);
        }
    }

    @Override
    public void setFacilities(List<FinderItem> facilities) {
        setFacilities(facilities, false);
    }

    /**
     * A non-empty list shows the list view. Null or empty input with showErrorMessages true shows
     * the panel, with search wording when isSearchMode is true and filter wording otherwise. In
     * both cases the adapter gets the list, even null. Empty input with the flag false changes
     * nothing but re-arms the flag.
     */
    public void setFacilities(List<FinderItem> facilities, boolean isSearchMode) {
        if ((facilities != null && !facilities.isEmpty()) || showErrorMessages) {
            // Runs for non-empty lists as well, not only when the panel will show.
            backgroundMessageMediator.setNoResults();
            if (facilities != null && !facilities.isEmpty()) {
                finderListView.setVisibility(View.VISIBLE);
                noResultsView.setVisibility(View.GONE);
            } else {
                finderListView.setVisibility(View.GONE);
                noResultsView.setVisibility(View.VISIBLE);
                noResultsTitleTextView.setText(
                        isSearchMode ? R.string.finder_list_no_results_found : R.string.finder_list_filter_results_empty_tile);
                noResultsSubtitleTextView
                        .setText(isSearchMode ? R.string.finder_list_please_search_again : R.string.finder_list_filter_results_empty_body);
            }

            if (finderListAdapter != null) {
                finderListAdapter.setFacilities(facilities);
            }
        } else {
            showErrorMessages = true;
        }
    }

    public void setShowErrorMessages(boolean show) {
        this.showErrorMessages = show;

    }

    /**
     * Empties the flat adapter while keeping the list visible and the panel hidden, so no prompt
     * appears, unlike setFacilities with empty input.
     */
    public void clearFacilitiesWithNoPrompt() {
        finderListView.setVisibility(View.VISIBLE);
        noResultsView.setVisibility(View.GONE);

        if (finderListAdapter != null) {
            finderListAdapter.setFacilities(null);
        }
    }

    @Override
    public void setWaitTimes(Map<String, WaitTimeInfo> waitTimes) {
        if (finderListAdapter != null) {
            finderListAdapter.setWaitTimes(waitTimes);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (expandableItemManager != null) {
            Parcelable expandableItemState = expandableItemManager.getSavedState();
            outState.putParcelable(RECYCLER_VIEW_EXPANDABLE_ITEM_MANAGER, expandableItemState);
        }

        if (finderListView != null) {
            // Taken from whichever layout manager is currently set on the list.
            listViewState = finderListView.getLayoutManager().onSaveInstanceState();
            outState.putParcelable(LIST_VIEW_STATE, listViewState);
        }
        // Stored only once reload has run; until then onCreateView restores null.
        if (currentFinderListContentType != null) {
            outState.putSerializable(LAST_CHILD_CONTENT, currentFinderListContentType);
        }
    }

    @Override
    public void setGuestServiceFacilities(List<FinderItem> guestServiceList, ArrayListMultimap<String, FinderItem> pointsOfInterestMap) {
        // pointsOfInterestMap is not used here
        setFacilities(guestServiceList);
        // Stored after setFacilities so onGroupExpanded can recognise the last guest-service
        // group.
        this.guestServiceKeysList = guestServiceList;
    }


    @Override
    public void setCharacters(List<com.evtetec.wdpro.facility.model.Character> characterList, ArrayListMultimap<String, FinderItem> characters) {
        // Earlier mediator messages are cleared first. If a park is open, a null or empty list
        // shows the panel with a fetching message before sync is done and an error afterwards,
        // while a non-empty list shows the list. If no park is open, the sleeping message shows
        // whatever characterList holds.
        backgroundMessageMediator.cleanMessages();

        if (checkIfParksAreOpen()) {
            if (characterList == null || characterList.isEmpty()) {
                if (!isSyncDone()) {
                    backgroundMessageMediator.setFetchingCharacters();
                } else {
                    backgroundMessageMediator.setCharacterError();
                }
            }
            noResultsView.setVisibility(characterList == null || characterList.isEmpty() ? View.VISIBLE : View.GONE);
            finderListView.setVisibility(characterList == null || characterList.isEmpty() ? View.GONE : View.VISIBLE);

            // The handler is null between onDestroyView and the next onCreateView, so contents are
            // skipped then while characterKeysList is still updated.
            if (characterAdapterHandler != null) {
                characterAdapterHandler.setContents(characterList, characters);
                expandableListAdapter.setExpandableListAdapterHandler(characterAdapterHandler);
            }
            characterKeysList = characterList;
        } else {
            backgroundMessageMediator.setCharacterIsSleeping();
            noResultsView.setVisibility(View.VISIBLE);
            finderListView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true at the first open park; an empty brivaNia list returns false, so characters
     * show as sleeping.
     */
    private boolean checkIfParksAreOpen() {
        // Each entry is checked against scheduleDAO at the injected time.
        for (ParkHourEntry entry : brivaNia) {
            if (FinderAdapterUtils.isFacilityOpen(entry.getFacilityId(), scheduleDAO, time)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Teardown releases the item manager, detaches animator and adapter from the list, then
        // releases the wrapper chain. The fields are nulled, so a later reload sees a null list
        // and does nothing.
        if (expandableItemManager != null) {
            expandableItemManager.release();
            expandableItemManager = null;
        }

        if (finderListView != null) {
            finderListView.setItemAnimator(null);
            finderListView.setAdapter(null);
            finderListView = null;
        }

        if (wrappedExpandableListAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedExpandableListAdapter);
            wrappedExpandableListAdapter = null;
        }

        expandableListAdapter = null;
        characterAdapterHandler = null;

        super.onDestroyView();
    }

    @Override
    public void onGroupExpanded(boolean isExpand, int groupPosition, FinderItem finderItem) {
        //SCROLL THE LAST EXPANDED ITEM.
        if (finderItem != null) {
            // The last group is found as size minus one: with 5 characters, expanding group 4
            // scrolls to the final adapter item.
            boolean isItemGuestService = (finderItem.getFacilityType().getType() == FacilityType.FacilityTypes.GUEST_SERVICES &&
                    guestServiceKeysList != null && guestServiceKeysList.size() - 1 == groupPosition);

            boolean isItemCharacter = (finderItem.getFacilityType().getType() == FacilityType.FacilityTypes.CHARACTERS &&
                    characterKeysList != null && characterKeysList.size() - 1 == groupPosition);

            if (isItemGuestService || isItemCharacter) {
                finderListView.smoothScrollToPosition(layoutManager.getItemCount() - 1);
            }
        }
    }

    @Override
    public void reload(ChildFinderListContents contentType) {
        if (contentType != null && finderListView != null) {
            // CHARACTERS installs the wrapped expandable adapter and OTHERS and GUEST_SERVICES the
            // flat one; any other value changes no adapter but is still recorded.
            switch (contentType) {
                case CHARACTERS:
                    finderListView.setAdapter(wrappedExpandableListAdapter);
                    expandableListAdapter.notifyDataSetChanged();

                    // Collapses only on arrival from a different content type, so reloading
                    // characters again keeps expanded groups open.
                    if(contentType != currentFinderListContentType) {
                        collapseExpandables(characterAdapterHandler);
                    }
                    break;
                case OTHERS:
                case GUEST_SERVICES:
                    finderListView.setAdapter(finderListAdapter);
                    break;
                default:
                    break;
            }
            currentFinderListContentType = contentType;

            // listViewState is not cleared here, so every later reload applies it again.
            if (listViewState != null) {
                finderListView.getLayoutManager().onRestoreInstanceState(listViewState);
            }
        }
    }

    /**
     * Collapses groups 0 through getGroupCount() - 1 one at a time through the item manager; zero
     * groups does nothing.
     */
    private void collapseExpandables(ExpandableListAdapterHandler handler) {
        int groupsCount = handler.getGroupCount();

        for (int i = 0; i < groupsCount; i++) {
            expandableItemManager.collapseGroup(i);
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, final boolean enter, int nextAnim) {
        Animation anim = null;

        // Only a positive animation resource id loads an animation; otherwise null is returned. An
        // exiting fragment shows the map as its animation starts, and an entering one hides the
        // map once its animation ends.
        if (nextAnim > 0) {
            anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);

            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (!enter) {
                        finderListener.setMapVisibility(true);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (enter) {
                        finderListener.setMapVisibility(false);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        return anim;
    }

    /**
     * Sync counts as done once the preference under "syncKey" holds any non-null string; the
     * string's contents are not checked.
     */
    private boolean isSyncDone() {
        String tokenSyncResponse = SharedPreferenceUtility.getString(getActivity(), "syncKey", null);
        if (tokenSyncResponse == null) {
            return false;
        }
        return true;
    }

}
