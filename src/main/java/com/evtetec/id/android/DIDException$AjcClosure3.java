/*
 * Aspect closure for the String DIDException constructor; run reads the instance, message and join
 * point from state slots 0 to 2, in the order the constructor packs them, and returns null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDException$AjcClosure3 extends AroundClosure { 
	public DIDException$AjcClosure3(Object[] args) { 
		super(args);
	}
	
	@Override
	public Object run(Object[] args){ 
		Object[] state = this.state;
		DIDException mThis = (DIDException) state[0];
		String error = (String) state[1];
		org.aspectj.lang.JoinPoint jp = (org.aspectj.lang.JoinPoint) state[2];
		DIDException.messageConstructorBody(mThis, error, jp);
		return null;
	} 
 }
