/*
 * A Parcelable selection of facilities that has one primary item, a list of items, and a place as
 * a map pin item.
 */
package app.selection2;

import android.os.Parcelable;

import java.util.List;

import app.facility.list.FacilityItem;

public interface Selection2 extends Parcelable, MapPinItem<FacilityItem> {
    FacilityItem getPrimary();

    List<FacilityItem> getItems2();
}
