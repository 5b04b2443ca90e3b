/*
 * Holds a tour's descriptive data and three growing lists: route points, waypoints and POIs, each
 * appended by its add method. Downloading tiles runs from the route points. filterTilesByRegion
 * keeps the names of the regions that contain at least one point, names already on disk are
 * dropped, and the rest go to a TileDownloader registered in the callback registry under "tiles "
 * plus the tour name. Two tours are equal when their names match, so name also keys sets and maps.
 */
package com.daltatia.apptours.model;

import android.app.Activity;
import android.util.Log;

import com.daltatia.apptours.routes.TileDownloader;
import com.daltatia.holder.ValueHolder;
import com.daltatia.holder.callbacks.CallbackRegistry;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.util.GeoPoint;

@SuppressWarnings({"ALL"})
public class Tour {
    private final static String TAG = Tour.class.getSimpleName();


    // Package-private rather than private; it drives equals, hashCode and the registry key in
    // downloadTiles.
    final String name;

    private final String subtitle;

    private final String shortName;

    private final String locale;

    private final String iconName;

    private final TravelMode mode;

    private final Double length;

    private String description = "";

    // getPoints returns this list itself, so changes made through it change the tour.
    private final ArrayList<GeoPoint> points = new ArrayList<GeoPoint>();

    private final ArrayList waypoints = new ArrayList();

    private final ArrayList<POI> pois = new ArrayList<POI>();


    public Tour(String name, String subtitle, String shortName, String locale, String iconName, TravelMode mode, Double length, String description) {
        this.name = name;
        this.subtitle = subtitle;
        this.shortName = shortName;
        this.locale = locale;
        this.iconName = iconName;
        this.mode = mode;
        this.length = length;
        this.description = description;
    }

    public String getName() {
        return name;
    }


    // Appends in the given order and keeps duplicates.
    public void addPoints(List<GeoPoint> geoPoints) {
        for (GeoPoint point : geoPoints) {
            points.add(point);
        }
    }
    // Expects the route points to be added first, since only regions containing a point are
    // considered.
    public void downloadTiles(List<Region> regions, final Activity activity) {
        List<String> tilesToDownload = new ArrayList<String>();
        List<String> filteredTiles = new ArrayList<String>();
        filteredTiles = filterTilesByRegion(regions);

        for (String fileName : filteredTiles) {
            Log.v(TAG, "tile : " + fileName);
            // The contains check stops a name from being queued twice when the regions list
            // repeats a region; TileDownloader.fileExists skips tiles already stored.
            if (!TileDownloader.fileExists(fileName) && !tilesToDownload.contains(fileName)) {
                tilesToDownload.add(fileName);
            }
        }

        Log.v("TILES", "downloading " + tilesToDownload.size() + " tiles");
        // With nothing missing, no downloader is created and nothing is registered.
        if (tilesToDownload.isEmpty()) {
            return;
        }
        TileDownloader imageDownloader = new TileDownloader(activity) {
            @Override
            protected void showResult(ValueHolder result) {
                // The registry key is built from the tour name. It is removed after the result is
                // shown, which needs the activity, so a later download for the same tour can
                // register again.
                super.showResult(result);
                CallbackRegistry.getInstance().unregister("tiles " + name);
            }

        };
        // The key is registered before execute starts the download, and the overridden showResult
        // removes the same key.
        CallbackRegistry.getInstance().register("tiles " + name, imageDownloader, activity);
        // The array is sized to the list, so toArray fills it in place instead of allocating
        // another.
        imageDownloader.execute(tilesToDownload.toArray(new String[tilesToDownload.size()]));
    }
    public String getSubtitle() {
        return subtitle;
    }

    public void addWaypoints(List<MapPoint> wpoints) {
        for (MapPoint waypoint : wpoints) {
            waypoints.add(waypoint);
        }
    }
    public String getShortName() {
        return shortName;
    }

    public void addPois(List<POI> playpois) {
        for (POI playpoi : playpois) {
            pois.add(playpoi);
        }
    }
    public String getLocale() {
        return locale;
    }
    // Each region's name doubles as a tile file name; the result follows the order of regions,
    // e.g. regions A, B, C with points only in B and C give [B, C].
    public List filterTilesByRegion(List<Region> regions) {
        ArrayList fileNames = new ArrayList();
        for (Region region : regions) {
            if (region.containsAnyPoint(this)) {
                fileNames.add(region.getName());
            }
        }
        return fileNames;
    }
    public TravelMode getMode() {
        return mode;
    }

    public Double getLength() {
        return length;
    }

    public String getDescription() {
        return description;
    }

    // Only the name is compared; two tours with different points but the same name are equal.
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        else if (obj == null)
            return false;
        else if (getClass() != obj.getClass())
            return false;
        Tour other = (Tour) obj;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        return true;
    }


    public ArrayList<GeoPoint> getPoints() {
        return points;
    }

    // Hashes the name alone, staying consistent with equals.
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }
    public int getPointCount() {
        return points.size();
    }
    public ArrayList<POI> getPois() {
        return pois;
    }
    public int getPoiCount() {
        return pois.size();
    }

}
