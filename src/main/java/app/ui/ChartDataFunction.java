/*
 * Serves as a Kotlin one-argument callback for a home data fragment, choosing its work by kind.
 * Kind 0 posts a dispatcher to the water cup view. Kind 1 opens the water record screen, adding an
 * optional Session extra. Kind 2 asks the view model to load the latest reading. Any other kind
 * takes the input as the chart's bar entries: it sets the data and bar width, and when the view
 * model's animating flag is set, it zooms, sets the label count and scrolls the chart. Every
 * branch returns Unit.INSTANCE, as the Function1 contract requires.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Matrix;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import app.binding.DashboardWaterBinding;
import app.entity.Session;
import app.dispatch2.RunnableDispatcher;
import app.strings.StringDecoder;
import app.viewmodel.BloodPressureHistoryViewModel;

import com.ixvelio.bloodpressure.health.view.activity.WaterRecordActivity;
import com.github.mikephil.charting.charts.BarChart;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChartDataFunction implements Function1 {
    public final HomeDataFragment owner;
    /**
     * Picks the branch in invoke; any value other than 0, 1 or 2 reaches the chart branch.
     */
    public final int kind;

    public ChartDataFunction(HomeDataFragment homeDataFragment, int n) {
        this.kind = n;
        this.owner = homeDataFragment;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0: {
                DashboardWaterBinding binding = (DashboardWaterBinding) this.owner.binding;
                if (binding != null) {
                    View waterCup = binding.waterCup;
                    if (waterCup != null) {
                        // post queues the dispatcher on the view's UI message queue instead of
                        // running it inside this callback.
                        waterCup.post(new RunnableDispatcher(waterCup, 26));
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // The input must be a Session or null; any other type throws ClassCastException
                // here.
                Session session = (Session) input;
                Fragment fragment = this.owner;
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, WaterRecordActivity.class);
                    // Without a session the activity starts with no extra.
                    if (session != null) {
                        intent.putExtra(StringDecoder.decode(""), session);
                    }
                    fragment.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                BloodPressureHistoryViewModel viewModel = (BloodPressureHistoryViewModel) this.owner.viewModel;
                if (viewModel != null) {
                    viewModel.loadLatestReading();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The input must be a non-null List, otherwise isEmpty throws.
                List list = (List) input;
                boolean empty = list.isEmpty();
                HomeDataFragment fragment = this.owner;
                if (empty) {
                    DashboardWaterBinding binding = (DashboardWaterBinding) fragment.binding;
                    if (binding != null) {
                        BarChart barChart = binding.barChart;
                        if (barChart != null) {
                            // An empty list clears the chart so that no stale bars stay drawn.
                            barChart.clear();
                        }
                    }
                } else {
                    DashboardWaterBinding binding = (DashboardWaterBinding) fragment.binding;
                    if (binding != null) {
                        BarChart barChart = binding.barChart;
                        if (barChart != null) {
                            chartdata.BarData barData = new chartdata.BarData(list);
                            BloodPressureHistoryViewModel viewModel = (BloodPressureHistoryViewModel) fragment.viewModel;
                            // Bar width grows with the number of labels, capped at six
                            float barWidth = 0.85F;
                            if (viewModel != null) {
                                List labels = (List) viewModel.labelsLiveData.getValue();
                                Integer count;
                                if (labels != null) {
                                    count = labels.size();
                                } else {
                                    count = null;
                                }
                                if (count != null) {
                                    barWidth = 0.1F * (count.intValue() > 6 ? 6 : count.intValue());
                                }
                            }
                            barData.barWidth = barWidth;
                            // setData replaces the chart's data, and invalidate requests the
                            // redraw.
                            barChart.setData(barData);
                            barChart.invalidate();
                            BloodPressureHistoryViewModel viewModel1 = (BloodPressureHistoryViewModel) fragment.viewModel;
                            // animating acts as a one-shot flag: it is cleared before the zoom, so
                            // later calls only replace data and width until it is set again.
                            if (viewModel1 != null && viewModel1.animating) {
                                viewModel1.animating = false;
                                List labels = (List) viewModel1.labelsLiveData.getValue();
                                // Zoom so that six labels fit into the visible range
                                Float scale;
                                if (labels != null) {
                                    if (labels.size() < 6) {
                                        scale = null;
                                    } else {
                                        // The factor is the label count divided by six, so 12
                                        // labels give 2.0 and show half of them at once; fewer
                                        // than six labels leave the zoom unchanged.
                                        scale = labels.size() * 0.16666667F;
                                    }
                                } else {
                                    scale = null;
                                }
                                if (scale != null) {
                                    float scaleX = scale.floatValue();
                                    app.chart2.ViewPortHandler viewPortHandler = barChart.getViewPortHandler();
                                    Matrix matrix = new Matrix();
                                    matrix.postScale(scaleX, 1.0F);
                                    // The scale-only matrix is handed to the chart's viewport
                                    // handler together with the chart.
                                    viewPortHandler.refresh(matrix, barChart, false);
                                }
                                BloodPressureHistoryViewModel viewModel2 = (BloodPressureHistoryViewModel) fragment.viewModel;
                                if (viewModel2 != null) {
                                    LiveData labelsLiveData = viewModel2.labelsLiveData;
                                    if (labelsLiveData != null) {
                                        List currentLabels = (List) labelsLiveData.getValue();
                                        if (currentLabels != null) {
                                            int size = currentLabels.size();
                                            // The axis shows at most six labels, matching the
                                            // six-label zoom window; false leaves the label
                                            // positions unforced.
                                            if (size < 6) {
                                                barChart.getXAxis().setLabelCount(size, false);
                                            } else {
                                                barChart.getXAxis().setLabelCount(6, false);
                                            }
                                            BloodPressureHistoryViewModel viewModel3 = (BloodPressureHistoryViewModel) fragment.viewModel;
                                            if (viewModel3 != null) {
                                                // The view model receives the full label count, not
                                                // the capped one.
                                                viewModel3.launchInViewModelScope(null, size);
                                            }
                                            // Kind 2 of ChartUpdateTask moves the view to x equal
                                            // to the label count; posting makes it run after this
                                            // callback returns.
                                            barChart.post(new ChartUpdateTask(barChart, size, 2));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
