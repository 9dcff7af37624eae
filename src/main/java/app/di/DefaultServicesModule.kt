/*
 * Dagger module binding ServicesProvider to a fresh, unscoped NoOpSignInHandler on every
 * injection.
 */
package app.di

import app.injection2.NoOpSignInHandler
import app.permissions3.ServicesProvider
import dagger.Module
import dagger.Provides

@kotlin.jvm.JvmSuppressWildcards
@Module
class DefaultServicesModule {

    @Provides
    fun provideNoOpService(): ServicesProvider =
        NoOpSignInHandler()


}
