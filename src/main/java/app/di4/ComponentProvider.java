package app.di4;

/**
 * BaseApplication implements this and builds the component once, caching it.
 */
public interface ComponentProvider {
	/**
	 * Gets the park app component
	 */
	AppComponent getParkLibComponent();
}
