/*
 * Aspect closure for the Throwable DIDException constructor; run reads the instance, cause and
 * join point from state slots 0 to 2 in the constructor's packing order, calls the empty body and
 * returns null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDException$AjcClosure7 extends AroundClosure { 
	public DIDException$AjcClosure7(Object[] args) { 
		super(args);
	}
	
	@Override
	public Object run(Object[] args){ 
		Object[] state = this.state;
		DIDException mThis = (DIDException) state[0];
		Throwable throwable = (Throwable) state[1];
		org.aspectj.lang.JoinPoint jp = (org.aspectj.lang.JoinPoint) state[2];
		DIDException.throwableConstructorBody(mThis, throwable, jp);
		return null;
	} 
 }
