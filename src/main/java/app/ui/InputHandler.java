/*
 * Ties one StatsFragment to its chart-selection and dialog callbacks, working through the
 * fragment's view model, permission launcher and delayed-message handler. A typed amount updates
 * and records the page size, confirming launches a permission request, and dismissing posts a null
 * result. Selecting a chart value refreshes the view model and restarts a delayed message.
 */
package app.ui;

import android.os.Handler;
import android.text.TextUtils;

import app.bootstrap.ApplicationContext;
import app.chart.data.Entry;
import app.chart.highlight.Event;
import app.db.UserDao;
import app.dialog.DialogCallback;
import app.dialog.DismissCallback;
import app.entity.Interval;
import app.viewmodel.MeasureViewModel;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public final class InputHandler implements OnChartValueSelectedListener, DialogCallback, DismissCallback {

    /**
     * The owning fragment; every callback reads its state.
     */
    public final StatsFragment this$0;

    public InputHandler(final StatsFragment this$0) {
        this.this$0 = this$0;
    }

    /**
     * Non-empty text is parsed as an int, so non-numeric text throws NumberFormatException. The
     * value is saved only when it is positive and differs from the current size; for example, "20"
     * over 10 saves 20, while "0" or "10" leaves 10. The current size is then republished and
     * stored as a new Interval row on every call, including empty text.
     */
    @Override
    public void setAmount(final String text) {
        final StatsFragment fragment = this.this$0;
        final MeasureViewModel chartViewModel = (MeasureViewModel)fragment.viewModel;
        if (chartViewModel != null) {
            if (!TextUtils.isEmpty((CharSequence)text)) {
                final int int1 = Integer.parseInt(text);
                if (chartViewModel.getPageSize() != int1 && int1 > 0) {
                    chartViewModel.getPageSizePref().save(int1);
                }
            }
            // Re-reads the page size after the possible save, so observers see the value actually
            // in effect.
            chartViewModel.pageSize.setValue(chartViewModel.getPageSize());
            // Persist the chosen page size
            final UserDao userDao = ApplicationContext.getInstance().userDao;
            final int pageSize = chartViewModel.getPageSize();
            final Interval interval = userDao.create();
            interval.sequence = pageSize;
            userDao.insert(interval);
        }
    }

    /**
     * Any exception from launching the permission request is printed and swallowed, so confirming
     * never crashes the fragment.
     */
    @Override
    public void onConfirm() {
        final StatsFragment fragment = this.this$0;
        fragment.getClass();
        try {
            fragment.launcher.launch(app.permission.PermissionRequests.ActionRequest);
        }
        catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * After refreshing the view model with the entry, any pending message with the same request
     * code is removed and rescheduled. Only the last selection in a burst triggers it: with
     * delayMillis 500, selections at 0 ms and 300 ms yield one message at 800 ms.
     */
    @Override
    public void onValueSelected(final Entry entry, final Event event) {
        final StatsFragment fragment = this.this$0;
        final MeasureViewModel chartViewModel = (MeasureViewModel)fragment.viewModel;
        if (chartViewModel != null) {
            MeasureViewModel.refresh(chartViewModel, entry, 0);
        }
        final Handler handler3 = fragment.handler3;
        final int requestCode = fragment.requestCode;
        if (handler3.hasMessages(requestCode)) {
            handler3.removeMessages(requestCode);
        }
        handler3.sendEmptyMessageDelayed(requestCode, fragment.delayMillis);
    }

    /**
     * Dismissing the dialog posts a null result through the view model, if one exists.
     */
    @Override
    public void onDismiss() {
        final StatsFragment fragment = this.this$0;
        final MeasureViewModel listViewModel = (MeasureViewModel)fragment.viewModel;
        if (listViewModel != null) {
            listViewModel.postResult(null);
        }
    }

    /**
     * Clearing the chart selection triggers no action.
     */
    @Override
    public void onNothingSelected() {
    }
}
