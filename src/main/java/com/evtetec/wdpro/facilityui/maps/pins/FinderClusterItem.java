/*
 * Parcelable cluster of FinderItem pins that exposes one primary item beside the full item list.
 */
package com.evtetec.wdpro.facilityui.maps.pins;

import android.os.Parcelable;

import maps.PinItemCollection;

import java.util.List;

import finder.FinderItem;

public interface FinderClusterItem extends Parcelable, PinItemCollection<FinderItem> {

    FinderItem getPrimaryItem();

    List<FinderItem> getItems();

}
