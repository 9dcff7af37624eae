/*
 * Android Service that hands a binding client the injected SyncAdapter's binder; creation and
 * destruction are only logged.
 */
package com.evtetec.wdpro.commons.sync;

import android.content.Intent;
import android.os.IBinder;

import com.evtetec.wdpro.dlog.DLog;

import dagger.android.DaggerService;

import javax.inject.Inject;

/**
 * Service that runs sync within the process.
 *
 */
public class SyncService extends DaggerService {

  @Inject
  protected SyncAdapter syncAdapter;

  @Override
  public void onCreate() {
    // super.onCreate must run first, because DaggerService injects syncAdapter there and onBind
    // relies on it.
    super.onCreate();
    DLog.d("Sync Service created");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    DLog.d("Sync Service destroyed");
  }

  @Override
  public IBinder onBind(Intent intent) {
    return syncAdapter.getSyncAdapterBinder();
  }
}
