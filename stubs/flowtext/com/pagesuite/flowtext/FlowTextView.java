/*
 * Stand-in for the FlowTextView library (no registry here serves it): a RelativeLayout that shows
 * the text set on it, with the size, colour and typeface set, below the views it holds.
 */
package com.pagesuite.flowtext;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FlowTextView extends RelativeLayout {
    private final TextView textView;

    public FlowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (getChildCount() > 0) {
            View first = getChildAt(0);
            if (first.getId() == NO_ID) {
                first.setId(View.generateViewId());
            }
            params.addRule(BELOW, first.getId());
        }
        addView(textView, params);
    }

    public void setTextSize(int size) {
        textView.setTextSize(size);
    }

    public void setColor(int color) {
        textView.setTextColor(color);
    }

    public void setTypeface(Typeface typeface) {
        textView.setTypeface(typeface);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
