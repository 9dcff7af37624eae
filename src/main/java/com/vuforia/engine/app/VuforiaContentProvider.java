package com.vuforia.engine.app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Exposes recordings stored in the app's external files directory to other apps
 * through content:// uris.
 */
public class VuforiaContentProvider extends ContentProvider {
    private static final String TAG = "VuforiaContentProvider";
    private static final int RECORDING_ID = 1;
    /**
     * Accepts only recordings/<name> under this package's authority, registered in onCreate.
     */
    private final UriMatcher mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private File mBaseDir;

    /**
     * Takes the last encoded path segment, decodes it and resolves it canonically inside mBaseDir;
     * for example recordings/clip%201.mp4 maps to Recordings/clip 1.mp4, while a segment decoding
     * to ../other resolves to the parent folder and throws SecurityException.
     */
    private File getFileForUri(Uri uri) {
        final String encodedPath = uri.getEncodedPath();
        final String fileName = Uri.decode(encodedPath.substring(encodedPath.lastIndexOf('/') + 1));
        File file = new File(mBaseDir, fileName);
        try {
            file = file.getCanonicalFile();
            // Reject names that resolve outside the recordings directory
            final String basePath = mBaseDir.getCanonicalPath();
            if (!file.getPath().startsWith(basePath + File.separator)) {
                throw new SecurityException("Resolved path is outside of the recordings directory");
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(
                "Failed to resolve canonical path for " + file);
        }
        return file;
    }

    /**
     * Only the file name goes into the uri, so the file must sit directly in the Recordings folder
     * for getFileForUri to find it.
     */
    public static Uri getUriForFile(Context context, File file) {
        final String uriForFile = String.format("content://%s/recordings", context.getPackageName() + ".vuforia.share");
        return Uri.parse(uriForFile + "/" + file.getName());
    }

    private static String[] resolveRecordingsProjection(String[] projection) {
        return projection != null ? projection : VuforiaRecordingContract.PROJECTION_ALL;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("no external delete");
    }

    @Override
    public String getType(Uri uri) {
        // The type comes from the uri's extension, so mp4 gives video/mp4, and unknown extensions
        // fall back to a generic binary type.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("no external inserts");
    }

    @Override
    public boolean onCreate() {
        final Context context = getContext();
        if (context == null) {
            return false;
        }

        // Must equal the authority getUriForFile uses, or the matcher rejects every uri it builds.
        final String authority = context.getPackageName() + ".vuforia.share";

        // Recordings live in the external files directory
        mBaseDir = new File(context.getExternalFilesDir(null), "Recordings");

        // Match any single file name under recordings
        mUriMatcher.addURI(authority, "recordings/*", RECORDING_ID);

        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        final File file = getFileForUri(uri);
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (mUriMatcher.match(uri)) {
            case RECORDING_ID:
                // A null projection selects every contract column; MatrixCursor drops row values
                // whose column is not in the projection.
                MatrixCursor table = new MatrixCursor(resolveRecordingsProjection(projection));
                File file = getFileForUri(uri);
                MatrixCursor.RowBuilder builder = table.newRow();
                builder.add(OpenableColumns.DISPLAY_NAME, file.getName());
                // File.length returns 0 for a missing file, so a missing recording still yields a
                // row.
                builder.add(OpenableColumns.SIZE, file.length());
                return table;
            default:
                return null;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("no external updates");
    }
}
