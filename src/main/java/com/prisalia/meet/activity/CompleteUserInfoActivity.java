/*
 * Collects a nickname, a sex from the male radio button and a birthday from a DatePicker.
 * complete() sends these with the phone to the presenter. When the server answers with the success
 * code, the screen stores the session, opens MainActivity and closes itself. Any other code shows
 * the server's message. EventBus registration in init() is paired with unregistration in
 * onDestroy().
 */
package com.prisalia.meet.activity;

import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.prisalia.meet.R;
import com.prisalia.meet.base.BaseActivity;
import com.prisalia.meet.bean.CompleteUserInfoBean;
import com.prisalia.meet.params.HttpCode;
import com.prisalia.meet.params.Key;
import com.prisalia.meet.params.Params;
import com.prisalia.meet.presenter.CompleteUserInfoPresenterImp;
import com.prisalia.meet.user.User;
import com.prisalia.meet.view.CompleteUserInfoView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Calendar;

/**
 * Profile of a phone that is not registered yet. The phone comes from LoginActivity as a sticky
 * event; on success the token and user are kept as a login keeps them.
 */
public class CompleteUserInfoActivity extends BaseActivity implements CompleteUserInfoView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.nickName)
    EditText nickName;
    @BindView(R.id.male)
    RadioButton male;
    @BindView(R.id.birthday)
    DatePicker birthday;

    /**
     * Set by onPhone. It stays null if no String was posted, and complete() then sends null.
     */
    private String phone;

    private CompleteUserInfoPresenterImp completeUserInfoPresenterImp;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_complete_user_info);
    }

    @Override
    protected void init() {
        title.setText(R.string.complete_user_info);
        completeUserInfoPresenterImp = new CompleteUserInfoPresenterImp(this);
        // Registering delivers the latest sticky String at once, so phone is normally set before
        // any click.
        EventBus.getDefault().register(this);
    }

    /**
     * Matched by event type alone, so any String posted later also overwrites phone.
     */
    @Subscribe(sticky = true)
    public void onPhone(String phone) {
        this.phone = phone;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        completeUserInfoPresenterImp.unSubscribe();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.back)
    void back() {
        onBackPressed();
    }

    @OnClick(R.id.complete)
    void complete() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, so the millis are local midnight of the picked date.
        // DatePicker months are 0-based like Calendar's, so they pass straight through: 1990, 4,
        // 15 gives 15 May 1990 00:00 local time.
        calendar.clear();
        calendar.set(birthday.getYear(), birthday.getMonth(), birthday.getDayOfMonth());
        completeUserInfoPresenterImp.completeUserInfo(phone, nickName.getText().toString(),
                male.isChecked() ? Params.MALE : Params.FEMALE, calendar.getTimeInMillis());
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void disimissProgress() {
    }

    @Override
    public void loadDataSuccess(CompleteUserInfoBean bean) {
        // A request can succeed over the network yet be refused by the server, so the code is
        // checked first.
        if (bean.code == HttpCode.SUCCESS) {
            Hawk.put(Key.TOKEN, bean.data.token);
            User.instance = bean.data.user;
            startActivity(new Intent(CompleteUserInfoActivity.this, MainActivity.class));
            // Finishing keeps back from returning to this form once the account exists.
            finish();
        } else {
            Toast.makeText(CompleteUserInfoActivity.this, bean.message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loadDataError(Throwable e) {
    }
}
