package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDException$AjcClosure11 extends a { 
	public DIDException$AjcClosure11(Object[] args) { 
		super(args);
	}
	
	@Override
	public Object run(Object[] args){ 
		// Slots match getLocalizedMessage's array: this first, then the join point.
		Object[] state = this.state;
		DIDException mThis = (DIDException) state[0];
		i.b.a.a jp = (i.b.a.a) state[1];
		return DIDException.getLocalizedMessageBody(mThis, jp);
	} 
 }
