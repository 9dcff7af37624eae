package locale2;

import android.content.Context;
import android.content.res.Configuration;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Locale;

public final class LocaleUtils {
    /**
     * Shared by every LocaleProvider. It holds no value until applyLocale first reports a change.
     */
    private static MutableLiveData<Locale> localeListener = new MutableLiveData<>();

    public static LiveData<Locale> getLocaleListener() {
        return localeListener;
    }

    /**
     * Applies the locale configured in the environment string resources.
     * This sets the default locale of this process, not the system-wide locale.
     * @param context the context to apply the locale to
     * @return A new context that will provide the correct locale.
     * This new context instance must be used.
     * OR The same context unchanged, if its configuration already had the locale.
     **/
    public static Context applyLocale(Context context) {
        Locale inLocale = new Locale((context.getString(com.evtetec.wdpro.commons.StringResources.environment_locale_language))
                , context.getString(com.evtetec.wdpro.commons.StringResources.environment_locale_country));
        Boolean changed = false;

        // Locale.setDefault changes the process-wide default, so later Locale.getDefault calls
        // anywhere see the new locale.
        if (!inLocale.equals(Locale.getDefault())) {
            changed = true;
            Locale.setDefault(inLocale);
        }

        Configuration config = context.getResources().getConfiguration();
        // The passed context is left untouched; only the returned context carries the new locale.
        if (!inLocale.equals(config.locale)) {
            changed = true;
            Configuration newConfig = new Configuration(config);
            newConfig.setLocale(inLocale);

            context = context.createConfigurationContext(newConfig);
        }

        // notify observers when the locale changed
        if(changed){
            // LiveData.setValue must run on the main thread, so applyLocale must too. A value is
            // emitted when either the default locale or the configuration differed.
            localeListener.setValue(inLocale);
        }

        return context;
    }

}
