/*
 * Shows the history list. initView logs a screen event and starts a FeatureManager load with a
 * HistoryLoadCallback. It attaches a vertical list backed by the view model's adapter and wires
 * the back view. It then launches HistoryLoadTask in the view model's coroutine scope, which the
 * view model presumably uses to fill that adapter.
 */
package com.ixvelio.bloodpressure.health.view.activity;

import listener.HistoryLoadCallback;

import databinding.ActivityHistoryBinding;

import viewmodel.HistoryViewModel;
import viewmodel.HistoryLoadTask;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvelio.bloodpressure.health.R;

import click.ListClickListener;
import app.strings.StringDecoder;

public final class HistoryActivity extends base.BaseActivity<ActivityHistoryBinding, HistoryViewModel> {
    public static final int defaultTabIndex;

    static {
        defaultTabIndex = 0;
    }

    public HistoryActivity() {
        super(R.layout.a6, HistoryViewModel.class);
    }

    @Override
    public final void initView() {
        log.EventLogger.logTypedEvent(StringDecoder.decode(""), log.EventCategory.GENERAL, log.EventLevel.NORMAL, log.EventType.SCREEN);
        manager.FeatureManager.load(manager.FeatureManager.Holder.getInstance(), this, StringDecoder.decode(""), new HistoryLoadCallback(this));
        ActivityHistoryBinding historyBinding = this.binding;
        if(historyBinding != null) {
            RecyclerView recyclerView = historyBinding.recyclerView;
            // The layout manager uses the application context, not this activity.
            recyclerView.setLayoutManager(new LinearLayoutManager(app.AppContext.getContext()));
            HistoryViewModel adapterViewModel = this.viewModel;
            // A null view model leaves the list without an adapter, so it shows nothing.
            recyclerView.setAdapter(adapterViewModel == null ? null : adapterViewModel.adapter);
            historyBinding.backView.setOnClickListener(new ListClickListener(this, 1));
        }

        HistoryViewModel historyViewModel = this.viewModel;
        // viewModelScope is cancelled when the view model is cleared, so the running
        // HistoryLoadTask stops with it.
        if(historyViewModel != null) {
            // 3 leaves the context and start arguments at their defaults
            coroutine.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(historyViewModel), null, null, new HistoryLoadTask(historyViewModel, null), 3);
        }
    }
}

/*
 * HistoryActivity
 * 
 * 历史记录
 */
