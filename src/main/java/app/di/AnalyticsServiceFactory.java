package app.di;

import app.search.events.SearchEventHandler;

/**
 * Supplies the {@link SearchEventHandler} from the app module.
 *
 * <p>Host module: {@link AppModule}</p>
 */
public final class AnalyticsServiceFactory implements dagger.internal.Factory<SearchEventHandler> {

    private final AppModule module;

    public AnalyticsServiceFactory(AppModule module) {
        this.module = module;
    }

    public static AnalyticsServiceFactory create(AppModule module) {
        return new AnalyticsServiceFactory(module);
    }

    @Override
    public SearchEventHandler get() {
        // Takes no inputs. Each call asks the module again, and nothing is kept here.
        return provideAnalyticsService(module);
    }

    /**
     * Returns the {@link SearchEventHandler} supplied by the module.
     */
    public static SearchEventHandler provideAnalyticsService(AppModule module) {
        // The result of provideNoOpAnalytics goes through c30.i_2.e.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNoOpAnalytics());
    }
}
