package com.evtetec.id.android.activities;

import i.b.b.a.a;
import i.b.b.a.b_2;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure15 extends a {
   public DIDLightBoxInteraction$AjcClosure15(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      // Both middle slots go through b_2.b; the target stays first and the final slot last.
      DIDLightBoxInteraction.setCloseBehavior_aroundBody14((DIDLightBoxInteraction)state[0], b_2.b(state[1]), b_2.b(state[2]), (i.b.a.a)state[3]);
      return null;
   }
}
