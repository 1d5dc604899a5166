/*
 * Holds static configuration values read by other classes; for example, MainActivity reads
 * Interstitial as its interstitial ad unit id.
 */
package net.melsalor.dicitonary.offline;

import android.app.Activity;

public class SettingsClasse extends Activity {
    /**
     * Facebook Ad
     */
    public static boolean EnableFacebookAds = false;
    public static String fbBanner = "";
    public static String fbInterstitial = "";
    public static String fbNative = "";
    public static String admBanner = "";
    public static String Interstitial ="YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String privacy_policy_url = "https://app.example/privacy-policy.html";
    public static String contactMail="contact@mail.example";
   public static String more_apps_link ="https://play.google.com/store/apps/dev?id=1234567890123456789";
    /**
     * No value is assigned here, so it stays false unless set elsewhere.
     */
    public static boolean supportRTL;


}
