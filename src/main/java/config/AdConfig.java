/*
 * Holds the ad settings as plain fields read through getters; with no constructor or setters here,
 * each keeps its Java default of 0 or null unless it is filled from outside the class.
 */
package config;

/**
 * The ad settings the screens read: which ad networks are on and the unit id of each ad.
 */
public class AdConfig {
    private int isAdmobEnable;
    private int isfbEnable;
    private String adMobInter;
    private String adMobBanner;
    private String fbBanner;
    private String fbNativeBanner;

    public int getIsAdmobEnable() {
        return isAdmobEnable;
    }

    public int getIsfbEnable() {
        return isfbEnable;
    }

    public String getAdMobInter() {
        return adMobInter;
    }

    public String getAdMobBanner() {
        return adMobBanner;
    }

    public String getFbBanner() {
        return fbBanner;
    }

    public String getFbNativeBanner() {
        return fbNativeBanner;
    }
}
