/*
 * Wires ScannerTicketActivity into dagger.android injection by mapping the activity class to the
 * factory of a subcomponent that injects it.
 */
package com.evtetec.hkdlcore.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.hkdlcore.views.scanner.ScannerTicketActivity;

@Module(subcomponents = CoreActivityBuilderModule_ContributesScannerTicketActivity.ScannerTicketActivitySubcomponent.class)
public abstract class CoreActivityBuilderModule_ContributesScannerTicketActivity {

    private CoreActivityBuilderModule_ContributesScannerTicketActivity() {
    }

    /**
     * The ClassKey must be unique among the map's entries. Another binding under
     * ScannerTicketActivity.class in the same component fails the graph as a duplicate key.
     */
    @Binds
    @IntoMap
    @ClassKey(ScannerTicketActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ScannerTicketActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface ScannerTicketActivitySubcomponent extends AndroidInjector<ScannerTicketActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ScannerTicketActivity> {
        }
    }
}
