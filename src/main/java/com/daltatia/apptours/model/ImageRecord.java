package com.daltatia.apptours.model;

public class ImageRecord {
	private Long id;
	private Integer position;
	private String title;
	private String url;
	private String thumbnail;
	private String caption;
	
	/**
	 * Caption comes third, ahead of title, url and thumbnail. PoiImageParcelable reorders its read
	 * values to match.
	 */
	public ImageRecord(Long aId, Integer aPosition, String aCaption, String aTitle, String aUrl, String aThumbnail) {
		this.id = aId;
		this.position = aPosition;
		this.title = aTitle;
		this.url = aUrl;
		this.thumbnail = aThumbnail;
		this.caption = aCaption;
	}
	
	public Long getId() {
		return id;
	}
	
	public String getCaption() {
		return caption;
	}
	
	public Integer getPosition() {
		return position;
	}
	
	public String getTitle() {
		return title;
	}
	
	public String getUrl() {
		return this.url;
	}
	
	public String getThumbnail() {
		return this.thumbnail;
	}
	
	/**
	 * All six fields take part, and a null field equals only null. hashCode uses the same set, so
	 * change both together.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ImageRecord other = (ImageRecord) obj;
		if (title == null) {
			if (other.title != null)
				return false;
		} else if (!title.equals(other.title))
			return false;
		if (thumbnail == null) {
			if (other.thumbnail != null)
				return false;
		} else if (!thumbnail.equals(other.thumbnail))
			return false;
		if (caption == null) {
			if (other.caption != null)
				return false;
		} else if (!caption.equals(other.caption))
			return false;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (position == null) {
			if (other.position != null)
				return false;
		} else if (!position.equals(other.position))
			return false;
		if (url == null) {
			if (other.url != null)
				return false;
		} else if (!url.equals(other.url))
			return false;
		return true;
	}

	/**
	 * Mirrors equals by combining the same six fields with the prime 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		result = prime * result
				+ ((thumbnail == null) ? 0 : thumbnail.hashCode());
		result = prime * result + ((caption == null) ? 0 : caption.hashCode());
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result
				+ ((position == null) ? 0 : position.hashCode());
		result = prime * result + ((url == null) ? 0 : url.hashCode());
		return result;
	}	
}
