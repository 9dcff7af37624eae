/*
 * Holds the outcome of a request: a response code, optional response data, the originating request
 * and an optional error. Each public constructor and getter routes through
 * DIDInvocationCountAspect. It builds a JoinPoint from a static part prepared in the static
 * initializer, packs this object and its arguments into a state array, wraps that in a closure and
 * passes it to weaveJoinPoint. A closure, when run, calls the matching static body method, so
 * getter values reach callers only as the aspect's result. toString reads the fields directly.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.constants.DIDResponseCode;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@DIDInternalElement
public class DIDResponse implements DIDResponseCode {

	/**
	 * There is one static part per woven constructor or getter, shared by all instances.
	 * initJoinPoints fills them once, and they must be set before any constructor or getter builds
	 * a JoinPoint from them.
	 */
	private static JoinPoint.StaticPart constructorDataJoinPoint;
	private static JoinPoint.StaticPart constructorErrorJoinPoint;
	private static JoinPoint.StaticPart constructorJoinPoint;
	private static JoinPoint.StaticPart getResponseCodeJoinPoint;
	private static JoinPoint.StaticPart getResponseDataJoinPoint;
	private static JoinPoint.StaticPart getErrorJoinPoint;
	private static JoinPoint.StaticPart getRequestJoinPoint;

	/**
	 * These are assigned only in the private constructor. responseData and error stay null unless
	 * the public constructor used supplies them.
	 */
	private final int responseCode;
	private final String responseData;

	private final DIDRequest request;
	private final DIDException error;

	static {
		initJoinPoints();
	}

	// Static join point descriptions used by the invocation count aspect.
	private static void initJoinPoints() {
		// Each static part pairs a kind, constructor or method execution, with a signature whose
		// parameter types and names are colon-separated lists. Getter signatures have empty
		// parameter lists.
		Factory factory = new Factory("DIDResponse.java", DIDResponse.class);
		constructorDataJoinPoint = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1", "com.evtetec.id.android.DIDResponse", "int:java.lang.String:com.evtetec.id.android.DIDRequest",
				"responseCode:responseData:request", ""), 55);
		constructorErrorJoinPoint = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1", "com.evtetec.id.android.DIDResponse",
				"int:com.evtetec.id.android.DIDRequest:com.evtetec.id.android.DIDException", "responseCode:request:error",
				""), 60);
		constructorJoinPoint = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1", "com.evtetec.id.android.DIDResponse", "int:com.evtetec.id.android.DIDRequest",
				"responseCode:request", ""), 65);
		getResponseCodeJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("11", "getResponseCode", "com.evtetec.id.android.DIDResponse", "", "", "", "int"), 73);
		getResponseDataJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("11", "getResponseData", "com.evtetec.id.android.DIDResponse", "", "", "", "java.lang.String"), 82);
		getErrorJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("11", "getError", "com.evtetec.id.android.DIDResponse", "", "", "",
				"com.evtetec.id.android.DIDException"), 91);
		getRequestJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getRequest", "com.evtetec.id.android.DIDResponse", "", "", "",
				"com.evtetec.id.android.DIDRequest"), 100);
	}

	/**
	 * request must not be null, since its code is read before anything else. responseCode and
	 * error pass unchanged into whichever response type the code selects.
	 */
	public static DIDResponse fromRequest(DIDRequest request, int responseCode, DIDException error) {
		switch (request.getRequestCode()) {
			// email address verification request
			case 266:
				return new EmailVerificationCallbackData(responseCode, request, error);
			default:
				return new DIDResponse(responseCode, request, error);
		}
	}

	@DIDInternalElement
	public DIDResponse(int responseCode, String responseData, DIDRequest request) throws Throwable {
		// The private constructor runs first, so the fields are already set when the aspect sees
		// the join point, and the body the closure later calls is empty.
		this(responseCode, responseData, request, null);
		JoinPoint joinPoint = Factory.makeJP(constructorDataJoinPoint, this, this, new Object[]{Conversions.intObject(responseCode), responseData, request});
		DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
		// The order must match the casts in ConstructorDataClosure.run: this, boxed code, data,
		// request, join point. Any other order fails with a ClassCastException once the closure
		// runs.
		Object[] state = {this, Conversions.intObject(responseCode), responseData, request, joinPoint};
		aspect.weaveJoinPoint(new ConstructorDataClosure(state).linkClosureAndJoinPoint(69648));
	}

	@DIDInternalElement
	public DIDResponse(int responseCode, DIDRequest request, DIDException error) {
		this(responseCode, null, request, error);
		try {
			JoinPoint joinPoint = Factory.makeJP(constructorErrorJoinPoint, this, this, new Object[]{Conversions.intObject(responseCode), request, error});
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, Conversions.intObject(responseCode), request, error, joinPoint};
			aspect.weaveJoinPoint(new ConstructorErrorClosure(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			// Any throwable from building or weaving the join point is rethrown unchanged, so this
			// constructor needs no throws clause even for checked exceptions.
			throw sneakyThrow(thrown);
		}
	}

	@DIDInternalElement
	public DIDResponse(int responseCode, DIDRequest request) {
		this(responseCode, null, request, null);
		try {
			// The two arguments are passed singly here, not in an array as the other constructors
			// do, and the state array below has four entries to match ConstructorClosure.
			JoinPoint joinPoint = Factory.makeJP(constructorJoinPoint, this, this, Conversions.intObject(responseCode), request);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, Conversions.intObject(responseCode), request, joinPoint};
			aspect.weaveJoinPoint(new ConstructorClosure(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The fields are assigned only here. The public constructors delegate to this one and then
	 * report to the aspect.
	 */
	private DIDResponse(int responseCode, String responseData, DIDRequest request, DIDException error) {
		this.responseCode = responseCode;
		this.responseData = responseData;
		this.request = request;
		this.error = error;
	}

	// Bodies run by the closures once the aspect proceeds.
	static final void constructorDataBody(DIDResponse response, int responseCode, String responseData, DIDRequest request, JoinPoint joinPoint) {}

	/**
	 * Like the other constructor bodies it does nothing, because the fields are assigned before
	 * the closure is created.
	 */
	static final void constructorErrorBody(DIDResponse response, int responseCode, DIDRequest request, DIDException error, JoinPoint joinPoint) {}

	static final void constructorBody(DIDResponse response, int responseCode, DIDRequest request, JoinPoint joinPoint) {}

	/**
	 * Each getter body reads one field straight from the given response and does not use the join
	 * point.
	 */
	static final int getResponseCodeBody(DIDResponse response, JoinPoint joinPoint) {
		return response.responseCode;
	}

	static final String getResponseDataBody(DIDResponse response, JoinPoint joinPoint) {
		return response.responseData;
	}

	static final DIDException getErrorBody(DIDResponse response, JoinPoint joinPoint) {
		return response.error;
	}

	static final DIDRequest getRequestBody(DIDResponse response, JoinPoint joinPoint) {
		return response.request;
	}

	@DIDInternalElement
	public final int getResponseCode() {
		try {
			JoinPoint joinPoint = Factory.makeJP(getResponseCodeJoinPoint, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, joinPoint};
			// The closure returns the int boxed, so the aspect's Object result is unboxed here
			// before being returned.
			return Conversions.intValue(aspect.weaveJoinPoint(new GetResponseCodeClosure(state).linkClosureAndJoinPoint(69648)));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@DIDInternalElement
	public final String getResponseData() {
		try {
			JoinPoint joinPoint = Factory.makeJP(getResponseDataJoinPoint, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, joinPoint};
			return (String) aspect.weaveJoinPoint(new GetResponseDataClosure(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@DIDInternalElement
	public final DIDException getError() {
		try {
			JoinPoint joinPoint = Factory.makeJP(getErrorJoinPoint, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, joinPoint};
			return (DIDException) aspect.weaveJoinPoint(new GetErrorClosure(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	/**
	 * Unlike the other three getters this one is not final, so a subclass may override it.
	 */
	@DIDInternalElement
	public DIDRequest getRequest() {
		try {
			JoinPoint joinPoint = Factory.makeJP(getRequestJoinPoint, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, joinPoint};
			return (DIDRequest) aspect.weaveJoinPoint(new GetRequestClosure(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Reads the fields directly instead of through the getters, so building the string does not go
	 * through the aspect. DIDWebUtils turns the request code and the response code into their
	 * names.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("{Response:");
		if (this.request != null) {
			sb.append(" requestCode: ");
			sb.append(DIDWebUtils.getRequestCodeStr(this.request.getRequestCode()));
		}
		sb.append(" responseCode: ");
		sb.append(DIDWebUtils.getResultCodeStr(this.responseCode));
		// With no request and no error, only "{Response: responseCode: " plus the code's name and
		// "}" is produced. With an error, both its message and its localized message are appended.
		if (this.error != null) {
			sb.append(", error: ");
			sb.append(this.error.getMessage());
			sb.append(", message: ");
			sb.append(this.error.getLocalizedMessage());
		}
		sb.append("}");
		return sb.toString();
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// At a throw sneakyThrow(...) call site T is inferred as RuntimeException, so the
		// unchecked cast lets any throwable, checked or not, escape as is. The declared return
		// value is never produced; it only makes the throw statement compile.
		throw (T) thrown;
	}
}
