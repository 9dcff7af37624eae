/*
 * Handles photos taken in the AR camera: encodes bitmaps as JPEG, stamps a watermark, saves to the
 * public media store or to a private "ARPhoto" folder, and shares through a chooser. Sharing
 * depends on saving: savePhotoInInternalStorage writes filesDir/ARPhoto/<name>.jpg and returns its
 * path, and sharePhoto → excludeSocialMedia → createShareIntent keeps only that path's last
 * segment and looks the file up again in the same folder. savePhoto reports its result through
 * pop-up dialogs that can restart or quit the AR screen, and sets the shared static isPhotoSaved
 * flag on success.
 */
package com.evtetec.wdpro.hkdl_ar_lib.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.evtetec.wdpro.hkdl_ar_lib.R;
import com.evtetec.wdpro.hkdl_ar_lib.activities.ARCameraActivity;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Instrumented
public class ARImageManager {

    private static final String TAG = "ARImageManager";

    // if photo size is less than 1Mb,
    // skip the following step to lower the quality
    private static final double photoSizeThreshold = 1000 * 1000;

    /**
     * Set to true only by a successful savePhoto; nothing in this class resets it, so it stays
     * true for the rest of the process.
     */
    public static boolean isPhotoSaved;

    /**
     * Quality 100 keeps full detail, so the byte array can be large for camera-sized bitmaps.
     */
    public static byte[] convertBitmapToByte(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        return outputStream.toByteArray();
    }

    /**
     * Builds a share intent whose stream is a FileProvider content URI for the private copy, not
     * the incoming URI, so receivers can read a file they could not open by path.
     */
    private static Intent createShareIntent(Context context, Uri photoUri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // Use our own private store to access the photo
        File file = new File(context.getFilesDir(), "ARPhoto");
        String logUri = "createShareIntent: " + photoUri;

        // Grab just the file name from the photoUri string
        String[] split = photoUri.toString().split("/");
        // Only the file name counts, e.g. "/data/.../files/ARPhoto/shot.jpg" gives "shot.jpg", so
        // the file must already sit in filesDir/ARPhoto under that name.
        String photoName = split[split.length - 1];

        File photoInTempStore = new File(file, photoName);
        // getUriForFile throws IllegalArgumentException unless a provider with authority
        // "<package>.provider" is declared and its paths cover this folder.
        Uri photoSafeURI = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", photoInTempStore);
        shareIntent.setType("image/*");
        // Without this flag the target app could not open the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, photoSafeURI);
        return shareIntent;
    }

    /**
     * Offers the photo to every ACTION_SEND image handler except packages whose name contains
     * "android.email" or "android.mail"; each remaining handler gets its own class-targeted intent
     * so the chooser lists exactly them.
     */
    public static void excludeSocialMedia(Context context, Uri photoUri) {
        List<Intent> intents = new ArrayList<>();
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, 0);
        // When no app handles images nothing is shown and no error is reported.
        if (!resolveInfoList.isEmpty()) {
            for (ResolveInfo resolveInfo : resolveInfoList) {
                // A substring match, so any package name containing either string is dropped.
                if (!resolveInfo.activityInfo.packageName.contains("android.email")
                        && !resolveInfo.activityInfo.packageName.contains("android.mail")) {

                    Intent newIntent = createShareIntent(context, photoUri);
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    newIntent.setClassName(activityInfo.packageName, activityInfo.name);
                    intents.add(newIntent);
                }
            }

            // The first intent becomes the chooser's base and the rest become initial intents. If
            // every handler was filtered out, no chooser is shown.
            if (intents.isEmpty()) {
                return;
            }
            // remove(0) takes the base intent out of the list, so the initial-intents extra holds
            // only the other handlers and none appears twice; the chooser title is empty.
            Intent chooserIntent = Intent.createChooser(intents.remove(0), "");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[0]));
            context.startActivity(chooserIntent);
        }
    }

    /**
     * Returns null when the asset cannot be opened or read, and also when its bytes do not decode
     * to an image.
     */
    public static Bitmap getBitmapFromAsset(Context context, String strName) {
        AssetManager assetManager = context.getAssets();
        InputStream istr;
        Bitmap bitmap = null;
        try {
            istr = assetManager.open(strName);
            bitmap = BitmapFactoryInstrumentation.decodeStream(istr);
            istr.close();
        } catch (IOException e) {
        }
        return bitmap;
    }

    /**
     * Scales JPEG quality down in proportion to file size, e.g. 2,500,000 bytes gives
     * round(1,000,000 / 2,500,000 × 100) = 40, and anything under 1,000,000 bytes, including a
     * missing file, gives 100. Files above 200,000,000 bytes round to 0.
     */
    public static int getCompressionRate(Activity activity, String photoUrl) {
        double photoSize = getPhotoSize(photoUrl);
        return photoSize < photoSizeThreshold ? 100 : (int) Math.round(photoSizeThreshold / photoSize * 100);
    }

    /**
     * Treats the argument as a filesystem path; File.length() returns 0 for a missing file or a
     * content URI string.
     */
    public static long getPhotoSize(String photoUrl) {
        File photoFile = new File(photoUrl);
        return photoFile.length();
    }

    /**
     * Writes the bitmap to the media store and shows a success or retry dialog; the return value
     * is the media store URL string, or null when saving failed. When isRestartARRequired is true
     * the activity must be an ARCameraActivity, since it is cast on OK, and the two Boolean
     * arguments must not be null because they are unboxed.
     */
    public static String savePhoto(final Activity activity, final Bitmap photo, final Boolean isRestartARRequired,
                                   final Boolean isInHKDL, final ARAnalyticsManager analyticsManager) {
        String photoURL = null;
        try {
            // Second-level timestamp, so two saves in the same second get the same title.
            String photoName = "ARPhoto-" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            // insertImage returns null on failure instead of throwing, which leads to the else
            // branch below like a caught exception does.
            photoURL = MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                    photo, photoName, null);
        } catch (Exception exception) {
            ARUtility.logDebugMessage(TAG + " error when saving photo: " + exception);
        }

        if (photoURL != null) {
            isPhotoSaved = true;
            analyticsManager.logActionSavePhoto(ARCameraActivity.detectedImageName, ARCameraActivity.renderedModelName);
            ARUtility.logDebugMessage(TAG + "Photo save success at: " + photoURL);
            ARPopupDialog.showOneButtonDialog(activity, activity.getString(R.string.AR_Photo_SaveSuccessTitle),
                    activity.getString(R.string.AR_OKButton),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog is a shared static, so it is closed before any follow-up
                            // screen is shown.
                            ARPopupDialog.alert.dismiss();
                            if (isRestartARRequired) {
                                ((ARCameraActivity) activity).dismissFragment();
                                ((ARCameraActivity) activity).restartARExperience();
                            }
                            if (!isInHKDL) {
                                ARCameraActivity.getInstance().quitARExperience();
                            }
                        }
                    });
        } else {
            ARUtility.logDebugMessage(TAG + "Photo save error");
            ARPopupDialog.showTwoButtonDialog(activity,
                    activity.getString(R.string.AR_Photo_SaveFailureTitle),
                    activity.getString(R.string.AR_Photo_SaveFailureRetry),
                    activity.getString(R.string.AR_Photo_SaveFailureDismiss),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARPopupDialog.alert.dismiss();
                            // A retry always passes restart = true and inHKDL = true, so a later
                            // success restarts AR and never quits; repeated failures keep offering
                            // retry until the user dismisses.
                            ARImageManager.savePhoto(activity, photo, true, true, analyticsManager);
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARPopupDialog.alert.dismiss();
                            if (!isInHKDL) {
                                ARCameraActivity.getInstance().quitARExperience();
                            }
                        }
                    });
        }
        return photoURL;
    }

    /**
     * Writes the bitmap as filesDir/ARPhoto/<photoName>.jpg at quality 100, replacing any file of
     * that name, and returns its absolute path (Uri.parse then toString gives the same string
     * back), or null if any step throws.
     */
    public static String savePhotoInInternalStorage(Activity activity, String photoName, Bitmap photo) {
        // Save the photo to your app local storage
        String photoURL = null;
        FileOutputStream fos = null;
        Context context = activity.getApplicationContext();

        try {
            File file = new File(context.getFilesDir(), "ARPhoto");
            // The result is not checked; an existing folder is fine, and a real failure shows up
            // when the stream is opened.
            file.mkdirs();

            final File internalFile = new File(file, photoName + ".jpg");

            fos = new FileOutputStream(internalFile);
            photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // The stream is closed here on success; the finally block closes it on paths that
            // throw earlier, and a second close has no effect.
            fos.close();

            photoURL = Uri.parse(internalFile.getAbsolutePath()).toString();
        } catch (Exception e) {
            ARUtility.logDebugMessage(TAG + " write to internal storage failed: " + e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        return photoURL;
    }

    // Start system share activity excluding email apps
    public static void sharePhoto(Activity activity, String photoUrl) {
        // Pass the path from savePhotoInInternalStorage; only its last segment is used to find the
        // private copy.
        excludeSocialMedia(activity, Uri.parse(photoUrl));
    }

    /**
     * Returns a new ARGB_8888 bitmap the size of the photo, with the watermark drawn on top; the
     * input bitmap is left unchanged and is not recycled, so the caller still owns both.
     */
    public static Bitmap waterMark(Resources resources, Bitmap photo) {

        int width = photo.getWidth();
        int height = photo.getHeight();

        // Create a new image to preserve the original
        Bitmap photoWithWatermark = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photoWithWatermark);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

        // Draw your current photo onto the new photo object
        canvas.drawBitmap(photo, 0f, 0f, paint);

        Bitmap waterMarkBitmap = BitmapFactoryInstrumentation.decodeResource(resources, R.drawable.hkdl_watermark);

        Matrix matrix = new Matrix();
        RectF imageRectF = new RectF(0, 0, waterMarkBitmap.getWidth(), waterMarkBitmap.getHeight());
        // The matrix is still identity here, so the rect keeps the watermark's own size.
        matrix.mapRect(imageRectF);

        // Place the watermark in the bottom right corner of the photo
        matrix.postTranslate(width - imageRectF.width(), height - imageRectF.height());

        // Draw the watermark
        canvas.drawBitmap(waterMarkBitmap, matrix, paint);

        // Free up the watermark bitmap
        waterMarkBitmap.recycle();

        return photoWithWatermark;
    }
}
