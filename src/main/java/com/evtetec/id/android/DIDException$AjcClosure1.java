/*
 * Aspect closure for the no-argument DIDException constructor; run ignores its argument array,
 * reads the instance and join point from state slots 0 and 1, and returns null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDException$AjcClosure1 extends AroundClosure { 
	public DIDException$AjcClosure1(Object[] args) { 
		super(args);
	}
	
	@Override
	public Object run(Object[] args){ 
		Object[] state = this.state;
		DIDException mThis = (DIDException) state[0];
		org.aspectj.lang.JoinPoint jp = (org.aspectj.lang.JoinPoint) state[1];
		DIDException.noArgConstructorBody(mThis, jp);
		return null;
	} 
 }
