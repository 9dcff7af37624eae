package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDException$AjcClosure1 extends a { 
	public DIDException$AjcClosure1(Object[] args) { 
		super(args);
	}
	
	@Override
	public Object run(Object[] args){ 
		// Slots match the no-arg constructor's array: this first, then the join point.
		Object[] state = this.state;
		DIDException mThis = (DIDException) state[0];
		i.b.a.a jp = (i.b.a.a) state[1];
		DIDException.noArgConstructorBody(mThis, jp);
		return null;
	} 
 }
