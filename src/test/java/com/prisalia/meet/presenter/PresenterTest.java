/*
 * Drives the app's presenters and checks the beans they hand to their views. Each presenter gets a
 * view built by view(), a dynamic proxy that appends what loadData* calls hand it to the shared
 * got list. answer() then takes those results off the front in the order they arrived, and code()
 * reads a bean's code field by reflection. Every answer must be taken before the next one is
 * checked, or a leftover would be read by the wrong assertion.
 */
package com.prisalia.meet.presenter;

import com.orhanobut.hawk.Hawk;
import com.prisalia.meet.AppTest;
import com.prisalia.meet.R;
import com.prisalia.meet.activity.LoginActivity;
import com.prisalia.meet.bean.HomePageBean;
import com.prisalia.meet.bean.LoginByTokenBean;
import com.prisalia.meet.bean.SquareBean;
import com.prisalia.meet.params.HttpCode;
import com.prisalia.meet.params.Params;
import com.prisalia.meet.view.*;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class PresenterTest extends AppTest {
    private final List<Object> got = new ArrayList<>();

    /** A view that keeps what loadDataSuccess / loadDataError hand it. */
    @SuppressWarnings("unchecked")
    private <V> V view(Class<V> type) {
        // All proxies in a test write to this one list. Calls to other methods are ignored and
        // return null, and only a[0] is kept, so each loadData* method must take at least one
        // argument.
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.getName().startsWith("loadData")) got.add(a[0]);
            return null;
        });
    }

    /**
     * The cast is unchecked, so asking for the wrong bean type fails with ClassCastException where
     * the caller uses the result, not here.
     */
    @SuppressWarnings("unchecked")
    private <T> T answer() throws Exception {
        waitFor(() -> !got.isEmpty());
        return (T) got.remove(0);
    }

    private int code() throws Exception {
        Object bean = answer();
        // getField finds only public fields, so this works for any bean type with a public int
        // code field and throws NoSuchFieldException otherwise.
        return bean.getClass().getField("code").getInt(bean);
    }

    @Test
    public void registerCodeIsAskedThenWorksOnce() throws Exception {
        String phone = "13900000031";
        RequestVerificationCodeForRegisterPresenter ask = new RequestVerificationCodeForRegisterPresenterImp(view(RequestVerificationCodeForRegisterView.class));
        ask.requestVerificationCodeForRegister(phone);
        assertEquals(HttpCode.SUCCESS, code());
        int sms = Integer.parseInt(smsCode(phone));
        RegisterByVerificationCodePresenter register = new RegisterByVerificationCodePresenterImp(view(RegisterByVerificationCodeView.class));
        // sms + 1 always differs from the real code, for example 482913 becomes 482914, so this
        // must be refused.
        register.register(phone, sms + 1);
        assertEquals(HttpCode.NO_REGISTER_VERIFICATION_CODE_ERROR, code());
        register.register(phone, sms);
        assertEquals(HttpCode.SUCCESS, code());
        // The same code is refused on a second use with NO_VERIFICATION_CODE, so a code works only
        // once.
        register.register(phone, sms);
        assertEquals(HttpCode.NO_VERIFICATION_CODE, code());
    }

    @Test
    public void storedTokenLogsInUnknownOneIsRefusedAndLoginCodeWorksOnce() throws Exception {
        String phone = "13800000002";
        LoginActivity login = loginWithCode(phone).get();
        click(login.findViewById(R.id.accept));
        click(login.findViewById(R.id.login));
        waitFor(login::isFinishing);
        LoginByTokenPresenter byToken = new LoginByTokenPresenterImp(view(LoginByTokenView.class));
        // Reads whatever the UI login above stored under the Hawk key "token".
        byToken.login(Hawk.get("token"));
        LoginByTokenBean bean = answer();
        assertEquals(HttpCode.SUCCESS, bean.code);
        assertEquals(phone, bean.data.phone);
        assertEquals("Noah", bean.data.userName);
        byToken.login("unknown");
        assertEquals(401, code());

        // The phone's code was already used by the UI login, so using it again must be refused.
        new LoginByVerificationCodePresenterImp(view(LoginByVerificationCodeView.class)).login(phone, Integer.parseInt(smsCode(phone)));
        assertEquals(HttpCode.NO_VERIFICATION_CODE, code());
    }

    @Test
    public void homeListsAllOfOneSexAndSquareRanksByXecoin() throws Exception {
        // Page 0 with size Integer.MAX_VALUE asks for every match on a single page.
        new HomePagePresenterImp(view(HomePageView.class)).getChat(0, Integer.MAX_VALUE, Params.FEMALE);
        List<String> seen = new ArrayList<>();
        // The explicit type argument is needed because T cannot be inferred inside the for-each
        // header.
        for (HomePageBean.UserInfo u : this.<HomePageBean>answer().data) {
            seen.add(u.username + u.sex);
        }
        assertEquals(Arrays.asList("Emma0", "Olivia0", "Ava0", "Mia0"), seen);

        new SquarePresenterImp(view(SquareView.class)).getChat(Params.MALE);
        seen.clear();
        for (SquareBean.UserRoom r : this.<SquareBean>answer().data) {
            seen.add(r.username + r.sex + ":" + r.xecoin);
        }
        // The expected order follows xecoin from highest to lowest (540, 310, 120, 75).
        assertEquals(Arrays.asList("Noah1:540", "Oscar1:310", "Liam1:120", "Ethan1:75"), seen);
    }
}
