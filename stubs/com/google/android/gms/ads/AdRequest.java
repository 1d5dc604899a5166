package com.google.android.gms.ads;

import android.os.Bundle;

/**
 * Stand-in for the ad service's request, which is not rebuilt here: it carries nothing, and
 * its builder drops the extras that it is given.
 */
public class AdRequest {

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
