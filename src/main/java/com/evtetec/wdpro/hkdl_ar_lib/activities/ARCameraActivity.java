/*
 * Runs the AR camera screen. It builds a ViroCore ARCore view with the HUD layout laid over it,
 * registers image targets from the asset map on a new ARScene, and places the downloaded FBX model
 * when a tracked image is found. The model gets an ambient light and a shadow surface, and sits at
 * the image's position plus a per-anchor offset. Geofence callbacks refresh the zone indicator
 * icons, queue enter and exit toasts, remove the model when its zone is left, and close the screen
 * when the user leaves the park area. The shared fields mNode, anchorIdForNode, mImageTargetFound
 * and mObjLoaded decide when a model may be placed and when its animation plays;
 * restartARExperience clears all of them except mObjLoaded. The photo button saves an original and
 * a watermarked screenshot and opens a preview fragment, and download callbacks record unzipped
 * model paths in the asset map.
 */
package com.evtetec.wdpro.hkdl_ar_lib.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evtetec.wdpro.hkdl_ar_lib.R;
import com.evtetec.wdpro.hkdl_ar_lib.data.Constants;
import com.evtetec.wdpro.hkdl_ar_lib.fragment.ARCoachmarkFragment;
import com.evtetec.wdpro.hkdl_ar_lib.fragment.ARPhotoPreviewFragment;
import com.evtetec.wdpro.hkdl_ar_lib.geofencing.GeofenceListener;
import com.evtetec.wdpro.hkdl_ar_lib.geofencing.GeofenceTransitionsJobIntentService;
import com.evtetec.wdpro.hkdl_ar_lib.tools.ARImageManager;
import com.evtetec.wdpro.hkdl_ar_lib.tools.ARPopupDialog;
import com.evtetec.wdpro.hkdl_ar_lib.tools.ARUtility;
import com.google.android.gms.location.Geofence;
import com.viro.core.ARAnchor;
import com.viro.core.ARImageTarget;
import com.viro.core.ARNode;
import com.viro.core.ARScene;
import com.viro.core.AmbientLight;
import com.viro.core.AsyncObject3DListener;
import com.viro.core.Geometry;
import com.viro.core.Material;
import com.viro.core.Node;
import com.viro.core.Object3D;
import com.viro.core.Surface;
import com.viro.core.Vector;
import com.viro.core.ViroMediaRecorder;
import com.viro.core.ViroView;
import com.viro.core.ViroViewARCore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements GeofenceListener to receive zone transitions and ARUtility.DownloadListener to
 * receive finished asset downloads. mGeoManager, mAssetsManager and mAnalyticsManager are not
 * declared here, so they come from the ARBaseActivity superclass chain.
 */
public class ARCameraActivity extends ARBaseActivity implements GeofenceListener, ARUtility.DownloadListener {

    private static final String TAG = ARCameraActivity.class.getSimpleName();

    /**
     * Root content view; the HUD layout is added as its child, so findViewById reaches the buttons
     * through it, and its id viroViewId is also the container for the coachmark and preview
     * fragments.
     */
    protected ViroView mViroView;
    /**
     * Created in onRenderCreate only after ViroView startup succeeds, so it is null until then.
     */
    private ARScene mScene;
    /**
     * The Object3D most recently created by initNode; startAnimationExperience reads its animation
     * keys.
     */
    private Object3D mModel;
    /**
     * Parent of the shown model and its light node, attached to the scene root; non-null means a
     * model is placed, and reinitViroCore detaches it and sets it back to null.
     */
    private Node mNode;
    Node lightNode = null;
    AmbientLight ambientLight = null;
    /**
     * Image targets keyed as returned by the asset map; kept so reinitViroCore can register them
     * on the scene again.
     */
    private Map<String, ARImageTarget> ImageTargetList;
    /**
     * Id of the most recently detected anchor; onAnchorFound overwrites it on every detection, and
     * initNode reads it for the model's orientation.
     */
    private String anchorId;
    /**
     * Anchor currently claimed by a shown model or by the progress toast; while it is non-null
     * onAnchorFound places nothing new.
     */
    private String anchorIdForNode;
    /**
     * Packed colour int built by setColorFromLightEstimates and used as the ambient light colour.
     */
    int sceneColor;

    /**
     * Set true when an FBX load completes; together with mImageTargetFound it is one of the two
     * conditions startAnimationExperience checks.
     */
    private boolean mObjLoaded = false;
    /**
     * True once a model node has been attached for a detected anchor; reinitViroCore resets it.
     */
    private boolean mImageTargetFound = false;

    /**
     * Set and cleared inside the Runnable posted by updateLightIntensity; while it is true a new
     * intensity change is not posted.
     */
    boolean isLightIntensityHandlerRunning = false;
    /**
     * True while the showCustomToast chain is running; callbacks that find it true only queue
     * messages, and the chain sets it false once the queue is empty.
     */
    private boolean isToastOnScreen = false;

    /**
     * Static reference set at the end of onCreate and returned by getInstance.
     */
    private static ARCameraActivity instance = null;

    // Fragment for AR camera:
    int viroViewId = 1;

    /**
     * Both fragments are created once per activity instance and reused each time they are added.
     */
    ARPhotoPreviewFragment photoPreviewFragment = new ARPhotoPreviewFragment();
    ARCoachmarkFragment coachmarkFragment = new ARCoachmarkFragment();

    // For developer:
    Vector estimatedColor = null;
    /**
     * Boxed estimate read when the scene is created; initLightingNode unboxes it as the light's
     * first intensity, and later changes arrive through updateLightIntensity.
     */
    Float estimatedIntensity = null;

    /**
     * Static flag that onCreate resets to false on every launch.
     */
    public static boolean isImageScannedAndLeftARZone = false;

    // Photo path:
    String uriForPhoto;
    /**
     * Path returned by savePhotoInInternalStorage for the watermarked copy; getARPhotoPath returns
     * this or uriForPhoto, both null before the first screenshot.
     */
    String uriForWatermarkedPhoto;
    /**
     * Watermarked bitmap kept so the save reminder and leave-park dialogs can still save it.
     */
    private Bitmap watermarkedImage;

    /**
     * Static names of the last detected trigger image and its model, reused in the photo analytics
     * calls.
     */
    public static String detectedImageName;
    public static String renderedModelName;

    /**
     * Initialize the Viro View. The scene is set up in the callback onSuccess().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity so geofence transitions reach onEventCallback and
        // onLocationEventCallback; onDestroy detaches it.
        GeofenceTransitionsJobIntentService.attachTheListener(this);

        // ViroViewARCore starts asynchronously; all scene setup waits for onSuccess, so on failure
        // mScene stays null and no targets are tracked.
        mViroView = new ViroViewARCore(this, new ViroViewARCore.StartupListener() {
            @Override
            public void onSuccess() {
                onRenderCreate();
                // The first-launch preference is cleared only once AR has started successfully.
                ARUtility.setBooleanSharedPreferenceByKey(ARCameraActivity.this, "isFirstLaunch", false);
                String logMessage = TAG + "Successfully created ViroView";
            }

            @Override
            public void onFailure(ViroViewARCore.StartupError errorCode, String errorMsg) {
                String logMessage = TAG + "UnSuccessfully created ViroView with error: " + errorMsg;
                // A startup failure only shows the system error dialog; the HUD stays on screen
                // without an AR scene.
                ARPopupDialog.showSystemErrorDialog(ARCameraActivity.this);
            }
        });

        // The numeric id lets fragment transactions use mViroView as their container.
        mViroView.setId(viroViewId);

        LayoutInflater inflater = LayoutInflater.from(ARCameraActivity.this);
        // Inflated with a null parent and then added to the ViroView, so the HUD draws over the
        // camera image.
        View myView = inflater.inflate(R.layout.activity_ar_camera, null);
        mViroView.addView(myView);
        setContentView(mViroView);

        // Init button listener
        int buttonIdList_listener[] = {R.id.closeButton, R.id.instructionButton,
                R.id.restartButton, R.id.takePhotoButton };

        // All four buttons get listeners, but only close and instruction are shown here; restart
        // and photo become visible once a model loads.
        for (int id : buttonIdList_listener) {
            initOnClickEventListenerForButton(id);
        }

        // Display button
        int buttonIdList_display[] = {R.id.closeButton, R.id.instructionButton };

        for (int id : buttonIdList_display) {
            displayButton(id, true);
        }

        // Zones the geofence manager currently reports as triggered, used for the initial enter
        // toasts.
        ArrayList<String> geofenceList = mGeoManager.getGeofenceTriggeringList();
        isImageScannedAndLeftARZone = false;

        // Queue an enter toast for every zone the user is already in
        Bundle bundle = getIntent().getExtras();
        // getBoolean returns false when the extra is absent, so a plain launch and the relaunch
        // from onRequestPermissionsResult both queue one enter toast per zone already entered.
        boolean isRestarted = bundle.getBoolean("isRestarted");
        if(!isRestarted) {
            for (int i=0; i<geofenceList.size(); i++) {
                String geofenceEnteredID =geofenceList.get(i);
               mAssetsManager.addToastMessage(geofenceEnteredID, Constants.GeofenceEvent.GEOFENCE_onENTER);
            }
        }
        // Published before downloads start so other classes can reach this activity through
        // getInstance.
        instance = ARCameraActivity.this;
        // Passes this as the DownloadListener; each finished file arrives in DownloadCallback.
        mAssetsManager.download3DAssets(this);

    }

    public static ARCameraActivity getInstance() {
        // Returns the most recently created activity, or null if onCreate has not run yet.
        return instance;
    }

    private Boolean init2DAssets() {
        // Builds the image targets from the asset map and registers each on mScene, so it must run
        // after mScene is created. It returns false when the map is null or empty, and after
        // showing the error dialog on any exception.
        try {
            ImageTargetList = mAssetsManager.getAssetMap_Obj().initARImageTarget(this);

            if (ImageTargetList == null || ImageTargetList.isEmpty()) {
                // No objects to load.
                return false;
            }

            // Loop through each ImageTarget, and add it to the scene.
            for(Map.Entry<String, ARImageTarget> IT: ImageTargetList.entrySet()) {
                // Each registered target can later fire onAnchorFound with its own anchor id.
                mScene.addARImageTarget(IT.getValue());
            }
            String successLog = TAG + " 2D assets init success";
            return true;
        } catch (Exception e) {
            ARPopupDialog.showSystemErrorDialog(this);
            String errorLog = TAG + " error when loading 2D assets: " + e;
            return false;
        }
    }

    // Return a node holding the 3D model
    private Node initNode(Uri modelURI) {
        // Returns the node at once while the FBX loads in the background; onObject3DLoaded later
        // marks the model ready and tries to start its animation.
        String loadLog = TAG + " start load 3d model with URI: " + modelURI;

        Node node = new Node();
        // A fresh Object3D replaces mModel on every call. Its X rotation is the per-anchor angle
        // in degrees converted to radians, for example 90 becomes about 1.571.
        mModel = new Object3D();

        // Get the orientation of the object:
        int angle = mAssetsManager.getOrientationByAnchorID(anchorId);
        // Set the initial rotation of the object.
        mModel.setRotation(new Vector(Math.toRadians(angle), 0, 0));

        //change scale of object
        mModel.setScale(new Vector(1, 1, 1));

        // Load the object.
        mModel.loadModel(mViroView.getViroContext(), modelURI, Object3D.Type.FBX, new AsyncObject3DListener() {
            // Load callbacks; the node is already attached by the time they run, so they only
            // update flags, animation and buttons.
            @Override
            public void onObject3DLoaded(final Object3D object, Object3D.Type type) {
                // Playback starts here only if the image target was already found; otherwise the
                // call in onAnchorFound starts it.
                mObjLoaded = true;
                String logMessage = TAG + " end load 3d model";
                startAnimationExperience();
                // Restart and photo are shown only after a successful load.
                displayButton(R.id.restartButton, true);
                displayButton(R.id.takePhotoButton, true);
            }

            @Override
            public void onObject3DFailed(String error) {
                String logMessage = TAG + " 3d model Failed to load.";
                // On failure only restart is shown, letting the user clear the claimed anchor; the
                // photo button stays hidden.
                displayButton(R.id.restartButton, true);
            }
        });

        // Loaded Model set visible
        mModel.setVisible(true);

        // add model to node
        node.addChildNode(mModel);

        return node;
    }

    private Node initLightingNode(String anchorId) {
            // Stores the new light in ambientLight so updateLightIntensity can adjust it; the
            // colour comes from sceneColor set at scene creation.
            ambientLight = new AmbientLight();
            ambientLight.setColor(sceneColor);
            String colorLog = TAG + "(initLightingNode) color: " + sceneColor;
            String lightingLog = TAG + "(initLightingNode) lighting: " + estimatedIntensity;
            // Unboxes estimatedIntensity, which onRenderCreate sets before the scene listener can
            // report any anchor.
            ambientLight.setIntensity(estimatedIntensity);

            // Node carrying the ambient light:
            Node lightingNode = new Node();
            // The light lives on its own node, which onAnchorFound adds as a child of the model
            // node, so it moves and is removed together with the model.
            lightingNode.addLight(ambientLight);

            Material material = new Material();
            // With TRANSPARENT shadow mode the surface itself is not drawn but shows the shadows
            // cast onto it.
            material.setShadowMode(Material.ShadowMode.TRANSPARENT);

            // A 3 by 3 unit surface under the model that receives its shadows.
            Geometry shape = new Surface(3, 3);
            shape.setMaterials(Arrays.asList(material));

            Node shadowNode = new Node();
            shadowNode.setRotation(new Vector(0,0,0));
            shadowNode.setGeometry(shape);
            shadowNode.setPosition(new Vector(0,0, 0));
            lightingNode.addChildNode(shadowNode);
            // Turns the whole light node by minus 90 degrees (about -1.571 rad) about X, which
            // also turns the shadow surface.
            lightingNode.setRotation(new Vector(Math.toRadians(-90.00), 0.00, 0));

        return lightingNode;
    }

    /**
     * Initialize ViroCore Scene.
     */
    private void onRenderCreate() {
        // Analytics:
        Location location = ARUtility.getCurrentLocationForAnalytics(this);
        // Latitude and longitude default to 0 when no location is available, so analytics still
        // gets a value.
        double latitude = 0;
        double longitude = 0;
        if (location!=null){
            latitude= location.getLatitude();
            longitude= location.getLongitude();
        }
        // Checks the geofence and asset managers for whether the user is inside the AR zone; the
        // result goes into the camera-state analytics event.
        boolean is_InHkdlArea = ARUtility.isInARZone(mGeoManager, mAssetsManager);

        mAnalyticsManager.logStateForARCamera(latitude, longitude, is_InHkdlArea);

        // A new scene is built each time startup succeeds.
        mScene = new ARScene();

        // Initialize the 2D asset
        boolean success = init2DAssets();

        // Only when targets were registered are light estimates read, the scene attached and the
        // listener set; on failure the view has no scene.
        if (success) {
            // Initial estimates: the colour is packed into sceneColor, and the intensity is kept
            // for initLightingNode.
            estimatedColor = mScene.getEstimatedAmbientLightColor();
            estimatedIntensity = mScene.getEstimatedAmbientLightIntensity();
            setColorFromLightEstimates(estimatedColor);
            mViroView.setScene(mScene);
            trackImageNodeTargets();
        } else {
            String errorLog = TAG + " INIT 2D assets Error";
        }
    }

    /**
     * Clean ViroCore Objects. Called when the AR experience is restarted.
     */
    private void reinitViroCore() {
        // Detaches the model, and with it its light child, from the scene root.
        if (mNode != null) {
            mNode.removeFromParentNode();
        }

        // When an anchor had been claimed, every stored target is added to the scene again so the
        // image can be reported afresh.
        if (anchorIdForNode != null) {
            // Loop through each ImageTarget, and add it to the scene.
            for (Map.Entry<String, ARImageTarget> IT : ImageTargetList.entrySet()) {
                mScene.addARImageTarget(IT.getValue());
            }
        }

        // Clearing these three fields lets the next onAnchorFound place a model again; mObjLoaded
        // is left as it is.
        mImageTargetFound = false;
        mNode = null;
        anchorIdForNode = null;
    }

    /**
     * Installs the scene listener; it runs after scene creation and again from
     * dismissCoachmarkFragment, because addCoachmarkFragment removes it.
     */
    private void trackImageNodeTargets() {
        // create a scene listener so we can get notified about certain ARScene callbacks
        mScene.setListener(new ARScene.Listener() {
            @Override
            public void onAnchorFound(final ARAnchor anchor, final ARNode arNode) {
                // Stored in the field before any check, so initNode later reads this id for the
                // model's orientation.
                anchorId = anchor.getAnchorId();

                String detectedLog = TAG + " Anchor ID detected: " + anchorId;

                // First check if has anchor ID corresponding to geo ID.

                    String geoId = mAssetsManager.getAssetMap_Obj().getGeoIDByAnchorId(anchorId) ;
                    // Anchors with no mapped geo id are only logged and never place a model.
                    if (geoId!=null) {

                // A model is placed only when none is shown and no anchor is claimed by the
                // progress toast; any other detection is ignored.
                if (mNode == null && anchorIdForNode == null) {
                    ArrayList<String> geoList = mGeoManager.getGeofenceTriggeringList();
                    // The model may show only if its zone is among the currently triggered
                    // geofences; otherwise the experience is reset.
                    boolean isInZone = mAssetsManager.getAssetMap_Obj().isModelInsideZone(anchorId, geoList );
                    if (isInZone) {
                         String modelURI = mAssetsManager.getAssetMap_Obj().getModelURIByAnchorId(anchorId);
                         // A non-null URI other than the sentinels "DOWNLOAD_FAIL" (written by
                         // DownloadCallback) and "noFiles" is treated as a ready model path.
                         if (modelURI != null && !ARUtility.isStringsEqual(modelURI, "DOWNLOAD_FAIL") && !ARUtility.isStringsEqual(modelURI, "noFiles")){
                            Uri uri = Uri.parse(modelURI);

                            String modelLog = TAG + " Detected anchor id : " + anchorId + " Model : " + uri;
                            // The anchor is claimed before the node is built, so detections during
                            // setup are ignored.
                            anchorIdForNode = anchorId;
                            mNode = initNode(uri);

                            // Offset the model from the image center
                            Vector imageCenter = anchor.getPosition();
                            // Per-anchor offset added to the image centre; for example a centre of
                            // (0.1, -0.2, -0.5) plus an offset of (0, 0.05, 0) gives (0.1, -0.15,
                            // -0.5).
                            Vector filterOffset = mAssetsManager.getPositionByAnchorId(anchorId);
                            Vector modifiedPosition = new Vector(
                                    imageCenter.x + filterOffset.x,
                                    imageCenter.y + filterOffset.y,
                                    imageCenter.z + filterOffset.z);

                            // The position is the anchor's reported position plus the offset,
                            // applied to the node on the scene root.
                            mNode.setPosition(modifiedPosition);
                            mNode.setVisible(true);

                            // Add the lighting from lighting node to object node:
                             lightNode = initLightingNode(anchorId);
                             // The light node follows the model node and is removed with it by
                             // reinitViroCore.
                             mNode.addChildNode(lightNode);

                             // Add object node to root node
                            mScene.getRootNode().addChildNode(mNode);
                            // Finally set the scene.
                            mViroView.setScene(mScene);

                            // Set before startAnimationExperience; because the FBX loads
                            // asynchronously, whichever of this path and onObject3DLoaded runs
                            // second starts playback.
                            mImageTargetFound = true;

                            // start animation after specific object is loaded.
                            startAnimationExperience();

                             // Saved in static fields so the photo button can attach them to its
                             // analytics events.
                             detectedImageName = mAssetsManager.getAssetMap_Obj().getTriggerImgNameByAnchorID(anchorId);
                             renderedModelName = mAssetsManager.getAssetMap_Obj().getModelNameByAnchorID(anchorId);

                             mAnalyticsManager.logActionTriggerImageDetected(detectedImageName, renderedModelName);

                        } else {

                             // "noFiles" resets at once; a null or "DOWNLOAD_FAIL" URI falls to
                             // the progress toast instead.
                             if(ARUtility.isStringsEqual(modelURI, "noFiles")){
                                 restartARExperience();
                             } else {
                                String notReadyLog = TAG + " 3d model not ready";
                                // Display message to users:
                                 if (!ARUtility.isMagicInProgressOnScreen) {
                                     // Claims the anchor while the download-progress toast shows;
                                     // the toast's fade-out end calls restartARExperience, which
                                     // releases it.
                                     anchorIdForNode = anchorId;
                                     magicInProgress();
                                 }
                             }

                        }
                    } else {
                        // The anchor's zone is not active, so the experience resets and hides the
                        // model buttons.
                        restartARExperience();
                    }
                }
            }
                else {
                        String missingGeoIdLog = TAG + "Anchor ID : "+ anchorId + " detected , but can't find corresponding geoID";
                    }
            }

            @Override
            public void onAnchorUpdated(final ARAnchor anchor, final ARNode arNode) {
                // Blank on purpose
            }

            @Override
            public void onAnchorRemoved(final ARAnchor anchor, final ARNode arNode) {
                // Blank on purpose
            }

            @Override
            public void onTrackingUpdated(ARScene.TrackingState state, ARScene.TrackingStateReason reason) {
               String trackingLog = "TrackingState: " + state + " | reason: " + reason;

            }

            @Override
            public void onAmbientLightUpdate(float lightEstimate, Vector colorEstimate) {
                // Each light estimate is passed on; updateLightIntensity decides whether it
                // changes the light.
                updateLightIntensity(lightEstimate);
            }

            @Override
            public void onTrackingInitialized() {

            }
        });
    }

    /**
     * updates the lighting based on new lighting estimate. if the new lighting estimate is
     * significantly different, we change the lighting source intensity
     */
    private void updateLightIntensity(float intensity) {
        // Does nothing until initLightingNode has created a light. The estimate is scaled by 5: an
        // estimate of 200 becomes 1000, and with a current 800 the gap of 200 exceeds 100, so the
        // change is posted; an estimate of 170 (850) is ignored.
        if (ambientLight != null) {
            float lightingRounded = intensity * 5;
            float currentLighting = ambientLight.getIntensity();
            String lightingLog = TAG + "(onAmbientLightUpdate) lighting new [" + lightingRounded + "] vs old [" + currentLighting +"]";

            if(Math.abs(currentLighting - lightingRounded) > 100) {
                Runnable heavyTaskNum2 = new Runnable() {
                    @Override
                    public void run() {
                        String switchLog = TAG + "(onAmbientLightUpdate) switch lighting: " +lightingRounded;
                        // The flag is set and cleared within the same main-thread run, around the
                        // intensity change.
                        isLightIntensityHandlerRunning = true;
                        ambientLight.setIntensity(lightingRounded);
                        isLightIntensityHandlerRunning = false;
                    }
                };
                if(!isLightIntensityHandlerRunning) {
                    // The intensity change is posted to the main looper instead of being applied
                    // inside the scene callback.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(heavyTaskNum2);
                }else{
                    String activeTaskLog = TAG + "(onAmbientLightUpdate) there is an active task";
                }
            }
        }
    }

    /**
     * Based on the light estimates, we can assume the estimated color value. This color value is
     * used as the ambient light color of the scene.
     */
    public void setColorFromLightEstimates(Vector colorVector) {
        // Maps colour components from 0–1 to 0–255; for example (1.0, 0.5, 0.0) gives rgb(255,
        // 128, 0), since Math.round(127.5) is 128.
        float r = colorVector.x;
        float g = colorVector.y;
        float b = colorVector.z;
        sceneColor = Color.rgb(Math.round( r * 255), Math.round(g * 255), Math.round(b * 255));
    }

    /**
     * Init button listener for the HUD buttons
     */
    public void initOnClickEventListenerForButton(int viewID) {
        // Picks the click behaviour by button id; an id outside the four handled here gets no
        // listener.
        final ImageButton btn = findViewById(viewID);
        if(viewID == R.id.closeButton) {
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close event is logged before the activity finishes.
                    mAnalyticsManager.logActionClose();
                    quitARExperience();
                }
            });
        } else if(viewID == R.id.instructionButton) {
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // destroy the custom toast:
                    setCustomToastInvisibleAndDiscardMessages();
                    // Both toasts are hidden and the queue emptied so no toast runs over the
                    // coachmark; a shown model is hidden and dismissCoachmarkFragment shows it
                    // again.
                    setMagicInProgressToastInvisible();
                    if(mImageTargetFound && mNode!=null) {
                        mNode.setVisible(false);
                    }
                    // mImageTargetFound tells the coachmark whether a model is currently rendered.
                    addCoachmarkFragment(mImageTargetFound);
                }
            });
        } else if(viewID == R.id.takePhotoButton) {
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Analytics
                    Location location = ARUtility.getCurrentLocationForAnalytics(ARCameraActivity.this);
                    double latitude = 0;
                    double longitude = 0;
                    if (location != null) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                    }
                    // Both photo analytics events use the same location, defaulting to 0, 0 when
                    // none is known.
                    mAnalyticsManager.logActionTakePhoto(latitude, longitude, detectedImageName, renderedModelName);
                    mAnalyticsManager.logStateForPhotoCaptured(latitude, longitude, detectedImageName, renderedModelName);

                    // prevent double click
                    btn.setClickable(false);
                    // The button stays unclickable on success until displayButton shows it again;
                    // onError makes it clickable again.
                    takeScreenshot();
                }
            });
        } else if(viewID == R.id.restartButton) {
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the model and anchor so the next image detection can place a model
                    // again.
                    restartARExperience();
                }
            });
        }
    }
    // Reset the scene and hide the model related buttons:
    public void restartARExperience() {
        // Clears the scene state first, then hides the two buttons that only make sense with a
        // model.
        reinitViroCore();
        displayButton(R.id.restartButton, false);
        displayButton(R.id.takePhotoButton, false);
    }

    // Close button for activity
    public void quitARExperience() {

        // Ends the activity; onStop and onDestroy then release the view, location updates and the
        // geofence listener.
        finish();
    }

    /**
     * Display the buttons
     */
    @SuppressLint("ClickableViewAccessibility")
    public void displayButton(int viewID, boolean visible) {
        // INVISIBLE keeps each button's layout space, and clickability mirrors visibility. Only
        // the photo button has extra behaviour when shown.
        final ImageButton btn = findViewById(viewID);
        if(viewID == R.id.closeButton) {
            if (visible) {
                btn.setVisibility(View.VISIBLE);
                btn.setClickable(true);
            } else {
                btn.setVisibility(View.INVISIBLE);
                btn.setClickable(false);
            }
        } else if(viewID == R.id.instructionButton) {
            if (visible) {
                btn.setVisibility(View.VISIBLE);
                btn.setClickable(true);
            } else {
                btn.setVisibility(View.INVISIBLE);
                btn.setClickable(false);
            }
        } else if(viewID == R.id.takePhotoButton) {
            // Set onTouch Method
            if (visible) {
                btn.setVisibility(View.VISIBLE);
                btn.setClickable(true);
                // One-shot touch listener that swaps the pressed background on ACTION_DOWN,
                // restores it on ACTION_UP and then removes itself; each show installs a new one.
                btn.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            btn.setBackgroundResource(R.drawable.camera_btn_on_click);
                        }
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            btn.setBackgroundResource(R.drawable.camera_btn);
                            btn.setOnTouchListener(null);
                        }
                        // Returning false leaves the event unconsumed, so the OnClickListener
                        // still fires.
                        return false;
                    }
                });
            } else {
                btn.setVisibility(View.INVISIBLE);
                btn.setClickable(false);
            }
        } else if(viewID == R.id.restartButton) {
            if (visible) {
                btn.setVisibility(View.VISIBLE);
                btn.setClickable(true);
            } else {
                btn.setVisibility(View.INVISIBLE);
                btn.setClickable(false);
            }
        }
    }



    // Add fragment
    public void addCoachmarkFragment(boolean imageTargetDetected) {
        // Stop detecting Image Targets:
        mScene.setListener(null);

        // The scene listener is cleared first so no anchors are placed while the coachmark covers
        // the view. The isModelRendered argument tells the fragment whether a model was shown.
        Bundle arguments = new Bundle();
        arguments.putBoolean("isModelRendered", imageTargetDetected);
        coachmarkFragment.setArguments(arguments);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Added with the tag "coachmark" into the viroViewId container; dismissCoachmarkFragment
        // finds it by that tag.
        fragmentTransaction.add(viroViewId, coachmarkFragment, "coachmark");
        fragmentTransaction.commit();
    }

    public void addPhotoPreviewFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The "photoPreview" tag is what dismissFragment and leaveHKDLPark look up to tell whether
        // a preview is showing.
        fragmentTransaction.add(viroViewId, photoPreviewFragment, "photoPreview");
        fragmentTransaction.commit();
    }

    public void dismissCoachmarkFragment() {
        // Show the model again:
        if (mNode != null) {
            // Undoes the model hiding done by the instruction button.
            mNode.setVisible(true);
        }

        // Start detecting Image Targets again:
        if (mScene != null) {
            // Reattaches the scene listener that addCoachmarkFragment removed.
            trackImageNodeTargets();
        }

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("coachmark");
        // Nothing is removed if no coachmark is present.
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
        }
    }

    public String getARPhotoPath(Boolean isUpdateWatermarkedImage) {
        // true selects the watermarked copy's path, false the original screenshot path.
        if (isUpdateWatermarkedImage) {
            return uriForWatermarkedPhoto;
        } else {
            return uriForPhoto;
        }

    }

    public void dismissFragment() {
        // Back handling: an open preview with an unsaved photo shows the save reminder, and a
        // saved photo closes the preview and resets the scene. With no preview, the default back
        // behaviour runs.
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("photoPreview");
        if (fragment != null) {
            if (!ARImageManager.isPhotoSaved) {
                // The reminder dialog receives the watermarked bitmap and the preview fragment.
                ARPopupDialog.displaySaveReminder(this, watermarkedImage, mAnalyticsManager, fragment);
                ARImageManager.isPhotoSaved = false;
            } else {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.remove(fragment);
                fragmentTransaction.commit();
                // Resetting after closing the preview lets the user detect an image and take
                // another photo.
                restartARExperience();
            }
        }
        else {
            super.onBackPressed();
        }
    }

    public Bitmap getWatermarkedImage() {
        return watermarkedImage;
    }

    public void takeScreenshot() {
        // The screenshot is taken asynchronously under the name "sample"; its outcome arrives in
        // one of the two callbacks below.
        mViroView.getRecorder().takeScreenShotAsync("sample", false, new ViroMediaRecorder.ScreenshotFinishListener() {

            @Override
            public void onSuccess(Bitmap bitmap, String filePath) {
                // The original's path is kept so getARPhotoPath(false) can return it.
                uriForPhoto = filePath;
                String savedTime = ARUtility.getCurrentTimestamp();

                watermarkedImage = ARImageManager.waterMark(getResources(), bitmap);
                // The watermarked copy is saved under a name ending in the current timestamp, so
                // each capture gets its own file name.
                uriForWatermarkedPhoto = ARImageManager.savePhotoInInternalStorage(ARCameraActivity.this, "HKDL_AR_watermarkedPhoto_" + savedTime, watermarkedImage);

                // The preview opens only after both files are saved.
                addPhotoPreviewFragment();
                String savedLog = TAG + " original photo saved: " + uriForPhoto + " | watermarked photo saved: " + uriForWatermarkedPhoto;
            }

            @Override
            public void onError(ViroMediaRecorder.Error error) {
                String errorLog = TAG + " take photo failed" + error;
                // Error handling runs on the UI thread because it touches views and shows a
                // dialog.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.takePhotoButton).setClickable(true);
                        ARPopupDialog.showSystemErrorDialog(ARCameraActivity.this);
                    }
                });
            }
        });
    }

    @Override
    public void onEventCallback(int Geofence_transition, String Geofence_id) {

        String callbackLog = TAG + " Geo CallBack : GEOFENCE TRANSITION : " + Geofence_transition + " GEOFENCE ID : " + Geofence_id;
        // Enter: refresh the indicators and queue an enter toast. Exit: check the park boundary,
        // queue an exit toast and drop the model if its zone was left. Any other value leads
        // straight to leaveHKDLPark.
        if(Geofence_transition == Geofence.GEOFENCE_TRANSITION_ENTER)
        {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //Add enter zone into indicator list
                    setZoneIndicators();

                    // While the instruction page is on screen, enter messages are not queued at
                    // all.
                    if (!ARUtility.isInstructionPageOnScreen) {
                        // Add Geofence ID to toast list
                        mAssetsManager.addToastMessage(Geofence_id, Constants.GeofenceEvent.GEOFENCE_onENTER);

                        // The flag is set before showCustomToast so later callbacks only add to
                        // the queue; the chain clears it when the queue runs dry.
                        if (!isToastOnScreen) {
                            // display the custom toast
                            isToastOnScreen = true;
                            showCustomToast();
                        }
                    }

                }
            });

        }
        else if(Geofence_transition == Geofence.GEOFENCE_TRANSITION_EXIT)
        {
            // Leaving the park area altogether opens the leave dialog; this call is made on the
            // callback's thread, outside runOnUiThread.
            if (!mGeoManager.isInHKDLArea()) {
                leaveHKDLPark();
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Remove exit zone from indicator list
                    setZoneIndicators();
                    if (!ARUtility.isInstructionPageOnScreen) {
                        // Add Geofence ID to toast list
                        mAssetsManager.addToastMessage(Geofence_id, Constants.GeofenceEvent.GEOFENCE_onExit);

                        if (!isToastOnScreen) {
                            // display the custom toast
                            isToastOnScreen = true;
                            showCustomToast();
                        }
                    }
                    // If the exited zone belongs to the shown model's anchor, remove the node as well:
                    String removeModelShowingAtIOZ = "[remove node] Geofence ID on exit" + Geofence_id;
                    // Only a placed, visible model is checked: its anchor's geo id is compared
                    // with the exited geofence, and a match resets the scene.
                    if (mNode!= null && anchorIdForNode != null && mImageTargetFound) {
                         String exitedZone = mAssetsManager.getAssetMap_Obj().getGeoIDByAnchorId(anchorIdForNode);
                         String comparisonLog = "[remove node] Geo ID exited: " +exitedZone + " , with anchor ID: " + anchorIdForNode;
                         if (exitedZone !=null && exitedZone.equals(Geofence_id)) {
                             restartARExperience();
                         }

                    }

                }

            });

        }
        else
        {
                // Any transition value other than enter or exit is treated as leaving the park.
                leaveHKDLPark();

        }

    }

    // Called when the user has left the HKDL area: shows a dialog and quits the experience
    public void leaveHKDLPark() {
        // Check if user has an unsaved photo, if so, offer to save it:
        if (getSupportFragmentManager().findFragmentByTag("photoPreview") != null) {
            // Three cases: an open preview with an unsaved photo, an open preview with a saved
            // photo, and no preview. With an unsaved photo the two-button dialog's OK dismisses
            // the dialog and saves the watermarked image, while "No thanks" dismisses it and
            // quits.
            if (!ARImageManager.isPhotoSaved) {
                ARPopupDialog.showTwoButtonDialog(this,
                        getString(R.string.AR_NotInParkMessage) + " " +
                                getString(R.string.AR_Photo_SaveReminderLeaveHKDL),
                        // message
                        getString(R.string.AR_OKButton),
                       // OK
                        getString(R.string.AR_Photo_SaveReminderNoThanks),
                       // NO
                        new View.OnClickListener() { // OK btn: save the photo
                            public void onClick(View v) {
                                ARPopupDialog.alert.dismiss();
                                // Saves the watermarked bitmap; the returned path is only logged.
                                String path = ARImageManager.savePhoto(ARCameraActivity.this, watermarkedImage, false, false, mAnalyticsManager);
                                String savedPathLog = TAG + "[preview] [leaveHKDL] finish save photo with path: " + path;
                            }
                        },
                        new View.OnClickListener() { // No thanks btn: leave without saving
                            public void onClick(View v) {
                                ARPopupDialog.alert.dismiss();
                                // Leave HKDL area after dismiss dialog
                                quitARExperience();
                            }
                        });
            } else {
                // The photo is already saved, so only the not-in-park dialog is shown, and its
                // button quits.
                String leaveLog = TAG + "Saved Image and Leaved HKDL Area";
                // Exit without unsaved photo -> show dialog directly, back out of the park
                ARPopupDialog.showOneButtonDialog(this,
                        getString(R.string.AR_NotInParkMessage),
                        getString(R.string.AR_OKButton),
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                // Leave HKDL area after dismiss dialog
                                quitARExperience();
                            }
                        });
            }
        } else {
            // Normal exit without unsaved photo -> show dialog directly, back out of the park
            String leaveLog = TAG + "No Image and Leaved HKDL Area";
            // No preview is open, so the one-button dialog is shown directly and its button quits.
            ARPopupDialog.showOneButtonDialog(this,
                    getString(R.string.AR_NotInParkMessage),
                    getString(R.string.AR_OKButton),
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            // Leave HKDL area after dismiss dialog
                            quitARExperience();
                        }
                    });
        }
    }


    public void magicInProgress() {
        final TextView magicToastView = findViewById(R.id.magicToastView);
        // Builds the progress text from the download completion rate; for 40 it reads the title, a
        // blank line and then the progress label followed by "40%".
        Integer percentage = mAssetsManager.getAssetMap_Obj().modelDownloadCompleteRate();
        String text = getString(R.string.AR_Camera_ProgressPopupTitle) + "<br/> <br/> "
                + getString(R.string.AR_Camera_ProgressPopupProgress) + " " + percentage + "%";
        // Html.fromHtml turns the br tags into line breaks for the TextView.
        Spanned spanText = Html.fromHtml(text);
        magicToastView.setText(spanText);
        // When the instruction page is up, the toast is not shown and no reset is scheduled,
        // although the caller has already claimed the anchor.
        if(!ARUtility.isInstructionPageOnScreen) {
            ARUtility.isMagicInProgressOnScreen = true;
            fadeInAnimation(magicToastView, 500);

            // 3000 ms after the fade-in starts, a still-visible toast fades out and its animation
            // end resets the scene. A toast already hidden, for example by the instruction button,
            // resets at once.
            Handler newHandler = new Handler();
            newHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // fade out only if the toast is still visible
                    if (magicToastView.getVisibility() == View.VISIBLE) {
                       fadeOutAnimation(magicToastView, 500, true);

                    } else {
                        restartARExperience();
                        ARUtility.isMagicInProgressOnScreen = false;
                    }
                }
            }, 3000);
        }
    }

    @Override
    public void onLocationEventCallback(int Geofence_transition, String Geofence_id){

        String callbackLog = TAG+"Calculation CallBack : GEOFENCE TRANSITION : " + Geofence_transition + " GEOFENCE ID : " + Geofence_id;
        // Same enter and exit handling as onEventCallback, except that an exit never removes the
        // shown model and other transition values are ignored.
        if(Geofence_transition == Geofence.GEOFENCE_TRANSITION_ENTER)
        {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //Add enter zone into indicator list
                    setZoneIndicators();
                    // While the instruction page is on screen, enter messages are dropped rather
                    // than queued.
                    if (!ARUtility.isInstructionPageOnScreen) {
                        // Add Geofence ID to toast list
                        mAssetsManager.addToastMessage(Geofence_id, Constants.GeofenceEvent.GEOFENCE_onENTER);

                        if (!isToastOnScreen) {
                            // display the custom toast
                            isToastOnScreen = true;
                            showCustomToast();
                        }
                    }

                }
            });

        }
        else if(Geofence_transition == Geofence.GEOFENCE_TRANSITION_EXIT)
        {

            // Leaving the park area altogether opens the leave dialog before the exit toast is
            // queued.
            if (!mGeoManager.isInHKDLArea()) {
                leaveHKDLPark();
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                        //Remove exit zone into indicator list
                        setZoneIndicators();
                        // Add Geofence ID to toast list
                        if (!ARUtility.isInstructionPageOnScreen) {
                        // Exit toasts are queued only while the instruction page is not on screen,
                        // matching the enter branch.
                        mAssetsManager.addToastMessage(Geofence_id, Constants.GeofenceEvent.GEOFENCE_onExit);

                        if (!isToastOnScreen) {
                            // display the custom toast
                            isToastOnScreen = true;
                            showCustomToast();
                        }

                    }
                }
            });

        }

}

    public void setZoneIndicators() {
        // Hides all four indicators first, then shows one per bitmap in order, up to four. With
        // two bitmaps, indicators 1 and 2 show and 3 and 4 stay hidden; with five, the fifth is
        // skipped.
        ArrayList<String> ZoneList = mGeoManager.getGeofenceTriggeringList();
        // Get the object of the whole layout
        final ImageView zoneIndicator1 = findViewById(R.id.zoneIndicator1);
        zoneIndicator1.setVisibility(View.INVISIBLE);
        final ImageView zoneIndicator2 = findViewById(R.id.zoneIndicator2);
        zoneIndicator2.setVisibility(View.INVISIBLE);
        final ImageView zoneIndicator3 = findViewById(R.id.zoneIndicator3);
        zoneIndicator3.setVisibility(View.INVISIBLE);
        final ImageView zoneIndicator4 = findViewById(R.id.zoneIndicator4);
        zoneIndicator4.setVisibility(View.INVISIBLE);
        List<ImageView> zoneList = new ArrayList<ImageView>();
        zoneList.add(zoneIndicator1);
        zoneList.add(zoneIndicator2);
        zoneList.add(zoneIndicator3);
        zoneList.add(zoneIndicator4);

        // If the zone is not empty
        if (ZoneList.size() > 0) {

            // Get the indicator image from List
            ArrayList<Bitmap> indicatorList = mAssetsManager.getZoneIndicator(ZoneList);
            // If the indicator list from zone list is not empty, make indicator visible and change the image
            if (indicatorList.size() > 0) {


                // The asset manager returned at least one bitmap for the triggered zones.
                String logMessage = TAG + " zone list: " + indicatorList;

                // Change the visibility and set image from bitmap
                for (int i = 0; i < indicatorList.size(); i++) {
                    // There are only four indicator views, so bitmaps past the fourth are skipped.
                    if(i < 4) {
                        Bitmap image = indicatorList.get(i);
                        ImageView indicator = zoneList.get(i);
                        indicator.setVisibility(View.VISIBLE);
                        indicator.setImageBitmap(image);
                    } else {
                        // if there is more than 4 zones, break the loop to avoid error
                        break;
                    }
                }
            } else {
                String logMessage = TAG + " zone ind list size = 0";
            }

        } else {
            String logMessage = TAG + " user is not in any zone";
        }
    }

    /**
     * Display custom toast. This will be displayed when user enters / leaves HKDL and zones.
     */
    public void showCustomToast() {

        // Get message from list
        ArrayList<String> messageList = mAssetsManager.getMessageList();

        // Add the message list in a layout and customize it
         final TextView ToastView = findViewById(R.id.customToastView);

        // Shows the head of the queue, removes it, and 3000 ms later fades it out; the fade-out's
        // end calls this method again for the next message. Blank messages are removed and
        // skipped. For a queue of A, "", B, A shows for about 4000 ms, "" is dropped, then B
        // shows, and finally the flag is cleared.
        String listLog = TAG + " [toast] Message List : " + messageList;
        // Show the toast when there is a message and the app is in the foreground
        if (!messageList.isEmpty() && !ARUtility.isAppIsInBackground(this)) {

            // Get the first message from the list
            final String msgTemp = messageList.get(0);
            // Blank messages, and any message met while the instruction page is up, are removed
            // without being shown.
            if (!ARUtility.isStringsEqual(msgTemp, "") && !ARUtility.isInstructionPageOnScreen) {
                    // The flags argument of Html.fromHtml exists only from API 24 (N); older
                    // versions use the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Set the text for HTML
                        ToastView.setText(Html.fromHtml(msgTemp, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        ToastView.setText(Html.fromHtml(msgTemp));
                    }
                    // Do the fade in animation (opacity = 1)
                    fadeInAnimation(ToastView, 500);
                    // Removed while it is still showing, so the next recursive call takes the
                    // following message.
                    mAssetsManager.deleteToastMessage(msgTemp);
                    String deletedLog = TAG + " [toast] Message List [Deleted] : " + messageList;

                    ToastView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The fade-out, and with it the next message, runs only if the toast
                            // is still visible when the 3000 ms delay ends.
                            if(ToastView.getVisibility() == View.VISIBLE) {
                                fadeOutAnimation(ToastView, 500, false);
                            }
                        }
                    }, 3000);
            } else {

                    // Recurses straight to the next message without any delay.
                    mAssetsManager.deleteToastMessage(msgTemp);
                    showCustomToast();
            }
        } else {
            // Do nothing if there is no message in list or the app is in background
            String returnLog = TAG + " [toast] return";
            // An empty queue or a backgrounded app ends the chain, so the next callback starts a
            // new one.
            isToastOnScreen = false;

        }
    }

    public void setCustomToastInvisibleAndDiscardMessages() {
        TextView ToastView = findViewById(R.id.customToastView);
        // Hides the toast immediately and empties the whole queue, not just the current message.
        ToastView.setVisibility(View.INVISIBLE);

        mAssetsManager.cleanAllToastMessages();
    }

    public void setMagicInProgressToastInvisible() {
        TextView toastView = findViewById(R.id.magicToastView);
        // Hides the progress toast immediately; its pending 3000 ms check then sees it hidden and
        // resets the scene.
        toastView.setVisibility(View.INVISIBLE);
    }

    public void fadeInAnimation(final TextView ToastView, long duration) {
            // Set the animation to finish after duration in ms
            AlphaAnimation fadeIn = new AlphaAnimation( 0, 1);
            fadeIn.setInterpolator( new DecelerateInterpolator());
            fadeIn.setDuration(duration);

            fadeIn.setAnimationListener( new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation arg0) {
                // Display the message text view to finish animation
                    ToastView.setVisibility(View.VISIBLE);
			    }
                @Override
                public void onAnimationRepeat(Animation arg0) {
                    // Blank on purpose
                }
                    @Override
                public void onAnimationStart(Animation arg0) {
                // Blank on purpose
                    }
         });
        // Starts the fade-in on the given view; the VISIBLE state is set only in the end callback.
        ToastView.startAnimation(fadeIn);
     }

    public void fadeOutAnimation(final TextView ToastView, long duration, final boolean isMagicInprogress) {
        // Fade out after a delay of duration ms
        AlphaAnimation fadeOut = new AlphaAnimation( 1, 0);
        fadeOut.setInterpolator( new AccelerateInterpolator());
        fadeOut.setStartOffset(duration);
        fadeOut.setDuration(duration);

        fadeOut.setAnimationListener( new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                ToastView.setVisibility( View.INVISIBLE);
                if (isMagicInprogress) {
                    restartARExperience();
                    // Releases the progress-toast flag so a later missing model can show the toast
                    // again.
                    ARUtility.isMagicInProgressOnScreen = false;

                }
                else {
                    showCustomToast();
                }
            }
            @Override
            public void onAnimationRepeat(Animation arg0) {
                // Blank on purpose
            }
                @Override
            public void onAnimationStart(Animation arg0) {
                // Blank on purpose
                }
            });
        ToastView.startAnimation(fadeOut);
    }

    /**
     * This function starts animation only if Image Target has been detected and
     * 3D model is ready to play animation
     */
    public void startAnimationExperience() {
        // Plays only when the model has loaded and the image target has been found; the model's
        // first animation key in its set's array order is played on a loop.
        if (mObjLoaded && mImageTargetFound) {

            // Play the first animation of the model in a loop.
            Set<String> animationKeys = mModel.getAnimationKeys();
            Object[] key = animationKeys.toArray();
            // A model with no animations is shown still.
            if (animationKeys.size() > 0) {
                String animName = key[0].toString();
                com.viro.core.Animation animation = mModel.getAnimation(animName);
                animation.setLoop(true);
                animation.play();
            }
        }
    }



    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        String logMessage = TAG + "onSaveInstanceState() ";
    }

    // Restart the activity once the location permission has been granted.
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // For request code 0 with a granted first permission, the activity relaunches itself with
        // isRestarted false, so onCreate queues the zone enter toasts again. Other codes go to the
        // superclass.
        String logMessage = "Permission - onRequestResult for " + requestCode;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Make sure it's the request code requesting for
        switch (requestCode) {
            case 0: {
                // If the permission is granted, restart the activity
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The current intent is reused, so its extras carry over and only isRestarted
                    // is overwritten.
                    Intent i = getIntent();
                    i.putExtra("isRestarted", false);
                    finish();
                    startActivity(i);

                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // ViroView must receive each lifecycle event; here it is forwarded before location updates
        // start.
        mViroView.onActivityStarted(this);
        startLocationUpdate();
        // Set Active to TRUE.
        ARUtility.setBooleanSharedPreferenceByKey(this, "active", true);
        String logMessage = TAG + " AR Cam onStart";
    }

    public void onResume() {
        super.onResume();
        // Resumes rendering first. Outside the park area the leave dialog opens; otherwise, if the
        // permission check passes, the indicators refresh and the toast chain restarts from the
        // queue.
        mViroView.onActivityResumed(this);
        String logMessage = TAG + " AR camera on resume";

        if (!mGeoManager.isInHKDLArea()) {
            leaveHKDLPark();
        } else {
            if (onResumePermissionChecking()) {
                setZoneIndicators();
                // Set before showCustomToast so callbacks arriving meanwhile only queue.
                isToastOnScreen = true;
                showCustomToast();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses ViroView rendering along with the activity.
        mViroView.onActivityPaused(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The "active" preference becomes false when the activity is no longer visible.
        mViroView.onActivityStopped(this);
        // Set Active to FALSE.
        ARUtility.setBooleanSharedPreferenceByKey(this, "active", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ViroView is destroyed, location updates stop and the geofence listener is detached,
        // ending all callbacks into this activity.
        mViroView.onActivityDestroyed(this);
        stopLocationUpdate();
        GeofenceTransitionsJobIntentService.detachTheListener();
    }

    //Callback method after download is complete
    @Override
    public void DownloadCallback(String geoIdCallback, String sourceURL, String destinyPathCallback, Constants.AssetsType assetsType) throws IOException {
        // The file name is the last segment of the destination path, for example "model.zip" from
        // ".../abc/model.zip". A zip is recorded, unzipped into filesDir/modelAssets, and its
        // folder stored as the Model path that onAnchorFound later parses. Any other file marks
        // both the given type and Model as "DOWNLOAD_FAIL".
        String callbackLog = TAG+" Geo ID : "+geoIdCallback+" URL : "+sourceURL+" URI : "+destinyPathCallback;

        //get the Destinydir from the calback
        String destinyDir[] = destinyPathCallback.split("/");
        String sourceFile = destinyDir[destinyDir.length-1];

        if(sourceFile.endsWith(".zip")){
            // First records the zip's own path under the callback's asset type.
            mAssetsManager.getAssetMap_Obj().markAsDownloaded(geoIdCallback,sourceURL, destinyPathCallback, assetsType);
            //start unzipping the model folder and getting the dirName
            String dirPath = mAssetsManager.unzip(sourceFile,new File(this.getFilesDir(), "modelAssets"), this);

            String dirPathLog = "download callback dirPath: "+dirPath;

            // here we change the local URI to Path to unzipped model folder
            if(dirPath != null){
                // The unzipped folder becomes the model path, and the map is saved only when unzip
                // returned a folder.
                mAssetsManager.getAssetMap_Obj().markAsDownloaded(geoIdCallback, sourceURL, dirPath, Constants.AssetsType.Model);
                mAssetsManager.saveAssetsMapToStorage();
            }
        }else{
            // Both entries get the "DOWNLOAD_FAIL" sentinel, which onAnchorFound treats as not
            // ready and answers with the progress toast.
            mAssetsManager.getAssetMap_Obj().markAsDownloaded(geoIdCallback, sourceURL, "DOWNLOAD_FAIL", assetsType);
            mAssetsManager.getAssetMap_Obj().markAsDownloaded(geoIdCallback, sourceURL, "DOWNLOAD_FAIL", Constants.AssetsType.Model);
            mAssetsManager.saveAssetsMapToStorage();
        }
    }
}
