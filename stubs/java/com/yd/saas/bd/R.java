// Stand-in for the yd-saas Baidu adapter's own R class (its resources are not served): the logo it draws on feed splash ads, taken from the app's resources.
package com.yd.saas.bd;

public final class R {
    public static final class drawable {
        public static final int yd_saas_bd_logo = com.garderel.jplistensimple.R.drawable.yd_saas_bd_logo;
    }
}
