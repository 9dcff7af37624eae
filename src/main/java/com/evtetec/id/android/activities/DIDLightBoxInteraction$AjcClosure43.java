package com.evtetec.id.android.activities;

import i.b.b.a.a;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure43 extends a {
   public DIDLightBoxInteraction$AjcClosure43(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) throws Throwable {
      Object[] state = this.state;
      // Calls aroundBody42; closure 45 has the same slot layout but calls aroundBody44.
      DIDLightBoxInteraction.prepareToDisplayNextPage_aroundBody42((DIDLightBoxInteraction)state[0], (i.b.a.a)state[1]);
      return null;
   }
}
