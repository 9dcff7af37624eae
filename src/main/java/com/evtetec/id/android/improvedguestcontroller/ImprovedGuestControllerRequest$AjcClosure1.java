/*
 * Holds a pending getHeaders call for DIDInvocationCountAspect; run ignores its args, casts
 * state[0] to the request and state[1] to the join point, and returns the merged headers.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;

public class ImprovedGuestControllerRequest$AjcClosure1 extends AroundClosure
{
  public ImprovedGuestControllerRequest$AjcClosure1(Object[] state)
  {
    super(state);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    return ImprovedGuestControllerRequest.getHeaders_aroundBody0((ImprovedGuestControllerRequest)state[0], (org.aspectj.lang.JoinPoint)state[1]);
  }
}
