/*
 * Converts between media positions in milliseconds and a 0 to 100 percent progress value, and
 * formats durations as clock text.
 */
package com.daltatia.apptours.steekkaart;

public class PlaybackUtil {

	public PlaybackUtil() {

	}

	/**
	 * Works in whole seconds: progress 50 of 125500 ms gives 0.5 * 125 = 62, returned as 62000 ms.
	 */
	public int progressToPosition(int progress, int totalDuration) {
		int currentDuration;
		double progressValue = (double) progress / 100;
		totalDuration = totalDuration / 1000;
		currentDuration = (int) (progressValue * totalDuration);
		currentDuration = currentDuration * 1000;
		return currentDuration;
	}

	/**
	 * Both values drop to whole seconds before dividing: 62500 of 125500 ms gives 62 / 125 * 100 =
	 * 49.6, truncated to 49.
	 */
	public int positionToProgress(long position, long duration) {
		Double progressPercentage = 0.00;
		position = (long) (int) (position / 1000);
		duration = (long) (int) (duration / 1000);
		progressPercentage = (double) position / duration * 100;
		return progressPercentage.intValue();

	}

	/**
	 * Hours appear only when nonzero and minutes are not padded: 3725000 ms gives "1:2:05", while
	 * 65000 ms gives "1:05".
	 */
	public String formatTime(long miliseconds) {

		int hours = (int) (miliseconds / (1000 * 60 * 60));
		int minutes = (int) (miliseconds % (1000 * 60 * 60)) / (1000 * 60);
		int seconds = (int) ((miliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);
		String result = "";
		String secondsString;
		if (hours > 0) {
			result = result + hours + ":";
		}
		if (seconds < 10) {
			secondsString = "0" + seconds;
		} else {
			secondsString = "" + seconds;
		}
		
		result = result + minutes + ":" + secondsString;
		
		return result;
		
	}
}
