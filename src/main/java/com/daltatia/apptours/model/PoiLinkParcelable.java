/*
 * Wraps a PoiLink for Parcel transport. writeToParcel emits the id with writeInt, followed by
 * title, url, description and note as strings. The Parcel constructor, reached through CREATOR,
 * reads those five values back in the same order into a new PoiLink.
 */
package com.daltatia.apptours.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class PoiLinkParcelable implements Parcelable {

	private PoiLink link = null;

	public PoiLinkParcelable(PoiLink aLink) {
		this.link = aLink;
	}

	public PoiLink getLink() {
		return this.link;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel aParcel, int aFlags) {
		aParcel.writeInt(this.link.getId());
		aParcel.writeString(this.link.getTitle());
		aParcel.writeString(this.link.getUrl());
		aParcel.writeString(this.link.getDescription());
		aParcel.writeString(this.link.getNote());
	}

	/**
	 * Raw Creator that Android finds by the field name CREATOR; its overridden methods only
	 * delegate to parse and createArray.
	 */
	public static final Parcelable.Creator CREATOR = 
			new Parcelable.Creator() {
				public PoiLinkParcelable parse(Parcel aParcel) {
					return new PoiLinkParcelable(aParcel);
				}

				public PoiLinkParcelable[] createArray(int aSize) {
					return new PoiLinkParcelable[aSize];
				}

				@Override
				public PoiLinkParcelable createFromParcel(Parcel aParcel) {
					return this.parse(aParcel);
				}

				@Override
				public PoiLinkParcelable[] newArray(int aSize) {
					return this.createArray(aSize);
				}
			};

	public PoiLinkParcelable(Parcel aParcel) {
		Log.v("PARCEL", "PoiLinkParcelable(Parcel source): time to put back parcel data");
		// We just need to read back each field in the order that it was written to the parcel
		Integer id = aParcel.readInt();
		String title = aParcel.readString();
		String url = aParcel.readString();
		String description = aParcel.readString();
		String note = aParcel.readString();
		// Values are passed in read order; any reordering of the writes above must be mirrored in
		// these reads, because a Parcel stores no field names.
		this.link = new PoiLink(id, title, url, description, note);
	}
}
