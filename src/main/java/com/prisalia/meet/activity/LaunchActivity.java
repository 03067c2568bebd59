/*
 * Offers two ways on from the launch screen: the verification-code button opens LoginActivity and
 * the experience button opens MainActivity. Each one finishes this screen, so Back does not return
 * to it.
 */
package com.prisalia.meet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prisalia.meet.R;

public class LaunchActivity extends AppCompatActivity {

    @BindView(R.id.loginByVerificationCode)
    Button loginByVerificationCode;
    @BindView(R.id.experience)
    Button experience;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        // Binding after setContentView lets the lookups find the layout's buttons.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.loginByVerificationCode)
    void loginByVerificationCode() {
        startActivity(new Intent(LaunchActivity.this, LoginActivity.class));
        finish();
    }

    @OnClick(R.id.experience)
    void experience() {
        startActivity(new Intent(LaunchActivity.this, MainActivity.class));
        finish();
    }
}
