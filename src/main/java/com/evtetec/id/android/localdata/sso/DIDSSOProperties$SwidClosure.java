package com.evtetec.id.android.localdata.sso;

import i.b.b.a.a;

public class DIDSSOProperties$SwidClosure extends a {
   public DIDSSOProperties$SwidClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // Only this.state is read; its order is instance, then join point.
      Object[] state = this.state;
      return DIDSSOProperties.getSwidBody((DIDSSOProperties)state[0], (i.b.a.a)state[1]);
   }
}
