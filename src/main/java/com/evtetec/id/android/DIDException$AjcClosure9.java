/*
 * Aspect closure for DIDException.getDiagnostics; run ignores its argument array, reads the
 * instance and join point from state slots 0 and 1, and returns the stored diagnostics string.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDException$AjcClosure9 extends AroundClosure { 
	public DIDException$AjcClosure9(Object[] args) { 
		super(args);
	}
	
	@Override
	public Object run(Object[] args){ 
		Object[] state = this.state;
		DIDException mThis = (DIDException) state[0];
		org.aspectj.lang.JoinPoint jp = (org.aspectj.lang.JoinPoint) state[1];
		return DIDException.getDiagnosticsBody(mThis, jp);
	} 
 }
