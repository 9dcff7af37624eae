package com.evtetec.wdpro.facilityui.maps.pins;

/**
 * Told when a pin of the map is selected.
 */
public interface OnFinderClusterItemSelectedListener {

    void onFinderClusterItemSelected(FinderClusterItem item);
}
