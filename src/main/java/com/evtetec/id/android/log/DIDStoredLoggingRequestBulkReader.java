/*
 * Reads back logging requests that were stored as numbered files in the app's private storage and
 * parses each one into a JSONObject. getAllStoredRequests takes an oldest and a current file
 * number from the "filePointerStorage" preferences and walks from the oldest up to, but not
 * including, the current one, wrapping at 256. For each number, getRawJSON opens the file, joins
 * its lines and returns the text. Files that are missing, unreadable or not valid JSON are
 * skipped.
 */
package com.evtetec.id.android.log;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@DIDInternalElement
class DIDStoredLoggingRequestBulkReader {

    private static final String TAG = DIDStoredLoggingRequestBulkReader.class.getSimpleName();

    private SharedPreferences filePointerStorage;
    private String loggingFilePrefix;

    private Context context;

    protected DIDStoredLoggingRequestBulkReader(Context context, String loggingFilePrefix) {
        this.loggingFilePrefix = loggingFilePrefix;
        this.context = context;
        this.filePointerStorage = context.getSharedPreferences("filePointerStorage", Context.MODE_PRIVATE);
    }

    private String getRawJSON(int fileNumber) {
        StringBuilder builder = new StringBuilder();

        try {
            // The file name is the prefix followed by the decimal number, so prefix P and number 7
            // open file P7.
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.openFileInput(loggingFilePrefix + fileNumber)));

            try {
                String line;

                while ((line = reader.readLine()) != null) {
                    // readLine drops line terminators, so multi-line JSON is joined without
                    // breaks, which JSON parsing tolerates.
                    builder.append(line);
                }
            } catch (Exception e) {
                DIDLogger.logException(TAG, e);
            } finally {
                reader.close();
            }

        } catch (FileNotFoundException e) {
            DIDLogger.d(TAG, loggingFilePrefix + fileNumber + " was not found. This shouldn't happen!");
        } catch (IOException e1) {
            DIDLogger.d(TAG, "Error reading " + loggingFilePrefix + fileNumber + ". This shouldn't happen!");
        }

        // Returns whatever was read so far, so a missing or failed file yields partial or empty
        // text.
        return builder.toString();
    }

    protected List<JSONObject> getAllStoredRequests() {
        int currentFile = filePointerStorage.getInt("oldestFile", 0);
        // Both pointers default to 0, so with nothing stored the loop never runs and the list is
        // empty.
        int lastFile = filePointerStorage.getInt("currentFile", 0);

        // Only a capacity hint: with oldest 250 and current 3, abs gives 247 while the loop visits
        // 9 files.
        List<JSONObject> storedRequests = new ArrayList<>(Math.abs(lastFile - currentFile));

        // Log files are numbered as a ring buffer of 256 entries
        for (; currentFile != lastFile; currentFile++, currentFile %= 256) {
            JSONObject rawOject = null;

            try {
                rawOject = new JSONObject(getRawJSON(currentFile));
            } catch (JSONException e) {
                DIDLogger.d(TAG, "We should have never stored a null request.");
            }

            // Null here only when parsing threw, so bad files are skipped rather than stopping the
            // walk.
            if (rawOject != null) {
                storedRequests.add(rawOject);
            }
        }

        return storedRequests;
    }
}
