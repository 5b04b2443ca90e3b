/*
 * Holds one video entry's id, owning point-of-interest id, name, description and file path,
 * readable only through getters.
 */
package com.daltatia.apptours.model;

public class VideoRecord {
	/**
	 * May be null here, but PoiVideoParcelable unboxes id and poiId when writing, so both must be
	 * set before a record is parcelled.
	 */
	private final Long id;
	private final Integer poiId;
	private final String description;
	private String fullPath;
	private String name;

	/**
	 * Takes name before description, unlike the field order. PoiVideoParcelable relies on this
	 * argument order.
	 */
	public VideoRecord(Long aId, Integer aPoiId, String aName, String aDescription,
			String aFullPath) {
		this.id = aId;
		this.poiId = aPoiId;
		this.description = aDescription;
		this.fullPath = aFullPath;
		this.name = aName;
	}
	
	public Long getId() {
		return id;
	}
	
	public String getName() {
		return this.name;
	}

	public Integer getPoiId() {
		return this.poiId;
	}

	public String getDescription() {
		return this.description;
	}
	
	public String getFullPath() {
		return this.fullPath;
	}
}
