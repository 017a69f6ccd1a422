/*
 * Stand-in for the ad network's banner AdView (not served here): a load answers through the
 * listener (see MobileAds); a loaded banner holds a plain placeholder of its size, and a tap on it is
 * reported as a click.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize = AdSize.SMART_BANNER;
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the library's AdView, which throws IllegalStateException when the ad size or unit id
     * is unset, this stub loads with SMART_BANNER by default and fails a missing unit id with code
     * 1.
     */
    public void loadAd(AdRequest request) {
        MobileAds.load(getContext(), adUnitId, new MobileAds.Answer() {
            @Override
            public void loaded() {
                float density = getResources().getDisplayMetrics().density;
                TextView placeholder = new TextView(getContext());
                placeholder.setText("Ad");
                placeholder.setGravity(Gravity.CENTER);
                placeholder.setTextColor(Color.WHITE);
                placeholder.setBackgroundColor(Color.DKGRAY);
                placeholder.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClicked();
                    }
                });
                removeAllViews();
                addView(placeholder, new LayoutParams(
                        adSize.width < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (adSize.width * density),
                        adSize.height <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (adSize.height * density)));
                listener.onAdLoaded();
            }

            @Override
            public void failed(int errorCode) {
                listener.onAdFailedToLoad(errorCode);
            }
        });
    }
}
