/*
 * Turns Android data-binding requests into concrete binding objects for this module. A layout
 * resource id is first mapped to a small positive index through the static LAYOUT_ID_LOOKUP table,
 * and getDataBinder uses that index to pick a binding class and build it for an inflated root
 * view. Before building, it checks that the view has a tag and that the tag matches the string
 * expected for that layout, and it throws if either check fails. Ids missing from the table give
 * null. getLayoutId and convertBrIdToString answer name lookups from the LayoutIdLookup and
 * BrIdLookup tables, and collectDependencies adds the base adapters mapper from the data binding
 * library.
 */
package com.ixvelio.bloodpressure.health;

import app.binding.BloodPressureDashboardBinding;
import app.binding.BmiHistoryBinding;
import app.binding.BmiRecordItemBinding;
import app.binding.ButtonPairBinding;
import app.binding.CandleChartBindingImpl;
import app.binding.CardBinding;
import app.binding.CardItemBindingImpl;
import app.binding.ChartBinding;
import app.binding.LineChartBinding;
import app.binding.ChartFragmentBindingImpl;
import app.binding.ChartsBinding;
import app.binding.CheckableItemBinding;
import app.binding.ClickableTextBinding;
import app.binding.ColumnsBinding;
import app.binding.ContainerBinding;
import app.binding.CountItemBinding;
import app.binding.DashboardWaterBindingImpl;
import app.binding.DateTimePickerBinding;
import app.binding.DetailPanelBinding;
import app.binding.DrinkSummaryBinding;
import app.binding.EditDetailItemBinding;
import app.binding.EditFormBinding;
import app.binding.PowerShellActivityBinding;
import app.binding.FrameBinding3;
import app.binding.HistoryListBinding;
import app.binding.ImageItemBinding;
import app.binding.ImageTextBinding;
import app.binding.IconLabelBindingImpl;
import app.binding.InformationItemBinding;
import app.binding.ItemActionBinding;
import app.binding.ItemBinding;
import app.binding.ItemButtonBinding;
import app.binding.ItemCardBinding;
import app.binding.ContentBindingImpl;
import app.binding.ItemDetailBinding;
import app.binding.ItemIconBinding;
import app.binding.ItemLabelBinding;
import app.binding.ItemSelectionBinding;
import app.binding.ItemTextBinding;
import app.binding.ItemTitleBinding;
import app.binding.LanguageListBinding;
import app.binding.ListContainerBinding;
import app.binding.ButtonGroupBindingImpl;
import app.binding.ListSectionBinding;
import app.binding.ListStateBinding;
import app.binding.LoginFormBinding;
import app.binding.LottieBinding;
import app.binding.MainPagerBinding;
import app.binding.MeasureDetailBinding;
import app.binding.MedicationItemBinding;
import app.binding.MedicationScheduleItemBinding;
import app.binding.MedicationListBinding;
import app.binding.PagerIndicatorBinding;
import app.binding.PanelWithListBinding;
import app.binding.ProgressBarBinding;
import app.binding.RadioPagerBinding;
import app.binding.RangeItemBinding;
import app.binding.RecordActivityBinding;
import app.binding.RecordBinding;
import app.binding.RecyclerHeaderBindingImpl;
import app.binding.ListItemBindingImpl;
import app.binding.RecordScreenBinding;
import app.binding.RelativeBinding;
import app.binding.ResultSummaryBinding;
import app.binding.ScreenDetailBinding;
import app.binding.SelectableItemBinding;
import app.binding.ReminderTimeItemBinding;
import app.binding.BaseSingleTextBindingImpl;
import app.binding.SelectedTextBinding;
import app.binding.SettingsFragmentBinding;
import app.binding.SimpleItemBinding;
import app.binding.StatsBinding;
import app.binding.SummaryBinding;
import app.binding.TabSelectorBinding;
import app.binding.TargetRangeBinding;
import app.binding.TargetRangeListBinding;
import app.binding.TextItemBinding;
import app.binding.InformationTextItemBinding;
import app.binding.ToggleTextBinding;
import app.binding.VisibilityBinding;
import app.binding.WaterCupBinding;
import app.binding.WaterHistoryBinding;
import app.binding.WaterRecordBinding;
import app.binding.BaseWebBindingImpl;
import app.binding.WheelPickerBinding2;
import app.binding.WheelSettingsBinding;
import binding.AppListBindingImpl;

import text.TextUtil;

import lookup.BrIdLookup;
import lookup.LayoutIdLookup;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import codec.StringCodec;

import java.util.ArrayList;
import java.util.List;

/**
 * DataBinderMapper subclass with no instance fields, so every instance behaves the same. Its only
 * state is the static LAYOUT_ID_LOOKUP table, which is filled in full when the class loads, before
 * any method here can read it. None of the methods shown change the table, and each call stands
 * alone with no required order between calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal binding indexes used below.
    public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(86);

    static {
        // Indexes 1 to 24 go to 24 consecutive resource ids in ascending order. getDataBinder
        // builds ItemDetailBinding for index 1 and ButtonPairBinding for index 24, so changing
        // either side of a put here sends that layout to a different binding class without any
        // error.
        LAYOUT_ID_LOOKUP.put(2131558428, 1);
        // Index 2 selects RadioPagerBinding. The index is the only link between this table and the
        // switch cases below, so the two must change together.
        LAYOUT_ID_LOOKUP.put(2131558429, 2);
        LAYOUT_ID_LOOKUP.put(2131558430, 3);
        LAYOUT_ID_LOOKUP.put(2131558431, 4);
        LAYOUT_ID_LOOKUP.put(2131558432, 5);
        LAYOUT_ID_LOOKUP.put(2131558433, 6);
        // Index 7 selects ContainerBinding and index 8 selects DetailPanelBinding. Keys in this
        // run differ by exactly one, so adding a layout in the middle would mean renumbering every
        // later index and its case.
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
        // Index 17 selects LoginFormBinding and index 21 selects PowerShellActivityBinding. Both
        // are in group 0 because (21 - 1) / 50 = 0.
        LAYOUT_ID_LOOKUP.put(2131558444, 17);
        LAYOUT_ID_LOOKUP.put(2131558445, 18);
        LAYOUT_ID_LOOKUP.put(2131558446, 19);
        LAYOUT_ID_LOOKUP.put(2131558447, 20);
        LAYOUT_ID_LOOKUP.put(2131558448, 21);
        // Index 22 is the only entry built from the binding package (AppListBindingImpl) rather
        // than app.binding. Its tag check is the same as its neighbours'.
        LAYOUT_ID_LOOKUP.put(2131558449, 22);
        LAYOUT_ID_LOOKUP.put(2131558450, 23);
        LAYOUT_ID_LOOKUP.put(2131558451, 24);
        // From index 25 the keys jump well past the opening run, but the index still rises by one.
        // Index 25 builds BloodPressureDashboardBinding and 26 builds DashboardWaterBindingImpl.
        LAYOUT_ID_LOOKUP.put(2131558814, 25);
        LAYOUT_ID_LOOKUP.put(2131558824, 26);
        // Indexes 27 to 41 follow consecutive keys again. For example, 28 builds ChartsBinding and
        // 41 builds DateTimePickerBinding.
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
        // The keys skip ahead by three here while the index carries on at 42 (VisibilityBinding).
        // Indexes stay dense, so each index from 1 to 86 has exactly one matching case in the
        // switch.
        LAYOUT_ID_LOOKUP.put(2131558847, 42);
        LAYOUT_ID_LOOKUP.put(2131558848, 43);
        LAYOUT_ID_LOOKUP.put(2131558849, 44);
        LAYOUT_ID_LOOKUP.put(2131558850, 45);
        LAYOUT_ID_LOOKUP.put(2131558851, 46);
        LAYOUT_ID_LOOKUP.put(2131558852, 47);
        LAYOUT_ID_LOOKUP.put(2131558853, 48);
        LAYOUT_ID_LOOKUP.put(2131558854, 49);
        // Index 50 is the last index in group 0, because (50 - 1) / 50 = 0. It builds
        // ItemLabelBinding.
        LAYOUT_ID_LOOKUP.put(2131558855, 50);
        // Index 51 is the first index in group 1, because (51 - 1) / 50 = 1. It builds
        // SelectedTextBinding.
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
        // Index 64 selects ItemTitleBinding and index 66 selects MedicationItemBinding. Both are
        // in the second switch, for example (66 - 1) / 50 = 1.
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
        // The key one below this one has no entry. For that id getDataBinder reads index 0 and
        // returns null. This entry's index 78 builds StatsBinding.
        LAYOUT_ID_LOOKUP.put(2131558884, 78);
        LAYOUT_ID_LOOKUP.put(2131558885, 79);
        // Indexes 80 to 86 cover a later, sparser set of keys. They map to RelativeBinding,
        // ChartBinding, CandleChartBindingImpl, CardItemBindingImpl, LineChartBinding,
        // IconLabelBindingImpl and DrinkSummaryBinding, in that order.
        LAYOUT_ID_LOOKUP.put(2131559044, 80);
        LAYOUT_ID_LOOKUP.put(2131559052, 81);
        LAYOUT_ID_LOOKUP.put(2131559055, 82);
        LAYOUT_ID_LOOKUP.put(2131559056, 83);
        LAYOUT_ID_LOOKUP.put(2131559058, 84);
        LAYOUT_ID_LOOKUP.put(2131559059, 85);
        // This is the last entry with a literal key. The next put uses a resource reference and
        // gets index 87. If that reference ever equals one of the literal keys above,
        // SparseIntArray.put replaces that key's earlier index with 87.
        LAYOUT_ID_LOOKUP.put(2131559060, 86);
        // BloodPressureFragment's chart_fragment has no fixed number: its binding is ChartFragmentBindingImpl.
        LAYOUT_ID_LOOKUP.put(R.layout.chart_fragment, 87);
    }

    /**
     * Returns a new one-element list holding the base adapters mapper from the data binding
     * library. This lets the data binding framework consult that module's mappings as well as this
     * table. A fresh list is built on each call, so callers may change it without affecting later
     * calls.
     */
    @Override
    public final List collectDependencies() {
        // Initial capacity 1 matches the single mapper added on the next line.
        ArrayList list = new ArrayList<>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    /**
     * Maps a BR field id to its name by looking up i in BrIdLookup.keys and casting the result.
     * Stored values must be Strings or the cast throws ClassCastException. A null result passes
     * through the cast unchanged.
     */
    @Override
    public final String convertBrIdToString(int i) {
        return (String) BrIdLookup.keys.get(i);
    }

    /**
     * Main lookup. It turns layoutId into an index, validates the root view's tag, and builds the
     * matching binding with the given component. It returns null for layouts this table does not
     * hold.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key. No entry uses 0, so 0 here means the
        // layout is not handled by this mapper.
        int index = LAYOUT_ID_LOOKUP.get(layoutId);
        ViewDataBinding binding = null;
        // Only positive indexes go on. For unknown ids the method skips to the final return null
        // without reading the view's tag.
        if (index > 0) {
            // The tag is read once and then compared in whichever case the index selects.
            Object tag = view.getTag();
            // A null tag means the view carries no binding tag. A RuntimeException, with its
            // message from StringCodec, is thrown before any binding object is created.
            if (tag == null) {
                String s = StringCodec.decode("");
                throw new RuntimeException(s);
            }
            // Indexes are handled in groups of 50.
            int group = (index - 1) / 50;
            // Group 0 covers indexes 1 to 50. For example, index 37 gives (37 - 1) / 50 = 0, lands
            // here, and builds ScreenDetailBinding.
            if (group == 0) {
                // Each case follows the same two steps: reject a tag that differs from the
                // expected string, then build the binding from the view and component. Checking
                // first means a mismatched layout never reaches a binding constructor.
                switch (index) {
                    case 1:
                        // Index 1: the tag must equal the string returned by StringCodec.decode,
                        // which is decoded again each time this case runs. On a mismatch,
                        // TextUtil.concat builds the message from a new StringBuilder and the tag,
                        // and an IllegalArgumentException is thrown.
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        // Built only after the tag check passes. The binding receives the
                        // component so that binding adapters supplied by it take part.
                        binding = new ItemDetailBinding(view, component);
                        break;
                    case 2:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new RadioPagerBinding(view, component);
                        break;
                    case 3:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new PagerIndicatorBinding(view, component);
                        break;
                    case 4:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        // Index 4 builds HistoryListBinding. A mismatched tag ends the call with
                        // IllegalArgumentException rather than a null result.
                        binding = new HistoryListBinding(view, component);
                        break;
                    case 5:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new ListContainerBinding(view, component);
                        break;
                    case 6:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new MeasureDetailBinding(view, component);
                        break;
                    case 7:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new ContainerBinding(view, component);
                        break;
                    case 8:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new DetailPanelBinding(view, component);
                        break;
                    case 9:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new ProgressBarBinding(view, component);
                        break;
                    case 10:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new LottieBinding(view, component);
                        break;
                    case 11:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new WheelSettingsBinding(view, component);
                        break;
                    case 12:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        // Index 12 builds ButtonGroupBindingImpl. Like every case here, it assigns
                        // binding and breaks, so the single return after the switch hands it back.
                        binding = new ButtonGroupBindingImpl(view, component);
                        break;
                    case 13:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new TargetRangeBinding(view, component);
                        break;
                    case 14:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new TabSelectorBinding(view, component);
                        break;
                    case 15:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new PanelWithListBinding(view, component);
                        break;
                    case 16:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        // Index 16 builds BaseWebBindingImpl after the same tag comparison as the
                        // cases around it.
                        binding = new BaseWebBindingImpl(view, component);
                        break;
                    case 17:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new LoginFormBinding(view, component);
                        break;
                    case 18:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new FrameBinding3(view, component);
                        break;
                    case 19:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new LanguageListBinding(view, component);
                        break;
                    case 20:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new MainPagerBinding(view, component);
                        break;
                    case 21:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new PowerShellActivityBinding(view, component);
                        break;
                    case 22:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        // Index 22 is the one case whose class comes from the binding package. The
                        // tag rule and the construction call are the same as for app.binding
                        // classes.
                        binding = new AppListBindingImpl(view, component);
                        break;
                    case 23:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new WaterCupBinding(view, component);
                        break;
                    case 24:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new ButtonPairBinding(view, component);
                        break;
                    case 25:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        // Index 25 is the first entry whose key lies outside the opening run of
                        // ids. Its handling in the switch does not differ.
                        binding = new BloodPressureDashboardBinding(view, component);
                        break;
                    case 26:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new DashboardWaterBindingImpl(view, component);
                        break;
                    case 27:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new ListSectionBinding(view, component);
                        break;
                    case 28:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new ChartsBinding(view, component);
                        break;
                    case 29:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        // Index 29 builds ListItemBindingImpl. If the tag check fails, the binding
                        // variable stays null, but the exception means that null is never
                        // returned.
                        binding = new ListItemBindingImpl(view, component);
                        break;
                    case 30:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new BmiHistoryBinding(view, component);
                        break;
                    case 31:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new RecordScreenBinding(view, component);
                        break;
                    case 32:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new EditFormBinding(view, component);
                        break;
                    case 33:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new RecyclerHeaderBindingImpl(view, component);
                        break;
                    case 34:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new ListStateBinding(view, component);
                        break;
                    case 35:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new SummaryBinding(view, component);
                        break;
                    case 36:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new MedicationListBinding(view, component);
                        break;
                    case 37:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new ScreenDetailBinding(view, component);
                        break;
                    case 38:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new SettingsFragmentBinding(view, component);
                        break;
                    case 39:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new TargetRangeListBinding(view, component);
                        break;
                    case 40:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new RecordBinding(view, component);
                        break;
                    case 41:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        // Index 41 is the last index of the second consecutive key run and builds
                        // DateTimePickerBinding.
                        binding = new DateTimePickerBinding(view, component);
                        break;
                    case 42:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        // Index 42 follows the gap in the keys, yet it still sits in group 0
                        // because (42 - 1) / 50 = 0.
                        binding = new VisibilityBinding(view, component);
                        break;
                    case 43:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new ItemActionBinding(view, component);
                        break;
                    case 44:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new CheckableItemBinding(view, component);
                        break;
                    case 45:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new ColumnsBinding(view, component);
                        break;
                    case 46:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new ClickableTextBinding(view, component);
                        break;
                    case 47:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new ContentBindingImpl(view, component);
                        break;
                    case 48:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new ItemButtonBinding(view, component);
                        break;
                    case 49:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new InformationItemBinding(view, component);
                        break;
                    // Case 50 wraps its body in braces. The braces only scope the local s; the
                    // break inside still leaves the switch.
                    case 50:
                        {
                            if (!StringCodec.decode("").equals(tag)) {
                                String s = TextUtil.concat("",
                                        new StringBuilder(), tag);
                                throw new IllegalArgumentException(s);
                            }
                            binding = new ItemLabelBinding(view, component);
                            break;
                        }
                    default:
                        break;
                }
                // Group 0 returns here whether or not a case matched. Because of this, the group 1
                // test below is never evaluated for indexes 1 to 50.
                return binding;
            }
            // Group 1 covers indexes 51 to 100. With the table as filled, it handles 51 to 87,
            // including the chart_fragment entry, since (87 - 1) / 50 = 1.
            if (group == 1) {
                // Cases 51 to 86 repeat the group 0 pattern of checking the tag and then
                // constructing. Case 87 follows the same steps but uses a literal tag string and
                // its own message.
                switch (index) {
                    // The braced body of case 51 behaves exactly like the unbraced cases. The
                    // braces only limit the scope of s.
                    case 51:
                        {
                            if (!StringCodec.decode("").equals(tag)) {
                                String s = TextUtil.concat("",
                                        new StringBuilder(), tag);
                                throw new IllegalArgumentException(s);
                            }
                            binding = new SelectedTextBinding(view, component);
                            break;
                        }
                    case 52:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new WaterRecordBinding(view, component);
                        break;
                    case 53:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new RangeItemBinding(view, component);
                        break;
                    case 54:
                        {
                            if (!StringCodec.decode("").equals(tag)) {
                                String s = TextUtil.concat("",
                                        new StringBuilder(), tag);
                                throw new IllegalArgumentException(s);
                            }
                            binding = new ResultSummaryBinding(view, component);
                            break;
                        }
                    case 55:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new ToggleTextBinding(view, component);
                        break;
                    case 56:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new ItemCardBinding(view, component);
                        break;
                    case 57:
                        {
                            if (!StringCodec.decode("").equals(tag)) {
                                String s = TextUtil.concat("",
                                        new StringBuilder(), tag);
                                throw new IllegalArgumentException(s);
                            }
                            binding = new ImageTextBinding(view, component);
                            break;
                        }
                    case 58:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new BmiRecordItemBinding(view, component);
                        break;
                    case 59:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        // Index 59 builds RecordActivityBinding. Its key and index follow the run
                        // that began at index 42.
                        binding = new RecordActivityBinding(view, component);
                        break;
                    case 60:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new ItemSelectionBinding(view, component);
                        break;
                    case 61:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new ImageItemBinding(view, component);
                        break;
                    case 62:
                        {
                            if (!StringCodec.decode("").equals(tag)) {
                                String s = TextUtil.concat("",
                                        new StringBuilder(), tag);
                                throw new IllegalArgumentException(s);
                            }
                            binding = new InformationTextItemBinding(view, component);
                            break;
                        }
                    case 63:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new ItemTextBinding(view, component);
                        break;
                    case 64:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new ItemTitleBinding(view, component);
                        break;
                    case 65:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new ItemIconBinding(view, component);
                        break;
                    case 66:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new MedicationItemBinding(view, component);
                        break;
                    case 67:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new ReminderTimeItemBinding(view, component);
                        break;
                    case 68:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new MedicationScheduleItemBinding(view, component);
                        break;
                    case 69:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new CardBinding(view, component);
                        break;
                    case 70:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        // Index 70 builds BaseSingleTextBindingImpl, one of several Impl classes
                        // mixed among the plain binding classes in this switch.
                        binding = new BaseSingleTextBindingImpl(view, component);
                        break;
                    case 71:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new TextItemBinding(view, component);
                        break;
                    case 72:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new EditDetailItemBinding(view, component);
                        break;
                    case 73:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new ItemBinding(view, component);
                        break;
                    case 74:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new SelectableItemBinding(view, component);
                        break;
                    case 75:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new WheelPickerBinding2(view, component);
                        break;
                    case 76:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new CountItemBinding(view, component);
                        break;
                    case 77:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        binding = new WaterHistoryBinding(view, component);
                        break;
                    case 78:
                        {
                            if (!StringCodec.decode("").equals(tag)) {
                                String s = TextUtil.concat("",
                                        new StringBuilder(), tag);
                                throw new IllegalArgumentException(s);
                            }
                            // Index 78 comes from the key just after the missing id in the table,
                            // so an inflated layout with the missing id never reaches this case.
                            binding = new StatsBinding(view, component);
                            break;
                        }
                    case 79:
                        {
                            if (!StringCodec.decode("").equals(tag)) {
                                String s = TextUtil.concat("",
                                        new StringBuilder(), tag);
                                throw new IllegalArgumentException(s);
                            }
                            binding = new SimpleItemBinding(view, component);
                            break;
                        }
                    case 80:
                        {
                            if (!StringCodec.decode("").equals(tag)) {
                                String s = TextUtil.concat("",
                                        new StringBuilder(), tag);
                                throw new IllegalArgumentException(s);
                            }
                            // Index 80 is the first of the later, sparser keys. It builds
                            // RelativeBinding with the same tag rule.
                            binding = new RelativeBinding(view, component);
                            break;
                        }
                    case 81:
                        {
                            if (!StringCodec.decode("").equals(tag)) {
                                String s = TextUtil.concat("",
                                        new StringBuilder(), tag);
                                throw new IllegalArgumentException(s);
                            }
                            binding = new ChartBinding(view, component);
                            break;
                        }
                    case 82:
                        {
                            if (!StringCodec.decode("").equals(tag)) {
                                String s = TextUtil.concat("",
                                        new StringBuilder(), tag);
                                throw new IllegalArgumentException(s);
                            }
                            // Index 82 builds CandleChartBindingImpl, and index 84 below builds
                            // LineChartBinding. Both use the StringCodec-based tag check, unlike
                            // case 87.
                            binding = new CandleChartBindingImpl(view, component);
                            break;
                        }
                    case 83:
                        {
                            if (!StringCodec.decode("").equals(tag)) {
                                String s = TextUtil.concat("",
                                        new StringBuilder(), tag);
                                throw new IllegalArgumentException(s);
                            }
                            binding = new CardItemBindingImpl(view, component);
                            break;
                        }
                    case 84:
                        {
                            if (!StringCodec.decode("").equals(tag)) {
                                String s = TextUtil.concat("",
                                        new StringBuilder(), tag);
                                throw new IllegalArgumentException(s);
                            }
                            binding = new LineChartBinding(view, component);
                            break;
                        }
                    case 85:
                        {
                            if (!StringCodec.decode("").equals(tag)) {
                                String s = TextUtil.concat("",
                                        new StringBuilder(), tag);
                                throw new IllegalArgumentException(s);
                            }
                            binding = new IconLabelBindingImpl(view, component);
                            break;
                        }
                    case 86:
                        if (!StringCodec.decode("").equals(tag)) {
                            String s = TextUtil.concat("",
                                    new StringBuilder(), tag);
                            throw new IllegalArgumentException(s);
                        }
                        // Index 86 builds DrinkSummaryBinding and is the last case filled from a
                        // literal key.
                        binding = new DrinkSummaryBinding(view, component);
                        break;
                    case 87:
                        // Index 87 compares the tag against the literal layout/chart_fragment_0
                        // rather than a decoded string. A wrong tag is reported by plain
                        // concatenation that includes the value received, so the mismatch appears
                        // in the exception message.
                        if (!"layout/chart_fragment_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for chart_fragment is invalid. Received: " + tag);
                        }
                        // ChartFragmentBindingImpl is built only when the tag matches that exact
                        // string.
                        binding = new ChartFragmentBindingImpl(view, component);
                        break;
                    default:
                        // Only indexes above 87 in group 1 reach this branch, leaving binding
                        // null.
                        break;
                }
                // Returns the binding from the matched case, or null if no case matched.
                return binding;
            }
        }
        // Reached for ids with no entry, where the index is 0. It is also reached for any index
        // above 100, since for example (101 - 1) / 50 = 2 matches neither group.
        return null;
    }

    /**
     * Reverse lookup from a layout tag string to its resource id through LayoutIdLookup.keys. It
     * returns 0 for a null string or for a name with no entry.
     */
    @Override
    public final int getLayoutId(String s) {
        int i = 0;
        // Null is rejected first so it is never passed to the lookup as a key.
        if (s == null) {
            return 0;
        }
        // The stored value must be an Integer, or the cast throws ClassCastException.
        Integer integer = (Integer) LayoutIdLookup.keys.get(s);
        // A missing entry gives null, which becomes 0 through i. A caller therefore cannot tell a
        // missing name from a name stored with id 0.
        return integer != null ? integer.intValue() : i;
    }

    /**
     * Overload for layouts with several root views. It never builds a binding, so its result is
     * null unless it throws. It throws the same RuntimeException as the single-view overload when
     * the layout is known and the first root view has no tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Conditions are checked left to right, so views[0] is read only when the array is
        // non-null and non-empty. For example, an empty array or an id with index 0 returns null
        // without reading any view.
        if (views != null && views.length != 0 && LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException(StringCodec.decode(""));
        }
        // Reached when the first view has a tag, when the layout is unknown, or when no views were
        // given. Each of these returns null.
        return null;
    }
}
