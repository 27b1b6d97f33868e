/*
 * Holds a static table that maps each data-binding layout's root tag string to its integer layout
 * resource id. The static block fills it once, when the class is first loaded. Readers go through
 * the public keys field and get the id for a tag. The class has no methods of its own and cannot
 * be instantiated.
 */
package lookup;

import java.util.HashMap;

// The root tag of each data-binding layout ("layout/<name>_0") and its layout id.
public final class LayoutIdLookup {
    /**
     * HashMap rounds the initial capacity of 86 up to 128 buckets, which gives a resize threshold
     * of 96 at the default load factor of 0.75. The 87 entries put below therefore fit without a
     * rehash. The map is mutable and shared, so a put from anywhere changes what every reader of
     * keys sees.
     */
    public static final HashMap<String, Integer> keys = new HashMap<>(86);

    static {
        // Each tag maps to one id. get on a tag that is not in the table returns null, so a reader
        // that unboxes the result to int must check for null first. A second put with the same tag
        // would replace the earlier id.
        keys.put("layout/layout_7f0d001c_0", 2131558428);
        keys.put("layout/layout_7f0d001d_0", 2131558429);
        keys.put("layout/layout_7f0d001e_0", 2131558430);
        keys.put("layout/activity_preference_0", 2131558431);
        keys.put("layout/layout_7f0d0020_0", 2131558432);
        keys.put("layout/layout_7f0d0021_0", 2131558433);
        keys.put("layout/layout_7f0d0022_0", 2131558434);
        keys.put("layout/layout_7f0d0023_0", 2131558435);
        keys.put("layout/activity_start_0", 2131558436);
        keys.put("layout/activity_switch_0", 2131558437);
        keys.put("layout/record_view_0", 2131558438);
        keys.put("layout/notes_info_activity_0", 2131558439);
        keys.put("layout/layout_7f0d0028_0", 2131558440);
        keys.put("layout/layout_7f0d0029_0", 2131558441);
        keys.put("layout/layout_7f0d002a_0", 2131558442);
        keys.put("layout/layout_7f0d002b_0", 2131558443);
        keys.put("layout/layout_7f0d002c_0", 2131558444);
        keys.put("layout/layout_7f0d002d_0", 2131558445);
        keys.put("layout/layout_7f0d002e_0", 2131558446);
        keys.put("layout/layout_7f0d002f_0", 2131558447);
        keys.put("layout/a_activity_orange_0", 2131558448);
        keys.put("layout/layout_7f0d0031_0", 2131558449);
        keys.put("layout/layout_7f0d0032_0", 2131558450);
        keys.put("layout/a_dash_activity_violet_0", 2131558451);
        // The ids are not consecutive: from this entry on they lie in a later range than those
        // above. An id must be looked up by its tag, never worked out from its neighbours.
        keys.put("layout/dashboard_0", 2131558814);
        keys.put("layout/dashboard_water_0", 2131558824);
        keys.put("layout/layout_7f0d01ae_0", 2131558830);
        keys.put("layout/fragment_dashboard_0", 2131558831);
        keys.put("layout/fragment_menu_0", 2131558832);
        keys.put("layout/layout_7f0d01b1_0", 2131558833);
        keys.put("layout/layout_7f0d01b2_0", 2131558834);
        keys.put("layout/fragment_selection_0", 2131558835);
        keys.put("layout/layout_row_title_photos_ui_0", 2131558836);
        keys.put("layout/list_layout_0", 2131558837);
        keys.put("layout/loading_fragment_0", 2131558838);
        keys.put("layout/layout_7f0d01b7_0", 2131558839);
        keys.put("layout/screen_0", 2131558840);
        keys.put("layout/layout_7f0d01b9_0", 2131558841);
        keys.put("layout/layout_7f0d01ba_0", 2131558842);
        keys.put("layout/row_header_0", 2131558843);
        keys.put("layout/layout_7f0d01bc_0", 2131558844);
        keys.put("layout/layout_7f0d01bf_0", 2131558847);
        keys.put("layout/layout_7f0d01c0_0", 2131558848);
        keys.put("layout/layout_7f0d01c1_0", 2131558849);
        keys.put("layout/layout_7f0d01c2_0", 2131558850);
        keys.put("layout/row_summary_header_0", 2131558851);
        keys.put("layout/item_content_0", 2131558852);
        keys.put("layout/layout_7f0d01c5_0", 2131558853);
        keys.put("layout/layout_7f0d01c6_0", 2131558854);
        keys.put("layout/layout_7f0d01c7_0", 2131558855);
        keys.put("layout/layout_7f0d01c8_0", 2131558856);
        keys.put("layout/item_text_box_0", 2131558857);
        keys.put("layout/layout_7f0d01ca_0", 2131558858);
        keys.put("layout/row_display_0", 2131558859);
        keys.put("layout/layout_7f0d01cc_0", 2131558860);
        keys.put("layout/layout_7f0d01cd_0", 2131558861);
        keys.put("layout/layout_7f0d01ce_0", 2131558862);
        keys.put("layout/row_header_bio_0", 2131558863);
        keys.put("layout/item_session_0", 2131558864);
        keys.put("layout/row_key_value_0", 2131558865);
        keys.put("layout/layout_7f0d01d2_0", 2131558866);
        keys.put("layout/layout_7f0d01d3_0", 2131558867);
        keys.put("layout/layout_7f0d01d4_0", 2131558868);
        keys.put("layout/layout_7f0d01d5_0", 2131558869);
        keys.put("layout/layout_7f0d01d6_0", 2131558870);
        keys.put("layout/row_list_0", 2131558871);
        keys.put("layout/layout_7f0d01d8_0", 2131558872);
        keys.put("layout/layout_7f0d01d9_0", 2131558873);
        keys.put("layout/layout_7f0d01da_0", 2131558874);
        keys.put("layout/row_text_0", 2131558875);
        keys.put("layout/layout_7f0d01dc_0", 2131558876);
        keys.put("layout/layout_7f0d01dd_0", 2131558877);
        keys.put("layout/layout_7f0d01de_0", 2131558878);
        keys.put("layout/layout_7f0d01df_0", 2131558879);
        keys.put("layout/layout_7f0d01e0_0", 2131558880);
        keys.put("layout/layout_7f0d01e1_0", 2131558881);
        keys.put("layout/layout_7f0d01e2_0", 2131558882);
        keys.put("layout/layout_7f0d01e4_0", 2131558884);
        keys.put("layout/layout_7f0d01e5_0", 2131558885);
        keys.put("layout/layout_7f0d0284_0", 2131559044);
        keys.put("layout/layout_7f0d028c_0", 2131559052);
        keys.put("layout/layout_7f0d028f_0", 2131559055);
        keys.put("layout/layout_7f0d0290_0", 2131559056);
        keys.put("layout/layout_7f0d0292_0", 2131559058);
        keys.put("layout/layout_7f0d0293_0", 2131559059);
        keys.put("layout/layout_7f0d0294_0", 2131559060);
        // This id is read from the app's R.layout.chart_fragment field rather than written as a
        // literal, so the entry follows that resource if its id changes.
        keys.put("layout/chart_fragment_0", com.ixvelio.bloodpressure.health.R.layout.chart_fragment);
    }

    /**
     * The private constructor leaves only the static table; no instance of the class is ever
     * created.
     */
    private LayoutIdLookup() {
    }
}
