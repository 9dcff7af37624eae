/*
 * Final subclass of AbstractResource that adds nothing, so its close does nothing.
 */
package core.tracing;

public final class ResourceImpl extends AbstractResource
{
}
