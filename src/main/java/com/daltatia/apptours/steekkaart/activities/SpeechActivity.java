/*
 * Shows a POI's name, category and HTML description in the layout and colors of the theme for its
 * category. The first image is embedded in the flowing text, and an optional checkbox reads the
 * description aloud through TextToSpeech. onCreate and onConfigurationChanged run the same build
 * steps, so a rotation re-inflates the layout and re-binds every view. startSpeaking creates the
 * speech engine on demand, onPause stops it and onDestroy shuts it down.
 */
package com.daltatia.apptours.steekkaart.activities;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.AppUtils;
import com.daltatia.apptours.Id;
import com.daltatia.apptours.steekkaart.images.ImageViewBitmapTask;
import com.pagesuite.flowtext.FlowTextView;

import java.util.Calendar;
import java.util.Locale;

public abstract class SpeechActivity extends SteekkaartActivity {

	/**
	 * Null until the first startSpeaking; each start while idle replaces it with a new engine.
	 */
	TextToSpeech tts;

	private View infoLayout;
	private PlayerTheme theme;
	private CheckBox speakCheckBox;

	/**
	 * Runs only when the POI has a non-null first image. A tap on it shorter than 200 ms calls
	 * navigator.onSelectPoi, so navigator must already be set.
	 */
	private void setupFirstImage(FlowTextView flowText) {
		if (poi.getImages().size() > 0) {
			if (poi.getImages().get(0) != null) {
				ImageView imageView = (ImageView) findViewById(Id.st_image_in_flow);
				ImageViewBitmapTask task = new ImageViewBitmapTask(imageView, poi.getRouteId(), poi.getId(), imageView, this) {
					@Override
					public void onLoaded() {
						super.onLoaded();
					}
				};
				task.execute(poi.getImages().get(0));
				imageView.setOnTouchListener(new View.OnTouchListener() {
					private long pressTime;

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
							case MotionEvent.ACTION_UP:
								long releaseTime = Calendar.getInstance().getTimeInMillis();
								if (releaseTime - pressTime < 200) {
									navigator.onSelectPoi();
								}

								break;
							case MotionEvent.ACTION_DOWN:
								pressTime = Calendar.getInstance().getTimeInMillis();
								break;
						}
						// Returning true consumes ACTION_DOWN so that the ACTION_UP used for the
						// timing arrives.
						return true;
					}

				});
			}
		}
	}


	/**
	 * TargetApi(11) only tells lint to accept API 11 calls here; it adds no runtime check.
	 */
	@TargetApi(11)

	private void bindFlowText() {
		// Reads theme and getInfoLayout, so it must run after both are set; the text is 12 on
		// "small" screens and 25 otherwise.
		FlowTextView flowText =
				(FlowTextView) findViewById(Id.tv);
		if (AppUtils.getScreenSizeName(getInfoLayout().getContext()).equals("small")) {
			flowText.setTextSize(12);
		} else {
			flowText.setTextSize(25);
		}
		flowText.setColor(getInfoLayout().getContext().getResources().getColor(theme.getTextRes()));
		Typeface font = FontProvider.getHelveticaNeueFont(getInfoLayout().getContext());
		flowText.setTypeface(font);
		Spanned html = Html.fromHtml(buildHtml());
		setupFirstImage(flowText);
		flowText.setColor(getResources().getColor(theme.getTextRes()));
		flowText.setText(html);


		// When the layout has no checkbox with this id, the speech toggle is simply not wired.
		speakCheckBox = (CheckBox) findViewById(getSpeakButtonId());
		if (speakCheckBox != null) {
			speakCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						startSpeaking();
					} else {
						stopSpeaking();
					}
				}
			});
		}

	}

	/**
	 * Subclasses can return another checkbox id to move the speech toggle.
	 */
	protected int getSpeakButtonId() {
		return Id.speek_button;
	}

	/**
	 * Does nothing while speech is in progress. Otherwise it builds a fresh engine, which speaks
	 * the description only once it calls onInit. Html.fromHtml removes the tags first, and
	 * anything already queued is flushed.
	 */
	final void startSpeaking() {
		if (tts == null || !tts.isSpeaking()) {
			// The engine it replaces is shut down, so its service connection is let go.
			if (tts != null) {
				tts.shutdown();
			}
			tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
				@Override
				public void onInit(int status) {
					// The device's default locale is applied only when initialisation reports
					// SUCCESS.
					if (status == TextToSpeech.SUCCESS) {
						tts.setLanguage(Locale.getDefault());
					}
					tts.speak(Html.fromHtml(poi.getDescription()).toString(), TextToSpeech.QUEUE_FLUSH, null);
				}
			});

		}
	}

	/**
	 * Halts current speech but keeps the engine until onDestroy or the next startSpeaking.
	 */
	final void stopSpeaking() {
		if (tts != null && tts.isSpeaking()) {
			tts.stop();
		}
	}

	/**
	 * The description is inserted unescaped, so its HTML tags take effect, and a line break
	 * follows it.
	 */
	private String buildHtml() {
		String media = "<HTML>";
		media += "<body>" + "<p>" + poi.getDescription() + "\n<br>";
		media += "</body></HTML>";
		return media;
	}


	/**
	 * The subtitle shows the category and bindTitle shows the name, both in Bebas Neue with theme
	 * colors.
	 */
	private void bindSubtitle() {
		TextView text = (TextView) getInfoLayout().findViewById(Id.subtileId);
		text.setText(poi.getCategory());
		Typeface font = FontProvider.getBebasNeueFont(getInfoLayout().getContext());
		text.setTypeface(font);
		text.setTextColor(getInfoLayout().getResources().getColor(theme.getSubtitleRes()));
	}

	private void bindTitle() {
		TextView text2 = (TextView) getInfoLayout().findViewById(Id.titleId);
		text2.setTextColor(getInfoLayout().getResources().getColor(theme.getTitleRes()));
		text2.setText(poi.getName());
		Typeface font2 = FontProvider.getBebasNeueFont(getInfoLayout().getContext());
		text2.setTypeface(font2);
	}

	protected View getInfoLayout() {
		return infoLayout;
	}

	protected abstract SteekkaartNavigator createConfig();

	public abstract ThemeProvider createThemeProvider();

	@Override
	protected LinearLayout getNavigatorLayout() {
		return (LinearLayout) findViewById(Id.navigator_layout);
	}

	/**
	 * No ActivityNavigator here; this screen navigates through the SteekkaartNavigator that
	 * createConfig makes.
	 */
	@Override
	public ActivityNavigator createNavigator() {
		return null;
	}

	/**
	 * Rebuilds the whole screen with the theme found in onCreate and a new navigator. tts is left
	 * alone, so speech already running continues.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		setContentView(theme.getLayoutRes());
		infoLayout = findViewById(Id.info_layout);
		getInfoLayout().setBackgroundResource(theme.getBackgroundRes());
		navigator = createConfig();
		// instanceof is false when the skyline view is absent, so only a RelativeLayout or
		// LinearLayout gets the skyline background.
		if (getInfoLayout().findViewById(Id.skyline_layout) instanceof RelativeLayout) {
			((RelativeLayout) getInfoLayout().findViewById(Id.skyline_layout)).setBackgroundResource(theme.getSkylineRes());
		}
		if (getInfoLayout().findViewById(Id.skyline_layout) instanceof LinearLayout) {
			((LinearLayout) getInfoLayout().findViewById(Id.skyline_layout)).setBackgroundResource(theme.getSkylineRes());
		}
		bindFlowText();
		bindSubtitle();
		bindTitle();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The theme is found first because it decides which layout is inflated.
		theme = createThemeProvider().findTheme(poi.getCategory());
		setContentView(theme.getLayoutRes());
		infoLayout = findViewById(Id.info_layout);
		getInfoLayout().setBackgroundResource(theme.getBackgroundRes());
		// The navigator is created before bindFlowText wires the image tap that calls it.
		navigator = createConfig();
		if (getInfoLayout().findViewById(Id.skyline_layout) instanceof RelativeLayout) {
			((RelativeLayout) getInfoLayout().findViewById(Id.skyline_layout)).setBackgroundResource(theme.getSkylineRes());
		}
		if (getInfoLayout().findViewById(Id.skyline_layout) instanceof LinearLayout) {
			((LinearLayout) getInfoLayout().findViewById(Id.skyline_layout)).setBackgroundResource(theme.getSkylineRes());
		}
		bindFlowText();
		bindSubtitle();
		bindTitle();
	}

	/**
	 * Speech stops when the screen loses the foreground.
	 */
	@Override
	protected void onPause() {
		if (tts != null && tts.isSpeaking()) {
			tts.stop();
		}
		super.onPause();
	}

	/**
	 * shutdown releases the engine's service connection so that it does not outlive the activity.
	 */
	@Override
	protected void onDestroy() {
		if (tts != null) {
			tts.shutdown();
		}
		super.onDestroy();
	}

}
