/*
 * Stand-in for the ksoap2 library (no registry here serves it): a small working replacement of
 * the members this app calls, written from its callers. The SOAP 1.1 envelope.
 */
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    public final String xsd = "http://www.w3.org/2001/XMLSchema";
    /** The Body's first element after a call: a SoapObject, or a SoapFault. */
    public Object bodyIn;
    public Object bodyOut;

    public SoapEnvelope(int version) {
    }
}
