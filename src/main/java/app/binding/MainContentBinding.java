/*
 * Abstract base for a dashboard binding: it keeps a Lottie loading animation, an action button,
 * bar and pie charts, several layouts, an included header, an icon and two RecyclerViews, plus the
 * DashboardViewModel. Several views are also exposed under a second name, and each alias is
 * assigned from its primary field at the end of the constructor, so both names refer to the same
 * view. The included header is also stored as adLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.DashboardViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public abstract class MainContentBinding extends ViewDataBinding {

    // The same views and values under the names the layout's binding class reads them by.
    public final LottieAnimationView animationView;
    public final AppCompatButton button;
    public final ConstraintLayout chartLayout;
    public final LinearLayoutCompat linearLayout;
    public final RecyclerView entriesRecycler;
    public final RecyclerView itemsRecycler;
   public final LottieAnimationView loadingAnimation;
   public final AppCompatButton actionButton;
   public final BarChart barChart;
   public final PieChart pieChart;
   public final ConstraintLayout rootLayout;
   public final FrameLayout frameContainer;
   public final RelativeLayoutBinding includedHeader;
   // The ad include under the name HostCallback reads it by.
   public final RelativeLayoutBinding adLayout;
   public final AppCompatImageView iconView;
   public final LinearLayoutCompat buttonsLayout;
   public final RecyclerView recordsList;
   public final RecyclerView itemsList;
   public DashboardViewModel viewModel;

   public MainContentBinding(DataBindingComponent component, View root, LottieAnimationView loadingAnimation, AppCompatButton actionButton, BarChart barChart, PieChart pieChart, ConstraintLayout rootLayout, FrameLayout frameContainer, RelativeLayoutBinding includedHeader, AppCompatImageView iconView, LinearLayoutCompat buttonsLayout, RecyclerView recordsList, RecyclerView itemsList) {
      // Passes 9 as ViewDataBinding's local field count, reserving that many slots for observed
      // values.
      super((Object) component, root, 9);
      this.loadingAnimation = loadingAnimation;
      this.actionButton = actionButton;
      this.barChart = barChart;
      this.pieChart = pieChart;
      this.rootLayout = rootLayout;
      this.frameContainer = frameContainer;
      this.includedHeader = includedHeader;
      this.adLayout = includedHeader;
      this.iconView = iconView;
      this.buttonsLayout = buttonsLayout;
      this.recordsList = recordsList;
      this.itemsList = itemsList;
       // The aliases are copied only after the primary fields are assigned; copying them earlier
       // would copy null.
       this.animationView = this.loadingAnimation;
       this.button = this.actionButton;
       this.chartLayout = this.rootLayout;
       this.linearLayout = this.buttonsLayout;
       this.entriesRecycler = this.recordsList;
       this.itemsRecycler = this.itemsList;
   }
}
