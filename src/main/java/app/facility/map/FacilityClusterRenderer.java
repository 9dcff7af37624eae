/*
 * Draws map markers for facility cluster items using one of three inflated layouts: a wait-time
 * pin, a facility-type pin, or a cluster pin showing the item count. Each layout is filled in,
 * turned into a bitmap by the icon generator and cached by string key in an LRU cache of 50
 * entries, so the key built in tempCacheKey must capture everything that changes the drawn view.
 * The inflated views, the icon generator and the key buffer are shared by all render calls, so
 * each call resets the buffer and overwrites the view text before rendering.
 */
package app.facility.map;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.evtetec.wdpro.baidu.clusterutil.clustering.Cluster;
import com.evtetec.wdpro.baidu.clusterutil.clustering.view.DefaultClusterRenderer;
import com.evtetec.wdpro.baidu.clusterutil.ui.IconGenerator;

import app.dashboard.res.ComponentFactory;
import app.dashboard.res.FacilityUiComponent;
import app.dashboard.res.FontResources;
import app.dashboard.res.LayoutIds;
import app.dashboard.res.StringResources;
import app.dashboard.res.ViewIds;

import app.facet.status.FacilityStatusRule;

import app.facility.FacilityTypeResolver;

import app.facility.data2.WaitTimeIndex;

import app.facility.list.FacilityItem;
import app.facility.list.FacilityType;

import app.facility.map2.FacilityConfig;

import app.media.IconTextKt;

import fonts.FontHelper;

import androidx.collection.LruCache;

public class FacilityClusterRenderer extends DefaultClusterRenderer<FacilityClusterItem> {

    private final Context mContext;
    protected final IconGenerator mIconGenerator;
    private final FacilityClusterManager mClusterManager;
    private final TextView mNumberTextView;
    private final TextView mLabelTextView;
    private final TextView mItemPinFacilityTypeIcon;
    private final TextView mClusterNumberTextView;
    private final BaiduMap baiduMap;
    private final View mWaitTimePinView;
    private final View mClusterPinView;
    private final View mItemPinView;


    private final FacilityTypeResolver facilityTypeContainer;
    private final FacilityStatusRule facilityStatusRule;

    private final FacilityConfig facilityConfig;

    private final LruCache<String, BitmapDescriptor> cache;
    private final StringBuffer tempCacheKey;
    /**
     * When true, facility-type pins are drawn even for items whose facilities have wait times.
     */
    private boolean showFacilityPin;

    public FacilityClusterRenderer(Context context, BaiduMap baiduMap, FacilityClusterManager clusterManager, FacilityStatusRule statusRule) {
        super(context, baiduMap, clusterManager);
        mContext = context;
        mClusterManager = clusterManager;

        mIconGenerator = new IconGenerator(context);
        mIconGenerator.setBackground(null); //hides the circle behind marker view on Android

        this.baiduMap = baiduMap;

        LayoutInflater inflater = LayoutInflater.from(context);

        mWaitTimePinView = inflater.inflate(LayoutIds.map_waittime_pin, null);
        mClusterPinView = inflater.inflate(LayoutIds.map_cluster_pin, null);
        mItemPinView = inflater.inflate(LayoutIds.map_item_pin, null);
        mItemPinFacilityTypeIcon = mItemPinView.findViewById(ViewIds.img_facility_type);

        mNumberTextView = mWaitTimePinView.findViewById(ViewIds.txt_number);
        mLabelTextView = mWaitTimePinView.findViewById(ViewIds.txt_label);
        mNumberTextView.setTypeface(FontHelper.getNumberTypeface(context), Typeface.BOLD);
        mLabelTextView.setTypeface(FontHelper.getLabelTypeface(context));

        mClusterNumberTextView = mClusterPinView.findViewById(ViewIds.txt_number);

        cache = new LruCache<>(50);
        tempCacheKey = new StringBuffer();

        // The application context must implement ComponentFactory, or this cast throws
        // ClassCastException.
        FacilityUiComponent facilityUiComponent = ((ComponentFactory) context.getApplicationContext()).getFacilityUiComponent();

        this.facilityTypeContainer = facilityUiComponent.getScheduleManager();
        this.facilityStatusRule = statusRule;
        this.facilityConfig = facilityUiComponent.getFacilityConfig();
    }

    private BitmapDescriptor getCachedIcon(IconGenerator iconGenerator, String key){
        BitmapDescriptor value = cache.get(key);

        // On a miss, the generator renders its current content view, so callers must set the view
        // and its text before asking. Later calls with the same key reuse the cached descriptor.
        if (value == null){
            value = BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon());

            cache.put(key, value);
        }

        return value;
    }

    public void setShowFacilityPin(boolean showFacilityPin){
        this.showFacilityPin = showFacilityPin;
    }

    @Override
    protected void onBeforeClusterItemRendered(FacilityClusterItem item, MarkerOptions markerOptions) {
        //reset
        tempCacheKey.setLength(0);

        FacilityItem primaryFacility = item.getPrimary();

        // The wait-time index may be null, and then no wait text is set and the item draws as a
        // facility-type pin.
        WaitTimeIndex index = mClusterManager.getWaitTimesEvent();

        boolean wait = true;
        // Scans facilities in order, giving each one a wait segment in the key and an info-window
        // refresh; the first with wait times becomes the primary and ends the scan. For example,
        // with three facilities where only the second has wait times, the key holds two wait
        // segments and the second is drawn.
        for (FacilityItem facility : item.getItems2()) {
            if (index != null) {
                String waitText = index.getWaitTimeText(facility);
                wait = !facilityStatusRule.hasWaitTimes(facility, index);
                mNumberTextView.setText(waitText);

                tempCacheKey.append("wait").append(waitText);

                mClusterManager.refreshInfoWindow(item, facility.getId());

                if (!wait) {
                    primaryFacility = facility;
                    break;
                }
            }
        }

        String glyph;

        // Here wait is true only when no scanned facility had wait times, and showFacilityPin
        // forces this branch even when one did.
        if(wait || showFacilityPin){
            FacilityType type = primaryFacility.getFacilityType();

         // A type whose inner type is null draws a blank glyph under the typeNone key.
         if (type.getType() != null) {

                glyph = primaryFacility.getIconGlyph(mContext);
                tempCacheKey.append("type");

                // Multi-facility pins add a marker to the key, and if their glyphs differ, the pin
                // uses a fixed shared glyph instead of the primary facility's glyph.
                if (item.isSelectable()){
                    if (item.isVisibleIn(mContext)) {
                        glyph = IconTextKt.toIconChar("e302");
                        tempCacheKey.append("IxriMexDistinct");
                    } else {
                        tempCacheKey.append("IxriMex");
                    }
                }

                mItemPinFacilityTypeIcon.setTypeface(ResourcesCompat.getFont(mContext, FontResources.peptasia));
                mItemPinFacilityTypeIcon.setText(glyph);

                // The type's string form and the glyph also go into the key, so pins that differ
                // in either get separate cache entries.
                tempCacheKey.append(type);
                tempCacheKey.append(glyph);
            } else {
                mItemPinFacilityTypeIcon.setText("");
                tempCacheKey.append("typeNone");
            }

            mIconGenerator.setContentView(mItemPinView);

        } else {

            // The number text was already set to the chosen facility's wait text during the scan,
            // so only the label is set here.
            mLabelTextView.setText(StringResources.common_min_wait);
            mIconGenerator.setContentView(mWaitTimePinView);

        }

        BitmapDescriptor icon = getCachedIcon(mIconGenerator, tempCacheKey.toString());
        // Anchor 0.5, 1 puts the bottom centre of the icon on the marker position.
        markerOptions.icon(icon).anchor(.5f, 1);
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<FacilityClusterItem> cluster, MarkerOptions markerOptions) {
        //reset
        tempCacheKey.setLength(0);

        String numberText = Integer.toString(cluster.getSize());

        mClusterNumberTextView.setText(numberText);
        mIconGenerator.setContentView(mClusterPinView);
        // The key depends only on the count, so a cluster of 12 uses clusterSize12 and all
        // clusters of one size share an icon.
        BitmapDescriptor icon = getCachedIcon(mIconGenerator, tempCacheKey.append("clusterSize").append(numberText).toString());
        markerOptions.icon(icon).anchor(.5f, 1);

    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<FacilityClusterItem> cluster) {
        // Clusters of one or two items, and any cluster at the map's max zoom level, are drawn as
        // separate pins.
        return cluster.getSize() > 2 && baiduMap.getMapStatus().zoom < baiduMap.getMaxZoomLevel();
    }

}
