package com.evtetec.id.android;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDException$AjcClosure5 extends a { 
	public DIDException$AjcClosure5(Object[] args) { 
		super(args);
	}
	
	@Override
	public Object run(Object[] args){ 
		Object[] state = this.state;
		DIDException mThis = (DIDException) state[0];
		// Reverses the b_2.c call the int constructor applied to i before storing it in slot 1.
		int i = b_2.d(state[1]);
		i.b.a.a jp = (i.b.a.a) state[2];
		DIDException.errorCodeConstructorBody(mThis, i, jp);
		return null;
	} 
 }
