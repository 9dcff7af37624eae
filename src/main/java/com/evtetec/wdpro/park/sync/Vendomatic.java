/*
 * Checks the running app's version code against a minimum taken from a remote configuration and,
 * when the app is older, shows a dialog that sends the user to the app's store listing. A
 * configuration can be stored in shared preferences with saveConfiguration and read back by
 * checkSavedVersion, or passed straight to checkVersion. Both entry points end in
 * performVersionChecks, which parses the minimum, compares it and builds the dialog. The dialog's
 * button opens the listing and finishes the activity.
 */
package com.evtetec.wdpro.park.sync;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.park.ParkApplication;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.vendomatic.model.RemoteConfig;
import com.google.common.base.Preconditions;
import com.google.common.primitives.Ints;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Vendomatic {

	private Context context;

	@Inject
	public Vendomatic(Context context) {
		this.context = context;
	}

	/**
	 * Returns true only when a stored configuration was found and the check ran. False means
	 * getSavedConfiguration returned null and nothing was shown.
	 */
	public boolean checkSavedVersion(final BaseActivity activity, int appVersionCode) {
		RemoteConfig remoteConfig = getSavedConfiguration();
		boolean checked = false;

		if (remoteConfig != null) {
			performVersionChecks(activity, remoteConfig, appVersionCode);
			checked = true;
		}

		return checked;
	}

	public void checkVersion(final BaseActivity activity, RemoteConfig remoteConfig, int appVersionCode) {
		// Guava's checkNotNull throws a NullPointerException with this message before any dialog
		// work begins.
		Preconditions.checkNotNull(remoteConfig, "RemoteConfig provided to Vendomatic can not be null");

		performVersionChecks(activity, remoteConfig, appVersionCode);
	}

	private RemoteConfig getSavedConfiguration() {
		// Uses RemoteConfig's simple class name as the key, the same key saveConfiguration writes,
		// with null as the default when nothing is stored.
		return (RemoteConfig) SharedPreferenceUtility.getObject(context, RemoteConfig.class.getSimpleName(), null,
				RemoteConfig.class);
	}

	public void saveConfiguration(RemoteConfig configuration) {
		// Writes under the single shared key, so each save replaces what checkSavedVersion will
		// later read.
		SharedPreferenceUtility.putObject(context, RemoteConfig.class.getSimpleName(), configuration,
				RemoteConfig.class);
	}

	private void performVersionChecks(final BaseActivity activity, RemoteConfig remoteConfig, int appVersionCode) {
		RemoteConfig.Values values = remoteConfig.getValues();

		if (TextUtils.isEmpty(values.getMinAppVersionForceUpgradeAndroid())) {
			DLog.w("No value for minAppVersionForceUpgradeAndroid");
		} else {

			// tryParse returns null for non-numeric or out-of-int-range text, for example "abc" or
			// "99999999999", which leads to the warning branch.
			Integer minReqAppVersion = Ints.tryParse(values.getMinAppVersionForceUpgradeAndroid());

			if (minReqAppVersion != null) {
				// The activity's application must be a ParkApplication, or this cast throws
				// ClassCastException.
				String appVersionName = ((ParkApplication) activity.getApplication()).getVersionName();
				String message = context.getString(R.string.force_upgrade, appVersionName);

				// The comparison is strict: a minimum of 42 with app code 42 shows nothing, while
				// a minimum of 43 shows the dialog.
				if (minReqAppVersion > appVersionCode) {
					// display force upgrade dialog
					showAlert(activity, R.string.force_upgrade_title, message, R.string.update_now, new UpdateAppAction(
							activity), new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							dialog.dismiss();
						}
					});
				}
			} else {
				DLog.w("minAppVersionForceUpgradeAndroid could not be converted to int");
			}
		}
	}

	private AlertDialog showAlert(final BaseActivity activity, int titleId, String message, int positiveButtonText,
			DialogInterface.OnClickListener okAction, DialogInterface.OnCancelListener cancelAction) {
		// setCancelable(false) stops back presses and outside touches from dismissing the dialog,
		// so the positive button is the way out.
		return new AlertDialog.Builder(activity).setMessage(message).setTitle(titleId)
				.setPositiveButton(positiveButtonText, okAction).setOnCancelListener(cancelAction).setCancelable(false)
				.show();
	}

	/** Action to update the app from the play store */
	private class UpdateAppAction implements DialogInterface.OnClickListener {

		private BaseActivity activity;

		public UpdateAppAction(BaseActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(DialogInterface dialog, int whichButton) {
			// The id parameter carries the package name followed by "&hl=" and the language
			// string, giving a link of the form details?id=<package>&hl=<lang>.
			String langParam = "&hl=" + context.getString(R.string.environment_language);
			String appPackageName = context.getPackageName() + langParam;
			try {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
						+ appPackageName)));
			} catch (ActivityNotFoundException exception) {
				// This runs when no installed app handles the market scheme, and it falls back to
				// the same listing on the web.
				DLog.w(exception, "No activity to open play store. Opening in browser...");
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
			}

			// Closes the calling activity after the store or browser has been launched.
			activity.finish();
		}
	}

}
