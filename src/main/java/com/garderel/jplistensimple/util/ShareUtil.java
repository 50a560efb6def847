/*
 * Wraps the ShareSDK OnekeyShare dialog for sharing web pages, lessons and the app itself, and
 * supplies listeners that report the outcome with toasts. Each entry point builds a fresh
 * OnekeyShare, hides Sina Weibo from the platform list, and fills in title, text, image and URLs.
 * It may add the device location, then attaches a listener and shows the dialog. The shareApp
 * variants delegate to the static share method. The two-argument getListener also reports a
 * completed share to the server for credit and shows the returned totals.
 */
package com.garderel.jplistensimple.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.CreditResult;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.mob.MobSDK;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ShareUtil {

    /**
     * Shares a page whose URL doubles as title link, image URL and site URL. Location is attached
     * only when both coordinates are non-zero strings; location[0] is latitude and location[1]
     * longitude. When callBack is null, no listener is set.
     */
    public void share(Context context, String title, String webUrl, String text, PlatformActionListener callBack) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.addHiddenPlatform(SinaWeibo.NAME);
        oks.setTitle(title);
        oks.setTitleUrl(webUrl);
        oks.setText(text);
        oks.setImageUrl(webUrl);
        oks.setUrl(webUrl);
        oks.setComment("示例语言社的这款应用爱日语真的很不错啊~推荐！");
        oks.setSite("爱日语");
        oks.setSiteUrl(webUrl);
        // 经纬度
        String[] location = GetLocation.getInstance(context).getLocation();
        if (!location[1].equals("0") && !location[0].equals("0")) {
            oks.setLatitude(Float.parseFloat(location[0]));
            oks.setLongitude(Float.parseFloat(location[1]));
        }
        oks.setSilent(true);
        //自定义分享回调
        if (callBack != null) {
            oks.setCallback(callBack);
        }
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * Parameters map by role: site becomes the title, command the text, thumbUrl a local image
     * path and webUrl both links. The listener only logs errors and cancel codes, and the dialog
     * is shown with the MobSDK context rather than the context argument.
     */
    public static void share(Context context, String thumbUrl, String publishTime, String webUrl, String command, String site, String siteUrl, final ShareContentCustomizeCallback callback) {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(site);
        oks.setTitleUrl(webUrl);
        oks.addHiddenPlatform(SinaWeibo.NAME);
        oks.setText(command);
        oks.setImagePath(thumbUrl);
        oks.setUrl(webUrl);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("onComplete", throwable.toString());

            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("onComplete", i + "");

            }
        });

        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }

    /**
     * Shares a lesson; source, category and sourceid feed only the WeChat mini-program path, and
     * comment becomes the share comment.
     */
    public static void lessonShare(Context context, String thumbUrl, String image, String webUrl, String command, String site, String comment,
                                   String source, String category, String sourceid) {

        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(site);
        oks.setTitleUrl(webUrl);
        oks.addHiddenPlatform(SinaWeibo.NAME);
        oks.setText(command);
        oks.setImagePath(thumbUrl);
        oks.setImageUrl(image);
        oks.setUrl(webUrl);
        oks.setComment(comment);
        oks.setSite("爱日语");
        oks.setSiteUrl(webUrl);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams shareParams) {
                // Only the Wechat platform is switched to the mini-program share type; other
                // platforms keep the web-page values set above. The path is plain concatenation,
                // e.g. source "a", sourceid "5", category "b" give
                // /pages/detail/detail?source=a&sourceid=5&category=b.
                if ("Wechat".equals(platform.getName())) {
                    // 以微信小程序形式分享
                    shareParams.setShareType(11);
                    shareParams.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
                    shareParams.setWxMiniProgramType(0);
                    shareParams.setWxPath("/pages/detail/detail?source=" + source + "&sourceid=" + sourceid + "&category=" + category);
                }
            }
        });
        //坐标
        Pair<Double, Double> position = new Pair<>((double) 0, (double) 0);
        // The position defaults to (0, 0), meaning no location. The device location is read only
        // when fine-location permission is granted, and coordinates are added only when both are
        // non-zero.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            String[] location = GetLocation.getInstance(context).getLocation();
            position = new Pair<>(Double.parseDouble(location[0]), Double.parseDouble(location[1]));
        }
        if (position.first != 0 && position.second != 0) {
            oks.setLatitude(position.first.floatValue());
            oks.setLongitude(position.second.floatValue());
        }
        // Reports success, failure and cancel to the user with toasts.
        oks.setCallback(getListener(context));
        oks.setSilent(false);
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * Arguments map by position onto share(): the image path becomes thumbUrl, the share URL fills
     * both publishTime and webUrl, the formatted text is the command, the app name the title, and
     * the recommendation sentence lands in siteUrl.
     */
    public static void shareApp(Context context) {
        String shareText = context.getResources().getString(R.string.share_app_info, "爱日语", "https://a.app.qq.com/o/simple.jsp?pkgname=com.ai.biaori");
        // Local image path under the app-specific external files directory; it is only logged and
        // passed along, and its existence is not checked.
        String shareImgPath = context.getExternalFilesDir("") + "/AIEnglish/biaori/ic_launcher.png";
        Timber.i("share app imagePath : %s", shareImgPath);
        String shareUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.ai.biaori";
        ShareUtil.share(context, shareImgPath, shareUrl,
                shareUrl, shareText, "爱日语",
                "示例语言社的这款应用爱日语真的很不错啊~推荐！", null);
    }

    public static void shareApp(Context context, String url) {
        String shareText = context.getResources().getString(R.string.share_app_info, "爱日语", url);
        String shareImgPath = context.getExternalFilesDir("") + "/AIEnglish/biaori/ic_launcher.png";
        ShareUtil.share(context, null, url,
                url, shareText, "爱日语",
                "示例语言社的这款应用爱日语真的很不错啊~推荐！", null);
    }

    /**
     * Listener that only reports complete, error and cancel to the user with a toast.
     */
    public static PlatformActionListener getListener(final Context mContext) {
        return new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("share", "onComplete");
                Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("share", "onError");
                Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("share", "onCancel");
                Toast.makeText(mContext, "分享已取消", Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * Like getListener(Context), but a completed share also requests a credit change for the
     * current user and the given item id.
     */
    public static PlatformActionListener getListener(final Context mContext, final String id) {
        return new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("share", "onComplete");
                String type = "";
                // Platform names map to a credit type string: QQ, Wechat and WechatFavorite give
                // "7"; QZone, WechatMoments, SinaWeibo and TencentWeibo give "19"; any other
                // platform sends an empty type.
                if (platform.getName().equals("QQ") || platform.getName().equals("Wechat") || platform.getName().equals("WechatFavorite")){
                    type = "7";
                } else if (platform.getName().equals("QZone") || platform.getName().equals("WechatMoments")
                        || platform.getName().equals("SinaWeibo") || platform.getName().equals("TencentWeibo")){
                    type = "19";
                }
                // A fourteen-digit timestamp down to the second is appended to a fixed prefix, so
                // the value sent differs each second.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                Call<CreditResult> call = HttpRetrofitManager.getInstance().getRetrofitService().changeCredit(
                        type, "1", "1234567890"+sdf.format(new Date()), "" + AccountManager.newInstance().getUserId(), "274", id);
                call.enqueue(new Callback<CreditResult>() {
                    @Override
                    public void onResponse(Call<CreditResult> call, Response<CreditResult> response) {
                        CreditResult result = response.body();
                        // Credit details are shown only when result is "200". A missing body,
                        // another result code or a network failure still shows a plain success
                        // toast, since the share itself completed.
                        if (result != null && "200".equals(result.getResult())) {
                            Toast.makeText(mContext, "分享成功" + (result).getAddcredit() + "分，当前积分为：" +
                                            (result).getTotalcredit() + "分",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CreditResult> call, Throwable t) {
                        Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("share", "onError");
                Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("share", "onCancel");
                Toast.makeText(mContext, "分享已取消", Toast.LENGTH_SHORT).show();
            }
        };
    }

}
