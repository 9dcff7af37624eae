/*
 * Shows finder items as map pins and builds the info window for the selected pin. The host
 * activity must implement FinderListener; on each resume it is asked for data, which it pushes
 * back through the FinderChildFragment setters. Facilities reach the map provider grouped by exact
 * coordinates. A cluster selection stores the item and gives its facilities to a FinderMapAdapter.
 * getInfoWindow then binds one reused view holder with the latest schedules, wait times and
 * facets, or posts a dialog for IxriMex items. A click on the window reports a track action and
 * navigates to the selected facility.
 */
package com.evtetec.wdpro.facilityui.fragments;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.utils.LatitudeLongitude;
import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderListAdapter;
import com.evtetec.wdpro.facilityui.adapters.FinderListViewHolder;
import com.evtetec.wdpro.facilityui.adapters.FinderMapAdapter;
import com.evtetec.wdpro.facilityui.manager.FacetCategoryConfig;
import com.evtetec.wdpro.facilityui.maps.DisneyMapFragment;
import com.evtetec.wdpro.facilityui.maps.FinderInfoWindowDialogFragment;
import com.evtetec.wdpro.facilityui.maps.pins.DisneyMarker;
import com.evtetec.wdpro.facilityui.maps.pins.FinderClusterItem;
import com.evtetec.wdpro.facilityui.maps.pins.OnFinderClusterItemSelectedListener;
import com.evtetec.wdpro.facilityui.maps.provider.LocationChangeListener;
import com.evtetec.wdpro.facilityui.maps.provider.MapProvider;
import com.evtetec.wdpro.facilityui.model.ChildFinderListContents;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.model.Property;
import com.google.common.base.Function;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.Multimaps;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FinderMapFragment extends DisneyMapFragment implements FinderChildFragment,
        OnFinderClusterItemSelectedListener, MapProvider.InfoWindowAdapter, MapProvider.OnInfoWindowClickListener {

	/**
	 * The flag is kept in the arguments under "boundsArgs" so it survives fragment re-creation;
	 * onCreate reads it back and setupMap uses it.
	 */
	public static FinderMapFragment newInstance(boolean showBounds) {
    	Bundle args = new Bundle();
    	args.putBoolean("boundsArgs", showBounds);
    	final FinderMapFragment fragment = new FinderMapFragment();
    	fragment.setArguments(args); 
    	return fragment;    	
    }
    
    /**
     * Latest data pushed by the host, kept so that info windows and the IxriMex dialog use the
     * same values the map was given.
     */
    private ArrayListMultimap<String, Schedule> schedules;
    private ArrayListMultimap<String, FacilityFacet> facilityFacets;
    private Map<String, WaitTimeInfo> waitTimes;
    private FinderListViewHolder infoWinfowViewHolder;
    private FinderListener mapListener;
    /**
     * Set by onFinderClusterItemSelected and read by getInfoWindow, onInfoWindowClick and
     * showIxriMexDialog; null until a pin is selected.
     */
    private FinderClusterItem selectedItem;
    /**
     * Marker whose info window was last built; it is not set for IxriMex items, which open a
     * dialog instead.
     */
    private DisneyMarker mLastSelectedMarker;
    private FinderMapAdapter infoWindowAdapter;
    /**
     * Facilities keyed by exact latitude/longitude, so items at the same point share one key; null
     * when the facility list is null.
     */
    private ImmutableListMultimap<LatitudeLongitude, FinderItem> groupedFacilities;
    private List<FinderItem> facilities;

    @Inject
    protected FacetCategoryConfig facetCategoryConfig;
    @Inject
    protected Time time;
    @Inject
    protected List<Property> properties;
    
    /**
     * False unless the arguments carry "boundsArgs".
     */
    private boolean showBounds;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((FacilityUIComponentProvider) getActivity().getApplication())
                .getFacilityUiComponent().inject(this);
        if(getArguments()!= null && getArguments().containsKey("boundsArgs")){
        	showBounds = getArguments().getBoolean("boundsArgs");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the host can refresh data after the fragment returns;
        // mapListener was set earlier in onAttach.
        mapListener.onFacilitiesRequested(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity); 
        // A host that does not implement FinderListener fails at attach time rather than later at
        // the first callback.
        if (activity instanceof FinderListener) {
        	mapListener = (FinderListener) activity;
        } else {
        	throw new IllegalStateException("Activity must implement " + FinderListener.class.getName());
        }        
    }
    
    /**
     * Edge padding in pixels for fitting the camera around several items in refreshBounds.
     */
    private int mMapPadding;

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState); 
        mMapPadding = (int) getResources().getDimension(R.dimen.margin_small);
        // Runs after onCreate, so showBounds has already been read when setupMap checks it.
        setupMap();
        infoWindowAdapter = new FinderMapAdapter(time, facetCategoryConfig, properties, getContext());
        // Only a window that is still open is hidden and shown again, so it is built once more and
        // picks up the downloaded image; the position is not used.
        infoWindowAdapter.setImageDownloadListener(new FinderListAdapter.ImageDownloadListener(){
        	 @Override
             public void onImageDownloaded(int position){
        		 if(mLastSelectedMarker!=null && mLastSelectedMarker.isInfoWindowShown()){
        			 mLastSelectedMarker.hideInfoWindow();        			 
        			 mLastSelectedMarker.showInfoWindow();
        		 }
        	 }
        });        
        return view;
    }
    

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment holds no reference to the activity; onAttach sets it
        // again.
        mapListener = null;
    }
    
    /*
     * Initial Map set up
     */
    protected void setupMap() {
    	mapProvider.setInfoWindowAdapter(this);
    	mapProvider.setOnInfoWindowClickListener(this);
    	mapProvider.setOnMapClickListener(new MapProvider.OnMapClickListener() {
    		@Override
    		public void onMapClicked(LatitudeLongitude pointClicked) {
    			// A tap on empty map brings the controls back, while getInfoWindow hides them.
    			mapListener.onShowControls();
    		}
    	});
    	mapProvider.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.maps_logo_bottom_padding));
    	if(showBounds){
    		displayBounds(mapConfiguration.getDestinationPropertyBounds());
    	}
    	
    	mapProvider.setOnFacilitySelectedListener(this);
		mapProvider.setLocationChangeListener(new LocationChangeListener() {
			
			@Override
			public void onLocationChange(Location location){
				// A location inside the destination bounds reports the guest as on property. A
				// location outside turns off the my-location layer and reports false, and nothing
				// here turns the layer back on.
				if(mapConfiguration.getDestinationPropertyBounds().contains(
						new LatitudeLongitude(location.getLatitude(),location.getLongitude()))){
					mapListener.onGuestOnProperty(true);	
				}else{
					mapProvider.setMyLocationEnabled(false);
					mapListener.onGuestOnProperty(false);
				}
			}
		});
    }
    
    public void findMe() {
    	mapProvider.centerOnUserLocation();
	}
    public void setFacilities(final List<FinderItem> newFacilities, boolean refreshBounds) {
    	// A null list always passes this check, so clearing always reaches the map. A list equal
    	// to the current one is skipped entirely, including the bounds refresh.
    	if (newFacilities == null || !newFacilities.equals(facilities)) {
    		facilities = newFacilities;

            if (newFacilities != null) {
                // Example: two items at one point and a third elsewhere give two keys and three
                // values, so the map gets two groups.
                groupedFacilities = Multimaps.index(newFacilities, new Function<FinderItem, LatitudeLongitude>() {

                    @Override
                    public LatitudeLongitude apply(FinderItem facility) {
                        return new LatitudeLongitude(facility.getLatitude(), facility.getLongitude());
                    }
                });
            } else {
                groupedFacilities = null;
            }

            mapProvider.setFacilities(groupedFacilities);
            if(refreshBounds){
            	refreshBounds();
            }
        }
    }
    
    @Override
    public void setFacilities(final List<FinderItem> newFacilities) {
    	setFacilities(newFacilities, false);
    }
    
    public void refreshBounds(){
        ImmutableCollection<FinderItem> centerPoints = null;
        // Uses the values, so it counts items, not distinct points.
        if(groupedFacilities != null) {
            centerPoints = groupedFacilities.values();
        }
	    if(centerPoints != null && centerPoints.size()>0){
	        // With one item the camera centres on it at the default zoom. With two or more, even
	        // if they share a point, the camera fits their bounds with mMapPadding. With none, or
	        // null, the camera stays where it is.
	        if (centerPoints.size() == 1) {
	            final FinderItem bounds = centerPoints.iterator().next();
                final LatitudeLongitude latLng = new LatitudeLongitude(bounds.getLatitude(), bounds.getLongitude());
                mapProvider.moveCameraAsync(latLng, mapConfiguration.getDefZoom());
	        } else {
	            final LatitudeLongitudeBounds.Builder boundBuilder = new LatitudeLongitudeBounds.Builder();
	            for (final FinderItem point : centerPoints) {
	                final LatitudeLongitude latLng = new LatitudeLongitude(point.getLatitude(), point.getLongitude());
	                boundBuilder.include(latLng);
	            }
                mapProvider.moveCameraAsync(boundBuilder.build(), mMapPadding);
	        }
	    }        	
    }

    @Override
	public void setSchedules(ArrayListMultimap<String, Schedule> newSchedules) {        
		schedules = newSchedules;
        mapProvider.setSchedules(schedules);

	}

    @Override
	public void setFacilityFacets(ArrayListMultimap<String, FacilityFacet> newFacilityFacets) {        
		// Facets are only stored; they are used when an info window or dialog is built.
		facilityFacets = newFacilityFacets;
	}
    
    @Override
	public void setWaitTimes(Map<String, WaitTimeInfo> newWaitTimes) {        
		waitTimes = newWaitTimes;
		mapProvider.setWaitTimes(waitTimes);
	}

    @Override
	public void setGuestServiceFacilities(List<FinderItem> guestServiceList,
			ArrayListMultimap<String, FinderItem> map) {
		// The list argument is ignored, and a null map clears the facilities.
		List<FinderItem> items = null;
		if(map != null){
			items = ImmutableList.copyOf(map.values());
		}
        setFacilities(items);
	}

    @Override
	public void setCharacters(List<com.evtetec.wdpro.facility.model.Character> characterList,
			ArrayListMultimap<String, FinderItem> map) {
		List<FinderItem> items = null;		
		// Items always come from the map values; the character list only decides whether the
		// facilities are set to null.
		if(characterList != null){        
	        items = ImmutableList.copyOf(map.values());
		}
        setFacilities(items);

	}
    
    @Override
    public View getInfoWindow(DisneyMarker marker) {
    	View view = null;
        // Returning null leaves no custom window, both when nothing is selected and for IxriMex
        // items.
        if (getActivity() != null && selectedItem != null) {
        	mapListener.onHideControls();
        	if (selectedItem.isIxriMex()) {
        	    // Posting to the map view runs the dialog after this callback returns instead of
        	    // inside the window-building call.
        	    mapProvider.getMapView().post(new Runnable() {
        			@Override
        			public void run() {
        				showIxriMexDialog();

        			}
        		});
        	} else {
        		mLastSelectedMarker = marker;
        		if(infoWinfowViewHolder == null){
        			// A single view holder is created once and reused for every info window
        			infoWinfowViewHolder = (FinderListViewHolder) infoWindowAdapter.createViewHolder(mapProvider.getMapView(), 0);
        		}
        		// The latest data is pushed right before binding so the window matches the current
        		// values. Position 0 binds the first facility the adapter got from
        		// onFinderClusterItemSelected.
        		infoWindowAdapter.setWaitTimes(waitTimes);
        		infoWindowAdapter.setSchedules(schedules);
        		infoWindowAdapter.setFacets(facilityFacets);
        		infoWindowAdapter.bindViewHolder(infoWinfowViewHolder, 0);
        		view = infoWinfowViewHolder.itemView;
        	}
        }
        return view;
    }

    @Override
    public void onInfoWindowClick(DisneyMarker marker) {
    	// Reads selectedItem rather than the clicked marker, so the selection must have come
    	// before the click.
    	mapListener.onInfoWindowClickTrackAction("OpenPinDetail", selectedItem);
        mapListener.onNavigateToDetails(selectedItem.getFacility());
    }

    @Override
    public void onFinderClusterItemSelected(FinderClusterItem item) {
    	this.selectedItem = item;
		// The adapter must hold the selected item's facilities before the map asks getInfoWindow
		// to bind them.
		infoWindowAdapter.setFacilities(item.getFacilities());
    }
    
	private void showIxriMexDialog() {
		
		FragmentManager fm = getFragmentManager();

		FinderInfoWindowDialogFragment dialogFragment = FinderInfoWindowDialogFragment
				.newInstance(selectedItem, schedules,
						facilityFacets, waitTimes);
		dialogFragment.show(fm, "dialog"); 
	}
     
    @Override
    public void reload(ChildFinderListContents contentType) {
    	// The content type only gates the call; any non-null value pushes the current groups to
    	// the map again.
    	if(contentType!=null) {
	    	mapProvider.setFacilities(groupedFacilities);
    	}
    }

	public boolean isInfoWindowShown(){
		return mLastSelectedMarker!=null && mLastSelectedMarker.isInfoWindowShown();
	}

	public void hideInfoWindow(){
		if (mLastSelectedMarker!=null){
			mLastSelectedMarker.hideInfoWindow();
		}
	}
    
}
