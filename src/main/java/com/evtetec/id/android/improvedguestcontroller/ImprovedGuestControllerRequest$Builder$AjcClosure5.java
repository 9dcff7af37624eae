package com.evtetec.id.android.improvedguestcontroller;

import i.b.b.a.a;

import java.util.Map;

public class ImprovedGuestControllerRequest$Builder$AjcClosure5 extends a
{
  public ImprovedGuestControllerRequest$Builder$AjcClosure5(Object[] state)
  {
    super(state);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Indices must match the args array in Builder.headers: builder, header map, then join point.
    return ImprovedGuestControllerRequest.Builder.headers_aroundBody4((ImprovedGuestControllerRequest.Builder)state[0], (Map)state[1], (i.b.a.a)state[2]);
  }
}
