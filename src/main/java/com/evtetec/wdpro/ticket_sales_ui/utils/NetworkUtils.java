package com.evtetec.wdpro.ticket_sales_ui.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;

public final class NetworkUtils {

	private Context appContext;

	@Inject
	public NetworkUtils(Context context) {
		this.appContext = context;
	}
	
	/**
	 * Returns true when the active network is in the CONNECTED state.
	 * This does not guarantee the connection is actually usable.
	 */
	@Deprecated
	public boolean isAnyNetworkAvailable() {
		ConnectivityManager connectionMgr = (ConnectivityManager)appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = connectionMgr.getActiveNetworkInfo();
		// A null active network or a null state counts as not connected.
		return ((netInfo != null) && (netInfo.getState() != null)) ? netInfo.getState().equals(NetworkInfo.State.CONNECTED) : false;
	}
}
