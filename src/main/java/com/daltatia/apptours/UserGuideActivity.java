package com.daltatia.apptours;

import android.os.Bundle;
import android.webkit.WebView;

import com.daltatia.apptours.poi.AppToursService;
import com.daltatia.apptours.poi.Endpoint;

public abstract class UserGuideActivity extends BaseMenuActivity implements Endpoint {
	private AppToursService helper;
	private WebView webView;
	
	/*
	 * Loads the user guide from the assets folder.
	 */
	private void loadUserGuide(){
		// The asset name comes from a localized string. A value of "en" loads handleiding-en.html,
		// so each language needs its own asset file.
		webView.loadUrl("file:///android_asset/handleiding-"+getResources().getString(Strings.handleiding_taal)+".html");		
	}
	
	////////////////////////////////////////////////// OVERRIDDEN METHODS
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
        setContentView(Layout.ug_user_guide);
        // The locale is applied after the layout is set. The guide is loaded later still, so its
        // language string is read after this call.
        LocaleHelper.applyStoredLocale(this);
         
        helper = new AppToursService();
        
        webView = (WebView) findViewById(Id.userGuide);
        // Keeps the first link in the page from taking focus on load.
        webView.getSettings().setNeedInitialFocus(false); // don't focus the first link in the HTML document
        webView.getSettings().setJavaScriptEnabled(true); // Enable JavaScript
        // Needs webView to be assigned, so it must stay after findViewById.
        loadUserGuide();
	}	
}
