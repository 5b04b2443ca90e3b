/* Stand-in for ksoap2 (see org.ksoap2.SoapEnvelope): posts an envelope over HTTP and reads the reply into it. */
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class HttpTransportSE {
    private final String url;
    /** Kept for the callers that set it; this transport keeps no dumps. */
    public boolean debug;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        SoapSerializationEnvelope soap = (SoapSerializationEnvelope) envelope;
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        ByteArrayOutputStream request = new ByteArrayOutputStream();
        XmlSerializer writer = factory.newSerializer();
        writer.setOutput(request, "UTF-8");
        writer.startDocument("UTF-8", null);
        soap.write(writer);
        writer.endDocument();

        // No connect or read timeout is set, where ksoap2's transport applies 20 seconds by
        // default.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
        // A null soapAction goes out as given, where ksoap2 sends "" (two quote marks) in its
        // place.
        connection.setRequestProperty("SOAPAction", soapAction);
        OutputStream out = connection.getOutputStream();
        out.write(request.toByteArray());
        out.close();
        int status = connection.getResponseCode();
        if (status != 200 && status != 500) {
            connection.disconnect();
            throw new IOException("HTTP request failed, HTTP status: " + status);
        }
        InputStream in = status == 200 ? connection.getInputStream() : connection.getErrorStream();
        try {
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(in, null);
            soap.parse(parser);
        } finally {
            in.close();
        }
        if (status == 500 && !(soap.bodyIn instanceof SoapFault)) {
            throw new IOException("HTTP request failed, HTTP status: 500");
        }
    }
}
