/*
 * Holds a route's id and display name; toString returns the name so list widgets show it.
 */
package com.daltatia.apptours.tickets;

public class Route {
    String id;
    String name;

    public Route(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getId() {
        return id;

    }

    public String toString() {
        return name;
    }
}
