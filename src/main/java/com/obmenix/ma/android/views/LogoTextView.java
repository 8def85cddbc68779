package com.obmenix.ma.android.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shows the app's name as a logo: bold and on a single line.
 */
public class LogoTextView extends AppCompatTextView {

    public LogoTextView(Context context) {
        super(context);
        init();
    }

    public LogoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LogoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTypeface(getTypeface(), Typeface.BOLD);
        setSingleLine(true);
    }
}
