package locale2;

import androidx.lifecycle.LiveData;

import java.util.Locale;

/**
 * Provides the application {@link Locale} as observable {@link LiveData}.
 */
public interface LocaleProvider {

    /**
     * Emits each newly applied locale to observers.
     */
    LiveData<Locale> locale();
}
