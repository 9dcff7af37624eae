/*
 * Injection factory that builds an AudioToursDataSource from five dependencies. Each get()
 * resolves the facility data service, text localizer, background dispatcher, context and list-item
 * mapper in that order and forwards them through newInstance to the AudioToursDataSource
 * constructor. Nothing is cached between calls, so each call returns a new instance. The static
 * create and newInstance let callers build either the factory or the product directly.
 */
package app.map2;

import android.content.Context;

import app.facility.FacilityDataService;
import app.glue.GlueTextLocalizer;
import app.facility.di.FinderListItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FacilityViewModelFactory implements Factory<AudioToursDataSource> {
    /**
     * The only CoroutineDispatcher dependency here; it travels as the third argument of create,
     * newInstance and the data source constructor.
     */
    private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;
    private final Provider<Context> contextProvider;
    private final Provider<FacilityDataService> facilityUIManagerProvider;
    private final Provider<FinderListItemMapper> finderMapPinMapperProvider;
    private final Provider<GlueTextLocalizer> glueTextUtilProvider;

    /**
     * Fields are assigned by name, so the constructor's parameter order, not the field order,
     * defines the positions that create and newInstance must follow.
     */
    public FacilityViewModelFactory(Provider<FacilityDataService> facilityUIManagerProvider, Provider<GlueTextLocalizer> glueTextUtilProvider, Provider<CoroutineDispatcher> backgroundDispatcherProvider, Provider<Context> contextProvider, Provider<FinderListItemMapper> finderMapPinMapperProvider) {
        this.facilityUIManagerProvider = facilityUIManagerProvider;
        this.glueTextUtilProvider = glueTextUtilProvider;
        this.backgroundDispatcherProvider = backgroundDispatcherProvider;
        this.contextProvider = contextProvider;
        this.finderMapPinMapperProvider = finderMapPinMapperProvider;
    }

    public static FacilityViewModelFactory create(Provider<FacilityDataService> facilityUIManagerProvider, Provider<GlueTextLocalizer> glueTextUtilProvider, Provider<CoroutineDispatcher> backgroundDispatcherProvider, Provider<Context> contextProvider, Provider<FinderListItemMapper> finderMapPinMapperProvider) {
        return new FacilityViewModelFactory(facilityUIManagerProvider, glueTextUtilProvider, backgroundDispatcherProvider, contextProvider, finderMapPinMapperProvider);
    }

    public static AudioToursDataSource newInstance(FacilityDataService facilityUIManager, GlueTextLocalizer glueTextUtil, CoroutineDispatcher backgroundDispatcher, Context context, FinderListItemMapper finderMapPinMapper) {
        return new AudioToursDataSource(facilityUIManager, glueTextUtil, backgroundDispatcher, context, finderMapPinMapper);
    }

    @Override // javax.inject.Provider
    public AudioToursDataSource get() {
        // Every provider's get() runs on each call, in parameter order, before the data source is
        // constructed.
        return newInstance(this.facilityUIManagerProvider.get(), this.glueTextUtilProvider.get(), this.backgroundDispatcherProvider.get(), this.contextProvider.get(), this.finderMapPinMapperProvider.get());
    }
}
