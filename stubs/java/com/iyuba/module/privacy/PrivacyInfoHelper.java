// Stand-in for the maker's privacy module PrivacyInfoHelper (not served by the registry): holds whether the user approved the privacy terms.
package com.iyuba.module.privacy;

public class PrivacyInfoHelper {
    private static final PrivacyInfoHelper INSTANCE = new PrivacyInfoHelper();
    boolean approved;

    public static PrivacyInfoHelper getInstance() {
        return INSTANCE;
    }

    public void putApproved(boolean approved) {
        this.approved = approved;
    }
}
