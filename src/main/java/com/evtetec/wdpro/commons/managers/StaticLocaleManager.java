/*
 * Builds the app locale from two string resources, makes it the JVM default and the resources
 * locale, and publishes it through a LiveData shared across the process. Callers of overrideLocale
 * must use the context it returns, and observers of locale() see a value only after a call that
 * actually changed something.
 */
package com.evtetec.wdpro.commons.managers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evtetec.wdpro.commons.R;

import java.util.Locale;

/**
 * LocaleManager contains method to override Locale used for entire app
 */

public final class StaticLocaleManager {
    /**
     * Starts with no value and is set only when overrideLocale finds the default or the
     * configuration locale differing.
     */
    private static MutableLiveData<Locale> localeListener = new MutableLiveData<>();

    public static Context overrideLocale(Context context) {
        Locale locale = new Locale(context.getString(R.string.environment_locale_language), context.getString(R.string.environment_locale_country));
        boolean changeFlag = false;
        // A match here does not end the method; the resource configuration is still checked below.
        if (!locale.equals(Locale.getDefault())) {
            Locale.setDefault(locale);
            changeFlag = true;
        }

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        if (!locale.equals(configuration.locale)) {
            changeFlag = true;
            // Works on a copy so the live configuration is not edited before the new locale is
            // applied.
            Configuration newConfig = new Configuration(configuration);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                newConfig.setLocale(locale);
                // On these versions the original resources stay unchanged and only the returned
                // context carries the locale.
                context = context.createConfigurationContext(newConfig);
            } else {
                newConfig.setLocale(locale);
                // Older versions update the shared resources in place, so the same context is
                // returned.
                resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
            }
        }

        if (changeFlag) {
            // LiveData.setValue must be called on the main thread, which ties overrideLocale to
            // it.
            localeListener.setValue(locale);
        }
        return context;
    }

    public static LiveData<Locale> locale() {
        return localeListener;
    }
}
