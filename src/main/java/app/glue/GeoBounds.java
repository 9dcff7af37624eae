package app.glue;

import java.io.Serializable;

/**
 * This class represents a bounding box that covers a geographic area. It is
 * described by the geographic coordinates of the south-west and north-east
 * corners.
 * 
 * It should be created using its {@link Builder}.
 */
public class GeoBounds implements Serializable {

	private static final long serialVersionUID = -791978361378315121L;

	private final GeoPoint southwest;
	private final GeoPoint northeast;

	/**
	 * Builder for {@link GeoBounds}.
	 */
	public static final class Builder {

		/**
		 * True until the first include; that point seeds all four edges, so later points only
		 * widen them.
		 */
		private boolean empty = true;

		private double northLatitude;

		private double northLongitude;

		private double southLatitude;

		private double southLongitude;

		public GeoBounds build() {
			// Building before any include gives a zero-size box at (0, 0), since the edges keep
			// their default 0.0.
			GeoPoint northeast = new GeoPoint(this.northLatitude, this.northLongitude);
			GeoPoint southwest = new GeoPoint(this.southLatitude, this.southLongitude);
			return new GeoBounds(southwest, northeast);
		}

		public Builder include(GeoPoint point) {
			if (this.empty) {
				this.northLatitude = this.southLatitude = point.getLatitude();
				this.northLongitude = this.southLongitude = point.getLongitude();
				this.empty = false;
			}
			double latitude = point.getLatitude();
			double longitude = point.getLongitude();
			// Longitudes are a plain min and max, so a built box never crosses the antimeridian:
			// including 170 and -170 spans 340 degrees, not 20.
			if (latitude > this.northLatitude) {
				this.northLatitude = latitude;
			}
			if (latitude < this.southLatitude) {
				this.southLatitude = latitude;
			}
			if (longitude > this.northLongitude) {
				this.northLongitude = longitude;
			}
			if (longitude < this.southLongitude) {
				this.southLongitude = longitude;
			}
			return this;
		}
	}

	/**
	 * Creates a bounding box instance
	 * 
	 * @param southwest
	 *            south-west point
	 * @param northeast
	 *            north-east point
	 */
	public GeoBounds(GeoPoint southwest, GeoPoint northeast) {
		this.southwest = com.google.common.base.Preconditions.checkNotNull(southwest);
		this.northeast = com.google.common.base.Preconditions.checkNotNull(northeast);
	}

	private boolean containsLongitude(double longitude) {
		// A southwest longitude greater than the northeast one means the box crosses the
		// antimeridian; for example 170 to -170 contains 175 and -175 but not 0.
		if (this.southwest.getLongitude() <= this.northeast.getLongitude()) {
			return this.southwest.getLongitude() <= longitude && longitude <= this.northeast.getLongitude();
		} else {
			return this.southwest.getLongitude() <= longitude || longitude <= this.northeast.getLongitude();
		}
	}

	/**
	 * Checks if the bounding box contains a the given location.
	 * 
	 * @param location
	 *            the location to check
	 * @return true if the location is inside the bounding box, false otherwise
	 */
	public final boolean contains(final GeoPoint location) {
		final double latitude = location.getLatitude();
		// Latitude never wraps, so a plain inclusive range check is enough.
		return this.southwest.getLatitude() <= latitude && latitude <= this.northeast.getLatitude()
			&& containsLongitude(location.getLongitude());
	}

	/**
	 * @return north-east point of the bounding box.
	 */
	public GeoPoint getNortheast() {
		return this.northeast;
	}

	/**
	 * @return south-west point of the bounding box.
	 */
	public GeoPoint getSouthwest() {
		return this.southwest;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		GeoBounds that = (GeoBounds) o;

		return southwest.equals(that.southwest) && northeast.equals(that.northeast);

	}

	@Override
	public int hashCode() {
		int result = southwest.hashCode();
		result = 31 * result + northeast.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return com.google.common.base.MoreObjects.toStringHelper(this).add("southwest", this.southwest)
				.add("northeast", this.northeast)
				.toString();
	}
}
