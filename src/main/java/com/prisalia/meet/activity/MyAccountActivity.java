package com.prisalia.meet.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisalia.meet.R;
import com.prisalia.meet.base.BaseActivity;

public class MyAccountActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void setContentView() {
        setContentView(R.layout.title_bar);
    }

    @Override
    protected void init() {
        title.setText(R.string.my_account);
    }

    @OnClick(R.id.back)
    void back() {
        onBackPressed();
    }
}
