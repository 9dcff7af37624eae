/*
 * Shows a panel of facet filters for one facility type, keeps the user's picks separately for each
 * type, and reports apply, clear and dismiss to the host activity. On resume, or when the fragment
 * is shown again, it asks FacilityUIManager for the facets of the current type. The answer arrives
 * in the method marked @Subscribe, which rebuilds one group of toggle buttons per category and
 * pre-checks the buttons already in the selection map. When a button's check changes, it writes
 * straight into selectedFacilityFacets, and getFilterData hands out immutable copies of the
 * current type's entry. Location picks move across type changes through selectedLocations. The
 * picks, the locations and the type are saved in the instance state bundle.
 */
package com.evtetec.wdpro.facilityui.fragments.finders;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.model.FacilityFilter;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.beldelin.FinderFacetItem;
import com.evtetec.wdpro.facilityui.model.beldelin.BeldeLinCategory;
import com.evtetec.wdpro.facilityui.model.beldelin.LocationFilterItem;
import com.evtetec.wdpro.facilityui.views.CheckableButton;
import com.evtetec.wdpro.facilityui.views.ExpandableFlowLayout;
import com.google.common.base.Preconditions;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.LinkedListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.squareup.otto.Subscribe;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BeldeLinFragment extends BaseFragment {

	@Inject
	protected FacilityUIManager facilityUIManager;

	@Inject
	protected List<LocationFilterItem> locationFilterItemList;

	/**
	 * Keyed by the category's string resource id from getName(). It records whether each group's
	 * options were expanded, so a rebuild of the groups can restore that state. Whether a key is
	 * present at all also changes how the more/less control looks after layout.
	 */
	private Map<Integer, Boolean> listExpandedFilters = Maps.newHashMap();

	private FilterActionsListener filterActionsListener;

	private TextView clearTv;
	private LinearLayout filterGroupContainer;
	private List<FilterGroup> filterGroupList;
	private CheckableButtonManager checkableButtonManager;
	private FacilityType facilityType;
	/**
	 * Location picks kept apart from the per-type map, so that setFacilityType can copy them into
	 * the new type's entry. Apply refreshes this list and clear empties it.
	 */
	private List<FinderFacetItem> selectedLocations = Lists.newArrayList();
	/**
	 * One selection multimap per facility type, created by setFacilityType. The button listener
	 * and resetSelection expect the current type's entry to exist already.
	 */
	private HashMap<FacilityType, Multimap<BeldeLinCategory, FinderFacetItem>> selectedFacilityFacets = Maps
			.newHashMap();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast below needs the listener interface, so the check fails here at attach time
		// rather than later in a click handler.
		if (!(activity instanceof FilterActionsListener)) {
			throw new IllegalStateException("Activity must implement FilterActionsListener.");
		}
		filterActionsListener = (FilterActionsListener) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((FacilityUIComponentProvider) getActivity().getApplication()).getFacilityUiComponent().inject(this);

		// Runs after injection, so facilityUIManager is set. Because the field type is still
		// unset, a lookup is requested, and the type's selection entry is created.
		if (getArguments() != null && getArguments().containsKey("facilityTypeArgs")) {
			setFacilityType((FacilityType) getArguments().getSerializable("facilityTypeArgs"));
		}

		filterGroupList = Lists.newArrayList();
		checkableButtonManager = new CheckableButtonManager();
		// When saved state is present, it replaces the type and the selections that the arguments
		// set just above.
		if (savedInstanceState != null) {
			facilityType = (FacilityType) savedInstanceState.getSerializable("selectedFacilityType");
			selectedFacilityFacets = (HashMap<FacilityType, Multimap<BeldeLinCategory, FinderFacetItem>>) savedInstanceState
					.getSerializable("savedSelectedFacets");
			selectedLocations = (List<FinderFacetItem>) savedInstanceState.getSerializable("selectedLocations");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_finder_filter, container, false);
		ViewGroup header = (ViewGroup) view.findViewById(R.id.filter_header);
		// Returning true consumes every touch on the header, so none reach views beneath it.
		header.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		TextView applyTv = (TextView) view.findViewById(R.id.filter_apply);
		applyTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Multimap<BeldeLinCategory, FinderFacetItem> filterData = getFilterData();
				// Copies the current location picks out before the filter is sent, so a later
				// setFacilityType carries them into the next type.
				if (filterData.containsKey(BeldeLinCategory.LOCATION)) {
					selectedLocations = Lists.newArrayList(filterData.get(BeldeLinCategory.LOCATION));
				} else {
					selectedLocations.clear();
				}
				filterActionsListener.onApplyFilter(getFilter());
			}
		});

		clearTv = (TextView) view.findViewById(R.id.filter_clear);
		clearTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empties the buttons and both stores of picks before telling the host. The clear
				// button is then disabled because nothing is selected.
				resetSelection();
				filterActionsListener.onClearFilter();
				clearTv.setEnabled(false);
			}
		});

		filterGroupContainer = (LinearLayout) view.findViewById(R.id.filter_group_container);

		View footer = view.findViewById(R.id.filter_footer);
		footer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				filterActionsListener.onShouldDismissFilter();
			}
		});

		// Sets the clear button to match any selection already present, such as one restored from
		// saved state.
		onFacetSelectionChanged();

		return view;
	}

	@Override
	public String getAnalyticsPageName() {
		return "ignore";
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume queries the facets again; the result is delivered to onFilterFacetsQueried.
		facilityUIManager.lookupFilterFacets(facilityType);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			// Showing a fragment again through hide/show does not call onResume, so the lookup is
			// repeated here.
			facilityUIManager.lookupFilterFacets(facilityType);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("savedSelectedFacets", selectedFacilityFacets);
		// Locations are saved from the current selection map, not from selectedLocations, so
		// location picks not yet applied survive a restart.
		outState.putSerializable("selectedLocations",
				Lists.newArrayList(getFilterData().get(BeldeLinCategory.LOCATION)));
		outState.putSerializable("selectedFacilityType", facilityType);
	}

	@Subscribe
	public void onFilterFacetsQueried(FacilityUIManager.FilterFacetsQueryEvent event) {
		// A failed query leaves the groups already on screen unchanged.
		if (event.isSuccess()) {
			// keySet of a LinkedListMultimap keeps the order in which keys were first added, so
			// the groups appear in the order of the payload.
			LinkedListMultimap<BeldeLinCategory, FinderFacetItem> facets = (LinkedListMultimap<BeldeLinCategory, FinderFacetItem>) event
					.getPayload();

			// Null when this type has no entry, and then no button starts checked.
			Multimap<BeldeLinCategory, FinderFacetItem> selectedFacets = selectedFacilityFacets.get(facilityType);

			this.filterGroupList = Lists.newArrayList();
			for (BeldeLinCategory key : facets.keySet()) {
				this.filterGroupList.add(new FilterGroup(key, facets.get(key)));
			}

			// Old group views are dropped here. For each category that comes back, manage releases
			// its old buttons.
			filterGroupContainer.removeAllViews();

			LayoutInflater inflater = getActivity().getLayoutInflater();

			Collection<FinderFacetItem> selectedFilters = null;
			for (FilterGroup filterGroup : this.filterGroupList) {
				if (selectedFacets != null) {
					selectedFilters = selectedFacets.get(filterGroup.category);
				}
				View child = inflater.inflate(R.layout.item_finder_filter_radio, filterGroupContainer, false);
				TextView groupHeader = (TextView) child.findViewById(R.id.group_header);
				// A resource id, used both as the header text and as the key in
				// listExpandedFilters.
				final int name = filterGroup.category.getName();
				groupHeader.setText(name);
				final ExpandableFlowLayout flowLayout = (ExpandableFlowLayout) child.findViewById(R.id.options_layout);

				List<CheckableButton> allCheckableButtons = Lists.newArrayList();

				for (FinderFacetItem filterValue : filterGroup.filterValues) {
					// The match depends on FinderFacetItem's equals, because items from a new
					// query are compared with the stored picks.
					boolean isFilterSelected = (selectedFilters != null) && selectedFilters.contains(filterValue);
					CheckableButton filterOption = createButton(inflater, flowLayout, filterGroup.category, filterValue,
							filterGroup, isFilterSelected);
					flowLayout.addView(filterOption);
					allCheckableButtons.add(filterOption);
				}
				// Registering the buttons lets the manager make single-choice categories act like
				// radio buttons.
				checkableButtonManager.manage(filterGroup.category, allCheckableButtons);

				// Restores the expanded state the user left this group in before the rebuild.
				if (listExpandedFilters != null && listExpandedFilters.containsKey(name)) {
					flowLayout.setExpanded(listExpandedFilters.get(name));
				}
				final TextView optionTv = (TextView) child.findViewById(R.id.more_options_tv);
				optionTv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The state after the toggle is read back and stored, so the next rebuild
						// keeps it.
						flowLayout.toggle(true);
						if (flowLayout.isExpanded()) {
							optionTv.setText(R.string.finder_filter_less_options);
							optionTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.minus_icon, 0, 0, 0);
							listExpandedFilters.put(name, true);
						} else {
							optionTv.setText(R.string.finder_filter_more_options);
							optionTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.plus_icon, 0, 0, 0);
							listExpandedFilters.put(name, false);
						}

					}
				});

				// Posted so the check runs after layout, when the flow layout can tell whether its
				// options overflow. If they fit and the user never toggled this group, the control
				// is hidden. If the user did toggle it, the control stays in its "less" form.
				flowLayout.post(new Runnable() {
					@Override
					public void run() {
						if (!flowLayout.canBeExpanded()) {
							if (!listExpandedFilters.containsKey(name)) {
								optionTv.setVisibility(View.GONE);
							} else {
								optionTv.setText(R.string.finder_filter_less_options);
								optionTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.minus_icon, 0, 0, 0);
							}
						}
					}
				});

				filterGroupContainer.addView(child);
			}

			// Updates the clear button once every group shows the selection.
			onFacetSelectionChanged();
		}
	}

	/**
	 * The listener edits the selection entry of whichever type is current when the check changes,
	 * which may not be the type that was current when the button was built.
	 */
	private CheckableButton createButton(LayoutInflater inflater, final ViewGroup parent,
			final BeldeLinCategory type, final FinderFacetItem facet, final FilterGroup item, boolean isSelected) {
		CheckableButton button = (CheckableButton) inflater.inflate(R.layout.item_filter_facet_button, parent, false);
		button.setText(facet.getValue());
		// The button is checked before the listener is attached, so the initial state is not added
		// to the selection again.
		button.setChecked(isSelected);
		button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Multimap.get returns a live view, so the add and remove below change the stored
				// selection directly.
				Collection<FinderFacetItem> selectedFacets = selectedFacilityFacets.get(facilityType).get(item.category);
				if (isChecked) {
					selectedFacets.add(facet);
				} else {
					selectedFacets.remove(facet);
				}
				onFacetSelectionChanged();
			}
		});
		return button;
	}

	/**
	 * Switches the current type. The type's entry is created if it is missing, and its LOCATION
	 * values are replaced by selectedLocations. Example: a user applies {A} under type X, then
	 * switches to Y; Y's entry now has LOCATION={A}, whatever it held before.
	 */
	public void setFacilityType(FacilityType facilityType) {

		// A lookup is requested only after injection has run and only when the type actually
		// changes.
		if (facilityUIManager != null && this.facilityType != facilityType) {
			facilityUIManager.lookupFilterFacets(facilityType);
		}

		if (selectedFacilityFacets.get(facilityType) == null) {
			Multimap<BeldeLinCategory, FinderFacetItem> selectedFacets = ArrayListMultimap.create();
			selectedFacilityFacets.put(facilityType, selectedFacets);
		}

		selectedFacilityFacets.get(facilityType).removeAll(BeldeLinCategory.LOCATION);
		selectedFacilityFacets.get(facilityType).putAll(BeldeLinCategory.LOCATION, selectedLocations);

		// The field is set last, so the comparison above sees the previous type.
		this.facilityType = facilityType;
	}

	private void onFacetSelectionChanged() {
		// Enabled as long as any category of the current type holds at least one pick.
		clearTv.setEnabled(!getFilterData().values().isEmpty());
	}

	/**
	 * Returns a snapshot: an empty immutable multimap when the type has no entry, otherwise an
	 * immutable copy, so callers cannot change the stored picks.
	 */
	public Multimap<BeldeLinCategory, FinderFacetItem> getFilterData() {
		return selectedFacilityFacets.get(facilityType) == null ? ImmutableMultimap.<BeldeLinCategory, FinderFacetItem>of()
				: ImmutableMultimap.copyOf(selectedFacilityFacets.get(facilityType));
	}

	private void resetSelection() {
		// Unchecking may trigger the button listeners. The clear below empties the map in any
		// case, including picks that have no button on screen.
		checkableButtonManager.clearSelection();
		filterGroupContainer.invalidate();
		selectedFacilityFacets.get(facilityType).clear();
		selectedLocations.clear();
	}

	public FacilityFilter getFilter() {
		// FilterFacets gets the current picks together with the groups from the latest query, and
		// supplies the location ids and the other facets for the builder.
		FilterFacets facets = new FilterFacets(getFilterData(), filterGroupList);
		return new FacilityFilter.Builder().inLocations(facets.getLocationIds()).withFacets(facets.getFilterFacets())
				.build();
	}

	/**
	 * Callbacks to the host activity: apply carries the built filter, clear follows a reset, and
	 * dismiss comes from a tap on the footer.
	 */
	public interface FilterActionsListener {
		void onApplyFilter(FacilityFilter filter);

		void onClearFilter();

		void onShouldDismissFilter();
	}

	/**
	 * One category and its facet values from the latest query, in query order.
	 */
	public class FilterGroup {
		BeldeLinCategory category;
		List<FinderFacetItem> filterValues;

		FilterGroup(BeldeLinCategory category, List<FinderFacetItem> filterValues) {
			this.category = category;
			this.filterValues = filterValues;
		}
    }

    /**
     * Tracks the buttons of each category. In categories that do not allow multiple selection,
     * clicking one button unchecks the others. A single shared click listener serves all such
     * buttons and finds the category through a view tag.
     */
    private static final class CheckableButtonManager {

        private Map<BeldeLinCategory, List<CheckableButton>> buttons = Maps.newHashMap();
        private View.OnClickListener onClickListener;

        public CheckableButtonManager() {
            this.onClickListener = fetchOnClickListener();
        }

        public void manage(BeldeLinCategory category, List<CheckableButton> toManage) {
            Preconditions.checkNotNull(category);
            Preconditions.checkNotNull(toManage);

            // When a category is managed again, its old buttons lose their listener and tag first.
            if (buttons.containsKey(category)) {
                release(category);
            }

            buttons.put(category, toManage);
            for (CheckableButton button : toManage) {
                if (button != null) {
                    button.setTag(R.id.checkable_button_facility_facet_tag, category);
                    // Multi-select categories get no click listener, so their buttons toggle on
                    // their own.
                    if (!category.isMultipleSelectionAllowed()) {
                        button.setOnClickListener(onClickListener);
                    }
                }
            }
        }

        private void release(BeldeLinCategory category) {
            List<CheckableButton> toRelease = buttons.get(category);
            for (CheckableButton button : toRelease) {
                button.setOnClickListener(null);
                button.setTag(R.id.checkable_button_facility_facet_tag, null);
            }
            buttons.remove(category);
        }

        private View.OnClickListener fetchOnClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked button keeps the state its click gave it. Example: with buttons
                    // A, B and C and A checked, clicking B leaves B checked and unchecks A and C.
                    CheckableButton checkableButton = (CheckableButton) v;

                    BeldeLinCategory category =
                            (BeldeLinCategory) checkableButton.getTag(R.id.checkable_button_facility_facet_tag);

                    if (buttons.containsKey(category)) {
                        List<CheckableButton> categoryButtons = buttons.get(category);
                        for (CheckableButton aButton : categoryButtons) {
                            if (aButton != checkableButton) {
                                aButton.setChecked(false);
                            }
                        }
                    }

                }
            };
        }

        /**
         * Unchecks every managed button in every category.
         */
        public void clearSelection() {
            for (BeldeLinCategory beldeLinCategory : buttons.keySet()) {
                for (CheckableButton button : buttons.get(beldeLinCategory)) {
                    button.setChecked(false);
                }
            }
        }
    }
}
