/*
 * Turns a POI's video records into a list of maps, one per video, each holding the video's name
 * under "description" and the path of a file from HiddenFiles under "fragmentPath"; the POI is
 * fixed at construction.
 */
package com.daltatia.apptours.steekkaart.fragments;

import android.content.Context;

import com.daltatia.apptours.model.POI;
import com.daltatia.apptours.model.HiddenFiles;
import com.daltatia.apptours.model.VideoRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class PoiFragmentMapper {
    private final POI poi;
    private final ArrayList fragments = new ArrayList();

    public PoiFragmentMapper(POI poi) {
        this.poi = poi;
    }

    public ArrayList buildFragments(Context context) {
        if (poi.getVideos().size() > 0) {
            for (int i = 0; i < poi.getVideos().size(); i++) {
                VideoRecord video = poi.getVideos().get(i);

                HashMap fragmentMap = new HashMap();
                // The stored path is the path of this File, not the video's full path as given.
                File file = HiddenFiles.createHiddenFile(context, video.getFullPath());

                fragmentMap.put("description", video.getName());
                fragmentMap.put("fragmentPath", file.getPath());
                fragments.add(fragmentMap);
            }
        }
        return fragments;
    }
}
