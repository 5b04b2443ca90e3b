/*
 * Immutable value object for one external link of a POI: the five final fields are set once by the
 * constructor and only read back through getters, with nulls kept as given.
 */
package com.daltatia.apptours.model;

/**
 * A POI's external link. The constructor takes its values in the order PoiLinkParcelable writes
 * them.
 */
public class PoiLink {

    private final Integer id;

    private final String title;

    private final String url;

    private final String description;

    private final String note;

    public PoiLink(Integer id, String title, String url, String description, String note) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.description = description;
        this.note = note;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getNote() {
        return note;
    }
}
