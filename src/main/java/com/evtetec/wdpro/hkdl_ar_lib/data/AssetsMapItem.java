/*
 * Holds one asset record for a geo ID: its remote asset URLs and printed size from setup, the
 * local paths filled in as downloads finish, and the anchor ID given once an image target is built
 * from its trigger image. AssetsMap reads and writes these fields, and matches records by geo ID
 * or anchor ID.
 */
package com.evtetec.wdpro.hkdl_ar_lib.data;

public class AssetsMapItem {
    private String GeoID;
    /**
     * Kept as text; initARImageTarget parses it as a float width, so a non-numeric value stops
     * target building.
     */
    private String PhysicalSize;

    /**
     * Holds the ID of the image target built from this record's trigger image; it stays null until
     * then.
     */
    private String AnchorId;

    private String TriggerImg_URL;
    private String ModelObj_URL;
    private String ZoneIndicator_URL;

    /**
     * Each local path field holds either a local path or DOWNLOAD_FAIL once a download has been
     * reported.
     */
    private String TriggerImg;
    private String ModelZip;
    private String ModelObj;
    private String ZoneIndicator;


    /**
     * Local paths and the anchor ID start null; ModelZip is not set here and keeps its default of
     * null.
     */
    AssetsMapItem(String GeoID, String TriggerImg_URL, String ZoneIndicator_URL, String ModelObj_URL, String PhysicalSize){
        this.GeoID = GeoID;
        this.TriggerImg_URL = TriggerImg_URL;
        this.ZoneIndicator_URL = ZoneIndicator_URL;
        this.ModelObj_URL = ModelObj_URL;
        this.PhysicalSize = PhysicalSize;

        TriggerImg = null;
        ModelObj = null;
        ZoneIndicator = null;
        AnchorId = null;
    }

    public String getAnchorId(){return AnchorId;}
    public String getGeoID() {
        return GeoID;
    }
    public String getModelObj() {
        return ModelObj;
    }
    public String getModelObj_URL() {
        return ModelObj_URL;
    }
    public String getModelZip() {
        return ModelZip;
    }
    public String getPhysicalSize() {
        return PhysicalSize;
    }
    public String getTriggerImg() {
        return TriggerImg;
    }
    public String getTriggerImg_URL() {
        return TriggerImg_URL;
    }
    public String getZoneIndicator() {
        return ZoneIndicator;
    }
    public String getZoneIndicator_URL() {
        return ZoneIndicator_URL;
    }

    public void setAnchorId(String anchor) {
        AnchorId = anchor;
    }
    public void setModelObj(String modelObj) {
        ModelObj = modelObj;
    }
    public void setModelObjURL(String modelObj_URL) {
        ModelObj_URL = modelObj_URL;
    }
    public void setModelZip(String modelZip) {
        ModelZip = modelZip;
    }
    public void setPhysicalSize(String physicalSize) {
        PhysicalSize = physicalSize;
    }
    public void setTriggerImg(String triggerImg) {
        TriggerImg = triggerImg;
    }
    public void setTriggerImgURL(String triggerImg_URL) {
        TriggerImg_URL = triggerImg_URL;
    }
    public void setZoneIndicator(String zoneIndicator) {
        ZoneIndicator = zoneIndicator;
    }
    public void setZoneIndicatorURL(String zoneIndicator_URL) {
        ZoneIndicator_URL = zoneIndicator_URL;
    }

}
