/*
 * Uses its own agreement layout in place of TitleActivity's title-bar-only layout, with the
 * agreement title.
 */
package com.prisalia.meet.activity;

import com.prisalia.meet.R;

public class AgreementActivity extends TitleActivity {
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_agreement);
    }

    @Override
    protected int titleId() {
        return R.string.agreement;
    }
}
