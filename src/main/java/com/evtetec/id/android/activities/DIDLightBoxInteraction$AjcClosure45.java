package com.evtetec.id.android.activities;

import i.b.b.a.a;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure45 extends a {
   public DIDLightBoxInteraction$AjcClosure45(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) throws Throwable {
      Object[] state = this.state;
      // Calls aroundBody44; same two-slot layout as closure 43, which calls aroundBody42 instead.
      DIDLightBoxInteraction.prepareToDisplayNextPage_aroundBody44((DIDLightBoxInteraction)state[0], (i.b.a.a)state[1]);
      return null;
   }
}
