/*
 * A Selection that carries no data and can be Java-serialized.
 */
package app.itinerary

import java.io.Serializable

class EmptySelection : Selection, Serializable
