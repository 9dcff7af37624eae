/*
 * Keeps the AR record data and the asset map for the AR feature in one process-wide instance,
 * persisting both as JSON in the "ARINFO" SharedPreferences under the keys "INT_01" and
 * "ASSETS_MAP". The server copy is handed in through setINT_01_FROM_SERVER and compared by
 * timestamp in isNeedUpdate_GeoAndAssets; updateINT_01 then adopts and saves it.
 * initAssetsMapFromINT_01 builds a fresh map from the records and loads the stored map.
 * initAssetMap then marks which assets still need downloading, and the download methods start one
 * download task per pending entry. The lookup methods scan the records linearly by id, and the
 * toast list collects camera messages for entry and exit events.
 */
package com.evtetec.wdpro.hkdl_ar_lib.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;

import com.evtetec.wdpro.hkdl_ar_lib.activities.ARCameraActivity;
import com.evtetec.wdpro.hkdl_ar_lib.activities.ARMainActivity;
import com.evtetec.wdpro.hkdl_ar_lib.models.ARRecord;
import com.evtetec.wdpro.hkdl_ar_lib.models.INT_01;
import com.evtetec.wdpro.hkdl_ar_lib.tools.ARAssetDownloadManager;
import com.evtetec.wdpro.hkdl_ar_lib.tools.ARUtility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.viro.core.Vector;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ARAssetsManager {
    private static final String TAG = "ARAssetsManager";


    /**
     * Static so the storage methods can reach it; getInstance overwrites it on every call, so
     * storage reads use the most recently supplied context.
     */
    private static Context mContext;
    private static ARUtility mUtility;
    private static ARAssetsManager mAssetsInstance = null;


    /**
     * The stored record set; may be null when nothing has been saved yet, and every lookup below
     * dereferences it.
     */
    private INT_01 INT_01_Obj;
    /**
     * Server copy, null until setINT_01_FROM_SERVER is called; only it is ever written to storage.
     */
    private INT_01 INT_01_Obj_FROM_SERVER;

    private ArrayList<String> messageList;

    private AssetsMap AssetMap_Obj;
    /**
     * The map last read from storage. It is set as a side effect of getAssetsMapFromStorage and
     * consulted by initAssetMap.
     */
    private AssetsMap AssetMap_FROM_STORAGE;

    private ARAssetsManager(Context context) {
        // The context must be stored before the storage reads below, which go through mContext.
        ARAssetsManager.mContext = context;
        this.INT_01_Obj = getINT_01FromStorage();
        this.INT_01_Obj_FROM_SERVER = null;
        this.AssetMap_Obj = getAssetsMapFromStorage();
        // Clearing this after the load means initAssetMap takes its "nothing stored" branch until
        // resetAssetMap_Obj reloads the stored map.
        this.AssetMap_FROM_STORAGE = null;
        mUtility = ARUtility.getInstance();
        this.messageList = new ArrayList<>();
    }

    /**
     * Only the first call constructs the instance; later calls just swap the context and return
     * the same object.
     */
    public static ARAssetsManager getInstance(Context context){
        ARAssetsManager.mContext = context;
        // use singleton design pattern
        if (mAssetsInstance == null){
            mAssetsInstance = new ARAssetsManager(context);
        }
        return mAssetsInstance;
    }

    public void addToastMessage(String message, Constants.GeofenceEvent type){
        String msg = "addToastMessage method: "+message+" | type: "+type;
        // For the geofence events, message is treated as a record id and replaced by that record's
        // camera text; an unknown id or a missing text adds nothing. OTHER adds the message as
        // given. Duplicates are kept.
        switch (type){
            case GEOFENCE_onENTER:
                String entrymessage = getCameraEntryMessageByGeoId(message);
                if (entrymessage != null)
                    messageList.add(entrymessage);
                break;
            case GEOFENCE_onExit:
                String exitmessage = getCameraExitMessageByGeoId(message);
                if (exitmessage != null)
                    messageList.add(exitmessage);
                break;
            case OTHER:
                messageList.add(message);
                break;
        }
    }

    public void cleanAllToastMessages(){
        messageList.clear();
    }

    /** Clean up all sharedPreferences which stored AR INT_01 Information and AssetsMap*/
    public void cleanUpSharedPreference(){
        String AR_SharedPreference = "ARINFO";
        SharedPreferences sharedPreferences = mContext.getApplicationContext().getSharedPreferences(AR_SharedPreference, Context.MODE_PRIVATE);
        // Only the stored copies are removed; the in-memory record set and map stay as they are
        // until reloaded.
        sharedPreferences.edit().remove("INT_01").apply();
        sharedPreferences.edit().remove("ASSETS_MAP").apply();
    }

    public void deleteToastMessage(String message){
        // ArrayList.remove(Object) drops just the first equal entry, so one duplicate remains per
        // call.
        messageList.remove(message);
    }

    /**
     * Starts one ARAssetDownloadManager task per pending trigger-image entry and per pending
     * zone-indicator entry, passing each key and value pair with the app files directory. The
     * context must be an ARMainActivity or the cast throws. Always returns true, because the tasks
     * only start here and their outcome is not awaited.
     */
    public boolean download2DAssets(Context context){
        Map<String, String> TriggerImgAssetsList;
        Map<String, String> ZoneAssetsList;
        TriggerImgAssetsList = AssetMap_Obj.getPendingdownloadTriggerImgAssetsURL();
        ZoneAssetsList = AssetMap_Obj.getPendingdownloadZoneAssetsURL();

        if (!TriggerImgAssetsList.isEmpty()){
            Iterator AssetsList_iterator = TriggerImgAssetsList.entrySet().iterator();
            while (AssetsList_iterator.hasNext()){
                Map.Entry<String, String> pair = (Map.Entry)AssetsList_iterator.next();
                new ARAssetDownloadManager(pair.getKey(), pair.getValue(), Constants.AssetsType.TriggerImg,
                                        mContext.getFilesDir(), (ARMainActivity)context)
                        .execute();
            }
        }

        if (!ZoneAssetsList.isEmpty()){
            Iterator AssetsList_iterator = ZoneAssetsList.entrySet().iterator();
            while (AssetsList_iterator.hasNext()){
                Map.Entry<String, String> pair = (Map.Entry)AssetsList_iterator.next();
                new ARAssetDownloadManager(pair.getKey(), pair.getValue(), Constants.AssetsType.ZoneIndicator,
                                        mContext.getFilesDir(), (ARMainActivity)context)
                        .execute();
            }
        }

        return true;
    }

    /**
     * Same scheme as download2DAssets for pending model entries, using the Model_Zip type, but the
     * context must be an ARCameraActivity.
     */
    public boolean download3DAssets(Context context){
        Map<String, String> ModelAssetsList;
        ModelAssetsList = AssetMap_Obj.getPendingdownloadModelAssetsURL();

        if (!ModelAssetsList.isEmpty()){
            Iterator AssetsList_iterator = ModelAssetsList.entrySet().iterator();
            while (AssetsList_iterator.hasNext()){
                Map.Entry<String, String> pair = (Map.Entry)AssetsList_iterator.next();
                new ARAssetDownloadManager(pair.getKey(), pair.getValue(), Constants.AssetsType.Model_Zip,
                                        mContext.getFilesDir(), (ARCameraActivity) context)
                        .execute();
            }
        }
        return true;
    }

    /** Getters & Setters Section */
    public AssetsMap getAssetMap_Obj() {
        return AssetMap_Obj;
    }

    /**
     * Also stores the result in AssetMap_FROM_STORAGE; it yields null when the key is absent,
     * because Gson returns null for null input.
     */
    public AssetsMap getAssetsMapFromStorage(){
        Gson gson = new Gson();
        SharedPreferences sharedPreferences = mContext.getApplicationContext().getSharedPreferences ("ARINFO", Context.MODE_PRIVATE);
        AssetMap_FROM_STORAGE = gson.fromJson(sharedPreferences.getString("ASSETS_MAP", null), new TypeToken<AssetsMap>(){}.getType());
        return AssetMap_FROM_STORAGE;
    }

    public String getCameraEntryMessageByGeoId(String GeoId){
        // Linear scan that returns the first record whose id matches; null when none does. The
        // same pattern serves the other lookups by geo id.
        for (int i = 0; i < INT_01_Obj.ARrecords.size(); i++) {
            if (ARUtility.isStringsEqual(INT_01_Obj.ARrecords.get(i).ARRecordId, GeoId)){
                String tmpMessage = INT_01_Obj.ARrecords.get(i).CameraToastMsgEntry;
                return tmpMessage;
            }
        }

        return null;
    }

    public String getCameraExitMessageByGeoId(String GeoId){
        for (int i = 0; i < INT_01_Obj.ARrecords.size(); i++) {
            if (ARUtility.isStringsEqual(INT_01_Obj.ARrecords.get(i).ARRecordId, GeoId)){
                String tmpMessage = INT_01_Obj.ARrecords.get(i).CameraToastMsgExit;
                return tmpMessage;
            }
        }

        return null;
    }

    public Location getDisneyLandGeoLocation(){
        // The record whose ModelName is "Dummy" carries the overall geofence centre rather than a
        // model; the first such record wins, and null comes back if there is none.
        Location HKDLLocation = null;
        for (int i = 0; i < INT_01_Obj.ARrecords.size(); i++) {
            if (ARUtility.isStringsEqual(INT_01_Obj.ARrecords.get(i).ModelName, "Dummy")){
                HKDLLocation = new Location("HKDL");
                HKDLLocation.setLatitude(INT_01_Obj.ARrecords.get(i).GeofenceLat.floatValue());
                HKDLLocation.setLongitude(INT_01_Obj.ARrecords.get(i).GeofenceLong.floatValue());
                return HKDLLocation;
            }
        }
        return null;
    }

    /**
     * Null when no "Dummy" record exists, so callers must handle a missing radius.
     */
    public Integer getDisneyLandGeoRad(){
        Integer HKDLRadius = null;
        for (int i = 0; i < INT_01_Obj.ARrecords.size(); i++) {
            if (ARUtility.isStringsEqual(INT_01_Obj.ARrecords.get(i).ModelName, "Dummy")){
                HKDLRadius = INT_01_Obj.ARrecords.get(i).GeofenceRad;
                return HKDLRadius;
            }
        }
        return HKDLRadius;
    }

    public String getEntryNotificationByGeoId(String GeoId){
        for (int i = 0; i < INT_01_Obj.ARrecords.size(); i++) {
            if (ARUtility.isStringsEqual(INT_01_Obj.ARrecords.get(i).ARRecordId, GeoId)){
                String tmpMessage = INT_01_Obj.ARrecords.get(i).NotMsgEntry;
                return tmpMessage;
            }
        }
        return null;
    }

    public Uri getFacilityIdByGeo(String GeoId){
        Uri FacilityId;
        for (int i = 0; i < INT_01_Obj.ARrecords.size(); i++) {
            if (ARUtility.isStringsEqual(INT_01_Obj.ARrecords.get(i).ARRecordId, GeoId)){
                // Uri.parse wraps the record's FacilityId text without validating it.
                FacilityId = Uri.parse(INT_01_Obj.ARrecords.get(i).FacilityId);
                return FacilityId;
            }
        }
        return null;
    }

    public INT_01 getINT_01(){
        return INT_01_Obj;
    }

    public INT_01 getINT_01FromStorage(){
        Gson gson = new Gson();
        SharedPreferences sharedPreferences = mContext.getApplicationContext().getSharedPreferences ("ARINFO", Context.MODE_PRIVATE);
        // Overwrites the in-memory record set with whatever is stored, including null when nothing
        // is saved.
        INT_01_Obj = gson.fromJson(sharedPreferences.getString("INT_01", null), INT_01.class);
        return INT_01_Obj;
    }

    public ArrayList<String> getMessageList(){
        return messageList;
    }

    public Integer getOrientationByAnchorID(String anchorId){
        // Two-step lookup: the asset map turns the anchor id into a record id, and that record's
        // orientation is returned.
        String geoId = AssetMap_Obj.getGeoIDByAnchorId(anchorId);
        Integer Orientation = null;
        for (int i = 0; i < INT_01_Obj.ARrecords.size(); i++) {
            if (ARUtility.isStringsEqual(INT_01_Obj.ARrecords.get(i).ARRecordId, geoId)){
                Orientation = INT_01_Obj.ARrecords.get(i).Orientation;
                return Orientation;
            }
        }
        return null;
    }

    public Vector getPositionByAnchorId(String anchorId){
        String geoId = AssetMap_Obj.getGeoIDByAnchorId(anchorId);
        Vector VectorResult;
        for (int i = 0; i < INT_01_Obj.ARrecords.size(); i++) {
            if (ARUtility.isStringsEqual(INT_01_Obj.ARrecords.get(i).ARRecordId, geoId)){
                // Expects at least three comma-separated numbers, e.g. "1.5,0,-2" gives
                // Vector(1.5, 0.0, -2.0). Fewer parts throw ArrayIndexOutOfBoundsException, and
                // non-numeric parts throw NumberFormatException.
                String[] DisplacementVector = INT_01_Obj.ARrecords.get(i).DisplacementVector.split(",");
                VectorResult = new Vector(Float.parseFloat(DisplacementVector[0]),
                                          Float.parseFloat(DisplacementVector[1]),
                                          Float.parseFloat(DisplacementVector[2]));
                return VectorResult;
            }
        }
        return null;
    }

    public ArrayList<Bitmap> getZoneIndicator(ArrayList<String> nearByLandmark_geoIds){
        ArrayList<Bitmap> lstbitmap = new ArrayList<>();

        // Ids with no image are skipped, so the result can be shorter than the input and its
        // indices need not line up with it.
        for (int i = 0; i < nearByLandmark_geoIds.size(); i++) {
            Bitmap result = AssetMap_Obj.getZonIndicatorImgUsingGeoId(mContext,nearByLandmark_geoIds.get(i));
            if (result != null) {
                lstbitmap.add(result);
            }
        }
        return lstbitmap;
    }

    /**
     * Needs AssetMap_FROM_STORAGE loaded first, normally through initAssetsMapFromINT_01. With
     * nothing stored, every trigger-image, model and zone asset is marked for download, and the
     * method returns false without saving. Otherwise, for each type, an empty stored downloaded
     * list marks all of that type for download, and a non-empty one marks those URLs as already
     * downloaded.
     */
    public boolean initAssetMap() {
        if (AssetMap_FROM_STORAGE == null) {
            AssetMap_Obj.markDownloadAll(Constants.AssetsType.TriggerImg);
            AssetMap_Obj.markDownloadAll(Constants.AssetsType.Model);
            AssetMap_Obj.markDownloadAll(Constants.AssetsType.ZoneIndicator);
            return false;
        }

        /** 1 Start Initial TriggerImg Download Information */
        if (AssetMap_FROM_STORAGE.getDownloadedTriggerImgAssetsURI().isEmpty())
            AssetMap_Obj.markDownloadAll(Constants.AssetsType.TriggerImg);
        else
            AssetMap_Obj.markAsDownloadedUsingURL(AssetMap_FROM_STORAGE.getDownloadedTriggerImgAssetsURI(), Constants.AssetsType.TriggerImg);

        /** 2 Start DownLoadZoneAssets List Init */
        if (AssetMap_FROM_STORAGE.getDownloadedZoneAssetsURI().isEmpty())
            AssetMap_Obj.markDownloadAll(Constants.AssetsType.ZoneIndicator);
        else
            AssetMap_Obj.markAsDownloadedUsingURL(AssetMap_FROM_STORAGE.getDownloadedZoneAssetsURI(), Constants.AssetsType.ZoneIndicator);

        /** 3 Start DownLoadModelAssets List Init */
        if (AssetMap_FROM_STORAGE.getDownloadedModelAssetsURI().isEmpty())
            AssetMap_Obj.markDownloadAll(Constants.AssetsType.Model);
        else
            AssetMap_Obj.markAsDownloadedUsingURL(AssetMap_FROM_STORAGE.getDownloadedModelAssetsURI(), Constants.AssetsType.Model);

        saveAssetsMapToStorage();

        // Only trigger images and zone indicators decide readiness; pending model assets do not
        // block a true result.
        if (AssetMap_Obj.getPendingdownloadTriggerImgAssetsURL().isEmpty() &&
            AssetMap_Obj.getPendingdownloadZoneAssetsURL().isEmpty()) {

            mUtility.downloadChecking = true;
            return true;
        }else {
            mUtility.downloadChecking = false;
            return false;
        }

    }

    /**
     * Rebuilds the map from scratch in a fixed order: reset (which also reloads the stored map),
     * then record the "Dummy" id, then add one item per other record. Does nothing if no record
     * set is loaded.
     */
    public void initAssetsMapFromINT_01(){
        if (INT_01_Obj == null) {
            return;
        }
        resetAssetMap_Obj();
        setupDisneyLandGeoID();
        for (int i = 0; i < INT_01_Obj.ARrecords.size(); i++) {
            ARRecord tmp = INT_01_Obj.ARrecords.get(i);
            if (!ARUtility.isStringsEqual(tmp.ModelName , "Dummy")) {
                AssetsMapItem tmp_AssetsMap = new AssetsMapItem(tmp.ARRecordId, tmp.TriggerImageName, tmp.GeoZoneIndImg, tmp.ModelName, tmp.PhysicalSize);
                AssetMap_Obj.addNewRecordonAssetsMapping(tmp_AssetsMap);
            }
        }
    }

    public boolean isNeedUpdate_GeoAndAssets() {
        // Reloads the stored record set first, replacing the in-memory one; with nothing stored an
        // update is always needed.
        if (getINT_01FromStorage() == null){
            String message = TAG + "No INT_01 Data From SharePreferences";
            //If we have nothing info from Storage, we treat it need to update.
            return true;
        }
        Timestamp INT_01TS = ARUtility.convertStringToTimeStamp(INT_01_Obj.MappingLatestTimestamp);
        Timestamp ServerTS = ARUtility.convertStringToTimeStamp(INT_01_Obj_FROM_SERVER.MappingLatestTimestamp);
        if (INT_01TS == null || ServerTS == null){
            //If either one is bad format timestamp, we treat it need to update.
            return true;
        }else {
            // Only a comparison result of 0 returns false; -1, 1 and any other value all count as
            // needing an update.
            int compareResult = ARUtility.compareTimeStamp(INT_01TS, ServerTS);
            if (compareResult == -1){
                String message = TAG + "INT_01 Need Update";
                return true;
            }else if (compareResult == 0){
                String message = TAG + "INT_01 No Update";
                return false;
            }else if (compareResult == 1){
                String message = TAG + "INT_01 Need Update";
                return true;
            }
        }
        return true;
    }

    public void resetAssetMap_Obj(){

        AssetMap_Obj =  new AssetsMap();
        // Reloading here refreshes AssetMap_FROM_STORAGE, which initAssetMap uses to decide what
        // is already downloaded.
        getAssetsMapFromStorage();
    }

    public boolean saveAssetsMapToStorage() {
        if (AssetMap_Obj == null){
            return false;
        }
        Gson gson = new Gson();
        SharedPreferences sharedPreferences = mContext.getApplicationContext().getSharedPreferences ("ARINFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Serialises the whole current map, so anything marked as downloaded or pending is
        // persisted as it stands.
        editor.putString("ASSETS_MAP", gson.toJson(AssetMap_Obj));
        editor.apply();
        return true;
    }

    /**
     * Persists the server copy, not INT_01_Obj, and returns false without writing when no server
     * copy has been set.
     */
    public boolean saveINT_01ToStroage() {
        if (INT_01_Obj_FROM_SERVER == null){
            return false;
        }
        Gson gson = new Gson();
        SharedPreferences sharedPreferences = mContext.getApplicationContext().getSharedPreferences ("ARINFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("INT_01", gson.toJson(INT_01_Obj_FROM_SERVER));
        editor.apply();
        return true;
    }

    public void setINT_01_FROM_SERVER(INT_01 INT_01_Obj_FROM_SERVER) {
        this.INT_01_Obj_FROM_SERVER = INT_01_Obj_FROM_SERVER;
    }

    /**
     * Unlike the getters, this scan does not stop at the first match, so with several "Dummy"
     * records the last one's id is kept.
     */
    public void setupDisneyLandGeoID(){
        for (int i = 0; i < INT_01_Obj.ARrecords.size(); i++) {
            if (ARUtility.isStringsEqual(INT_01_Obj.ARrecords.get(i).ModelName, "Dummy")){
                AssetMap_Obj.setDisneyLandGeoID(INT_01_Obj.ARrecords.get(i).ARRecordId);
            }
        }
    }

    /**
     * Reads fileString from the "modelAssets" folder under the activity's files directory and
     * extracts it into directoryFile under the same name with ".zip" removed. For example, "a.zip"
     * is extracted into directoryFile/a. Returns that directory path even if nothing was
     * extracted.
     */
    public String unzip(String fileString, File directoryFile, Activity activity) throws IOException {

        File dir = new File(activity.getFilesDir(), "modelAssets");
        File file = new File(dir, fileString);
        FileInputStream fis = new FileInputStream(file);
        ZipInputStream zis = new ZipInputStream(fis);
        File directory = new File(directoryFile, fileString.replace(".zip",""));
        try {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            String directoryPath = directory.getCanonicalPath() + File.separator;
            while ((entry = zis.getNextEntry()) != null) {
                File outputFile = new File(directory, entry.getName());
                // reject entries that would be written outside the target directory
                if (!outputFile.getCanonicalPath().startsWith(directoryPath)) {
                    throw new IOException("Zip entry is outside of the target directory: " + entry.getName());
                }
                File outputDir = outputFile;
                // For a file entry the parent folder is created; for a directory entry the entry
                // itself is created.
                if (!entry.isDirectory()) {
                    outputDir = outputFile.getParentFile();
                }

                if (!outputDir.isDirectory()) {
                    if (!outputDir.mkdirs()) {
                        throw new FileNotFoundException("Failed to ensure directory: " +
                                outputDir.getAbsolutePath());
                    }
                }

                if (entry.isDirectory()) continue;

                FileOutputStream outputStream = new FileOutputStream(outputFile);
                try {
                    // Copies the current entry in 8 KB chunks until read returns -1 at the end of
                    // that entry.
                    for (int count; (count = zis.read(buffer)) != -1; ) {
                        outputStream.write(buffer, 0, count);
                    }
                }
                finally {
                    outputStream.close();
                }
            }
            // After the loop the stream is already exhausted. If no entry created the target
            // directory, an empty one is made so the returned path exists.
            if (zis.getNextEntry()==null && !directory.exists()){
                directory.mkdir();
                String message = "Unable to unzip, no files inside zip or corrupted zip file at directory: "+directory;
            }
        }finally {
            zis.close();
        }

        return directory.toString();
    }

    public void updateINT_01(){
        // If no server copy was set, this nulls the in-memory record set and the save below writes
        // nothing.
        INT_01_Obj = INT_01_Obj_FROM_SERVER;
        saveINT_01ToStroage();
    }
}
