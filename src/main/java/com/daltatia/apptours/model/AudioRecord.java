/*
 * Holds one audio clip's id, owning point-of-interest id, name, description and file path,
 * readable only through getters.
 */
package com.daltatia.apptours.model;

public class AudioRecord {
	/**
	 * May be null here, but PoiAudioParcelable unboxes id and poiId when writing, so both must be
	 * set before a record is parcelled.
	 */
	private final Long id;
	private final Integer poiId;
	private final String description;
	private String fullPath;
	private String name;

	/**
	 * Takes name before description, unlike the field order. PoiAudioParcelable relies on this
	 * argument order.
	 */
	public AudioRecord(Long aId, Integer aPoiId, String aName, String aDescription,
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
		return poiId;
	}

	public String getDescription() {
		return description;
	}
	
	public String getFullPath() {
		return fullPath;
	}
}
