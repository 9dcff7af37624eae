package com.evtetec.id.android.localdata.sso;

import i.b.b.a.a;

public class DIDSSOProperties$RefreshTokenClosure extends a {
   public DIDSSOProperties$RefreshTokenClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // Only this.state is used; index 0 is the instance, 1 the join point.
      Object[] state = this.state;
      return DIDSSOProperties.getRefreshTokenBody((DIDSSOProperties)state[0], (i.b.a.a)state[1]);
   }
}
