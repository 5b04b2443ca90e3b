/*
 * Serializes a point of interest and its media into an Android Parcel and rebuilds it from one.
 * writeToParcel writes the scalar fields, the location through ParcelableGeoPoint, then images,
 * audios, links and videos, each as an array of wrapper parcelables built from the record lists.
 * The Parcel constructor, reached through CREATOR, reads that same sequence and unwraps each array
 * into a new list. Order and value types on the two sides must stay in step with each other and
 * with the wrapper classes' own formats.
 */
package com.daltatia.apptours.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

import org.osmdroid.util.GeoPoint;

/**
 * Point of interest passed between components as a Parcelable. Identity rests on route id and
 * location only, so records with the same route id and location are equal even if their id or
 * media differ.
 */
public class POI implements Parcelable {

	private final String routeId;
	
	private final Integer id;
	
	private final GeoPoint location;
	
	private final String name;
	
	private final String description;
	
	private final String summary;
	
	/**
	 * Each media list starts empty; getters return the live list and setters store the caller's
	 * list reference, so edits made through either side show up in this POI.
	 */
	private ArrayList<ImageRecord> images = new ArrayList<ImageRecord>();

	private ArrayList<AudioRecord> audios = new ArrayList<AudioRecord>();

	private ArrayList<VideoRecord> videos = new ArrayList<VideoRecord>();

	private ArrayList<PoiLink> links = new ArrayList<PoiLink>();

	private String[] tags;
	
	private final String category;
	
	private final String iconPath;
	
	private final Boolean featured;
	
	/**
	 * Latitude and longitude are unboxed into the GeoPoint, so neither may be null. The media
	 * lists start empty and tags stay null until their setters run.
	 */
	public POI(String routeId, Integer id, Double latitude, Double longitude,
			String name, String description, String summary, String category,
			String iconPath, Boolean featured) {
		super();
		this.routeId = routeId;
		this.id = id;
		this.location = new GeoPoint(latitude, longitude);
		this.name = name;
		this.description = description;
		this.summary = summary;
		this.category = category;
		this.iconPath = iconPath;
		this.featured = featured;
	}

	public String getRouteId() {
		return routeId;
	}
	
	public Integer getId() {
		return id;
	}
	
	public GeoPoint getLocation() {
		return location;
	}
	
	public String getName() {
		return name;
	}
	
	public String getDescription() {
		return description;
	}
	
	public ArrayList<ImageRecord> getImages() {
		return images;
	}
	
	public ArrayList<AudioRecord> getAudios() {
		return audios;
	}
	
	public ArrayList<VideoRecord> getVideos() {
		return videos;
	}
	
	public ArrayList<PoiLink> getLinks() {
		return links;
	}
	
	public void setImages(ArrayList<ImageRecord> aImages) {
		this.images = aImages;
	}
	
	public void setTags(String[] aTags) {
		this.tags = aTags;
	}
	
	public String getCategory() {
		return category;
	}
	
	public String getIconPath() {
		return iconPath;
	}
	
	public Boolean getFeatured() {
		return featured;
	}
	
	public void setAudios(ArrayList<AudioRecord> aAudios) {
		this.audios = aAudios;
	}

	public void setVideos(ArrayList<VideoRecord> aVideos) {
		this.videos = aVideos;
	}

	public void setLinks(ArrayList<PoiLink> aLinks) {
		this.links = aLinks;
	}
	
	@Override
	public int hashCode() {
		// Folds in the same two fields that equals compares, location first, so equal POIs always
		// share a hash.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((location == null) ? 0 : location.hashCode());
		result = prime * result + ((routeId == null) ? 0 : routeId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		POI other = (POI) obj;
		if (location == null) {
			if (other.location != null)
				return false;
		} else if (!location.equals(other.location))
			return false;
		if (routeId == null) {
			if (other.routeId != null)
				return false;
		} else if (!routeId.equals(other.routeId))
			return false;
		return true;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel aParcel, int aFlags)
	{
		Log.v("POI", "writeToParcel..." + aFlags);
		aParcel.writeString(this.routeId);
		// Unboxes id, so a POI whose id is null cannot be written.
		aParcel.writeInt(this.id);
		// Only the E6 integer coordinates of the location go into the parcel, so the rebuilt point
		// keeps microdegree precision.
		aParcel.writeParcelable(new ParcelableGeoPoint(this.location), aFlags);
		aParcel.writeString(this.name);
		aParcel.writeString(this.description);
		aParcel.writeString(this.summary);
		aParcel.writeString(this.category);
		aParcel.writeString(this.iconPath);
		// Written as text so that a null flag can still be written: null becomes the string
		// "null", which Boolean.valueOf reads back as false, while true and false round-trip
		// unchanged.
		aParcel.writeString(String.valueOf(this.featured));
		// Links go before videos; the Parcel constructor must read the four arrays in exactly this
		// order.
		writeImages(aParcel, aFlags);
		writeAudios(aParcel, aFlags);
		writeLinks(aParcel, aFlags);
		writeVideos(aParcel, aFlags);
	}

	/**
	 * Copies the list into an array of the same size, wrapping each record in MyPoiAudio; an empty
	 * list yields a zero-length array that reads back as an empty list.
	 */
	private void writeAudios(Parcel aParcel, int aFlags) {
		Iterator<AudioRecord> it = this.audios.iterator();
		PoiAudioParcelable[] myAudios = new PoiAudioParcelable[this.audios.size()];
		int pos = 0;
		while(it.hasNext()) {
			myAudios[pos++] = new MyPoiAudio(it.next());
		}
		aParcel.writeParcelableArray(myAudios, aFlags);
	}

	/**
	 * Same copy-and-wrap as writeAudios, using MyPoiImage for each image.
	 */
	private void writeImages(Parcel aParcel, int aFlags) {
		Iterator<ImageRecord> it = this.images.iterator();
		PoiImageParcelable[] myImages = new PoiImageParcelable[this.images.size()];
		int pos = 0;
		while(it.hasNext()) {
			myImages[pos++] = new MyPoiImage(it.next());
		}
		aParcel.writeParcelableArray(myImages, aFlags);
	}

	/**
	 * Same copy-and-wrap, wrapping each link in MyPoiLink.
	 */
	private void writeLinks(Parcel aParcel, int aFlags) {
		Iterator<PoiLink> it = this.links.iterator();
		PoiLinkParcelable[] myLinks = new PoiLinkParcelable[this.links.size()];
		int pos = 0;
		while(it.hasNext()) {
			myLinks[pos++] = new MyPoiLink(it.next());
		}
		aParcel.writeParcelableArray(myLinks, aFlags);
	}

	/**
	 * Same copy-and-wrap, wrapping each video in MyPoiVideo.
	 */
	private void writeVideos(Parcel aParcel, int aFlags) {
		Iterator<VideoRecord> it = this.videos.iterator();
		PoiVideoParcelable[] myVideos = new PoiVideoParcelable[this.videos.size()];
		int pos = 0;
		while(it.hasNext()) {
			myVideos[pos++] = new MyPoiVideo(it.next());
		}
		aParcel.writeParcelableArray(myVideos, aFlags);
	}

	/**
	 * Raw Creator that Android finds by the field name CREATOR; createFromParcel and newArray only
	 * forward to parse and createArray.
	 */
	public static final Parcelable.Creator CREATOR = 
			new Parcelable.Creator() {
			      public POI parse(Parcel aParcel) {
			    	  return new POI(aParcel);
			      }

			      public POI[] createArray(int aSize) {
			          return new POI[aSize];
			      }

				  @Override
				  public POI createFromParcel(Parcel aParcel) {
					return this.parse(aParcel);
				  }

				  @Override
				  public POI[] newArray(int aSize) {
					return this.createArray(aSize);
				  }
			    };
	
	/**
	 * Reads values in the order writeToParcel wrote them; since a Parcel stores no field names,
	 * reading one value out of order shifts every later one.
	 */
	public POI(Parcel aParcel) {
		Parcelable[] myImages;
		Parcelable[] myAudios;
		Parcelable[] myLinks;
		Parcelable[] myVideos;
		this.routeId = aParcel.readString();
		this.id = aParcel.readInt();
		// Passing ParcelableGeoPoint's class loader lets the parcel locate that class when it
		// rebuilds the location.
		this.location = ((ParcelableGeoPoint) aParcel.readParcelable(ParcelableGeoPoint.class.getClassLoader())).getPoint();
		this.name = aParcel.readString();
		this.description = aParcel.readString();
		this.summary = aParcel.readString();
		this.category = aParcel.readString();
		this.iconPath = aParcel.readString();
		this.featured = Boolean.valueOf(aParcel.readString());
		// Null array entries are skipped, and each element is cast to the base wrapper type, which
		// also covers the My* subclasses used when writing.
		myImages = aParcel.readParcelableArray(MyPoiImage.class.getClassLoader());
		this.images = new ArrayList<ImageRecord>();
		for(Parcelable p : myImages) {
			if (p != null) {
				this.images.add(((PoiImageParcelable)p).getImage());
			}
		}
		myAudios = aParcel.readParcelableArray(MyPoiAudio.class.getClassLoader());
		this.audios = new ArrayList<AudioRecord>();
		for(Parcelable p : myAudios) {
			if (p != null) {
				this.audios.add(((PoiAudioParcelable)p).getAudio());
			}
		}
		myLinks = aParcel.readParcelableArray(MyPoiLink.class.getClassLoader());
		this.links = new ArrayList<PoiLink>();
		for(Parcelable p : myLinks) {
			if (p != null) {
				this.links.add(((PoiLinkParcelable)p).getLink());
			}
		}
		myVideos = aParcel.readParcelableArray(MyPoiVideo.class.getClassLoader());
		this.videos = new ArrayList<VideoRecord>();
		for(Parcelable p : myVideos) {
			if (p != null) {
				this.videos.add(((PoiVideoParcelable)p).getVideo());
			}
		}
		Log.v("POI", "after parcing");
	}
}
