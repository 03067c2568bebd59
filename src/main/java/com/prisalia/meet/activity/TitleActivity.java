package com.prisalia.meet.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisalia.meet.R;
import com.prisalia.meet.base.BaseActivity;

/**
 * A screen of its title bar alone: the subclass gives the title, and back closes the screen.
 */
public abstract class TitleActivity extends BaseActivity {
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
        title.setText(titleId());
    }

    protected abstract int titleId();

    @OnClick(R.id.back)
    void back() {
        onBackPressed();
    }
}
