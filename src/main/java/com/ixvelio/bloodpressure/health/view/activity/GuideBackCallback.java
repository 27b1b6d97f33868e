package com.ixvelio.bloodpressure.health.view.activity;

import androidx.activity.OnBackPressedCallback;

public final class GuideBackCallback extends OnBackPressedCallback {
    public GuideBackCallback() {
        super(true);
    }

    // Consumes the back press without doing anything
    @Override
    public final void handleOnBackPressed() {
    }
}

/*
 * GuideBackCallback
 * 
 * 拦截退出事件类
 */
