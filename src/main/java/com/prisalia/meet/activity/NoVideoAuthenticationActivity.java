/*
 * Uses its own layout in place of TitleActivity's, with the video authentication title. A click on
 * startAuthentication opens VideoAuthenticationActivity without finishing this screen, so back
 * returns here.
 */
package com.prisalia.meet.activity;

import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisalia.meet.R;

/**
 * Shown while the user has no video authentication; it leads to VideoAuthenticationActivity.
 */
public class NoVideoAuthenticationActivity extends TitleActivity {
    @BindView(R.id.startAuthentication)
    Button startAuthentication;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_no_video_authentication);
    }

    @Override
    protected int titleId() {
        return R.string.video_authentication;
    }

    @OnClick(R.id.startAuthentication)
    void startAuthentication() {
        startActivity(new Intent(NoVideoAuthenticationActivity.this, VideoAuthenticationActivity.class));
    }
}
