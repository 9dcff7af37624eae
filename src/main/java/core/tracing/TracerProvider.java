/*
 * Returns a shared Tracer from a volatile field that starts as a no-op tracer.
 */
package core.tracing;

public final class TracerProvider
{
	private static final Tracer			NO_OP		= new NoOpTracer(null);
	
	private static volatile Tracer		instance	= NO_OP;
	
	public static Tracer getInstance()
	{
		return instance;
	}
}
