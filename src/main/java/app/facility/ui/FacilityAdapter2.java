/*
 * Binds a list of facility items to recycler rows, one full bind per row: placeholder then remote
 * image, title, location, status, wait time, party size, flag, a renlatix line, and a combined
 * accessibility description. Status text and detail are computed for the item's ancestor when the
 * ancestors multimap holds one, otherwise for the item itself. The list, the two indexes and the
 * location source are fields whose setters call notifyDataSetChanged, so every visible row rebinds
 * with the new values. The renlatix line is filled by a callback that the wait time index invokes
 * with the item's state. A successful image load is reported at most once per adapter position
 * until the list is replaced.
 */
package app.facility.ui;

import static app.facility.ui.FinderUtils.firstNonNull;
import static app.facility.ui.FinderUtils.setTextOrHide;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.facility.model.Facility;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableListMultimap;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import app.dashboard.res.LayoutIds;
import app.dashboard.res.StringResources;

import app.facet.status.FacilityLocationRule;
import app.facet.status.FacilityStatusRule;

import app.facility.data2.ScheduleIndex;
import app.facility.data2.WaitTimeIndex;

import app.facility.list.FacilityItem;

import app.facility.map2.FacilityConfig;

import app.facility4.LiveConfigurations;

import app.glue.GlueTextLocalizer;
import app.glue.MapStringsKt;

import app.media.AccessibilityHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Binds FacilityItem rows with status, wait time and renlatix views. Status comes from the wait
 * time and schedule indexes, and rows have stable ids.
 */
public class FacilityAdapter2 extends RecyclerView.Adapter<FacilityViewHolder> {

    /**
     * Optional hook called after a row's remote image is shown, with the holder's adapter position
     * at that moment.
     */
    public interface ImageDownloadListener {
        void onImageDisplayed(int pos);
    }

    /**
     * Current rows; while null, getItemCount reports 0 so no bind runs.
     */
    protected List<FacilityItem> facilities;

    /**
     * Positions already passed to imageDownloadListener, so a rebind that reloads the same image
     * does not report it again; cleared when the list is replaced.
     */
    private final Set<Integer> downloadImages = new HashSet<>();

    /**
     * Keyed by facility id; onBindViewHolder looks up an item's ancestor id here and uses the
     * first match.
     */
    private ImmutableListMultimap<String, FacilityItem> ancestors;
    private final FacilityLocationRule facilityLocationRule;
    /**
     * Passed to facilityLocationRule on every bind; changed only through setLocationSource, which
     * also rebinds all rows.
     */
    private int locationSource = 1;
    private final Resources resources;
    private final FacilityStatusRule facilityStatusRule;
    private final FacilityConfig facilityConfig;

    private ImageDownloadListener imageDownloadListener;

    /**
     * Either index may still be null when rows bind; a null waitTimesEvent hides the renlatix
     * line.
     */
    private WaitTimeIndex waitTimesEvent;
    private ScheduleIndex schedulesEvent;

    protected final LiveConfigurations liveConfigurations;
    protected GlueTextLocalizer glueTextUtil;

    /**
     * Read once in the constructor; bindRenlatix looks up the keys "icon", "hoursSeparator",
     * "subjectToAvailabilityList" and "renlaTixServiceUnavailable" here.
     */
    private Map<String, String> fpListStrings = null;

    @Inject
    public FacilityAdapter2(Context context, FacilityLocationRule facilityLocationRule, FacilityStatusRule facilityStatusRule, final FacilityConfig facilityConfig,
                            LiveConfigurations liveConfigurations, GlueTextLocalizer glueTextUtil) {
        this.facilityLocationRule = facilityLocationRule;
        this.resources = context.getResources();
        this.facilityStatusRule = facilityStatusRule;
        this.facilityConfig = facilityConfig;
        this.liveConfigurations = liveConfigurations;
        this.glueTextUtil = glueTextUtil;
        // A null anywhere in the configuration chain leaves fpListStrings null, and bindRenlatix
        // then keeps the resource icon.
        try {
            this.fpListStrings = liveConfigurations.getFinderConfiguration().getStrings().getListStrings();
        } catch (NullPointerException npe) {
            // noop
        }
        // Lets RecyclerView match rows by getItemId across notifyDataSetChanged instead of
        // treating every row as new.
        setHasStableIds(true);
    }

    /**
     * Chooses the icon glyph and label text for the given state, writes both, then makes the
     * container visible.
     */
    private void bindRenlatix(final FacilityViewHolder viewHolder, FacilityItem finderItem, WaitTimeIndex.RenlaTixState state) {
        final Context context = viewHolder.itemView.getContext();
        String iconUnicode = context.getString(StringResources.icon_old_renlatix);

        if (this.fpListStrings != null) {
            if (this.fpListStrings.get("icon") != null) {
                // The configured icon is a hexadecimal code point, so for example "e900" parses to
                // 0xE900 and becomes that one character.
                iconUnicode = new String (Character.toChars(Integer.parseInt(this.fpListStrings.get("icon"), 16)));
            }
        }
        CharSequence renlatixText = "";
        // The default label sits before UNAVAILABLE, but a switch matches labels regardless of
        // order, so any state other than AVAILABLE and UNAVAILABLE, CONDITIONAL included, takes
        // the default text.
        switch (state) {
            case AVAILABLE:
                // The configured separator, or " - " as the default, goes between the start and
                // end of the time range.
                String hoursSeparator = MapStringsKt.getStringOrDefault(this.fpListStrings, "hoursSeparator", " - ");

                // This callback is only handed to waitTimesEvent in onBindViewHolder, so the field
                // was non-null when the state was requested.
                renlatixText = this.waitTimesEvent.getRenlaTixTimeRange(context, finderItem, hoursSeparator);
                break;
            default:
                renlatixText = MapStringsKt.getStringOrDefault(this.fpListStrings, "subjectToAvailabilityList",
                        glueTextUtil.getText(context.getString(StringResources.cb_finder_list_renlatix_conditional_available)));
                break;
            case UNAVAILABLE:
                renlatixText = MapStringsKt.getStringOrDefault(this.fpListStrings, "renlaTixServiceUnavailable",
                        glueTextUtil.getText(context.getString(StringResources.cb_finder_list_renlatix_not_available)));
                break;
        }

        // setTextOrHide does nothing for a null view and hides a view whose text is empty.
        setTextOrHide(viewHolder.renlatixIcon, iconUnicode);
        setTextOrHide(viewHolder.renlatixLabel, renlatixText);
        // The layout may lack the renlatix container.
        if (viewHolder.renlatixInfo != null) {
            viewHolder.renlatixInfo.setVisibility(View.VISIBLE);
        }
    }

    private String readRenlatixText(FacilityViewHolder viewHolder) {
        // Empty when the renlatix container is absent or hidden, so hidden text is never
        // announced.
        return (viewHolder.renlatixInfo != null
                && viewHolder.renlatixInfo.getVisibility() == View.VISIBLE)
                ? AccessibilityHelper.buildTextFromChildren(viewHolder.itemView.getContext(), viewHolder.renlatixInfo)
                : "";
    }
    /**
     * Captures this holder and item, so a state reported later still writes to the holder it was
     * requested for.
     */
    private WaitTimeIndex.RenlaTixCallback createRenlatixCallback(final FacilityViewHolder viewHolder,
                                                                  final FacilityItem finderItem) {

        // Each outcome of the renlatix request binds or hides the renlatix views of this holder.
        return new WaitTimeIndex.RenlaTixCallback() {
            @Override
            public void onRenlaTixEmpty() {
                // An empty result is shown with the conditional availability text.
                bindRenlatix(viewHolder, finderItem, WaitTimeIndex.RenlaTixState.CONDITIONAL);
            }

            @Override
            public void onWaitTimesUnavailable() {
                // Hiding the container also keeps readRenlatixText from reading a label left over
                // from an earlier item bound to this recycled holder.
                if (viewHolder.renlatixInfo != null) {
                    viewHolder.renlatixInfo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNotEligible() {
                if (viewHolder.renlatixInfo != null) {
                    viewHolder.renlatixInfo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStartTimeUnavailable() {
                bindRenlatix(viewHolder, finderItem, WaitTimeIndex.RenlaTixState.UNAVAILABLE);
            }

            @Override
            public void onAvailable() {
                bindRenlatix(viewHolder, finderItem, WaitTimeIndex.RenlaTixState.AVAILABLE);
            }
        };
    }

    /**
     * The last part of every row's accessibility description; subclasses may override it.
     */
    protected String getAccessibilitySuffix() {
        return glueTextUtil.getText(resources.getString(StringResources.cb_accessibility_button_suffix));
    }

    public List<FacilityItem> getFacilities() {
        return facilities;
    }

    protected WaitTimeIndex getWaitTimesEvent() {
        return waitTimesEvent;
    }

    @Override
    public void onBindViewHolder(final FacilityViewHolder viewHolder, int position) {
        viewHolder.title.getPaint().setFakeBoldText(true);
        final FacilityItem finderItem = facilities.get(position);

        // Every bind starts from the glyph placeholder, so a recycled holder does not show the
        // previous item's photo; onSuccess swaps the two views once the new image arrives.
        viewHolder.image.setVisibility(View.GONE);
        viewHolder.defaultImage.setVisibility(View.VISIBLE);

        viewHolder.defaultImage.setText(finderItem.getIconGlyph(viewHolder.itemView.getContext()));

        viewHolder.finderItem = finderItem;

        if (!Strings.isNullOrEmpty(finderItem.getListImageUrl())) {
            Picasso.get().load(finderItem.getListImageUrl()).into(viewHolder.image, new Callback() {

                @Override
                public void onSuccess() {
                    viewHolder.defaultImage.setVisibility(View.GONE);
                    viewHolder.image.setVisibility(View.VISIBLE);

                    // Read when the load finishes rather than at bind time, since the holder may
                    // have moved since; this is the value recorded in downloadImages.
                    final int adapterPosition = viewHolder.getAdapterPosition();
                    if (imageDownloadListener != null && !downloadImages.contains(adapterPosition)) {
                        downloadImages.add(adapterPosition);
                        imageDownloadListener.onImageDisplayed(adapterPosition);
                    }
                }

                @Override
                public void onError(Exception e) {
                    // noop
                }
            });
        } else {
            // Drops any load still pending on this ImageView from an earlier bind, so a late image
            // cannot replace this item's placeholder.
            Picasso.get().cancelRequest(viewHolder.image);
        }

        String title = finderItem.getName();
        String location = facilityLocationRule.getLocation(finderItem, locationSource);

        FacilityItem ancestorFacilityItem = null;
        // A Guava multimap returns an empty list for a missing key, so items with no listed
        // ancestor keep ancestorFacilityItem null and firstNonNull falls back to the item.
        if (ancestors != null && !ancestors.get(finderItem.getAncestorFacility()).isEmpty()) {
            ancestorFacilityItem = ancestors.get(finderItem.getAncestorFacility()).get(0);
        }

        setTextOrHide(viewHolder.title, title);
        setTextOrHide(viewHolder.location, location);

        // Status detail and status text describe the ancestor when one exists; wait time, icon and
        // flag label below always use the item itself.
        CharSequence statusDetail = facilityStatusRule.getStatusDetail(
                firstNonNull(ancestorFacilityItem, finderItem), waitTimesEvent, schedulesEvent);

        CharSequence status = facilityStatusRule.getStatusText(
                firstNonNull(ancestorFacilityItem, finderItem), waitTimesEvent, schedulesEvent);

        CharSequence waitTimeText = facilityStatusRule.getWaitTimeText(finderItem, waitTimesEvent, schedulesEvent);

        setTextOrHide(viewHolder.status, statusDetail);
        setTextOrHide(viewHolder.waitTime, waitTimeText);

        // Both stay null if any link in the configuration chain is null, which hides the party
        // size.
        Map<String, String> map_strings = null;
        Map<String, List<Facility.FacilityDataType>> availabilityFacets = null;
        try {
            availabilityFacets = liveConfigurations.getFinderConfiguration().getConfig().getAvailabilityTypesMap();
            map_strings = liveConfigurations.getFinderConfiguration().getStrings().getMapStrings();
        } catch (NullPointerException npe) {
            // noop
        }

        // Party size is shown only with non-empty wait time text, both configuration maps present,
        // and an item matching the data types listed under "baseParty"; otherwise passing null
        // hides it.
        if (!TextUtils.isEmpty(waitTimeText) && map_strings != null && availabilityFacets != null
                && finderItem.matchesDataType(availabilityFacets.get("baseParty"))) {
            String baseParty = map_strings.get("baseParty");
            setTextOrHide(viewHolder.partySize, baseParty);
        } else {
            setTextOrHide(viewHolder.partySize, null);
        }

        CharSequence flagIcon = facilityStatusRule.getIcon(finderItem, waitTimesEvent, schedulesEvent);
        CharSequence flagText = facilityStatusRule.getFacetFlagLabel(finderItem, waitTimesEvent, schedulesEvent);

        setTextOrHide(viewHolder.facilityFlagIcon, flagIcon);
        setTextOrHide(viewHolder.facilityFlagLabel, flagText);

        // Without wait times the renlatix info is hidden.
        if (waitTimesEvent != null) {
            // The callback sets the renlatix views on this holder; readRenlatixText below sees its
            // result only if it has run by then.
            waitTimesEvent.requestRenlaTixState(finderItem, facilityConfig, createRenlatixCallback(viewHolder, finderItem));
        } else {

            createRenlatixCallback(viewHolder, finderItem).onNotEligible();
        }

        if (viewHolder.divider != null) {
            // The last row has no divider below it.
            if (position == (facilities.size() - 1)) {
                viewHolder.divider.setVisibility(View.GONE);
            } else {
                viewHolder.divider.setVisibility(View.VISIBLE);
            }
        }
        String accessibilityFormat =
                glueTextUtil.getText(resources.getString(StringResources.cb_finder_list_adapter_position_in_list));

        View itemView = viewHolder.itemView;
        String statusAccessibility = status.toString();
        String waitTimeAccessibility = waitTimeText != null ? waitTimeText.toString() : "";
        String facilityFlagAccessibility = flagText.toString();
        String renlatixAccessibility = readRenlatixText(viewHolder);
        // The format gets a 1-based position and the total, so position 0 in a list of 5 gives 1
        // and 5.
        String positionInList = String.format(accessibilityFormat, position + 1, facilities.size());
        String accessibilityFormatSuffix = getAccessibilitySuffix();
        AccessibilityHelper.setCombinedDescription(itemView, new String[] {title, location, statusAccessibility,
                waitTimeAccessibility, facilityFlagAccessibility,
                renlatixAccessibility, positionInList, accessibilityFormatSuffix});
    }

    @Override
    public FacilityViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.cell_finder_list, parent, false);

        return new FacilityViewHolder(view);
    }

    public void setFacilities(List<FacilityItem> facilities) {
        // An empty multimap means every lookup misses, so status is computed from each item
        // itself.
        setFacilitiesWithAncestors(facilities, ImmutableListMultimap.of());
    }

    public void setFacilitiesWithAncestors (List<FacilityItem> facilities, ImmutableListMultimap<String, FacilityItem> ancestors) {
        this.facilities = facilities;
        // Positions in the new list may hold other items, so their image loads are reported again.
        downloadImages.clear();
        this.ancestors = ancestors;
        notifyDataSetChanged();
    }

    public void setImageDownloadListener(ImageDownloadListener imageDownloadListener) {
        this.imageDownloadListener = imageDownloadListener;
    }

    protected void setLocationSource(int locationSource) {
        this.locationSource = locationSource;
        notifyDataSetChanged();
    }

    public void setSchedulesEvent(ScheduleIndex schedulesEvent) {
        this.schedulesEvent = schedulesEvent;
        notifyDataSetChanged();
    }

    public void setWaitTimesEvent(WaitTimeIndex waitTimesEvent) {
        this.waitTimesEvent = waitTimesEvent;
        notifyDataSetChanged();
    }

    @Override public int getItemCount() {
        return facilities == null ? 0 : facilities.size();
    }

    @Override public long getItemId(int position) {
        // The item's id string is reduced to its hashCode to give the stable id that
        // setHasStableIds requires.
        return facilities.get(position).getId().hashCode();
    }
}
