/*
 * Shows the description of one POI image full screen, rendered as HTML in white Times Roman text.
 * The POI comes from the launching intent's "poi" parcelable and the image from its "position"
 * index. The back key is swallowed, so the screen closes only when the text itself is tapped, with
 * a fade.
 */
package com.daltatia.apptours.steekkaart.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.daltatia.apptours.AnimationResources;
import com.daltatia.apptours.AppUtils;
import com.daltatia.apptours.BaseMenuActivity;
import com.daltatia.apptours.ColorRes;
import com.daltatia.apptours.Id;
import com.daltatia.apptours.Layout;
import com.daltatia.apptours.model.POI;

public abstract class ImageDescriptionActivity extends BaseMenuActivity {

    private POI poi;
    private Integer position;

    /**
     * Wraps the description in a single paragraph and keeps its own markup, so Html.fromHtml
     * renders any tags it contains.
     */
    private String wrapHtml(String summary) {
        return "<HTML><body><p>" + summary + "</p></body></HTML>";
    }

    /**
     * Does nothing, so back never leaves this screen; onClick is the only way out.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Only a tap on the description view closes the screen; overridePendingTransition follows
     * finish so the fade applies to this exit.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == Id.st_image_description) {
            finish();
            overridePendingTransition(AnimationResources.fade_in, AnimationResources.fade_out);
            return;
        } else {
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.st_poi_image_description);
        Intent i = getIntent();
        poi = (POI) i.getParcelableExtra("poi");
        // A missing "position" extra falls back to 0, the first image.
        position = i.getIntExtra("position", 0);
        TextView text;
        Spanned html = Html.fromHtml(wrapHtml(poi.getImages().get(position.intValue()).getDescription()));
        text = (TextView) findViewById(Id.st_image_description);
        text.setText(html);
        // The font size is 12 on screens AppUtils names "small" and 25 on all others.
        if (AppUtils.getScreenSizeName(this).equals("small")) {
            text.setTextSize(12F);
        } else {
            text.setTextSize(25F);
        }
        Typeface font = FontProvider.getTimesRomanFont(this);
        text.setTypeface(font);
        text.setTextColor(getResources().getColor(ColorRes.white));
    }
}
