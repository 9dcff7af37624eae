/*
 * Builds analytics payloads for AR screens and user actions and sends them through
 * AnalyticsHelper: trackAction for actions, and trackState with a page path for screens. The
 * constructor fills static state: the helper references, the context and a default map holding the
 * device ID and the category "AR". Each log method copies the defaults through
 * getDefaultValueList, which adds a fresh timestamp and device language, and then adds its own
 * keys. The send runs inside a try/catch that passes any exception to CrashHelper, so analytics
 * failures never reach the caller. getInstance keeps the first instance, but since all state is
 * static, any later constructor call overwrites it.
 */
package com.evtetec.wdpro.hkdl_ar_lib.tools;

import android.content.Context;
import android.os.Build;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

import java.util.HashMap;
import java.util.Map;

public class ARAnalyticsManager {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static ARAnalyticsManager mInstance;
    /**
     * Null here makes every log method skip sending without error.
     */
    private static AnalyticsHelper mAnalyticsHelper;
    /**
     * Receives any exception thrown by a track call.
     */
    private static CrashHelper mCrashHelper;
    private static Context mContext;
    /**
     * Holds only DeviceId and link.category, both set once in the constructor. It is never written
     * afterwards, because getDefaultValueList always copies it.
     */
    private static Map<String, String> analyticsContextDefault;
    private static final String TAG = "ARAnalyticsManager";
    private static String Device_Model;
    private static String OS_Ver;
    private static String DeviceId_Value;
    /**
     * Refreshed on every getDefaultValueList call, so a language change shows up in the next
     * payload.
     */
    private static String OS_Lang_Value;

    /**
     * Payload keys. link.category is always paired with Category_Value in the defaults, so every
     * event carries "AR".
     */
    private static final String Category_Key = "link.category";
    private static final String Category_Value = "AR";
    private static final String DeviceId_Key = "DeviceId";
    private static final String Timestamp_Key = "Timestamp";
    private static final String OS_Lang_Key = "OSLanguage";
    private static final String EntryPoint_Key = "entry.point";
    private static final String CurrentLat_Key = "loc.latitude";
    private static final String CurrentLong_Key = "loc.longitude";
    private static final String InZone_Key = "Zone";
    private static final String ImageName_Key = "image.name";
    private static final String ModelName_Key = "character.name";

    /**
     * Public even though getInstance exists. Each call reassigns the static helpers and rebuilds
     * the default map, so the existing singleton then uses the newest arguments.
     */
    public ARAnalyticsManager(AnalyticsHelper analyticsHelper, CrashHelper crashHelper, Context context) {
        mContext = context;
        mAnalyticsHelper = analyticsHelper;
        mCrashHelper = crashHelper;
        analyticsContextDefault = new HashMap<>();
        Device_Model = Build.MODEL;
        OS_Ver = Build.VERSION.RELEASE;
        DeviceId_Value = ARUtility.getUniqueID(mContext);

        // build analytics default parameters
        analyticsContextDefault.put(DeviceId_Key, DeviceId_Value);
        analyticsContextDefault.put(Category_Key, Category_Value);
    }

    /**
     * Copies the defaults so that per-event keys don't leak into them. For example, after
     * logActionSavePhoto adds image.name and character.name, the next logActionClose payload still
     * has only four keys: DeviceId, link.category, Timestamp and OSLanguage.
     */
    private static Map<String, String> getDefaultValueList() {
        Map<String, String> analyticsContext = new HashMap<>(analyticsContextDefault);;
        String timeStamp = ARUtility.getCurrentTimestamp();
        OS_Lang_Value = ARUtility.getDeviceLanguage();
        analyticsContext.put(Timestamp_Key, timeStamp);
        analyticsContext.put(OS_Lang_Key, OS_Lang_Value);
        return analyticsContext;
    }

    /**
     * The arguments matter only on the first call; later calls return the existing instance and
     * ignore them.
     */
    public static ARAnalyticsManager getInstance(AnalyticsHelper analyticsHelper, CrashHelper crashHelper, Context context) {

        if (mInstance == null) {
            mInstance = new ARAnalyticsManager(analyticsHelper, crashHelper, context);
        }
        return mInstance;
    }

    /**
     * Keeps null as null, so the key is stored with a null value in the HashMap. Otherwise it uses
     * String.valueOf; for example, 22.3 becomes "22.3" and Boolean.TRUE becomes "true".
     */
    private String parseToString(Object value) {
        if (value == null) {
            return null;
        }
        return String.valueOf(value);
    }

    /**
     * Sends the "Close" action with the default keys only. The map is built before the helper
     * check, so the timestamp and language are read even when nothing is sent.
     */
    public void logActionClose() {
        Map<String, String> analyticsContext = getDefaultValueList();
        if (mAnalyticsHelper != null) {
            String action = TAG + " logActionClose" + analyticsContext;
            try {
                mAnalyticsHelper.trackAction("Close", analyticsContext);
            } catch (Exception e) {
                String logMessage = "logActionClose analytics exception: " + e;
                mCrashHelper.logHandledException(e);
            }
        }
    }

    /**
     * Sends "SavePhoto" with image.name and character.name. Null arguments are stored as null
     * values.
     */
    public void logActionSavePhoto(String imageName, String modelName) {
        Map<String, String> analyticsContext = getDefaultValueList();
        if (mAnalyticsHelper != null) {
            analyticsContext.put(ImageName_Key, imageName);
            analyticsContext.put(ModelName_Key, modelName);
            String action = TAG + " logActionSavePhoto" + analyticsContext;
            try {
                mAnalyticsHelper.trackAction("SavePhoto", analyticsContext);
            } catch (Exception e) {
                String logMessage = "logActionSavePhoto analytics exception: " + e;
                mCrashHelper.logHandledException(e);
            }
        }
    }

    /**
     * Same keys as SavePhoto, under the action name "SharePhoto".
     */
    public void logActionSharePhoto(String imageName, String modelName) {
        Map<String, String> analyticsContext = getDefaultValueList();
        if (mAnalyticsHelper != null) {
            analyticsContext.put(ImageName_Key, imageName);
            analyticsContext.put(ModelName_Key, modelName);
            String action = TAG + " logActionSharePhoto" + analyticsContext;
            try {
                mAnalyticsHelper.trackAction("SharePhoto", analyticsContext);
            } catch (Exception e) {
                String logMessage = "logActionSharePhoto analytics exception: " + e;
                mCrashHelper.logHandledException(e);
            }
        }
    }

    /**
     * Sends the action "TakePicture", which differs from the method name, with image and model
     * names plus loc.latitude and loc.longitude. A null coordinate becomes a null value through
     * parseToString.
     */
    public void logActionTakePhoto(Double lat, Double lon, String imageName, String modelName) {
        Map<String, String> analyticsContext = getDefaultValueList();
        if (mAnalyticsHelper != null) {
            analyticsContext.put(ImageName_Key, imageName);
            analyticsContext.put(ModelName_Key, modelName);
            analyticsContext.put(CurrentLat_Key, parseToString(lat));
            analyticsContext.put(CurrentLong_Key, parseToString(lon));
            String action = TAG + " logActionTakePicture" + analyticsContext;
            try {
                mAnalyticsHelper.trackAction("TakePicture", analyticsContext);
            } catch (Exception e) {
                String logMessage = "logActionTakePicture analytics exception: " + e;
                mCrashHelper.logHandledException(e);
            }
        }
    }

    /**
     * Sends the action "TriggerImage" with image.name and character.name.
     */
    public void logActionTriggerImageDetected(String imageName, String modelName) {
        Map<String, String> analyticsContext = getDefaultValueList();
        if (mAnalyticsHelper != null) {
            analyticsContext.put(ImageName_Key, imageName);
            analyticsContext.put(ModelName_Key, modelName);
            String action = TAG + " logActionTriggerImage" + analyticsContext;
            try {
                mAnalyticsHelper.trackAction("TriggerImage", analyticsContext);
            } catch (Exception e) {
                String logMessage = "logActionTriggerImage analytics exception: " + e;
                mCrashHelper.logHandledException(e);
            }
        }
    }

    /**
     * Screen state for the AR camera. Zone becomes "true", "false" or null from the Boolean.
     */
    public void logStateForARCamera(Double lat, Double lon, Boolean inZone) {
        Map<String, String> analyticsContext = getDefaultValueList();
        if (mAnalyticsHelper != null) {
            analyticsContext.put(CurrentLat_Key, parseToString(lat));
            analyticsContext.put(CurrentLong_Key, parseToString(lon));
            analyticsContext.put(InZone_Key, parseToString(inZone));
            String state = TAG + " logStateForARCamera" + analyticsContext;
            try {
                mAnalyticsHelper.trackState("tools/ar/camera", TAG, analyticsContext);
            } catch (Exception e) {
                String logMessage = "logStateForARCamera analytics exception: " + e;
                mCrashHelper.logHandledException(e);
            }
        }
    }

    /**
     * Records the ineligible-device screen with entry.point and both coordinates.
     */
    public void logStateForIneligibleDevice(String entry, Double lat, Double lon) {
        Map<String, String> analyticsContext = getDefaultValueList();
        if (mAnalyticsHelper != null) {
            analyticsContext.put(EntryPoint_Key, entry);
            analyticsContext.put(CurrentLat_Key, parseToString(lat));
            analyticsContext.put(CurrentLong_Key, parseToString(lon));
            String state = TAG + " logStateForIneligibleDevice" + analyticsContext;
            try {
                mAnalyticsHelper.trackState("tools/ar/deviceineligible", TAG, analyticsContext);
            } catch (Exception e) {
                String logMessage = "logStateForIneligibleDevice analytics exception: " + e;
                mCrashHelper.logHandledException(e);
            }
        }
    }

    /**
     * Same keys as the ineligible-device state, under the path tools/ar/userineligible.
     */
    public void logStateForIneligibleUser(String entry, Double lat, Double lon) {
        Map<String, String> analyticsContext = getDefaultValueList();
        if (mAnalyticsHelper != null) {
            analyticsContext.put(EntryPoint_Key, entry);
            analyticsContext.put(CurrentLat_Key, parseToString(lat));
            analyticsContext.put(CurrentLong_Key, parseToString(lon));
            String state = TAG + " logStateForIneligibleUser" + analyticsContext;
            try {
                mAnalyticsHelper.trackState("tools/ar/userineligible", TAG, analyticsContext);
            } catch (Exception e) {
                String logMessage = "logStateForIneligibleUser analytics exception: " + e;
                mCrashHelper.logHandledException(e);
            }
        }
    }

    /**
     * Instruction screens one to three each send the default keys only; they differ just in the
     * page path suffix.
     */
    public void logStateForInstructionFirstScreen() {
        Map<String, String> analyticsContext = getDefaultValueList();
        if (mAnalyticsHelper != null) {
            String state = TAG + " logStateForInstructionFirstScreen" + analyticsContext;
            try {
                mAnalyticsHelper.trackState("tools/ar/instructions/1", TAG, analyticsContext);
            } catch (Exception e) {
                String logMessage = "logStateForInstructionFirstScreen analytics exception: " + e;
                mCrashHelper.logHandledException(e);
            }
        }
    }

    public void logStateForInstructionSecondScreen() {
        Map<String, String> analyticsContext = getDefaultValueList();
        if (mAnalyticsHelper != null) {
            String state = TAG + " logStateForInstructionSecondScreen" + analyticsContext;
            try {
                mAnalyticsHelper.trackState("tools/ar/instructions/2", TAG, analyticsContext);
            } catch (Exception e) {
                String logMessage = "logStateForInstructionSecondScreen analytics exception: " + e;
                mCrashHelper.logHandledException(e);
            }
        }
    }

    public void logStateForInstructionThirdScreen() {
        Map<String, String> analyticsContext = getDefaultValueList();
        if (mAnalyticsHelper != null) {
            String state = TAG + " logStateForInstructionThirdScreen" + analyticsContext;
            try {
                mAnalyticsHelper.trackState("tools/ar/instructions/3", TAG, analyticsContext);
            } catch (Exception e) {
                String logMessage = "logStateForInstructionThirdScreen analytics exception: " + e;
                mCrashHelper.logHandledException(e);
            }
        }
    }

    /**
     * The loading screen adds only entry.point to the defaults.
     */
    public void logStateForLoadingScreen(String entry) {
        Map<String, String> analyticsContext = getDefaultValueList();
        if (mAnalyticsHelper != null) {
            analyticsContext.put(EntryPoint_Key, entry);
            String state = TAG + " logStateForLoadingScreen" + analyticsContext;
            try {
                mAnalyticsHelper.trackState("tools/ar/loading", TAG, analyticsContext);
            } catch (Exception e) {
                String logMessage = "logStateForLoadingScreen analytics exception: " + e;
                mCrashHelper.logHandledException(e);
            }
        }
    }

    /**
     * Same four extra keys as logActionTakePhoto, but sent as a screen state under
     * tools/ar/image/capture rather than as an action.
     */
    public void logStateForPhotoCaptured(Double lat, Double lon, String imageName, String modelName) {
        Map<String, String> analyticsContext = getDefaultValueList();
        if (mAnalyticsHelper != null) {
            analyticsContext.put(CurrentLat_Key, parseToString(lat));
            analyticsContext.put(CurrentLong_Key, parseToString(lon));
            analyticsContext.put(ImageName_Key, imageName);
            analyticsContext.put(ModelName_Key, modelName);


            String state = TAG + " logStateForPhotoCaptured" + analyticsContext;
            try {
                mAnalyticsHelper.trackState("tools/ar/image/capture", TAG, analyticsContext);
            } catch (Exception e) {
                String logMessage = "logStateForPhotoCaptured analytics exception: " + e;
                mCrashHelper.logHandledException(e);
            }
        }
    }

    /**
     * Tutorial screens appear in the order 1, 4, 2, 3, each sending only the defaults under its
     * own path, tools/ar/tutorial/N.
     */
    public void logStateForTutorialFirstScreen() {
        Map<String, String> analyticsContext = getDefaultValueList();
        if (mAnalyticsHelper != null) {
            String state = TAG + " logStateForTutorialFirstScreen" + analyticsContext;
            try {
                mAnalyticsHelper.trackState("tools/ar/tutorial/1", TAG, analyticsContext);
            } catch (Exception e) {
                String logMessage = "logStateForTutorialFirstScreen analytics exception: " + e;
                mCrashHelper.logHandledException(e);
            }
        }
    }

    /**
     * Page path suffix 4, the last tutorial screen, though it sits second among the tutorial
     * methods.
     */
    public void logStateForTutorialFourthScreen() {
        Map<String, String> analyticsContext = getDefaultValueList();
        if (mAnalyticsHelper != null) {
            String state = TAG + " logStateForTutorialFourthScreen" + analyticsContext;
            try {
                mAnalyticsHelper.trackState("tools/ar/tutorial/4", TAG, analyticsContext);
            } catch (Exception e) {
                String logMessage = "logStateForTutorialFourthScreen analytics exception: " + e;
                mCrashHelper.logHandledException(e);
            }
        }
    }

    /**
     * Sent through trackState like the other tutorial screens, with path suffix 2.
     */
    public void logStateForTutorialSecondScreen() {
        Map<String, String> analyticsContext = getDefaultValueList();
        if (mAnalyticsHelper != null) {
            String action = TAG + " logStateForTutorialSecondScreen" + analyticsContext;
            try {
                mAnalyticsHelper.trackState("tools/ar/tutorial/2", TAG, analyticsContext);
            } catch (Exception e) {
                String logMessage = "logStateForTutorialSecondScreen analytics exception: " + e;
                mCrashHelper.logHandledException(e);
            }
        }
    }

    /**
     * Path suffix 3; the catch passes any failure to CrashHelper, like every other method here.
     */
    public void logStateForTutorialThirdScreen() {
        Map<String, String> analyticsContext = getDefaultValueList();
        if (mAnalyticsHelper != null) {
            String action = TAG + " logStateForTutorialThirdScreen" + analyticsContext;
            try {
                mAnalyticsHelper.trackState("tools/ar/tutorial/3", TAG, analyticsContext);
            } catch (Exception e) {
                String logMessage = "logStateForTutorialThirdScreen analytics exception: " + e;
                mCrashHelper.logHandledException(e);
            }
        }
    }
}
