package com.evtetec.wdpro.virtualqueue.core.di

import android.content.Context
import android.graphics.Point
import com.evtetec.wdpro.midichlorian.ProxyFactory
import com.evtetec.wdpro.virtualqueue.core.manager.VirtualQueueManager
import com.evtetec.wdpro.virtualqueue.core.manager.VirtualQueueManagerImpl
import com.evtetec.wdpro.virtualqueue.service.VirtualQueueServiceApi
import com.evtetec.wdpro.virtualqueue.service.VirtualQueueServiceApiImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * The virtual queue's service and manager, each behind the proxy that runs its calls in the
 * background (the manager's @UIEvent calls post their events), and the screen size the takeover
 * page sizes its hero by.
 */
@Module
class VQCommonModules {

    @Provides
    @JvmName("provideVirtualQueueApi\$virtual_queue_lib_release")
    internal fun provideVirtualQueueApi(proxyFactory: ProxyFactory, defaultImpl: VirtualQueueServiceApiImpl): VirtualQueueServiceApi =
        proxyFactory.createProxy(defaultImpl)

    @Provides
    @JvmName("provideVirtualQueueManager\$virtual_queue_lib_release")
    internal fun provideVirtualQueueManager(proxyFactory: ProxyFactory, defaultImpl: VirtualQueueManagerImpl): VirtualQueueManager =
        proxyFactory.createProxy(defaultImpl)

    /** The display's width (x) and height (y) in pixels. */
    @Provides
    @Named("ScreenSize")
    @JvmName("provideScreenSize\$virtual_queue_lib_release")
    internal fun provideScreenSize(context: Context): Point =
        context.resources.displayMetrics.let { Point(it.widthPixels, it.heightPixels) }
}
