/*
 * Draws Baidu map markers for clusters and single cluster items by turning a few reusable inflated
 * layouts into bitmaps through an IconGenerator. A cluster of more than two items below the map's
 * maximum zoom gets a count pin. Other items get either a wait-time pin or a facility-type pin,
 * chosen from the manager's current WaitTimesEvent and the FacilityStatusRule. Each look is
 * described by a string key built in the shared tempCacheKey, and getIcon reuses an LRU-cached
 * descriptor for that key before drawing a new bitmap. Because the views and the key buffer are
 * shared fields, each render call resets and refills them before asking for an icon.
 */
package com.evtetec.wdpro.facilityui.maps.pins.baidu;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.collection.LruCache;
import androidx.core.content.res.ResourcesCompat;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.evtetec.wdpro.baidu.clusterutil.clustering.Cluster;
import com.evtetec.wdpro.baidu.clusterutil.clustering.view.DefaultClusterRenderer;
import com.evtetec.wdpro.baidu.clusterutil.ui.IconGenerator;
import com.evtetec.wdpro.facilityui.FacilityUIComponent;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.support.font.DisneyFonts;

public class BaiduClusterRenderer extends DefaultClusterRenderer<BaiduFinderClusterItem> {

    private final FacilityStatusRule facilityStatusRule;
    private FacilityTypeContainer facilityTypeContainer;
    protected final IconGenerator mIconGenerator;
    private Context mContext;
    private final BaiduClusterManager mClusterManager;
    private final BaiduMap baiduMap;

    private View mWaitTimePinView;
    private View mClusterPinView;
    private final View mItemPinView;

    /**
     * Maps an appearance key to its descriptor. The key must capture everything that changes the
     * drawn view; otherwise a cached icon with the wrong content would be reused.
     */
    private LruCache<String, BitmapDescriptor> cache;

    /**
     * Reused for every render call and cleared at the start of each one.
     */
    private StringBuffer tempCacheKey;
    private TextView mNumberTextView;
    private TextView mLabelTextView;
    private TextView mClusterNumberTextView;
    private final TextView mItemPinFacilityTypeIcon;

    /**
     * When true, items show the facility-type pin even if a wait time could be displayed.
     */
    private boolean showFacilityPin;

    private FacilityConfig facilityConfig;

    public BaiduClusterRenderer(Context context, BaiduMap baiduMap, BaiduClusterManager clusterManager, FacilityStatusRule facilityStatusRule) {
        super(context, baiduMap, clusterManager);
        mContext = context;
        mClusterManager = clusterManager;

        mIconGenerator = new IconGenerator(context);
        // A null background leaves only the inflated layout visible in the generated icons.
        mIconGenerator.setBackground(null);

        this.baiduMap = baiduMap;

        LayoutInflater inflater = LayoutInflater.from(context);
        mWaitTimePinView = inflater.inflate(R.layout.map_waittime_pin, null);
        mClusterPinView = inflater.inflate(R.layout.map_cluster_pin, null);
        mItemPinView = inflater.inflate(R.layout.map_item_pin, null);
        mItemPinFacilityTypeIcon = (TextView) mItemPinView.findViewById(R.id.img_facility_type);

        mNumberTextView = (TextView) mWaitTimePinView.findViewById(R.id.txt_number);
        mLabelTextView = (TextView) mWaitTimePinView.findViewById(R.id.txt_label);
        mNumberTextView.setTypeface(DisneyFonts.getAvenirHeavyTypeface(context), Typeface.BOLD);
        mLabelTextView.setTypeface(DisneyFonts.getAvenirBlackTypeface(context));

        mClusterNumberTextView = (TextView) mClusterPinView.findViewById(R.id.txt_number);

        // Holds at most 50 icons; the least recently used one is evicted beyond that.
        cache = new LruCache<String, BitmapDescriptor>(50);
        tempCacheKey = new StringBuffer();
        // The application context must implement FacilityUIComponentProvider, or this cast throws.
        FacilityUIComponentProvider facilityUIComponentProvider = (FacilityUIComponentProvider) mContext.getApplicationContext();
        final FacilityUIComponent facilityUiComponent = facilityUIComponentProvider.getFacilityUiComponent();
        facilityTypeContainer = facilityUiComponent.getFacilityTypeContainer();
        this.facilityStatusRule = facilityStatusRule;
        facilityConfig = facilityUiComponent.getFacilityConfig();
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<BaiduFinderClusterItem> cluster, MarkerOptions markerOptions) {
        tempCacheKey.setLength(0);

        final String clusterSize = Integer.toString(cluster.getSize());
        mClusterNumberTextView.setText(clusterSize);
        mIconGenerator.setContentView(mClusterPinView);
        // Pins differ only by count, so a cluster of 12 uses the key "clusterSize12".
        tempCacheKey.append("clusterSize").append(clusterSize);

        // Anchoring at (0.5, 1) places the bottom centre of the icon on the cluster position.
        markerOptions.icon(getIcon(mIconGenerator, tempCacheKey.toString()))
                .anchor(0.5f, 1f);
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<BaiduFinderClusterItem> cluster) {
        // Only groups of three or more are drawn as clusters, so two items always render as single
        // pins, and nothing is clustered once the map reaches its maximum zoom level.
        return cluster.getSize() > 2 && baiduMap.getMapStatus().zoom < baiduMap.getMaxZoomLevel();
    }

    @Override
    protected void onBeforeClusterItemRendered(BaiduFinderClusterItem item, MarkerOptions markerOptions) {
        tempCacheKey.setLength(0);
        FinderItem facility = item.getFacility();
        WaitTimesEvent waitTimesEvent = mClusterManager.getWaitTimesEvent();
        String waitTimeString;
        // Despite its name, true here means no displayable wait time has been found yet. It stays
        // true when there is no WaitTimesEvent, which leads to the facility-type pin.
        boolean haveWaitTime = true;
        // Facilities are checked in order, and the first with a displayable wait time becomes the
        // shown facility. Every facility visited adds its wait string to the key, so the key
        // matches the text left in the number view.
        for (FinderItem facilityItem : item.getFacilities()) {
            if (waitTimesEvent != null) {
                waitTimeString = waitTimesEvent.getWaitTimeStringForFacility(facilityItem);

                haveWaitTime = !facilityStatusRule.waitTimeDisplayable(facilityItem, waitTimesEvent);

                mNumberTextView.setText(waitTimeString);
                tempCacheKey.append("wait").append(waitTimeString);

                // Lets an open info window for this facility pick up the freshly rendered item and
                // its new wait data.
                mClusterManager.updateInfoWindowIfAvailable(item, facilityItem.getId());

                if (!haveWaitTime) {
                    facility = facilityItem;
                    break;
                }
            }
        }

        //without a displayable wait time, or when forced, show the facility pin
        if (haveWaitTime || showFacilityPin) {
            FacilityType facilityType = facility.getFacilityType();

            if (null != facilityType.getType()) {
                int resourceIdFinderIcon = facilityType.getFinderIcon();

                // Guest Services use a different pin icon when shown as a IxriMex
                if (facilityType.isGuestService() && item.isIxriMex()) {
                    int drawableId = facilityTypeContainer.getIxriMexDefaultIcon(facilityType.getTitle());
                    // A result of -1 means there is no IxriMex icon for this title, so the type's
                    // usual finder icon is kept.
                    resourceIdFinderIcon = drawableId != -1 ? drawableId : resourceIdFinderIcon;
                }

                mItemPinFacilityTypeIcon.setText(resourceIdFinderIcon);
                mItemPinFacilityTypeIcon.setTypeface(ResourcesCompat.getFont(mContext, R.font.peptasia));
                tempCacheKey.append("type");
                if (item.isIxriMex()) {
                    tempCacheKey.append("IxriMex");
                }
                // Appends the FacilityType's string form, so two types share a cached icon only if
                // their toString output is the same.
                tempCacheKey.append(facilityType);
            } else {
                mItemPinFacilityTypeIcon.setText("");
                tempCacheKey.append("typeNone");
            }
            mIconGenerator.setContentView(mItemPinView);
        } else {//otherwise show just the wait time
            // The number view already holds the wait string set in the loop above.
            mLabelTextView.setText(R.string.common_min_wait);
            mIconGenerator.setContentView(mWaitTimePinView);
        }

        markerOptions.icon(getIcon(mIconGenerator, tempCacheKey.toString()))
                .anchor(0.5f, 1f);
    }

    public void forceShowFacilityPin(boolean showFacilityPin) {
        this.showFacilityPin = showFacilityPin;
    }

    /**
     * Returns the cached descriptor for the key, or draws the generator's current content view and
     * caches the result. The content view must be set up before this call.
     */
    private BitmapDescriptor getIcon(IconGenerator iconGenerator, String key) {
        BitmapDescriptor icon = cache.get(key);
        if (icon == null) {
            icon = BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon());
            cache.put(key, icon);
        }
        return icon;
    }
}
