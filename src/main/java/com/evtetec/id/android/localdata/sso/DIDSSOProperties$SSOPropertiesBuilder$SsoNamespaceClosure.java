package com.evtetec.id.android.localdata.sso;

import i.b.b.a.a;

public class DIDSSOProperties$SSOPropertiesBuilder$SsoNamespaceClosure extends a {
   public DIDSSOProperties$SSOPropertiesBuilder$SsoNamespaceClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // Casts state to builder, String value and join point; a different packing order fails at
      // runtime.
      Object[] state = this.state;
      return DIDSSOProperties.SSOPropertiesBuilder.ssoNamespaceBody((DIDSSOProperties.SSOPropertiesBuilder)state[0], (String)state[1], (i.b.a.a)state[2]);
   }
}
