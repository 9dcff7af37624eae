package com.evtetec.wdpro.virtualqueue.core.di.subcomponent

import com.evtetec.wdpro.virtualqueue.core.di.module.HowToVisitFragmentModule
import com.evtetec.wdpro.virtualqueue.core.fragments.HowToVisitFragment
import dagger.Subcomponent

/** How To Visit Fragment Sub Component */
@Subcomponent(modules = [HowToVisitFragmentModule::class])
interface HowToVisitFragmentSubComponent {
    /**
     * Member injection targets HowToVisitFragment's declared members only; its injected fields are
     * unset before this call.
     */
    fun inject(howToVisitFragment: HowToVisitFragment)

    /** How To Visit Fragment Sub Component Builder */
    @Subcomponent.Builder
    interface Builder {
        fun howToVisitFragmentModule(howToVisitFragmentModule: HowToVisitFragmentModule): Builder
        fun build(): HowToVisitFragmentSubComponent
    }
}
