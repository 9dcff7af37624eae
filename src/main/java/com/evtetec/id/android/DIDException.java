/*
 * Unchecked exception whose message is an error key, which comes from the caller, from
 * DIDWebUtils.getResultCodeStr for an int code, or from a cause, and defaults to ERROR_INTERNAL.
 * The four public constructors and the two instrumented getters each build an AspectJ join point
 * and pass a closure to DIDInvocationCountAspect.weaveJoinPoint. That closure calls the matching
 * static body method. getLocalizedMessage maps the key through DIDErrorStrings. Only the
 * DIDSessionManagerFailure constructor fills diagnostics, which equals and hashCode use along with
 * the message.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.Arrays;

/**
 * 
 *   RuntimeException thrown when a logical failure is encountered.
 * 
 */
public class DIDException extends RuntimeException {

	static final long serialVersionUID = 1L;

	private static final String DEFAULT_ERROR = "ERROR_INTERNAL";
	/**
	 * Null unless the exception was built from a DIDSessionManagerFailure.
	 */
	private String diagnostics;

	static {
		// This block runs before the static StaticPart fields further down, and those fields have
		// no initializer, so the values set here stay; adding one such as = null would wipe them
		// after this block.
		initJoinPoints();
	}

	@DIDInternalElement
	public DIDException() {
		super(DEFAULT_ERROR);
		try {
			JoinPoint jp = Factory.makeJP(noArgConstructorJoinPoint, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, jp};
			// The order of the state array must match the indices DIDException$AjcClosure1.run
			// reads, and the body it reaches is empty.
			aspect.weaveJoinPoint(new DIDException$AjcClosure1(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable t) {
			// Anything the aspect or closure throws, checked or not, leaves the constructor as is
			// and is never wrapped.
			throw rethrowUnchecked(t);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		
		// Requires the exact class, so a subclass instance never equals a plain DIDException, even
		// with the same message and diagnostics.
		if (o == null 
				|| getClass() != o.getClass())
			return false;
		
		DIDException that = (DIDException) o;
		
		String msg = this.getMessage();
		String thatMsg = that.getMessage();
		boolean msgEquals = false;
		
		// Null-safe: two null messages count as equal.
		if ((msg == null && thatMsg == null) || (msg != null && msg.equals(thatMsg))) {
			msgEquals = true;
		}
		
		boolean diagsEquals = false;
		String diags = this.diagnostics;
		String thatDiags = that.diagnostics;
		
		if ((diags == null && thatDiags == null)
				|| (diags != null && diags.equals(thatDiags))) {
			diagsEquals = true;
		}

		return diagsEquals && msgEquals;
	}

	@Override
	public int hashCode() {
		// Hashes the same two values equals compares, either of which may be null, so equal
		// exceptions share a hash.
		return Arrays.hashCode(new String[]{this.getMessage(), this.diagnostics});
	}

	@Override
	@DIDInstrumented
	public String getLocalizedMessage() {
		try {
			JoinPoint jp = Factory.makeJP(getLocalizedMessageJoinPoint, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, jp};
			// The result is getLocalizedMessageBody's DIDErrorStrings lookup of getMessage(), not
			// the raw key, unless the aspect returns something else; a non-String result fails the
			// cast.
			return (String) aspect.weaveJoinPoint(new DIDException$AjcClosure11(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}

	@DIDInternalElement
	public DIDException(String error) {
		super(error);
		try {
			JoinPoint jp = Factory.makeJP(messageConstructorJoinPoint, this, this, error);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, error, jp};
			aspect.weaveJoinPoint(new DIDException$AjcClosure3(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}

	@DIDInternalElement
	public DIDException(int i) {
		// The code is turned into its message here, so getLocalizedMessage later looks up that
		// string, not the number.
		super(DIDWebUtils.getResultCodeStr(i));
		try {
			JoinPoint jp = Factory.makeJP(errorCodeConstructorJoinPoint, this, this, Conversions.intObject(i));
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			// This second boxing feeds slot 1, which DIDException$AjcClosure5 unboxes.
			Object[] state = {this, Conversions.intObject(i), jp};
			aspect.weaveJoinPoint(new DIDException$AjcClosure5(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}

	/**
	 * This constructor bypasses the aspect entirely, as does the DIDSessionManagerFailure one.
	 */
	protected DIDException(String error, Throwable throwable) {
		super(error, throwable);
	}

	@DIDInternalElement
	public DIDException(Throwable throwable) {
		// RuntimeException(Throwable) sets the message to the cause's toString(), or null for a
		// null cause, and that message is what getLocalizedMessage looks up.
		super(throwable);
		try {
			JoinPoint jp = Factory.makeJP(throwableConstructorJoinPoint, this, this, throwable);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, throwable, jp};
			aspect.weaveJoinPoint(new DIDException$AjcClosure7(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}

	protected DIDException(DIDSessionManagerFailure e) {
		super(e);
		// This is the only place diagnostics is assigned.
		diagnostics = e.getDiagnostics();
	}

	@DIDInstrumented
	public String getDiagnostics() {
		try {
			JoinPoint jp = Factory.makeJP(getDiagnosticsJoinPoint, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, jp};
			return (String) aspect.weaveJoinPoint(new DIDException$AjcClosure9(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}

	private static void initJoinPoints() {
		// Each static part is built once per class load and names the member whose join point the
		// matching constructor or getter creates.
		Factory factory = new Factory("DIDException.java", DIDException.class);
		noArgConstructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.evtetec.id.android.DIDException", "", "", ""), 24);
		messageConstructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.evtetec.id.android.DIDException", "java.lang.String", "message", ""), 34);
		errorCodeConstructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.evtetec.id.android.DIDException", "int", "errorCode", ""), 39);
		throwableConstructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.evtetec.id.android.DIDException", "java.lang.Throwable", "throwable", ""), 59);
		getDiagnosticsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDiagnostics", "com.evtetec.id.android.DIDException", "", "", "", "java.lang.String"),
				68);
		getLocalizedMessageJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLocalizedMessage", "com.evtetec.id.android.DIDException", "", "", "", "java.lang.String"),
				74);
	}

	private static JoinPoint.StaticPart noArgConstructorJoinPoint;
	private static JoinPoint.StaticPart messageConstructorJoinPoint;
	private static JoinPoint.StaticPart errorCodeConstructorJoinPoint;
	private static JoinPoint.StaticPart throwableConstructorJoinPoint;
	private static JoinPoint.StaticPart getDiagnosticsJoinPoint;
	private static JoinPoint.StaticPart getLocalizedMessageJoinPoint;

	static final void noArgConstructorBody(DIDException mThis, JoinPoint jp)
	{
	}


	static final void messageConstructorBody(DIDException mThis, String error, JoinPoint jp)
	{
	}


	static final void errorCodeConstructorBody(DIDException mThis, int i, JoinPoint jp)
	{
	}
	static final void throwableConstructorBody(DIDException mThis, Throwable throwable, JoinPoint jp)
	{
	}

	static final String getDiagnosticsBody(DIDException mThis, JoinPoint jp)
	{
		// Null for every instance not built from a DIDSessionManagerFailure.
		return mThis.diagnostics;
	}

	static final String getLocalizedMessageBody(DIDException mThis, JoinPoint jp)
	{
		// The message serves as the lookup key; after the no-argument constructor that key is
		// ERROR_INTERNAL.
		return DIDErrorStrings.getString(mThis.getMessage());
	}

	// Rethrows any throwable without it having to be declared
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is erased, so the original throwable is thrown unchanged; the
		// RuntimeException return type only lets callers write throw rethrowUnchecked(t), and the
		// method never returns.
		throw (T) thrown;
	}

}
