/*
 * Removes an application from the account, using the name that follows the colon in the received
 * intent's data string.
 */
package com.evtetec.wdpro.park.monitor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import dagger.android.DaggerBroadcastReceiver;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import javax.inject.Inject;

public class PackageRemovedReceiver extends DaggerBroadcastReceiver {

    @Inject
    AuthenticationManager authManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String[] packageName = null;
        String data = intent.getDataString();

        if (!TextUtils.isEmpty(data)) {
            packageName = data.split(":");
        }


        // Only exactly two parts are accepted. "package:a.b.c" splits to ["package", "a.b.c"] and
        // passes. An empty data string leaves the array null, and an extra colon yields three or
        // more parts, so in both cases nothing is removed.
        if (packageName != null && packageName.length == 2) {
            authManager.removeApplicationFromAccount(packageName[1]);
        }
    }
}
