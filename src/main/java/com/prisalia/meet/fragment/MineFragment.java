/*
 * Shows the current user's profile header and a column of entries that each open another screen.
 * init hides the back button, sets the title, and fills the name, sex icon and head image from the
 * static User.instance. If that instance is null, the views keep their layout defaults. Each click
 * handler, wired by the binding class, starts one activity with a plain Intent carrying no extras.
 */
package com.prisalia.meet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisalia.meet.R;
import com.prisalia.meet.activity.CashWithdrawalActivity;
import com.prisalia.meet.activity.MyAccountActivity;
import com.prisalia.meet.activity.MyFriendsActivity;
import com.prisalia.meet.activity.NoVideoAuthenticationActivity;
import com.prisalia.meet.activity.SettingsActivity;
import com.prisalia.meet.activity.UserInfoActivity;
import com.prisalia.meet.base.BaseFragment;
import com.prisalia.meet.common.GlideApp;
import com.prisalia.meet.control.SettingLayout;
import com.prisalia.meet.params.Params;
import com.prisalia.meet.user.User;

public class MineFragment extends BaseFragment {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.userSex)
    ImageView userSex;
    @BindView(R.id.userHead)
    ImageView userHead;
    @BindView(R.id.editUserInfo)
    TextView editUserInfo;
    @BindView(R.id.myAccount)
    SettingLayout myAccount;
    @BindView(R.id.userAccount)
    TextView userAccount;
    @BindView(R.id.cashWithdrawal)
    SettingLayout cashWithdrawal;
    @BindView(R.id.myFriends)
    SettingLayout myFriends;
    @BindView(R.id.videoAuthentication)
    SettingLayout videoAuthentication;
    @BindView(R.id.settings)
    SettingLayout settings;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void init() {
        back.setVisibility(View.GONE);
        title.setText(getString(R.string.mine));
        // Without a current user nothing is filled in, including the head image.
        if (User.instance != null) {
            userName.setText(User.instance.userName);
            // A sex equal to neither Params.FEMALE nor Params.MALE leaves the icon from the layout
            // unchanged.
            if (User.instance.sex == Params.FEMALE) {
                userSex.setImageResource(R.drawable.ic_user_icon_girl);
            } else if (User.instance.sex == Params.MALE) {
                userSex.setImageResource(R.drawable.ic_user_icon_boy);
            }
            // setaside2 is the image source; if Glide cannot load it, the default head drawable is
            // shown instead.
            GlideApp.with(this).load(User.instance.setaside2).error(R.drawable.ic_user_default_head).into(userHead);
        }
    }

    @OnClick(R.id.editUserInfo)
    void editUserInfo() {
        // The screens opened by these handlers get no extras from here.
        startActivity(new Intent(getContext(), UserInfoActivity.class));
    }

    @OnClick(R.id.myAccount)
    void myAccount() {
        startActivity(new Intent(getContext(), MyAccountActivity.class));
    }

    @OnClick(R.id.cashWithdrawal)
    void cashWithdrawal() {
        startActivity(new Intent(getContext(), CashWithdrawalActivity.class));
    }

    @OnClick(R.id.myFriends)
    void myFriends() {
        startActivity(new Intent(getContext(), MyFriendsActivity.class));
    }

    @OnClick(R.id.videoAuthentication)
    void videoAuthentication() {
        // Opens NoVideoAuthenticationActivity without checking any authentication state in this
        // class.
        startActivity(new Intent(getContext(), NoVideoAuthenticationActivity.class));
    }

    @OnClick(R.id.settings)
    void settings() {
        // Last of the six click handlers; each is package-private so the binding class in the same
        // package can call it.
        startActivity(new Intent(getContext(), SettingsActivity.class));
    }
}
