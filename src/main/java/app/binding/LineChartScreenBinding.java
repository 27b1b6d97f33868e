/*
 * Declares the views of a glucose chart screen for subclasses to bind: a loading animation, the
 * line chart, two lists, and several text and image views, plus the GlucoseChartViewModel it
 * shows. Four extra fields alias views that are already held under other names, so either name
 * reaches the same view object.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.LineChart;

import app.viewmodel.GlucoseChartViewModel;

public abstract class LineChartScreenBinding extends ViewDataBinding {

    public final LottieAnimationView loadingView;

    public final LineChart lineChart;

    public final ConstraintLayout viewHome;

    public final ConstraintLayout contentView;

    public final RecyclerView list;

    public final RecyclerView nums;

    public final AppCompatImageView viewRecord;

    public final AppCompatImageView viewRecord2;

    public final FrameLayout iconView;

    public final LinearLayoutCompat headers;

    public final AppCompatImageView viewRecordBottom;

    public final TextView footerText;

    public final AppCompatTextView titleText;

    public final AppCompatTextView headerText;

    public final AppCompatTextView valueText;

    // The same views under the names GlucoseChartFragment reads: the back title (id 0x7f0a0724), the summary
    // numbers list, the readings list and the measure button.
    public final AppCompatTextView unitText;

    public final RecyclerView listView;

    public final RecyclerView secondListView;

    public final AppCompatImageView legendLayout;

    /**
     * This is a plain field, so assigning it requests no rebind by itself.
     */
    public GlucoseChartViewModel viewModel;

    public LineChartScreenBinding(DataBindingComponent bindingComponent, View root,
                                  LottieAnimationView loadingView, LineChart lineChart,
                                  ConstraintLayout viewHome, ConstraintLayout contentView,
                                  RecyclerView list, RecyclerView nums,
                                  AppCompatImageView viewRecord, AppCompatImageView viewRecord2,
                                  FrameLayout iconView, LinearLayoutCompat headers,
                                  AppCompatImageView viewRecordBottom, TextView footerText,
                                  AppCompatTextView titleText, AppCompatTextView headerText,
                                  AppCompatTextView valueText) {
        // The 9 sizes ViewDataBinding's table of observed local fields, so subclasses must use ids
        // 0 to 8.
        super((Object) bindingComponent, root, 9);
        this.loadingView = loadingView;
        this.lineChart = lineChart;
        this.viewHome = viewHome;
        this.contentView = contentView;
        this.list = list;
        this.nums = nums;
        this.viewRecord = viewRecord;
        this.viewRecord2 = viewRecord2;
        this.iconView = iconView;
        this.headers = headers;
        this.viewRecordBottom = viewRecordBottom;
        this.footerText = footerText;
        this.titleText = titleText;
        this.headerText = headerText;
        this.valueText = valueText;
        // unitText is headerText itself and not a copy, so text set through one name shows under
        // the other.
        this.unitText = headerText;
        // listView is nums and secondListView is list, so an adapter set on one is set on its
        // twin.
        this.listView = nums;
        this.secondListView = list;
        // legendLayout is the viewRecordBottom image view.
        this.legendLayout = viewRecordBottom;
    }
}
