package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener, which is not rebuilt here.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
