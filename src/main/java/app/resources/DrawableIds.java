/*
 * Maps names to fixed int values through public static final fields, so other code can use a value
 * by name instead of writing the number. There are no methods and no mutable state, and no call
 * order is required: reading a field is the whole use. Most fields get their value from an
 * initializer, so they are compile-time constants that the Java compiler copies into any class
 * that reads them. The last four fields are blank finals set in the static initializer, so they
 * are read from this class at run time. Every value shown is distinct, and all of them lie between
 * 2131230726 and 2131230953.
 */
package app.resources;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * default public one, but an instance holds no state and every field is read through the class
 * name.
 */
public final class DrawableIds {
  /**
   * From here to the last initialized field, values rise in declaration order, mostly by one.
   * Where a step is larger, the skipped number is either unused here or belongs to one of the four
   * fields set in the static block, so keeping values distinct means checking both places. Because
   * these initializers are constant expressions, a changed value reaches callers only after those
   * callers are recompiled.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
  public static final int abc_action_bar_item_background_material = 2131230727;
  public static final int abc_btn_borderless_material = 2131230728;
  public static final int abc_btn_check_material = 2131230729;
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
  public static final int abc_btn_colored_material = 2131230732;
  public static final int abc_btn_default_mtrl_shape = 2131230733;
  public static final int abc_btn_radio_material = 2131230734;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
  public static final int abc_cab_background_internal_bg = 2131230739;
  public static final int abc_cab_background_top_material = 2131230740;
  public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
  public static final int abc_control_background_material = 2131230742;
  public static final int abc_dialog_material_background = 2131230743;
  public static final int abc_edit_text_material = 2131230744;
  public static final int abc_ic_ab_back_material = 2131230745;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
  public static final int abc_ic_clear_material = 2131230747;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
  public static final int abc_ic_go_search_api_material = 2131230749;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
  public static final int abc_ic_menu_overflow_material = 2131230752;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
  public static final int abc_ic_search_api_material = 2131230756;
  public static final int abc_ic_star_black_16dp = 2131230757;
  public static final int abc_ic_star_black_36dp = 2131230758;
  public static final int abc_ic_star_black_48dp = 2131230759;
  public static final int abc_ic_star_half_black_16dp = 2131230760;
  public static final int abc_ic_star_half_black_36dp = 2131230761;
  public static final int abc_ic_star_half_black_48dp = 2131230762;
  public static final int abc_ic_voice_search_api_material = 2131230763;
  public static final int abc_item_background_holo_dark = 2131230764;
  public static final int abc_item_background_holo_light = 2131230765;
  public static final int abc_list_divider_material = 2131230766;
  public static final int abc_list_divider_mtrl_alpha = 2131230767;
  public static final int abc_list_focused_holo = 2131230768;
  public static final int abc_list_longpressed_holo = 2131230769;
  public static final int abc_list_pressed_holo_dark = 2131230770;
  public static final int abc_list_pressed_holo_light = 2131230771;
  public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
  public static final int abc_list_selector_background_transition_holo_light = 2131230773;
  public static final int abc_list_selector_disabled_holo_dark = 2131230774;
  public static final int abc_list_selector_disabled_holo_light = 2131230775;
  public static final int abc_list_selector_holo_dark = 2131230776;
  public static final int abc_list_selector_holo_light = 2131230777;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
  public static final int abc_popup_background_mtrl_mult = 2131230779;
  public static final int abc_ratingbar_indicator_material = 2131230780;
  public static final int abc_ratingbar_material = 2131230781;
  public static final int abc_ratingbar_small_material = 2131230782;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
  public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
  public static final int abc_seekbar_thumb_material = 2131230788;
  public static final int abc_seekbar_tick_mark_material = 2131230789;
  public static final int abc_seekbar_track_material = 2131230790;
  public static final int abc_spinner_mtrl_am_alpha = 2131230791;
  public static final int abc_spinner_textfield_background_material = 2131230792;
  public static final int abc_switch_thumb_material = 2131230793;
  public static final int abc_switch_track_mtrl_alpha = 2131230794;
  public static final int abc_tab_indicator_material = 2131230795;
  public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
  public static final int abc_text_cursor_material = 2131230797;
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
  public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
  public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
  public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
  public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
  public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
  public static final int abc_textfield_default_mtrl_alpha = 2131230805;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
  public static final int abc_textfield_search_material = 2131230808;
  public static final int abc_vector_test = 2131230809;
  /**
   * The prefix changes here but the numbering does not break: 2131230809 on the line above is
   * followed by 2131230810.
   */
  public static final int aud_cut_audio_converter_progress_bg = 2131230810;
  public static final int aud_cut_ic_back = 2131230811;
  public static final int aud_cut_ic_forward = 2131230812;
  public static final int aud_cut_ic_pause = 2131230813;
  public static final int aud_cut_ic_play = 2131230814;
  public static final int aud_cut_ic_reset = 2131230815;
  public static final int aud_cut_ic_save = 2131230816;
  public static final int aud_cut_ic_zoom_in = 2131230817;
  public static final int aud_cut_ic_zoom_out = 2131230818;
  public static final int aud_cut_intervals_bg = 2131230819;
  public static final int aud_cut_main_bg = 2131230820;
  public static final int aud_cut_marker_left = 2131230821;
  public static final int aud_cut_marker_left_focused = 2131230822;
  public static final int aud_cut_marker_left_normal = 2131230823;
  public static final int aud_cut_marker_left_pressed = 2131230824;
  public static final int aud_cut_marker_right = 2131230825;
  public static final int aud_cut_marker_right_focused = 2131230826;
  public static final int aud_cut_marker_right_normal = 2131230827;
  public static final int aud_cut_marker_right_pressed = 2131230828;
  public static final int aud_cut_ringtone_item_options_bg = 2131230829;
  public static final int audcut_main_bg = 2131230830;
  public static final int audeffect_done_btn_bg = 2131230831;
  public static final int audeffect_effect_editable_bg = 2131230832;
  public static final int audeffect_effect_list_item_bg = 2131230833;
  /**
   * The run jumps from 2131230833 to 2131230835. The skipped 2131230834 is the value of
   * audeffect_ic_effect_layer, assigned in the static initializer.
   */
  public static final int audeffect_preset_actions_bg = 2131230835;
  public static final int audeffect_preset_delete_icon = 2131230836;
  public static final int audioeffects_cut = 2131230837;
  /**
   * The step from 2131230837 to 2131230840 leaves out 2131230838 and 2131230839, which the static
   * block gives to audpreview_ic_pause and audpreview_ic_play, in that order.
   */
  public static final int audpreview_play_seek_thumb = 2131230840;
  public static final int avd_hide_password = 2131230841;
  public static final int avd_show_password = 2131230842;
  public static final int common_full_open_on_phone = 2131230843;
  public static final int common_google_signin_btn_icon_dark = 2131230844;
  public static final int common_google_signin_btn_icon_dark_focused = 2131230845;
  public static final int common_google_signin_btn_icon_dark_normal = 2131230846;
  public static final int common_google_signin_btn_icon_dark_normal_background = 2131230847;
  public static final int common_google_signin_btn_icon_disabled = 2131230848;
  public static final int common_google_signin_btn_icon_light = 2131230849;
  public static final int common_google_signin_btn_icon_light_focused = 2131230850;
  public static final int common_google_signin_btn_icon_light_normal = 2131230851;
  public static final int common_google_signin_btn_icon_light_normal_background = 2131230852;
  public static final int common_google_signin_btn_text_dark = 2131230853;
  public static final int common_google_signin_btn_text_dark_focused = 2131230854;
  public static final int common_google_signin_btn_text_dark_normal = 2131230855;
  public static final int common_google_signin_btn_text_dark_normal_background = 2131230856;
  public static final int common_google_signin_btn_text_disabled = 2131230857;
  public static final int common_google_signin_btn_text_light = 2131230858;
  public static final int common_google_signin_btn_text_light_focused = 2131230859;
  public static final int common_google_signin_btn_text_light_normal = 2131230860;
  public static final int common_google_signin_btn_text_light_normal_background = 2131230861;
  /**
   * 2131230862 is skipped and no field in this class holds it, so a gap in the sequence does not
   * always point to a field set further down.
   */
  public static final int current_symbol = 2131230863;
  public static final int design_bottom_navigation_item_background = 2131230864;
  public static final int design_fab_background = 2131230865;
  public static final int design_ic_visibility = 2131230866;
  public static final int design_ic_visibility_off = 2131230867;
  public static final int design_password_eye = 2131230868;
  public static final int design_snackbar_background = 2131230869;
  /**
   * Between 2131230869 and 2131230877 seven numbers are skipped. Only 2131230874 appears in this
   * class, as effects_list_divider in the static block; the other six are unused here.
   */
  public static final int fmc_circle_done_white = 2131230877;
  public static final int fmc_custom_progress_bar_notif = 2131230878;
  public static final int fmc_ic_done_white = 2131230879;
  public static final int fmc_multi_convert_screen_bg = 2131230880;
  public static final int fmc_multi_progress_drawable = 2131230881;
  public static final int fmc_multi_result_screen_bg = 2131230882;
  public static final int fmc_multi_single_progress_drawable = 2131230883;
  public static final int fmc_single_result_play_bg = 2131230884;
  public static final int fmc_single_result_share_bg = 2131230885;
  public static final int googleg_disabled_color_18 = 2131230886;
  public static final int googleg_standard_color_18 = 2131230887;
  /**
   * Gaps widen in this stretch: 2131230887 jumps to 2131230894, then 2131230894 to 2131230898 and
   * 2131230899 to 2131230901. None of the skipped numbers is held by any field in this class.
   */
  public static final int ic_chooser = 2131230894;
  public static final int ic_file = 2131230898;
  public static final int ic_folder = 2131230899;
  public static final int ic_mtrl_chip_checked_black = 2131230901;
  public static final int ic_mtrl_chip_checked_circle = 2131230902;
  public static final int ic_mtrl_chip_close_circle = 2131230903;
  /**
   * After 2131230905 the next value is 2131230913, skipping seven numbers that no field here uses.
   */
  public static final int ic_provider = 2131230905;
  public static final int mp_audio_icon = 2131230913;
  public static final int mp_ic_pause = 2131230914;
  public static final int mp_ic_placeholder = 2131230915;
  public static final int mp_ic_play = 2131230916;
  public static final int mp_play_melody = 2131230917;
  /**
   * From 2131230917 to 2131230933 the sequence skips fifteen values, none of which is held here.
   */
  public static final int mtrl_snackbar_background = 2131230933;
  public static final int mtrl_tabs_default_indicator = 2131230934;
  public static final int navigation_empty_icon = 2131230935;
  public static final int notification_action_background = 2131230936;
  public static final int notification_bg = 2131230937;
  public static final int notification_bg_low = 2131230938;
  public static final int notification_bg_low_normal = 2131230939;
  public static final int notification_bg_low_pressed = 2131230940;
  public static final int notification_bg_normal = 2131230941;
  public static final int notification_bg_normal_pressed = 2131230942;
  public static final int notification_icon_background = 2131230943;
  public static final int notification_template_icon_bg = 2131230944;
  public static final int notification_template_icon_low_bg = 2131230945;
  public static final int notification_tile_bg = 2131230946;
  public static final int notify_panel_notification_icon_bg = 2131230947;
  /**
   * 2131230948 is skipped between the value on the line above and this one, and nothing in this
   * class uses it.
   */
  public static final int tooltip_frame_dark = 2131230949;
  public static final int tooltip_frame_light = 2131230950;
  /**
   * These last three initialized fields end the range at 2131230953, the largest value in this
   * class; all four values set in the static block lie below it.
   */
  public static final int vp_ic_arrow_back = 2131230951;
  public static final int vp_ic_play = 2131230952;
  public static final int vp_ic_video_pause = 2131230953;
  /**
   * These four fields have no initializer, so they are blank finals, and the compiler requires the
   * static block to assign each exactly once. Because they are not constant expressions, they
   * cannot serve as case labels in a switch and are not inlined into callers. Reading one from
   * another class also starts initialization of this class if it has not happened yet.
   */
  public static final int audeffect_ic_effect_layer;
  public static final int audpreview_ic_pause;
  public static final int audpreview_ic_play;
  public static final int effects_list_divider;
  static {
    // No assignment in the block reads another field, so their order does not matter. Each literal
    // equals the number missing from the ascending run above at the matching spot.
    audeffect_ic_effect_layer = 2131230834;
    audpreview_ic_pause = 2131230838;
    audpreview_ic_play = 2131230839;
    // 2131230874 falls inside the wide gap after design_snackbar_background, far from the other
    // three static values, so the static block does not form a contiguous range of its own.
    effects_list_divider = 2131230874;
  }
}
