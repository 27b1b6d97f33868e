package com.ixvelio.bloodpressure.health;

import binding.BarChartLayoutBinding;
import binding.CandleStickChartLayoutBinding;
import binding.CardLayoutBinding;
import binding.DoubleTextLayoutBinding;
import binding.IconTextLayoutBinding;
import binding.ImageTextLayoutBinding;
import binding.Layout2131558428Binding;
import binding.Layout2131558429Binding;
import binding.Layout2131558430Binding;
import binding.Layout2131558431Binding;
import binding.Layout2131558432Binding;
import binding.Layout2131558433Binding;
import binding.Layout2131558434Binding;
import binding.Layout2131558435Binding;
import binding.Layout2131558436Binding;
import binding.Layout2131558437Binding;
import binding.Layout2131558438Binding;
import binding.Layout2131558439Binding;
import binding.Layout2131558440Binding;
import binding.Layout2131558441Binding;
import binding.Layout2131558442Binding;
import binding.Layout2131558443Binding;
import binding.Layout2131558444Binding;
import binding.Layout2131558445Binding;
import binding.Layout2131558446Binding;
import binding.Layout2131558447Binding;
import binding.Layout2131558448Binding;
import binding.Layout2131558449Binding;
import binding.Layout2131558450Binding;
import binding.Layout2131558451Binding;
import binding.Layout2131558814Binding;
import binding.Layout2131558824Binding;
import binding.Layout2131558830Binding;
import binding.Layout2131558831Binding;
import binding.Layout2131558832Binding;
import binding.Layout2131558833Binding;
import binding.Layout2131558834Binding;
import binding.Layout2131558835Binding;
import binding.Layout2131558836Binding;
import binding.Layout2131558837Binding;
import binding.Layout2131558838Binding;
import binding.Layout2131558839Binding;
import binding.Layout2131558840Binding;
import binding.Layout2131558841Binding;
import binding.Layout2131558842Binding;
import binding.Layout2131558843Binding;
import binding.Layout2131558844Binding;
import binding.Layout2131558847Binding;
import binding.Layout2131558848Binding;
import binding.Layout2131558849Binding;
import binding.Layout2131558850Binding;
import binding.Layout2131558851Binding;
import binding.Layout2131558852Binding;
import binding.Layout2131558853Binding;
import binding.Layout2131558854Binding;
import binding.Layout2131558857Binding;
import binding.Layout2131558858Binding;
import binding.Layout2131558860Binding;
import binding.Layout2131558861Binding;
import binding.Layout2131558863Binding;
import binding.Layout2131558864Binding;
import binding.Layout2131558865Binding;
import binding.Layout2131558866Binding;
import binding.Layout2131558868Binding;
import binding.Layout2131558869Binding;
import binding.Layout2131558870Binding;
import binding.Layout2131558871Binding;
import binding.Layout2131558872Binding;
import binding.Layout2131558873Binding;
import binding.Layout2131558874Binding;
import binding.Layout2131558875Binding;
import binding.Layout2131558876Binding;
import binding.Layout2131558877Binding;
import binding.Layout2131558878Binding;
import binding.Layout2131558879Binding;
import binding.Layout2131558880Binding;
import binding.Layout2131558881Binding;
import binding.Layout2131558882Binding;
import binding.Layout2131559060Binding;
import binding.LineChartLayoutBinding;
import binding.LinearTextLayoutBinding;
import binding.LottieLayoutBinding;
import binding.NumberPickerLayoutBinding;
import binding.SingleTextLayoutBinding;
import binding.SixTextLayoutBinding;
import binding.TripleTextLayoutBinding;

import text.TextUtil;

import lookup.BrIdLookup;
import lookup.LayoutIdLookup;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;
import com.loper7.date_time_picker.number_picker.NumberPicker;

import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal binding indexes used below.
    public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(86);

    static {
        LAYOUT_ID_LOOKUP.put(2131558428, 1);
        LAYOUT_ID_LOOKUP.put(2131558429, 2);
        LAYOUT_ID_LOOKUP.put(2131558430, 3);
        LAYOUT_ID_LOOKUP.put(2131558431, 4);
        LAYOUT_ID_LOOKUP.put(2131558432, 5);
        LAYOUT_ID_LOOKUP.put(2131558433, 6);
        LAYOUT_ID_LOOKUP.put(2131558434, 7);
        LAYOUT_ID_LOOKUP.put(2131558435, 8);
        LAYOUT_ID_LOOKUP.put(2131558436, 9);
        LAYOUT_ID_LOOKUP.put(2131558437, 10);
        LAYOUT_ID_LOOKUP.put(2131558438, 11);
        LAYOUT_ID_LOOKUP.put(2131558439, 12);
        LAYOUT_ID_LOOKUP.put(2131558440, 13);
        LAYOUT_ID_LOOKUP.put(2131558441, 14);
        LAYOUT_ID_LOOKUP.put(2131558442, 15);
        LAYOUT_ID_LOOKUP.put(2131558443, 16);
        LAYOUT_ID_LOOKUP.put(2131558444, 17);
        LAYOUT_ID_LOOKUP.put(2131558445, 18);
        LAYOUT_ID_LOOKUP.put(2131558446, 19);
        LAYOUT_ID_LOOKUP.put(2131558447, 20);
        LAYOUT_ID_LOOKUP.put(2131558448, 21);
        LAYOUT_ID_LOOKUP.put(2131558449, 22);
        LAYOUT_ID_LOOKUP.put(2131558450, 23);
        LAYOUT_ID_LOOKUP.put(2131558451, 24);
        LAYOUT_ID_LOOKUP.put(2131558814, 25);
        LAYOUT_ID_LOOKUP.put(2131558824, 26);
        LAYOUT_ID_LOOKUP.put(2131558830, 27);
        LAYOUT_ID_LOOKUP.put(2131558831, 28);
        LAYOUT_ID_LOOKUP.put(2131558832, 29);
        LAYOUT_ID_LOOKUP.put(2131558833, 30);
        LAYOUT_ID_LOOKUP.put(2131558834, 31);
        LAYOUT_ID_LOOKUP.put(2131558835, 32);
        LAYOUT_ID_LOOKUP.put(2131558836, 33);
        LAYOUT_ID_LOOKUP.put(2131558837, 34);
        LAYOUT_ID_LOOKUP.put(2131558838, 35);
        LAYOUT_ID_LOOKUP.put(2131558839, 36);
        LAYOUT_ID_LOOKUP.put(2131558840, 37);
        LAYOUT_ID_LOOKUP.put(2131558841, 38);
        LAYOUT_ID_LOOKUP.put(2131558842, 39);
        LAYOUT_ID_LOOKUP.put(2131558843, 40);
        LAYOUT_ID_LOOKUP.put(2131558844, 41);
        LAYOUT_ID_LOOKUP.put(2131558847, 42);
        LAYOUT_ID_LOOKUP.put(2131558848, 43);
        LAYOUT_ID_LOOKUP.put(2131558849, 44);
        LAYOUT_ID_LOOKUP.put(2131558850, 45);
        LAYOUT_ID_LOOKUP.put(2131558851, 46);
        LAYOUT_ID_LOOKUP.put(2131558852, 47);
        LAYOUT_ID_LOOKUP.put(2131558853, 48);
        LAYOUT_ID_LOOKUP.put(2131558854, 49);
        LAYOUT_ID_LOOKUP.put(2131558855, 50);
        LAYOUT_ID_LOOKUP.put(2131558856, 51);
        LAYOUT_ID_LOOKUP.put(2131558857, 52);
        LAYOUT_ID_LOOKUP.put(2131558858, 53);
        LAYOUT_ID_LOOKUP.put(2131558859, 54);
        LAYOUT_ID_LOOKUP.put(2131558860, 55);
        LAYOUT_ID_LOOKUP.put(2131558861, 56);
        LAYOUT_ID_LOOKUP.put(2131558862, 57);
        LAYOUT_ID_LOOKUP.put(2131558863, 58);
        LAYOUT_ID_LOOKUP.put(2131558864, 59);
        LAYOUT_ID_LOOKUP.put(2131558865, 60);
        LAYOUT_ID_LOOKUP.put(2131558866, 61);
        LAYOUT_ID_LOOKUP.put(2131558867, 62);
        LAYOUT_ID_LOOKUP.put(2131558868, 63);
        LAYOUT_ID_LOOKUP.put(2131558869, 64);
        LAYOUT_ID_LOOKUP.put(2131558870, 65);
        LAYOUT_ID_LOOKUP.put(2131558871, 66);
        LAYOUT_ID_LOOKUP.put(2131558872, 67);
        LAYOUT_ID_LOOKUP.put(2131558873, 68);
        LAYOUT_ID_LOOKUP.put(2131558874, 69);
        LAYOUT_ID_LOOKUP.put(2131558875, 70);
        LAYOUT_ID_LOOKUP.put(2131558876, 71);
        LAYOUT_ID_LOOKUP.put(2131558877, 72);
        LAYOUT_ID_LOOKUP.put(2131558878, 73);
        LAYOUT_ID_LOOKUP.put(2131558879, 74);
        LAYOUT_ID_LOOKUP.put(2131558880, 75);
        LAYOUT_ID_LOOKUP.put(2131558881, 76);
        LAYOUT_ID_LOOKUP.put(2131558882, 77);
        LAYOUT_ID_LOOKUP.put(2131558884, 78);
        LAYOUT_ID_LOOKUP.put(2131558885, 79);
        LAYOUT_ID_LOOKUP.put(2131559044, 80);
        LAYOUT_ID_LOOKUP.put(2131559052, 81);
        LAYOUT_ID_LOOKUP.put(2131559055, 82);
        LAYOUT_ID_LOOKUP.put(2131559056, 83);
        LAYOUT_ID_LOOKUP.put(2131559058, 84);
        LAYOUT_ID_LOOKUP.put(2131559059, 85);
        LAYOUT_ID_LOOKUP.put(2131559060, 86);
    }

    @Override
    public final List collectDependencies() {
        ArrayList list = new ArrayList<>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final String convertBrIdToString(int i) {
        return (String) BrIdLookup.keys.get(i);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int index = LAYOUT_ID_LOOKUP.get(layoutId);
        ViewDataBinding binding = null;
        if (index > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                String s = StringDecoder.decode("");
                throw new RuntimeException(s);
            }
            // Indexes are handled in groups of 50.
            int group = (index - 1) / 50;
            if (group == 0) {
                switch (index) {
                    case 1:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558428Binding(view, component);
                        break;
                    case 2:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558429Binding(view, component);
                        break;
                    case 3:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558430Binding(view, component);
                        break;
                    case 4:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558431Binding(view, component);
                        break;
                    case 5:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558432Binding(view, component);
                        break;
                    case 6:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558433Binding(view, component);
                        break;
                    case 7:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558434Binding(view, component);
                        break;
                    case 8:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558435Binding(view, component);
                        break;
                    case 9:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558436Binding(view, component);
                        break;
                    case 10:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558437Binding(view, component);
                        break;
                    case 11:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558438Binding(view, component);
                        break;
                    case 12:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558439Binding(view, component);
                        break;
                    case 13:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558440Binding(view, component);
                        break;
                    case 14:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558441Binding(view, component);
                        break;
                    case 15:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558442Binding(view, component);
                        break;
                    case 16:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558443Binding(view, component);
                        break;
                    case 17:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558444Binding(view, component);
                        break;
                    case 18:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558445Binding(view, component);
                        break;
                    case 19:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558446Binding(view, component);
                        break;
                    case 20:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558447Binding(view, component);
                        break;
                    case 21:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558448Binding(view, component);
                        break;
                    case 22:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558449Binding(view, component);
                        break;
                    case 23:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558450Binding(view, component);
                        break;
                    case 24:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558451Binding(view, component);
                        break;
                    case 25:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558814Binding(view, component);
                        break;
                    case 26:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558824Binding(view, component);
                        break;
                    case 27:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558830Binding(view, component);
                        break;
                    case 28:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558831Binding(view, component);
                        break;
                    case 29:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558832Binding(view, component);
                        break;
                    case 30:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558833Binding(view, component);
                        break;
                    case 31:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558834Binding(view, component);
                        break;
                    case 32:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558835Binding(view, component);
                        break;
                    case 33:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558836Binding(view, component);
                        break;
                    case 34:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558837Binding(view, component);
                        break;
                    case 35:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558838Binding(view, component);
                        break;
                    case 36:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558839Binding(view, component);
                        break;
                    case 37:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558840Binding(view, component);
                        break;
                    case 38:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558841Binding(view, component);
                        break;
                    case 39:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558842Binding(view, component);
                        break;
                    case 40:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558843Binding(view, component);
                        break;
                    case 41:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558844Binding(view, component);
                        break;
                    case 42:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558847Binding(view, component);
                        break;
                    case 43:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558848Binding(view, component);
                        break;
                    case 44:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558849Binding(view, component);
                        break;
                    case 45:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558850Binding(view, component);
                        break;
                    case 46:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558851Binding(view, component);
                        break;
                    case 47:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558852Binding(view, component);
                        break;
                    case 48:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558853Binding(view, component);
                        break;
                    case 49:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558854Binding(view, component);
                        break;
                    case 50:
                        {
                            if (!StringDecoder.decode("").equals(tag)) {
                                String s = TextUtil.concat("",
                                        new StringBuilder(), tag);
                                throw new IllegalArgumentException(s);
                            }
                            TextView view1 = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                            SingleTextLayoutBinding singleTextBinding = new SingleTextLayoutBinding(component, view, view1);
                            singleTextBinding.dirtyFlags = -1L;
                            singleTextBinding.textView.setTag(null);
                            singleTextBinding.setRootTag(view);
                            singleTextBinding.invalidateAll();
                            binding = singleTextBinding;
                            break;
                        }
                    default:
                        break;
                }
                return binding;
            }
            if (group == 1) {
                switch (index) {
                    case 51:
                        {
                            if (!StringDecoder.decode("").equals(tag)) {
                                String s = TextUtil.concat("",
                                        new StringBuilder(), tag);
                                throw new IllegalArgumentException(s);
                            }
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
                            AppCompatTextView view1 = (AppCompatTextView) bindings[1];
                            LinearTextLayoutBinding linearTextBinding = new LinearTextLayoutBinding(component, view, view1);
                            binding = linearTextBinding;
                            linearTextBinding.dirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            ((AppCompatTextView) linearTextBinding.textView).setTag(null);
                            binding.setRootTag(view);
                            linearTextBinding.invalidateAll();
                            break;
                        }
                    case 52:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558857Binding(view, component);
                        break;
                    case 53:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558858Binding(view, component);
                        break;
                    case 54:
                        {
                            if (!StringDecoder.decode("").equals(tag)) {
                                String s = TextUtil.concat("",
                                        new StringBuilder(), tag);
                                throw new IllegalArgumentException(s);
                            }
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
                            ConstraintLayout layout = (ConstraintLayout) bindings[0];
                            TextView view1 = (TextView) bindings[1];
                            TextView view2 = (TextView) bindings[3];
                            TextView view3 = (TextView) bindings[2];
                            TripleTextLayoutBinding tripleTextBinding = new TripleTextLayoutBinding(component, view, layout, view1, view2, view3);
                            binding = tripleTextBinding;
                            tripleTextBinding.dirtyFlags = -1L;
                            tripleTextBinding.rootLayout.setTag(null);
                            tripleTextBinding.firstTextView.setTag(null);
                            tripleTextBinding.secondTextView.setTag(null);
                            tripleTextBinding.thirdTextView.setTag(null);
                            binding.setRootTag(view);
                            tripleTextBinding.invalidateAll();
                            break;
                        }
                    case 55:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558860Binding(view, component);
                        break;
                    case 56:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558861Binding(view, component);
                        break;
                    case 57:
                        {
                            if (!StringDecoder.decode("").equals(tag)) {
                                String s = TextUtil.concat("",
                                        new StringBuilder(), tag);
                                throw new IllegalArgumentException(s);
                            }
                            Object viewsWithIds = ImageTextLayoutBinding.viewsWithIds;
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ImageTextLayoutBinding.viewsWithIds);
                            Guideline guideline = (Guideline) bindings[4];
                            ImageView view1 = (ImageView) bindings[2];
                            TextView view2 = (TextView) bindings[3];
                            TextView view3 = (TextView) bindings[1];
                            ImageTextLayoutBinding imageTextBinding = new ImageTextLayoutBinding(component, view, view1, view2, view3);
                            binding = imageTextBinding;
                            imageTextBinding.dirtyFlags = -1L;
                            imageTextBinding.imageView.setTag(null);
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            imageTextBinding.firstTextView.setTag(null);
                            ((TextView) imageTextBinding.secondTextView).setTag(null);
                            binding.setRootTag(view);
                            imageTextBinding.invalidateAll();
                            break;
                        }
                    case 58:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558863Binding(view, component);
                        break;
                    case 59:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558864Binding(view, component);
                        break;
                    case 60:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558865Binding(view, component);
                        break;
                    case 61:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558866Binding(view, component);
                        break;
                    case 62:
                        {
                            if (!StringDecoder.decode("").equals(tag)) {
                                String s = TextUtil.concat("",
                                        new StringBuilder(), tag);
                                throw new IllegalArgumentException(s);
                            }
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
                            TextView view1 = (TextView) bindings[2];
                            TextView view2 = (TextView) bindings[1];
                            DoubleTextLayoutBinding doubleTextBinding = new DoubleTextLayoutBinding(component, view, view1, view2);
                            binding = doubleTextBinding;
                            doubleTextBinding.dirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            doubleTextBinding.firstTextView.setTag(null);
                            ((TextView) doubleTextBinding.secondTextView).setTag(null);
                            binding.setRootTag(view);
                            doubleTextBinding.invalidateAll();
                            break;
                        }
                    case 63:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558868Binding(view, component);
                        break;
                    case 64:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558869Binding(view, component);
                        break;
                    case 65:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558870Binding(view, component);
                        break;
                    case 66:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558871Binding(view, component);
                        break;
                    case 67:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558872Binding(view, component);
                        break;
                    case 68:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558873Binding(view, component);
                        break;
                    case 69:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558874Binding(view, component);
                        break;
                    case 70:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558875Binding(view, component);
                        break;
                    case 71:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558876Binding(view, component);
                        break;
                    case 72:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558877Binding(view, component);
                        break;
                    case 73:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558878Binding(view, component);
                        break;
                    case 74:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558879Binding(view, component);
                        break;
                    case 75:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558880Binding(view, component);
                        break;
                    case 76:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558881Binding(view, component);
                        break;
                    case 77:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131558882Binding(view, component);
                        break;
                    case 78:
                        {
                            if (!StringDecoder.decode("").equals(tag)) {
                                String s = TextUtil.concat("",
                                        new StringBuilder(), tag);
                                throw new IllegalArgumentException(s);
                            }
                            Object viewsWithIds = SixTextLayoutBinding.viewsWithIds;
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, SixTextLayoutBinding.viewsWithIds);
                            TextView view1 = (TextView) bindings[3];
                            TextView view2 = (TextView) bindings[4];
                            TextView view3 = (TextView) bindings[6];
                            TextView view4 = (TextView) bindings[2];
                            TextView view5 = (TextView) bindings[1];
                            TextView view6 = (TextView) bindings[5];
                            SixTextLayoutBinding sixTextBinding = new SixTextLayoutBinding(component, view, view1, view2, view3, view4, view5);
                            sixTextBinding.dirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            sixTextBinding.setRootTag(view);
                            sixTextBinding.invalidateAll();
                            binding = sixTextBinding;
                            break;
                        }
                    case 79:
                        {
                            if (!StringDecoder.decode("").equals(tag)) {
                                String s = TextUtil.concat("",
                                        new StringBuilder(), tag);
                                throw new IllegalArgumentException(s);
                            }
                            Object o = NumberPickerLayoutBinding.viewsWithIds;
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, NumberPickerLayoutBinding.viewsWithIds);
                            NumberPicker picker = (NumberPicker) bindings[3];
                            NumberPicker picker1 = (NumberPicker) bindings[2];
                            NumberPicker picker2 = (NumberPicker) bindings[1];
                            NumberPickerLayoutBinding pickerBinding = new NumberPickerLayoutBinding(component, view, 0);
                            binding = pickerBinding;
                            pickerBinding.dirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            binding.setRootTag(view);
                            pickerBinding.invalidateAll();
                            break;
                        }
                    case 80:
                        {
                            if (!StringDecoder.decode("").equals(tag)) {
                                String s = TextUtil.concat("",
                                        new StringBuilder(), tag);
                                throw new IllegalArgumentException(s);
                            }
                            Object o = LottieLayoutBinding.viewsWithIds;
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, LottieLayoutBinding.viewsWithIds);
                            LottieAnimationView view1 = (LottieAnimationView) bindings[1];
                            RelativeLayout layout = (RelativeLayout) bindings[0];
                            LottieLayoutBinding lottieBinding = new LottieLayoutBinding(component, view, layout);
                            lottieBinding.dirtyFlags = -1L;
                            lottieBinding.rootLayout.setTag(null);
                            lottieBinding.setRootTag(view);
                            lottieBinding.invalidateAll();
                            binding = lottieBinding;
                            break;
                        }
                    case 81:
                        {
                            if (!StringDecoder.decode("").equals(tag)) {
                                String s = TextUtil.concat("",
                                        new StringBuilder(), tag);
                                throw new IllegalArgumentException(s);
                            }
                            Object o = BarChartLayoutBinding.viewsWithIds;
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, BarChartLayoutBinding.viewsWithIds);
                            BarChart chart = (BarChart) bindings[1];
                            BarChartLayoutBinding barChartBinding = new BarChartLayoutBinding(component, view, chart);
                            binding = barChartBinding;
                            barChartBinding.dirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            binding.setRootTag(view);
                            barChartBinding.invalidateAll();
                            break;
                        }
                    case 82:
                        {
                            if (!StringDecoder.decode("").equals(tag)) {
                                String s = TextUtil.concat("",
                                        new StringBuilder(), tag);
                                throw new IllegalArgumentException(s);
                            }
                            Object o = CandleStickChartLayoutBinding.viewsWithIds;
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, CandleStickChartLayoutBinding.viewsWithIds);
                            CandleStickChart chart = (CandleStickChart) bindings[1];
                            CandleStickChartLayoutBinding candleChartBinding = new CandleStickChartLayoutBinding(component, view, chart);
                            binding = candleChartBinding;
                            candleChartBinding.dirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            binding.setRootTag(view);
                            candleChartBinding.invalidateAll();
                            break;
                        }
                    case 83:
                        {
                            if (!StringDecoder.decode("").equals(tag)) {
                                String s = TextUtil.concat("",
                                        new StringBuilder(), tag);
                                throw new IllegalArgumentException(s);
                            }
                            Object o = CardLayoutBinding.viewsWithIds;
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, CardLayoutBinding.viewsWithIds);
                            AppCompatButton button = (AppCompatButton) bindings[7];
                            CardView view1 = (CardView) bindings[1];
                            FrameLayout layout = (FrameLayout) bindings[3];
                            FrameLayout layout1 = (FrameLayout) bindings[6];
                            AppCompatImageView view2 = (AppCompatImageView) bindings[2];
                            TextView view3 = (TextView) bindings[5];
                            TextView view4 = (TextView) bindings[4];
                            CardLayoutBinding cardBinding = new CardLayoutBinding(component, view, button, view1, layout, layout1, view2, view3, view4);
                            binding = cardBinding;
                            cardBinding.dirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            binding.setRootTag(view);
                            cardBinding.invalidateAll();
                            break;
                        }
                    case 84:
                        {
                            if (!StringDecoder.decode("").equals(tag)) {
                                String s = TextUtil.concat("",
                                        new StringBuilder(), tag);
                                throw new IllegalArgumentException(s);
                            }
                            Object o = LineChartLayoutBinding.viewsWithIds;
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, LineChartLayoutBinding.viewsWithIds);
                            LineChart chart = (LineChart) bindings[1];
                            LineChartLayoutBinding lineChartBinding = new LineChartLayoutBinding(component, view, chart);
                            binding = lineChartBinding;
                            lineChartBinding.dirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            binding.setRootTag(view);
                            lineChartBinding.invalidateAll();
                            break;
                        }
                    case 85:
                        {
                            if (!StringDecoder.decode("").equals(tag)) {
                                String s = TextUtil.concat("",
                                        new StringBuilder(), tag);
                                throw new IllegalArgumentException(s);
                            }
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
                            AppCompatImageView view1 = (AppCompatImageView) bindings[1];
                            LinearLayout layout = (LinearLayout) bindings[0];
                            AppCompatTextView view2 = (AppCompatTextView) bindings[2];
                            IconTextLayoutBinding iconTextBinding = new IconTextLayoutBinding(component, view, view1, layout, view2);
                            binding = iconTextBinding;
                            iconTextBinding.dirtyFlags = -1L;
                            iconTextBinding.iconView.setTag(null);
                            iconTextBinding.rootLayout.setTag(null);
                            iconTextBinding.textView.setTag(null);
                            binding.setRootTag(view);
                            iconTextBinding.invalidateAll();
                            break;
                        }
                    case 86:
                        if (!StringDecoder.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new Layout2131559060Binding(view, component);
                        break;
                    default:
                        break;
                }
                return binding;
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String s) {
        int i = 0;
        if (s == null) {
            return 0;
        }
        Integer integer = (Integer) LayoutIdLookup.keys.get(s);
        return integer != null ? integer.intValue() : i;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0 && LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        return null;
    }
}
