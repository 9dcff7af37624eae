/*
 * Hands out a single shared Closeable whose close does nothing.
 */
package core.tracing;

import java.io.Closeable;

public final class EmptyResource implements Closeable
{
	private static final EmptyResource	EMPTY	= new EmptyResource(false, (ResourceImpl)null);
	
	private EmptyResource(boolean storeAdditionalInfo, ResourceImpl resource)
	{
	}
	
	public static EmptyResource of(boolean value, ResourceCallback callback)
	{
		// Both arguments are ignored, and every call returns the same instance.
		return EMPTY;
	}
	
	@Override
	public final void close()
	{
	}
}
