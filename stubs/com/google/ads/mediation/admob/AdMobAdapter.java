package com.google.ads.mediation.admob;

/**
 * Stand-in for the ad service's own network adapter, which is not rebuilt here. An ad request
 * names this class for the extras, such as the content rating, that go to that network.
 */
public class AdMobAdapter {
}
