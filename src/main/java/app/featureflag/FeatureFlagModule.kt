package app.featureflag

import android.content.Context
import app.facility.data.ExperienceSource
import featureflags.FeatureFlagDataHandler
import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider
import javax.inject.Singleton

class FeatureFlagModule {
    /**
     * Results don't depend on reusing one instance, because every check reloads its inputs.
     */
    @Singleton
    fun provideFeatureFlagChecker(context: Context,authenticationDataProvider: AuthenticationDataProvider,experienceRepository: ExperienceSource) : FeatureFlagDataHandler = BrazeFeatureFlagChecker(context,authenticationDataProvider,experienceRepository)
}
