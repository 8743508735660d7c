/*
 * Keeps a table of int identifiers as public static final fields for other code to read by name.
 * The values run in strictly ascending order with no repeats, and all start with 0x7f11. All but
 * the last six are set in their declarations; those six are assigned in the static initializer at
 * class load.
 */
package break_.new_.resourceids;

/**
 * Final, with only static members, so it is never subclassed and carries no per-instance data.
 */
public final class StringIds {
  /**
   * Because this value is written in the declaration, it is a compile-time constant and is inlined
   * into any class that uses it. Such classes keep the old number after an edit here until they
   * are rebuilt.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;
  public static final int abc_action_bar_up_description = 0x7f110001;
  public static final int abc_action_menu_overflow_description = 0x7f110002;
  public static final int abc_action_mode_done = 0x7f110003;
  public static final int abc_activity_chooser_view_see_all = 0x7f110004;
  public static final int abc_activitychooserview_choose_application = 0x7f110005;
  public static final int abc_capital_off = 0x7f110006;
  public static final int abc_capital_on = 0x7f110007;
  public static final int abc_font_family_body_1_material = 0x7f110008;
  public static final int abc_font_family_body_2_material = 0x7f110009;
  public static final int abc_font_family_button_material = 0x7f11000a;
  public static final int abc_font_family_caption_material = 0x7f11000b;
  public static final int abc_font_family_display_1_material = 0x7f11000c;
  public static final int abc_font_family_display_2_material = 0x7f11000d;
  public static final int abc_font_family_display_3_material = 0x7f11000e;
  public static final int abc_font_family_display_4_material = 0x7f11000f;
  public static final int abc_font_family_headline_material = 0x7f110010;
  public static final int abc_font_family_menu_material = 0x7f110011;
  public static final int abc_font_family_subhead_material = 0x7f110012;
  public static final int abc_font_family_title_material = 0x7f110013;
  public static final int abc_menu_alt_shortcut_label = 0x7f110014;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f110015;
  public static final int abc_menu_delete_shortcut_label = 0x7f110016;
  public static final int abc_menu_enter_shortcut_label = 0x7f110017;
  public static final int abc_menu_function_shortcut_label = 0x7f110018;
  public static final int abc_menu_meta_shortcut_label = 0x7f110019;
  public static final int abc_menu_shift_shortcut_label = 0x7f11001a;
  public static final int abc_menu_space_shortcut_label = 0x7f11001b;
  public static final int abc_menu_sym_shortcut_label = 0x7f11001c;
  public static final int abc_prepend_shortcut_label = 0x7f11001d;
  public static final int abc_search_hint = 0x7f11001e;
  public static final int abc_searchview_description_clear = 0x7f11001f;
  public static final int abc_searchview_description_query = 0x7f110020;
  public static final int abc_searchview_description_search = 0x7f110021;
  public static final int abc_searchview_description_submit = 0x7f110022;
  public static final int abc_searchview_description_voice = 0x7f110023;
  public static final int abc_shareactionprovider_share_with = 0x7f110024;
  public static final int abc_shareactionprovider_share_with_application = 0x7f110025;
  public static final int abc_toolbar_collapse_description = 0x7f110026;
  /**
   * The sequence jumps here from 0x7f110026 to 0x7f11002d and then to 0x7f1100a3. A value for a
   * new field must be picked so that it matches no existing one, not found by counting on from the
   * line above.
   */
  public static final int appbar_scrolling_view_behavior = 0x7f11002d;
  public static final int bottom_sheet_behavior = 0x7f1100a3;
  public static final int character_counter_content_description = 0x7f1100a5;
  public static final int character_counter_pattern = 0x7f1100a6;
  public static final int choose_file = 0x7f1100a7;
  public static final int drm_error_not_supported = 0x7f1100bc;
  public static final int drm_error_unknown = 0x7f1100bd;
  public static final int drm_error_unsupported_scheme = 0x7f1100be;
  public static final int empty_directory = 0x7f1100c6;
  public static final int error_selecting_file = 0x7f1100c9;
  public static final int fab_transformation_scrim_behavior = 0x7f1100cc;
  public static final int fab_transformation_sheet_behavior = 0x7f1100cd;
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1100f0;
  public static final int internal_storage = 0x7f1100f1;
  public static final int mtrl_chip_close_icon_content_description = 0x7f110126;
  public static final int password_toggle_content_description = 0x7f110129;
  public static final int path_password_eye = 0x7f11012a;
  public static final int path_password_eye_mask_strike_through = 0x7f11012b;
  public static final int path_password_eye_mask_visible = 0x7f11012c;
  public static final int path_password_strike_through = 0x7f11012d;
  public static final int search_menu_title = 0x7f110139;
  public static final int status_bar_notification_info_overflow = 0x7f110146;
  public static final int storage_removed = 0x7f110147;
  /**
   * These six blank finals are not compile-time constants, so their numbers are fetched from this
   * class at run time rather than copied into callers. They cannot appear as switch case labels or
   * annotation values.
   */
  public static final int vp_default_player_title;
  public static final int vp_error_playing_video_message;
  public static final int vp_open_with;
  public static final int vp_press_back_again;
  public static final int vp_title;
  public static final int vp_unable_playing_video;

  static {
    // Each blank final must be assigned exactly once here or the class will not compile. The
    // numbers go on from storage_removed at 0x7f110147, running from 0x7f110148 to 0x7f11014d in
    // field order.
    vp_default_player_title = 0x7f110148;
    vp_error_playing_video_message = 0x7f110149;
    vp_open_with = 0x7f11014a;
    vp_press_back_again = 0x7f11014b;
    vp_title = 0x7f11014c;
    vp_unable_playing_video = 0x7f11014d;
  }
}
