package com.evtetec.id.android.localdata.sso;

import i.b.b.a.a;

public class DIDSSOProperties$SSOPropertiesBuilder$BuildClosure extends a {
   public DIDSSOProperties$SSOPropertiesBuilder$BuildClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) throws Throwable {
      Object[] state = this.state;
      return DIDSSOProperties.SSOPropertiesBuilder.buildBody((DIDSSOProperties.SSOPropertiesBuilder)state[0], (i.b.a.a)state[1]);
   }
}
