/*
 * Abstract data binding for the bar-chart trend screen. It holds the layout's views as final
 * fields plus a TrendViewModel slot, and leaves mapping and binding logic to a subclass. Six views
 * are exposed twice, once under layout-style names and once under the names screen code reads, and
 * each pair refers to the same object.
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
import com.github.mikephil.charting.charts.BarChart;

import app.viewmodel.TrendViewModel;

public abstract class BarChartScreenBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;

    public final BarChart barChart;

    public final ConstraintLayout contentLayout;

    public final RecyclerView recyclerView;

    public final AppCompatImageView firstIcon;

    public final AppCompatImageView secondIcon;

    public final AppCompatImageView thirdIcon;

    public final FrameLayout chartContainer;

    public final LinearLayoutCompat legendLayout;

    public final TextView unitText;

    public final AppCompatTextView headerText;

    public final AppCompatTextView titleText;

    // The same views under the names ChartFragment and BackPressCallback read: the two add icons
    // (ids 0x7f0a0421, 0x7f0a0422), the back title (id 0x7f0a0724), the list, the measure button and
    // the overlay frame (id 0x7f0a0488, iconView on the line chart screen too).
    public final AppCompatImageView backButton;

    public final AppCompatImageView recordButton;

    public final AppCompatTextView historyButton;

    public final RecyclerView recordList;

    public final LinearLayoutCompat unitButton;

    public final FrameLayout iconView;

    /**
     * Not assigned in this class, so it stays null until code outside sets it.
     */
    public TrendViewModel viewModel;

    /**
     * The views arrive already mapped from the layout; this constructor inflates nothing and looks
     * nothing up.
     */
    public BarChartScreenBinding(DataBindingComponent bindingComponent, View root,
                                 LottieAnimationView animationView, BarChart barChart,
                                 ConstraintLayout contentLayout, RecyclerView recyclerView,
                                 AppCompatImageView firstIcon, AppCompatImageView secondIcon,
                                 AppCompatImageView thirdIcon, FrameLayout chartContainer,
                                 LinearLayoutCompat legendLayout, TextView unitText,
                                 AppCompatTextView headerText, AppCompatTextView titleText) {
        // The third argument reserves five local-field slots, which is how many observable values
        // a subclass can register for change tracking.
        super((Object) bindingComponent, root, 5);
        this.animationView = animationView;
        this.barChart = barChart;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.chartContainer = chartContainer;
        this.legendLayout = legendLayout;
        this.unitText = unitText;
        this.headerText = headerText;
        this.titleText = titleText;
        // These six lines only alias: backButton is firstIcon, recordButton is secondIcon,
        // historyButton is headerText, recordList is recyclerView, unitButton is legendLayout and
        // iconView is chartContainer. A listener set through either name lands on the same view.
        // Passing a different view for one of those parameters moves both names with it.
        this.backButton = firstIcon;
        this.recordButton = secondIcon;
        this.historyButton = headerText;
        this.recordList = recyclerView;
        this.unitButton = legendLayout;
        this.iconView = chartContainer;
    }
}
