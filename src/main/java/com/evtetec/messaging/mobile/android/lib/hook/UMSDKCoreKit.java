/*
 * Holds the process-wide SDK entry point. engage stores the given UMHostAppProvider and starts an
 * asynchronous security provider update. It publishes the configuration, context and notification
 * factory to their holders and registers activity lifecycle callbacks. It then resolves a guest,
 * either the one the provider names or, when auto-guest is on, one remembered under a
 * SharedPreferences key or newly registered, and reports the outcome to the provider's
 * guestCallback. Finally, when location service is enabled, it wires periodic location fixes to an
 * update of the current guest's delivery profile location. getAccountId and setAccountId read and
 * write the remembered guest id.
 */
package com.evtetec.messaging.mobile.android.lib.hook;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.evtetec.messaging.mobile.android.lib.config.BeansContainer;
import com.evtetec.messaging.mobile.android.lib.config.UmConfiguration;
import com.evtetec.messaging.mobile.android.lib.location.UMLocationManager;
import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.manager.UmGuestManager;
import com.evtetec.messaging.mobile.android.lib.manager.UmManagerProvider;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfileImpl;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;
import com.evtetec.messaging.mobile.android.lib.webService.session.NoSessionException;
import com.google.android.gms.security.ProviderInstaller;

public class UMSDKCoreKit {

    /**
     * Created lazily by sharedInstance; nothing here resets it.
     */
    private static UMSDKCoreKit INSTANCE;

    /**
     * Last provider passed to engage; null until engage runs.
     */
    public UMHostAppProvider provider;

    private UMSDKCoreKit() {
    }

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public synchronized static UMSDKCoreKit sharedInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UMSDKCoreKit();
        }
        return INSTANCE;
    }

    protected void setUmConfiguration(UmConfiguration umConfiguration) {
        UmConfigurationHolder.setUmConfigurationProvider(umConfiguration);
    }

    public void engage(final UMHostAppProvider provider) {
        this.provider = provider;

        //Install new provider for security
        try {
            // Asks Google Play services to update the security provider asynchronously; both
            // outcomes are only logged, so engage goes on whether or not it succeeds.
            ProviderInstaller.installIfNeededAsync(provider.applicationContext,
                    new ProviderInstaller.ProviderInstallListener() {
                        @Override
                        public void onProviderInstalled() {
                            UmLog.status("UM Lib", "New security provider installed.");
                        }

                        @Override
                        public void onProviderInstallFailed(int i, Intent intent) {
                            UmLog.status("UM Lib", "New security provider install failed.");
                        }
                    });
        } catch (Exception e) {
            // Any exception thrown while starting the install is logged with its message and
            // ignored.
            UmLog.error("UM Lib", "Unknown issue trying to install a new security provider. %s",
                    e.getLocalizedMessage());
        }

        // Configuration and context are published before the guest and location steps below.
        setUmConfiguration(provider.umConfiguration);
        UmContextHolder.setContext(provider.applicationContext);

        // The cast requires applicationContext to be the Application itself; any other Context
        // type throws ClassCastException here.
        UmActivityLifecycleCallbacks umActivityLifecycleCallbacks = new UmActivityLifecycleCallbacks();
        ((Application) provider.applicationContext).registerActivityLifecycleCallbacks(umActivityLifecycleCallbacks);

        // Without a factory in the provider, the holder keeps whatever factory it already has.
        if (provider.notificationFactory != null) {
            UmNotificationFactoryHolder.setFactory(provider.notificationFactory);
        }

        final UmGuestManager guestManager = UmManagerProvider.getUmGuestManager();

        // Explicit selection takes precedence: the auto-guest flow is skipped and the result or
        // error goes unchanged to guestCallback, if one is set.
        if (provider.shouldSelectSpecificGuest) {
            guestManager.selectGuest(provider.guestExternalIdToSelect, new Callback<Guest>() {
                @Override
                public void onSuccess(Guest result) {
                    if (provider.guestCallback != null) {
                        provider.guestCallback.onSuccess(result);
                    }
                }

                @Override
                public void onFailure(UmError exception) {
                    if (provider.guestCallback != null) {
                        provider.guestCallback.onFailure(exception);
                    }
                }
            });
        } else {

            // The auto-guest flag comes from BeansContainer's settings provider, not from the
            // provider object.
            if (BeansContainer.getInstance().getSettingsProvider().isAutoGuestEnabled()) {
                // Default key unless the provider supplies a non-empty one; a null or empty key
                // falls back to it.
                String autoGuestPreferenceKey = "AUTOGUEST_ACCOUNT_ID_KEY";
                if (!TextUtils.isEmpty(provider.autoGuestPreferenceKey)) {
                    autoGuestPreferenceKey = provider.autoGuestPreferenceKey;
                }
                String preexistingAccountId = getAccountId(provider.applicationContext, autoGuestPreferenceKey);
                // Reference comparison: string literals are interned, so this is true when the
                // default above was kept. Either way the key used in the callbacks below equals
                // autoGuestPreferenceKey.
                final boolean isDefaultAutoGuestKey = autoGuestPreferenceKey == "AUTOGUEST_ACCOUNT_ID_KEY";
                // A stored non-empty id means a guest was set up before, so it is reselected
                // rather than registered again.
                if (!TextUtils.isEmpty(preexistingAccountId)) {
                    guestManager.selectGuest(preexistingAccountId, new Callback<Guest>() {
                        @Override
                        public void onSuccess(Guest result) {
                            // Stores the external id returned for the selected guest under the
                            // same key.
                            setAccountId(provider.applicationContext, result.getExternalId(), isDefaultAutoGuestKey ? "AUTOGUEST_ACCOUNT_ID_KEY" : provider.autoGuestPreferenceKey);
                            if (provider.guestCallback != null) {
                                provider.guestCallback.onSuccess(result);
                            }
                        }

                        @Override
                        public void onFailure(UmError exception) {
                            // If the remembered guest cannot be selected, a new guest is
                            // registered and selected, as in the branch with no stored id.
                            guestManager.registerGuest(new Callback<Guest>() {
                                @Override
                                public void onSuccess(Guest registeredGuest) {
                                    UmManagerProvider.getUmGuestManager().selectGuest(registeredGuest.getExternalId(), new Callback<Guest>() {
                                        @Override
                                        public void onSuccess(Guest result) {
                                            setAccountId(provider.applicationContext, result.getExternalId(), isDefaultAutoGuestKey ? "AUTOGUEST_ACCOUNT_ID_KEY" : provider.autoGuestPreferenceKey);
                                            if (provider.guestCallback != null) {
                                                provider.guestCallback.onSuccess(result);
                                            }
                                        }

                                        @Override
                                        public void onFailure(UmError exception) {
                                            // A selection failure after registration leaves the
                                            // stored id unchanged and only reports the error.
                                            if (provider.guestCallback != null) {
                                                provider.guestCallback.onFailure(exception);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(UmError exception) {
                                    // Registration failure stores an empty id, so the next engage
                                    // finds it empty and takes the register branch.
                                    setAccountId(provider.applicationContext, "", isDefaultAutoGuestKey ? "AUTOGUEST_ACCOUNT_ID_KEY" : provider.autoGuestPreferenceKey);
                                    if (provider.guestCallback != null) {
                                        provider.guestCallback.onFailure(exception);
                                    }
                                }
                            });
                        }
                    });
                } else {
                    // No stored id: register first, then select the new guest by its external id,
                    // then remember that id.
                    guestManager.registerGuest(new Callback<Guest>() {
                        @Override
                        public void onSuccess(Guest newGuest) {
                            UmManagerProvider.getUmGuestManager().selectGuest(newGuest.getExternalId(), new Callback<Guest>() {
                                @Override
                                public void onSuccess(Guest result) {
                                    setAccountId(provider.applicationContext, result.getExternalId(), isDefaultAutoGuestKey ? "AUTOGUEST_ACCOUNT_ID_KEY" : provider.autoGuestPreferenceKey);
                                    if (provider.guestCallback != null) {
                                        provider.guestCallback.onSuccess(result);
                                    }
                                }

                                @Override
                                public void onFailure(UmError exception) {
                                    if (provider.guestCallback != null) {
                                        provider.guestCallback.onFailure(exception);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailure(UmError umError) {
                            // Same as the failure above: an empty stored id makes the next engage
                            // register again.
                            setAccountId(provider.applicationContext, "", isDefaultAutoGuestKey ? "AUTOGUEST_ACCOUNT_ID_KEY" : provider.autoGuestPreferenceKey);
                            if (provider.guestCallback != null) {
                                provider.guestCallback.onFailure(umError);
                            }
                        }
                    });
                }
            }
        }

        // Location wiring depends on the settings provider flag; when it is off, no location
        // manager call is made.
        if (BeansContainer.getInstance().getSettingsProvider().isLocationServiceEnabled()) {
            UMLocationManager.sharedInstance().configure();
            // Assigned before startUpdatingLocation so updates started there find the callback
            // set.
            UMLocationManager.sharedInstance().onScheduledLocationUpdate = new Callback<Location>() {
                @Override
                public void onSuccess(final Location location) {
                    // A null fix is ignored without logging.
                    if (location != null) {
                        try {
                            // Each fix triggers a guest fetch; the NoSessionException that
                            // getGuest declares is caught below and only logged, which drops that
                            // fix.
                            UmManagerProvider.getUmGuestManager().getGuest(new Callback<Guest>() {
                                @Override
                                public void onSuccess(Guest guest) {
                                    Log.i("UMSDKCoreKit", "onScheduledLocationUpdate -> getGuest.onSuccess, guestId: " + guest.getExternalId());

                                    // The current GCM profile is cast to DeliveryProfileImpl for
                                    // its id and device id; a guest without one gets no location
                                    // update.
                                    final DeliveryProfileImpl currentProfile = (DeliveryProfileImpl)guest.getCurrentGcmProfile();
                                    if(currentProfile != null) {
                                        // The outcome is only logged and no retry is made.
                                        UmManagerProvider.getUmGuestManager().updateDeliveryProfileLocation(currentProfile.getId(), location, new Callback<Void>() {
                                            @Override
                                            public void onSuccess(Void item) {
                                                Log.i("UMSDKCoreKit", "onScheduledLocationUpdate -> updateDeliveryProfileLocation.onSuccess for profile: " + currentProfile.getId() + ", deviceId: " + currentProfile.getDeviceId());
                                            }

                                            @Override
                                            public void onFailure(UmError exception) {
                                                Log.e("UMSDKCoreKit", "onScheduledLocationUpdate -> updateDeliveryProfileLocation.onFailure. Ex: " + exception.getMessage());
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onFailure(UmError exception) {
                                    Log.i("UMSDKCoreKit", "onScheduledLocationUpdate -> getGuest.onFailure. Exception: " + exception.getMessage());
                                }
                            });
                        } catch (NoSessionException e) {
                            Log.e("UMSDKCoreKit", "onScheduledLocationUpdate -> onSuccess -> getGuest -> NoSessionException: " + e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(UmError exception) {
                    Log.e("UMSDKCoreKit", "onScheduledLocationUpdate -> onFailure: " + exception.getMessage());
                }
            };
            UMLocationManager.sharedInstance().startUpdatingLocation();
        }
    }

    /**
     * Returns null when nothing is stored under the key, and "" after a failed registration;
     * engage treats both as empty through TextUtils.isEmpty.
     */
    public static String getAccountId(Context context, String accountIdKey) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getString(accountIdKey, null);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * getAccountId right after this sees the new value.
     */
    static void setAccountId(Context context, String accountId, String accountIdKey) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPref.edit().putString(accountIdKey, accountId).apply();
    }

}
