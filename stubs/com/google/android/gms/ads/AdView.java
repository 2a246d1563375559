// Stand-in for the ad SDK's banner view, which no registry here serves; no ads are fetched.
// A loaded request shows as a plain solid placeholder in the size the layout gives.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The SDK's loadAd fetches and shows an ad and reports to listeners; this stub only paints a
     * solid background.
     */
    public void loadAd(AdRequest adRequest) {
        setBackgroundColor(0xFFFFC107);
    }
}
