/*
 * Dagger factory that builds a LinkingHubTabViewModel from five dependencies: an ExperienceSource,
 * a map of Validator by ValidatorType, an Android Context, a GamLookupUseCase and a
 * CoroutineDispatcher. The providers are stored once at construction and read only in get(), so
 * each get() asks every provider for its current value and constructs a new view model. create()
 * is the static way to obtain a factory. newInstance() is the construction step shared by get()
 * and by callers that already hold the values. SearchEntitlementHandlerFactory can back the
 * GamLookupUseCase provider.
 */
package linking;

import android.content.Context;

import app.facility.data.ExperienceSource;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import linkinghub.ValidatorType;
import linkinghub.Validator;

public final class ExperienceSearchHandlerFactory implements Factory<LinkingHubTabViewModel> {
  private final Provider<ExperienceSource> experienceRepositoryProvider;

  private final Provider<Map<ValidatorType, Validator>> validatorsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GamLookupUseCase> searchEntitlementHandlerProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public ExperienceSearchHandlerFactory(Provider<ExperienceSource> experienceRepositoryProvider,
      Provider<Map<ValidatorType, Validator>> validatorsProvider, Provider<Context> contextProvider,
      Provider<GamLookupUseCase> searchEntitlementHandlerProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.experienceRepositoryProvider = experienceRepositoryProvider;
    this.validatorsProvider = validatorsProvider;
    this.contextProvider = contextProvider;
    this.searchEntitlementHandlerProvider = searchEntitlementHandlerProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public LinkingHubTabViewModel get() {
    // Providers are queried in constructor-parameter order; each call returns a distinct view
    // model even if a provider hands back the same dependency.
    return newInstance(experienceRepositoryProvider.get(), validatorsProvider.get(), contextProvider.get(), searchEntitlementHandlerProvider.get(), coroutineDispatcherProvider.get());
  }

  public static ExperienceSearchHandlerFactory create(
      Provider<ExperienceSource> experienceRepositoryProvider,
      Provider<Map<ValidatorType, Validator>> validatorsProvider, Provider<Context> contextProvider,
      Provider<GamLookupUseCase> searchEntitlementHandlerProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new ExperienceSearchHandlerFactory(experienceRepositoryProvider, validatorsProvider, contextProvider, searchEntitlementHandlerProvider, coroutineDispatcherProvider);
  }

  public static LinkingHubTabViewModel newInstance(ExperienceSource experienceRepository,
      Map<ValidatorType, Validator> validators, Context context,
      GamLookupUseCase searchEntitlementHandler, CoroutineDispatcher coroutineDispatcher) {
    return new LinkingHubTabViewModel(experienceRepository, validators, context, searchEntitlementHandler, coroutineDispatcher);
  }
}
