/*
 * Info screen that shows a POI's external links in a WebView, with a background taken from the
 * theme for the POI's category. onCreate must keep its order: the base onCreate fills poi,
 * setContentView provides the views, the theme is looked up, the navigator is built into the
 * inflated navigator layout, and setupMoreLinks loads the first page. currentIndex is the position
 * in poi.getLinks() that the forward and back handlers share.
 */
package com.daltatia.apptours.steekkaart.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.daltatia.apptours.Id;
import com.daltatia.apptours.Layout;

public abstract class SteekkaartInfoActivity extends SteekkaartActivity {

    private View infoLayout;
    private PlayerTheme theme;
    int currentIndex;

    public SteekkaartInfoActivity() {
        currentIndex = 0;
    }

    protected View getInfoLayout() {
        return infoLayout;
    }
    
    @Override
    protected LinearLayout getNavigatorLayout() {
        return (LinearLayout) findViewById(Id.navigator_layout);
    }

    private void setupMoreLinks() {
        final WebView webView = (WebView) getInfoLayout().findViewById(Id.poi_more);
        if(poi.getLinks() == null || poi.getLinks().size() == 0) {
            // Returning false keeps clicked links loading inside this WebView, and every finished
            // page is scrolled back to the top.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    webView.scrollTo(0, 0);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return false;
                }
            });
            webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.loadUrl("http://"+"www.google.com");
        } else {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    webView.scrollTo(0, 0);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return false;
                }
            });
            webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.loadUrl("http://"+poi.getLinks().get(currentIndex).getUrl());
        }

        final ImageButton forwardButton = (ImageButton)getInfoLayout().findViewById(Id.more_forward);
        final ImageButton backButton = (ImageButton)getInfoLayout().findViewById(Id.more_back);
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked case with 3 links: from index 0 a forward click loads index 1 and shows
                // both buttons; a second click loads index 2 and hides forward because 2 + 1 == 3.
                currentIndex++;
                webView.loadUrl("http://" + poi.getLinks().get(currentIndex).getUrl());
                if(currentIndex -1 < 0)
                    backButton.setVisibility(View.GONE);
                else
                    backButton.setVisibility(View.VISIBLE);
                if(currentIndex + 1 == poi.getLinks().size())
                    forwardButton.setVisibility(View.GONE);
                else
                    forwardButton.setVisibility(View.VISIBLE);
            }
        });
        // Forward is hidden on the last link, and with no links at all.
        if(poi.getLinks() == null || currentIndex + 1 >= poi.getLinks().size())
            forwardButton.setVisibility(View.GONE);
        else
            forwardButton.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back mirrors forward: reaching index 0 hides back, and any index below the last
                // shows forward again.
                currentIndex--;
                webView.loadUrl("http://"+poi.getLinks().get(currentIndex).getUrl());
                if(currentIndex - 1 < 0)
                    backButton.setVisibility(View.GONE);
                else
                    backButton.setVisibility(View.VISIBLE);
                if(currentIndex + 1 == poi.getLinks().size())
                    forwardButton.setVisibility(View.GONE);
                else
                    forwardButton.setVisibility(View.VISIBLE);

            }
        });
        // Back starts hidden because currentIndex starts at 0.
        if(currentIndex - 1 < 0)
            backButton.setVisibility(View.GONE);
        else
            backButton.setVisibility(View.VISIBLE);
    }

    public abstract ThemeProvider getThemeProvider();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.st_links_steekkaart);
        infoLayout = findViewById(Id.info_layout);
        // Needs poi from the base onCreate; findTheme receives the raw category string.
        theme = getThemeProvider().findTheme(poi.getCategory());
        // Created after setContentView because the navigator adds its view into the
        // navigator_layout found in this content.
        navigator = createNavigator2();
        getInfoLayout().setBackgroundResource(theme.getBackgroundRes());
        // Runs last because it uses the info layout found above.
        setupMoreLinks();
    }
    
    protected abstract SteekkaartNavigator createNavigator2();
}
