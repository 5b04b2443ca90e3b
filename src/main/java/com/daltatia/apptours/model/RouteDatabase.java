/*
 * Stores bike-tour data in one SQLite database: routes with track points and turn directions, POIs
 * with images, audio, video, links and categories, plus map tiles, receipts (etiketten), a file-id
 * counter, clicked POIs and a path map. Callers share one helper from getInstance; the framework
 * calls onCreate to build every table and seed the tiles and counter, and onUpgrade on any version
 * change, which drops all tables and rebuilds them through onCreate, so stored data does not
 * survive an upgrade. Reads build model objects. getRoute calls getPoints, getDirections and
 * getPois, and getPois fetches each POI's media, links and tags with five more queries. Public
 * methods get the connection from the helper themselves, and close shuts that shared connection.
 */
package com.daltatia.apptours.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.osmdroid.util.GeoPoint;

/**
 * Database handler for app.
 *
 */
public class RouteDatabase extends SQLiteOpenHelper {

    /**
     * Shared helper, created on the first getInstance call and returned by every later call.
     */
    private static RouteDatabase instance;

    // Routes
    public final String routesTable = "routes";


    // Bundels
    public final String bundlesTable = "bundles";

    // File IDs
    public final String fileIdTable = "fileId";

    /**
     * Only insertTile and onUpgrade use this field; onCreate and getTiles write the table name
     * "tiles" literally, so renaming the field alone would split the table.
     */
    public final String tilesTable = "tiles";

    /**
     * Private so callers go through getInstance and share one connection.
     */
    private RouteDatabase(Context context) {
        // Opens the "BikingBox" file with the default cursor factory; raising the version from 43
        // makes the framework run onUpgrade, which wipes and recreates every table.
        super(context, "BikingBox", null, 43);
    }

    /**
     * Keeps the application context, not the caller's, so the long-lived singleton does not hold
     * on to an activity.
     */
    public static RouteDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new RouteDatabase(context.getApplicationContext());
        }
        return instance;
    }


    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // In SQLite a declared type of STRING gets NUMERIC affinity, so numeric-looking text such
        // as "12" in any STRING column here is stored as a number.
        String CREATE_BUNDLES_TABLE = "CREATE TABLE " + bundlesTable + "("
                + "bundleCode STRING PRIMARY KEY, "
                + "bundleName STRING "
                + ")";
        db.execSQL(CREATE_BUNDLES_TABLE);

        // Column order matters: insertRoute fills all nine columns by position and
        // getRoutesByBundle reads them by index 0 to 7, so adding or moving a column breaks both.
        String CREATE_ROUTES_TABLE = "CREATE TABLE " + routesTable + "("
                + "routeId STRING PRIMARY KEY,"
                + "routeName STRING, "
                + "routeDescription STRING, "
                + "routeDistance STRING, "
                + "routeKmlUrl STRING, "
                + "categorie STRING, "
                + "price STRING, "
                + "SKU STRING, "
                + "bundleCode STRING "
                + ")";
        db.execSQL(CREATE_ROUTES_TABLE);

        // Coordinates are stored as integer microdegrees (getLatitudeE6 in insertPoints), and the
        // table has no key, so the same point can be stored more than once.
        String CREATE_POINTS_TABLE = "CREATE TABLE points(" +
                "routeId STRING," +
                "latitude INTEGER," +
                "longitude INTEGER)";
        db.execSQL(CREATE_POINTS_TABLE);

        // The autoincrement orderId records insertion order, and getDirections sorts on it to
        // return the turns in the order they were written.
        String CREATE_DIRECTIONS_TABLE = "CREATE TABLE directions(" +
                "orderId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "routeId STRING," +
                "latitude INTEGER," +
                "longitude INTEGER," +
                "instructions TEXT," +
                "maneuvreType INTEGER " +
                ")";
        db.execSQL(CREATE_DIRECTIONS_TABLE);

        // No key, so a POI inserted twice appears twice in getPois; isCommercial holds text that
        // getPois turns into a Boolean.
        String CREATE_POIS_TABLE = "CREATE TABLE pois(" +
                "routeId STRING, " +
                "poiId INTEGER, " +
                "latitude INTEGER, " +
                "longitude INTEGER, " +
                "name STRING, " +
                "description STRING, " +
                "shortDescription STRING, " +
                "iconPath STRING, " +
                "mainCategory STRING, " +
                "isCommercial STRING " +
                ")";
        db.execSQL(CREATE_POIS_TABLE);

        // The composite key rejects a second row with the same file for the same POI on the same
        // route; reference_id has no declared type and is read back as a long.
        String CREATE_POIS_IMAGES_TABLE = "CREATE TABLE pois_images(" +
                "reference_id, " +
                "poiId INTEGER, " +
                "routeId STRING, " +
                "name STRING, " +
                "description STRING, " +
                "full STRING, " +
                "thumb STRING, " +
                "PRIMARY KEY (routeId,poiId,full)" +
                ")";
        db.execSQL(CREATE_POIS_IMAGES_TABLE);

        // Same layout as the image table minus the thumbnail, with the same key on routeId, poiId
        // and file.
        String CREATE_POIS_AUDIO_TABLE = "CREATE TABLE pois_audios(" +
                "path_reference_id INTEGER, " +
                "poiId INTEGER, " +
                "routeId STRING, " +
                "name STRING, " +
                "description STRING, " +
                "full STRING, " +
                "PRIMARY KEY (routeId,poiId,full)" +
                ")";
        db.execSQL(CREATE_POIS_AUDIO_TABLE);

        // Mirrors the audio table; getPoiVideos reads it with the same column list.
        String CREATE_POIS_VIDEO_TABLE = "CREATE TABLE pois_videos(" +
                "path_reference_id INTEGER, " +
                "poiId INTEGER, " +
                "routeId STRING, " +
                "name STRING, " +
                "description STRING, " +
                "full STRING, " +
                "PRIMARY KEY (routeId,poiId,full)" +
                ")";
        db.execSQL(CREATE_POIS_VIDEO_TABLE);

        // One row per tag; getPoiCategories gathers all rows for a route and POI into an array.
        String CREATE_POIS_CATEGORIE_TABLE = "CREATE TABLE pois_categories(" +
                "poiId STRING, " +
                "routeId STRING, " +
                "categorie STRING " +
                ")";
        db.execSQL(CREATE_POIS_CATEGORIE_TABLE);

        // orderId autoincrements on insert, but getPoiLinks reads links without sorting on it.
        String CREATE_POIS_LINK_TABLE = "CREATE TABLE pois_links(" +
                "orderId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "poiId STRING, " +
                "routeId STRING, " +
                "name STRING, " +
                "description STRING, " +
                "categorie STRING, " +
                "link STRING " +
                ")";
        db.execSQL(CREATE_POIS_LINK_TABLE);

        // Maps a path to a stored reference path; getIcon looks rows up by iconPath.
        String CREATE_ICON_TABLE = "Create TABLE icons(" +
                "iconPath STRING, " +
                "iconPathReference STRING " +
                ")";
        db.execSQL(CREATE_ICON_TABLE);

        // No key column, so a row is identified only by its four values; deleteEtiketten matches
        // all four.
        String CREATE_ETIKETTEN_TABLE = "CREATE TABLE etiketten(" +
                "routeId STRING, " +
                "amount DOUBLE, " +
                "handelaarsCode STRING, " +
                "receiptFile STRING " +
                ")";
        db.execSQL(CREATE_ETIKETTEN_TABLE);

        // Holds the counter behind nextFileId, which inserts the first row itself when the table
        // is empty.
        String CREATE_FILE_ID_TABLE = "CREATE TABLE fileId(" +
                "fileId INTEGER " +
                ")";
        db.execSQL(CREATE_FILE_ID_TABLE);

        // One row per recorded click; repeated clicks on one POI give repeated rows.
        String CREATE_POIS_CLICKED_TABLE = "CREATE TABLE pois_clicked(" +
                "poiId STRING " +
                ")";
        db.execSQL(CREATE_POIS_CLICKED_TABLE);

        // Seeded with one row named "counter" at 0 by insertCounter; no method shown here reads
        // it.
        String CREATE_COUNTER_TABLE = "CREATE TABLE counter(" +
                "counter_name STRING, " +
                "counter DOUBLE " +
                ")";
        db.execSQL(CREATE_COUNTER_TABLE);

        // Bounding boxes of the map tile archives; insertTiles fills it and getTiles reads it
        // back.
        String CREATE_TILE_TABLE = "CREATE TABLE tiles(" +
                "name STRING, " +
                "north FLOAT, " +
                "south FLOAT, " +
                "east FLOAT, " +
                "west FLOAT " +
                ")";
        db.execSQL(CREATE_TILE_TABLE);

        // fromPath is the key, so each source path maps to one target; loadPaths reads it, and no
        // method shown here writes it.
        String CREATE_PATHS_TABLE = "CREATE TABLE paths(" +
                "fromPath STRING, " +
                "toPath STRING, " +
                "PRIMARY KEY (fromPath))";
        db.execSQL(CREATE_PATHS_TABLE);

        // Seeding belongs here because onUpgrade also calls onCreate, so the tiles and counter row
        // come back after every wipe as well as on first install.
        insertTiles(db);
        insertCounter(db);
    }

    /**
     * Writes a fixed list of boxes, 0.1° of longitude wide and mostly 0.05° of latitude high. For
     * example t1 spans 50.88–50.93 north and 2.6–2.7 east, and its neighbour t2 shares the edge at
     * 2.7.
     */
    private void insertTiles(SQLiteDatabase db) {
        // Arguments are name, north, south, west, east, in insertTile's parameter order.
        insertTile(db, "t1.zip", 50.93f, 50.88f, 2.6f, 2.7f);
        insertTile(db, "t2.zip", 50.93f, 50.88f, 2.7f, 2.8f);
        insertTile(db, "t3.zip", 50.93f, 50.88f, 2.8f, 2.9f);
        insertTile(db, "t4.zip", 50.93f, 50.88f, 2.9f, 3.0f);
        insertTile(db, "t5.zip", 50.93f, 50.88f, 3.0f, 3.1f);
        insertTile(db, "t6.zip", 50.88f, 50.83f, 2.6f, 2.7f);
        insertTile(db, "t7.zip", 50.88f, 50.83f, 2.7f, 2.8f);
        insertTile(db, "t8.zip", 50.88f, 50.83f, 2.8f, 2.9f);
        insertTile(db, "t9.zip", 50.88f, 50.83f, 2.9f, 3.0f);
        insertTile(db, "t10.zip", 50.88f, 50.83f, 3.0f, 3.1f);
        insertTile(db, "t11.zip", 50.83f, 50.78f, 2.6f, 2.7f);
        insertTile(db, "t12.zip", 50.83f, 50.78f, 2.7f, 2.8f);
        insertTile(db, "t13.zip", 50.83f, 50.78f, 2.8f, 2.9f);
        insertTile(db, "t14.zip", 50.83f, 50.78f, 2.9f, 3.0f);
        insertTile(db, "t15.zip", 50.83f, 50.78f, 3.0f, 3.1f);
        insertTile(db, "t16.zip", 50.78f, 50.73f, 2.6f, 2.7f);
        insertTile(db, "t17.zip", 50.78f, 50.73f, 2.7f, 2.8f);
        insertTile(db, "t18.zip", 50.78f, 50.73f, 2.8f, 2.9f);
        insertTile(db, "t19.zip", 50.78f, 50.73f, 2.9f, 3.0f);
        insertTile(db, "t20.zip", 50.78f, 50.73f, 3.0f, 3.1f);
        insertTile(db, "t21.zip", 50.73f, 50.68f, 2.6f, 2.7f);
        insertTile(db, "t22.zip", 50.73f, 50.68f, 2.7f, 2.8f);
        insertTile(db, "t23.zip", 50.73f, 50.68f, 2.8f, 2.9f);
        insertTile(db, "t24.zip", 50.73f, 50.68f, 2.9f, 3.0f);
        insertTile(db, "t25.zip", 50.73f, 50.68f, 3.0f, 3.1f);
        insertTile(db, "hf2.zip", 50.17f, 50.12f, 5.5f, 5.6f);
        insertTile(db, "hf3.zip", 50.17f, 50.12f, 5.6f, 5.7f);
        insertTile(db, "hf4.zip", 50.17f, 50.12f, 5.7f, 5.8f);
        insertTile(db, "hf5.zip", 50.17f, 50.12f, 5.8f, 5.9f);
        insertTile(db, "hf6.zip", 50.17f, 50.12f, 5.9f, 6.0f);
        insertTile(db, "hf7.zip", 50.17f, 50.12f, 6.0f, 6.1f);
        insertTile(db, "hf9.zip", 50.12f, 50.07f, 5.5f, 5.6f);
        insertTile(db, "hf10.zip", 50.12f, 50.07f, 5.6f, 5.7f);
        insertTile(db, "hf11.zip", 50.12f, 50.07f, 5.7f, 5.8f);
        insertTile(db, "hf12.zip", 50.12f, 50.07f, 5.8f, 5.9f);
        insertTile(db, "hf15.zip", 50.07f, 50.02f, 5.4f, 5.5f);
        insertTile(db, "hf16.zip", 50.07f, 50.02f, 5.5f, 5.6f);
        insertTile(db, "hf17.zip", 50.07f, 50.02f, 5.6f, 5.7f);
        insertTile(db, "hf18.zip", 50.07f, 50.02f, 5.7f, 5.8f);
        insertTile(db, "hf19.zip", 50.07f, 50.02f, 5.8f, 5.9f);
        insertTile(db, "hf20.zip", 50.07f, 50.02f, 5.9f, 6.0f);
        insertTile(db, "hf21.zip", 50.07f, 50.02f, 6.0f, 6.1f);
        insertTile(db, "hf22.zip", 50.02f, 49.97f, 5.4f, 5.5f);
        insertTile(db, "hf23.zip", 50.02f, 49.97f, 5.5f, 5.6f);
        insertTile(db, "hf24.zip", 50.02f, 49.97f, 5.6f, 5.7f);
        insertTile(db, "hf26.zip", 50.02f, 49.97f, 5.8f, 5.9f);
        insertTile(db, "hf27.zip", 50.02f, 49.97f, 5.9f, 6.0f);
        insertTile(db, "hf84.zip", 50.02f, 49.97f, 6.1f, 6.2f);
        insertTile(db, "hf85.zip", 50.02f, 49.97f, 6.2f, 6.3f);
        insertTile(db, "hf86.zip", 50.02f, 49.97f, 6.3f, 6.4f);
        insertTile(db, "hf87.zip", 50.02f, 49.97f, 6.4f, 6.5f);
        insertTile(db, "hf31.zip", 49.97f, 49.92f, 5.6f, 5.7f);
        insertTile(db, "hf33.zip", 49.97f, 49.92f, 5.8f, 5.9f);
        insertTile(db, "hf34.zip", 49.97f, 49.92f, 5.9f, 6.0f);
        insertTile(db, "hf35.zip", 49.97f, 49.92f, 6.0f, 6.1f);
        insertTile(db, "hf88.zip", 49.97f, 49.92f, 6.1f, 6.2f);
        insertTile(db, "hf89.zip", 49.97f, 49.92f, 6.2f, 6.3f);
        insertTile(db, "hf38.zip", 49.92f, 49.87f, 5.6f, 5.7f);
        insertTile(db, "hf39.zip", 49.92f, 49.87f, 5.7f, 5.8f);
        insertTile(db, "hf40.zip", 49.92f, 49.87f, 5.8f, 5.9f);
        insertTile(db, "hf42.zip", 49.92f, 49.87f, 6.0f, 6.1f);
        insertTile(db, "hf93.zip", 49.92f, 49.87f, 6.2f, 6.3f);
        insertTile(db, "hf113.zip", 49.87f, 49.82f, 6.0f, 6.1f);
        insertTile(db, "hf114.zip", 49.87f, 49.82f, 6.1f, 6.2f);
        insertTile(db, "hf115.zip", 49.87f, 49.82f, 6.2f, 6.3f);
        insertTile(db, "hf116.zip", 49.87f, 49.82f, 6.3f, 6.4f);
        insertTile(db, "hf96.zip", 49.82f, 49.77f, 5.4f, 5.5f);
        insertTile(db, "hf97.zip", 49.82f, 49.77f, 5.5f, 5.6f);
        insertTile(db, "hf98.zip", 49.82f, 49.77f, 5.6f, 5.7f);
        insertTile(db, "hf99.zip", 49.82f, 49.77f, 5.7f, 5.8f);
        insertTile(db, "hf100.zip", 49.82f, 49.77f, 5.8f, 5.9f);
        insertTile(db, "hf101.zip", 49.82f, 49.77f, 5.9f, 6.0f);
        insertTile(db, "hf102.zip", 49.82f, 49.77f, 6.0f, 6.1f);
        insertTile(db, "hf103.zip", 49.82f, 49.77f, 6.1f, 6.2f);
        insertTile(db, "hf104.zip", 49.82f, 49.77f, 6.2f, 6.3f);
        insertTile(db, "hf105.zip", 49.82f, 49.77f, 6.3f, 6.4f);
        insertTile(db, "hf106.zip", 49.82f, 49.77f, 6.4f, 6.5f);
        insertTile(db, "hf44.zip", 50.31f, 50.26f, 5.6f, 5.7f);
        insertTile(db, "hf45.zip", 50.31f, 50.26f, 5.7f, 5.8f);
        insertTile(db, "hf46.zip", 50.31f, 50.26f, 5.8f, 5.9f);
        insertTile(db, "hf47.zip", 50.31f, 50.26f, 5.9f, 6.0f);
        insertTile(db, "hf49.zip", 50.26f, 50.21f, 5.5f, 5.6f);
        insertTile(db, "hf50.zip", 50.26f, 50.21f, 5.6f, 5.7f);
        insertTile(db, "hf53.zip", 50.26f, 50.21f, 5.9f, 6.0f);
        insertTile(db, "hf54.zip", 50.26f, 50.21f, 6.0f, 6.1f);
        insertTile(db, "hf55.zip", 50.21f, 50.17f, 5.5f, 5.6f);
        insertTile(db, "hf56.zip", 50.21f, 50.17f, 5.6f, 5.7f);
        insertTile(db, "hf57.zip", 50.21f, 50.17f, 5.7f, 5.8f);
        insertTile(db, "hf58.zip", 50.21f, 50.17f, 5.8f, 5.9f);
        insertTile(db, "hf59.zip", 50.21f, 50.17f, 5.9f, 6.0f);
        insertTile(db, "hf60.zip", 50.21f, 50.17f, 6.0f, 6.1f);
        insertTile(db, "wd1.zip", 51.28f, 51.24f, 3.0f, 3.1f);
        insertTile(db, "wd2.zip", 51.24f, 51.20f, 3.0f, 3.1f);
    }

    /**
     * The parameters take west before east while the table and Region take east before west; the
     * values go into named columns, so the order only has to match the call sites.
     */
    private void insertTile(SQLiteDatabase db, String x, float north, float south, float west,
                            float east) {
        ContentValues values = new ContentValues();
        values.put("name", x);
        values.put("north", north);
        values.put("south", south);
        values.put("east", east);
        values.put("west", west);
        // Inserting Row
        db.insert(tilesTable, null, values);
    }

    /**
     * Creates the single counter row at 0; onCreate calls it once per build, so an upgrade resets
     * the value.
     */
    private void insertCounter(SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("counter_name", "counter");
        values.put("counter", 0);
        db.insert("counter", null, values);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The stored path pairs are only logged here; the map is dropped with the paths table
        // below, and no file is removed.
        Map paths = loadPaths(db);
        for (Object o : paths.keySet()) {
            Log.v("DatabaseHandler", "deleting : " + paths.get(o));
        }
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + bundlesTable);
        db.execSQL("DROP TABLE IF EXISTS " + routesTable);
        db.execSQL("DROP TABLE IF EXISTS points");
        db.execSQL("DROP TABLE IF EXISTS directions");
        db.execSQL("DROP TABLE IF EXISTS pois");
        db.execSQL("DROP TABLE IF EXISTS pois_images");
        db.execSQL("DROP TABLE IF EXISTS pois_audios");
        db.execSQL("DROP TABLE IF EXISTS pois_videos");
        db.execSQL("DROP TABLE IF EXISTS pois_categories");
        db.execSQL("DROP TABLE IF EXISTS pois_links");
        db.execSQL("DROP TABLE IF EXISTS icons");
        db.execSQL("DROP TABLE IF EXISTS etiketten");
        db.execSQL("DROP TABLE IF EXISTS fileId");
        db.execSQL("DROP TABLE IF EXISTS " + tilesTable);
        db.execSQL("DROP TABLE IF EXISTS pois_clicked");
        db.execSQL("DROP TABLE IF EXISTS counter");
        // Every table created in onCreate must be dropped here too, or the CREATE TABLE in the
        // following onCreate call fails because the table still exists.
        db.execSQL("DROP TABLE IF EXISTS paths");

        // Create tables again
        onCreate(db);
    }

    /**
     * Returns fromPath→toPath pairs as a raw map; it takes the connection as a parameter so
     * onUpgrade can call it while the framework has the database open.
     */
    private Map loadPaths(SQLiteDatabase db) {
        Map path = new HashMap();
        try {
            String selectTours = "SELECT  fromPath, toPath FROM paths";
            Cursor pathCursor = db.rawQuery(selectTours, null);
            if (pathCursor.moveToFirst()) {
                do {
                    path.put(pathCursor.getString(0), pathCursor.getString(1));
                } while (pathCursor.moveToNext());
            }
            pathCursor.close();
        } catch (
                SQLiteException e) {
            // Any SQLiteException is swallowed and the entries read so far are returned, usually
            // none; only the missing-table case is logged.
            if (e.getMessage().toString().contains("no such table")) {
                Log.e("DatabaseHandler", "Creating table paths"
                        + "because it doesn't exist!");
            }
        }
        return path;
    }

    // Updating single route
    public int updateRouteKmlUrl(String routeId, String routeKmlUrl) {
        // Returns how many rows changed, 0 when no route has this id; routeId is written back with
        // the same value it is matched on.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("routeId", routeId);
        values.put("routeKmlUrl", routeKmlUrl);

        // updating row
        return db.update(routesTable, values, "routeId=?", new String[]{routeId});
    }

    /**
     * Deletes an entire route.
     *
     * @param routeId Id of the route to delete.
     */
    public void deleteRoute(String routeId) {
        // Removes directions, then points, then the route row; POI rows and their media tables are
        // not touched here.
        SQLiteDatabase db = this.getWritableDatabase();

        //Delete the tracks (and all its coordinates).
        deletePoints(routeId);


        //Delete the route.
        db.delete(routesTable, "routeId=?", new String[]{routeId});
    }

    /**
     * Deletes a route's points and directions.
     *
     * @param routeId Id of the route which points to delete.
     */
    public void deletePoints(String routeId) {
        // Calls deleteDirections first, so one call clears both the turn list and the track.
        SQLiteDatabase db = this.getWritableDatabase();

        //Delete the directions.
        deleteDirections(routeId);

        //Delete the points.
        db.delete("points", "routeId=?", new String[]{routeId});
    }

    /**
     * Delete a route's directions.
     *
     * @param routeId Id of the route which directions to delete.
     */
    public void deleteDirections(String routeId) {
        // Deletes every direction row of the route; an unknown id deletes nothing.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("directions", "routeId=?", new String[]{routeId});
    }

    /**
     * Returns the routes of a bundle, or all routes if the bundle code is empty.
     *
     * @return List with the routes.
     */
    public List getRoutesByBundle(String bundleId) {
        // A null bundleId throws on the equals call; pass "" to list every route.
        List tours = new ArrayList<>();
        String selectTours;
        String[] selectionArgs = null;
        SQLiteDatabase db = this.getWritableDatabase();
        // The empty string is the only value that skips the bundle filter.
        if (bundleId.equals("")) {
            // Select All Query
            selectTours = "SELECT  * FROM " + routesTable;
        } else {
            selectTours = "SELECT  * FROM " + routesTable + " WHERE bundleCode= ?";
            selectionArgs = new String[]{bundleId};
        }
        Cursor cursor = db.rawQuery(selectTours, selectionArgs);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Values are read by position from SELECT *, so this depends on the column order
                // in the routes CREATE statement.
                String id = cursor.getString(0);
                String name = cursor.getString(1);
                String description = cursor.getString(2);
                String distance = cursor.getString(3);
                String kmlUrl = cursor.getString(4);
                String categorie = cursor.getString(5);
                // Price sits in a STRING column but is read as a double here, matching
                // insertRoute, which binds it as a double.
                Double price = cursor.getDouble(6);
                String sku = cursor.getString(7);
                Tour tour = new Tour(id, name, description, distance, kmlUrl, TravelMode.fromString(categorie), price, sku);
                tours.add(tour);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return tours;
    }

    /**
     * Returns a route with its points, directions and POIs.
     *
     * @return The route, or null if it does not exist.
     */
    public Tour getRoute(String routeId) {
        // Unlike getRoutesByBundle this lists its columns, so the indices below hold even if the
        // table gains columns.
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(routesTable,
                new String[]{"routeId", "routeName", "routeDescription", "routeDistance", "routeKmlUrl", "categorie", "price", "SKU"}, "routeId=?",
                new String[]{routeId}, null, null, null);

        // Returns null when no row matches; the cursor is closed on both paths.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String name = cursor.getString(1);
                String description = cursor.getString(2);
                String distance = cursor.getString(3);
                String kmlUrl = cursor.getString(4);
                String categorie = cursor.getString(5);
                Double price = cursor.getDouble(6);
                String sku = cursor.getString(7);
                // The id comes from the argument, not the cursor, since both are the same value.
                Tour tour = new Tour(routeId, name, description, distance, kmlUrl, TravelMode.fromString(categorie), price, sku);
                // Each loader runs its own queries; a route with 3 POIs costs 1 + 3 + 3 × 5 = 19
                // queries in all.
                tour.addPoints(getPoints(routeId));
                tour.addWaypoints(getDirections(routeId));
                tour.addPois(getPois(routeId));
                cursor.close();
                return tour;

            }
            cursor.close();
        }
        return null;
    }


    /**
     * Returns a list with all POIs of a route.
     *
     * @return List with all POIs.
     */
    public List getPois(String routeId) {
        List pois = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        // Coordinates are read as doubles from the INTEGER columns, unlike getPoints, which parses
        // them as integers.
        Cursor cursor = db.query("pois",
                new String[]{"routeId", "poiId", "latitude", "longitude", "name", "description", "shortDescription", "iconPath", "mainCategory", "isCommercial"},
                "routeId=?", new String[]{routeId}, null, null, null);


        if (cursor.moveToFirst()) {
            do {
                Integer poiId = cursor.getInt(1);
                Double latitude = cursor.getDouble(2);
                Double longitude = cursor.getDouble(3);
                String name = cursor.getString(4);
                String description = cursor.getString(5);
                String shortDescription = cursor.getString(6);
                String iconPath = cursor.getString(7);
                String mainCategory = cursor.getString(8);
                // Only the text "true" in any letter case gives true; null or any other value
                // gives false.
                Boolean isCommercial = Boolean.valueOf(cursor.getString(9));

                POI poi = new POI(routeId, poiId, latitude, longitude, name, description, shortDescription, mainCategory, iconPath, isCommercial);
                // getPoiImages takes the POI id first and the route id second, the reverse of the
                // four calls below.
                poi.setImages(getPoiImages(poi.getId(), routeId));
                poi.setAudios(getPoiAudios(routeId, poi.getId()));
                poi.setVideos(getPoiVideos(routeId, poi.getId()));
                poi.setLinks(getPoiLinks(routeId, poi.getId()));
                poi.setTags(getPoiCategories(routeId, poi.getId()));
                pois.add(poi);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return pois;
    }

    /**
     * Returns the categories of a POI.
     *
     * @return Array with the POI's categories.
     */
    public String[] getPoiCategories(String routeId, Integer id) {
        // A POI with no tag rows yields an empty array, never null.
        ArrayList categories = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();

        // The id is bound as text; the poiId column's NUMERIC affinity lets "7" match a stored 7.
        Cursor cursor = db.query("pois_categories",
                new String[]{"categorie"},
                "routeId=? AND poiId = ?", new String[]{routeId, String.valueOf(id)}, null, null, null);


        if (cursor.moveToFirst()) {
            do {
                categories.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // Copies into a String[] because the list is untyped.
        String[] categoriesAsArray = new String[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            categoriesAsArray[i] = (String) categories.get(i);
        }

        return categoriesAsArray;
    }

    /**
     * Returns the images of a POI.
     *
     * @return List with the POI's images.
     */
    public ArrayList getPoiImages(Integer id, String routeId) {
        ArrayList images = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();

        // The selection lists poiId before routeId, so the argument array follows that order.
        Cursor cursor = db.query("pois_images",
                new String[]{"reference_id", "name", "description", "thumb", "full"},
                "poiId =? AND routeId=?", new String[]{String.valueOf(id), routeId}, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                // The untyped reference_id is read as a long; a NULL value comes back as 0.
                Long reference_id = cursor.getLong(0);
                String name = cursor.getString(1);
                String description = cursor.getString(2);
                String thumb = cursor.getString(3);
                String full = cursor.getString(4);

                ImageRecord imageRecord = new ImageRecord(reference_id, id, name, description, thumb, full);
                images.add(imageRecord);
            } while (cursor.moveToNext());
        }

        cursor.close();

        return images;
    }

    /**
     * Returns the links of a POI.
     *
     * @return List with the POI's links.
     */
    public ArrayList getPoiLinks(String routeId, Integer id) {
        ArrayList links = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();

        // No ORDER BY is given, so the order of the links is left to SQLite.
        Cursor cursor = db.query(
                "pois_links",
                new String[]{"name", "description", "categorie", "link"},
                "routeId=? AND poiId = ?", new String[]{routeId, String.valueOf(id)}, null, null, null);


        if (cursor.moveToFirst()) {
            do {
                String name = cursor.getString(0);
                String description = cursor.getString(1);
                String categorie = cursor.getString(2);
                String link = cursor.getString(3);

                // The constructor takes the link before the description, unlike the column order
                // in the query.
                PoiLink poiLink = new PoiLink(id, name, link, description, categorie);
                links.add(poiLink);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return links;
    }

    /**
     * Returns the audio files of a POI.
     *
     * @return List with the POI's audio files.
     */
    public ArrayList getPoiAudios(String routeId, Integer id) {
        ArrayList audios = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();

        // path_reference_id becomes the record's reference id, and the POI id comes from the
        // argument.
        Cursor cursor = db.query("pois_audios",
                new String[]{"path_reference_id", "name", "description", "full"},
                "routeId=? AND poiId = ?", new String[]{routeId, String.valueOf(id)}, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                Long reference_id = cursor.getLong(0);
                String name = cursor.getString(1);
                String description = cursor.getString(2);
                String full = cursor.getString(3);

                AudioRecord audioRecord = new AudioRecord(reference_id, id, name, description, full);
                audios.add(audioRecord);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return audios;
    }

    /**
     * Returns the videos of a POI.
     *
     * @return List with the POI's videos.
     */
    public ArrayList getPoiVideos(String routeId, Integer id) {
        ArrayList videos = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();

        // Same query shape as getPoiAudios, on the video table.
        Cursor cursor = db.query("pois_videos", new String[]{"path_reference_id", "name", "description", "full"},
                "routeId=? AND poiId = ?", new String[]{routeId, String.valueOf(id)}, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                Long reference_id = cursor.getLong(0);
                String name = cursor.getString(1);
                String description = cursor.getString(2);
                String full = cursor.getString(3);

                VideoRecord videoRecord = new VideoRecord(reference_id, id, name, description, full);
                videos.add(videoRecord);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return videos;
    }

    /**
     * Returns a list with all points of a route.
     *
     * @param routeId id of the route.
     * @return List with the route's points.
     */
    List getPoints(String routeId) {
        // Package-private; getRoute uses it to attach the track.
        List points = new ArrayList<>();

        // Select All Query
        String selectTours = "SELECT  * FROM points WHERE routeId = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectTours, new String[]{routeId});


        if (cursor.moveToFirst()) {
            do {
                // Columns 1 and 2 hold microdegrees, for example 50930000, which the int GeoPoint
                // constructor reads as 50.93°; a NULL or non-integer value throws
                // NumberFormatException.
                Integer latitude = Integer.valueOf(cursor.getString(1));
                Integer longitude = Integer.valueOf(cursor.getString(2));

                GeoPoint point = new GeoPoint(latitude, longitude);
                points.add(point);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return points;
    }

    /**
     * Returns a list with all directions of a route, in order.
     *
     * @param routeId id of the route.
     * @return List with the route's directions.
     */
    public List getDirections(String routeId) {
        // Rows come back sorted by the autoincrement orderId, so turns keep the order in which
        // they were inserted.
        List directions = new ArrayList<>();

        // Select All Query
        String selectTours = "SELECT  * FROM directions WHERE routeId = ? ORDER BY orderId";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectTours, new String[]{routeId});


        if (cursor.moveToFirst()) {
            do {
                Integer latitude = Integer.parseInt(cursor.getString(2));
                Integer longitude = Integer.parseInt(cursor.getString(3));
                String instructions = cursor.getString(4);
                // A NULL maneuvreType makes parseInt throw, since getString returns null for it.
                Integer maneuvreType = Integer.parseInt(cursor.getString(5));

                MapPoint mapPoint = new MapPoint(routeId, latitude, longitude, instructions, maneuvreType);
                directions.add(mapPoint);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return directions;
    }

    /**
     * Wrapped in a transaction, so a failure (duplicate routeId, null argument, null price) is
     * logged and nothing is written; the caller gets no sign of the failure.
     */
    public void insertRoute(String route, String routeName, String description, String distance, TravelMode mode, Double price, String bundle_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            Log.v("DatabaseHandler", "insert route!!!!!!!!!!!!!!!!!!!");
            // Values follow the table's column order: id, name, description, distance, KML URL
            // left null, mode label, price, SKU left null, bundle code.
            SQLiteStatement insert = db.compileStatement("INSERT INTO routes VALUES (?,?,?,?,null,?, ?, null, ?)");

            insert.bindString(1, route);
            insert.bindString(2, routeName);
            insert.bindString(3, description);
            insert.bindString(4, distance);
            insert.bindString(5, mode.getLabel());
            insert.bindDouble(6, price);
            insert.bindString(7, bundle_id);

            insert.execute();
            insert.clearBindings();

            db.setTransactionSuccessful();
        } catch (Exception e) {
            String errorMessage = e.getMessage() == null ? "bulkInsert failed" : e.getMessage();
            Log.e("bulkInsert:", errorMessage);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * All points go in one transaction through one reused statement, so 500 points cost 500
     * executes but one commit, and any failure leaves none stored.
     */
    public void insertPoints(String route, List<GeoPoint> points) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            Log.v("DatabaseHandler", "insert points!!!!!!!!!!!!!!!!!!!");
            SQLiteStatement insert = db.compileStatement("INSERT INTO points VALUES (?,?,?)");

            // An empty list commits without inserting anything.
            for (GeoPoint p : points) {
                insert.bindString(1, route);
                insert.bindString(2, String.valueOf(p.getLatitudeE6()));
                insert.bindString(3, String.valueOf(p.getLongitudeE6()));
                insert.execute();
                insert.clearBindings();
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            String errorMessage = e.getMessage() == null ? "bulkInsert failed" : e.getMessage();
            Log.e("bulkInsert:", errorMessage);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Gives callers the same map loadPaths builds, which is empty when the table is missing.
     */
    public Map getPaths() {
        SQLiteDatabase db = this.getWritableDatabase();
        return loadPaths(db);
    }

    /**
     * Loads the bundle's routes and compares each one's getName() with the given value; an empty
     * bundle code checks every route.
     */
    public boolean isRouteInBundle(String routeId, String bundelCode) {
        List<Tour> routesInBundle = getRoutesByBundle(bundelCode);
        for (Tour tour : routesInBundle) {
            if (tour.getName().equals(routeId))
                return true;
        }
        return false;
    }

    /**
     * Returns the requested path paired with its stored reference; if several rows share the path,
     * only the first is used.
     */
    public StringPair getIcon(String path) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("icons",
                new String[]{"iconPathReference"},
                "iconPath=?", new String[]{path}, null, null, null);
        // A path with no row gives null, like a missing cursor.
        if (cursor != null && cursor.moveToFirst()) {
            String pathAfter = cursor.getString(0);
            StringPair pair = new StringPair(path, pathAfter);
            cursor.close();
            return pair;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
    }

    /**
     * amount is stored in a DOUBLE column, which deleteEtiketten later matches against a text form
     * of the value.
     */
    public void insertEtiketten(String routeId, Double amount, String handelaarscode, String receiptFile) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Creating content values
        ContentValues values = new ContentValues();
        values.put("routeId", routeId);
        values.put("amount", amount);
        values.put("handelaarsCode", handelaarscode);
        values.put("receiptFile", receiptFile);

        // Inserting Row
        db.insert("etiketten", null, values);
    }

    /**
     * Deletes every row equal on all four columns; the amount is bound as text, for example
     * "12.5", which the REAL column converts for the comparison, and a row with a NULL column
     * never matches "=".
     */
    public void deleteEtiketten(Info info) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("etiketten", "routeId=? AND amount=? AND handelaarsCode=? AND receiptFile=?",
                new String[]{info.routeId, String.valueOf(info.amount), info.partnerCode, info.receipt});
    }

    public List getEtiketten() {
        List etiketten = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("etiketten",
                new String[]{"routeId", "amount", "handelaarsCode", "receiptFile"}, null,
                null, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                String routeId = cursor.getString(0);
                Double amount = cursor.getDouble(1);
                String handelaarsCode = cursor.getString(2);
                String receiptFile = cursor.getString(3);

                // Info's constructor takes amount, code, receipt and routeId, a different order
                // from the columns.
                Info info = new Info(amount, handelaarsCode, receiptFile, routeId);
                etiketten.add(info);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return etiketten;
    }

    /**
     * Trace on an empty table: the first call inserts 0 and returns 0, the next reads 0, stores 1
     * and returns 2, and the next stores 2 and returns 3, so after the first call each result is
     * the old stored value plus two.
     */
    public Integer nextFileId() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursorFileId = db.query(fileIdTable,
                new String[]{"fileId"}, null,
                null, null, null, null);
        Integer fileId = -1;

        // If there are several rows, the last one read wins.
        if (cursorFileId.moveToFirst()) {
            do {
                fileId = cursorFileId.getInt(0);
            } while (cursorFileId.moveToNext());
        }

        cursorFileId.close();

        Log.v("DatabaseHandler", "filedId : " + fileId);

        if (fileId == -1) {
            ContentValues vals = new ContentValues();
            vals.put("fileId", 0);
            db.insert(fileIdTable, null, vals);
            return 0;
        } else {
            ContentValues vals = new ContentValues();

            Integer newFileId = fileId;
            newFileId++;
            // Stored as text, but the INTEGER affinity of the column turns "1" back into 1, so the
            // next lookup with fileId=? still matches.
            vals.put("fileId", newFileId.toString());
            db.update(fileIdTable, vals, "fileId=?", new String[]{fileId.toString()});
        }

        return fileId + 2;
    }

    /**
     * Appends a row per call without checking for an existing one, so repeat clicks are counted
     * separately.
     */
    public void addClickedPoi(String poiId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues vals = new ContentValues();
        vals.put("poiId", poiId);
        db.insert("pois_clicked", null, vals);

        Log.v("CLICKED", "poi clicked");
    }

    /**
     * Returns every stored click, duplicates included; removeClickedPoi removes them one at a
     * time.
     */
    public List getClickedPoiIds() {
        List clickedPois = new ArrayList<>();
        String query;
        SQLiteDatabase db = this.getWritableDatabase();
        query = "SELECT  poiId FROM " + "pois_clicked";
        Cursor cursor = db.rawQuery(query, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                String poiId = cursor.getString(0);
                clickedPois.add(poiId);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return clickedPois;
    }

    /**
     * Returns the boxes written by insertTiles as Region objects built in name, north, south,
     * east, west order.
     */
    public List getTiles() {
        List tiles = new ArrayList<>();
        String query;
        SQLiteDatabase db = this.getWritableDatabase();
        query = "SELECT  name,north, south, east,west FROM " + "tiles";
        Cursor cursor = db.rawQuery(query, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                String name = cursor.getString(0);
                Float north = cursor.getFloat(1);
                Float south = cursor.getFloat(2);
                Float east = cursor.getFloat(3);
                Float west = cursor.getFloat(4);

                Region region = new Region(name, north, south, east, west);
                tiles.add(region);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return tiles;
    }

    /**
     * If no row has the id, the subquery yields NULL and nothing is deleted.
     */
    public void removeClickedPoi(String poiId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // One row per sent click, so another stored click of the same POI waits for its own send.
        db.execSQL("DELETE FROM pois_clicked WHERE rowid = (SELECT rowid FROM pois_clicked WHERE poiId = ? LIMIT 1)",
                new Object[] {poiId});
    }

    /**
     * Removes every stored click at once.
     */
    public void clearClickedPois() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM pois_clicked");
    }

    /**
     * Gets the helper's cached writable connection, opening one if needed, and closes it; a later
     * call on the singleton opens a new connection.
     */
    @Override
    public void close() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.close();
    }
}
