package com.evtetec.wdpro.commons.sync;

public final class SyncService_MembersInjector {
  /**
   * Assigns the injected adapter straight to the service's protected field.
   */
  public static void injectSyncAdapter(SyncService instance, SyncAdapter syncAdapter) {
    instance.syncAdapter = syncAdapter;
  }
}
