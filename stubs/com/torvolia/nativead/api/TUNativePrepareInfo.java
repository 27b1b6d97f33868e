// Stand-in for the torvolia mediation SDK (com.torvolia.nativead.api): TUNativePrepareInfo, the views
// of the app's native layout that show each asset, and the views that count as clicks.
package com.torvolia.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TUNativePrepareInfo {
    View titleView;
    View descView;
    View ctaView;
    View iconView;
    View mainImageView;
    View adLogoView;
    List<View> clickViewList = new ArrayList<>();

    public void setTitleView(View view) {
        this.titleView = view;
    }

    public void setDescView(View view) {
        this.descView = view;
    }

    public void setCtaView(View view) {
        this.ctaView = view;
    }

    public void setIconView(View view) {
        this.iconView = view;
    }

    public void setMainImageView(View view) {
        this.mainImageView = view;
    }

    public void setAdLogoView(View view) {
        this.adLogoView = view;
    }

    public void setClickViewList(List<View> views) {
        this.clickViewList = views;
    }
}
