package com.evtetec.wdpro.commons.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.dlog.DLog;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Handles the logic to run individual {@link SyncOperation}.
 *
 */
@Singleton
public class SyncAdapter extends AbstractThreadedSyncAdapter {

  /**
   * Shared group of operations; each sync reads fresh immutable copies of its lists.
   */
  private final SyncOperationsGroup operationsGroup;

  @Inject
  public SyncAdapter(final Context context,
                     final SyncOperationsGroup operationsGroup) {
    // Using true as parameter to auto-initialize the sync adapter
    super(context, true);
    this.operationsGroup = operationsGroup;
  }

  @Override
  public void onPerformSync(final Account account, final Bundle extras, final String authority,
                            final ContentProviderClient provider, final SyncResult syncResult) {
    DLog.d("Beginning synchronization");
    DLog.d("Extras %s", extras);
    DLog.d("Before %s", syncResult);

    // Foreground work needs both the manual and the expedited flag. Either flag alone runs only
    // the background operations.
    boolean foregroundRequested = extras.getBoolean(ContentResolver.SYNC_EXTRAS_MANUAL)
        && extras.getBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED);

    if (foregroundRequested) {
      DLog.d("Running foreground operations");
      runOperations(operationsGroup.getForegroundSyncOperations(), syncResult);
    }
    // for all standard sync requests (not foreground) or when the forceBackground parameter is set in extras
    if (!foregroundRequested || extras.getBoolean("forceBackground")) {
      DLog.d("Running background operations");
      runOperations(operationsGroup.getBackgroundOperations(), syncResult);
    }

    // The syncKey preference below is written after both groups have run, even when operations
    // failed with an IOException.
    DLog.d("Ending synchronization");
    DLog.d("After %s", syncResult);
    if (DLog.isDebugEnabled()) {
      DLog.d(syncResult.toDebugString());
    }

    // Saving sync key
    SharedPreferenceUtility.putString(getContext(), "syncKey", new Date().toString());
  }

  /**
   * Run the operations. If there is an Exception it will log but it will not stop it and it will continue
   * with the rest of operations.
   *
   * @param syncOperations
   * @param syncResult
   */
  private void runOperations(List<SyncOperation> syncOperations, SyncResult syncResult) {
    // Operations run one at a time in list order on the sync thread. An IOException is counted in
    // syncResult and the loop continues; any unchecked exception ends the whole run before syncKey
    // is saved.
    for (SyncOperation syncOperation : syncOperations) {
      try {
        syncOperation.startSync(getContext());
      } catch (IOException e) {
        DLog.e(e, "IOException syncing %s", syncOperation.getClass().getSimpleName());
        syncResult.stats.numIoExceptions++;
      }
    }
  }
}
