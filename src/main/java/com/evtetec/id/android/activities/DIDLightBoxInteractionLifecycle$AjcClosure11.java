package com.evtetec.id.android.activities;

import i.b.b.a.a;

/**
 * state holds only the join point, since getInstance is static.
 */
public class DIDLightBoxInteractionLifecycle$AjcClosure11 extends a {
   public DIDLightBoxInteractionLifecycle$AjcClosure11(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      return DIDLightBoxInteractionLifecycle.getInstance_aroundBody10((i.b.a.a)this.state[0]);
   }
}
