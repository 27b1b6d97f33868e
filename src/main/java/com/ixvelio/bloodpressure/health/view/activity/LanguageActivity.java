/*
 * Shows a grid of every Language value with the current one first and marked as selected. It
 * records in the view model whether this is the first launch and the entry index, both taken from
 * the intent. On first launch, back presses are swallowed and an interstitial is preloaded.
 * Otherwise, back closes through the view model.
 */
package com.ixvelio.bloodpressure.health.view.activity;

import adapters.LanguageAdapter;

import ads.AdManager;

import analytics.EventCategory;
import analytics.EventLevel;
import analytics.EventLogger;
import analytics.EventName;

import app.LanguageSettings;

import base.BaseActivity;
import base.ViewModelNavigation;

import callbacks.LanguageAdCallback;

import databinding.ActivityLanguageBinding;

import models.Language;
import models.LanguageItem;

import app.strings.StringDecoder;

import utils.IndexedClickListener;

import viewmodels.LanguageViewModel;

import android.content.Intent;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvelio.bloodpressure.health.R;

import java.util.ArrayList;

public final class LanguageActivity extends BaseActivity<ActivityLanguageBinding, LanguageViewModel> {
    /**
     * Insertion index for the current language, which puts it at the head of the list.
     */
    public static final int DEFAULT_ITEM_INDEX;

    static {
        DEFAULT_ITEM_INDEX = 0;
    }

    public LanguageActivity() {
        super(R.layout.activity_language, LanguageViewModel.class);
    }

    @Override
    public final void initView() {
        int i = 1;
        View view;
        RecyclerView recyclerView3;
        // The back callback is registered by hand. It is added to the dispatcher's cAjLW, and an
        // n0rJX0_2 built from it is added to the callback's own cAjLW.
        OnBackPressedDispatcher onBackPressedDispatcher = this.sQwX5Sb;
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                LanguageViewModel viewModel = LanguageActivity.this.viewModel;
                // The callback is always enabled, so on first launch, or with a null view model,
                // the back press is consumed and nothing happens.
                if (viewModel != null && !viewModel.isFirstLaunch) {
                    ViewModelNavigation.close(viewModel);
                }
            }
        };
        onBackPressedDispatcher.cAjLW.add(callback);
        OnBackPressedDispatcher.n0rJX0_2 cancellable = onBackPressedDispatcher.new n0rJX0_2(callback);
        callback.cAjLW.add(cancellable);

        ActivityLanguageBinding binding = this.binding;
        if (binding != null && (view = binding.applyButton) != null) {
            // i is still 1 here; it is reused as the first-launch flag only further down.
            view.setOnClickListener(new IndexedClickListener(this, i));
        }

        ActivityLanguageBinding binding2 = this.binding;
        if (binding2 != null && (recyclerView3 = binding2.recyclerView) != null) {
            recyclerView3.setLayoutManager(new GridLayoutManager());
            recyclerView3.setAdapter(new LanguageAdapter(this.viewModel));
        }
        LanguageViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            Intent intent = getIntent();
            if (intent != null) {
                // Both extras fall back to false and 0 when absent, which means a launch without
                // extras is treated as not the first launch.
                viewModel.isFirstLaunch = intent.getBooleanExtra(LanguageViewModel.EXTRA_IS_FIRST_LAUNCH, false);
                viewModel.entryIndex = intent.getIntExtra(StringDecoder.decode(""), 0);
                if (viewModel.isFirstLaunch) {
                    String s = StringDecoder.decode("");
                    EventLogger.logTaggedEvent(s, EventCategory.DEFAULT, EventLevel.DEFAULT, EventName.LANGUAGE_FIRST_LAUNCH);
                } else {
                    String s = StringDecoder.decode("");
                    EventLogger.logTaggedEvent(s, EventCategory.DEFAULT, EventLevel.DEFAULT, EventName.LANGUAGE_SETTINGS);
                }
            }
            Language currentLanguage = LanguageSettings.getCurrentLanguage();
            ArrayList arrayList = new ArrayList();
            // Worked example with values A, B, C and current language B. The list becomes [A],
            // then [B, A], then [B, A, C], with only B selected. If no value matches, all items
            // stay unselected in enum order.
            for (Language language : Language.values()) {
                if (language == currentLanguage) {
                    arrayList.add(DEFAULT_ITEM_INDEX, new LanguageItem(language, true));
                } else {
                    arrayList.add(new LanguageItem(language, false));
                }
            }
            viewModel.languageItems.JQPlIC(arrayList);
        }
        LanguageViewModel viewModel2 = this.viewModel;
        // i now becomes 1 only when the view model exists and this is the first launch.
        if (viewModel2 == null || !viewModel2.isFirstLaunch) {
            i = 0;
        }
        if (i != 0) {
            String s = StringDecoder.decode("");
            EventLogger.logTaggedEvent(s, EventCategory.DEFAULT, EventLevel.DEFAULT, EventName.LANGUAGE_INTERSTITIAL);
            // Preloads an interstitial only on the first-launch path; LanguageAdCallback handles
            // the result.
            AdManager.preloadInterstitial(AdManager.Holder.getInstance(), this, StringDecoder.decode(""),
                    new LanguageAdCallback(this));
        }
    }
}
