package com.evtetec.id.android.improvedguestcontroller;

import i.b.b.a.a;

public class ImprovedGuestControllerRequest$Builder$AjcClosure11 extends a
{
  public ImprovedGuestControllerRequest$Builder$AjcClosure11(Object[] state)
  {
    super(state);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // state holds the builder and then the join point, in the order build creates them.
    return ImprovedGuestControllerRequest.Builder.build_aroundBody10((ImprovedGuestControllerRequest.Builder)state[0], (i.b.a.a)state[1]);
  }
}
