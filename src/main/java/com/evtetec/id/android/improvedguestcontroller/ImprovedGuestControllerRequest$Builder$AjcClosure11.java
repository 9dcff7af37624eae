/*
 * Holds a pending Builder.build call for DIDInvocationCountAspect; run ignores args, reads
 * state[0] as the builder and state[1] as the join point, and returns the new request.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;

public class ImprovedGuestControllerRequest$Builder$AjcClosure11 extends AroundClosure
{
  public ImprovedGuestControllerRequest$Builder$AjcClosure11(Object[] state)
  {
    super(state);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    return ImprovedGuestControllerRequest.Builder.build_aroundBody10((ImprovedGuestControllerRequest.Builder)state[0], (org.aspectj.lang.JoinPoint)state[1]);
  }
}
