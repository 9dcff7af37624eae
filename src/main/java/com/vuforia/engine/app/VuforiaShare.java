package com.vuforia.engine.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.unity3d.player.R;

import java.io.File;
import java.util.List;

/**
 * Shares recordings with other apps, using {@link VuforiaContentProvider} to expose
 * the recording file through a content uri.
 */
@Instrumented
public final class VuforiaShare {
    static final String TAG = "VuforiaShare";

    /**
     * Creates a share intent and fires up an activity chooser.
     * @param activity that calls this method
     * @param vuforiaRecordingPath path to the recording
     * @return true if the activity chooser is started, false if the file is missing or unreadable
     */
    public static boolean Share(Activity activity, String vuforiaRecordingPath) {
        // Both checks run before any uri is built, so a missing or unreadable file never reaches
        // the chooser.
        final File file = new File(vuforiaRecordingPath);

        if (!file.exists()) {
            LogInstrumentation.e(TAG, "File " + vuforiaRecordingPath + " does not exist");
            return false;
        }

        if (!file.canRead()) {
            LogInstrumentation.e(TAG, "File " + vuforiaRecordingPath + "is not readable");
            return false;
        }

        // Get the content uri for this file
        final Uri uri = VuforiaContentProvider.getUriForFile(activity, file);

        // Construct an intent with the desired file and MIME type
        final Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("video/mp4");
        // This flag covers whichever activity finally receives the intent; the explicit grants
        // below cover every possible target.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Find and grant permissions to all the activities that can handle the intent, so the recording
        // is actually able to be shared by the destination app
        grantUriPermissionsToShareIntentTargets(activity, activity.getPackageManager().queryIntentActivities(
            shareIntent,
            PackageManager.MATCH_DEFAULT_ONLY), uri
        );

        // Show the chooser for the share intent
        final String dialogTitle = activity.getString(R.string.vuforia_share_chooser_title);
        final Intent chooserIntent = Intent.createChooser(shareIntent, dialogTitle);
        activity.startActivity(chooserIntent);
        return true;
    }

    /**
     * Grant read permission on the uri to all the intent targets that could receive the share intent
     * @param context from which this method is called
     * @param resolveInfos intent target activities that can receive this intent type
     * @param uri content uri to be shared (read)
     */
    static void grantUriPermissionsToShareIntentTargets(Context context, List<ResolveInfo> resolveInfos, Uri uri) {
        // One failing grant stops the remaining ones, but Share still shows the chooser.
        try {
            for (ResolveInfo resolveInfo : resolveInfos) {
                context.grantUriPermission(
                    resolveInfo.activityInfo.packageName,
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                );
            }
        } catch (Exception e) {
            LogInstrumentation.e(TAG, "VuforiaShare could not call grantUriPermission", e);
        }
    }
}
