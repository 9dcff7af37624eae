/*
 * Lets the aspect run the builder's build body, which constructs a new DIDSSOProperties from the
 * builder held in slot 0.
 */
package com.evtetec.id.android.localdata.sso;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOProperties$SSOPropertiesBuilder$BuildClosure extends AroundClosure {
   public DIDSSOProperties$SSOPropertiesBuilder$BuildClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) throws Throwable {
      // run declares Throwable because the constructor that buildBody calls declares it.
      Object[] state = this.state;
      return DIDSSOProperties.SSOPropertiesBuilder.buildBody((DIDSSOProperties.SSOPropertiesBuilder)state[0], (org.aspectj.lang.JoinPoint)state[1]);
   }
}
