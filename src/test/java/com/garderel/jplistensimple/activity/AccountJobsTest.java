/*
 * Robolectric tests that drive the account screens against the stub server's account records:
 * login by password and by phone number, registration, profile completion, session refresh,
 * rename, logout and deletion. Results are checked both on screen and in the server's Accounts
 * records. newLaunch nulls AccountManager's singleton by reflection, so the next newInstance()
 * rebuilds it from the stored user JSON the way a fresh start would. Server replies arrive
 * asynchronously, so steps either idle after each click or wait on a condition with waitFor. User
 * names and phone numbers are built from System.nanoTime so that users made on the server in
 * different tests do not collide.
 */
package com.garderel.jplistensimple.activity;

import static com.garderel.jplistensimple.JobTestSupport.idle;
import static com.garderel.jplistensimple.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.login.LoginNumberEquipmentActivity;
import com.garderel.jplistensimple.activity.login.LoginPermissionActivity;
import com.garderel.jplistensimple.activity.login.QuickRegistrationActivity;
import com.garderel.jplistensimple.activity.login.RegisterActivityByPhone;
import com.garderel.jplistensimple.entity.LoginResponse;
import com.garderel.jplistensimple.fragment.MeFragment;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.util.LoginUtil;
import com.garderel.jplistensimple.util.SPUtil;
import com.google.gson.Gson;
import com.iyuba.module.toolbox.MD5;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import stubserver.Accounts;

/** Account jobs through the screens, against the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The application under test, used for preferences, permission grants, system services and the
     * started-activity queue.
     */
    private Application app;
    /**
     * Set only by openMe. It is kept so the MainActivity can be destroyed before another one is
     * built and at the end of the test.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Empties the stored user JSON, and newLaunch then rebuilds the singleton, so no login
        // carries over from an earlier test.
        SPUtil.Instance().putString("userInfoJson", "");
        newLaunch();
    }

    /**
     * main is null unless the test called openMe.
     */
    @After
    public void tearDown() {
        // A live MainActivity would take other tests' login events.
        if (main != null) main.pause().stop().destroy();
    }

    // Agreement, empty name, wrong password, unknown user, then a login stored and read back.
    @Test
    public void passwordLogin() throws Exception {
        String name = unique("a1");
        // The server record holds the MD5 of the password, while the login screen is given the
        // plain password.
        Accounts.User u = Accounts.add(name, MD5.getMD5ofStr("secret1"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        enter(login, name, "secret1");
        click(login, R.id.tv_login);
        // The first attempt is made with the agreement unticked and must only show the agreement
        // toast.
        assertEquals("请勾选服务协议和隐私协议", ShadowToast.getTextOfLatestToast());

        // The agreement is ticked once here and never clicked again, so every later attempt in
        // this test gets past it.
        click(login, R.id.login_ll_pri);
        enter(login, "", "secret1");
        click(login, R.id.tv_login);
        assertEquals(login.getString(R.string.login_username_popup), ShadowToast.getTextOfLatestToast());

        enter(login, name, "wrong1");
        click(login, R.id.tv_login);
        // Wrong password and unknown user each wait for their own error string, login_pwd_popup5
        // and login_pwd_popup4.
        waitFor(() -> login.getString(R.string.login_pwd_popup5).equals(ShadowToast.getTextOfLatestToast()));
        enter(login, unique("nobody"), "secret1");
        click(login, R.id.tv_login);
        waitFor(() -> login.getString(R.string.login_pwd_popup4).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountManager.newInstance().isLogin());

        enter(login, name, "secret1");
        click(login, R.id.tv_login);
        // A successful login finishes the screen. The stored JSON must then carry the server's
        // uid, and after newLaunch the rebuilt singleton reads the same uid and name.
        waitFor(login::isFinishing);
        LoginResponse stored = new Gson().fromJson(SPUtil.Instance().loadString("userInfoJson"), LoginResponse.class);
        assertEquals(u.uid, stored.getUid());
        newLaunch();
        assertEquals(u.uid, AccountManager.newInstance().getUserId());
        assertEquals(name, AccountManager.newInstance().getUserName());
    }

    // Without the phone permission the permission screen opens; with no number the one-tap
    // stand-in answers unavailable and password login opens.
    @Test
    public void oneTapFallsBackToPasswordLogin() {
        // A plain Activity serves only as the launcher for LoginUtil.startActivity, which picks
        // the login screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginUtil.startActivity(host);
        // No phone permission is granted in this test, so the permission screen is started first.
        assertEquals(LoginPermissionActivity.class.getName(), nextStarted().getComponent().getClassName());

        // With READ_PHONE_NUMBER set to 1 and no stored TEL, the second call falls back to
        // LoginActivity once idle() has run.
        app.getSharedPreferences("PHONE", Context.MODE_PRIVATE).edit().putInt("READ_PHONE_NUMBER", 1).remove("TEL").commit();
        LoginUtil.startActivity(host);
        idle();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(AccountManager.newInstance().isLogin());
    }

    // Phone-number path: the device's number opens number login (agreement needed); the server's
    // check sends an unregistered number to registration and logs a registered one in.
    @Test
    public void phoneNumberLoginChecksRegistration() throws Exception {
        // "138" plus the first 8 digits of nanoTime gives an 11-digit number. For example,
        // 123456789012 gives 13812345678.
        String phone = "138" + String.valueOf(System.nanoTime()).substring(0, 8);
        // Granting both permissions and setting the line number makes LoginUtil choose the
        // number-login screen.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(phone);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginUtil.startActivity(host);
        Intent number = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginNumberEquipmentActivity.class.getName(), number.getComponent().getClassName());

        LoginNumberEquipmentActivity a = Robolectric.buildActivity(LoginNumberEquipmentActivity.class, number).setup().get();
        // The middle four digits are masked. For 13812345678 the screen shows 138****5678, from
        // substring(0,3) and substring(7,11).
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7, 11), ((TextView) a.findViewById(R.id.lne_tv_phone)).getText().toString());
        click(a, R.id.lne_ll_login);
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
        click(a, R.id.lne_ll_pri);
        click(a, R.id.lne_ll_login);
        waitFor(a::isFinishing);
        // For a number the server does not know, the screen finishes and starts registration,
        // passing the number as phoneString.
        Intent reg = shadowOf(a).getNextStartedActivity();
        assertEquals(RegisterActivityByPhone.class.getName(), reg.getComponent().getClassName());
        assertEquals(phone, reg.getStringExtra("phoneString"));
        assertFalse(AccountManager.newInstance().isLogin());

        // The same number is then put on a new server user's record. A second screen built from
        // the same intent now logs that user in.
        Accounts.User u = Accounts.add(unique("a2"), MD5.getMD5ofStr("secret1"));
        u.mobile = phone;
        LoginNumberEquipmentActivity b = Robolectric.buildActivity(LoginNumberEquipmentActivity.class, number).setup().get();
        click(b, R.id.lne_ll_pri);
        click(b, R.id.lne_ll_login);
        waitFor(b::isFinishing);
        newLaunch();
        assertEquals(u.uid, AccountManager.newInstance().getUserId());
        assertEquals(u.username, AccountManager.newInstance().getUserName());
    }

    // Phone registration with the SMS stand-in's code, then quick registration; e-mail registration.
    @Test
    public void registerByPhoneAndByEmail() throws Exception {
        // Built like the number in the phone-login test, with a different prefix.
        String phone = "139" + String.valueOf(System.nanoTime()).substring(0, 8);
        RegisterActivityByPhone reg = Robolectric.buildActivity(RegisterActivityByPhone.class).setup().get();
        text(reg, R.id.editText_userPhone, phone);
        click(reg, R.id.get_code);
        // The code is read back from the SMSSDK log by smsCode, so the wait lasts until a log line
        // names this phone.
        waitFor(() -> smsCode(phone) != null);
        click(reg, R.id.cb_choice);
        // The agreement box is ticked before the wrong code "x" is sent, so the code check is what
        // produces register_code_false.
        text(reg, R.id.editText_securityCode, "x");
        click(reg, R.id.btn_next);
        idle();
        assertEquals(reg.getString(R.string.register_code_false), ShadowToast.getTextOfLatestToast());
        text(reg, R.id.editText_securityCode, smsCode(phone));
        click(reg, R.id.btn_next);
        idle();
        // With the logged code, btn_next starts QuickRegistrationActivity, and that intent is used
        // to build the next screen.
        Intent quick = shadowOf(reg).getNextStartedActivity();
        assertEquals(QuickRegistrationActivity.class.getName(), quick.getComponent().getClassName());

        QuickRegistrationActivity qr = Robolectric.buildActivity(QuickRegistrationActivity.class, quick).setup().get();
        click(qr, R.id.qr_but_submit);
        // Submitting with the screen's defaults must create a server record for the phone and log
        // that record's uid in.
        waitFor(qr::isFinishing);
        assertEquals(phone, Accounts.byMobile(phone).mobile);
        assertEquals(Accounts.byMobile(phone).uid, AccountManager.newInstance().getUserId());

        String name = unique("a3");
        RegistActivityByEmail mail = Robolectric.buildActivity(RegistActivityByEmail.class).setup().get();
        click(mail, R.id.cb_choice);
        text(mail, R.id.et_userName, name);
        text(mail, R.id.et_pwd, "secret1");
        text(mail, R.id.et_pwd_again, "secret2");
        click(mail, R.id.btn_regist);
        // Mismatched passwords must leave an error on the confirmation field, and the email has
        // not been entered yet.
        assertNotNull(((EditText) mail.findViewById(R.id.et_pwd_again)).getError());
        text(mail, R.id.et_pwd_again, "secret1");
        text(mail, R.id.et_email, name + "@mail.example");
        click(mail, R.id.btn_regist);
        waitFor(mail::isFinishing);
        // The logged-in name is waited on separately from the screen finishing.
        waitFor(() -> name.equals(AccountManager.newInstance().getUserName()));
        // After email registration the next started screen is the profile screen.
        assertEquals(CompelePerInfoActivity.class.getName(), shadowOf(mail).getNextStartedActivity().getComponent().getClassName());

        // Name taken.
        RegistActivityByEmail again = Robolectric.buildActivity(RegistActivityByEmail.class).setup().get();
        click(again, R.id.cb_choice);
        text(again, R.id.et_userName, name);
        text(again, R.id.et_pwd, "secret1");
        text(again, R.id.et_pwd_again, "secret1");
        text(again, R.id.et_email, unique("b") + "@mail.example");
        click(again, R.id.btn_regist);
        // Registering the same name again with a fresh email must end in the regist_userid_exist
        // toast.
        waitFor(() -> again.getString(R.string.regist_userid_exist).equals(ShadowToast.getTextOfLatestToast()));
    }

    // The login after a registration (stored name and password) answered with an error
    // (here wrong password, 103) leaves nobody logged in, now or at the next launch.
    @Test
    public void loginErrorReplyLeavesLoggedOut() throws Exception {
        Accounts.User u = Accounts.add(unique("a3e"), MD5.getMD5ofStr("secret1"));
        SPUtil.Instance().putString("username", u.username);
        // Stores a real name with a wrong password under the keys that AccountManager.login reads.
        SPUtil.Instance().putString("password", "wrong1");
        // A one-element array lets the callback lambda set the flag that waitFor polls.
        boolean[] answered = {false};
        AccountManager.newInstance().login(false, () -> answered[0] = true);
        waitFor(() -> answered[0]);
        assertFalse(AccountManager.newInstance().isLogin());
        newLaunch();
        // Not logged in even after newLaunch, so the error reply stored no login.
        assertFalse(AccountManager.newInstance().isLogin());
    }

    // The profile screen submits gender, age, region and identity for the logged-in user.
    @Test
    public void completeProfile() throws Exception {
        Accounts.User u = loggedIn(unique("a4"));
        // The userids extra is passed as a comma followed by the uid.
        CompelePerInfoActivity info = Robolectric.buildActivity(CompelePerInfoActivity.class,
                new Intent(app, CompelePerInfoActivity.class).putExtra("userids", "," + u.uid)).setup().get();
        idle();
        ((TextView) info.findViewById(R.id.txt_gender)).setText("女");
        ((TextView) info.findViewById(R.id.txt_age)).setText("90s");
        ((TextView) info.findViewById(R.id.txt_identity)).setText("职员");
        // Region first as the IP look-up filled it in, then picked from the cities of assets/city.json.
        TextView region = info.findViewById(R.id.txt_region);
        // The region text comes from an IP look-up, so the test waits until it is non-empty before
        // opening the picker.
        waitFor(() -> region.getText().length() > 0);
        click(info, R.id.rl_region);
        // Confirming the picker without choosing anything must leave the region text shown in the
        // assertion below.
        ShadowDialog.getLatestDialog().findViewById(R.id.conferm).performClick();
        assertEquals("北京市 北京市", region.getText().toString());
        click(info, R.id.submit);
        waitFor(info::isFinishing);
        // The picked gender is sent as "2", and the region's first part is stored as the province.
        assertEquals("2", u.gender);
        assertEquals("90s", u.age);
        assertEquals("职员", u.occupation);
        assertEquals("北京市", u.province);
    }

    // The profile with the gender left unpicked: it is sent as unknown ("0"), not as female.
    @Test
    public void genderLeftUnpickedIsUnknown() throws Exception {
        Accounts.User u = loggedIn(unique("a4g"));
        CompelePerInfoActivity info = Robolectric.buildActivity(CompelePerInfoActivity.class,
                new Intent(app, CompelePerInfoActivity.class).putExtra("userids", "," + u.uid)).setup().get();
        TextView region = info.findViewById(R.id.txt_region);
        waitFor(() -> region.getText().length() > 0);
        // Submits without touching txt_gender; waiting for the region is the only step before the
        // submit.
        click(info, R.id.submit);
        waitFor(info::isFinishing);
        assertEquals("0", u.gender);
    }

    // The stored login is read at the next launch and refreshed from the server.
    @Test
    public void sessionKeptAndRefreshed() throws Exception {
        Accounts.User u = loggedIn(unique("a5"));
        // Credits are changed on the server record only, so they can reach the stored JSON only
        // through the refresh.
        u.jifen = 42;
        newLaunch();
        assertTrue(AccountManager.newInstance().isLogin());
        AccountManager.newInstance().refreshUserData(String.valueOf(u.uid));
        // Waits until the stored JSON carries "credits":42, showing that the refresh writes the
        // server's jifen into storage as credits.
        waitFor(() -> SPUtil.Instance().loadString("userInfoJson").contains("\"credits\":42"));
        newLaunch();
        assertEquals(u.username, AccountManager.newInstance().getUserName());
    }

    // Rename (name taken, then done); from the Me tab: logout, and delete account (wrong
    // password, then done). The Me tab hides its rename entries, so rename opens directly.
    @Test
    public void renameDeleteLogout() throws Exception {
        String taken = unique("taken");
        // Another user takes this name first, so the rename can hit the taken case.
        Accounts.add(taken, MD5.getMD5ofStr("secret1"));
        Accounts.User u = loggedIn(unique("a6"));

        RefactorUsernameActivity rename = Robolectric.buildActivity(RefactorUsernameActivity.class).setup().get();
        // The rename screen reuses editText_userPwd and button_login. The first submit sends the
        // password for verification, and later submits send the new name through the same field.
        text(rename, R.id.editText_userPwd, "secret1");
        click(rename, R.id.button_login);
        waitFor(() -> "验证成功".equals(ShadowToast.getTextOfLatestToast()));
        text(rename, R.id.editText_userPwd, taken);
        click(rename, R.id.button_login);
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("修改失败，用户名已被占用"));
        String newName = unique("renamed");
        text(rename, R.id.editText_userPwd, newName);
        click(rename, R.id.button_login);
        waitFor(rename::isFinishing);
        // The server record is renamed, and after newLaunch the stored login has the new name too.
        assertEquals(newName, u.username);
        newLaunch();
        assertEquals(newName, AccountManager.newInstance().getUserName());

        // Logout from the Me tab.
        SPUtil.Instance().putBoolean("Is_Agree_Privacy", true);
        // openMe builds a fresh MainActivity and switches to the Me tab.
        MeFragment me = openMe();
        assertEquals(newName, ((TextView) me.getView().findViewById(R.id.tv_username)).getText().toString());
        me.getView().findViewById(R.id.logout_button).performClick();
        idle();
        // Logout puts the login prompt text back in the name field at once, and the logged-out
        // state survives newLaunch.
        assertEquals("请登录", ((TextView) me.getView().findViewById(R.id.tv_username)).getText().toString());
        assertFalse(AccountManager.newInstance().isLogin());
        newLaunch();
        assertFalse(AccountManager.newInstance().isLogin());

        // Delete the account from the Me tab.
        login(newName, "secret1");
        // The Me tab is reopened after logging in again, so a fresh fragment is built with that
        // login.
        me = openMe();
        me.getView().findViewById(R.id.txt_unregist).performClick();
        idle();
        // The delete entry is started from the fragment's activity, whose queue is read here.
        Intent del = shadowOf(me.getActivity()).getNextStartedActivity();
        assertEquals(LogoutUserActivity.class.getName(), del.getComponent().getClassName());
        LogoutUserActivity delete = Robolectric.buildActivity(LogoutUserActivity.class, del).setup().get();
        text(delete, R.id.editText_userPwd, "");
        click(delete, R.id.button_login);
        // The empty password is checked with no waitFor, so its toast must be showing right after
        // the click.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        text(delete, R.id.editText_userPwd, "wrong12");
        click(delete, R.id.button_login);
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        text(delete, R.id.editText_userPwd, "secret1");
        click(delete, R.id.button_login);
        waitFor(delete::isFinishing);
        // A correct password removes the server record. The same Me fragment, still showing, must
        // fall back to the login prompt text.
        assertEquals(null, Accounts.byUid(u.uid));
        assertEquals("账号已经注销", ShadowToast.getTextOfLatestToast());
        assertEquals("请登录", ((TextView) me.getView().findViewById(R.id.tv_username)).getText().toString());
        newLaunch();
        assertFalse(AccountManager.newInstance().isLogin());
    }

    /** MainActivity as the app opens it, switched to the Me tab. */
    private MeFragment openMe() {
        // The previous MainActivity is destroyed first, so only one stays live to receive login
        // events.
        if (main != null) main.pause().stop().destroy();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        main.get().findViewById(R.id.navigation_find).performClick();
        idle();
        ViewPager pager = main.get().findViewById(R.id.viewpager);
        // The Me tab is reached through navigation_find and sits at pager index 4.
        return (MeFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(4);
    }

    /** A user on the server, logged in through LoginActivity. */
    private Accounts.User loggedIn(String name) throws Exception {
        Accounts.User u = Accounts.add(name, MD5.getMD5ofStr("secret1"));
        login(name, "secret1");
        return u;
    }

    private void login(String name, String pwd) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_ll_pri);
        enter(login, name, pwd);
        click(login, R.id.tv_login);
        waitFor(login::isFinishing);
        // Stores the plain password under "password", the key loginErrorReplyLeavesLoggedOut fills
        // by hand for AccountManager.login.
        SPUtil.Instance().putString("password", pwd);
    }

    /** The app's next start: the account singleton is built again from the stored JSON. */
    private static void newLaunch() throws Exception {
        // Clearing the static instance field makes the next newInstance() build a new
        // AccountManager from storage.
        Field f = AccountManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    private String smsCode(String phone) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SMSSDK")) {
            // Returns the text after the last space of the first SMSSDK log line naming the phone.
            // A line ending " 4821" gives "4821", and null is returned until such a line is
            // logged.
            if (item.msg.contains(phone)) return item.msg.substring(item.msg.lastIndexOf(' ') + 1);
        }
        return null;
    }

    private Intent nextStarted() {
        // Reads the started-activity queue through the Application's shadow rather than through a
        // single activity.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String unique(String prefix) {
        // Appends nanoTime's last 8 digits with no zero padding. For example, 9876543210123 gives
        // "a1" + "43210123" when the prefix is "a1".
        return prefix + System.nanoTime() % 100000000;
    }

    private static void enter(Activity a, String user, String pwd) {
        // Uses the user-id and password field ids of the login screen; the delete and rename
        // screens also have editText_userPwd and set it through text().
        text(a, R.id.editText_userId, user);
        text(a, R.id.editText_userPwd, pwd);
    }

    private static void text(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void click(Activity a, int id) {
        View v = a.findViewById(id);
        // idle() after each click lets the click's posted work and quick replies run before the
        // next step.
        v.performClick();
        idle();
    }

}
