/*
 * Turns a POI's audio records into a playlist of maps, one per record, each holding a title and a
 * playable file path.
 */
package com.daltatia.apptours.steekkaart;

import android.content.Context;

import com.daltatia.apptours.model.AudioRecord;
import com.daltatia.apptours.model.HiddenFiles;
import com.daltatia.apptours.model.POI;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class PlaylistBuilder {
	
	private final POI poi;
	/**
	 * Kept as a field, so a second buildPlaylist call appends the entries again and returns the
	 * same list.
	 */
	private final ArrayList playlist = new ArrayList();

	public PlaylistBuilder(POI playpoi) {
		this.poi = playpoi;
	}

	public ArrayList buildPlaylist(Context context) {
		if (poi.getAudios().size() > 0) {
			for (int i = 0; i < poi.getAudios().size(); i++) {
				AudioRecord audio = poi.getAudios().get(i);
				// AudioPlayerActivity.playTrack reads these two keys, "description" and
				// "fragmentPath", back out.
				HashMap fragment = new HashMap();
				// The returned file's path, not the record's own path, is what gets played.
				File audioFragmentPath = HiddenFiles.createHiddenFile(context,audio.getFullPath());
				fragment.put("description", audio.getName());
				fragment.put("fragmentPath", audioFragmentPath.getPath());
				playlist.add(fragment);
			}

		}

		return playlist;

	}
	

}
