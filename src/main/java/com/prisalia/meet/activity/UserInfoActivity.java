/*
 * Shows the user info screen: a title set from a string resource, a back button, and two setting
 * rows that each open another screen. Fields marked with BindView and methods marked with OnClick
 * are wired by UserInfoActivity_ViewBinding, so the ids used here must exist in
 * activity_user_info.
 */
package com.prisalia.meet.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisalia.meet.R;
import com.prisalia.meet.base.BaseActivity;
import com.prisalia.meet.control.SettingLayout;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.carInfo)
    SettingLayout carInfo;
    @BindView(R.id.estateInfo)
    SettingLayout estateInfo;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_user_info);
    }

    @Override
    protected void init() {
        title.setText(R.string.user_info);
    }

    @OnClick(R.id.back)
    void back(){
        onBackPressed();
    }

    @OnClick(R.id.carInfo)
    void carInfo(){
        startActivity(new Intent(UserInfoActivity.this,CarInfoActivity.class));
    }

    @OnClick(R.id.estateInfo)
    void estateInfo(){
        startActivity(new Intent(UserInfoActivity.this,EstateInfoActivity.class));
    }
}
