/*
 * Stand-in for ksoap2 (see org.ksoap2.SoapEnvelope): writes bodyOut as a SOAP 1.1 request and
 * reads a reply into SoapObject / SoapPrimitive trees.
 */
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {
    public boolean implicitTypes;
    public boolean dotNet;
    private final List<Object[]> mappings = new ArrayList<Object[]>();

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /** Adornments are id/root attributes, which this writer never adds. */
    public void setAddAdornments(boolean value) {
    }

    public void addMapping(String namespace, String name, Class clazz, Marshal marshal) {
        mappings.add(new Object[] {namespace, name, clazz, marshal});
    }

    /** The first child of the Body's first element (the operation's Result). */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        SoapObject body = (SoapObject) bodyIn;
        // Returns only the first child, where ksoap2 returns a Vector of all children when the
        // element holds more than one.
        return body == null || body.getPropertyCount() == 0 ? null : body.getProperty(0);
    }

    public void write(XmlSerializer writer) throws IOException {
        SoapObject operation = (SoapObject) bodyOut;
        writer.setPrefix("soap", ENV);
        writer.setPrefix("xsi", XSI);
        writer.setPrefix("xsd", xsd);
        writer.startTag(ENV, "Envelope");
        // No Header element is written, where ksoap2 always writes one, left empty when no headers
        // are set.
        writer.startTag(ENV, "Body");
        // dotNet is never read: the operation always declares its namespace as the default one,
        // which ksoap2 does only when dotNet is true, using a generated prefix otherwise.
        writer.setPrefix("", operation.getNamespace());
        writer.startTag(operation.getNamespace(), operation.getName());
        writeBody(writer, operation, operation.getNamespace());
        writer.endTag(operation.getNamespace(), operation.getName());
        writer.endTag(ENV, "Body");
        writer.endTag(ENV, "Envelope");
    }

    private void writeBody(XmlSerializer writer, KvmSerializable object, String namespace) throws IOException {
        for (int i = 0; i < object.getPropertyCount(); i++) {
            PropertyInfo info = new PropertyInfo();
            object.getPropertyInfo(i, null, info);
            String elementNamespace = info.namespace != null ? info.namespace : namespace;
            Object value = object.getProperty(i);
            writer.startTag(elementNamespace, info.name);
            if (value == null) {
                // Always writes xsi:nil, where ksoap2 writes xsi:null for a SOAP 1.1 envelope and
                // keeps nil for 1.2.
                writer.attribute(XSI, "nil", "true");
            } else if (value instanceof KvmSerializable) {
                String own = value instanceof SoapObject ? ((SoapObject) value).getNamespace() : null;
                writeBody(writer, (KvmSerializable) value, own == null || own.length() == 0 ? elementNamespace : own);
            } else {
                Object[] mapping = mappingFor(value.getClass());
                if (!(implicitTypes && value.getClass() == info.type)) {
                    writer.attribute(XSI, "type", "xsd:" + (mapping != null ? mapping[1] : xsdName(value)));
                }
                if (mapping != null) {
                    ((Marshal) mapping[3]).writeInstance(writer, value);
                } else {
                    writer.text(value.toString());
                }
            }
            writer.endTag(elementNamespace, info.name);
        }
    }

    private static String xsdName(Object value) {
        if (value instanceof Integer) {
            return "int";
        } else if (value instanceof Long) {
            return "long";
        } else if (value instanceof Boolean) {
            return "boolean";
        }
        return "string";
    }

    private Object[] mappingFor(Class clazz) {
        for (Object[] mapping : mappings) {
            if (mapping[2] == clazz) {
                return mapping;
            }
        }
        return null;
    }

    /** Reads a reply from a namespace-aware parser; a Fault in the Body becomes a SoapFault in bodyIn. */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, ENV, "Envelope");
        parser.nextTag();
        if ("Header".equals(parser.getName())) {
            skip(parser);
            parser.nextTag();
        }
        parser.require(XmlPullParser.START_TAG, ENV, "Body");
        parser.nextTag();
        if ("Fault".equals(parser.getName())) {
            SoapObject fault = (SoapObject) read(parser);
            bodyIn = new SoapFault(fault.getPropertySafelyAsString("faultcode"), fault.getPropertySafelyAsString("faultstring"));
        } else {
            Object body = read(parser);
            bodyIn = body instanceof SoapObject ? body : new SoapObject(parser.getNamespace(), parser.getName());
        }
    }

    private Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
        String namespace = parser.getNamespace();
        String name = parser.getName();
        if ("true".equals(parser.getAttributeValue(XSI, "nil")) || "true".equals(parser.getAttributeValue(XSI, "null"))) {
            skip(parser);
            return null;
        }
        String type = parser.getAttributeValue(XSI, "type");
        if (type != null) {
            // Only the local part of xsi:type is matched, where ksoap2 resolves the prefix and
            // looks the mapping up by namespace and name together.
            String local = type.substring(type.indexOf(':') + 1);
            for (Object[] mapping : mappings) {
                if (local.equals(mapping[1])) {
                    return ((Marshal) mapping[3]).readInstance(parser, namespace, name, null);
                }
            }
        }
        SoapObject object = new SoapObject(namespace, name);
        StringBuilder text = new StringBuilder();
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                String child = parser.getName();
                object.addProperty(child, read(parser));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        if (object.getPropertyCount() == 0 && text.toString().trim().length() > 0) {
            return new SoapPrimitive(text.toString());
        }
        return object;
    }

    private static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            }
        }
    }
}
