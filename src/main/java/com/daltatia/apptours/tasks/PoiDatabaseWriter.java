/*
 * Collects POIs and their per-POI images, audio, video, categories and links, then writes them for
 * one route in a single SQLite transaction. A media URL not yet in the paths table gets a local
 * file name built from baseDir, a kind prefix and a running counter. recordPath stores that
 * mapping and queues the download with the FileDownloader, while a URL that is already known
 * reuses its stored path. The counter is read from shared preferences at construction and written
 * back after every writeAll, so file numbers keep rising across runs. setRouteName and the add and
 * put methods must run before writeAll.
 */
package com.daltatia.apptours.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.daltatia.apptours.model.RouteDatabase;
import com.daltatia.apptours.poi.AudioInfo;
import com.daltatia.apptours.poi.ExternalLink;
import com.daltatia.apptours.poi.Image;
import com.daltatia.apptours.poi.Poi;
import com.daltatia.apptours.poi.PoiItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PoiDatabaseWriter {

	/**
	 * Pending rows. Each put method replaces the list for a POI id rather than appending, so the
	 * last call for an id wins.
	 */
	private ArrayList pois = new ArrayList();
	private HashMap imagesByPoi = new HashMap();
	private HashMap audiosByPoi = new HashMap();
	private HashMap videosByPoi = new HashMap();
	private HashMap linksByPoi = new HashMap();
	private HashMap categoriesByPoi = new HashMap();
	private SQLiteDatabase database;
	private String routeName;
	private RouteDatabase tourDbHelper;
	/**
	 * Running number for local file names; it only rises in recordPath.
	 */
	private int counter;
	/**
	 * Maps each URL to the local path of a file already recorded. It is seeded from the paths
	 * table and grown by recordPath, so a URL repeated within one writeAll shares one file.
	 */
	private Map pathMap;
	private SharedPreferences prefs;
	private static final String TAG = PoiDatabaseWriter.class.getSimpleName();
	private final String baseDir;
	private final FileDownloader downloader;

	public PoiDatabaseWriter(RouteDatabase helper, Context context,
			FileDownloader downloader, String baseDir) {
		this.tourDbHelper = helper;
		this.prefs = context.getSharedPreferences("counter", Context.MODE_PRIVATE);
		counter = prefs.getInt("COUNTER", 0);
		pathMap = helper.getPaths();
		Log.v(TAG, "counter : " + counter);
		this.downloader = downloader;
		this.baseDir = baseDir;
	}

	// adds data to paths database table and saves the copying of the file on a
	// list
	private void recordPath(String url, String path, String title) {
		// The counter is incremented first, so the name just built with the old value is never
		// handed out again. With counter 5, icon5.jpg is recorded and the next new file uses 6.
		counter++;
		SQLiteStatement statement = database.compileStatement("INSERT INTO paths VALUES(?,?)");
		statement.bindString(1, url);
		statement.bindString(2, path);
		statement.execute();
		statement.clearBindings();
		statement.close();
		pathMap.put(url, path);
		downloader.addFile(url, path, title);
	}

	public void writeAll() {
		// Everything below runs inside one transaction. Android's bindString throws on a null
		// value, so a null name, description, path or route name aborts the whole write and rolls
		// back every row.
		database = this.tourDbHelper.getWritableDatabase();
		database.beginTransaction();
		try {

			// insert pois
			for (Iterator iter = pois.iterator(); iter.hasNext();) {
				Poi poi = (Poi) iter.next();
				Log.v(TAG,"insert POI!!!!!!!!!!!!!!!!!!!");
				SQLiteStatement query = database.compileStatement("INSERT INTO pois VALUES (?,?,?,?,?,?,?,?,?,?)");
				query.bindString(1, routeName);
				query.bindString(2, String.valueOf(poi.getId()));
				// Column 3 receives the node's Y and column 4 its X.
				query.bindString(3, String.valueOf(poi.getNode().getY()));
				query.bindString(4, String.valueOf(poi.getNode().getX()));
				query.bindString(5, poi.getName());
				query.bindString(6, poi.getDescription());
				query.bindString(7, poi.getSummary());
				query.bindString(8, poi.getIconPath());
				query.bindString(9, poi.getMainCategory());
				Log.v(TAG,"bind string before commercial");
				// Stored as the text true or false.
				query.bindString(10, String.valueOf(poi.isCommercial()));
				Log.v(TAG,"bind string after commercical");
				query.execute();
				query.clearBindings();
				query.close();

				boolean copy = false;
				String path = "";
				
				// A known icon URL needs no new row; only an unseen one gets a file name, a paths
				// row and an icons row.
				if (pathMap.containsKey(poi.getIconPath())) {
					path = poi.getIconPath();
				} else {
					copy = true;
					path = baseDir + "icon" + counter + ".jpg";
				}
				if (copy) {
					recordPath(poi.getIconPath(), path, "icon : "+poi.getName());
					SQLiteStatement query1 = database.compileStatement("INSERT INTO icons VALUES (?,?)");
					query1.bindString(1, poi.getIconPath());
					query1.bindString(2, path);
					query1.execute();
					Log.v(TAG,"icon to sdcard");
					query1.clearBindings();
					query1.close();
				}
			}

			// Each Image listed under a POI id yields one pois_images row holding its full and
			// thumbnail paths.
			Set key = imagesByPoi.keySet();
			for (Iterator iter = key.iterator(); iter.hasNext();) {
				Integer poiId = (Integer) iter.next();
				ArrayList imageList = (ArrayList) imagesByPoi.get(poiId);
				for (Iterator images = imageList.iterator(); images.hasNext();) {
					Image image = (Image) images.next();
					SQLiteStatement query1 = database.compileStatement("INSERT INTO pois_images VALUES(?,?,?,?,?,?,?)");
					// Column 1 takes the current counter value, the same number used in any new
					// file names for this image.
					query1.bindString(1, String.valueOf(counter));
					query1.bindString(2, String.valueOf(poiId));
					query1.bindString(3, routeName);
					query1.bindString(4, String.valueOf(image.getName()));
					query1.bindString(5, image.getDescription());
					boolean copy = false;

					String fullpath = "";
					if (pathMap.containsKey(image.getFullPath())) {
						fullpath = (String) pathMap.get(image.getFullPath());
					} else {
						copy = true;
						// The full and thumb names share one counter value, for example full7.jpg
						// and thumb7.jpg. The counter moves on only when recordPath runs below.
						fullpath = baseDir + "full" + counter + ".jpg";
					}

					String thumbpath = "";
					if (pathMap.containsKey(image.getThumbPath())) {
						thumbpath = (String) pathMap.get(image.getThumbPath());
					} else {
						copy = true;
						thumbpath = baseDir + "thumb" + counter + ".jpg";
					}
					query1.bindString(6, fullpath);
					query1.bindString(7, thumbpath);
					query1.execute();
					query1.clearBindings();
					query1.close();

					// add files to copy later
					if (copy) {
						// copy is true when either file was unknown, but each URL is recorded only
						// if it is still missing. So a known full image is not queued again when
						// only its thumbnail is new.
						if (!pathMap.containsKey(image.getFullPath())) {
							recordPath(image.getFullPath(), fullpath, "image : "+image.getName());
						}
						if (!pathMap.containsKey(image.getThumbPath())) {
							recordPath(image.getThumbPath(), thumbpath, "image : "+image.getName());
						}
					}
				}
			}

			key = this.audiosByPoi.keySet();
			for (Iterator iter = key.iterator(); iter.hasNext();) {
				Integer poiId = (Integer) iter.next();
				ArrayList audioList = (ArrayList) audiosByPoi.get(poiId);
				for (Iterator audios = audioList.iterator(); audios.hasNext();) {
					AudioInfo audio = (AudioInfo) audios.next();
					SQLiteStatement query1 = database.compileStatement("INSERT INTO pois_audios VALUES(?,?,?,?,?,?)");
					// Here the counter is bound as a double, while the image rows use a string.
					query1.bindDouble(1, counter);
					query1.bindString(2, String.valueOf(poiId));
					query1.bindString(3, routeName);
					query1.bindString(4, audio.getName());
					query1.bindString(5, audio.getDescription());
					boolean copy = false;

					String path = "";
					if (pathMap.containsKey(audio.getFullPath())) {
						path = (String) pathMap.get(audio.getFullPath());
					} else {
						copy = true;
						path = baseDir + "audio" + counter + ".mp3";
					}
					query1.bindString(6, path);
					query1.execute();
					query1.clearBindings();
					query1.close();

					if (copy) {
						recordPath(audio.getFullPath(), path, "audio : "+audio.getName());
					}
				}
			}

			key = this.videosByPoi.keySet();
			for (Iterator iter = key.iterator(); iter.hasNext();) {
				Integer poiId = (Integer) iter.next();
				ArrayList videoList = (ArrayList) videosByPoi.get(poiId);
				for (Iterator videos = videoList.iterator(); videos.hasNext();) {
					PoiItem video = (PoiItem) videos.next();
					SQLiteStatement query1 = database.compileStatement("INSERT INTO pois_videos VALUES(?,?,?,?,?,?)");
					query1.bindDouble(1, counter);
					query1.bindString(2, String.valueOf(poiId));
					query1.bindString(3, routeName);
					query1.bindString(4, video.getName());
					query1.bindString(5, video.getDescription());
					boolean copy = false;

					String path = "";
					if (pathMap.containsKey(video.getFullPath())) {
						path = (String) pathMap.get(video.getFullPath());
					} else {
						copy = true;
						path = baseDir + "video" + counter + ".3gp";
					}
					query1.bindString(6, path);
					query1.execute();
					query1.clearBindings();
					query1.close();

					if (copy) {
						recordPath(video.getFullPath(), path, "video : "+video.getName());
					}
				}
			}

			key = this.categoriesByPoi.keySet();
			for (Iterator iter = key.iterator(); iter.hasNext();) {
				Integer poiId = (Integer) iter.next();
				ArrayList categoryList = (ArrayList) categoriesByPoi.get(poiId);
				for (Iterator categories = categoryList.iterator(); categories
						.hasNext();) {
					String category = (String) categories.next();

					SQLiteStatement query1 = database.compileStatement("INSERT INTO pois_categories VALUES(?,?,?)");

					query1.bindString(1, String.valueOf(poiId));
					query1.bindString(2, routeName);
					query1.bindString(3, category);
					query1.execute();
					query1.clearBindings();
					query1.close();
				}
			}

			key = this.linksByPoi.keySet();
			for (Iterator iter = key.iterator(); iter.hasNext();) {
				Integer poiId = (Integer) iter.next();
				ArrayList categoryList = (ArrayList) linksByPoi.get(poiId);
				for (Iterator categories = categoryList.iterator(); categories
						.hasNext();) {
					ExternalLink category = (ExternalLink) categories.next();

					// The first column is always inserted as null; the six bound values fill the
					// rest.
					SQLiteStatement query1 = database.compileStatement("INSERT INTO pois_links VALUES(null,?,?,?,?,?,?)");

				query1.bindString(1, String.valueOf(poiId));
					query1.bindString(2, routeName);
					query1.bindString(3, category.getName());
					query1.bindString(4, category.getDescription());
					query1.bindString(5, category.getCategory());
					query1.bindString(6, category.getLink());
					query1.execute();
					query1.clearBindings();
					query1.close();
				}
			}
			// Without this mark, endTransaction rolls back every insert made above.
			database.setTransactionSuccessful();
		} catch (Exception e) {
			// A null exception message is replaced so that Log.e receives text.
			String message = e.getMessage();
			if (message == null) {
				message = "bulkInsert failed";
			}
			Log.e("bulkInsert:", message);
			// The caller copies the queued files only when this returns without throwing.
			throw e;
		} finally {
			database.endTransaction();
			// write counter
			this.prefs.edit().putInt("COUNTER", counter).commit();
			Log.v(TAG, "end poi insert");		}
	}

	// add elements
	public void addPoi(Poi poi) {
		// POIs are appended in call order, which is the order writeAll inserts them.
		pois.add(poi);
	}

	/**
	 * Like the other put methods, this copies the array into a fresh list and replaces any list
	 * already stored for the POI id. A null array throws.
	 */
	public void putVideos(Integer poiId, PoiItem[] items) {
		videosByPoi.put(poiId, new ArrayList(Arrays.asList(items)));
	}

	public void putAudios(Integer poiId, AudioInfo[] items) {
		audiosByPoi.put(poiId, new ArrayList(Arrays.asList(items)));
	}

	public void putImages(Integer poiId, Image[] items) {
		imagesByPoi.put(poiId, new ArrayList(Arrays.asList(items)));
	}
	
	public void putLinks(Integer poiId, ExternalLink[] items) {
		linksByPoi.put(poiId, new ArrayList(Arrays.asList(items)));
	}

	public void putCategories(Integer poiId, String[] items) {
		categoriesByPoi.put(poiId, new ArrayList(Arrays.asList(items)));
	}

	public void setRouteName(String routeName) {
		this.routeName = routeName;
	}
}
