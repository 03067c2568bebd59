package com.prisalia.meet.control;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Plain WebView, kept as its own type for the layouts that use it.
 */
public class MeetWebView extends WebView {

    public MeetWebView(Context context) {
        super(context);
    }

    public MeetWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
