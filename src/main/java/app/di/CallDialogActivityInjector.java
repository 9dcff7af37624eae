/*
 * Declares a Dagger Android subcomponent that injects CallDialogActivity; its nested factory
 * creates the injector for a given activity instance.
 */
package app.di;

import dagger.Subcomponent;
import com.evtetec.wdpro.hkdl.cta.CallDialogActivity;

@Subcomponent
public interface CallDialogActivityInjector extends dagger.android.AndroidInjector<CallDialogActivity> {

  @Subcomponent.Factory
  interface Builder extends dagger.android.AndroidInjector.Factory<CallDialogActivity> {
  }

}
