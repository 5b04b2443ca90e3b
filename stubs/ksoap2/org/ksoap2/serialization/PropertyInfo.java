/* Stand-in for ksoap2 (see org.ksoap2.SoapEnvelope): name, type and namespace of one property. */
package org.ksoap2.serialization;

public class PropertyInfo {
    public static final Class STRING_CLASS = String.class;

    public String name;
    public Object type;
    /** null: the element takes the namespace of the object that holds it. */
    public String namespace;
    Object value;
}
