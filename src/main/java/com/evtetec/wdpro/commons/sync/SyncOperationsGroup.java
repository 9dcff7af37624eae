/*
 * Keeps the two lists of sync operations that SyncAdapter runs. Callers register operations into
 * the background or foreground list, the adapter reads immutable snapshots of them, and
 * cleanAllOperationsStatus resets the stored status of every registered operation.
 */
package com.evtetec.wdpro.commons.sync;

import android.content.Context;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Manages the lists of background and foreground {@link SyncOperation}s that need to be synced.
 *
 */
public class SyncOperationsGroup {

  /**
   * Adds are not deduplicated, so an operation registered twice runs twice per sync.
   */
  private final List<SyncOperation> backgroundSyncOperations = Lists.newArrayList();
  private final List<SyncOperation> foregroundSyncOperations = Lists.newArrayList();

  public void addBackgroundOperation(SyncOperation syncOperation) {
    backgroundSyncOperations.add(syncOperation);
  }

  public void addForegroundOperation(SyncOperation syncOperation) {
    foregroundSyncOperations.add(syncOperation);
  }

  public List<SyncOperation> getBackgroundOperations() {
    // A copy is returned, so later additions do not change a list already being iterated.
    return ImmutableList.copyOf(backgroundSyncOperations);
  }

  public List<SyncOperation> getForegroundSyncOperations() {
    return ImmutableList.copyOf(foregroundSyncOperations);
  }

  public void cleanAllOperationsStatus(Context context) {
    cleanOperationsStatus(backgroundSyncOperations, context);
    cleanOperationsStatus(foregroundSyncOperations, context);
  }

  private void cleanOperationsStatus(List<SyncOperation> syncOperations, Context context) {
    for (SyncOperation syncOperation : syncOperations) {
      // cleanStatus persists a fresh status, so the next startSync treats the operation as never
      // synced.
      syncOperation.cleanStatus(context);
    }
  }
}
