/*
 * Wraps an osmdroid GeoPoint so it can travel in a Parcel as two ints, latitude then longitude in
 * microdegrees; CREATOR rebuilds it by reading them back in that order.
 */
package com.daltatia.apptours.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.osmdroid.util.GeoPoint;

public class ParcelableGeoPoint implements Parcelable
{
	private GeoPoint point = null;

	public ParcelableGeoPoint(GeoPoint aPoint) {
		this.point = aPoint;
	}
	
	public GeoPoint getPoint() { return this.point; }
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel aParcel, int aFlags) {
		// Assumes point is set; for example, a latitude of 52.5 is written as the int 52500000.
		aParcel.writeInt(this.point.getLatitudeE6());
		aParcel.writeInt(this.point.getLongitudeE6());
	}

	/**
	 * Private, so instances built from a Parcel come only through CREATOR.
	 */
	private ParcelableGeoPoint(Parcel aParcel) {
		int lat = aParcel.readInt();
		int lon = aParcel.readInt();
		this.point = new GeoPoint(lat,lon);
	}
	
	  public static final Parcelable.Creator CREATOR = 
			new Parcelable.Creator() {
		public ParcelableGeoPoint parse(Parcel aParcel) {
			return new ParcelableGeoPoint(aParcel);
		}

		public ParcelableGeoPoint[] createArray(int aSize) {
			return new ParcelableGeoPoint[aSize];
		}

		@Override
		public ParcelableGeoPoint createFromParcel(Parcel aParcel) {
			return this.parse(aParcel);
		}

		@Override
		public ParcelableGeoPoint[] newArray(int aSize) {
			return this.createArray(aSize);
		}
	};
}
