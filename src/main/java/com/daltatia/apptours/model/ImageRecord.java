/*
 * Holds one image entry: its id, owning point-of-interest id, name, description, and paths to a
 * thumbnail and the full image, readable only through getters. Equality and hashing both cover all
 * six fields, each compared null-safely, so two records match only when every field is equal or
 * both are null.
 */
package com.daltatia.apptours.model;

public class ImageRecord {
	private Long id;
	private Integer poiId;
	private String description;
	private String thumbPath;
	private String fullPath;
	private String name;
	
	/**
	 * The name comes third, ahead of description, thumbPath and fullPath. PoiImageParcelable
	 * reorders its read values to match.
	 */
	public ImageRecord(Long aId, Integer aPoiId, String aName, String aDescription, String aThumbPath, String aFullPath) {
		this.id = aId;
		this.poiId = aPoiId;
		this.description = aDescription;
		this.thumbPath = aThumbPath;
		this.fullPath = aFullPath;
		this.name = aName;
	}
	
	public Long getId() {
		return id;
	}
	
	public String getName() {
		return name;
	}
	
	public Integer getPoiId() {
		return poiId;
	}
	
	public String getDescription() {
		return description;
	}
	
	public String getThumbPath() {
		return this.thumbPath;
	}
	
	public String getFullPath() {
		return this.fullPath;
	}
	
	@Override
	public boolean equals(Object obj) {
		// Fields are checked one after another and the first mismatch returns false; because the
		// runtime classes must match, a subclass instance never equals a plain ImageRecord.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ImageRecord other = (ImageRecord) obj;
		if (description == null) {
			if (other.description != null)
				return false;
		} else if (!description.equals(other.description))
			return false;
		if (fullPath == null) {
			if (other.fullPath != null)
				return false;
		} else if (!fullPath.equals(other.fullPath))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (poiId == null) {
			if (other.poiId != null)
				return false;
		} else if (!poiId.equals(other.poiId))
			return false;
		if (thumbPath == null) {
			if (other.thumbPath != null)
				return false;
		} else if (!thumbPath.equals(other.thumbPath))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Uses a 31-multiplier fold over the same six fields equals compares, with null adding 0,
		// so equal records always hash alike; with every field null, the result is 31 to the sixth
		// power, 887503681.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((description == null) ? 0 : description.hashCode());
		result = prime * result
				+ ((fullPath == null) ? 0 : fullPath.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result
				+ ((poiId == null) ? 0 : poiId.hashCode());
		result = prime * result + ((thumbPath == null) ? 0 : thumbPath.hashCode());
		return result;
	}	
}
