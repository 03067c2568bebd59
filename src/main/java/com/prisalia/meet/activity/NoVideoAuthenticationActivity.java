package com.prisalia.meet.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisalia.meet.R;
import com.prisalia.meet.base.BaseActivity;

/**
 * Shown while the user has no video authentication; it leads to VideoAuthenticationActivity.
 */
public class NoVideoAuthenticationActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.startAuthentication)
    Button startAuthentication;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_no_video_authentication);
    }

    @Override
    protected void init() {
        title.setText(R.string.video_authentication);
    }

    @OnClick(R.id.back)
    void back() {
        onBackPressed();
    }

    @OnClick(R.id.startAuthentication)
    void startAuthentication() {
        startActivity(new Intent(NoVideoAuthenticationActivity.this, VideoAuthenticationActivity.class));
    }
}
