package com.evtetec.id.android.localdata.sso;

import i.b.b.a.a;

public class DIDSSOProperties$SsoNamespaceClosure extends a {
   public DIDSSOProperties$SsoNamespaceClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // Ignores run's args; state index 0 is the instance, index 1 the join point.
      Object[] state = this.state;
      return DIDSSOProperties.getSsoNamespaceBody((DIDSSOProperties)state[0], (i.b.a.a)state[1]);
   }
}
