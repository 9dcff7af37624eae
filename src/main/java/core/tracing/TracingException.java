/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package core.tracing;

@SuppressWarnings("serial")
public final class TracingException extends RuntimeException
{
	
	public TracingException(String message)
	{
		super(message);
	}
}
