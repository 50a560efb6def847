// Stand-in for FlyVerify's UiSettings (not served): looks of the one-tap page, which never opens here, so the values are not kept.
package cn.fly.verify.datatype;

public class UiSettings {
    public static class Builder {
        public Builder setSwitchAccText(String text) { return this; }

        public Builder setLoginBtnTextSize(int size) { return this; }

        public Builder setImmersiveTheme(boolean immersive) { return this; }

        public Builder setImmersiveStatusTextColorBlack(boolean black) { return this; }

        public Builder setCusAgreementNameId1(String name) { return this; }

        public Builder setCusAgreementUrl1(String url) { return this; }

        public Builder setCusAgreementNameId2(String name) { return this; }

        public Builder setCusAgreementUrl2(String url) { return this; }

        public UiSettings build() { return new UiSettings(); }
    }
}
