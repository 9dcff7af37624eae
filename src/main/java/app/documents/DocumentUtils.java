/*
 * Copies a document picked through a Uri into app storage under a fresh random name. saveDocument
 * reads the display name through getFileName, derives an extension from that name or from the
 * resolver's MIME type, and hands the bytes to writeDocumentFile. writeDocumentFile asks FileStore
 * for a file in a folder per remote document id, and saveDocumentToDisk writes it. getFileName and
 * getFileSize branch on the "content" scheme: content Uris are read through a resolver query, and
 * any other scheme is treated as a filesystem path. Failures are logged with an error code and
 * turned into null or 0 rather than thrown.
 */
package app.documents;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import app.errors.ErrorCode;
import app.logging.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Static utility methods for handling document files
 */

public class DocumentUtils {

    /**
     * Matched against the lowercased last dot-separated part of the name; only these endings are
     * taken straight from the file name.
     */
    private static final List<String> OFFICE_EXTENSIONS
            = Arrays.asList("pdf", "docx", "pptx","xlsx");

    /**
     * Takes the text after the last dot, e.g. "Report.PDF" gives "PDF" with its case kept, since
     * the lowercase form is only used for the lookup. A name with no dot yields the whole name as
     * its ending.
     */
    private static String getFileExtension(Uri uri, Context context, String filename) {
        String[] splitName = filename.split("\\.");
        String fileExtension = splitName[splitName.length - 1];

        //extension was in the file name as expected
        if (!TextUtils.isEmpty(fileExtension)
                && OFFICE_EXTENSIONS.contains(fileExtension.toLowerCase())){
            return fileExtension;
        }
        // Any other non-empty ending, such as "jpg" from "photo.jpg" or a whole dotless name, is
        // replaced by the extension Android maps from the resolver's MIME type, which can itself
        // be null.
        if (!TextUtils.isEmpty(fileExtension)) {
            String mimeType = context.getContentResolver().getType(uri);
            return  MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        }
        // Reached for an empty last part, for example an empty file name.
        return null;
    }

    public static String getFileName(final Uri uri, Context context) {
        String filename = null;
        // Content Uris keep the user-visible name in the provider's DISPLAY_NAME column; other
        // schemes fall back to the last segment of the Uri path.
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null,null)) {
                // A null or empty cursor leaves filename null, which saveDocument treats as having
                // no extension.
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    filename = cursor.getString(index);
                    Logger.INSTANCE.info("DocumentUtils","File Name: " + filename);
                }
            } catch (Exception exc) {
                Logger.INSTANCE.error("DocumentUtils", ErrorCode.ERR_0000001D,
                        "Failed to retrieve file name", exc);
            }
        } else  {
            try {
                File file = new File(uri.getPath());
                filename = file.getName();
            } catch (Exception exc) {
                Logger.INSTANCE.error("DocumentUtils", ErrorCode.ERR_0000001E,
                        "Failed to retrieve file name", exc);
            }
        }
        // Null whenever the name could not be read; the error is logged, not thrown.
        return filename;
    }

    public static int getFileSize(final Uri uri, Context context) {
        int filesize = 0;
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null,null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    // SIZE may be null when the provider does not know it; the size then stays 0,
                    // the same value returned when the query or the number parsing fails.
                    if (!cursor.isNull(columnIndex)) {
                        filesize = Integer.parseInt(cursor.getString(columnIndex));
                    }
                }
            } catch (Exception exc) {
                Logger.INSTANCE.error("DocumentUtils", ErrorCode.ERR_0000001B,
                        "Failed to get document size", exc);
            }
        } else  {
            try {
                File file = new File(uri.getPath());
                // File.length() is 0 for a missing file, so a bad path also gives 0 here rather
                // than an exception.
                int size = (int) file.length();
                Logger.INSTANCE.debug("DocumentUtils", "File size: " + size);
                return size;
            } catch (Exception exc) {
                Logger.INSTANCE.error("DocumentUtils", ErrorCode.ERR_0000001C,
                        "Failed to calculate file size", exc);
            }
        }
        return filesize;
    }

    /**
     * Given a document payload and file name, write the file to the documents
     * directory and return the path.
     *
     * @param context
     * @param outputFileName
     * @param remoteDocId
     * @param documentFile
     *
     * @return File path for written file, or null if it could not be written
     */
    private static String writeDocumentFile(
            Context context,
            String outputFileName,
            String remoteDocId,
            byte[] documentFile) {
        // Each remote document id gets its own folder, while the random file name keeps separate
        // saves for the same id apart.
        File f = FileStore.createFile(context,
                "/documents/" + remoteDocId,
                outputFileName);
        if (f == null) {
            return null;
        }

        // Null from createFile or from the write means nothing usable was stored.
        return saveDocumentToDisk(documentFile, f);
    }

    /**
     * Returns the absolute path on success, null if the file cannot be opened, written or closed.
     */
    private static String saveDocumentToDisk(byte[] documentFile, File filePath) {
        FileOutputStream fos = null;
        try {
            Logger.INSTANCE.debug("DocumentUtils", "saveDocumentToDisk: filePath: " + filePath.getAbsolutePath());

            // FileOutputStream creates or truncates the target, so an existing file at this path
            // is overwritten.
            fos = new FileOutputStream(filePath);
            fos.write(documentFile); //Write the file
        } catch (FileNotFoundException fnf){
           Logger.INSTANCE.error("DocumentUtils", ErrorCode.ERR_0000001F,
                   "saveDocumentToDisk: File not found", fnf);
            return null;
        } catch (IOException e) {
            Logger.INSTANCE.error("DocumentUtils", ErrorCode.ERR_00000020,
                    "saveDocumentToDisk: IOException", e);
            return null;
        } finally {
            // Closing happens in finally so the stream is released on every path; a close failure
            // also returns null, discarding a write that may have completed.
            try
            {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException ie) {
                Logger.INSTANCE.error("DocumentUtils", ErrorCode.ERR_00000021,
                        "saveDocumentToDisk: error closing file", ie);
                return null;
            }
        }
        Logger.INSTANCE.debug("DocumentUtils", "saveDocumentToDisk: file absolute path: " + filePath.getAbsolutePath());
        return filePath.getAbsolutePath();
    }


    /**
     * Returns the absolute path of the stored copy, or null. The stored name is a random UUID plus
     * the derived extension, e.g. "<uuid>.pdf"; with no name or no extension the bare UUID is
     * used, so the picked file's own name is never used on disk.
     */
    public static String saveDocument(Uri uri,  Context context, String remoteFileId, byte[] content) {
        String filename  = DocumentUtils.getFileName(uri, context);
        String fileId = UUID.randomUUID().toString();
        // Skips the extension lookup when getFileName failed, since splitting a null name would
        // throw.
        String extension = filename == null ? null : DocumentUtils.getFileExtension(uri, context, filename);
        if (extension != null) {
            fileId = fileId+"."+extension;
        }

        Logger.INSTANCE.debug("DocumentUtils", "new file name: " + fileId);

        return DocumentUtils.writeDocumentFile(context, fileId, remoteFileId, content);
    }

}
