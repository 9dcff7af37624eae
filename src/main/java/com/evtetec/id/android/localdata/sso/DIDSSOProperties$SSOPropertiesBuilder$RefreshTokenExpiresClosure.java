package com.evtetec.id.android.localdata.sso;

import i.b.b.a.a;

public class DIDSSOProperties$SSOPropertiesBuilder$RefreshTokenExpiresClosure extends a {
   public DIDSSOProperties$SSOPropertiesBuilder$RefreshTokenExpiresClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // Casts state to builder, String value and join point; a different packing order fails at
      // runtime.
      Object[] state = this.state;
      return DIDSSOProperties.SSOPropertiesBuilder.refreshTokenExpiresBody((DIDSSOProperties.SSOPropertiesBuilder)state[0], (String)state[1], (i.b.a.a)state[2]);
   }
}
