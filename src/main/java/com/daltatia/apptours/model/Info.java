package com.daltatia.apptours.model;

/**
 * Equality covers rating, address, name and phone. visible is left out of both equals and
 * hashCode, so toggling it never moves an Info within a set or map.
 */
@SuppressWarnings("ALL")
public class Info {

    public Double rating;

    public String name;

    public String address;

    public String phone;

    public boolean visible;

    public Info() {
    }

    public Info(Double rating, String name, String address, String phone) {
        this.rating = rating;
        this.name = name;
        this.address = address;
        this.phone = phone;
        // A new Info starts hidden, the same as the default left by the no-argument constructor.
        this.visible = false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        else if (obj == null)
            return false;
        else if (getClass() != obj.getClass())
            return false;
        Info other = (Info) obj;
        if (rating == null) {
            if (other.rating != null)
                return false;
        } else if (!rating.equals(other.rating))
            return false;
        if (address == null) {
            if (other.address != null)
                return false;
        } else if (!address.equals(other.address))
            return false;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        if (phone == null) {
            if (other.phone != null)
                return false;
        } else if (!phone.equals(other.phone))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((rating == null) ? 0 : rating.hashCode());
        result = prime * result + ((address == null) ? 0 : address.hashCode());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((phone == null) ? 0 : phone.hashCode());
        return result;
    }
}
