/*
 * Supplies FeedbackConfig objects for Dagger by taking an event-watcher helper and an app-version
 * checker from two providers and passing them to the constructor.
 */
package analytics;

import javax.inject.Provider;

import app.analytics.EventWatcherHelper;
import app.glue.AppVersionChecker;

public final class EventWatcherFactory implements dagger.internal.Factory<FeedbackConfig> {
    private final Provider<EventWatcherHelper> eventWatcherHelperProvider; 
    private final Provider<AppVersionChecker> appVersionUtilsProvider; 

    public EventWatcherFactory(Provider<EventWatcherHelper> eventWatcherHelperProvider, Provider<AppVersionChecker> appVersionUtilsProvider) {
        this.eventWatcherHelperProvider = eventWatcherHelperProvider;
        this.appVersionUtilsProvider = appVersionUtilsProvider;
    }

    public static EventWatcherFactory create(Provider<EventWatcherHelper> eventWatcherHelperProvider, Provider<AppVersionChecker> appVersionUtilsProvider) {
        return new EventWatcherFactory(eventWatcherHelperProvider, appVersionUtilsProvider);
    }

    /**
     * Lets callers outside the graph build the object from values they already hold, without
     * touching any provider.
     */
    public static FeedbackConfig newInstance(EventWatcherHelper eventWatcherHelper, AppVersionChecker appVersionUtils) {
        return new FeedbackConfig(eventWatcherHelper, appVersionUtils);
    }

    @Override
    public FeedbackConfig get() {
        // Each call asks both providers afresh and makes a new object; nothing is cached here.
        return newInstance(eventWatcherHelperProvider.get(), appVersionUtilsProvider.get());
    }
}
