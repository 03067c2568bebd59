/*
 * Title-bar-only screen that uses the same video authentication title.
 */
package com.prisalia.meet.activity;

import com.prisalia.meet.R;

public class VideoAuthenticationActivity extends TitleActivity {
    @Override
    protected int titleId() {
        return R.string.video_authentication;
    }
}
