/*
 * Holds one record of an amount, partner code, receipt and route id, plus a toDelete flag, all as
 * public mutable fields that callers read and set directly. equals and hashCode compare the four
 * data fields null-safely, with two nulls counting as equal.
 */
package com.daltatia.apptours.model;

/**
 * Equality covers amount, receipt, partnerCode and routeId. toDelete is left out of both equals
 * and hashCode, so toggling it never moves an Info within a set or map.
 */
@SuppressWarnings("ALL")
public class Info {

    public Double amount;

    public String partnerCode;

    public String receipt;

    public String routeId;

    public boolean toDelete;

    public Info() {
    }

    public Info(Double amount, String partnerCode, String receipt, String routeId) {
        this.amount = amount;
        this.partnerCode = partnerCode;
        this.receipt = receipt;
        this.routeId = routeId;
        // Java already defaults the flag to false; this line only makes the starting state
        // explicit.
        this.toDelete = false;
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
        // Double.equals compares bit patterns, so 0.0 and -0.0 are unequal here while two NaN
        // amounts are equal.
        if (amount == null) {
            if (other.amount != null)
                return false;
        } else if (!amount.equals(other.amount))
            return false;
        if (receipt == null) {
            if (other.receipt != null)
                return false;
        } else if (!receipt.equals(other.receipt))
            return false;
        if (partnerCode == null) {
            if (other.partnerCode != null)
                return false;
        } else if (!partnerCode.equals(other.partnerCode))
            return false;
        if (routeId == null) {
            if (other.routeId != null)
                return false;
        } else if (!routeId.equals(other.routeId))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Each field folds in as result = 31 * result + fieldHash, with null contributing 0,
        // matching the fields equals compares.
        result = prime * result + ((amount == null) ? 0 : amount.hashCode());
        result = prime * result + ((receipt == null) ? 0 : receipt.hashCode());
        result = prime * result + ((partnerCode == null) ? 0 : partnerCode.hashCode());
        result = prime * result + ((routeId == null) ? 0 : routeId.hashCode());
        return result;
    }
}
