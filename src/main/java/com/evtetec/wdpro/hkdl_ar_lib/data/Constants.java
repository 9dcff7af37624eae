/*
 * Shared string keys, marker values and enums used across the AR library.
 */
package com.evtetec.wdpro.hkdl_ar_lib.data;

public class Constants {
    public static final String SHARE_PREFERENCE_KEY = "ARINFO";
    public enum GeofenceEvent {
        GEOFENCE_onENTER,
        GEOFENCE_onExit,
        OTHER
    }
    public static final String SP_GEOFENCE_RADIOUS = "GEOFENCE_RADIOUS";
    public static final String SP_GEOFENCE_LOCATION = "GEOFENCE_LOCATION";
    public static final String SP_TRIGGERED_GEOFENCE_KEY = "TRIGGERED_GEOFENCE";
    public static final String SP_ACTIVING_GEOFENCE_KEY = "ACTIVING_GEOFENCE";
    /**
     * An asset URL equal to this marks the record as having no such asset, and AssetsMap skips
     * that record for that asset type.
     */
    public static final String GEO_DisneyDummy = "Dummy";
    /**
     * Returned by getModelURIByAnchorId when the model folder is empty, unreadable or has no .vrx
     * file.
     */
    public static final String notValidFilesIn3DAssetFolder = "noFiles";
    /**
     * Stored in place of a local path, both on records and in the downloaded maps, to mark a
     * failed download.
     */
    public static final String DOWNLOAD_FAIL = "DOWNLOAD_FAIL";

    public static final String SP_INT_01 = "INT_01";

    public static final String SP_IS_FIRST_LAUNCH = "isFirstLaunch";
    public static final String SP_Location_Denied = "Location_Denied";
    public static final String SP_Camera_Denied = "Camera_Denied";
    public static final String SP_Storage_Denied = "Storage_Denied";

    public static final String SP_ASSETS_MAP = "ASSETS_MAP";
    public static final Integer REQUEST_CHECK_SETTINGS = 100;

    public static final String AREntryPoint_Key = "AREntryPoint";
    public static final String ARPhoto_Key = "ARPhoto";
    public static final String isRestarted_Key = "isRestarted";
    public static final String isModelRendered_Key = "isModelRendered";

    public static final String ARPhotoInternalPrefix = "HKDL_AR_watermarkedPhoto_";
    public static final String photoPreviewFragmentTag = "photoPreview";
    public static final String coachmarkFragmentTag = "coachmark";
    public static enum AREntryPoint{
        DetailsPG, QRCode, WebBanner
    }

    /**
     * Selects which record fields and maps AssetsMap works on; Model_Zip is handled only by
     * markAsDownloaded and has no pending or downloaded map.
     */
    public static enum AssetsType {
        TriggerImg, Model, Model_Zip, ZoneIndicator
    }
}
