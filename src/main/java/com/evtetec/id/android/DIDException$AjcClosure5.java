/*
 * Aspect closure for the int DIDException constructor; run unboxes the code in slot 1 with
 * Conversions.intValue, which mirrors the constructor's Conversions.intObject boxing, and passes
 * it on with slots 0 and 2.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDException$AjcClosure5 extends AroundClosure { 
	public DIDException$AjcClosure5(Object[] args) { 
		super(args);
	}
	
	@Override
	public Object run(Object[] args){ 
		Object[] state = this.state;
		DIDException mThis = (DIDException) state[0];
		int i = Conversions.intValue(state[1]);
		org.aspectj.lang.JoinPoint jp = (org.aspectj.lang.JoinPoint) state[2];
		DIDException.errorCodeConstructorBody(mThis, i, jp);
		return null;
	} 
 }
