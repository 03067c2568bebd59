/*
 * Title-bar-only screen showing the settings title.
 */
package com.prisalia.meet.activity;

import com.prisalia.meet.R;

public class SettingsActivity extends TitleActivity {
    @Override
    protected int titleId() {
        return R.string.settings;
    }
}
