/*
 * Adds nothing to PoiAudioParcelable; POI wraps each audio record in one before writing.
 */
package com.daltatia.apptours.model;

public class MyPoiAudio extends PoiAudioParcelable
{
	public MyPoiAudio(AudioRecord aAudio) {
		super(aAudio);
	}
}
