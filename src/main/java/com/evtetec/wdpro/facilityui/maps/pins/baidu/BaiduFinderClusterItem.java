/*
 * Groups one or more finder facilities that share a map position into one clusterable, parcelable
 * item. The first facility in the copied list supplies both the position and the main facility,
 * and holding more than one facility marks the item as IxriMex. The pin bitmap travels with the
 * item and is wrapped in a Baidu descriptor when asked for.
 */
package com.evtetec.wdpro.facilityui.maps.pins.baidu;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.evtetec.wdpro.baidu.clusterutil.clustering.ClusterItem;
import com.evtetec.wdpro.commons.utils.LatitudeLongitude;
import com.evtetec.wdpro.facilityui.maps.pins.FinderClusterItem;
import com.evtetec.wdpro.facilityui.model.FinderItem;

import java.util.ArrayList;
import java.util.List;

public class BaiduFinderClusterItem implements ClusterItem, FinderClusterItem {

    private Bitmap bitmap;
    private ArrayList<FinderItem> facilities;

    public BaiduFinderClusterItem(List<FinderItem> facility, Bitmap bitmap) {
        // The list is copied, so later changes to the caller's list do not affect this item.
        this.facilities = new ArrayList<>(facility);
        this.bitmap = bitmap;
    }

    private BaiduFinderClusterItem(Parcel in) {
        // Reads fields in the same order writeToParcel writes them: the facility list first, then
        // the bitmap.
        facilities = (ArrayList<FinderItem>) in.readSerializable();
        bitmap = in.readParcelable(BaiduFinderClusterItem.class.getClassLoader());
    }

    @Override
    public FinderItem getFacility() {
        // Returns null for an empty list instead of throwing.
        return facilities != null && facilities.size() > 0 ? facilities.get(0) : null;
    }

    @Override
    public List<FinderItem> getFacilities() {
        return facilities;
    }

    @Override
    public boolean isIxriMex() {
        return facilities != null && facilities.size() > 1;
    }

    @Override
    public LatitudeLongitude getClusterPosition() {
        // Assumes at least one facility; with none, getPosition returns null and this dereference
        // throws.
        LatLng position = getPosition();
        return new LatitudeLongitude(position.latitude, position.longitude);
    }

    @Override
    public LatLng getPosition() {
        return facilities != null && facilities.size() > 0 ? new LatLng(facilities.get(0).getLatitude(), facilities.get(0).getLongitude()) : null;
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        // Builds a new descriptor from the stored bitmap on every call.
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The facility list is written as a Serializable, so FinderItem instances must be
        // serializable for parceling to succeed.
        parcel.writeSerializable(facilities);
        parcel.writeParcelable(bitmap, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BaiduFinderClusterItem> CREATOR = new Parcelable.Creator<BaiduFinderClusterItem>() {
        @Override
        public BaiduFinderClusterItem createFromParcel(Parcel parcel) {
            return new BaiduFinderClusterItem(parcel);
        }

        @Override
        public BaiduFinderClusterItem[] newArray(int i) {
            return new BaiduFinderClusterItem[i];
        }
    };

}
