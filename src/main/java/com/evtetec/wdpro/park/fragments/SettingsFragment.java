/*
 * Builds an advanced settings screen from an XML preference resource, then wires each optional
 * entry to the injected Settings object. Every entry is looked up by key and handled only if the
 * resource defines it. Its current state is read from the settings config, and a change listener
 * writes the new value back through Settings with the hosting activity. The button entries run
 * actions instead: requesting an immediate sync for the app's first account, wiping shared
 * preferences and recreating the database, or throwing a deliberate crash. Injection must run
 * before any of this wiring, because every branch reads the injected fields.
 */
package com.evtetec.wdpro.park.fragments;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.widget.Toast;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.AppConfiguration;
import com.evtetec.wdpro.park.ParkLibComponentProvider;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.settings.Config;
import com.evtetec.wdpro.park.settings.Config.PhotoPassFeatureState;
import com.evtetec.wdpro.park.settings.Settings;
import com.evtetec.wdpro.park.views.preference.DatePickerPreference;
import com.google.common.collect.Lists;

import java.util.Calendar;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Preferences fragment to set/get advanced settings.
 * 
 */
public class SettingsFragment extends PreferenceFragment {

	/**
	 * The array position of each name is the numeric log level kept in the config, so the order
	 * here defines that mapping in both directions.
	 */
	private static final String[] LOG_LEVELS = { "VERBOSE", "DEBUG", "INFO", "WARN", "ERROR", "ASSERT", };

	@Inject
	protected Settings settings;

	@Inject
	protected AppConfiguration appConfiguration;

	@Inject
	protected AuthenticationManager authenticationManager;

	@Inject
	protected DisneySqliteOpenHelper disneySqlite;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Loads the preference tree first so the findPreference lookups below can find their keys.
		addPreferencesFromResource(R.xml.settings);

		((ParkLibComponentProvider) getActivity().getApplication()).getParkLibComponent().inject(this);

		// The ticket sales branch below checks this local flag to decide whether to strip that
		// category or wire its entries.
		boolean releaseBuild = false;

		ListPreference envPreference = (ListPreference) findPreference("target_environment");
		if (envPreference != null) {
			String[] envs = availableEnvironments();

			envPreference.setEntries(envs);
			envPreference.setEntryValues(envs);

			// Preselects the current environment by its position in the list; this assumes the
			// active environment name is one of the available ones.
			envPreference.setValueIndex(Lists.newArrayList(envs).indexOf(settings.getEnvironmentName()));

			envPreference.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

				@Override
				public boolean onPreferenceChange(Preference preference, Object newValue) {
					String value = (String) newValue;

					settings.changeEnvironment(getActivity(), value);
					// Returning true lets the preference store the chosen value; the same holds
					// for every change listener below.
					return true;
				}
			});
		}

		CheckBoxPreference softLaunchPreference = (CheckBoxPreference) findPreference("use_softlaunch");
		if (softLaunchPreference != null) {
			softLaunchPreference.setChecked(settings.getConfig().getSoftLaunchEnabled());

			softLaunchPreference.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

				@Override
				public boolean onPreferenceChange(Preference preference, Object newValue) {
					settings.setSoftLaunchEnabled(getActivity(), (Boolean) newValue);
					return true;
				}
			});
		}

		CheckBoxPreference displayPropertyBoundsPreference = (CheckBoxPreference) findPreference("display_property_bounds");
		if (displayPropertyBoundsPreference != null) {
			displayPropertyBoundsPreference.setChecked(settings.getConfig().isDisplayPropertyBoundsEnabled());

			displayPropertyBoundsPreference.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

				@Override
				public boolean onPreferenceChange(Preference preference, Object newValue) {
					settings.setDisplayPropertyBoundsEnabled(getActivity(), (Boolean) newValue);
					return true;
				}
			});
		}

		ListPreference logPreference = (ListPreference) findPreference("debug_loglevel");
		if (logPreference != null) {
			logPreference.setEntries(LOG_LEVELS);
			logPreference.setEntryValues(LOG_LEVELS);

			// The stored level is used directly as an index, so level 2 shows "INFO".
			logPreference.setValueIndex(settings.getConfig().getLoggingLevel());

			logPreference.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

				@Override
				public boolean onPreferenceChange(Preference preference, Object newValue) {
					// Converts the chosen name back to its index, so choosing "WARN" stores 3.
					int selected = Lists.newArrayList(LOG_LEVELS).indexOf(newValue);

					settings.changeLogLevel(getActivity(), selected);
					return true;
				}
			});
		}

		PreferenceCategory ticketSalesCategory = (PreferenceCategory) findPreference("ticket_sales_feature");
		if (ticketSalesCategory != null) {
			if (releaseBuild) {
				// remove all prefs if release build
				for (int i = 0; i < ticketSalesCategory.getPreferenceCount(); i++) {
					// Each removal also disables the entry through the helper below.
					removePreference(ticketSalesCategory, ticketSalesCategory.getPreference(i));
				}
			} else {

				CheckBoxPreference ticketSalesScreenshotPreference = (CheckBoxPreference) findPreference("ticket_sales_screenshot");
				if (ticketSalesScreenshotPreference != null) {
					ticketSalesScreenshotPreference.setEnabled(true);
					ticketSalesScreenshotPreference.setChecked(settings.getConfig().getTicketSalesScreenshotEnabled());

					ticketSalesScreenshotPreference.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

						@Override
						public boolean onPreferenceChange(Preference preference, Object newValue) {
							settings.setTicketSalesScreenshotEnabled(getActivity(), (Boolean) newValue);
							return true;
						}
					});
				}

				final DatePickerPreference timeMachineDatePickerPreference = (DatePickerPreference) findPreference("ticket_sales_time_machine");
				if (timeMachineDatePickerPreference != null) {

					Calendar date = settings.getConfig().getTicketSalesSellableOnDate();
					// Created once and captured by the listener, so the initial summary and later
					// summaries use the same zone and locale formatter.
					final Time time = new Time(TimeZone.getTimeZone("Zulu"), Locale.US);
					if (date == null) {
						// With no saved sellable-on date, the picker starts at the current time in
						// the Zulu zone, as returned by the time helper.
						date = time.getNowTrimedCalendar();
					}
					// Passes the date's own zone so the picker shows it in that zone rather than
					// in the device default.
					timeMachineDatePickerPreference.setDate(date, date.getTimeZone());
					timeMachineDatePickerPreference.setSummary(getString(R.string.ticket_sales_sellable_on_date, time
							.getFullLongTimeWithTimezoneFormatter().format(date.getTime())));
					timeMachineDatePickerPreference.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {
						@Override
						public boolean onPreferenceChange(Preference preference, Object newValue) {

							Calendar newDateValue = (Calendar) newValue;
							settings.setTicketSalesSellableOnDate(getActivity(), newDateValue);
							// Refreshes the summary by hand so it shows the newly picked date at
							// once.
							timeMachineDatePickerPreference
									.setSummary(getString(R.string.ticket_sales_sellable_on_date, time
											.getFullLongTimeWithTimezoneFormatter().format(newDateValue.getTime())));

							return true;
						}
					});
				}
			}
		}

		ListPreference photoPassKillSwitch = (ListPreference) findPreference("photopass_kill_switch");
		if (photoPassKillSwitch != null) {
			String[] states = Config.PhotoPassFeatureState.STATES;

			photoPassKillSwitch.setEnabled(true);
			photoPassKillSwitch.setEntries(states);
			photoPassKillSwitch.setEntryValues(states);

			Config.PhotoPassFeatureState photoPassFeatureState = settings.getSelectedPhotoPassState();
			// A missing saved state falls back to REMOTE_CONFIG, so the list always has a
			// selection.
			if (photoPassFeatureState == null) {
				photoPassFeatureState = PhotoPassFeatureState.REMOTE_CONFIG;
			}
			// The entry is picked by the enum's ordinal position within STATES.
			photoPassKillSwitch.setValueIndex(photoPassFeatureState.ordinal());

			photoPassKillSwitch.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {
				@Override
				public boolean onPreferenceChange(Preference preference, Object newValue) {
					String value = (String) newValue;
					// Maps the chosen string back to a feature state before saving it.
					settings.setSelectedPhotoPassState(getActivity(), PhotoPassFeatureState.from(value));
					return true;
				}
			});
		}

		Preference button = getPreferenceManager().findPreference("force_sync");
		if (button != null) {
			button.setOnPreferenceClickListener(new OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference arg0) {

					AccountManager accountManager = AccountManager
							.get(SettingsFragment.this.getActivity().getApplicationContext());
					// Accounts are looked up with the app's package name as the account type; only
					// the first match is synced.
					Account[] accounts = accountManager.getAccountsByType(getActivity().getPackageName());
					if (accounts.length > 0) {
						Bundle onDemand = new Bundle();
						onDemand.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
						// Manual and expedited extras ask the sync framework to run this sync
						// right away instead of waiting for its normal schedule.
						onDemand.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
						ContentResolver.requestSync(accounts[0], appConfiguration.getContentAuthority(), onDemand);
					} else {
						// With no account, a message reports that no sync can be requested.
						Toast.makeText(getActivity(), "No account found trying to force sync adapter.",
								Toast.LENGTH_LONG).show();
					}

					return true;
				}
			});
		}

		// wipes out all of the preferences and the database
		Preference clearDB = getPreferenceManager().findPreference("clear_database");
		if (clearDB != null) {
			clearDB.setOnPreferenceClickListener(new OnPreferenceClickListener() {

				@Override
				public boolean onPreferenceClick(Preference arg0) {

					// Clears every shared preference synchronously before the database is touched.
					SharedPreferenceUtility.getSharedPreferences(getActivity()).edit().clear().commit();

					// Closes the helper's open connection before the file is deleted.
					disneySqlite.close();

					getActivity().deleteDatabase(disneySqlite.getDatabaseName());
					// Reopening through the helper makes it create a fresh, empty database in
					// place of the deleted file.
					disneySqlite.getReadableDatabase();

					return true;
				}
			});
		}

		Preference fragmentForceCrash = findPreference("force_crash");
		if (fragmentForceCrash != null) {
			fragmentForceCrash.setOnPreferenceClickListener(new OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference arg0) {
					// Throws on the main thread on purpose, so tapping this entry crashes the app.
					throw new RuntimeException("Crash on purpose using the secret settings!!!!!");
				}
			});
		}

		Preference syncAdapterExecution = findPreference("sync_last_run");
		// Shows the last sync run text stored under "syncKey", or "NO RUN" when nothing has been
		// stored.
		syncAdapterExecution.setSummary(SharedPreferenceUtility.getString(getActivity(), "syncKey", "NO RUN"));
	}

	/**
	 * Removes an entry from its category and disables it; it does nothing if either argument is
	 * null.
	 */
	private void removePreference(PreferenceCategory preferenceCategory, Preference preferenceToRemove) {
		if (preferenceCategory != null && preferenceToRemove != null) {
			preferenceCategory.removePreference(preferenceToRemove);
			preferenceToRemove.setEnabled(false);
		}
	}

	private String[] availableEnvironments() {
		Set<String> envs = settings.getAvailableEnvironments();
		// Copies the environment names into an array; their order follows the set's iteration
		// order.
		return envs.toArray(new String[envs.size()]);
	}
}
