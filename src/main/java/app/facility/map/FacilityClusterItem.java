/*
 * Wraps the facilities that share one map pin so the clustering library and the selection code can
 * treat them as one marker. The list is copied on construction, and its first entry is the primary
 * one, which supplies the position, the title and the single item. An item with more than one
 * facility counts as selectable. The pin bitmap and the list travel through a Parcel bitmap first,
 * so the private constructor must read them in the same order that writeToParcel writes them.
 */
package app.facility.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.evtetec.wdpro.baidu.clusterutil.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.List;

import app.facility.list.FacilityItem;

import app.glue.GeoPoint;

import app.selection2.Selection2;

public class FacilityClusterItem implements Selection2, ClusterItem {

    /**
     * Parcelable creator that rebuilds items through the private Parcel constructor.
     */
    public static final Parcelable.Creator<FacilityClusterItem> CREATOR = new Parcelable.Creator<FacilityClusterItem>() {

        @Override
        public FacilityClusterItem createFromParcel(Parcel in) {
            return new FacilityClusterItem(in);
        }

        @Override
        public FacilityClusterItem[] newArray(int size) {
            return new FacilityClusterItem[size];
        }
    };

    private final ArrayList<FacilityItem> facilities;
    private final Bitmap bitmap;

    public FacilityClusterItem(List<FacilityItem> facilities, Bitmap pinForType) {
        // Copies the caller's list, so later changes to that list do not alter this pin.
        this.facilities = new ArrayList<>(facilities);
        bitmap = pinForType;
    }

    private FacilityClusterItem(Parcel parcel) {
        // read in the same order as writeToParcel
        bitmap = parcel.readParcelable(FacilityClusterItem.class.getClassLoader());
        // The list is read back as a Serializable, so every FacilityItem in it must be
        // serializable for parceling to succeed.
        facilities = (ArrayList<FacilityItem>) parcel.readSerializable();
    }

    @Override
    public FacilityItem getPrimary() {
        if (facilities != null && facilities.size() > 0) {
            return facilities.get(0);
        }
        return null;
    }

    @Override
    public List<FacilityItem> getItems2() {
        return facilities;
    }

    @Override
    public boolean isSelectable(){
        // A pin holding one facility is not selectable; two or more make it selectable, and
        // getTitle then returns an empty title.
        return facilities != null && facilities.size() > 1;
    }

    @Override
    public GeoPoint getPinStyle(){
        com.baidu.mapapi.model.LatLng latLng = getPosition();
        return new GeoPoint(latLng.latitude, latLng.longitude);
    }

    @Override
    public boolean isVisibleIn(Context context){

        if(facilities != null){
            // Returns true as soon as any later facility's icon glyph differs from the first
            // one's, so glyphs A, A, B return true at index 2. One facility, or glyphs that all
            // match, give false.
            for(int i=1; i<facilities.size(); i++){
                if(!facilities.get(0).getIconGlyph(context).equals(facilities.get(i).getIconGlyph(context))){
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public FacilityItem getItem() {
        return getPrimary();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        // A new descriptor is built from the stored bitmap on each call.
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    @Override
    public List<FacilityItem> getItems() {
        return getItems2();
    }

    @Override
    public com.baidu.mapapi.model.LatLng getPosition() {
        if (facilities != null && facilities.size() > 0) {
            // The position comes only from the first facility; the other entries do not affect it.
            final com.baidu.mapapi.model.LatLng location = new com.baidu.mapapi.model.LatLng(facilities.get(0).getLatitude(), facilities.get(0).getLongitude());
            return location;
        }
        return null;
    }

    @Override
    public String getTitle() {
        // Multi-facility pins get an empty title, and single ones use the primary facility's name.
        if (isSelectable()) {
            return "";
        }
        FacilityItem primary = getPrimary();
        return primary.getName();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bitmap, 0);
        dest.writeSerializable(facilities);
    }

}
