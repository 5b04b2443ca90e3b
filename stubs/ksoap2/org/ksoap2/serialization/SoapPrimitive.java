/* Stand-in for ksoap2 (see org.ksoap2.SoapEnvelope): an element read from a reply that holds only text. */
package org.ksoap2.serialization;

public class SoapPrimitive {
    private final String value;

    public SoapPrimitive(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
