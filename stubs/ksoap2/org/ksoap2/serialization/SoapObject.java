/*
 * Stand-in for ksoap2 (see org.ksoap2.SoapEnvelope): a complex element. Name look-ups read the
 * list filled by addProperty or by parsing a reply; the writer goes through the index methods,
 * which request beans override to serve their own fields.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class SoapObject implements KvmSerializable {
    private final String namespace;
    private final String name;
    private final List<PropertyInfo> properties = new ArrayList<PropertyInfo>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return namespace;
    }

    public SoapObject addProperty(String name, Object value) {
        PropertyInfo info = new PropertyInfo();
        info.name = name;
        info.type = value == null ? Object.class : value.getClass();
        info.value = value;
        properties.add(info);
        return this;
    }

    public Object getProperty(int index) {
        return properties.get(index).value;
    }

    public int getPropertyCount() {
        return properties.size();
    }

    /**
     * Fills in only name, type and namespace; ksoap2's SoapObject also copies the value and its
     * other fields into info.
     */
    public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
        PropertyInfo own = properties.get(index);
        info.name = own.name;
        info.type = own.type;
        info.namespace = own.namespace;
    }

    public void setProperty(int index, Object value) {
        properties.get(index).value = value;
    }

    private PropertyInfo find(String name) {
        for (PropertyInfo info : properties) {
            if (name.equals(info.name)) {
                return info;
            }
        }
        return null;
    }

    public boolean hasProperty(String name) {
        return find(name) != null;
    }

    public Object getProperty(String name) {
        PropertyInfo info = find(name);
        if (info == null) {
            throw new RuntimeException("illegal property: " + name);
        }
        return info.value;
    }

    /**
     * A null value gives the text "null" here, where ksoap2 calls toString on it and so throws a
     * NullPointerException.
     */
    public String getPropertyAsString(String name) {
        return String.valueOf(getProperty(name));
    }

    public String getPropertyAsString(int index) {
        return String.valueOf(getProperty(index));
    }

    public String getPropertySafelyAsString(String name) {
        PropertyInfo info = find(name);
        return info == null || info.value == null ? "" : info.value.toString();
    }

    public String getPrimitivePropertyAsString(String name) {
        Object value = getProperty(name);
        return value == null || value instanceof SoapObject ? "" : value.toString();
    }
}
