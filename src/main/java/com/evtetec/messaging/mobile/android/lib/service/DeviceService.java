/*
 * Decides which delivery profile was registered on this device by checking the private
 * SharedPreferences file "PROFILE_PREFS". A profile counts as having used this device when that
 * file holds a non-empty string under its id plus "-appVersion". Saving a profile hands its id to
 * VersionService.
 */
package com.evtetec.messaging.mobile.android.lib.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.evtetec.messaging.mobile.android.lib.config.ContextProvider;
import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfile;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;

public class DeviceService {

	private String PROFILE_PREFS = "PROFILE_PREFS";
	private String APP_VERSION_CONCAT = "-appVersion";
	private Context context;
	private VersionService versionService;
	
	public DeviceService(ContextProvider contextProvider, VersionService versionService) {
		this.context = contextProvider.getApplicationContext();
		this.versionService = versionService;
	}

	/**
	 * Returns the first profile in the guest's list that has a stored record, or null if none has
	 * one.
	 */
	public DeliveryProfile getProfileThatUsedThisDevice(Guest guest) {
		DeliveryProfile profile = null;

		for(DeliveryProfile deliveryProfile : guest.getDeliveryProfiles()) {

			if(profileUsedThisDevice(deliveryProfile)) {
				profile = deliveryProfile;
				break;
			}
		}
		return profile;
	}

	private boolean profileUsedThisDevice(DeliveryProfile deliveryProfile) {
		// For example, id "p1" gives the key "p1-appVersion", and a null id gives
		// "null-appVersion".
		String key = deliveryProfile.getId() + APP_VERSION_CONCAT;
		SharedPreferences prefs = context.getSharedPreferences(PROFILE_PREFS, Context.MODE_PRIVATE);
		// The empty default means a missing key and an empty stored value both count as unused.
		String rec = prefs.getString(key, "");
		Log.v("UM Lib", "Checking for sharedPrefs for " + deliveryProfile.getId() + ", rec = " + rec);
		if(TextUtils.isEmpty(rec))
			return false;
		return true;
	}

	/**
	 * Same as saveProfile; it only delegates.
	 */
	public void updateCurrentDevice(DeliveryProfile profile) {
		saveProfile(profile);
	}

	public void saveProfile(DeliveryProfile profile) {
		versionService.saveVersionForProfile(profile.getId());
	}


}
