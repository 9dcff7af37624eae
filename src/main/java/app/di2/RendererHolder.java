/*
 * Lets any implementer hand out its CardRenderer subcomponent through getRenderer().
 */
package app.di2;

public interface RendererHolder {
  CardRenderer getRenderer();
}
