package com.daltatia.apptours.model;

/**
 * Equality covers rating, address, info and phone number. visible is left out of both equals and
 * hashCode, so toggling it never moves an Info within a set or map.
 */
@SuppressWarnings("ALL")
public class Info {

    public Double rating;

    public String info;

    public String adres;

    public String phoneNumber;

    public boolean visible;

    public Info() {
    }

    public Info(Double rating, String info, String adres, String phoneNumber) {
        this.rating = rating;
        this.info = info;
        this.adres = adres;
        this.phoneNumber = phoneNumber;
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
        if (adres == null) {
            if (other.adres != null)
                return false;
        } else if (!adres.equals(other.adres))
            return false;
        if (info == null) {
            if (other.info != null)
                return false;
        } else if (!info.equals(other.info))
            return false;
        if (phoneNumber == null) {
            if (other.phoneNumber != null)
                return false;
        } else if (!phoneNumber.equals(other.phoneNumber))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((rating == null) ? 0 : rating.hashCode());
        result = prime * result + ((adres == null) ? 0 : adres.hashCode());
        result = prime * result + ((info == null) ? 0 : info.hashCode());
        result = prime * result + ((phoneNumber == null) ? 0 : phoneNumber.hashCode());
        return result;
    }
}
