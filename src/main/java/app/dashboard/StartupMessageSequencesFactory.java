/*
 * Dagger factory that builds a StartupMessagesManager from a map of CardLabelProvider values keyed
 * by Long plus a StartupMessagesUtil. On every call, get pulls one value from each provider and
 * passes both to newInstance. Each call therefore yields a new manager, and any caching is left to
 * the providers.
 */
package app.dashboard;

import java.util.Map;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartupMessageSequencesFactory implements Factory<StartupMessagesManager> {
    private final Provider<Map<Long, CardLabelProvider>> sequencesProvider;
    private final Provider<StartupMessagesUtil> startupMessagesUtilProvider;

    public StartupMessageSequencesFactory(Provider<Map<Long, CardLabelProvider>> sequencesProvider,
                                          Provider<StartupMessagesUtil> util) {
        this.sequencesProvider = sequencesProvider;
        this.startupMessagesUtilProvider = util;
    }

    @Override
    public StartupMessagesManager get() {
        // The providers are read map first, then util, matching the manager constructor's argument
        // order.
        return newInstance(sequencesProvider.get(), startupMessagesUtilProvider.get());
    }

    public static StartupMessageSequencesFactory create(Provider<Map<Long,CardLabelProvider>> sequencesProvider,
                                                        Provider<StartupMessagesUtil> util) {
        return new StartupMessageSequencesFactory(sequencesProvider, util);
    }

    /**
     * Lets callers build a manager from values they already hold, with no providers involved.
     */
    public static StartupMessagesManager newInstance(Map<Long, CardLabelProvider> map, StartupMessagesUtil util) {
        return new StartupMessagesManager(map, util);
    }
}
