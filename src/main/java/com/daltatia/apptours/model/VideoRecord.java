package com.daltatia.apptours.model;

public class VideoRecord {
	private final Long id;
	private final Integer position;
	private final String title;
	private String description;
	private String path;

	/**
	 * Takes path before title, unlike the field order. PoiVideoParcelable relies on this argument
	 * order.
	 */
	public VideoRecord(Long aId, Integer aPosition, String aPath, String aTitle,
			String aDescription) {
		this.id = aId;
		this.position = aPosition;
		this.title = aTitle;
		this.description = aDescription;
		this.path = aPath;
	}
	
	public Long getId() {
		return id;
	}
	
	public String getPath() {
		return this.path;
	}

	public Integer getPosition() {
		return this.position;
	}

	public String getTitle() {
		return this.title;
	}
	
	public String getDescription() {
		return this.description;
	}
}
