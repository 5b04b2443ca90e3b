package com.daltatia.apptours.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

/**
 * Parcelable wrapper for an ImageRecord. POI writes it as MyPoiImage.
 */
public class PoiImageParcelable implements Parcelable
{
	private ImageRecord image = null;

	public PoiImageParcelable(ImageRecord aImage) {
		this.image = aImage;
	}

	public ImageRecord getImage() {
		return this.image;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel aParcel, int aFlags) {
		aParcel.writeLong(this.image.getId());
		aParcel.writeInt(this.image.getPoiId());
		aParcel.writeString(this.image.getDescription());
		aParcel.writeString(this.image.getThumbPath());
		aParcel.writeString(this.image.getFullPath());
		aParcel.writeString(this.image.getName());
	}
	
	public static final Parcelable.Creator CREATOR = 
	new Parcelable.Creator() {
		public PoiImageParcelable parse(Parcel aParcel) {
			return new PoiImageParcelable(aParcel);
		}

		public PoiImageParcelable[] createArray(int aSize) {
			return new PoiImageParcelable[aSize];
		}

		@Override
		public PoiImageParcelable createFromParcel(Parcel aParcel) {
			return this.parse(aParcel);
		}

		@Override
		public PoiImageParcelable[] newArray(int aSize) {
			return this.createArray(aSize);
		}
	};
	
	public PoiImageParcelable(Parcel aParcel) {
		Log.v("PARCEL", "PoiImageParcelable(Parcel source): time to put back parcel data");
		// We just need to read back each field in the order that it was written to the parcel
		Long id = aParcel.readLong();
		Integer poiId = aParcel.readInt();
		String description = aParcel.readString();
		String thumbPath = aParcel.readString();
		String fullPath = aParcel.readString();
		String name = aParcel.readString();
		// ImageRecord expects name third, ahead of description, so the read values are reordered
		// here. Swapping them would silently mix up description and name.
		this.image = new ImageRecord(id, poiId, name, description, thumbPath, fullPath);
	}
}
