/*
 * Supplies the URL and SOAP action prefix a request is sent to.
 */
package com.daltatia.apptours.poi;

public interface Endpoint
{
	String getUrl();
	String getMethodPrefix();
}
