package com.evtetec.id.android.improvedguestcontroller;

import i.b.b.a.a;

public class ImprovedGuestControllerRequest$AjcClosure1 extends a
{
  public ImprovedGuestControllerRequest$AjcClosure1(Object[] state)
  {
    super(state);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // state[0] and state[1] follow the order of the args array built in getHeaders, so changing
    // one means changing both.
    return ImprovedGuestControllerRequest.getHeaders_aroundBody0((ImprovedGuestControllerRequest)state[0], (i.b.a.a)state[1]);
  }
}
