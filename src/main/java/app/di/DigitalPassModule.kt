package app.di

import com.evtetec.wdpro.mmdp.api.DigitalPass
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import onboarding2.DisabledDigitalPass

@Module
class DigitalPassModule {

    /**
     * Digital pass is bound to the disabled implementation.
     */
    @Provides
    @Singleton
    fun provideDigitalPass(digitalPassNoOp: DisabledDigitalPass): DigitalPass = digitalPassNoOp
}
