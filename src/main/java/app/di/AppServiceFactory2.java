/*
 * Abstract holder for the static provideAppService, which returns
 * DefaultServicesModule.provideNoOpService() and throws NullPointerException if that result is
 * null.
 */
package app.di;

import app.permissions3.ServicesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AppServiceFactory2 implements Factory<ServicesProvider> {
    public static ServicesProvider provideAppService(DefaultServicesModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideNoOpService());
    }
}
