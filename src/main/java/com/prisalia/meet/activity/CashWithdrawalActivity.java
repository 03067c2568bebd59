/*
 * Title-bar-only screen showing the cash withdrawal title.
 */
package com.prisalia.meet.activity;

import com.prisalia.meet.R;

public class CashWithdrawalActivity extends TitleActivity {
    @Override
    protected int titleId() {
        return R.string.cash_withdrawal;
    }
}
