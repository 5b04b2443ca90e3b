/*
 * Checks KmlParser on two small KML documents. Placemarks must come back in document order: a
 * LineString placemark yields a LineStringGeometry with one point per coordinate tuple, and a
 * Point placemark yields its single point. The second document repeats the first without
 * altitudes, showing that the third value of a tuple is optional.
 */
package com.daltatia.apptours.kml;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KmlParserTest {

    @Test
    public void lineStringAndPointGiveTheirPointsInOrder() {
        // Coordinates are longitude,latitude,altitude tuples separated by newlines, so
        // "2.87,50.846,0" must become GeoPoint(50.846, 2.87), with latitude first.
        String kml = "<?xml version=\"1.0\"?><kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document>"
                + "<Style id=\"start\"><IconStyle><Icon><href>icon.png</href></Icon></IconStyle></Style>"
                + "<Placemark><name>Route</name><LineString><coordinates>\n2.87,50.846,0\n2.88,50.844,0\n</coordinates></LineString></Placemark>"
                + "<Placemark><name>Start</name><styleUrl>#start</styleUrl><Point><coordinates>2.87,50.846,0</coordinates></Point></Placemark>"
                + "</Document></kml>";
        List placemarks = KmlParser.getInstance().parse(new ByteArrayInputStream(kml.getBytes(StandardCharsets.UTF_8)));

        // The Style element is not a placemark, so only the two Placemark elements are counted.
        assertEquals(2, placemarks.size());
        Geometry line = ((Placemark) placemarks.get(0)).getGeometry();
        assertEquals(LineStringGeometry.class, line.getClass());
        assertEquals(Arrays.asList(new GeoPoint(50.846, 2.87), new GeoPoint(50.844, 2.88)), line.getPoints());
        assertEquals(Arrays.asList(new GeoPoint(50.846, 2.87)), ((Placemark) placemarks.get(1)).getGeometry().getPoints());

        // The same tuples without altitude must give the same points as the first document.
        String noAltitude = "<?xml version=\"1.0\"?><kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document>"
                + "<Placemark><name>Route</name><LineString><coordinates>\n2.87,50.846\n2.88,50.844\n</coordinates></LineString></Placemark>"
                + "<Placemark><name>Start</name><Point><coordinates>2.87,50.846</coordinates></Point></Placemark>"
                + "</Document></kml>";
        placemarks = KmlParser.getInstance().parse(new ByteArrayInputStream(noAltitude.getBytes(StandardCharsets.UTF_8)));
        assertEquals(Arrays.asList(new GeoPoint(50.846, 2.87), new GeoPoint(50.844, 2.88)), ((Placemark) placemarks.get(0)).getGeometry().getPoints());
        assertEquals(Arrays.asList(new GeoPoint(50.846, 2.87)), ((Placemark) placemarks.get(1)).getGeometry().getPoints());
    }
}
