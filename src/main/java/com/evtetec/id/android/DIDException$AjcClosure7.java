package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDException$AjcClosure7 extends a { 
	public DIDException$AjcClosure7(Object[] args) { 
		super(args);
	}
	
	@Override
	public Object run(Object[] args){ 
		// Slots match the Throwable constructor's array: this, the cause, then the join point.
		Object[] state = this.state;
		DIDException mThis = (DIDException) state[0];
		Throwable throwable = (Throwable) state[1];
		i.b.a.a jp = (i.b.a.a) state[2];
		DIDException.throwableConstructorBody(mThis, throwable, jp);
		return null;
	} 
 }
