/*
 * Exercises the VIP centre, order payment, coin and wallet screens and the teenager lock by
 * building each activity with Robolectric and driving its views against the stub server. The test
 * instance is itself an EventBus subscriber: setUp registers it, tearDown unregisters it, and
 * onLogin counts LoginEventbus posts so a test can see a login request that starts no screen. Two
 * empty shadow classes replace Robolectric's TabHost shadows, so the real TabHost code builds the
 * tabs that tabsServiceQqAndWeChatName counts.
 */
package com.garderel.jplistensimple.activity;

import static com.garderel.jplistensimple.JobTestSupport.field;
import static com.garderel.jplistensimple.JobTestSupport.idle;
import static com.garderel.jplistensimple.JobTestSupport.login;
import static com.garderel.jplistensimple.JobTestSupport.resetAccount;
import static com.garderel.jplistensimple.JobTestSupport.textsOf;
import static com.garderel.jplistensimple.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.me.MyWalletActivity;
import com.garderel.jplistensimple.event.LoginEventbus;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.util.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import razerdp.basepopup.BasePopupWindow;
import stubserver.Accounts;
import stubserver.VipArea;

/** VIP and pay jobs and the settings' teenager lock through the screens, against the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {VipJobsTest.RealTabHost.class, VipJobsTest.RealTabSpec.class})
public class VipJobsTest {
    /** Robolectric's own TabHost shadow keeps tabs out of the TabWidget; this one lets the real TabHost run. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    // Empty shadow for TabSpec as well, so tab specs run their real code together with the real
    // TabHost.
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    // Count of login events received while registered; it starts at zero in each test because
    // JUnit makes a new instance per test method.
    private int loginEvents;

    // EventBus finds this method by its annotation once the instance is registered.
    @Subscribe
    public void onLogin(LoginEventbus e) {
        loginEvents++;
    }

    @Before
    public void setUp() throws Exception {
        SPUtil.Instance().putString("userInfoJson", "");
        resetAccount();
        // Registered for each test and unregistered in tearDown, so no finished test instance
        // keeps receiving events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    // Buying needs login; logged out, a buy asks for login and opens no order.
    @Test
    public void buyNeedsLogin() {
        VipCenterActivity vip = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        vip.findViewById(R.id.btn_buy_local).performClick();
        idle();
        // Logged out, the buy posts exactly one login event and starts nothing, not even an order.
        assertEquals(1, loginEvents);
        assertNull(shadowOf(vip).getNextStartedActivity());
    }

    // Three tabs; the service QQ popup shows the numbers the server gives; the WeChat name is copied.
    @Test
    public void tabsServiceQqAndWeChatName() throws Exception {
        VipCenterActivity vip = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        assertEquals(3, ((TabHost) vip.findViewById(R.id.tabhost)).getTabWidget().getTabCount());
        // The numbers load asynchronously into the private mEditerQQ field, read by reflection;
        // field throws checked exceptions, so they are wrapped in AssertionError inside the
        // lambda.
        waitFor(() -> {
            try {
                return "1000000011".equals(field(vip, "mEditerQQ"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        vip.findViewById(R.id.messageServer).performClick();
        idle();
        // The popup is held in a private field and is read by reflection to reach its content
        // view.
        View popup = ((android.widget.PopupWindow) field(vip, "popupWindow")).getContentView();
        assertEquals("编辑qq：1000000011", ((TextView) popup.findViewById(R.id.txtEditer)).getText().toString());
        assertEquals("投诉qq：1000000013", ((TextView) popup.findViewById(R.id.txtManager)).getText().toString());

        vip.findViewById(R.id.txt_viphint).performClick();
        // The hint text copies the name to the system clipboard and confirms this with a toast.
        android.content.ClipboardManager clip = (android.content.ClipboardManager) vip.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AI日本語", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("公众号已复制，赶快关注微信公众号领会员啦！", ShadowToast.getTextOfLatestToast());
    }

    // Logged in, a buy opens the order; Alipay answers unpaid, so no VIP is granted.
    @Test
    public void unpaidOrderLeftUnpaid() throws Exception {
        Accounts.User u = login("v3");
        VipCenterActivity vip = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        vip.findViewById(R.id.btn_buy_local).performClick();
        idle();
        Intent order = shadowOf(vip).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), order.getComponent().getClassName());

        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, order).setup().get();
        // Alipay row (the second method) then pay.
        android.widget.ListView methods = pay.findViewById(R.id.payorder_methods_lv);
        // Row 1 selects the second payment method; a null view is enough for the item listener.
        methods.performItemClick(null, 1, 1);
        pay.findViewById(R.id.payorder_submit_btn).performClick();
        // Polls until a dialog whose message contains the failure text appears; messageOf returns
        // an empty string for anything else, so polling continues.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && messageOf(ShadowDialog.getLatestDialog()).contains("支付失败"));
        // Both the stub record and the local account stay non-VIP.
        assertEquals("0", u.vipStatus);
        waitFor(() -> !AccountManager.newInstance().isVip());
        assertFalse(AccountManager.newInstance().isVip());
    }

    // The coin packages screen shows the balance the server holds.
    @Test
    public void buyCoinsShowsBalance() throws Exception {
        Accounts.User u = login("v2");
        // The balance is set on the stub before the screen opens, so its request returns 321.
        u.iyubi = 321;
        BuyIyubiActivity buy = Robolectric.buildActivity(BuyIyubiActivity.class).setup().get();
        // textsOf gathers the texts under the decor view, so the balance is found wherever it is
        // shown.
        waitFor(() -> textsOf(buy.getWindow().getDecorView()).contains("321"));
    }

    // Wallet records of the user, amounts in yuan.
    @Test
    public void walletRecordsShown() throws Exception {
        Accounts.User u = login("v4");
        // Amounts are stored in hundredths: 1234 shows as 12.34 yuan and 5 as 0.05 yuan.
        VipArea.addRecord(u.uid, "打卡奖励", 1234);
        VipArea.addRecord(u.uid, "分享奖励", 5);
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        RecyclerView rv = wallet.findViewById(R.id.mywallet_rv);
        // Waits until both records have arrived before laying out the list.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        String shown = textsOf(rv);
        // The record added last, the share reward, is listed first.
        assertTrue(shown, shown.contains("12.34元") && shown.contains("0.05元") && shown.indexOf("分享奖励") < shown.indexOf("打卡奖励"));
    }

    // Teenager lock: set a password (lock on), wrong password keeps it, right password turns it off.
    @Test
    public void lockPasswordOnOff() throws Exception {
        // The lock state is kept in the LOCK preferences under STATE: 1 after a password is set, 2
        // after the lock is switched off.
        SharedPreferences lock = RuntimeEnvironment.getApplication().getSharedPreferences("LOCK", Context.MODE_PRIVATE);
        LockActivity a = Robolectric.buildActivity(LockActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.lock_et_pwd)).setText("1234");
        ((EditText) a.findViewById(R.id.lock_et_pwd2)).setText("1243");
        // Mismatched entries are refused with a toast.
        a.findViewById(R.id.lock_tv_confirm).performClick();
        assertEquals("密码和重复密码不一致！", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.lock_et_pwd2)).setText("1234");
        a.findViewById(R.id.lock_tv_confirm).performClick();
        assertEquals(1, lock.getInt("STATE", 0));
        assertEquals("青少年保护锁：开", ((TextView) a.findViewById(R.id.lock_tv_content)).getText().toString());

        // Switching the lock off opens a password popup that is held in a private field.
        a.findViewById(R.id.lock_tv_switch).performClick();
        idle();
        BasePopupWindow popup = (BasePopupWindow) field(a, "lockPwdPopup");
        EditText pwd = popup.getContentView().findViewById(R.id.lp_et_pwd);
        pwd.setText("9999");
        // A wrong password keeps STATE at 1; the right one below sets it to 2 and updates the
        // label.
        popup.getContentView().findViewById(R.id.lp_tv_verification).performClick();
        assertEquals("密码不正确！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, lock.getInt("STATE", 0));
        pwd.setText("1234");
        popup.getContentView().findViewById(R.id.lp_tv_verification).performClick();
        assertEquals(2, lock.getInt("STATE", 0));
        assertEquals("青少年保护锁：关", ((TextView) a.findViewById(R.id.lock_tv_content)).getText().toString());
    }

    private static String messageOf(android.app.Dialog d) {
        // Only an AlertDialog is searched for the standard message view; any other dialog, or one
        // without that view, gives an empty string.
        if (d instanceof AlertDialog) {
            TextView m = d.findViewById(android.R.id.message);
            return m == null ? "" : m.getText().toString();
        }
        return "";
    }
}
