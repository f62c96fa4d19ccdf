package com.example.carson_ho.webview_demo.sdk;

/**
 * Ad unit ids and the flags that the ad classes share.
 */
public class Constants {

    public static String InterstitiaID = "YOUR_INTERSTITIAL_AD_ID";

    public static String RewardID = "YOUR_REWARD_AD_ID";

    /** True while a full-screen ad is loaded or on screen. */
    public static boolean isReward = false;

    /** True once the user has asked for a reward video, until that ad is closed or fails. */
    public static boolean userAD = false;

    /** Set by MainActivity in onCreate. */
    public static AdManager adManager;
}
