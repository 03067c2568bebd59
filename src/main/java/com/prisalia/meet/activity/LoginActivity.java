/*
 * Logs a user in with a phone number and a verification code. Tapping the code button drawn at the
 * right end of the code field opens a CaptchaDialog when the number has 11 characters. onCorrect()
 * then hides that button, starts a 60-second countdown, records the number in phone and asks one
 * presenter to send a code. login() sends phone and the six-digit code to the second presenter.
 * Its view callback either stores the token and user and opens MainActivity, or passes the number
 * on to CompleteUserInfoActivity.
 */
package com.prisalia.meet.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisalia.meet.R;
import com.prisalia.meet.base.BaseActivity;
import com.prisalia.meet.bean.LoginByVerificationCodeBean;
import com.prisalia.meet.bean.RequestVerificationCodeForLoginBean;
import com.prisalia.meet.control.CaptchaDialog;
import com.prisalia.meet.listener.OnCaptchaCorrectListener;
import com.prisalia.meet.params.HttpCode;
import com.prisalia.meet.params.Key;
import com.prisalia.meet.presenter.LoginByVerificationCodePresenterImp;
import com.prisalia.meet.presenter.RequestVerificationCodeForLoginPresenterImp;
import com.prisalia.meet.user.User;
import com.prisalia.meet.utils.Utils;
import com.prisalia.meet.view.LoginByVerificationCodeView;
import com.prisalia.meet.view.RequestVerificationCodeForLoginView;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements View.OnTouchListener, OnCaptchaCorrectListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.telephoneNumber)
    EditText telephoneNumber;
    @BindView(R.id.verificationCode)
    EditText verificationCode;
    @BindView(R.id.remainTime)
    TextView remainTime;
    @BindView(R.id.login)
    Button login;

    @BindView(R.id.accept)
    CheckBox accept;
    @BindView(R.id.accountPolicy)
    TextView accountPolicy;
    @BindView(R.id.privacyPolicy)
    TextView privacyPolicy;


    /**
     * Counts down 60 s in 1 s ticks. At 45,900 ms left the label reads remain + 45 + second,
     * because the integer division truncates. onFinish hides the label and redraws the code button
     * so a new code can be requested.
     */
    private CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {
            remainTime.setText(getString(R.string.remain) + millisUntilFinished / 1000 + getString(R.string.second));
        }

        @Override
        public void onFinish() {
            remainTime.setVisibility(View.GONE);
            verificationCode.setCompoundDrawablesWithIntrinsicBounds(null, null, makeRequestVerificationCodeButton(), null);
        }
    };

    /**
     * Set only in onCorrect(), so it holds the number the code was sent to, even if the field is
     * edited afterwards; login() does nothing while it is null.
     */
    private String phone;

    private RequestVerificationCodeForLoginPresenterImp requestVerificationCodeForLoginPresenterImp;
    private LoginByVerificationCodePresenterImp loginByVerificationCodePresenterImp;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_login);
    }

    @SuppressLint({"ResourceAsColor", "ClickableViewAccessibility"})
    @Override
    protected void init() {
        title.setText(getString(R.string.login));
        // The button is a drawable in the field's right slot; onTouch treats taps over it as
        // button presses.
        verificationCode.setCompoundDrawablesWithIntrinsicBounds(null, null, makeRequestVerificationCodeButton(), null);
        verificationCode.setOnTouchListener(this);
        requestVerificationCodeForLoginPresenterImp = new RequestVerificationCodeForLoginPresenterImp(requestVerificationCodeForLoginView);
        loginByVerificationCodePresenterImp = new LoginByVerificationCodePresenterImp(loginByVerificationCodeView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from writing to remainTime after the activity is gone.
        timer.cancel();
        requestVerificationCodeForLoginPresenterImp.unSubscribe();
        loginByVerificationCodePresenterImp.unSubscribe();
    }

    private Drawable makeRequestVerificationCodeButton() {
        // Inflates the code-button layout and renders it to a bitmap, so it can sit inside the
        // EditText as a compound drawable.
        View view = getLayoutInflater().inflate(R.layout.verification_code, null);
        Bitmap bitmap = Utils.convertViewToBitmap(view, ((TextView) view.findViewById(R.id.verificationCode)).getText().length());
        return new BitmapDrawable(bitmap);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only finger-up events count, and only while the right drawable exists; onCorrect()
        // removes it, so taps during the countdown are ignored.
        if (event.getAction() == MotionEvent.ACTION_UP
                && verificationCode.getCompoundDrawables()[2] != null) {
            //右侧获取验证码按钮左边界的横坐标
            float buttonWidth = verificationCode.getWidth()
                    - verificationCode.getPaddingRight()
                    - verificationCode.getCompoundDrawables()[2].getIntrinsicWidth();
            // Example: a width of 600, right padding of 20 and drawable width of 150 give 430, so
            // a lift at x = 450 hits the button and one at x = 400 does not.
            if (event.getX() > buttonWidth
                    && verificationCode.getCompoundDrawables()[2] != null) {
                // Only the length is checked. This activity is passed as the dialog's listener,
                // whose onCorrect() is below.
                if (telephoneNumber.getText().length() == 11) {
                    new CaptchaDialog(LoginActivity.this, LoginActivity.this).show();
                } else {
                    Toast.makeText(LoginActivity.this, getString(R.string.not_telephone_number), Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Returning false keeps the EditText's normal touch handling, such as focus and cursor
        // placement.
        return false;
    }

    @OnClick(R.id.login)
    void login() {
        // Only an unchecked box shows a message. A wrong number length, a code that is not six
        // characters long, or no code having been requested makes the tap do nothing.
        if (accept.isChecked()) {
            if (telephoneNumber.getText().length() == 11) {
                if (verificationCode.getText().length() == 6) {
                    if (phone != null) {
                        // The stored phone is sent, not the current field text.
                        loginByVerificationCodePresenterImp.login(phone, Integer.valueOf(verificationCode.getText().toString()));
                    }
                }
            }
        } else {
            Toast.makeText(LoginActivity.this, getString(R.string.please_check), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.accountPolicy)
    void accountPolicy() {
        startActivity(new Intent(LoginActivity.this, AgreementActivity.class));
    }

    @OnClick(R.id.privacyPolicy)
    void privacyPolicy() {
        // Both policy links open the same AgreementActivity with no extras.
        startActivity(new Intent(LoginActivity.this, AgreementActivity.class));
    }

    /**
     * Results of the code request are not acted on; success and failure are both ignored.
     */
    private RequestVerificationCodeForLoginView requestVerificationCodeForLoginView = new RequestVerificationCodeForLoginView() {
        @Override
        public void showProgress() {

        }

        @Override
        public void disimissProgress() {

        }

        @Override
        public void loadDataSuccess(RequestVerificationCodeForLoginBean bean) {

        }

        @Override
        public void loadDataError(Throwable e) {

        }
    };

    private LoginByVerificationCodeView loginByVerificationCodeView = new LoginByVerificationCodeView() {
        @Override
        public void showProgress() {

        }

        @Override
        public void disimissProgress() {

        }

        @Override
        public void loadDataSuccess(LoginByVerificationCodeBean bean) {
            // A non-success code shows the server's message and stays on this screen.
            if (bean.code == HttpCode.SUCCESS) {//登录成功
                Intent intent;
                // Registered users get the token saved in Hawk and the user kept in User.instance
                // before MainActivity opens; other users go to CompleteUserInfoActivity.
                if (bean.data.register) {
                    intent = new Intent(LoginActivity.this, MainActivity.class);
                    Hawk.put(Key.TOKEN, bean.data.token);
                    User.instance = bean.data.user;
                } else {
                    intent = new Intent(LoginActivity.this, CompleteUserInfoActivity.class);
                    // Posted sticky, so a subscriber that registers later still receives the phone
                    // number.
                    EventBus.getDefault().postSticky(phone);
                }
                startActivity(intent);
                // Finishing removes the login screen from the back stack.
                finish();
            } else {//登录失败
                Toast.makeText(LoginActivity.this, bean.message, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void loadDataError(Throwable e) {

        }
    };


    @Override
    public void onCorrect() {
        // Clearing the drawables removes the code button, which also stops onTouch from reacting
        // until the timer's onFinish puts it back.
        verificationCode.setCompoundDrawables(null, null, null, null);
        remainTime.setVisibility(View.VISIBLE);
        timer.start();
        phone = telephoneNumber.getText().toString();
        requestVerificationCodeForLoginPresenterImp.requestVerificationCodeForLogin(phone);
    }
}
