/*
 * ContentProvider backed by no data. Every operation logs a warning with the URI and returns an
 * empty result: null for query, getType and insert, and zero for delete and update. Callers must
 * cope with a null cursor or URI.
 */
package com.evtetec.wdpro.commons.sync;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.evtetec.wdpro.dlog.DLog;

/**
 * Dummy ContentProvider that does nothing.
 *
 */
public class DummyProvider extends ContentProvider {

  @Override
  public boolean onCreate() {
    DLog.d("DummyProvider created");
    // The platform reads false as a provider that did not load; nothing is set up here besides the
    // debug line.
    return false;
  }

  @Override
  public Cursor query(final Uri uri, final String[] projection,
                      final String selection, final String[] selectionArgs, final String sortOrder) {
    DLog.w("query called on Dummy Provider with uri: %s", uri);
    return null;
  }

  @Override
  public String getType(final Uri uri) {
    DLog.w("getType called on Dummy Provider with uri: %s", uri);
    return null;
  }

  @Override
  public Uri insert(final Uri uri, final ContentValues values) {
    DLog.w("insert called on Dummy Provider with uri: %s", uri);
    return null;
  }

  @Override
  public int delete(final Uri uri, final String selection,
                    final String[] selectionArgs) {
    DLog.w("delete called on Dummy Provider with uri: %s", uri);
    // Zero reports that no rows were affected, since nothing is stored to remove.
    return 0;
  }

  @Override
  public int update(final Uri uri, final ContentValues values,
                    final String selection, final String[] selectionArgs) {
    DLog.w("update called on Dummy Provider with uri: %s", uri);
    return 0;
  }

}
