/*
 * Gives typed access to the views of a chart layout: a candlestick chart, two recycler views,
 * icons, a bottom bar and several text views, all fixed at construction. The history view model
 * field is the only mutable member and carries no non-null guarantee, so it stays null until
 * something assigns it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.HistoryViewModel;

import com.github.mikephil.charting.charts.CandleStickChart;

/**
 * Binding for a layout with a candlestick chart.
 */
public abstract class ChartFragmentBinding extends ViewDataBinding {

  /**
   * Not final and not marked non-null, so readers must handle null until a model is assigned.
   */
  public HistoryViewModel viewModel;
  @NonNull
  public final CandleStickChart chart;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final AppCompatImageView iconView;
  @NonNull
  public final TextView labelView;
  @NonNull
  public final RecyclerView listView;
  @NonNull
  public final AppCompatTextView subtitleView;
  @NonNull
  public final TextView captionView;
  @NonNull
  public final AppCompatTextView valueView;
  @NonNull
  public final TextView footerView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final LinearLayout bottomLayout;
  @NonNull
  public final AppCompatImageView actionIconView;
  @NonNull
  public final TextView infoView;

  /**
   * Arguments arrive in a different order from the field declarations; callers must follow this
   * parameter list, because neighbouring parameters share types and a swap would still compile.
   */
  public ChartFragmentBinding(DataBindingComponent bindingComponent, View root,
      CandleStickChart chart, ConstraintLayout rootLayout, RecyclerView recyclerView,
      AppCompatImageView iconView, AppCompatImageView actionIconView,
      LinearLayout bottomLayout, RecyclerView listView, TextView labelView,
      AppCompatTextView valueView, TextView infoView, AppCompatTextView subtitleView,
      TextView captionView, TextView footerView) {
    // Six is the number of observable fields the base class reserves listener slots for.
    super((Object) bindingComponent, root, 6);
    this.chart = chart;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.iconView = iconView;
    this.actionIconView = actionIconView;
    this.bottomLayout = bottomLayout;
    this.listView = listView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.infoView = infoView;
    this.subtitleView = subtitleView;
    this.captionView = captionView;
    this.footerView = footerView;
  }
}
