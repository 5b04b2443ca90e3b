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
		aParcel.writeInt(this.image.getPosition());
		aParcel.writeString(this.image.getTitle());
		aParcel.writeString(this.image.getUrl());
		aParcel.writeString(this.image.getThumbnail());
		aParcel.writeString(this.image.getCaption());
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
		Integer position = aParcel.readInt();
		String title = aParcel.readString();
		String url = aParcel.readString();
		String thumbnail = aParcel.readString();
		String caption = aParcel.readString();
		// ImageRecord expects caption third, ahead of title, so the read values are reordered
		// here. Swapping them would silently mix up title and caption.
		this.image = new ImageRecord(id, position, caption, title, url, thumbnail);
	}
}
