/*
 * A Tracer whose constructor ignores its marker argument and stores nothing.
 */
package core.tracing;

final class NoOpTracer implements Tracer
{
	NoOpTracer(TracerMarker marker)
	{
	}
}
