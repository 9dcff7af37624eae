/*
 * Produces the key-25029 delegate. A MealPeriodsAdapter from the provider is passed to
 * provideDiningMealPeriodsAdapter and comes back unchanged as a ViewHolderDelegate after a
 * not-null check. No caching happens here, so whether repeated calls share one adapter depends on
 * the provider.
 */
package app.di.adapter;

import javax.inject.Provider;

import app.finder.detail.MealPeriodsAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class DiningMealPeriodsAdapterFactory implements Factory<ViewHolderDelegate> {
    private final AdapterModule module;

    /**
     * An unqualified MealPeriodsAdapter binding, since the module method places no qualifier on
     * it.
     */
    private final Provider<MealPeriodsAdapter> diningMealPeriodsDelegateAdapterProvider;

    public DiningMealPeriodsAdapterFactory(AdapterModule module, Provider<MealPeriodsAdapter> diningMealPeriodsDelegateAdapterProvider) {
        this.module = module;
        this.diningMealPeriodsDelegateAdapterProvider = diningMealPeriodsDelegateAdapterProvider;
    }


    public static DiningMealPeriodsAdapterFactory create(AdapterModule module, Provider<MealPeriodsAdapter> diningMealPeriodsDelegateAdapterProvider) {
        return new DiningMealPeriodsAdapterFactory(module, diningMealPeriodsDelegateAdapterProvider);
    }


    @Override
    public ViewHolderDelegate get() {
        return proxyProvideDiningMealPeriodsAdapter(module, diningMealPeriodsDelegateAdapterProvider.get());
    }

    public static ViewHolderDelegate proxyProvideDiningMealPeriodsAdapter(
            AdapterModule instance,
            MealPeriodsAdapter diningMealPeriodsDelegateAdapter) {
        // Throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideDiningMealPeriodsAdapter(diningMealPeriodsDelegateAdapter));
    }
}
