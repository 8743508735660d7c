/*
 * Holds integer identifiers for string resources as compile-time constants, grouped by name
 * prefix. Because each field is a static final int with a constant initializer, Java copies the
 * value into every class that uses it, so changing a value here has no effect on already compiled
 * callers until they are rebuilt. The values rise in declaration order but are not contiguous, so
 * no identifier should be derived by adding an offset to another. Each value must match the
 * resource table packaged with the app; otherwise a lookup returns the wrong string or fails.
 */
package media.picker.res;

public final class StringIds {
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_font_family_body_1_material = 2131820552;
    public static final int abc_font_family_body_2_material = 2131820553;
    public static final int abc_font_family_button_material = 2131820554;
    public static final int abc_font_family_caption_material = 2131820555;
    public static final int abc_font_family_display_1_material = 2131820556;
    public static final int abc_font_family_display_2_material = 2131820557;
    public static final int abc_font_family_display_3_material = 2131820558;
    public static final int abc_font_family_display_4_material = 2131820559;
    public static final int abc_font_family_headline_material = 2131820560;
    public static final int abc_font_family_menu_material = 2131820561;
    public static final int abc_font_family_subhead_material = 2131820562;
    public static final int abc_font_family_title_material = 2131820563;
    public static final int abc_menu_alt_shortcut_label = 2131820564;
    public static final int abc_menu_ctrl_shortcut_label = 2131820565;
    public static final int abc_menu_delete_shortcut_label = 2131820566;
    public static final int abc_menu_enter_shortcut_label = 2131820567;
    public static final int abc_menu_function_shortcut_label = 2131820568;
    public static final int abc_menu_meta_shortcut_label = 2131820569;
    public static final int abc_menu_shift_shortcut_label = 2131820570;
    public static final int abc_menu_space_shortcut_label = 2131820571;
    public static final int abc_menu_sym_shortcut_label = 2131820572;
    public static final int abc_prepend_shortcut_label = 2131820573;
    public static final int abc_search_hint = 2131820574;
    public static final int abc_searchview_description_clear = 2131820575;
    public static final int abc_searchview_description_query = 2131820576;
    public static final int abc_searchview_description_search = 2131820577;
    public static final int abc_searchview_description_submit = 2131820578;
    public static final int abc_searchview_description_voice = 2131820579;
    public static final int abc_shareactionprovider_share_with = 2131820580;
    public static final int abc_shareactionprovider_share_with_application = 2131820581;
    public static final int abc_toolbar_collapse_description = 2131820582;
    public static final int appbar_scrolling_view_behavior = 2131820589;
    public static final int bottom_sheet_behavior = 2131820707;
    public static final int character_counter_content_description = 2131820709;
    public static final int character_counter_pattern = 2131820710;
    public static final int dsd_create = 2131820735;
    public static final int dsd_folder_name = 2131820736;
    public static final int dsd_folder_not_created = 2131820737;
    public static final int dsd_invalid_folder_name = 2131820738;
    public static final int dsd_no_files = 2131820739;
    public static final int dsd_select_folder = 2131820740;
    public static final int dsd_title = 2131820741;
    public static final int fab_transformation_scrim_behavior = 2131820748;
    public static final int fab_transformation_sheet_behavior = 2131820749;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820784;
    public static final int mtrl_chip_close_icon_content_description = 2131820838;
    public static final int password_toggle_content_description = 2131820841;
    public static final int path_password_eye = 2131820842;
    public static final int path_password_eye_mask_strike_through = 2131820843;
    public static final int path_password_eye_mask_visible = 2131820844;
    public static final int path_password_strike_through = 2131820845;
    public static final int search_menu_title = 2131820857;
    public static final int status_bar_notification_info_overflow = 2131820870;
}
