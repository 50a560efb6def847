// Stand-in for the maker's privacy module IPrivacy (not served by the registry): holds the context and the privacy-policy and user-agreement URLs it is given.
package com.iyuba.module.privacy;

import android.content.Context;

public class IPrivacy {
    static Context context;
    static String privacyUrl;
    static String usageUrl;

    public static void init(Context appContext, String agreementUrl, String policyUrl) {
        context = appContext;
        setPrivacyUsageUrl(policyUrl, agreementUrl);
    }

    public static void setPrivacyUsageUrl(String privacy, String usage) {
        privacyUrl = privacy;
        usageUrl = usage;
    }
}
