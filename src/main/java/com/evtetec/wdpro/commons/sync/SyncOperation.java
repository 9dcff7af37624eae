package com.evtetec.wdpro.commons.sync;

import android.content.Context;

import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;

import java.io.IOException;

/**
 * Groups the actual logic for each operation and also manages the state of each operation
 * in order to have a correct state across sync runs.
 *
 */
public abstract class SyncOperation {

  /**
   * Compared against System.currentTimeMillis values, so it is in milliseconds; -1 makes every run
   * sync.
   */
  protected final long syncFrequency;
  protected final long retryFrequency;
  /**
   * Replaced from SharedPreferences at the start of each startSync, so in-memory changes made
   * between runs are overwritten.
   */
  protected SyncStatus syncStatus;

  /**
   * Constructor for {@link SyncOperation}. It requires a syncFrequency. It uses the same frequency for retry logic,
   * if retry is required.
   *
   * @param syncFrequency
   */
  public SyncOperation(long syncFrequency) {
    this(syncFrequency, syncFrequency);
  }

  /**
   * Constructor for {@link SyncOperation}. It requires a syncFrequency and a retryFrequency.
   *
   * @param syncFrequency
   * @param retryFrequency
   */
  public SyncOperation(long syncFrequency, long retryFrequency) {
    this.syncFrequency = syncFrequency;
    this.retryFrequency = retryFrequency;
    this.syncStatus = new SyncStatus();
  }

  /**
   * Default empty constructor sets up a default sync frequency of -1, which means sync on every run.
   */
  public SyncOperation() {
    this(-1);
  }

  /**
   * Restore an {@link SyncOperation.SyncStatus} from previous runs. If there is a status previously
   * stored then it will replace the current {@link SyncOperation.SyncStatus}.
   *
   * @param context
   */
  void restoreSyncStatus(Context context) {
    // The key is the concrete subclass name plus ".status", so two instances of the same subclass
    // share one stored status.
    SyncStatus storedSyncStatus = (SyncStatus)SharedPreferenceUtility.getObject(context, this.getClass().getName() + ".status",
        null, SyncStatus.class);
    if (null != storedSyncStatus) {
      syncStatus = storedSyncStatus;
      // previousRun takes the stored lastRun before startSync overwrites lastRun with the current
      // time.
      syncStatus.setPreviousRun(syncStatus.getLastRun());
    }
  }

  /**
   * Store the current {@link SyncOperation.SyncStatus}. This stores the status for future runs.
   *
   * @param context
   */
  void storeSyncStatus(Context context) {
    SharedPreferenceUtility.putObject(context, this.getClass().getName() + ".status", syncStatus, SyncStatus.class);
  }

  /**
   * Cleans the status. This causes an initial sync to be performed on the next run.
   *
   * @param context
   */
  public void cleanStatus(Context context) {
    syncStatus = new SyncStatus();
    storeSyncStatus(context);
  }

  /**
   * Starts the syncing operation process. This will run the actual sync operation and store the current
   * {@link SyncOperation.SyncStatus} for future runs. If there is an {@link IOException} thrown
   * it will continue throwing it to the caller.
   *
   * @param context
   * @throws IOException
   */
  public void startSync(Context context) throws IOException {
    // Restoring must come first: the checks below compare against stored timestamps, and a fresh
    // status would force an initial sync on every run.
    restoreSyncStatus(context);

    // Record the time this run happened.
    syncStatus.setLastRun(System.currentTimeMillis());

    // The finally block stores the status even when performSync throws, so lastRun, lastSync and
    // the retry count persist. lastSuccess only advances in syncComplete.
    try {
      // shouldKeepRetrying changes the retry count, and it is only evaluated when shouldSync is
      // true, so only runs that are due count as retries.
      if (shouldSync() && shouldKeepRetrying()) {

        // Record that we attempted a sync.
        syncStatus.setLastSync(syncStatus.getLastRun());

        /** run the sync operation. */
        performSync();

        syncComplete();

      }
    } catch (IOException e) {
      throw e;
    } finally {
      storeSyncStatus(context);
    }
  }

  /**
   * Checks if sync will be performed. Returns true when the constructor sync frequency is -1,
   * when no successful sync has happened, when the last run is before the last successful sync,
   * or when the last run is after the next scheduled sync.
   * @return boolean
   */
  protected boolean shouldSync() {
    // should always sync when no frequency is set
    if (syncFrequency == -1
      // should make initial sync
      || syncStatus.getLastSuccess() == -1
      // should sync if lastRun is before last successful fetch due to forced sync run
      || syncStatus.getLastRun() < syncStatus.getLastSuccess()
      // should sync if lastRun is past next scheduled fetch
      || syncStatus.getLastRun() > syncStatus.getLastSuccess() + syncFrequency) {
      // Example: with syncFrequency 3600000 and lastSuccess 1000, a run at 3601000 does not sync,
      // and a run at 3601001 does.
      return true;
    }

    return false;
  }

  /**
   * Checks if sync will be attempted again. Counts retries until the maximum is reached; after that
   * it only allows a retry once retryFrequency has passed since the last sync, resetting the
   * retries number to one.
   *
   * @return boolean
   */
  protected boolean shouldKeepRetrying() {
    // count retries until we meet the threshold
    if (syncStatus.getNumberOfRetries() < 3L) {
      // The counter goes 0, 1, 2, 3, allowing three attempts. At 3, attempts are refused until
      // lastRun passes lastSync + retryFrequency, and then the counter restarts at 1.
      syncStatus.setNumberOfRetries(syncStatus.getNumberOfRetries() + 1);
    } else {
      // lastSync still holds the previous attempt here, because startSync sets it only after this
      // returns true.
      if (syncStatus.getLastRun() <= syncStatus.getLastSync() + retryFrequency) {
        return false;
      }

      // reset the number of retries to 1
      syncStatus.setNumberOfRetries(1);
    }
    return true;
  }

  /**
   * Performs the actual operation. It can run in foreground or background.
   *
   * @throws IOException
   */
  protected abstract void performSync() throws IOException;

  /**
   * Performs steps that are needed for sync complete.
   */
  protected void syncComplete() {
    // Success clears the retry counter, so the next run of failures again gets three immediate
    // attempts.
    syncStatus.setLastSuccess(syncStatus.getLastRun());
    syncStatus.setNumberOfRetries(0);
  }

  /**
   * Stores necessary pieces of state from {@link SyncOperation}'s last run.
   *
   */
  public class SyncStatus {
    /**
     * -1 means the event never happened; a lastSuccess of -1 makes shouldSync force an initial
     * sync.
     */
    private long lastRun = -1;
    private long previousRun = -1;
    private long lastSuccess = -1;
    private long lastSync = -1;
    private long numberOfRetries = 0;

    /**
     * @return Long Date of last run
     */
    public long getLastRun() {
      return lastRun;
    }

    /**
     * @param lastRun
     */
    public void setLastRun(long lastRun) {
      this.lastRun = lastRun;
    }

    public void setPreviousRun(long previousRun) {
      this.previousRun = previousRun;
    }

    /**
     * @return Long Date of last successful retrieval
     */
    public long getLastSuccess() {
      return lastSuccess;
    }

    /**
     * @param lastSuccess
     */
    public void setLastSuccess(long lastSuccess) {
      this.lastSuccess = lastSuccess;
    }

    /**
     * @return Long Date of last attempted sync
     */
    public long getLastSync() {
      return lastSync;
    }

    /**
     * @param lastSync
     */
    public void setLastSync(long lastSync) {
      this.lastSync = lastSync;
    }

    /**
     * @return number of retries
     */
    public long getNumberOfRetries() {
      return numberOfRetries;
    }

    /**
     * @param numberOfRetries
     */
    public void setNumberOfRetries(long numberOfRetries) {
      this.numberOfRetries = numberOfRetries;
    }
  }

}
