package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDException$AjcClosure3 extends a { 
	public DIDException$AjcClosure3(Object[] args) { 
		super(args);
	}
	
	@Override
	public Object run(Object[] args){ 
		// Slots match the String constructor's array: this, the message, then the join point.
		Object[] state = this.state;
		DIDException mThis = (DIDException) state[0];
		String error = (String) state[1];
		i.b.a.a jp = (i.b.a.a) state[2];
		DIDException.messageConstructorBody(mThis, error, jp);
		return null;
	} 
 }
