/*
 * Builds one row per facility on the map list: a party-size label, plus a call-to-action button
 * that opens a detail target. Each bind reads the finder's live configuration to decide whether
 * the label shows. It then asks the facility config for a bubble config, which decides whether the
 * button shows. A touch on the button runs the config's callback and then navigates through the
 * executor taken from the context. The constructor throws when the context cannot navigate, so the
 * adapter needs an activity that implements NavigationExecutor.
 */
package app.facility.ui;

import com.evtetec.wdpro.commons.navigation.NavigationExecutor;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.facility.model.Facility;

import app.dashboard.res.LayoutIds;


import app.facet.status.FacilityLocationRule;
import app.facet.status.FacilityStatusRule;

import java.util.List;
import java.util.Map;

import app.facility.map2.FacilityBubbleConfig;
import app.facility.map2.FacilityConfig;

import app.facility.list.FacilityItem;

import app.facility4.LiveConfigurations;

import app.glue.GlueTextLocalizer;

/**
 * Map-cell adapter that adds a party-size label and a call-to-action button to each facility row.
 * The context passed in must be a NavigationExecutor.
 */
public class FacilityMapAdapter extends FacilityAdapter2
{
    /**
     * Passed to createCompactDetailController on every bind; nothing in this class changes it
     * after construction.
     */
    protected boolean isFinder = true;
    protected FacilityConfig facilityConfig;
    private final boolean shouldDisplayCTAs;
    private final NavigationExecutor navigator;


    /**
     * The NavigationExecutor check runs only after the superclass constructor has finished, so a
     * wrong context fails with IllegalStateException once the parent's setup is already done.
     */
    public FacilityMapAdapter(
        Context context, FacilityLocationRule locationRule, FacilityStatusRule statusRule, FacilityConfig facilityConfig, boolean shouldDisplayCTAs, LiveConfigurations liveConfigurations, GlueTextLocalizer glueTextUtil)
    {
        super(context, locationRule, statusRule, facilityConfig, liveConfigurations, glueTextUtil);
        this.facilityConfig = facilityConfig;
        this.shouldDisplayCTAs = shouldDisplayCTAs;
        this.setLocationSource(0);

        if (context instanceof NavigationExecutor)
        {
            navigator = (NavigationExecutor) context;
        }
        else
        {
            throw new IllegalStateException("Activity must extends " + NavigationExecutor.class.getName());
        }
    }

    /**
     * Only ACTION_UP runs the callback and then navigates. The method returns true for every
     * event, including ACTION_DOWN, so the container consumes the whole gesture.
     */
    private boolean onButtonTouch(FacilityBubbleConfig config, View view, MotionEvent motionEvent)
    {
        switch (motionEvent.getActionMasked())
        {
            case MotionEvent.ACTION_UP:
                config.invokeCallback();
                navigator.navigate("", config.getNavigationEntry());
                break;
        }

        return true;
    }

    @Override
    public void onBindViewHolder(FacilityViewHolder holder, int position)
    {
        super.onBindViewHolder(holder, position);
        FacilityItem item = getFacilities().get(position);

        Map<String, String> mapStrings = null;
        Map<String, List<Facility.FacilityDataType>> availabilityTypesMap = null;
        // Any null link in either getter chain lands here. If the second chain fails,
        // availabilityTypesMap is already set but mapStrings stays null, and the check below still
        // hides the label.
        try
        {
            availabilityTypesMap = liveConfigurations.getFinderConfiguration().getConfig().getAvailabilityTypesMap();
            mapStrings = liveConfigurations.getFinderConfiguration().getStrings().getMapStrings();
        }
        catch (NullPointerException ignored) { }

        // The label appears only beside a visible wait time. The item must also match the data
        // types listed under "baseParty", and that same key supplies the label text. Otherwise
        // null is passed to hide the label.
        if (holder.waitTime.getVisibility() == View.VISIBLE && mapStrings != null
                && availabilityTypesMap != null && item.matchesDataType(availabilityTypesMap.get("baseParty")))
        {
            FinderUtils.setTextOrHide(holder.partySize, mapStrings.get("baseParty"));
        }
        else
        {
            FinderUtils.setTextOrHide(holder.partySize, null);
        }

        // May return null. With null, or when CTAs are turned off, the else branch hides the whole
        // button area.
        final FacilityBubbleConfig config = facilityConfig.createCompactDetailController(item, isFinder, getWaitTimesEvent());

        if (config != null && shouldDisplayCTAs)
        {
            holder.buttonLabel.setText(config.getLabel());
            holder.buttonLabel.setCompoundDrawablesWithIntrinsicBounds(config.getIcon(), null, null, null);

            // Rebound on every bind because view holders are recycled; without this, a reused row
            // would act on the previous facility's config.
            holder.buttonContainer.setOnTouchListener((view, motionEvent) -> onButtonTouch(config, view, motionEvent));

            holder.buttonContainer.setVisibility(View.VISIBLE);
            holder.hyperionButton.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.buttonContainer.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
            holder.hyperionButton.setVisibility(View.GONE);
        }
    }

    @Override
    public FacilityViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        return new FacilityViewHolder(layoutInflater.inflate(LayoutIds.cell_map_item, parent, false));
    }
}
