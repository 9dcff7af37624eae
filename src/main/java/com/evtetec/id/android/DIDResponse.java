package com.evtetec.id.android;

import com.evtetec.id.android.constants.DIDResponseCode;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import i.b.a.a;
import i.b.b.a.b_2;
import i.b.b.b.c_2;

/**
 * Immutable result of a request; responseData is set only by the data constructor and error only
 * by the error constructor, so either may be null.
 */
@DIDInternalElement
public class DIDResponse implements DIDResponseCode {

	private static a.a_2 constructorDataJoinPoint;
	private static a.a_2 constructorErrorJoinPoint;
	private static a.a_2 constructorJoinPoint;
	private static a.a_2 getResponseCodeJoinPoint;
	private static a.a_2 getResponseDataJoinPoint;
	private static a.a_2 getErrorJoinPoint;
	private static a.a_2 getRequestJoinPoint;

	private final int responseCode;
	private final String responseData;

	private final DIDRequest request;
	private final DIDException error;

	static {
		// Must run before any constructor or getter, since they all read these join point fields.
		initJoinPoints();
	}

	// Static join point descriptions used by the invocation count aspect.
	private static void initJoinPoints() {
		c_2 factory = new c_2("DIDResponse.java", DIDResponse.class);
		// The type and name lists must stay in step with the matching constructor's parameters.
		constructorDataJoinPoint = factory.i("constructor-execution",
				factory.c("1", "com.evtetec.id.android.DIDResponse", "int:java.lang.String:com.evtetec.id.android.DIDRequest",
				"responseCode:responseData:request", ""), 55);
		constructorErrorJoinPoint = factory.i("constructor-execution",
				factory.c("1", "com.evtetec.id.android.DIDResponse",
				"int:com.evtetec.id.android.DIDRequest:com.evtetec.id.android.DIDException", "responseCode:request:error",
				""), 60);
		constructorJoinPoint = factory.i("constructor-execution",
				factory.c("1", "com.evtetec.id.android.DIDResponse", "int:com.evtetec.id.android.DIDRequest",
				"responseCode:request", ""), 65);
		getResponseCodeJoinPoint = factory.i("method-execution",
				factory.h("11", "getResponseCode", "com.evtetec.id.android.DIDResponse", "", "", "", "int"), 73);
		getResponseDataJoinPoint = factory.i("method-execution",
				factory.h("11", "getResponseData", "com.evtetec.id.android.DIDResponse", "", "", "", "java.lang.String"), 82);
		getErrorJoinPoint = factory.i("method-execution",
				factory.h("11", "getError", "com.evtetec.id.android.DIDResponse", "", "", "",
				"com.evtetec.id.android.DIDException"), 91);
		getRequestJoinPoint = factory.i("method-execution",
				factory.h("1", "getRequest", "com.evtetec.id.android.DIDResponse", "", "", "",
				"com.evtetec.id.android.DIDRequest"), 100);
	}

	/**
	 * request must be non-null because it is dereferenced at once; error may be null.
	 */
	public static DIDResponse fromRequest(DIDRequest request, int responseCode, DIDException error) {
		switch (request.getRequestCode()) {
			// email address verification request
			case 266:
				return new EmailVerificationCallbackData(responseCode, request, error);
			default:
				// Any other request code gets a plain DIDResponse.
				return new DIDResponse(responseCode, request, error);
		}
	}

	@DIDInternalElement
	public DIDResponse(int responseCode, String responseData, DIDRequest request) throws Throwable {
		// Fields are assigned here, before the aspect ever receives this instance.
		this(responseCode, responseData, request, null);
		a joinPoint = c_2.g(constructorDataJoinPoint, this, this, new Object[]{b_2.c(responseCode), responseData, request});
		DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
		// Order must match the indexes ConstructorDataClosure reads: response, code, data,
		// request, join point.
		Object[] state = {this, b_2.c(responseCode), responseData, request, joinPoint};
		aspect.weaveJoinPoint(new ConstructorDataClosure(state).linkClosureAndJoinPoint(69648));
	}

	@DIDInternalElement
	public DIDResponse(int responseCode, DIDRequest request, DIDException error) {
		this(responseCode, null, request, error);
		try {
			a joinPoint = c_2.g(constructorErrorJoinPoint, this, this, new Object[]{b_2.c(responseCode), request, error});
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, b_2.c(responseCode), request, error, joinPoint};
			aspect.weaveJoinPoint(new ConstructorErrorClosure(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			// Rethrown as-is, so a checked throwable from the aspect is not wrapped.
			throw sneakyThrow(thrown);
		}
	}

	@DIDInternalElement
	public DIDResponse(int responseCode, DIDRequest request) {
		this(responseCode, null, request, null);
		try {
			a joinPoint = c_2.f(constructorJoinPoint, this, this, b_2.c(responseCode), request);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, b_2.c(responseCode), request, joinPoint};
			aspect.weaveJoinPoint(new ConstructorClosure(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Every public constructor delegates here; this is the only place the fields are set.
	 */
	private DIDResponse(int responseCode, String responseData, DIDRequest request, DIDException error) {
		this.responseCode = responseCode;
		this.responseData = responseData;
		this.request = request;
		this.error = error;
	}

	// Bodies run by the closures once the aspect proceeds.
	static final void constructorDataBody(DIDResponse response, int responseCode, String responseData, DIDRequest request, a joinPoint) {}

	/**
	 * Empty because the fields are already set when the closure runs.
	 */
	static final void constructorErrorBody(DIDResponse response, int responseCode, DIDRequest request, DIDException error, a joinPoint) {}

	static final void constructorBody(DIDResponse response, int responseCode, DIDRequest request, a joinPoint) {}

	/**
	 * Called only through GetResponseCodeClosure.
	 */
	static final int getResponseCodeBody(DIDResponse response, a joinPoint) {
		return response.responseCode;
	}

	static final String getResponseDataBody(DIDResponse response, a joinPoint) {
		return response.responseData;
	}

	static final DIDException getErrorBody(DIDResponse response, a joinPoint) {
		return response.error;
	}

	static final DIDRequest getRequestBody(DIDResponse response, a joinPoint) {
		return response.request;
	}

	@DIDInternalElement
	public final int getResponseCode() {
		try {
			a joinPoint = c_2.d(getResponseCodeJoinPoint, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, joinPoint};
			// The aspect hands back an Object, which is converted to the int result here.
			return b_2.d(aspect.weaveJoinPoint(new GetResponseCodeClosure(state).linkClosureAndJoinPoint(69648)));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@DIDInternalElement
	public final String getResponseData() {
		try {
			a joinPoint = c_2.d(getResponseDataJoinPoint, this, this);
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
			a joinPoint = c_2.d(getErrorJoinPoint, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, joinPoint};
			return (DIDException) aspect.weaveJoinPoint(new GetErrorClosure(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	@DIDInternalElement
	public DIDRequest getRequest() {
		try {
			a joinPoint = c_2.d(getRequestJoinPoint, this, this);
			DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
			Object[] state = {this, joinPoint};
			return (DIDRequest) aspect.weaveJoinPoint(new GetRequestClosure(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("{Response:");
		// request may be null through the public constructors, so requestCode is then left out.
		if (this.request != null) {
			sb.append(" requestCode: ");
			sb.append(DIDWebUtils.getRequestCodeStr(this.request.getRequestCode()));
		}
		sb.append(" responseCode: ");
		sb.append(DIDWebUtils.getResultCodeStr(this.responseCode));
		// Success responses carry no error, so this part is skipped.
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
		throw (T) thrown;
	}
}
