package app.di;

import com.evtetec.wdpro.hkdl.cta.CallDialogActivity;

public interface CallDialogActivityInjector extends b30.b_2<CallDialogActivity> {

  /**
   * Keep this type argument equal to the outer interface's, CallDialogActivity.
   */
  interface Builder extends b30.b_2.a_2<CallDialogActivity> {
  }

}
