/*
 * Dagger module that binds FeatureFlagDataHandler to BrazeFeatureFlagChecker, built from the
 * injected context, authentication provider and experience source.
 */
package app.featureflag

import dagger.Module
import dagger.Provides
import android.content.Context
import app.facility.data.ExperienceSource
import featureflags.FeatureFlagDataHandler
import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider
import javax.inject.Singleton

@Module
class FeatureFlagModule {
    /**
     * Singleton scope shares one checker, and its stored experience field, across every injection
     * point.
     */
    @Singleton
    @Provides
    fun provideFeatureFlagChecker(context: Context,authenticationDataProvider: AuthenticationDataProvider,experienceRepository: ExperienceSource) : FeatureFlagDataHandler = BrazeFeatureFlagChecker(context,authenticationDataProvider,experienceRepository)
}
