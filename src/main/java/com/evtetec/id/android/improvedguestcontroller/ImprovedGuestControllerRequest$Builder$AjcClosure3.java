/*
 * Holds a pending requestBody call for DIDInvocationCountAspect; run ignores args, reads builder,
 * body and join point from state indices 0 to 2, and returns the same builder.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;

import org.json.JSONObject;

public class ImprovedGuestControllerRequest$Builder$AjcClosure3 extends AroundClosure
{
  public ImprovedGuestControllerRequest$Builder$AjcClosure3(Object[] state)
  {
    super(state);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    return ImprovedGuestControllerRequest.Builder.requestBody_aroundBody2((ImprovedGuestControllerRequest.Builder)state[0], (JSONObject)state[1], (org.aspectj.lang.JoinPoint)state[2]);
  }
}
