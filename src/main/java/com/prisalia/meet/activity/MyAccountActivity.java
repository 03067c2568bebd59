/*
 * Title-bar-only screen showing the my account title.
 */
package com.prisalia.meet.activity;

import com.prisalia.meet.R;

public class MyAccountActivity extends TitleActivity {
    @Override
    protected int titleId() {
        return R.string.my_account;
    }
}
