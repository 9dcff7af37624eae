/*
 * Tracks AR asset records, each tied to a geo ID, through download and AR setup. markDownloadAll
 * or markAsDownloadedUsingURL fill the pending maps (geo ID to remote URL) that download code
 * works from. Each finished download is reported through markAsDownloaded, which writes the local
 * path into the record and moves the entry into the matching downloaded map (remote URL to local
 * path or DOWNLOAD_FAIL). Once trigger images are local, initARImageTarget builds image targets
 * and stamps each record with its target's ID, after which the anchor-based lookups can find
 * records. Records whose URL is the Dummy marker are skipped by the readiness checks, the queueing
 * and the target building.
 */
package com.evtetec.wdpro.hkdl_ar_lib.data;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.evtetec.wdpro.hkdl_ar_lib.tools.ARPopupDialog;
import com.evtetec.wdpro.hkdl_ar_lib.tools.ARUtility;
import com.viro.core.ARImageTarget;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AssetsMap {
    private static final String TAG = "AssetsMap";

    /**
     * Records are kept in insertion order; every lookup scans them in order and returns the first
     * match, so a duplicate geo ID or anchor ID hides the later record.
     */
    private ArrayList<AssetsMapItem> assetsMapping = new ArrayList<>();
    private String disneyLandGeoID = null;

    private Map <String, String> pendingdownloadModelAssetsURL = new HashMap<>(); // GeoID, Model Assets URL
    private Map <String, String> pendingdownloadZoneAssetsURL = new HashMap<>(); // GeoID, Zone Indicator URL
    private Map <String, String> pendingdownloadTriggerImgAssetsURL = new HashMap<>(); // GeoID, Trigger Image URL

    private Map <String, String> downloadedModelAssetsURI = new HashMap<>(); // Model URL, local path or download status
    private Map <String, String> downloadedZoneAssetsURI = new HashMap<>(); // Zone Indicator URL, local path or download status
    private Map <String, String> downloadedTriggerImgAssetsURI = new HashMap<>(); // Trigger Image URL, local path or download status

    /**
     * Null until initARImageTarget first runs; after that it caches that call's result, so later
     * calls return the same map even if records have changed since.
     */
    private Map<String, ARImageTarget> imageTargetList;

    AssetsMap(){
    }

    public void addNewRecordonAssetsMapping(AssetsMapItem item){
        assetsMapping.add(item);
    }

    /**
     * True only when every record whose trigger image URL is not the Dummy marker has a local
     * trigger image path that is not DOWNLOAD_FAIL; an empty record list gives true.
     */
    public boolean checkTriggerImgReady(){
        for (int i=0; i<assetsMapping.size(); i++) {
            if(!ARUtility.isStringsEqual(assetsMapping.get(i).getTriggerImg_URL(), Constants.GEO_DisneyDummy)) {
                if(assetsMapping.get(i).getTriggerImg()==null || assetsMapping.get(i).getTriggerImg().equals(Constants.DOWNLOAD_FAIL))
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Same rule as checkTriggerImgReady, applied to the zone indicator URL and its local path.
     */
    public boolean checkZoneImgReady(){
        for (int i=0; i<assetsMapping.size(); i++) {
            if(!ARUtility.isStringsEqual(assetsMapping.get(i).getZoneIndicator_URL(), Constants.GEO_DisneyDummy)) {
                if(assetsMapping.get(i).getZoneIndicator()==null || assetsMapping.get(i).getZoneIndicator().equals(Constants.DOWNLOAD_FAIL))
                {
                    return false;
                }
            }
        }
        return true;
    }

    public String getDisneyLandGeoID(){
        return disneyLandGeoID;
    }

    /**
     * Returns the live map rather than a copy, so changes made by callers alter the counts used by
     * getNumberOfdownloadFail and modelDownloadCompleteRate.
     */
    public Map<String, String> getDownloadedModelAssetsURI(){
        return downloadedModelAssetsURI;
    }

    public Map<String, String> getDownloadedTriggerImgAssetsURI(){
        return downloadedTriggerImgAssetsURI;
    }

    public Map<String, String> getDownloadedZoneAssetsURI() { return downloadedZoneAssetsURI; }

    /**
     * Anchor IDs are only set by initARImageTarget, so before it runs this finds no record and
     * returns null.
     */
    public String getGeoIDByAnchorId(String anchorId){
        for (int i=0; i<assetsMapping.size(); i++) {
            if(ARUtility.isStringsEqual(assetsMapping.get(i).getAnchorId(), anchorId)){
                return assetsMapping.get(i).getGeoID();
            }
        }
        return null;
    }


    /**
     * Returns the last "/"-separated segment of the local model path, e.g. "/files/models/castle"
     * gives "castle"; the matching record must already have a model path set.
     */
    public String getModelNameByAnchorID(String anchorId){
        for (int i=0; i<assetsMapping.size(); i++) {
            if(ARUtility.isStringsEqual(assetsMapping.get(i).getAnchorId(), anchorId)){
                String [] parts = assetsMapping.get(i).getModelObj().split("/");
                return parts[parts.length-1];
            }
        }
        return null;
    }

    /**
     * Outcomes: DOWNLOAD_FAIL if the model download failed, null if the model is not local yet or
     * the anchor is unknown, a file URI for the first .vrx file directly inside the model folder,
     * or notValidFilesIn3DAssetFolder when the folder is empty, unreadable or has no .vrx file.
     */
    public String getModelURIByAnchorId(String anchorId){
        String modelPath = null;
        for (int i=0; i<assetsMapping.size(); i++) {
            if(ARUtility.isStringsEqual(assetsMapping.get(i).getAnchorId(), anchorId)){
                String modelObj = assetsMapping.get(i).getModelObj();
                if(ARUtility.isStringsEqual(modelObj, Constants.DOWNLOAD_FAIL)){
                    return Constants.DOWNLOAD_FAIL;
                } else if (modelObj==null){
                    return null;
                } else if(modelObj!=null){
                    File modelFolder = new File(assetsMapping.get(i).getModelObj());
                    // listFiles returns null when the path is not a directory or cannot be read,
                    // and that case counts as zero files.
                    int files = modelFolder.listFiles() == null ? 0 : modelFolder.listFiles().length;
                    if (files==0) {
                        return Constants.notValidFilesIn3DAssetFolder;
                    } else {
                        File[] fileList = modelFolder.listFiles();
                        for (File file : fileList) {
                            // Subfolders are not searched, and listFiles gives no guaranteed
                            // order, so with several .vrx files which one is picked is not fixed.
                            if (file.isFile()) {
                                String fileName = file.getName();
                                if (fileName.endsWith(".vrx")) {
                                    return new File(modelFolder.toString(), fileName).toURI().toString();
                                }
                            }
                            // Set on each non-.vrx entry so the fallback value is returned if the
                            // loop ends without finding a .vrx file.
                            modelPath = Constants.notValidFilesIn3DAssetFolder;
                        }
                    }
                }
            }
        }
        return modelPath;
    }

    /**
     * Counts the entries whose value is DOWNLOAD_FAIL in the downloaded map for the given type.
     * Model_Zip has no such map, so the empty map stays in place and the count is 0.
     */
    public Integer getNumberOfdownloadFail(Constants.AssetsType assetsType){
        Map <String, String> targetAssetsList = new HashMap<>();
        switch (assetsType){
            case Model:
                targetAssetsList = downloadedModelAssetsURI;
                break;
            case ZoneIndicator:
                targetAssetsList = downloadedZoneAssetsURI;
                break;
            case TriggerImg:
                targetAssetsList = downloadedTriggerImgAssetsURI;
                break;
        }

        Integer failedDownload = 0;
        for (Map.Entry<String, String> entry : targetAssetsList.entrySet()) {
            if(ARUtility.isStringsEqual(entry.getValue(), Constants.DOWNLOAD_FAIL)) failedDownload+=1;
        }
        return failedDownload;
    }

    public Map<String, String> getPendingdownloadModelAssetsURL(){
        return pendingdownloadModelAssetsURL;
    }

    public Map<String, String> getPendingdownloadTriggerImgAssetsURL(){
        return pendingdownloadTriggerImgAssetsURL;
    }

    public Map<String, String> getPendingdownloadZoneAssetsURL(){
        return pendingdownloadZoneAssetsURL;
    }

    public String getTriggerImgNameByAnchorID(String anchorId){
        for (int i=0; i<assetsMapping.size(); i++) {
            if(ARUtility.isStringsEqual(assetsMapping.get(i).getAnchorId(), anchorId)){
                String [] parts = assetsMapping.get(i).getTriggerImg().split("/");
                return parts[parts.length-1];
            }
        }
        return null;
    }

    /**
     * Reads the zone indicator of the first record with this geo ID by parsing its stored path as
     * a URI and decoding it through the content resolver. Returns null for a failed download, a
     * decoding error or an unknown geo ID.
     */
    public Bitmap getZonIndicatorImgUsingGeoId(Context context, String geoID){
        for (int i=0; i<assetsMapping.size(); i++){
            if(ARUtility.isStringsEqual(assetsMapping.get(i).getGeoID(), geoID)){
                if(ARUtility.isStringsEqual(assetsMapping.get(i).getZoneIndicator() , Constants.DOWNLOAD_FAIL)) return null;
                try{
                    Bitmap zoomIcon = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(assetsMapping.get(i).getZoneIndicator()));
                    return zoomIcon;
                }catch (Exception ex){
                    String exceptionLog = "Exception: " + ex;
                    return null;
                }
            }
        }
        return null;
    }


    /**
     * Builds one ARImageTarget per non-Dummy record, using the trigger image bitmap and PhysicalSize parsed
     * as a float width. A bad size or unreadable image stops the loop and shows an error dialog.
     * The targets built so far are still cached and returned.
     */
    public Map<String, ARImageTarget> initARImageTarget(Activity activity){
        // Every call after the first returns the cached map, including one left partial by an
        // error.
        if(imageTargetList!=null) return imageTargetList;
        // This local map shadows the field; the field is assigned only after the loop ends.
        Map<String, ARImageTarget> imageTargetList = new HashMap<>();
        try{
            for (int i=0; i<assetsMapping.size(); i++) {
                if(ARUtility.isStringsEqual(assetsMapping.get(i).getTriggerImg_URL(), Constants.GEO_DisneyDummy)) continue;
                Uri path = Uri.parse(assetsMapping.get(i).getTriggerImg());
                Float width = Float.parseFloat(assetsMapping.get(i).getPhysicalSize());
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), path);
                ARImageTarget anchor = new ARImageTarget(bitmap, ARImageTarget.Orientation.Up, width);
                imageTargetList.put(anchor.getId(), anchor);
                // Records after a failing one keep a null anchor ID, so anchor-based lookups
                // cannot find them.
                assetsMapping.get(i).setAnchorId(anchor.getId());
            }
        }catch (Exception e){
            String log = TAG + "Error when init 2D assets: "+ e;
            ARPopupDialog.showSystemErrorDialog(activity);
        }
        this.imageTargetList = imageTargetList;
        return imageTargetList;
    }

    /**
     * A null or empty zone list gives false. Otherwise every record with this anchor ID is
     * checked, and the result is true if any of their geo IDs is in the list.
     */
    public boolean isModelInsideZone(String anchorId, ArrayList<String> targetZoneList){
        if(targetZoneList==null || targetZoneList.isEmpty()) return false;
        for (int i=0; i<assetsMapping.size(); i++) {
            if(ARUtility.isStringsEqual(assetsMapping.get(i).getAnchorId(), anchorId)){
                if(targetZoneList.contains(assetsMapping.get(i).getGeoID())){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Updates only the first record with this geo ID and returns true, or returns false if none
     * matches. For Model, ZoneIndicator and TriggerImg the geo ID leaves the pending map and a
     * remote URL to local path entry is added to the downloaded map. A path equal to DOWNLOAD_FAIL
     * is stored the same way, which is what the fail counts and readiness checks look for.
     * Model_Zip only stores the zip path and the remote URL on the record and leaves every map
     * untouched.
     */
    public boolean markAsDownloaded(String geoID, String remotePath, String path, Constants.AssetsType assetsType){
        for (int i=0; i<assetsMapping.size(); i++) {
            if(ARUtility.isStringsEqual(assetsMapping.get(i).getGeoID() , geoID)){
                switch (assetsType){
                    case Model:
                        assetsMapping.get(i).setModelObj(path);
                        assetsMapping.get(i).setModelObjURL(remotePath);

                        pendingdownloadModelAssetsURL.remove(geoID);
                        downloadedModelAssetsURI.put(remotePath, path);
                        break;
                    case Model_Zip:
                        assetsMapping.get(i).setModelZip(path);
                        assetsMapping.get(i).setModelObjURL(remotePath);
                        break;
                    case ZoneIndicator:
                        assetsMapping.get(i).setZoneIndicator(path);
                        assetsMapping.get(i).setZoneIndicatorURL(remotePath);

                        pendingdownloadZoneAssetsURL.remove(geoID);
                        downloadedZoneAssetsURI.put(remotePath, path);
                        break;
                    case TriggerImg:
                        assetsMapping.get(i).setTriggerImg(path);
                        assetsMapping.get(i).setTriggerImgURL(remotePath);

                        pendingdownloadTriggerImgAssetsURL.remove(geoID);
                        downloadedTriggerImgAssetsURI.put(remotePath, path);
                        break;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes a remote URL to local path map, such as one kept from an earlier run. Each non-Dummy
     * record whose URL for the given type maps to a usable path gets that path and a downloaded
     * entry. Any other record is queued as pending under its geo ID. A null or empty map does
     * nothing and queues nothing.
     */
    public void markAsDownloadedUsingURL(Map<String, String> assetsWithURI, Constants.AssetsType assetsType){
        if(assetsWithURI==null || assetsWithURI.isEmpty()) return;
        for (int i=0; i<assetsMapping.size(); i++) {
            String url = null;
            switch (assetsType){
                case Model:
                    url = assetsMapping.get(i).getModelObj_URL();
                    break;
                case ZoneIndicator:
                    url = assetsMapping.get(i).getZoneIndicator_URL();
                    break;
                case TriggerImg:
                    url = assetsMapping.get(i).getTriggerImg_URL();
                    break;
            }

            if(!ARUtility.isStringsEqual(url, Constants.GEO_DisneyDummy)){
                // For example, a URL mapped to "/cache/a.png" sets that path on the record, while
                // a URL mapped to DOWNLOAD_FAIL or absent from the map sends the record back to
                // the pending queue.
                if (assetsWithURI.containsKey(url) && !ARUtility.isStringsEqual(assetsWithURI.get(url), Constants.DOWNLOAD_FAIL)){
                    switch (assetsType){
                        case Model:
                            assetsMapping.get(i).setModelObj(assetsWithURI.get(url));
                            downloadedModelAssetsURI.put(assetsMapping.get(i).getModelObj_URL(), assetsMapping.get(i).getModelObj());
                            break;
                        case ZoneIndicator:
                            assetsMapping.get(i).setZoneIndicator(assetsWithURI.get(url));
                            downloadedZoneAssetsURI.put(assetsMapping.get(i).getZoneIndicator_URL(), assetsMapping.get(i).getZoneIndicator());
                            break;
                        case TriggerImg:
                            assetsMapping.get(i).setTriggerImg(assetsWithURI.get(url));
                            downloadedTriggerImgAssetsURI.put(assetsMapping.get(i).getTriggerImg_URL(), assetsMapping.get(i).getTriggerImg());
                            break;
                    }
                }else{
                    switch (assetsType){
                        case Model:
                            // Pending maps are keyed by geo ID, so records sharing one geo ID keep
                            // only the last URL put.
                            pendingdownloadModelAssetsURL.put(assetsMapping.get(i).getGeoID(), url);
                            break;
                        case ZoneIndicator:
                            pendingdownloadZoneAssetsURL.put(assetsMapping.get(i).getGeoID(), url);
                            break;
                        case TriggerImg:
                            pendingdownloadTriggerImgAssetsURL.put(assetsMapping.get(i).getGeoID(), url);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Queues the URL of the given type for every non-Dummy record as pending, whatever its current
     * state; existing downloaded map entries are left as they are.
     */
    public void markDownloadAll(Constants.AssetsType assetsType){
        for (int i=0; i<assetsMapping.size(); i++) {
            String url = null;
            switch (assetsType){
                case Model:
                    url = assetsMapping.get(i).getModelObj_URL();
                    break;
                case ZoneIndicator:
                    url = assetsMapping.get(i).getZoneIndicator_URL();
                    break;
                case TriggerImg:
                    url = assetsMapping.get(i).getTriggerImg_URL();
                    break;
            }
            if(!ARUtility.isStringsEqual(url, Constants.GEO_DisneyDummy)) {
                switch (assetsType){
                    case Model:
                        pendingdownloadModelAssetsURL.put(assetsMapping.get(i).getGeoID(), url);
                        break;
                    case ZoneIndicator:
                        pendingdownloadZoneAssetsURL.put(assetsMapping.get(i).getGeoID(), url);
                        break;
                    case TriggerImg:
                        pendingdownloadTriggerImgAssetsURL.put(assetsMapping.get(i).getGeoID(), url);
                        break;
                }
            }
        }
    }

    /**
     * Percentage = successful model downloads × 100 / (downloaded entries + pending entries). For
     * example, 5 downloaded entries with 1 failed and 3 pending give 4 × 100 / 8 = 50. intValue
     * truncates, so 2 of 3 gives 66.
     */
    public Integer modelDownloadCompleteRate(){
        int downloaded = getDownloadedModelAssetsURI().size();
        int pending = getPendingdownloadModelAssetsURL().size();
        int failed = getNumberOfdownloadFail(Constants.AssetsType.Model);

        int succeeded = downloaded-failed;
        Double result = 0.0;
        // A nonzero success count needs at least one downloaded entry, so the divisor cannot be
        // zero here; with no successes the result stays 0.
        if(succeeded!=0){
            result = ( (double)succeeded * 100D)/ ( downloaded+pending);
        }
        return result.intValue();
    }

    public void setDisneyLandGeoID(String geoID){
        this.disneyLandGeoID = geoID;
    }
}
