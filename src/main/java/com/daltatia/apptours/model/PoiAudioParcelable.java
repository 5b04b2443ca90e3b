/*
 * Wraps an AudioRecord for Parcel transport. writeToParcel emits the id as a long, the POI id as
 * an int, then name, description and full path as strings. The Parcel constructor, reached through
 * CREATOR, reads the same five values back in that order and builds a new AudioRecord.
 */
package com.daltatia.apptours.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class PoiAudioParcelable implements Parcelable {

	private AudioRecord audio = null;

	public PoiAudioParcelable(AudioRecord aAudio) {
		this.audio = aAudio;
	}

	public AudioRecord getAudio() {
		return this.audio;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel aParcel, int aFlags) {
		// Both getters are unboxed here, so a record with a null id or POI id throws
		// NullPointerException; the string fields may be null.
		aParcel.writeLong(this.audio.getId());
		aParcel.writeInt(this.audio.getPoiId());
		aParcel.writeString(this.audio.getName());
		aParcel.writeString(this.audio.getDescription());
		aParcel.writeString(this.audio.getFullPath());
	}

	/**
	 * Raw Creator that Android finds by the field name CREATOR; its overridden methods only
	 * delegate to parse and createArray.
	 */
	public static final Parcelable.Creator CREATOR = 
			new Parcelable.Creator() {
		public PoiAudioParcelable parse(Parcel aParcel) {
			return new PoiAudioParcelable(aParcel);
		}

		public PoiAudioParcelable[] createArray(int aSize) {
			return new PoiAudioParcelable[aSize];
		}

		@Override
		public PoiAudioParcelable createFromParcel(Parcel aParcel) {
			return this.parse(aParcel);
		}

		@Override
		public PoiAudioParcelable[] newArray(int aSize) {
			return this.createArray(aSize);
		}
	};

	public PoiAudioParcelable(Parcel aParcel) {
		Log.v("PARCEL", "PoiAudioParcelable(Parcel source): time to put back parcel data");
		// We just need to read back each field in the order that it was written to the parcel
		Long id = aParcel.readLong();
		Integer poiId = aParcel.readInt();
		String name = aParcel.readString();
		String description = aParcel.readString();
		String fullPath = aParcel.readString();
		// AudioRecord takes name before description, which matches the read order here.
		this.audio = new AudioRecord(id, poiId, name, description, fullPath);
	}

}
