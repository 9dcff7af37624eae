/*
 * Exposes the process-wide locale LiveData held by LocaleUtils, so observers see each locale that
 * applyLocale publishes.
 */
package locale2;

import androidx.lifecycle.LiveData;

import java.util.Locale;

public class LocaleProviderImpl implements LocaleProvider {

    @Override
    public LiveData<Locale> locale() {
        return LocaleUtils.getLocaleListener();
    }
}
