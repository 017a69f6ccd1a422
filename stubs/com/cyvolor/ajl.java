/*
 * Stand-in for the ad network's banner AdView (not served here): a load answers through the
 * listener (see ajp); a loaded banner holds a plain placeholder of its size, and a tap on it is
 * reported as a click.
 */
package com.cyvolor;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ajl extends FrameLayout {
    private ajk adSize = ajk.V;
    private String adUnitId;
    private ajh listener;

    public ajl(Context context) {
        super(context);
    }

    public void setAdSize(ajk adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(ajh listener) {
        this.listener = listener;
    }

    public void b(ajj request) {
        ajp.load(getContext(), adUnitId, new ajp.Answer() {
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
                        listener.R();
                    }
                });
                removeAllViews();
                addView(placeholder, new LayoutParams(
                        adSize.width < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (adSize.width * density),
                        adSize.height <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (adSize.height * density)));
                listener.b();
            }

            @Override
            public void failed(int errorCode) {
                listener.b(errorCode);
            }
        });
    }
}
