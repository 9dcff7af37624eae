package com.evtetec.id.android.improvedguestcontroller;

import i.b.b.a.a;

public class ImprovedGuestControllerRequest$Builder$AjcClosure1 extends a
{
  public ImprovedGuestControllerRequest$Builder$AjcClosure1(Object[] state)
  {
    super(state);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Indices follow the args array built in the Builder constructor. The method returns null
    // because the constructor body yields nothing.
    ImprovedGuestControllerRequest.Builder.init$_aroundBody0((ImprovedGuestControllerRequest.Builder)state[0], (ImprovedGuestControllerRequest.RequestMethod)state[1], (String)state[2], (i.b.a.a)state[3]);
    return null;
  }
}
