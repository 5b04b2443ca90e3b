package com.daltatia.apptours.poi;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * POI
 */
public final class Poi extends SoapObject {

	public Poi() {
		super("", "");
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @param node the node to set
	 */
	public void setNode(Location node) {
		this.node = node;
	}

	/**
	 * @param isCommercial the isCommercial to set
	 */
	public void setIsCommercial(Boolean isCommercial) {
		this.isCommercial = isCommercial;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param categories the categories to set
	 */
	public void setCategories(String[] categories) {
		this.categories = categories;
	}

	/**
	 * @param images the images to set
	 */
	public void setImages(Image[] images) {
		this.images = images;
	}

	/**
	 * @param externalLinks the externalLinks to set
	 */
	public void setExternalLinks(ExternalLink[] externalLinks) {
		this.externalLinks = externalLinks;
	}

	private int id;

	private String name;

	private Location node;

	/**
	 * summary has no property index, so only setSummary and getSummary reach it.
	 */
	private String summary;

	private String description;

	private String iconPath;

	private String mainCategory;

	/**
	 * Boxed, so it can hold null until set.
	 */
	private Boolean isCommercial;

	private String[] categories;

	private ExternalLink[] externalLinks;

	private Image[] images;

	public Location getNode() {
		return this.node;
	}

	/**
	 * @param summary the summary to set
	 */
	public void setSummary(String summary) {
		this.summary = summary;
	}

	/**
	 * @return the summary
	 */
	public String getSummary() {
		return summary;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param iconPath the iconPath to set
	 */
	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

	/**
	 * @return the iconPath
	 */
	public String getIconPath() {
		return this.iconPath;
	}

	/**
	 * @param mainCategory the mainCategory to set
	 */
	public void setMainCategory(String mainCategory) {
		this.mainCategory = mainCategory;
	}

	/**
	 * @return the mainCategory
	 */
	public String getMainCategory() {
		return this.mainCategory;
	}

	/**
	 * @return the isCommercial
	 */
	public boolean isCommercial() {
		return Boolean.TRUE.equals(isCommercial);
	}

	@Override
	public String getName() {
		return this.name;
	}

	/**
	 * Index order is 0 id, 1 name, 2 node, 3 description, 4 iconPath, 5 mainCategory, 6
	 * isCommercial. getPropertyInfo and setProperty use the same numbering, and fields are
	 * declared in a different order. Indexes 7 to 9 return null here.
	 */
	@Override
	public Object getProperty(int index) {
		switch(index) {
		case 0 : return new Integer(this.id);
		case 1 : return this.name;
		case 2 : return this.node;
		case 3 : return this.description;
		case 4 : return this.iconPath;
		case 5 : return this.mainCategory;
		case 6 : return this.isCommercial;
		case 7 : break;
		case 8 : break;
		case 9 : break;
		}
		return null;
	}

	/**
	 * Covers indexes 0 to 9, matching the cases in getPropertyInfo.
	 */
	@Override
	public int getPropertyCount() {
		return 10;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		switch(index) {
		case 0:
			info.name = "id";
			info.type = Integer.class;
			break;
		case 1:
			info.name = "name";
			info.type = String.class;
			break;
		case 2:
			info.name = "node";
			info.type = Location.class;
			break;
		case 3:
			info.name = "description";
			info.type = String.class;
			break;
		case 4:
			info.name = "iconPath";
			info.type = String.class;
			break;
		case 5:
			info.name = "mainCategory";
			info.type = String.class;
			break;
		case 6:
			info.name = "isCommercial";
			info.type = Boolean.class;
			break;
		case 7:
			info.name = "categories";
			break;
		case 8:
			info.name = "externalLinks";
			break;
		case 9:
			info.name = "images";
			break;
		}
	}

	/**
	 * Index 0 parses the text form, so a boxed Integer or numeric text both work. Index 2 needs a
	 * Location and index 6 a Boolean, or the cast throws. Indexes 7 to 9 and unknown indexes
	 * change nothing.
	 */
	@Override
	public void setProperty(int index, Object value) {
		switch(index) {
		case 0:
			this.id = Integer.parseInt(value.toString());
			break;
		case 1:
			this.name = (String)value;
			break;
		case 2:
			this.node = (Location)value;
			break;
		case 3:
			this.description = (String)value;
			break;
		case 4:
			this.iconPath = (String)value;
			break;
		case 5:
			this.mainCategory = (String)value;
			break;
		case 6:
			this.isCommercial = (Boolean)value;
			break;
		case 7:
			break;
		case 8:
			break;
		case 9:
			break;
		}
	}

}
