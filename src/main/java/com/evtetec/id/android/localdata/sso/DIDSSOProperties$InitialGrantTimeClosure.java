package com.evtetec.id.android.localdata.sso;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDSSOProperties$InitialGrantTimeClosure extends a {
   public DIDSSOProperties$InitialGrantTimeClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // run must return Object, so the long from getInitialGrantTimeBody passes through b_2.e.
      return b_2.e(
              DIDSSOProperties.getInitialGrantTimeBody((DIDSSOProperties)state[0], (i.b.a.a)state[1]));
   }
}
