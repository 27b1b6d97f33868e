/*
 * Sets up a static information screen. initView wires the back view to an AboutClickListener and
 * fills the info text. It also underlines the two link texts and gives each its own click
 * listener.
 */
package com.ixvelio.bloodpressure.health.view.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.ixvelio.bloodpressure.health.R;
import app.strings.StringDecoder;

public final class AboutUsActivity extends base.BaseActivity<databinding.ActivityAboutUsBinding, viewmodel.AboutUsViewModel> {
    public static final int defaultPosition;

    static {
        defaultPosition = 0;
    }

    public AboutUsActivity() {
        // The layout and view model class go to BaseActivity, which supplies binding and
        // viewModel.
        super(R.layout.a2, viewmodel.AboutUsViewModel.class);
    }

    @SuppressLint("")
    @Override
    public final void initView() {
        databinding.ActivityAboutUsBinding aboutBinding = this.binding;
        // Every block rereads binding and null-checks it, so a missing binding or view skips that
        // step instead of crashing.
        if(aboutBinding != null) {
            View backView = aboutBinding.backView;
            if(backView != null) {
                backView.setOnClickListener(new listener.AboutClickListener(this, 0));
            }
        }

        aboutBinding = this.binding;
        TextView infoText = (aboutBinding == null ? null : aboutBinding.infoText);
        if(infoText != null) {
            infoText.setText(StringDecoder.decode(""));
        }

        aboutBinding = this.binding;
        if(aboutBinding != null) {
            TextView firstLinkText = aboutBinding.firstLinkText;
            if(firstLinkText != null) {
                // 8 is Paint.UNDERLINE_TEXT_FLAG
                firstLinkText.getPaint().setFlags(8);
                firstLinkText.setOnClickListener(new listener.FirstLinkClickListener());
            }
        }

        databinding.ActivityAboutUsBinding linkBinding = this.binding;
        if(linkBinding != null) {
            TextView secondLinkText = linkBinding.secondLinkText;
            if(secondLinkText != null) {
                // setFlags replaces the whole flag set, so this paint keeps only the underline
                // flag and loses any others it had.
                secondLinkText.getPaint().setFlags(8);
                secondLinkText.setOnClickListener(new listener.SecondLinkClickListener());
            }
        }
    }
}

/*
 * AboutUsActivity
 * 
 * 关于我们
 */
