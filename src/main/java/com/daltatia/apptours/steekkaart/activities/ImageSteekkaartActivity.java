/*
 * Shows a POI's images in a ViewPager on a background themed by the POI's category, with the
 * navigator supplied by subclasses. onCreate fixes the order: it inflates the layout, finds the
 * info layout, looks up the theme, creates the navigator, and then attaches the image pager at its
 * first page.
 */
package com.daltatia.apptours.steekkaart.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.daltatia.apptours.Id;
import com.daltatia.apptours.Layout;

public abstract class ImageSteekkaartActivity extends SteekkaartActivity {

	private PoiImagePagerAdapter pagerAdapter;
	private ViewPager imagePager;
	private PlayerTheme theme;
	private View infoLayout;

	/**
	 * Subclasses choose the navigator; onCreate stores the result in the inherited navigator
	 * field.
	 */
	abstract protected SteekkaartNavigator createConfig();

	protected View getInfoLayout() {
		return infoLayout;
	}


	@Override
	protected LinearLayout getNavigatorLayout() {
		return (LinearLayout) findViewById(Id.navigator_layout);
	}

	public ViewPager getImagePager() {
		return imagePager;
	}

	/**
	 * onCreate calls this twice, once for the theme and once for the pager adapter.
	 */
	abstract protected ThemeProvider createThemeProvider();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.st_image_steekkaart);
		infoLayout = findViewById(Id.info_layout);
		theme = createThemeProvider().findTheme(poi.getCategory());
		getInfoLayout().setBackgroundResource(theme.getBackgroundRes());
		navigator = createConfig();
		pagerAdapter = new PoiImagePagerAdapter(poi.getRouteId(), poi.getId(), this, createThemeProvider());
		imagePager = (ViewPager) getInfoLayout().findViewById(Id.poi_image_pager);
		imagePager.setAdapter(pagerAdapter);
		imagePager.setCurrentItem(0);

	}
}
