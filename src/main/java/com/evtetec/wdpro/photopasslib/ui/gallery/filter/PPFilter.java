/*
 * A slide-up filter panel where the user picks sort order, owner filter and location for the
 * gallery. Edits go into currentSelections, a FilterState, and are saved only when Apply is
 * pressed, while Cancel resets the saved state to the park default. The location buttons are
 * rebuilt from the media lists on every update the panel observes while attached. WDW draws its
 * locations from the all-photos list and other parks from the only-mine list. Under OnlyMine,
 * locations missing from the only-mine list are disabled. currentSelections stays null until
 * updateOptions runs, and both the click handler and the location rebuild read it.
 */
package com.evtetec.wdpro.photopasslib.ui.gallery.filter;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.photopasslib.R;
import com.evtetec.wdpro.photopasslib.data.OwnerFilter;
import com.evtetec.wdpro.photopasslib.data.SortOrder;
import com.evtetec.wdpro.photopasslib.host.PPHostContext;
import com.evtetec.wdpro.photopasslib.service.CombinedMediaList;
import com.evtetec.wdpro.photopasslib.service.MediaListObserver;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public class PPFilter extends RelativeLayout implements View.OnClickListener {
    private LinearLayout layoutInsideScroll, layoutShareOptions;
    /**
     * Maximum height in pixels (80% of the display height), computed once at inflate time and
     * applied in onMeasure.
     */
    private int screenHeightWithPercent;
    private TextView txtApply, txtCancel, txtShareHeaderLabel, locationText;
    private CheckableButton btnNewest, btnOldest, btnShareMe, btnShareAll;
    /**
     * Mirrors the children of locationsLayout; each button's tag is its FilterLocation.
     */
    private ArrayList<CheckableButton> locationButtons = new ArrayList<CheckableButton>();
    private FlowLayout locationsLayout;
    private FilterState currentSelections;
    private OnPPFilterListener onPpFilterListener;
    private PPHostContext.Park park;
    private CombinedMediaList allPhotosMediaList;
    private CombinedMediaList onlyMineMediaList;
    /**
     * Null until the first list update, and only filled for WDW.
     */
    private List<FilterLocation> allPhotosLocations;
    /**
     * Also read by disableLocationButtonsByOwner, so a list update must happen before an owner
     * click can safely run it.
     */
    private List<FilterLocation> onlyMineLocations;

    public void setPPFilterListener(OnPPFilterListener ppFilterListener) {
        onPpFilterListener = ppFilterListener;
    }

    /**
     * The park and its media lists, given before the panel is attached: the lists are observed
     * while it is in a window.
     */
    public void setMediaLists(PPHostContext.Park park, CombinedMediaList allPhotosMediaList, CombinedMediaList onlyMineMediaList) {
        this.park = park;
        this.allPhotosMediaList = allPhotosMediaList;
        this.onlyMineMediaList = onlyMineMediaList;
    }

    public PPFilter(Context context) {
        super(context);
    }

    public PPFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PPFilter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * One observer is registered with both lists, so an update or an unchanged refresh from either
     * one rebuilds the buttons.
     */
    private MediaListObserver mediaListObserver = new MediaListObserver() {

        @Override
        protected void onMediaListUpdated() {
            updateLocations();
        }

        @Override
        protected void onMediaListRefreshCompleteNoChange() {
            updateLocations();
        }

        @Override
        protected void onMediaListLoadError() {
            DLog.e("could not fetch Locations for filter");
        }
    };

    /**
     * Each list gets an "all locations" entry first, so index 0 is always the unrestricted choice.
     * Example: only-mine locations [A, B] become [All, A, B]. That is size 3, so the section is
     * shown; a single real location gives size 2 and the section stays hidden.
     */
    private void updateLocations() {
        ImmutableList<String> onlyMineLocationData = onlyMineMediaList.getLocations();
        onlyMineLocations = new ArrayList<>();
        onlyMineLocations.add(new FilterLocation(FilterLocation.ALL_LOCATIONS));
        for (String location : onlyMineLocationData) {
            onlyMineLocations.add(new FilterLocation(location));
        }
        // Only WDW rebuilds the all-photos list; other parks never read it.
        if (park == PPHostContext.Park.WDW) {
            ImmutableList<String> allLocationData = allPhotosMediaList.getLocations();
            allPhotosLocations = new ArrayList<>();
            allPhotosLocations.add(new FilterLocation(FilterLocation.ALL_LOCATIONS));
            for (String location : allLocationData) {
                allPhotosLocations.add(new FilterLocation(location));
            }
        }
        List<FilterLocation> locations = park == PPHostContext.Park.WDW ? allPhotosLocations : onlyMineLocations;
        // If the current location is no longer offered, the saved filter is reset to the default.
        // The listener is then told with isSuccess false, and the selections are reloaded from
        // storage. None of this happens when no listener is set.
        if (locations.size() > 0 && !locations.contains(currentSelections.getLocation())
                && onPpFilterListener != null) {
            FilterState.resetToDefault(getContext(), park);
            onPpFilterListener.onDismissFilter(1, false);
            updateOptions();
        }
        // Buttons must exist before focusOptions, which checks them by tag. Disabling runs first
        // because it may move the selection back to index 0.
        createLocationButtons(locations);
        disableLocationButtonsByOwner();
        focusOptions();
        if(locations.size() > 2){
            locationText.setVisibility(View.VISIBLE);
            locationsLayout.setVisibility(View.VISIBLE);
        }else {
            locationText.setVisibility(View.GONE);
            locationsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        txtApply = (TextView) findViewById(R.id.filter_apply);
        txtCancel = (TextView) findViewById(R.id.filter_cancel);
        txtShareHeaderLabel = (TextView) findViewById(R.id.filter_share);
        btnNewest = (CheckableButton) findViewById(R.id.filter_newest_button);
        btnOldest = (CheckableButton) findViewById(R.id.filter_oldest_button);
        btnShareMe = (CheckableButton) findViewById(R.id.filter_share_me);
        btnShareAll = (CheckableButton) findViewById(R.id.filter_share_all);
        layoutInsideScroll = (LinearLayout) findViewById(R.id.layout_scroll_filter);
        layoutShareOptions = (LinearLayout) findViewById(R.id.share_params);
        locationsLayout = (FlowLayout) findViewById(R.id.locations_layout);
        // Hidden until updateLocations finds more than two entries, meaning at least two real
        // locations.
        locationsLayout.setVisibility(View.GONE);
        locationText = (TextView) findViewById(R.id.filter_locations);
        locationText.setVisibility(View.GONE);
        txtApply.setOnClickListener(this);
        txtCancel.setOnClickListener(this);
        btnNewest.setOnClickListener(this);
        btnOldest.setOnClickListener(this);
        btnShareMe.setOnClickListener(this);
        btnShareAll.setOnClickListener(this);
        screenHeightWithPercent = getScreenHeightWithPercent();
    }

    private int getScreenHeightWithPercent() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int fullScreenHeight = size.y;
        // Example: a 1920 px tall display gives 1536.
        double heightWithPercent = fullScreenHeight * 0.8;
        return (int) heightWithPercent;
    }

    @Override
    public void onClick(View view) {
        // While the panel is disabled, every click is ignored.
        if (isEnabled()) {
            if (view == txtApply) {
                // Saves the working copy, then reports a confirmed dismissal. A listener must be
                // set by now.
                FilterState.writeToStorage(getContext(), "current_filer", currentSelections);
                onPpFilterListener.onDismissFilter(1, true);
            } else if (view == txtCancel) {
                clear();
            } else if (view == btnNewest) {
                focusSortOption(SortOrder.NewestFirst);
            } else if (view == btnOldest) {
                focusSortOption(SortOrder.OldestFirst);
            } else if (view == btnShareMe) {
                focusOwnerOption(OwnerFilter.OnlyMine);
                disableLocationButtonsByOwner();
            } else if (view == btnShareAll) {
                focusOwnerOption(OwnerFilter.Everyone);
                disableLocationButtonsByOwner();
            } else if (view instanceof CheckableButton) {
                focusLocationOption((FilterLocation)view.getTag());
            }
            // After each click, the cancel text turns gray when the selections match the park
            // default and blue when they do not.
            setClearButtonColor();
        }
    }

    /**
     * Resets the saved filter, reports a confirmed dismissal, then reloads the controls from
     * storage.
     */
    public void clear() {
        FilterState.resetToDefault(getContext(), park);
        onPpFilterListener.onDismissFilter(1, true);
        updateOptions();
    }

    public void updateOptions() {
        // Replaces the working copy with the saved state, so any unapplied edits are lost.
        currentSelections = FilterState.readFromStorage(getContext(), "current_filer", park);
        focusOptions();
    }

    private boolean isDefault(){
        return FilterState.newDefaultState(park).equals(currentSelections);
    }

    private void setClearButtonColor(){
        if(isDefault()){
            txtCancel.setTextColor(getResources().getColor(R.color.gray));
        }else{
            txtCancel.setTextColor(getResources().getColor(R.color.pp_blue));
        }
    }

    private void focusOptions() {
        focusOwnerOption(currentSelections.getOwner());
        focusSortOption(currentSelections.getSortOrder());
        focusLocationOption(currentSelections.getLocation());
    }

    /**
     * Each call writes the model and leaves exactly one of the pair checked; any order other than
     * NewestFirst checks the oldest button.
     */
    private void focusSortOption(SortOrder sortStatus) {
        currentSelections.setSortOrder(sortStatus);
        if (sortStatus == SortOrder.NewestFirst) {
            btnNewest.setChecked(true);
            btnOldest.setChecked(false);
        } else {
            btnNewest.setChecked(false);
            btnOldest.setChecked(true);
        }
    }

    private void focusOwnerOption(OwnerFilter shareStatus) {
        currentSelections.setOwner(shareStatus);
        if (shareStatus == OwnerFilter.OnlyMine) {
            btnShareMe.setChecked(true);
            btnShareAll.setChecked(false);
        } else {
            btnShareMe.setChecked(false);
            btnShareAll.setChecked(true);
        }
    }

    /**
     * Checks only the buttons whose tag equals the location; if none match, every location button
     * ends up unchecked.
     */
    private void focusLocationOption(FilterLocation location){
        currentSelections.setLocation(location);
        for(CheckableButton locationBtn: locationButtons){
            locationBtn.setChecked(locationBtn.getTag().equals(location));
        }
    }

    private void createLocationButtons(List<FilterLocation> locations) {
        locationButtons.clear();
        locationsLayout.removeAllViews();
        for(FilterLocation location : locations){
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflated without a parent, so the layout parameters are set explicitly below.
            CheckableButton buttonLocation = (CheckableButton)inflater.inflate(R.layout.media_button_filter, null);
            buttonLocation.setText(location.getDisplayString(getContext()));
            buttonLocation.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            buttonLocation.setOnClickListener(this);
            buttonLocation.setTag(location);
            locationsLayout.addView(buttonLocation);
            locationButtons.add(buttonLocation);
        }
    }

    /**
     * Example: WDW offers [All, A, B] and only-mine has [All, A]. With OnlyMine and B selected, B
     * is disabled and the selection moves to the first button, All. Choosing Everyone re-enables
     * every button.
     */
    private void disableLocationButtonsByOwner(){
        for(CheckableButton locationBtn: locationButtons){
            if(currentSelections.getOwner().equals(OwnerFilter.OnlyMine) && !onlyMineLocations.contains(locationBtn.getTag())){
                locationBtn.setEnabled(false);
                if(currentSelections.getLocation().equals(locationBtn.getTag())){
                    focusLocationOption((FilterLocation)locationButtons.get(0).getTag());
                }
            }else{
                locationBtn.setEnabled(true);
            }
        }
    }

    /**
     * Passing AT_MOST ignores the parent's height spec, so shorter content measures smaller but
     * never grows past the cap.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Limit the height to 80% of the screen height.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(screenHeightWithPercent, MeasureSpec.AT_MOST));
    }

    /**
     * Every call in this class passes 1 as actionTaken. isSuccess is false only when a list update
     * forces a reset.
     */
    public interface OnPPFilterListener {
        /**
         * Called when the filter is dismissed.
         * @param actionTaken the action code
         * @param isSuccess whether the dismissal was confirmed
         */
        void onDismissFilter(int actionTaken, boolean isSuccess);
    }

    /**
     * Stops list updates from rebuilding a panel that is no longer shown; this pairs with the
     * registration in onAttachedToWindow.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (allPhotosMediaList != null) {
            allPhotosMediaList.deleteObserver(mediaListObserver);
        }
        if (onlyMineMediaList != null) {
            onlyMineMediaList.deleteObserver(mediaListObserver);
        }
    }

    /**
     * Registers only the lists already given through setMediaLists; lists set after attaching are
     * not observed until the next attach.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (allPhotosMediaList != null ) {
            allPhotosMediaList.addObserver(mediaListObserver);
        }
        if (onlyMineMediaList != null ) {
            onlyMineMediaList.addObserver(mediaListObserver);
        }
    }
}
