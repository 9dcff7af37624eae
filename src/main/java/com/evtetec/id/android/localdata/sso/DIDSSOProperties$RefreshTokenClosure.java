/*
 * Lets the aspect reach the refresh-token getter body, passing the instance from slot 0 and the
 * join point from slot 1.
 */
package com.evtetec.id.android.localdata.sso;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOProperties$RefreshTokenClosure extends AroundClosure {
   public DIDSSOProperties$RefreshTokenClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      return DIDSSOProperties.getRefreshTokenBody((DIDSSOProperties)state[0], (org.aspectj.lang.JoinPoint)state[1]);
   }
}
