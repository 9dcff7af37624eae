package com.evtetec.id.android.localdata.sso;

import i.b.b.a.a;

public class DIDSSOProperties$InitClosure extends a {
   public DIDSSOProperties$InitClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // Returns null because a constructor has no result; state holds instance, builder, join
      // point.
      Object[] state = this.state;
      DIDSSOProperties.initBody(
              (DIDSSOProperties)state[0], (DIDSSOProperties.SSOPropertiesBuilder)state[1], (i.b.a.a)state[2]);
      return null;
   }
}
