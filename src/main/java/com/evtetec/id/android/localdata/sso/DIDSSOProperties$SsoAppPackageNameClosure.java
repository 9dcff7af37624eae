package com.evtetec.id.android.localdata.sso;

import i.b.b.a.a;

public class DIDSSOProperties$SsoAppPackageNameClosure extends a {
   public DIDSSOProperties$SsoAppPackageNameClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // Ignores run's args; state index 0 must be the instance and 1 the join point.
      Object[] state = this.state;
      return DIDSSOProperties.getSsoAppPackageNameBody((DIDSSOProperties)state[0], (i.b.a.a)state[1]);
   }
}
