/*
 * Holds one AR record as public, mutable fields. The types are boxed, so any field may be null.
 * toString prints all fourteen fields as name and value pairs, in declaration order.
 */
package com.evtetec.wdpro.hkdl_ar_lib.models;

public class ARRecord {
    public String ARRecordId;
    public Float GeofenceLat;
    public Float GeofenceLong;
    public Integer GeofenceRad;
    public String GeoZoneIndImg;
    public String TriggerImageName;
    public String FacilityId;
    public String DisplacementVector;
    public Integer Orientation;
    public String ModelName;
    public String CameraToastMsgExit;
    public String CameraToastMsgEntry;
    public String NotMsgEntry;
    public String PhysicalSize;

    @Override
    public String toString() {
        // %s renders a null field as the text null rather than throwing, so a partly filled record
        // still formats.
        return String.format("ARRecordId: %s, GeofenceLat: %s, GeofenceLong: %s, GeofenceRad: %s, GeoZoneIndImg: %s" +
                                        ", TriggerImageName: %s, FacilityId: %s, DisplacementVector: %s, Orientation: %s, ModelName: %s" +
                                        ", CameraToastMsgExit: %s, CameraToastMsgEntry: %s, NotMsgEntry: %s, PhysicalSize: %s",
                ARRecordId, GeofenceLat, GeofenceLong, GeofenceRad, GeoZoneIndImg,
                TriggerImageName, FacilityId, DisplacementVector, Orientation, ModelName,
                CameraToastMsgExit, CameraToastMsgEntry, NotMsgEntry, PhysicalSize);

    }
}
