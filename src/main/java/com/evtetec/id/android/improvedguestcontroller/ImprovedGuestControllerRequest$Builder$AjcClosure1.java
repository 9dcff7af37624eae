/*
 * Holds a pending Builder constructor body for DIDInvocationCountAspect; run ignores args, reads
 * state as builder, method, url and join point, in the order the constructor packs them, and
 * returns null.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;

public class ImprovedGuestControllerRequest$Builder$AjcClosure1 extends AroundClosure
{
  public ImprovedGuestControllerRequest$Builder$AjcClosure1(Object[] state)
  {
    super(state);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    ImprovedGuestControllerRequest.Builder.init$_aroundBody0((ImprovedGuestControllerRequest.Builder)state[0], (ImprovedGuestControllerRequest.RequestMethod)state[1], (String)state[2], (org.aspectj.lang.JoinPoint)state[3]);
    return null;
  }
}
