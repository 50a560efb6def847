/*
 * Obtains the device OAID from whichever mdid SDK variant is on the classpath, reaching it only
 * through reflection, so the class still loads when neither variant is present. init probes for
 * the listener interface to pick a variant. It calls InitEntry first only for the older variant,
 * then calls InitSdk with a dynamic proxy of that interface. When the SDK calls OnSupport on the
 * proxy, the second argument goes to handleCallback, which reads getOAID and isSupported
 * reflectively and passes the value to saveOAID. saveOAID keeps the oaid field and the
 * device_identifier_oaid preference in step, and getOAID falls back to that preference when the
 * field is empty.
 */
package com.youdao.sdk.common;

import android.content.Context;
import android.text.TextUtils;

import com.youdao.sdk.common.logging.YouDaoLog;
import com.youdao.sdk.other.ClassUtils;
import com.youdao.sdk.other.PreferenceStore;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 获取OAID，支持新旧两种版本的mdid SDK
 */
public class OAIDHelper {

  /**
   * Set on the first init call and never cleared, so every later call returns at once, even when
   * that first attempt failed or found no SDK.
   */
  public boolean initialized;
  /**
   * Cached OAID: null until saved or loaded, and after that only ever replaced by a non-empty,
   * different value.
   */
  public String oaid;

  public static OAIDHelper getInstance() {
    return InstanceHolder.get();
  }

  /**
   * 获取已保存的OAID
   */
  public String getOAID() {
    // An empty cache is refilled from preferences, for example in a fresh process. If nothing was
    // stored, the result stays null because the contains check skips the empty-string default.
    if (TextUtils.isEmpty(oaid) && PreferenceStore.getPreferences().contains("device_identifier_oaid")) {
      oaid = PreferenceStore.getPreferences().getString("device_identifier_oaid", "");
    }
    return oaid;
  }

  /**
   * 设置OAID
   * @param mdidOAID mdid SDK 获取的OAID
   */
  public void setOAID(String mdidOAID) {
    this.saveOAID(mdidOAID);
  }

  /**
   * 初始化OAID，内部会根据当前依赖的版本选择对应的初始化流程
   */
  public void init(Context context) {
    if (!initialized) {
      // Set before any work is done, so an exception inside initEntry or initSdk still blocks a
      // retry.
      initialized = true;

      // 新版本SDK的类存在时，只需调用 InitSdk
      if(ClassUtils.isClassAvailable("com.bun.miitmdid.interfaces.IIdentifierListener")) {
        YouDaoLog.d("OAIDHelper init new version sdk");
        initSdk(context, "com.bun.miitmdid.interfaces.IIdentifierListener");
      } else if(ClassUtils.isClassAvailable("com.bun.supplier.IIdentifierListener")) {
        // 旧版本SDK需要先调用 InitEntry，再调用 InitSdk
        YouDaoLog.d("OAIDHelper init old version sdk");
        initEntry(context);
        initSdk(context, "com.bun.supplier.IIdentifierListener");
      } else {
        YouDaoLog.d("OAIDHelper requested class not found , please check implement mdid SDK");
      }
    }
  }

  public OAIDHelper() {
  }

  /**
   * 调用旧版本 mdid SDK 的 InitEntry 函数
   */
  public final void initEntry(Context context) {
    try {
      Class<?> JLibrary = Class.forName("com.bun.miitmdid.core.JLibrary");
      Method initEntry = JLibrary.getMethod("InitEntry", Context.class);
      initEntry.invoke(null, context);
    } catch (Exception e) {
      YouDaoLog.d("OAIDHelper initEntry exception = " + e.getMessage());
    }

  }

  /**
   * 调用 mdid SDK 的 InitSdk 函数
   */
  public final void initSdk(Context context, final String interfaceName) {
    InvocationHandler handler = new InvocationHandler() {
      @Override
      public Object invoke(Object o, Method method, Object[] objects) {
        if ("OnSupport".equals(method.getName())) {
          // OnSupport needs at least two arguments, the second being the identifier supplier. Any
          // other interface method, or a short argument array, is ignored and returns null.
          if (objects == null || objects.length < 2) {
            return null;
          }
          dispatchCallback(OAIDHelper.this, objects[1]);
        }
        return null;
      }
    };

    try {
      Class<?> callback = Class.forName(interfaceName);
      Class<?> helper = Class.forName("com.bun.miitmdid.core.MdidSdkHelper");
      Method initSdk = helper.getMethod("InitSdk", Context.class, boolean.class, callback);
      // The proxy is built from the interface's own class loader so it is an instance of the exact
      // callback type InitSdk was looked up with.
      Object proxy = Proxy.newProxyInstance(callback.getClassLoader(), new Class[]{callback}, handler);
      // The OAID is not taken from this return value; it arrives through OnSupport. The error code
      // is only logged, and any reflection or cast exception is caught below.
      int errorCode = (Integer) initSdk.invoke(null, context, true, proxy);
      YouDaoLog.w("OAIDHelper initSdk errorCode = " + errorCode);
    } catch (Exception e) {
      YouDaoLog.w("OAIDHelper initSdk exception = " + e.getMessage());
    }
  }

  /**
   * 处理获取到的OAID值
   */
  public final void handleCallback(Object object) {
    YouDaoLog.d("OAIDHelper handleCallback");
    if (object == null) {
      return;
    }

    String oaid = "";
    boolean isSupported = false;
    // getOAID is read before isSupported, so if only isSupported throws, the OAID already read is
    // still saved. isSupported is logged but never stops the save.
    try {
      Class<?> identifierSupplier = object.getClass();
      oaid = (String) identifierSupplier.getMethod("getOAID").invoke(object);
      isSupported = (boolean) identifierSupplier.getMethod("isSupported").invoke(object);
    } catch (Exception e) {
      YouDaoLog.w("OAIDHelper handleCallBack exception = " + e.getMessage());
    }
    YouDaoLog.d("OAIDHelper oaid = " + oaid + " , isSupported = " + isSupported);
    this.saveOAID(oaid);
  }

  public final void saveOAID(String oaid) {
    // Empty or null values are dropped, so a failed callback (oaid left as "") never overwrites a
    // good stored OAID.
    if (TextUtils.isEmpty(oaid)) {
      return;
    }

    // An unchanged value skips the preference write entirely. apply() writes asynchronously, so
    // the in-memory field is updated first.
    if (oaid.equals(this.oaid)) {
      return;
    }

    YouDaoLog.d("OAIDHelper saveOAID");
    this.oaid = oaid;
    PreferenceStore.getPreferences().edit().putString("device_identifier_oaid", oaid).apply();
  }

  /**
   * 分发获取到的OAID到当前实例中，供InvocationHandler的invoke函数使用
   */
  public static void dispatchCallback(OAIDHelper instance, Object object) {
    instance.handleCallback(object);
  }


  /**
   * Holds the shared instance returned by getInstance. The constructor is public, though, so other
   * instances can exist; they share the stored preference but not the in-memory oaid field.
   */
  public abstract static class InstanceHolder {
    public static final OAIDHelper INSTANCE;

    static {
      INSTANCE = new OAIDHelper();
    }

    public static OAIDHelper get() {
      return INSTANCE;
    }
  }
}
