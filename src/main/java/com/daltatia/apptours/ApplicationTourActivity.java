/*
 * Abstract home screen of a tour app. onCreate loads the route database and the bundle code from
 * the launching intent. onResume rebuilds the layout, runs empty init hooks that subclasses may
 * override, then wires six buttons to listener objects that keep a back-reference to this
 * activity. Those listeners read routeDatabase and bundleCode directly and call selectButton,
 * which marks exactly one button as selected. Subclasses supply the route launcher, whether
 * scanning is enabled, and the preferences that hold the last navigation route.
 */
package com.daltatia.apptours;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltatia.apptours.model.RouteDatabase;
import com.daltatia.apptours.routes.RouteLauncher;

/**
 * Base class of an application template. 
 */
public abstract class ApplicationTourActivity extends BaseMenuActivity {		
	
	   ////////////////////////////////////////////////////////////////////// MEMBERS
	
		 private LinearLayout applicationLayout;
		 /**
		  * The view fields are null until the first onResume and are reassigned on every resume,
		  * because setContentView there inflates fresh views.
		  */
		 private LinearLayout buttonsLayout;
		 private Button searchRouteButton;
		 private Button showMapButton;
		 private Button continueRouteButton;
		 private Button howItWorksButton;
		 private TextView showMapTextView;
		 private Button scanButton;
		 private Button settingsButton;
		 private TextView headingView;
		 private TextView bodyView;
		 private ImageView skylineImage;

		 /**
		  * Package-private so that the listeners in this package can check route membership; set
		  * in onCreate.
		  */
		 RouteDatabase routeDatabase;
		 /**
		  * Package-private for the listeners; ShowMapListener treats the empty string as meaning
		  * no bundle.
		  */
		 String bundleCode;		
		
		 ////////////////////////////////////////////////////////////////////// INITIALIZERS (CALLED IN ON_RESUME)
		 
		protected void initDialogs(){}
		protected void initListeners(){}
		protected void initStyles(){}
		protected void initButtonsLayout(){}
		protected void initHeader(){}
		protected void initFooter(){}
		protected void initBody(){}
		protected void initHeading(){}
		protected void initSkyline(){}
		protected void initRoute(){}
				

	   ////////////////////////////////////////////////////////////////////// ABSTRACT METHODS

		public abstract RouteLauncher getRouteLauncher();
		/**
		 * Read on every onResume to enable or disable the scan button.
		 */
		public abstract boolean isScanEnabled();
		/**
		 * ContinueRouteListener reads the last navigation route from this object.
		 */
		public abstract AppPreferences getRouteProvider();
		
	   ////////////////////////////////////////////////////////////////////// OVERWRITABLE METHODS
		
		// Do nothing by default		
		protected void populateFooter(){	};
		// Do nothing by default
		protected void populateBody() {}	

		
	   ////////////////////////////////////////////////////////////////// OVERRIDDEN METHODS

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);	
			
			routeDatabase =  RouteDatabase.getInstance(this);  
			
			// Without the extra, the code becomes "" rather than staying unset.
			if(getIntent().hasExtra("bundleCode")){
				bundleCode = getIntent().getStringExtra("bundleCode");
			}else{
				bundleCode = "";
			}	
			
		}

		@Override
		protected void onResume() {

			LocaleHelper.applyStoredLocale(this);

			// This runs on every resume, not in onCreate, so returning to the activity discards
			// the previous views and their selection state. All fields and listeners below must
			// therefore be set again.
			setContentView(Layout.tp_toepassing);

			// Overwritten to change skyline
			skylineImage = (ImageView) findViewById(Id.skyline_layout);
			// The hook runs after the skyline view exists in the new layout.
			initSkyline();
			
			applicationLayout = (LinearLayout) findViewById(Id.toepassing_layout);
			buttonsLayout = (LinearLayout) findViewById(Id.toepassingen_buttons_layout);
			
			// Overwritten to change buttons layout
			initButtonsLayout();
			
			// Lookups follow initButtonsLayout, so they find whatever buttons that hook left in
			// place.
			showMapButton = (Button) findViewById(Id.tp_show_map);    
			searchRouteButton = (Button) findViewById(Id.tp_search_route);
			howItWorksButton = (Button) findViewById(Id.tp_how_it_works);
			scanButton = (Button) findViewById(Id.tp_scan);
			settingsButton = (Button) findViewById(Id.tp_settings);
			continueRouteButton = (Button) findViewById(Id.tp_continue_route);
			showMapTextView = (TextView) findViewById(Id.tp_show_map_tv);

			// The hooks run in this fixed order, after the button lookups and before the standard
			// listeners are attached.
			initHeading();
			initBody();
			initRoute();
			initDialogs();
			initStyles();
			initHeader();
			initFooter();

			// Implement basic listeners (overridable)
			initListeners();

			// A View holds one click listener, so these assignments replace any listener that
			// initListeners put on the same six buttons.
			ShowHowItWorksListener showHowItWorksListener = new ShowHowItWorksListener(this);
			howItWorksButton.setOnClickListener(showHowItWorksListener);

			ShowMapListener showMapListener = new ShowMapListener(this);
			showMapButton.setOnClickListener(showMapListener);

			ScanListener scanListener = new ScanListener(this);
			scanButton.setOnClickListener(scanListener);
			// Reevaluated on each resume, so a change in isScanEnabled shows the next time the
			// activity is resumed.
			scanButton.setEnabled(isScanEnabled());

			SettingsListener settingsListener = new SettingsListener(this);
			settingsButton.setOnClickListener(settingsListener);	

			ContinueRouteListener continueRouteListener = new ContinueRouteListener(this);
			continueRouteButton.setOnClickListener(continueRouteListener);

			SearchRouteListener searchRouteListener = new SearchRouteListener(this);
			searchRouteButton.setOnClickListener(searchRouteListener);	

			// Values 0 to 5 use the same indexes as selectButton. Each comparison sets one button,
			// so 3 selects only scan, while a value outside 0 to 5 deselects all six.
			if(getIntent().hasExtra("toepassingssoort")){
				Log.v("toepassingssoort", String.valueOf(getIntent().getIntExtra("toepassingssoort", 0)));
				if(getIntent().getIntExtra("toepassingssoort", 0) == 0){ //Kaart
					showMapButton.setSelected(true);
				}else{
					showMapButton.setSelected(false);
				}
				if(getIntent().getIntExtra("toepassingssoort", 0) == 1){//Route
					searchRouteButton.setSelected(true);
				}else{
					searchRouteButton.setSelected(false);
				}
				if(getIntent().getIntExtra("toepassingssoort", 0) == 2){//How it works
					howItWorksButton.setSelected(true);
				}else{
					howItWorksButton.setSelected(false);
				}
				if(getIntent().getIntExtra("toepassingssoort", 0) == 3){//Scan
					scanButton.setSelected(true);
				}else{
					scanButton.setSelected(false);
				}
				if(getIntent().getIntExtra("toepassingssoort", 0) == 4){//Settings
					settingsButton.setSelected(true);
				}else{
					settingsButton.setSelected(false);
				}
				if(getIntent().getIntExtra("toepassingssoort", 0) == 5){//Continue Route
					continueRouteButton.setSelected(true);
				}else{
					continueRouteButton.setSelected(false);
				}
			}

			headingView = (TextView) findViewById(Id.tp_heading);
			// Parsing the resource as HTML lets the header string carry markup that renders as
			// text formatting.
			Spanned headerText = Html.fromHtml(getResources().getString(Strings.tp_header));
			headingView.setText(headerText);
			headingView.invalidate();

			bodyView = (TextView) findViewById(Id.tp_body);
			populateBody();

			populateFooter();

			// Called last, after the whole layout and every listener are in place.
			super.onResume();
		}	
		
	   ////////////////////////////////////////////////////////////////// UTILITY METHODS

		final void selectButton(int  button) {
			// Index map: 0 map, 1 search route, 2 how it works, 3 scan, 4 settings, 5 continue
			// route; other values leave the selection unchanged. The button fields must first be
			// assigned by onResume.
			switch(button){
			case 0:
				showMapButton.setSelected(true);
				searchRouteButton.setSelected(false);
				howItWorksButton.setSelected(false);
				scanButton.setSelected(false);
				settingsButton.setSelected(false);
				continueRouteButton.setSelected(false);
				break;
			case 1:
				showMapButton.setSelected(false);
				searchRouteButton.setSelected(true);
				howItWorksButton.setSelected(false);
				scanButton.setSelected(false);
				settingsButton.setSelected(false);		
				continueRouteButton.setSelected(false);
				break;
			case 2:
				showMapButton.setSelected(false);
				searchRouteButton.setSelected(false);
				howItWorksButton.setSelected(true);
				scanButton.setSelected(false);
				settingsButton.setSelected(false);	
				continueRouteButton.setSelected(false);
				break;
			case 3:
				showMapButton.setSelected(false);
				searchRouteButton.setSelected(false);
				howItWorksButton.setSelected(false);
				scanButton.setSelected(true);
				settingsButton.setSelected(false);	
				continueRouteButton.setSelected(false);
				break;
			case 4:
				showMapButton.setSelected(false);
				searchRouteButton.setSelected(false);
				howItWorksButton.setSelected(false);
				scanButton.setSelected(false);
				settingsButton.setSelected(true);				
				continueRouteButton.setSelected(false);
				break;
			case 5:
				searchRouteButton.setSelected(false);
				showMapButton.setSelected(false);
				howItWorksButton.setSelected(false);
				scanButton.setSelected(false);
				settingsButton.setSelected(false);				
				continueRouteButton.setSelected(true);
				break;
			}
		}
	

}
