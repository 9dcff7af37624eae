/*
 * Holds a pending errorListener call for DIDInvocationCountAspect; run ignores args, reads
 * builder, error listener and join point from state indices 0 to 2, and returns the same builder.
 */
package com.evtetec.id.android.improvedguestcontroller;

import com.android.volley.Response;

import org.aspectj.runtime.internal.AroundClosure;

public class ImprovedGuestControllerRequest$Builder$AjcClosure9 extends AroundClosure
{
  public ImprovedGuestControllerRequest$Builder$AjcClosure9(Object[] state)
  {
    super(state);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    return ImprovedGuestControllerRequest.Builder.errorListener_aroundBody8((ImprovedGuestControllerRequest.Builder)state[0], (Response.ErrorListener)state[1], (org.aspectj.lang.JoinPoint)state[2]);
  }
}
