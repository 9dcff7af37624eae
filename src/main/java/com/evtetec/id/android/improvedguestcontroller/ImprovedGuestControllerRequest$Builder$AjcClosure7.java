/*
 * Holds a pending listener call for DIDInvocationCountAspect; run ignores args, reads builder,
 * success listener and join point from state indices 0 to 2, and returns the same builder.
 */
package com.evtetec.id.android.improvedguestcontroller;

import com.android.volley.Response;

import org.aspectj.runtime.internal.AroundClosure;

public class ImprovedGuestControllerRequest$Builder$AjcClosure7 extends AroundClosure
{
  public ImprovedGuestControllerRequest$Builder$AjcClosure7(Object[] state)
  {
    super(state);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    return ImprovedGuestControllerRequest.Builder.listener_aroundBody6((ImprovedGuestControllerRequest.Builder)state[0], (Response.Listener)state[1], (org.aspectj.lang.JoinPoint)state[2]);
  }
}
