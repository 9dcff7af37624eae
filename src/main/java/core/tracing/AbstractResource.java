/*
 * Closeable base class whose close does nothing, and subclasses inherit that empty close.
 */
package core.tracing;

import java.io.Closeable;

class AbstractResource implements Closeable
{
	@Override
	public void close()
	{
	}
}
