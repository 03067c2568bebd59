/*
 * Binds twelve views of the mine layout to MineFragment's fields and connects six of them to the
 * fragment's click handlers. Each lookup fails with the quoted description when the id is missing
 * or the view has the wrong type. The clickable views are remembered so unbind can detach their
 * listeners. unbind also nulls every bound field and refuses to run twice.
 */
package com.prisalia.meet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisalia.meet.R;
import com.prisalia.meet.control.SettingLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; its being null marks the bindings as already cleared.
   */
  private MineFragment target;

  /**
   * The six clickable views are held here because the fragment's fields are nulled in unbind
   * before the listeners are removed.
   */
  private View editUserInfoView;
  private View myAccountView;
  private View cashWithdrawalView;
  private View myFriendsView;
  private View videoAuthenticationView;
  private View settingsView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View view) {
      this.target = target;

      // Views without a handler use findRequiredViewAsType, which combines the lookup and the type
      // check in one call.
      target.back = Utils.findRequiredViewAsType(view, R.id.back, "field 'back'", ImageView.class);
      target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
      target.userName = Utils.findRequiredViewAsType(view, R.id.userName, "field 'userName'", TextView.class);
      target.userSex = Utils.findRequiredViewAsType(view, R.id.userSex, "field 'userSex'", ImageView.class);
      target.userHead = Utils.findRequiredViewAsType(view, R.id.userHead, "field 'userHead'", ImageView.class);
      // Clickable views are first found untyped, because the same View becomes both the field and
      // the listener source; castView then checks it is a TextView.
      View editUserInfoV = Utils.findRequiredView(view, R.id.editUserInfo, "field 'editUserInfo' and method 'editUserInfo'");
      target.editUserInfo = Utils.castView(editUserInfoV, R.id.editUserInfo, "field 'editUserInfo'", TextView.class);
      editUserInfoView = editUserInfoV;
      // The listener calls the handler on the final captured target, so it would keep reaching the
      // fragment until unbind removes it.
      editUserInfoV.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.editUserInfo();
        }
      });
      View myAccountV = Utils.findRequiredView(view, R.id.myAccount, "field 'myAccount' and method 'myAccount'");
      // SettingLayout is the expected type; a view of another class makes castView throw.
      target.myAccount = Utils.castView(myAccountV, R.id.myAccount, "field 'myAccount'", SettingLayout.class);
      myAccountView = myAccountV;
      myAccountV.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.myAccount();
          }
      });
      // Bound as a field only; no click handler is attached to it.
      target.userAccount = Utils.findRequiredViewAsType(view, R.id.userAccount, "field 'userAccount'", TextView.class);
      View cashWithdrawalV = Utils.findRequiredView(view, R.id.cashWithdrawal, "field 'cashWithdrawal' and method 'cashWithdrawal'");
      target.cashWithdrawal = Utils.castView(cashWithdrawalV, R.id.cashWithdrawal, "field 'cashWithdrawal'", SettingLayout.class);
      cashWithdrawalView = cashWithdrawalV;
      cashWithdrawalV.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.cashWithdrawal();
          }
      });
      // The same find, cast, store and listen steps repeat for each clickable entry.
      View myFriendsV = Utils.findRequiredView(view, R.id.myFriends, "field 'myFriends' and method 'myFriends'");
      target.myFriends = Utils.castView(myFriendsV, R.id.myFriends, "field 'myFriends'", SettingLayout.class);
      myFriendsView = myFriendsV;
      myFriendsV.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.myFriends();
          }
      });
      View videoAuthenticationV = Utils.findRequiredView(view, R.id.videoAuthentication, "field 'videoAuthentication' and method 'videoAuthentication'");
      target.videoAuthentication = Utils.castView(videoAuthenticationV, R.id.videoAuthentication, "field 'videoAuthentication'", SettingLayout.class);
      videoAuthenticationView = videoAuthenticationV;
      // Routes taps to videoAuthentication(), which opens its screen unconditionally.
      videoAuthenticationV.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.videoAuthentication();
          }
      });
      View settingsV = Utils.findRequiredView(view, R.id.settings, "field 'settings' and method 'settings'");
      target.settings = Utils.castView(settingsV, R.id.settings, "field 'settings'", SettingLayout.class);
      settingsView = settingsV;
      // Last listener; settingsView is stored just before it so unbind can clear it.
      settingsV.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.settings();
          }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
      // Reading and nulling target first means a second unbind throws IllegalStateException at
      // once.
      MineFragment target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // All twelve bound fields are nulled so the fragment holds no views after unbinding.
      target.back = null;
      target.title = null;
      target.userName = null;
      target.userSex = null;
      target.userHead = null;
      target.editUserInfo = null;
      target.myAccount = null;
      target.userAccount = null;
      target.cashWithdrawal = null;
      target.myFriends = null;
      target.videoAuthentication = null;
      target.settings = null;

      // Clearing each listener removes the anonymous listener's reference to the fragment from
      // that view; the stored reference is then dropped.
      editUserInfoView.setOnClickListener(null);
      editUserInfoView = null;
      myAccountView.setOnClickListener(null);
      myAccountView = null;
      cashWithdrawalView.setOnClickListener(null);
      cashWithdrawalView = null;
      myFriendsView.setOnClickListener(null);
      myFriendsView = null;
      videoAuthenticationView.setOnClickListener(null);
      videoAuthenticationView = null;
      settingsView.setOnClickListener(null);
      settingsView = null;
  }
}
