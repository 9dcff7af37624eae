package com.evtetec.id.android;

import i.b.b.a.a;

public class DIDException$AjcClosure9 extends a { 
	public DIDException$AjcClosure9(Object[] args) { 
		super(args);
	}
	
	@Override
	public Object run(Object[] args){ 
		// Slots match getDiagnostics' array: this first, then the join point.
		Object[] state = this.state;
		DIDException mThis = (DIDException) state[0];
		i.b.a.a jp = (i.b.a.a) state[1];
		return DIDException.getDiagnosticsBody(mThis, jp);
	} 
 }
