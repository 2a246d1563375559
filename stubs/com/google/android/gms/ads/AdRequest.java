// Stand-in for the ad SDK's request, which no registry here serves: a default request only.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * The SDK's Builder also takes keywords and other options; this one only builds.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
