package app.di;

import com.evtetec.wdpro.hkdl.cta.CallDialogActivity;

public interface CallDialogActivityInjector extends dagger.android.AndroidInjector<CallDialogActivity> {

  /**
   * Keep this type argument equal to the outer interface's, CallDialogActivity.
   */
  interface Builder extends dagger.android.AndroidInjector.Factory<CallDialogActivity> {
  }

}
