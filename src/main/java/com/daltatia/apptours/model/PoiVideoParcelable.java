/*
 * Wraps a VideoRecord for Parcel transport. writeToParcel emits the id as a long, the POI id as an
 * int, then name, description and full path as strings. The Parcel constructor, reached through
 * CREATOR, reads the same five values back in that order and builds a new VideoRecord.
 */
package com.daltatia.apptours.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class PoiVideoParcelable implements Parcelable {

	private VideoRecord video = null;

	public PoiVideoParcelable(VideoRecord aVideo) {
		this.video = aVideo;
	}

	public VideoRecord getVideo() {
		return this.video;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel aParcel, int aFlags) {
		// Both getters are unboxed here, so a record with a null id or POI id throws
		// NullPointerException; the string fields may be null.
		aParcel.writeLong(this.video.getId());
		aParcel.writeInt(this.video.getPoiId());
		aParcel.writeString(this.video.getName());
		aParcel.writeString(this.video.getDescription());
		aParcel.writeString(this.video.getFullPath());
	}

	/**
	 * Raw Creator that Android finds by the field name CREATOR; its overridden methods only
	 * delegate to parse and createArray.
	 */
	public static final Parcelable.Creator CREATOR = 
			new Parcelable.Creator() {
		public PoiVideoParcelable parse(Parcel aParcel) {
			return new PoiVideoParcelable(aParcel);
		}

		public PoiVideoParcelable[] createArray(int aSize) {
			return new PoiVideoParcelable[aSize];
		}

		@Override
		public PoiVideoParcelable createFromParcel(Parcel aParcel) {
			return this.parse(aParcel);
		}

		@Override
		public PoiVideoParcelable[] newArray(int aSize) {
			return this.createArray(aSize);
		}
	};

	public PoiVideoParcelable(Parcel aParcel) {
		Log.v("PARCEL", "PoiAudioParcelable(Parcel source): time to put back parcel data");
		// We just need to read back each field in the order that it was written to the parcel
		Long id = aParcel.readLong();
		Integer poiId = aParcel.readInt();
		String name = aParcel.readString();
		String description = aParcel.readString();
		String fullPath = aParcel.readString();
		// VideoRecord takes name before description, which matches the read order here.
		this.video = new VideoRecord(id, poiId, name, description, fullPath);
	}
}
