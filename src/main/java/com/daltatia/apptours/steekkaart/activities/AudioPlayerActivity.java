/*
 * Plays the audio fragments of the inherited poi. onCreate sets the layout, applies a theme chosen
 * by the POI category, creates the navigator and calls bindViews, which wires the controls, builds
 * the playlist and starts the first track. A Handler polls the player every 100 ms to refresh the
 * time labels and seek bar. Dragging the bar pauses that polling until the seek is applied. At the
 * end of each track, onCompletion picks what plays next from the repeat and shuffle flags.
 * Subclasses supply the theme provider and the navigator configuration.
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

import com.daltatia.apptours.DrawableRes;
import com.daltatia.apptours.Id;
import com.daltatia.apptours.Layout;
import com.daltatia.apptours.steekkaart.PlaybackUtil;
import com.daltatia.apptours.steekkaart.PlaylistBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public abstract class AudioPlayerActivity extends SteekkaartActivity implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

    private View infoLayout;
    Handler handler = new Handler();
    MediaPlayer mediaPlayer;
    SeekBar progressBar;
    TextView currentTimeLabel;
    TextView totalTimeLabel;
    ImageButton playButton;
    private ImageButton forwardButton;
    private ImageButton backwardButton;
    private ImageButton nextButton;
    private ImageButton previousButton;
    /**
     * Step sizes in milliseconds for the forward and backward buttons.
     */
    int seekForwardMs = 5000;
    int seekBackMs = 5000;
    /**
     * Index into playlist of the track now loaded; the next and previous handlers update it after
     * calling playTrack.
     */
    int currentIndex = 0;
    private TextView titleView;
    /**
     * Read only in onCompletion, where repeat takes precedence over shuffle.
     */
    private boolean shuffle = false;
    private PlaylistBuilder playlistBuilder;
    PlaybackUtil playbackUtil;
    private boolean repeat = false;
    ArrayList playlist = new ArrayList();
    private PlayerTheme theme;

    protected abstract ThemeProvider createThemeProvider();

    protected abstract SteekkaartNavigator createConfig();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(Layout.st_audio_player_steekkaart);
        infoLayout = findViewById(Id.info_layout);
        // findViewById returns views only after setContentView, so the layout is set before the
        // background is applied.
        theme = createThemeProvider().findTheme(poi.getCategory());
        getInfoLayout().setBackgroundResource(theme.getBackgroundRes());
        navigator = createConfig();
        bindViews();
    }
    protected View getInfoLayout() {
        return infoLayout;
    }

    private void bindViews() {

        playButton = (ImageButton) findViewById(Id.btnPlay);
        forwardButton = (ImageButton) findViewById(Id.btnForward);
        backwardButton = (ImageButton) findViewById(Id.btnBackward);
        nextButton = (ImageButton) findViewById(Id.btnNext);
        previousButton = (ImageButton) findViewById(Id.btnPrevious);
        progressBar = (SeekBar) findViewById(Id.songProgressBar);
        titleView = (TextView) findViewById(Id.songTitle);
        currentTimeLabel = (TextView) findViewById(Id.songCurrentDurationLabel);
        totalTimeLabel = (TextView) findViewById(Id.songTotalDurationLabel);
        mediaPlayer = new MediaPlayer();
        playlistBuilder = new PlaylistBuilder(poi);
        playbackUtil = new PlaybackUtil();
        progressBar.setOnSeekBarChangeListener(this);
        mediaPlayer.setOnCompletionListener(this);

        playlist = playlistBuilder.buildPlaylist(this);

        // The playlist has one entry per audio, so index 0 exists whenever this check passes.
        if (poi.getAudios().size() > 0) {
            playTrack(0);
        }

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Toggles between pause and start and swaps the icon to match the new state.
                if (mediaPlayer.isPlaying()) {
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();
                        playButton.setImageResource(DrawableRes.btn_play);
                    }
                } else {
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                        playButton.setImageResource(DrawableRes.btn_pause);
                    }
                }

            }
        });
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentPosition = mediaPlayer.getCurrentPosition();
                // Clamps to the end: at 58000 of 60000 ms a 5000 ms step seeks to 60000.
                if (currentPosition + seekForwardMs <= mediaPlayer.getDuration()) {
                    mediaPlayer.seekTo(currentPosition + seekForwardMs);
                } else {
                    mediaPlayer.seekTo(mediaPlayer.getDuration());
                }
            }
        });
        backwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int currentPosition = mediaPlayer.getCurrentPosition();
                // Clamps to the start: at 3000 ms a 5000 ms step seeks to 0.
                if (currentPosition - seekBackMs >= 0) {
                    mediaPlayer.seekTo(currentPosition - seekBackMs);
                } else {
                    mediaPlayer.seekTo(0);
                }

            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wraps around: with 3 tracks, next from index 2 goes to 0, and previous from 0
                // goes to 2.
                if (currentIndex < (playlist.size() - 1)) {
                    playTrack(currentIndex + 1);
                    currentIndex = currentIndex + 1;
                } else {
                    playTrack(0);
                    currentIndex = 0;
                }
            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentIndex > 0) {
                    playTrack(currentIndex - 1);
                    currentIndex = currentIndex - 1;
                } else {
                    playTrack(playlist.size() - 1);
                    currentIndex = playlist.size() - 1;
                }
            }
        });
    }

    final void playTrack(int index) {
        try {
            // MediaPlayer accepts setDataSource only from the idle state, so reset must come first
            // when switching tracks.
            mediaPlayer.reset();
            mediaPlayer.setDataSource((String) ((HashMap) playlist.get(index)).get("fragmentPath"));
            // prepare blocks until the file is ready, so start can follow at once.
            mediaPlayer.prepare();
            mediaPlayer.start();
            String audioDescription = (String) ((HashMap) playlist.get(index)).get("description");
            titleView.setText(audioDescription);
            playButton.setImageResource(DrawableRes.btn_pause);
            progressBar.setProgress(0);
            progressBar.setMax(100);
            // Starts the 100 ms polling loop; if any step above throws, the exception is printed
            // and the title, icon and bar keep their old values.
            scheduleProgressUpdate();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    public void scheduleProgressUpdate() {
        handler.postDelayed(progressRunnable, 100);
    }

    /**
     * Re-posts itself each run, so it keeps polling until removeCallbacks stops it.
     */
    private Runnable progressRunnable = new Runnable() {

        @Override
        public void run() {

            long totalDuration = mediaPlayer.getDuration();
            long currentDuration = mediaPlayer.getCurrentPosition();
            totalTimeLabel.setText("" + playbackUtil.formatTime(totalDuration));
            currentTimeLabel.setText("" + playbackUtil.formatTime(currentDuration));
            int progress = playbackUtil.positionToProgress(currentDuration, totalDuration);
            progressBar.setProgress(progress);
            handler.postDelayed(this, 100);
        }
    };

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Polling stops while the user drags, so the runnable cannot move the thumb under the
        // user's finger.
        handler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(progressRunnable);
        int totalDuration = mediaPlayer.getDuration();
        // The bar's percentage becomes milliseconds before seeking, then polling resumes.
        int currentPosition = playbackUtil.progressToPosition(seekBar.getProgress(), totalDuration);
        mediaPlayer.seekTo(currentPosition);
        scheduleProgressUpdate();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (repeat) {
            playTrack(currentIndex);
        } else if (shuffle) {
            // Picks any index from 0 to size minus 1, possibly the same track again.
            currentIndex = new Random().nextInt((playlist.size() - 1 + 0) + 1) + 0;
            playTrack(currentIndex);
        } else if (currentIndex < (playlist.size() - 1)) {
            playTrack(currentIndex + 1);
            currentIndex = currentIndex + 1;
        }
    }

    @Override
    protected void onStop() {
        // The pending update is removed so it never queries the player while the screen is hidden.
        // The player is only paused, so the buttons still work when the user comes back.
        handler.removeCallbacks(progressRunnable);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            // Frees the player's native resources; the player cannot be used after this.
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    protected LinearLayout getNavigatorLayout() {
        return (LinearLayout) findViewById(Id.navigator_layout);
    }
}
