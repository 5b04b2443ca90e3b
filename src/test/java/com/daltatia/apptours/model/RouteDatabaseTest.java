/*
 * Stores a route and its points directly, then a POI with one image, one link and one category
 * through PoiDatabaseWriter, and reads all of it back with getRoute. The stored POI is then
 * written to a Parcel and recreated through POI.CREATOR, checking that its link fields survive.
 * Several values go in under one name and come back under another, and the assertions pin down
 * that mapping.
 */
package com.daltatia.apptours.model;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Parcel;

import com.daltatia.apptours.poi.ExternalLink;
import com.daltatia.apptours.poi.Image;
import com.daltatia.apptours.poi.Location;
import com.daltatia.apptours.poi.Poi;
import com.daltatia.apptours.tasks.FileDownloader;
import com.daltatia.apptours.tasks.PoiDatabaseWriter;
import com.daltatia.bikingbox.StandIn;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouteDatabaseTest {

    @Test
    public void storedTourComesBackWithPointsPoisImagesAndLinks() throws Exception {
        StandIn.freshInstall();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RouteDatabase database = RouteDatabase.getInstance(activity);
        // The second argument, Loop, comes back as the Tour's subtitle.
        database.insertRoute("r1", "Loop", "A loop", "12.5", TravelMode.CYCLING, 0.0, "");
        database.insertPoints("r1", Arrays.asList(new GeoPoint(50.846, 2.87), new GeoPoint(50.844, 2.88)));

        Poi poi = new Poi();
        poi.setId(7);
        poi.setName("Gate");
        poi.setSummary("Memorial");
        poi.setDescription("<p>A gate</p>");
        poi.setIconPath("http://files.example/icon.png");
        poi.setMainCategory("architecture");
        poi.setIsCommercial(false);
        Location node = new Location();
        // X is the longitude and Y the latitude: the stored POI reports 50.852 as its latitude and
        // 2.891 as its longitude.
        node.setX(2.891);
        node.setY(50.852);
        poi.setNode(node);
        Image image = new Image();
        image.setName("The gate");
        image.setDescription("From the market");
        image.setThumbPath("http://files.example/thumb.png");
        image.setFullPath("http://files.example/full.png");
        ExternalLink link = new ExternalLink();
        link.setName("Memorial site");
        link.setDescription("About the memorial");
        link.setLink("www.example.org/gate");
        link.setCategory("history");
        // Images, links and categories are handed in under the POI's id 7, and writeAll is called
        // only after all of them are in.
        PoiDatabaseWriter writer = new PoiDatabaseWriter(database, activity, new FileDownloader(activity, null), "r1/");
        writer.setRouteName("r1");
        writer.addPoi(poi);
        writer.putImages(7, new Image[] {image});
        writer.putLinks(7, new ExternalLink[] {link});
        writer.putCategories(7, new String[] {"architecture"});
        writer.writeAll();

        Tour tour = database.getRoute("r1");
        assertEquals("Loop", tour.getSubtitle());
        assertEquals(Arrays.asList(new GeoPoint(50.846, 2.87), new GeoPoint(50.844, 2.88)), tour.getPoints());
        POI stored = tour.getPois().get(0);
        assertEquals(Integer.valueOf(7), stored.getId());
        assertEquals(50.852, stored.getLocation().getLatitude(), 1e-6);
        assertEquals(2.891, stored.getLocation().getLongitude(), 1e-6);
        assertEquals("The gate", stored.getImages().get(0).getName());
        // On the read side the link's setLink value comes back as getUrl and its name as getTitle.
        assertEquals("www.example.org/gate", stored.getLinks().get(0).getUrl());
        assertEquals("Memorial site", stored.getLinks().get(0).getTitle());

        Parcel parcel = Parcel.obtain();
        stored.writeToParcel(parcel, 0);
        // Writing leaves the parcel positioned at its end, so it must be rewound to the start
        // before createFromParcel reads it.
        parcel.setDataPosition(0);
        POI passed = (POI) POI.CREATOR.createFromParcel(parcel);
        assertEquals("www.example.org/gate", passed.getLinks().get(0).getUrl());
        assertEquals("About the memorial", passed.getLinks().get(0).getDescription());
    }
}
