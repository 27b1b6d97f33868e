/*
 * Holds the views of a dashboard layout that includes a WaterCupView, together with a
 * BloodPressureHistoryViewModel variable, and has no binding logic of its own. The constructor
 * stores sixteen views. It then copies eleven of them into second field names, so each such pair
 * is one object. Code may use either name of a pair to reach the same view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvelio.bloodpressure.health.common.widget.WaterCupView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

import app.viewmodel.BloodPressureHistoryViewModel;

public abstract class DashboardWaterBinding extends ViewDataBinding {

    // The same views and values under the names the layout's binding class reads them by.
    public final LottieAnimationView loadingAnimation;
    /**
     * Same object as layoutTop; alarmLayout below is layoutBottom and historyRecycler is
     * recyclerTop.
     */
    public final ConstraintLayout emptyLayout;
    public final ConstraintLayout alarmLayout;
    public final RecyclerView historyRecycler;
    /**
     * Same object as imageC; imageA and imageB have no second name.
     */
    public final AppCompatImageView historyButton;
    /**
     * inputLayout and secondInputLayout are columnA and columnB, and itemsRecycler is
     * recyclerBottom.
     */
    public final LinearLayoutCompat inputLayout;
    public final LinearLayoutCompat secondInputLayout;
    public final RecyclerView itemsRecycler;
    /**
     * headerText and actionText are labelA and labelB.
     */
    public final AppCompatTextView headerText;
    public final AppCompatTextView actionText;
    /**
     * Same object as waterCup.
     */
    public final WaterCupView waterCupView;
    public final LottieAnimationView animationView;
    public final BarChart barChart;
    public final PieChart pieChart;
    public final ConstraintLayout layoutTop;
    public final ConstraintLayout layoutBottom;
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerTop;
    public final AppCompatImageView imageA;
    public final AppCompatImageView imageB;
    public final AppCompatImageView imageC;
    public final LinearLayoutCompat columnA;
    public final LinearLayoutCompat columnB;
    public final RecyclerView recyclerBottom;
    public final AppCompatTextView labelA;
    public final AppCompatTextView labelB;
    public final WaterCupView waterCup;
    /**
     * Not assigned here, so it is null until something sets it.
     */
    public BloodPressureHistoryViewModel viewModel;

    public DashboardWaterBinding(DataBindingComponent dataBindingComponent, View view, LottieAnimationView animationView, BarChart barChart, PieChart pieChart, ConstraintLayout layoutTop, ConstraintLayout layoutBottom, FrameLayout frameLayout, RecyclerView recyclerTop, AppCompatImageView imageA, AppCompatImageView imageB, AppCompatImageView imageC, LinearLayoutCompat columnA, LinearLayoutCompat columnB, RecyclerView recyclerBottom, AppCompatTextView labelA, AppCompatTextView labelB, WaterCupView waterCup) {
        // 11 is the number of observable local field slots reserved in ViewDataBinding.
        super((Object) dataBindingComponent, view, 11);
        this.animationView = animationView;
        this.barChart = barChart;
        this.pieChart = pieChart;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.frameLayout = frameLayout;
        this.recyclerTop = recyclerTop;
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.columnA = columnA;
        this.columnB = columnB;
        this.recyclerBottom = recyclerBottom;
        this.labelA = labelA;
        this.labelB = labelB;
        this.waterCup = waterCup;
        // Aliases come after their sources, so each copies a reference that is already assigned.
        this.loadingAnimation = this.animationView;
        this.emptyLayout = this.layoutTop;
        this.alarmLayout = this.layoutBottom;
        this.historyRecycler = this.recyclerTop;
        this.historyButton = this.imageC;
        this.inputLayout = this.columnA;
        this.secondInputLayout = this.columnB;
        this.itemsRecycler = this.recyclerBottom;
        this.headerText = this.labelA;
        this.actionText = this.labelB;
        this.waterCupView = this.waterCup;
    }
}
