/*
 * Plays a POI's video fragments one after another in a VideoView, with play/pause, 5-second skips,
 * wrap-around next and previous buttons, a seek bar and time labels. bindViews builds the playlist
 * with PoiFragmentMapper as HashMaps holding "fragmentPath" and "description", and playTrack loads
 * one entry and starts the progress loop. currentIndex records the entry that is playing, and
 * onCompletion uses it to repeat, shuffle or advance. The progress loop runs on the handler and
 * pauses while the seek bar is dragged and while the screen is stopped.
 */
package com.daltatia.apptours.steekkaart.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.daltatia.apptours.DrawableRes;
import com.daltatia.apptours.Id;
import com.daltatia.apptours.Layout;
import com.daltatia.apptours.steekkaart.fragments.PoiFragmentMapper;
import com.daltatia.apptours.steekkaart.PlaybackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public abstract class VideoPlayerActivity extends SteekkaartActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, SeekBar.OnSeekBarChangeListener {



	private PoiFragmentMapper playlistBuilder;

	TextView currentTimeLabel;
	TextView totalTimeLabel;

	/**
	 * bindViews replaces this list; playTrack reads each entry by key as a HashMap.
	 */
	ArrayList playlist = new ArrayList();
	PlaybackUtil playbackUtil;

	ImageButton playButton;
	private ImageButton forwardButton;
	private ImageButton backwardButton;
	private ImageButton nextButton;
	private ImageButton previousButton;

	SeekBar progressBar;
	VideoView mediaPlayer;
	/**
	 * Created with the activity, so it posts to the main thread and the runnable can touch views.
	 */
	Handler handler = new Handler();

	/**
	 * The skip step in milliseconds used by the forward button; seekBackMs is the same for the
	 * backward button.
	 */
	int seekForwardMs = 5000;
	int seekBackMs = 5000;
	/**
	 * Index into playlist of the fragment now playing; next, previous and onCompletion update it
	 * right after calling playTrack.
	 */
	int currentIndex = 0;
	/**
	 * Refreshes the labels and the seek bar, then posts itself again every 100 ms until it is
	 * removed from the handler, as onStop does.
	 */
	private Runnable progressRunnable = new Runnable() {
		@Override
		public void run() {
			long totalDuration = mediaPlayer.getDuration();
			long currentDuration = mediaPlayer.getCurrentPosition();

			totalTimeLabel.setText("" + playbackUtil.formatTime(totalDuration));
			currentTimeLabel.setText("" + playbackUtil.formatTime(currentDuration));

			// The bar gets this progress directly, and playTrack sets the bar's max to 100.
			int progress = playbackUtil.positionToProgress(currentDuration, totalDuration);

			progressBar.setProgress(progress);

			handler.postDelayed(this, 100);
		}
	};
	private PlayerTheme theme;
	private View infoLayout;
	private boolean shuffle = false;
	private boolean repeat = false;
	private TextView titleView;

	abstract protected SteekkaartNavigator createConfig();

	protected View getInfoLayout() {
		return infoLayout;
	}


	@Override
	protected LinearLayout getNavigatorLayout() {
		return (LinearLayout) findViewById(Id.navigator_layout);
	}


	/**
	 * Schedules the next progress update on the handler.
	 */
	public void scheduleProgressUpdate() {
		// Called from playTrack, after a seek-bar drag and in onRestart.
		handler.postDelayed(progressRunnable, 100);
	}


	public abstract ThemeProvider createThemeProvider();


	/**
	 * repeat is checked before shuffle, so with both on, the same fragment plays again.
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		// check for repeat is ON or OFF
		if (repeat) {
			// repeat is on play same song again
			playTrack(currentIndex);
		} else if (shuffle) {
			// shuffle is on - play a random song
			Random rand = new Random();
			// This reduces to nextInt(size), which gives 0 to size-1: with 4 fragments any of 0 to
			// 3, possibly the one just played.
			currentIndex = rand.nextInt((playlist.size() - 1) - 0 + 1) + 0;
			playTrack(currentIndex);
		} else {
			// no repeat or shuffle ON - play next song
			if (currentIndex < (playlist.size() - 1)) {
				// At the last fragment nothing is started, so playback ends there: with 3
				// fragments, finishing index 2 stops.
				playTrack(currentIndex + 1);
				currentIndex = currentIndex + 1;
			}
		}

	}

	/**
	 * playTrack does not read currentIndex, so callers update it after the call.
	 */
	final void playTrack(final int position) {
		try {
			// VideoView prepares the new path asynchronously, and onPrepared then runs for it.
			mediaPlayer.setVideoPath((String) ((HashMap) playlist.get(position)).get("fragmentPath"));
			mediaPlayer.start();

			String title = (String) ((HashMap) playlist.get(position)).get("description");

			titleView.setText(title);

			playButton.setImageResource(DrawableRes.btn_pause);
			progressBar.setProgress(0);
			// The new fragment's progress restarts at 0 on a 0 to 100 scale.
			progressBar.setMax(100);

			scheduleProgressUpdate();
		} catch (IllegalArgumentException e) {
			// Only these two exceptions are caught and logged, so a failing fragment of either
			// kind does not close the screen.
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Setup runs in this order: layout, info layout, theme, navigator, then views and playback.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.st_video_player_steekkaart);
		infoLayout = findViewById(Id.info_layout);
		theme = createThemeProvider().findTheme(poi.getCategory());
		getInfoLayout().setBackgroundResource(theme.getBackgroundRes());
		navigator = createConfig();
		bindViews();
	}

	private void bindViews() {
		// All player buttons
		playButton = (ImageButton) getInfoLayout().findViewById(Id.btnPlay);
		forwardButton = (ImageButton) getInfoLayout().findViewById(Id.btnForward);
		backwardButton = (ImageButton) getInfoLayout().findViewById(Id.btnBackward);
		nextButton = (ImageButton) getInfoLayout().findViewById(Id.btnNext);
		previousButton = (ImageButton) getInfoLayout().findViewById(Id.btnPrevious);


		progressBar = (SeekBar) getInfoLayout().findViewById(Id.videoProgressBar);
		titleView = (TextView) getInfoLayout().findViewById(Id.videoTitle);

		currentTimeLabel = (TextView) getInfoLayout().findViewById(Id.videoCurrentDurationLabel);
		totalTimeLabel = (TextView) getInfoLayout().findViewById(Id.videoTotalDurationLabel);

		// Mediaplayer
		mediaPlayer = (VideoView) getInfoLayout().findViewById(Id.videoPlayer);

		// The activity itself receives the prepared and completion events for every fragment.
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnCompletionListener(this);

		// Keeps the display on while this view is shown.
		mediaPlayer.setKeepScreenOn(true);


		playlistBuilder = new PoiFragmentMapper(poi);
		playbackUtil = new PlaybackUtil();

		// The seek-bar listener pauses updates while the user drags and seeks on release.
		progressBar.setOnSeekBarChangeListener(this); // Important
		playlist = playlistBuilder.buildFragments(this);
		// Playback starts at once only when the POI has videos.
		if (poi.getVideos().size() > 0) {
			playTrack(0);
		}

		playButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Toggles playback and swaps the icon to match.
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.pause();
					// Changing button image to play button
					playButton.setImageResource(DrawableRes.btn_play);
				} else {
					// Resume song
					mediaPlayer.start();
					// Changing button image to pause button
					playButton.setImageResource(DrawableRes.btn_pause);
				}

			}
		});


		// Clamps at the end: at 58 s of a 60 s fragment, +5 s would give 63 s, so it seeks to 60
		// s.
		forwardButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// get current song position
				int currentPosition = mediaPlayer.getCurrentPosition();
				// check if seekForward time is lesser than song duration
				if (currentPosition + seekForwardMs <= mediaPlayer.getDuration()) {
					// forward song
					mediaPlayer.seekTo(currentPosition + seekForwardMs);
				} else {
					// forward to end position
					mediaPlayer.seekTo(mediaPlayer.getDuration());
				}
			}
		});

		// Clamps at the start: at 3 s, -5 s would be negative, so it seeks to 0.
		backwardButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// get current song position
				int currentPosition = mediaPlayer.getCurrentPosition();
				// check if seekBackward time is greater than 0 sec
				if (currentPosition - seekBackMs >= 0) {
					// rewind song
					mediaPlayer.seekTo(currentPosition - seekBackMs);
				} else {
					// backward to starting position
					mediaPlayer.seekTo(0);
				}
			}
		});


		// Hiding the next/previous buttons when there is only one video fragment.
		if (playlist.size() == 1) {
			nextButton.setVisibility(View.GONE);
			previousButton.setVisibility(View.GONE);
		}
		// Wraps around: with 3 fragments, next from index 2 plays index 0.
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// check if next song is there or not
				if (currentIndex < (playlist.size() - 1)) {
					playTrack(currentIndex + 1);
					currentIndex = currentIndex + 1;
				} else {
					// play first song
					playTrack(0);
					currentIndex = 0;
				}

			}
		});

		// Wraps around: with 3 fragments, previous from index 0 plays index 2.
		previousButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (currentIndex > 0) {
					playTrack(currentIndex - 1);
					currentIndex = currentIndex - 1;
				} else {
					// play last song
					playTrack(playlist.size() - 1);
					currentIndex = playlist.size() - 1;
				}

			}
		});

	}

	/**
	 * Left empty: dragging only moves the thumb, and the seek happens in onStopTrackingTouch.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Stops the loop so that it does not move the thumb back while the user drags.
		handler.removeCallbacks(progressRunnable);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Removed again so that only one update chain restarts below.
		handler.removeCallbacks(progressRunnable);

		int totalDuration = mediaPlayer.getDuration();
		// Converts the thumb's progress back into milliseconds within the current duration.
		int currentPosition = playbackUtil.progressToPosition(seekBar.getProgress(), totalDuration);

		mediaPlayer.seekTo(currentPosition);

		scheduleProgressUpdate();
	}

	@Override
	protected void onStop() {
		// The updates stop while the screen is hidden and start again in onRestart.
		handler.removeCallbacks(progressRunnable);
		super.onStop();
	}

	@Override
	protected void onRestart() {
		// Restarts the updates that onStop removed.
		super.onRestart();
		scheduleProgressUpdate();
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		// A seekable fragment starts one fifth of the way in, so a 60 s clip starts at 12 s;
		// otherwise it starts where the player stands.
		if (mediaPlayer.canSeekForward()) {
			mediaPlayer.seekTo(mediaPlayer.getDuration() / 5);
		}

		mediaPlayer.start();
	}
}
