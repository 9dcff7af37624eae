/*
 * Shows finder items as list rows and keeps each row in step with the wait-time event, the
 * schedule event and an optional ancestor map. Setting items, wait times or schedules stores them
 * and redraws the whole list. onBindViewHolder fills a recycled row from scratch: image with a
 * default icon fallback, title, location, status, wait time, flag, the RenlaTix block and a
 * combined content description. The RenlaTix block is driven through WaitTimesEvent callbacks,
 * which either call displayRenlaTix or hide the block.
 */
package com.evtetec.wdpro.facilityui.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.config.LiveConfigurations;
import com.evtetec.wdpro.commons.utils.MapUtilsKt;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * This adapter is responsible for displaying elements in list form.
 */
public class FinderListAdapter extends RecyclerView.Adapter<FinderListViewHolder> {

    protected final LiveConfigurations liveConfigurations;
    /**
     * May be null until setFacilities is called; getItemCount then reports zero.
     */
    protected List<FinderItem> facilities;
    private WaitTimesEvent waitTimesEvent;
    private ImmutableMap<String, FinderItem> ancestors;
    private SchedulesEvent schedulesEvent;
    private Resources resources;
    private final FacilityLocationRule facilityLocationRule;
    private final FacilityStatusRule facilityStatusRule;
    private ImageDownloadListener imageDownloadListener;
    private final FacilityConfig facilityConfig;
    /**
     * Holds the adapter positions whose image load has already been reported to the listener, so
     * each position is reported at most once per item list.
     */
    private Set<Integer> downloadImages = new HashSet<>();
    /**
     * Passed unchanged to FacilityLocationRule when each row's location string is built.
     */
    private int locationSource = 1;
    /**
     * Read once in the constructor, so later live configuration changes do not reach
     * displayRenlaTix.
     */
    private Map<String, String> fpListStrings = null;

    @Inject
    public FinderListAdapter(Context context,
                             FacilityLocationRule facilityLocationRule,
                             FacilityStatusRule facilityStatusRule,
                             FacilityConfig facilityConfig,
                             LiveConfigurations liveConfigurations) {
        this.facilityLocationRule = facilityLocationRule;
        this.resources = context.getResources();
        this.facilityStatusRule = facilityStatusRule;
        this.facilityConfig = facilityConfig;
        this.liveConfigurations = liveConfigurations;
        // A null anywhere in this chain leaves fpListStrings null. Then displayRenlaTix falls back
        // to the bundled icon and strings.
        try {
            fpListStrings = liveConfigurations.getFinderConfiguration().getStrings().getListStrings();
        } catch (NullPointerException e) {
            DLog.e(e, "null LiveConfigurations");
        }
        // Stable IDs are the hash codes of the item ID strings, as returned by getItemId.
        setHasStableIds(true);
    }

    public void setWaitTimes(WaitTimesEvent waitTimesEvent) {
        this.waitTimesEvent = waitTimesEvent;
        // Every event update redraws the whole list, since any row's status, wait time and
        // RenlaTix block may depend on it.
        notifyDataSetChanged();
    }

    protected WaitTimesEvent getWaitTimes() {
        return waitTimesEvent;
    }

    public void setSchedules(SchedulesEvent schedulesEvent) {
        this.schedulesEvent = schedulesEvent;
        notifyDataSetChanged();
    }

    public void setImageDownloadListener(ImageDownloadListener imageDownloadListener) {
        this.imageDownloadListener = imageDownloadListener;
    }

    public List<FinderItem> getFacilities() {
        return facilities;
    }

    public void setFacilities(List<FinderItem> facilities) {
        // Without ancestors an empty map is passed, so every row falls back to its own status.
        this.setFacilities(facilities, ImmutableMap.<String, FinderItem>of());
    }

    public void setFacilities(List<FinderItem> facilities, ImmutableMap<String, FinderItem> ancestors) {
        this.facilities = facilities;
        // Positions now refer to the new list, so image downloads reported for the old list no
        // longer count.
        downloadImages.clear();
        this.ancestors = ancestors;
        notifyDataSetChanged();
    }

    protected void setLocationSource(int locationSource) {
        this.locationSource = locationSource;
    }

    @Override
    public FinderListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_finder_list, parent, false);
        return new FinderListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FinderListViewHolder viewHolder, int position) {
        viewHolder.title.getPaint().setFakeBoldText(true);
        FinderItem item = facilities.get(position);

        // Rows are recycled, so the default icon is shown and the image hidden before any load.
        // The image replaces the icon only once Picasso reports success.
        viewHolder.image.setVisibility(View.GONE);
        viewHolder.defaultImage.setVisibility(View.VISIBLE);
        viewHolder.defaultImage.setText(item.getFinderIcon(viewHolder.itemView.getContext()));
	    viewHolder.finderItem = item;
        if (!Strings.isNullOrEmpty(item.getSmallImageUrl())) {
            Picasso.get().load(item.getSmallImageUrl()).into(viewHolder.image, new Callback() {
                @Override
                public void onSuccess() {
                    viewHolder.defaultImage.setVisibility(View.GONE);
                    viewHolder.image.setVisibility(View.VISIBLE);
                    // The position is read from the holder at callback time because the load
                    // finishes asynchronously and the row may have moved.
                    int position = viewHolder.getAdapterPosition();
                    if (imageDownloadListener != null && !downloadImages.contains(position)) {
                        downloadImages.add(position);
                        imageDownloadListener.onImageDownloaded(position);
                    }
                }

                @Override
                public void onError(Exception e) {
                    DLog.e(e, "Error loading image.");

                }
            });
        } else {
            // With no URL, any pending load for this reused image view is cancelled, so an earlier
            // item's picture cannot arrive later.
            Picasso.get().cancelRequest(viewHolder.image);
        }

        String title = item.getName();
        String location = facilityLocationRule.getLocationString(item, locationSource);

        FinderItem ancestor;
        // Items with no ancestor map, or no entry in it, use their own status.
        if (ancestors != null && ancestors.get(item.getAncestorFacilityId()) != null) {
            ancestor = ancestors.get(item.getAncestorFacilityId());
        } else {
            ancestor = null;
        }
        // The list status takes the ancestor's status when there is one
        CharSequence status = facilityStatusRule.getListStatus(ancestor != null ? ancestor : item, waitTimesEvent, schedulesEvent);
        String accessibilityStatus = facilityStatusRule.getAccessibleListStatus(
                ancestor == null ? item : ancestor, waitTimesEvent, schedulesEvent).toString();
        // Unlike the status, the wait time always comes from the item itself, not its ancestor.
        CharSequence waitTime = facilityStatusRule.getWaitTimeString(item, waitTimesEvent, schedulesEvent);
        FinderAdapterUtils.setTextOrHide(viewHolder.title, title);
        FinderAdapterUtils.setTextOrHide(viewHolder.location, location);
        FinderAdapterUtils.setTextOrHide(viewHolder.status, status);
        FinderAdapterUtils.setTextOrHide(viewHolder.waitTime, waitTime);
        // The party size line is shown only next to a wait time and takes the remote "baseParty"
        // string.
        if (!TextUtils.isEmpty(waitTime)) {
	        try {
		        String partySizeStr = liveConfigurations.getFinderConfiguration().getStrings().getListStrings().get("baseParty");
		        FinderAdapterUtils.setTextOrHide(viewHolder.partySize, partySizeStr);
	        } catch (NullPointerException e) {
		        DLog.e(e, "Null LiveConfigurations");
	        }
        } else {
            FinderAdapterUtils.setTextOrHide(viewHolder.partySize, null);
        }

        CharSequence facilityFlagIcon = facilityStatusRule.getFacilityFlagIcon(item, waitTimesEvent, schedulesEvent);
        CharSequence facilityFlagLabel = facilityStatusRule.getFacilityFlagLabel(item, waitTimesEvent, schedulesEvent);
        FinderAdapterUtils.setTextOrHide(viewHolder.facilityFlagIcon, facilityFlagIcon);
        FinderAdapterUtils.setTextOrHide(viewHolder.facilityFlagLabel, facilityFlagLabel);

        // This has to run before the content description below, which reads renlatixInfo's
        // visibility. Without wait times the fast pass block is hidden.
        if(waitTimesEvent != null) {
            waitTimesEvent.doRenlaTixDisplayUpdate(item, facilityConfig, getRenlaTixDisplayActions(viewHolder, item));
        } else {
            getRenlaTixDisplayActions(viewHolder, item).renlaTixNotDisplayable();
        }

        if (viewHolder.divider != null) {
            // Only the last row hides its divider.
            if (position == facilities.size() - 1) {
                viewHolder.divider.setVisibility(View.GONE);
            }else{
                viewHolder.divider.setVisibility(View.VISIBLE);
            }
        }
        // The spoken description joins the title, location, status (from the ancestor when there
        // is one), flag label, RenlaTix text, list position and the button suffix. Position 2 in a
        // list of 10 reads as 3 of 10.
        AccessibilityUtil.setCompositeViewContentDescription(viewHolder.itemView, title, location,
                accessibilityStatus, facilityFlagLabel.toString(), getRenlaTixAccessibilityString(viewHolder),
                resources.getString(R.string.finder_list_adapter_position_in_list,
                (position + 1), facilities.size()), getButtonAccessibilitySuffix());
    }

    @Override
    public int getItemCount() {
        if (facilities == null) return 0;
        return facilities.size();
    }

    @Override
    public long getItemId(int position) {
        return facilities.get(position).getId().hashCode();
    }

    /**
     * Subclasses may override this to change the spoken suffix that ends every row's description.
     */
    protected String getButtonAccessibilitySuffix() {
        return resources.getString(R.string.accessibility_button_suffix);
    }

    public interface ImageDownloadListener {
        void onImageDownloaded(int position);
    }

    private void displayRenlaTix(FinderListViewHolder viewHolder,
                                 FinderItem finderItem,
                                 WaitTimesEvent.RenlaTixAvailabilityStatus status) {

        Context context = viewHolder.itemView.getContext();

        // A remote icon value is read as a hexadecimal code point and turned into that character,
        // so "41" gives "A". A value that is not hex makes Integer.parseInt throw
        // NumberFormatException.
        String iconContentPlaceholder = null;
        if (fpListStrings != null && fpListStrings.get("icon") != null) {
            String iconCode = fpListStrings.get("icon");
            iconContentPlaceholder = new String(Character.toChars(Integer.parseInt(iconCode, 16)));
        } else {
            iconContentPlaceholder = context.getString(R.string.icon_old_renlatix);
        }

        CharSequence content = null;

        // Case order does not matter in a Java switch: CONDITIONAL and any other status take the
        // default branch, while AVAILABLE has its own label.
        switch (status) {
            case UNAVAILABLE:
                content = MapUtilsKt.getOrDefaultValue(fpListStrings, "renlaTixServiceUnavailable", context.getString(R.string.finder_list_renlatix_not_available));
                break;
            default:
                content = MapUtilsKt.getOrDefaultValue(fpListStrings,"subjectToAvailabilityList",  context.getString(R.string.finder_list_renlatix_conditional_available));
                break;
            case AVAILABLE:
                String separator = MapUtilsKt.getOrDefaultValue(fpListStrings,"hoursSeparator",  " - ");
                // This is reached only through the actions passed to doRenlaTixDisplayUpdate,
                // which is called only when waitTimesEvent is non-null.
                content = waitTimesEvent.getRenlaTixTimesForList(context, finderItem, separator);
                break;
        }

        CharSequence renlaTixLabelContent = content;
        FinderAdapterUtils.setTextOrHide(viewHolder.renlatixIcon, iconContentPlaceholder);
        FinderAdapterUtils.setTextOrHide(viewHolder.renlatixLabel, renlaTixLabelContent);
        // Showing the block here is what makes getRenlaTixAccessibilityString include it in the
        // row description.
        if (viewHolder.renlatixInfo != null) {
            viewHolder.renlatixInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call builds fresh callbacks bound to one holder and item. The three availability
     * callbacks show the block through displayRenlaTix, while not-displayable and network failure
     * hide it.
     */
    private WaitTimesEvent.RenlaTixDisplayActions getRenlaTixDisplayActions(final FinderListViewHolder viewHolder,
                                                                            final FinderItem finderItem) {
        return new WaitTimesEvent.RenlaTixDisplayActions() {
            @Override
            public void unAvailableAction() {
                displayRenlaTix(viewHolder, finderItem, WaitTimesEvent.RenlaTixAvailabilityStatus.UNAVAILABLE);
            }

            @Override
            public void conditionalAvailabilityAction() {
                displayRenlaTix(viewHolder, finderItem, WaitTimesEvent.RenlaTixAvailabilityStatus.CONDITIONAL);
            }

            @Override
            public void availableAction() {
                displayRenlaTix(viewHolder, finderItem, WaitTimesEvent.RenlaTixAvailabilityStatus.AVAILABLE);
            }

            @Override
            public void renlaTixNotDisplayable() {
                if(viewHolder.renlatixInfo != null) {
                    viewHolder.renlatixInfo.setVisibility(View.GONE);
                }
            }

            @Override
            public void networkFailure() {
                if(viewHolder.renlatixInfo != null) {
                    viewHolder.renlatixInfo.setVisibility(View.GONE);
                }
            }
        };
    }

    private String getRenlaTixAccessibilityString(FinderListViewHolder viewHolder) {
        // Reads the texts of the block's child views only while the block is visible; a hidden or
        // absent block adds an empty string.
        return viewHolder.renlatixInfo != null && viewHolder.renlatixInfo.getVisibility() == View.VISIBLE ?
                AccessibilityUtil.getChildrenContent(viewHolder.itemView.getContext(), viewHolder.renlatixInfo) : "";
    }
}
