/*
 * Holds the views of a dashboard layout together with a MeasureViewModel variable. The views are
 * an animation, bar and pie charts, a progress arc, a frame, an included RelativeLayoutBinding, an
 * image, two columns, a list, four text views and a divider. It has no binding logic of its own.
 * The constructor stores each view once and then stores several of them again under a second field
 * name, so both names refer to the same object.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvelio.bloodpressure.health.common.widget.DashboardProgressArc;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

import app.viewmodel.MeasureViewModel;

public abstract class DashboardBinding extends ViewDataBinding {

    // The same views and values under the names the layout's binding class reads them by.
    public final LottieAnimationView summaryAnimation;
    /**
     * Same object as pieChart; controller, controller2 and smallCard below are leftColumn,
     * rightColumn and recyclerView.
     */
    public final PieChart chart;
    public final LinearLayoutCompat controller;
    public final LinearLayoutCompat controller2;
    public final RecyclerView smallCard;
    public final LottieAnimationView animationView;
    public final BarChart barChart;
    public final PieChart pieChart;
    public final DashboardProgressArc progressArc;
    public final FrameLayout frameLayout;
    /**
     * progressModel, adLayout and includedItem all hold the one include binding passed to the
     * constructor.
     */
    public final RelativeLayoutBinding progressModel;
    // The ad include under the name HostCallback reads it by.
    public final RelativeLayoutBinding adLayout;
    // The same include under the name StatsFragment reads it by.
    public final RelativeLayoutBinding includedItem;
    public final AppCompatImageView iconView;
    public final LinearLayoutCompat leftColumn;
    public final LinearLayoutCompat rightColumn;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView unitText;
    public final View divider;
    /**
     * Not assigned here, so it is null until something sets it.
     */
    public MeasureViewModel viewModel;

    public DashboardBinding(DataBindingComponent dataBindingComponent, View view, LottieAnimationView animationView, BarChart barChart, PieChart pieChart, DashboardProgressArc progressArc, FrameLayout frameLayout, RelativeLayoutBinding progressModel, AppCompatImageView iconView, LinearLayoutCompat leftColumn, LinearLayoutCompat rightColumn, RecyclerView recyclerView, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView valueText, AppCompatTextView unitText, View divider) {
        // 15 is the number of observable local field slots reserved in ViewDataBinding.
        super((Object) dataBindingComponent, view, 15);
        this.animationView = animationView;
        this.barChart = barChart;
        this.pieChart = pieChart;
        this.progressArc = progressArc;
        this.frameLayout = frameLayout;
        this.progressModel = progressModel;
        this.adLayout = progressModel;
        this.includedItem = progressModel;
        this.iconView = iconView;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.divider = divider;
        // Aliases are assigned after the fields they copy, because reading a blank final field
        // through this before it is assigned does not compile.
        this.summaryAnimation = this.animationView;
        this.chart = this.pieChart;
        this.controller = this.leftColumn;
        this.controller2 = this.rightColumn;
        this.smallCard = this.recyclerView;
    }
}
