// Stand-in for the mobile ads SDK: the banner view; loadAd keeps the request and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // A banner's height (50 dp), across the width it is given; it stays empty.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (50 * getResources().getDisplayMetrics().density));
    }

    /**
     * Nothing is checked here, unlike the SDK's AdView, which throws IllegalStateException when
     * the ad size or ad unit id is unset.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
