package com.evtetec.id.android.localdata.sso;

import i.b.b.a.a;

public class DIDSSOProperties$SSOPropertiesBuilder$UserDataClosure extends a {
   public DIDSSOProperties$SSOPropertiesBuilder$UserDataClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // State order is builder, String value, join point; any other packing throws
      // ClassCastException.
      Object[] state = this.state;
      return DIDSSOProperties.SSOPropertiesBuilder.userDataBody((DIDSSOProperties.SSOPropertiesBuilder)state[0], (String)state[1], (i.b.a.a)state[2]);
   }
}
