/*
 * Lets the aspect reach the refresh-token-expiry getter body, reading the instance from slot 0 and
 * the join point from slot 1 of the captured state.
 */
package com.evtetec.id.android.localdata.sso;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOProperties$RefreshTokenExpiresClosure extends AroundClosure {
   public DIDSSOProperties$RefreshTokenExpiresClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      return DIDSSOProperties.getRefreshTokenExpiresBody((DIDSSOProperties)state[0], (org.aspectj.lang.JoinPoint)state[1]);
   }
}
