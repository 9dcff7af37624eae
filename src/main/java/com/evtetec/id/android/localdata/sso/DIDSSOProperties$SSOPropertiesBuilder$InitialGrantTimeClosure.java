package com.evtetec.id.android.localdata.sso;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDSSOProperties$SSOPropertiesBuilder$InitialGrantTimeClosure extends a {
   public DIDSSOProperties$SSOPropertiesBuilder$InitialGrantTimeClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // state[1] holds the time packed by b_2.e in the builder and is read back here with b_2.f.
      return DIDSSOProperties.SSOPropertiesBuilder.initialGrantTimeBody((DIDSSOProperties.SSOPropertiesBuilder)state[0], b_2.f(state[1]), (i.b.a.a)state[2]);
   }
}
