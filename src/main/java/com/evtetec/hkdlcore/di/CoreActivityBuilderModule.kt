/*
 * Dagger module in which each method makes dagger.android generate an AndroidInjector subcomponent
 * for the scanner ticket, selfie or maintenance activity. This lets those activities receive field
 * injection.
 */
package com.evtetec.hkdlcore.di

import com.evtetec.hkdlcore.views.maintenance.MaintenanceActivity
import com.evtetec.hkdlcore.views.scanner.ScannerTicketActivity
import com.evtetec.hkdlcore.views.selfie.SelfieActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CoreActivityBuilderModule {

    @ContributesAndroidInjector
    abstract fun contributesScannerTicketActivity(): ScannerTicketActivity

    @ContributesAndroidInjector
    abstract fun contributesSelfieActivity(): SelfieActivity

    @ContributesAndroidInjector
    abstract fun contributesMaintenanceActivity(): MaintenanceActivity
}
