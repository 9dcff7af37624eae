/*
 * Holds a pending headers call for DIDInvocationCountAspect; run ignores args, reads builder,
 * header map and join point from state indices 0 to 2, and returns the builder.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;

import java.util.Map;

public class ImprovedGuestControllerRequest$Builder$AjcClosure5 extends AroundClosure
{
  public ImprovedGuestControllerRequest$Builder$AjcClosure5(Object[] state)
  {
    super(state);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    return ImprovedGuestControllerRequest.Builder.headers_aroundBody4((ImprovedGuestControllerRequest.Builder)state[0], (Map)state[1], (org.aspectj.lang.JoinPoint)state[2]);
  }
}
