package com.example.commonlibrary;

/**
 * The app's server hosts. Every URL is "http://<sub>." + a domain, with no trailing "/"; callers
 * append "/path". DOMAIN and DOMAINLONG come from the address setting (MyApplication, the host
 * switch in SettingFragment), after which updateAddress rebuilds the URLs.
 */
public class CommonConstant {

    public static String DOMAIN = "domain.example";
    public static String DOMAINLONG = "domain-long.example";

    public static String AD_SPLASH_URL;
    public static String AI_URL;
    public static String AIS_URL;
    public static String APIS_URL;
    public static String API_CN_URL;
    /** The one host on the long domain. */
    public static String API_COM_CN_URL;
    public static String APP_URL;
    public static String APPS_URL;
    public static String CLASS_URL;
    public static String CMS_URL;
    public static String DAXUE_URL;
    public static String M_URL;
    public static String NEW_DUBBING_PREFIX;
    public static String STATIC0_URL;
    public static String STATIC1_URL;
    public static String STATIC2_URL;
    public static String STATIC3_URL;
    public static String STATICVIP_URL;
    public static String VIP_URL;
    public static String VOA_URL;
    /** Callers append a sound path that starts with "/". */
    public static String VOA_SOUNDS_VIP_URL;
    public static String WORD_URL;

    static {
        updateAddress();
    }

    /** Rebuilds every URL from the current DOMAIN and DOMAINLONG. */
    public static void updateAddress() {
        AD_SPLASH_URL = "http://dev." + DOMAIN;
        AI_URL = "http://ai." + DOMAIN;
        AIS_URL = "http://ais." + DOMAIN;
        APIS_URL = "http://apis." + DOMAIN;
        API_CN_URL = "http://api." + DOMAIN;
        API_COM_CN_URL = "http://api." + DOMAINLONG;
        APP_URL = "http://app." + DOMAIN;
        APPS_URL = "http://apps." + DOMAIN;
        CLASS_URL = "http://class." + DOMAIN;
        CMS_URL = "http://cms." + DOMAIN;
        DAXUE_URL = "http://daxue." + DOMAIN;
        M_URL = "http://m." + DOMAIN;
        NEW_DUBBING_PREFIX = "http://dubbing." + DOMAIN;
        STATIC0_URL = "http://static0." + DOMAIN;
        STATIC1_URL = "http://static1." + DOMAIN;
        STATIC2_URL = "http://static2." + DOMAIN;
        STATIC3_URL = "http://static3." + DOMAIN;
        STATICVIP_URL = "http://staticvip." + DOMAIN;
        VIP_URL = "http://vip." + DOMAIN;
        VOA_URL = "http://voa." + DOMAIN;
        VOA_SOUNDS_VIP_URL = STATICVIP_URL + "/sounds/voa";
        WORD_URL = "http://word." + DOMAIN;
    }
}
