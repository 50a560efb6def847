/*
 * Holds the SDK's settings: switches for data collection, downloads and landing pages, the
 * installed-app reporting interval, the ad server, enabled third-party ad networks and an optional
 * video strategy. Lombok @Data supplies most getters and setters. The class writes its own equals,
 * hashCode and toString over all fields, plus custom accessors where a value is clamped or
 * reshaped. Volatile fields give cross-thread visibility without locking; the fields declared
 * without volatile have no such guarantee.
 */
package com.youdao.sdk.common;

import com.youdao.sdk.video.DefaultVideoStrategy;
import com.youdao.sdk.video.VideoStrategy;

import java.util.HashSet;
import java.util.Set;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Getter;

/**
 * SDK 配置项
 */
@Data
public class YouDaoOptions {

    /**
     * 是否允许提交已安装应用包信息
     */
    private volatile boolean isAllowSubmitInstalledPackageInfo = true;

    private volatile boolean isWifiEnabled = true;         //在wifi情况下可以下载
    private volatile boolean openLandPageWithNoNet = false;//在无网状态下也打开落地页

    private

    volatile boolean isPositionEnabled = true;

    /**
     * 是否允许检测其他安装过的app列表
     */
    private volatile boolean isAppListEnabled = true;             //是否允许检测其他安装过的app列表
    private volatile boolean isSdkOpenOtherApkEnabled = true;     //是否允许打开apk
    private volatile boolean isSdkBrowserOpenLandpageEnabled = true; //是否允许内置浏览器
    private volatile boolean isSdkDownloadApkEnabled = true;      //是否允许下载
    private volatile boolean is7DaysPreloadEnabled = false;       //是否支持7天预缓存
    /**
     * Milliseconds; the default of 60000 equals the floor enforced by setAppTrackInterval.
     */
    private volatile long appTrackInterval = 60 * 1000;           //上报安装列表间隔

    private volatile boolean openLandPageViewinQuickMode = true;  //是否打开极速浏览器
    /**
     * Null until set; getVideoStrategy returns it as is, and getDefaultVideoStrategy is the
     * separate fallback.
     */
    private volatile VideoStrategy videoStrategy;
    private volatile String faceBookAdId = "YOUR_FACEBOOK_PLACEMENT_ID";//默认Id
    @Getter(AccessLevel.NONE)
    private volatile Set<String> adnet = null;                      //启用广告联盟

    private volatile YoudaoAdServer youdaoAdServer = YoudaoAdServer.SERVER_DEFAULT;

    /**
     * Not volatile, and false by default.
     */
    private boolean isDebugMode;

    /**
     * 是否读取设备相关参数，允许则上报，否则不上报。
     */
    private boolean isDeviceParamsEnabled = true;

    /**
     * 是否读取时区信息，允许则上报，否则不上报
     */
    private boolean isTimeZoneParamsEnabled = true;

    /**
     * 是否上报反作弊信息
     */
    private boolean isAntiCheatingParamsEnabled = true;

    /**
     * 是否允许获取 MSA Sdk 的 OAID
     */
    private boolean allowSdkInitMSAToGetOAID = true;
    /**
     * 是否要从服务器获取相关配置
     */
    @Getter
    private boolean needConfigFromServer = false;

    /**
     * 是否支持获取和使用AndroidId，默认支持
     */
    private boolean canObtainAndroidId = true;

    /**
     * 是否使用PACKAGE_ADDED监听安装的App包，默认使用
     */
    private boolean allowRegisterAppAdded = true;

    /**
     * 滑动开屏的角度
     */
    private int defaultSplashAdSlideAngle = 360;

    /**
     * Null and empty sets both give null; otherwise the set's toString is returned, for example
     * "[facebook]". With both networks on, the order follows HashSet iteration.
     */
    public String getAdnet() {
        if (adnet == null || adnet.size() == 0) {
            return null;
        }
        return adnet.toString();
    }

    public void setAppTrackInterval(final long appTrackInterval) {
        // Values under one minute are raised to it: 30000 becomes 60000, while 120000 is kept.
        this.appTrackInterval = appTrackInterval < 60 * 1000 ? 60 * 1000 : appTrackInterval;
    }

    public void setFaceBookEnable(final boolean is) {
        // The set is created lazily on the first enable. Disabling never creates it, and removing
        // the last network leaves an empty set, which getAdnet still reports as null.
        if (is) {
            if (adnet == null) {
                adnet = new HashSet<String>();
            }
            adnet.add("facebook");
        } else {
            if (adnet != null) {
                adnet.remove("facebook");
            }
        }
    }

    public void setGoogleEnable(final boolean is) {
        if (is) {
            if (adnet == null) {
                adnet = new HashSet<String>();
            }
            adnet.add("google");
        } else {
            if (adnet != null) {
                adnet.remove("google");
            }
        }
    }

    /**
     * 获取VideoStrategy实例，供SDK使用
     * @return VideoStrategy实例
     */
    public VideoStrategy getVideoStrategy() {
        return videoStrategy;
    }

    /**
     * 获取默认的VideoStrategy实例
     * @return 默认的VideoStrategy实例
     */
    public VideoStrategy getDefaultVideoStrategy() {
        // Builds a new instance on every call, and it is not stored in videoStrategy.
        return new DefaultVideoStrategy();
    }

    /**
     * 获取设置的androidId
     *
     * @return string
     */
    public String getAndroidId() {
        return androidId;
    }

    /**
     * 设置androidId
     * @param androidId androidId
     */
    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    /**
     * Defaults to "" rather than null, so getAndroidId returns a non-null value unless null is set
     * explicitly.
     */
    private String androidId = "";

    /**
     * Both sides must accept each other in equals, which keeps equality symmetric if a subclass
     * overrides this method.
     */
    public boolean canEqual(final Object other) {
        return other instanceof YouDaoOptions;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof YouDaoOptions)) return false;
        final YouDaoOptions other = (YouDaoOptions) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.isAllowSubmitInstalledPackageInfo() != other.isAllowSubmitInstalledPackageInfo()) return false;
        if (this.isWifiEnabled() != other.isWifiEnabled()) return false;
        if (this.isOpenLandPageWithNoNet() != other.isOpenLandPageWithNoNet()) return false;
        if (this.isPositionEnabled() != other.isPositionEnabled()) return false;
        if (this.isAppListEnabled() != other.isAppListEnabled()) return false;
        if (this.isSdkOpenOtherApkEnabled() != other.isSdkOpenOtherApkEnabled()) return false;
        if (this.isSdkBrowserOpenLandpageEnabled() != other.isSdkBrowserOpenLandpageEnabled()) return false;
        if (this.isSdkDownloadApkEnabled() != other.isSdkDownloadApkEnabled()) return false;
        if (this.is7DaysPreloadEnabled() != other.is7DaysPreloadEnabled()) return false;
        if (this.getAppTrackInterval() != other.getAppTrackInterval()) return false;
        if (this.isOpenLandPageViewinQuickMode() != other.isOpenLandPageViewinQuickMode()) return false;
        if (this.isDebugMode() != other.isDebugMode()) return false;
        if (this.isDeviceParamsEnabled() != other.isDeviceParamsEnabled()) return false;
        if (this.isTimeZoneParamsEnabled() != other.isTimeZoneParamsEnabled()) return false;
        if (this.isAntiCheatingParamsEnabled() != other.isAntiCheatingParamsEnabled()) return false;
        if (this.isAllowSdkInitMSAToGetOAID() != other.isAllowSdkInitMSAToGetOAID()) return false;
        if (this.isNeedConfigFromServer() != other.isNeedConfigFromServer()) return false;
        if (this.isCanObtainAndroidId() != other.isCanObtainAndroidId()) return false;
        if (this.isAllowRegisterAppAdded() != other.isAllowRegisterAppAdded()) return false;
        if (this.getDefaultSplashAdSlideAngle() != other.getDefaultSplashAdSlideAngle()) return false;
        final Object this$videoStrategy = this.getVideoStrategy();
        final Object other$videoStrategy = other.getVideoStrategy();
        // Strategies are compared with their own equals. Unless VideoStrategy overrides it, two
        // options holding separate instances, such as two getDefaultVideoStrategy results, are
        // unequal.
        if (this$videoStrategy == null ? other$videoStrategy != null : !this$videoStrategy.equals(other$videoStrategy))
            return false;
        final Object this$faceBookAdId = this.getFaceBookAdId();
        final Object other$faceBookAdId = other.getFaceBookAdId();
        if (this$faceBookAdId == null ? other$faceBookAdId != null : !this$faceBookAdId.equals(other$faceBookAdId))
            return false;
        // adnet is compared through getAdnet, so an options object with a null set equals one with
        // an empty set.
        final Object this$adnet = this.getAdnet();
        final Object other$adnet = other.getAdnet();
        if (this$adnet == null ? other$adnet != null : !this$adnet.equals(other$adnet))
            return false;
        final Object this$youdaoAdServer = this.getYoudaoAdServer();
        final Object other$youdaoAdServer = other.getYoudaoAdServer();
        if (this$youdaoAdServer == null ? other$youdaoAdServer != null : !this$youdaoAdServer.equals(other$youdaoAdServer))
            return false;
        final Object this$androidId = this.getAndroidId();
        final Object other$androidId = other.getAndroidId();
        if (this$androidId == null ? other$androidId != null : !this$androidId.equals(other$androidId))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Same scheme as equals, over the same accessors, so equal objects hash equally: each step
        // multiplies by 59, then adds 79 for true, 97 for false, 43 for null, or the value's hash.
        // Overflow wraps silently in int arithmetic.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + (this.isAllowSubmitInstalledPackageInfo() ? 79 : 97);
        result = result * PRIME + (this.isWifiEnabled() ? 79 : 97);
        result = result * PRIME + (this.isOpenLandPageWithNoNet() ? 79 : 97);
        result = result * PRIME + (this.isPositionEnabled() ? 79 : 97);
        result = result * PRIME + (this.isAppListEnabled() ? 79 : 97);
        result = result * PRIME + (this.isSdkOpenOtherApkEnabled() ? 79 : 97);
        result = result * PRIME + (this.isSdkBrowserOpenLandpageEnabled() ? 79 : 97);
        result = result * PRIME + (this.isSdkDownloadApkEnabled() ? 79 : 97);
        result = result * PRIME + (this.is7DaysPreloadEnabled() ? 79 : 97);
        final long $appTrackInterval = this.getAppTrackInterval();
        // Folds the 64-bit value into 32 bits by XORing its high and low halves. For 60000 the
        // high half is 0, so it contributes 60000.
        result = result * PRIME + (int) ($appTrackInterval >>> 32 ^ $appTrackInterval);
        result = result * PRIME + (this.isOpenLandPageViewinQuickMode() ? 79 : 97);
        result = result * PRIME + (this.isDebugMode() ? 79 : 97);
        result = result * PRIME + (this.isDeviceParamsEnabled() ? 79 : 97);
        result = result * PRIME + (this.isTimeZoneParamsEnabled() ? 79 : 97);
        result = result * PRIME + (this.isAntiCheatingParamsEnabled() ? 79 : 97);
        result = result * PRIME + (this.isAllowSdkInitMSAToGetOAID() ? 79 : 97);
        result = result * PRIME + (this.isNeedConfigFromServer() ? 79 : 97);
        result = result * PRIME + (this.isCanObtainAndroidId() ? 79 : 97);
        result = result * PRIME + (this.isAllowRegisterAppAdded() ? 79 : 97);
        result = result * PRIME + this.getDefaultSplashAdSlideAngle();
        final Object $videoStrategy = this.getVideoStrategy();
        result = result * PRIME + ($videoStrategy == null ? 43 : $videoStrategy.hashCode());
        final Object $faceBookAdId = this.getFaceBookAdId();
        result = result * PRIME + ($faceBookAdId == null ? 43 : $faceBookAdId.hashCode());
        final Object $adnet = this.getAdnet();
        result = result * PRIME + ($adnet == null ? 43 : $adnet.hashCode());
        final Object $youdaoAdServer = this.getYoudaoAdServer();
        result = result * PRIME + ($youdaoAdServer == null ? 43 : $youdaoAdServer.hashCode());
        final Object $androidId = this.getAndroidId();
        result = result * PRIME + ($androidId == null ? 43 : $androidId.hashCode());
        return result;
    }

    /**
     * Fields print through their accessors, so adnet shows in its string form or as null.
     * androidId appears in the output, including any value set.
     */
    public String toString() {
        return "YouDaoOptions(isAllowSubmitInstalledPackageInfo=" + this.isAllowSubmitInstalledPackageInfo() + ", isWifiEnabled=" + this.isWifiEnabled() + ", openLandPageWithNoNet=" + this.isOpenLandPageWithNoNet() + ", isPositionEnabled=" + this.isPositionEnabled() + ", isAppListEnabled=" + this.isAppListEnabled() + ", isSdkOpenOtherApkEnabled=" + this.isSdkOpenOtherApkEnabled() + ", isSdkBrowserOpenLandpageEnabled=" + this.isSdkBrowserOpenLandpageEnabled() + ", isSdkDownloadApkEnabled=" + this.isSdkDownloadApkEnabled() + ", is7DaysPreloadEnabled=" + this.is7DaysPreloadEnabled() + ", appTrackInterval=" + this.getAppTrackInterval() + ", openLandPageViewinQuickMode=" + this.isOpenLandPageViewinQuickMode() + ", videoStrategy=" + this.getVideoStrategy() + ", faceBookAdId=" + this.getFaceBookAdId() + ", adnet=" + this.getAdnet() + ", youdaoAdServer=" + this.getYoudaoAdServer() + ", isDebugMode=" + this.isDebugMode() + ", isDeviceParamsEnabled=" + this.isDeviceParamsEnabled() + ", isTimeZoneParamsEnabled=" + this.isTimeZoneParamsEnabled() + ", isAntiCheatingParamsEnabled=" + this.isAntiCheatingParamsEnabled() + ", allowSdkInitMSAToGetOAID=" + this.isAllowSdkInitMSAToGetOAID() + ", needConfigFromServer=" + this.isNeedConfigFromServer() + ", canObtainAndroidId=" + this.isCanObtainAndroidId() + ", androidId=" + this.getAndroidId() + ", allowRegisterAppAdded=" + this.isAllowRegisterAppAdded() + ", defaultSplashAdSlideAngle=" + this.getDefaultSplashAdSlideAngle() + ")";
    }

    /**
     * Selectable ad server targets; each constant carries a key string returned by getKey, and
     * SERVER_DEFAULT is the initial choice.
     */
    public enum YoudaoAdServer {
        SERVER_DEFAULT("ads.example"),
        SERVER_TEST1("test-ads.example"),
        SERVER_INDIA("ads-in.example"),;

        private final String key;

        YoudaoAdServer(final String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
