/*
 * Language picker with four buttons, each of which saves a language code through LocaleHelper.
 * Afterwards the screen either continues to home and/or info or, in standalone mode, just closes.
 * Button positions 0 to 3 stand for nl, en, fr and de, the same order
 * LocaleHelper.getLanguageIndex returns, and selectLanguage uses that index to mark one button.
 * Subclasses choose the backgrounds, fill the layout hooks and decide where to continue.
 */
package com.daltatia.apptours;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public abstract class LanguageActivity extends BaseMenuActivity {

	private LinearLayout dutchButton;
	private LinearLayout englishButton;
	private LinearLayout frenchButton;
	private LinearLayout germanButton;
	private RelativeLayout languageLayout;
	private ImageView skylineImage;

	/**
	 * Stays false unless the starting Intent carries a true "standalone" extra, as
	 * openLanguage(true) from the options menu does.
	 */
	boolean standalone = false;

	/**
	 * Background drawables for the four buttons, which subclasses may override.
	 */
	protected int getDutchBackground() {
		return DrawableRes.language_gradient_dutch_selector;
	}

	protected int getEnglishBackground() {
		return DrawableRes.language_gradient_english_selector;
	}

	protected int getFrenchBackground() {
		return DrawableRes.language_gradient_french_selector;
	}

	protected int getGermanBackground() {
		return DrawableRes.language_gradient_deutch_selector;
	}

	/**
	 * Empty hooks, run right after the layout and the skyline image are looked up and before any
	 * button is set up.
	 */
	protected void onLayoutPrepared() {
	}

	protected void onSkylinePrepared() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(Layout.activity_language);

		languageLayout = (RelativeLayout) findViewById(Id.language_layout);
		onLayoutPrepared();

		skylineImage = (ImageView) findViewById(Id.skyline_layout);
		onSkylinePrepared();

		if (getIntent().hasExtra("standalone")) {
			standalone = getIntent().getBooleanExtra("standalone", false);
		}

		dutchButton = (LinearLayout) findViewById(Id.language_dutch);

		dutchButton.setBackgroundResource(getDutchBackground());

		dutchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Marks the button, persists the code, possibly starts the next screen, then
				// finishes. The next activity is started before this one closes.
				selectLanguage(0);
				LocaleHelper.saveLanguage(LanguageActivity.this, "nl");
				proceedIfNotStandalone();
				finish();
			}

		});

		englishButton = (LinearLayout) findViewById(Id.language_english);
		englishButton.setBackgroundResource(getEnglishBackground());
		englishButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				selectLanguage(1);
				LocaleHelper.saveLanguage(LanguageActivity.this, "en");
				proceedIfNotStandalone();
				finish();
			}

		});

		frenchButton = (LinearLayout) findViewById(Id.language_french);
		frenchButton.setBackgroundResource(getFrenchBackground());

		frenchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				selectLanguage(2);
				LocaleHelper.saveLanguage(LanguageActivity.this, "fr");
				proceedIfNotStandalone();
				finish();
			}

		});

		germanButton = (LinearLayout) findViewById(Id.language_german);
		germanButton.setBackgroundResource(getGermanBackground());

		germanButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				selectLanguage(3);
				LocaleHelper.saveLanguage(LanguageActivity.this, "de");
				proceedIfNotStandalone();
				finish();
			}

		});
		// Shows the stored choice on entry. With nothing stored the index is 1, so English is
		// marked.
		int currentLanguage = LocaleHelper.getLanguageIndex(this);
		selectLanguage(currentLanguage);

	}

	/**
	 * The two hooks are checked independently, so when both return true, home and info are started
	 * one after the other.
	 */
	final void proceedIfNotStandalone() {
		if (!standalone) {
			if (shouldOpenHome()) {
				getNavigator().openHome();
			}

			if (shouldOpenInfo()) {
				getNavigator().openInfo();
			}
		}
	}

	/**
	 * Exactly one button is selected for 0 to 3, and any other value clears all four.
	 */
	final void selectLanguage(int position) {
		switch (position) {
		case 0:
			dutchButton.setSelected(true);
			englishButton.setSelected(false);
			frenchButton.setSelected(false);
			germanButton.setSelected(false);
			break;
		case 1:
			dutchButton.setSelected(false);
			englishButton.setSelected(true);
			frenchButton.setSelected(false);
			germanButton.setSelected(false);
			break;
		case 2:
			dutchButton.setSelected(false);
			englishButton.setSelected(false);
			frenchButton.setSelected(true);
			germanButton.setSelected(false);
			break;
		case 3:
			dutchButton.setSelected(false);
			englishButton.setSelected(false);
			frenchButton.setSelected(false);
			germanButton.setSelected(true);
			break;
		default:
			dutchButton.setSelected(false);
			englishButton.setSelected(false);
			frenchButton.setSelected(false);
			germanButton.setSelected(false);
			break;
		}
	}

	protected abstract boolean shouldOpenHome();

	protected abstract boolean shouldOpenInfo();

}
