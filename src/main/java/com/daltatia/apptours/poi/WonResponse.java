/*
 * Holds the reply to a win check: success, message, whether the user won, and an optional amount.
 * The serializer fills it by index through setProperty, and callers read it through getWon and
 * getAmount.
 */
package com.daltatia.apptours.poi;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public final class WonResponse extends SoapObject {

    public WonResponse() {
        // The element name given to this object is "won".
        super("http://service.example/routes", "won");
    }

    private boolean success;
    private String message;
    private boolean won;
    private Double amount;

    public void setWon(Boolean won) {
        // The Boolean is unboxed into a primitive field, so passing null throws
        // NullPointerException.
        this.won = won;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    /**
     * Returns false until a value is set, because a primitive boolean starts out false.
     */
    public boolean getWon() {
        return won;
    }

    public Double getAmount() {
        return amount;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // Both flags are boxed so they can be returned as Object.
                return new Boolean(success);
            case 1:
                return message;
            case 2:
                return new Boolean(won);
            case 3:
            	return amount;
        }
        return null;
    }

    /**
     * This count of 4 must match the cases in all three index switches.
     */
    @Override
    public int getPropertyCount() {
        return 4;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable ht, PropertyInfo info) {

        switch (index) {
            case 0:
                info.name = "success";
                info.type = Boolean.class;
                break;
            case 1:
                info.name = "message";
                info.type = String.class;
                break;
            case 2:
                info.name = "won";
                info.type = Boolean.class;
                break;
            case 3:
            	info.name = "amount";
            	info.type = Double.class;
            break;
            default:
                break;
        }

    }

    @Override
    public void setProperty(int index, Object arg1) {

        switch (index) {
            case 0:
                // As with won below, only the exact text "true" counts as true.
                this.success = "true".equals(arg1.toString());
                break;
            case 1:
                // A non-String value becomes an empty string rather than null.
                this.message = (arg1 instanceof String ? (String) arg1 : "");
                break;
            case 2:
                this.won = "true".equals(arg1.toString()); 
                break;
            case 3:
                // Only an already-parsed Double is kept. Any other value, such as the plain text
                // "2.5", leaves amount null, so callers of getAmount must handle null.
                this.amount = (arg1 instanceof Double ? (Double) arg1 : null); 
            break;
            default:
                break;
        }
    }
}
