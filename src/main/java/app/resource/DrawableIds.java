/*
 * Holds a fixed table of named int constants for other code to pass wherever an int identifier is
 * expected. Every field is public static final and set from a literal, so each is a compile-time
 * constant that callers build into their own code and can use as a switch case label. The values
 * rise strictly from the first field to the last, so no two names share a value. The names also
 * run in alphabetical order alongside the values. The class has no methods and no state beyond
 * these fields.
 */
package app.resource;

/**
 * Declared final so no subclass can add to or shadow these constants. Every member is static, so
 * callers read the values through the class name and never need an instance.
 */
public final class DrawableIds {
	/**
	 * Because the value is a literal, any other class that reads this field holds the number
	 * 2131230737 itself. A change made here takes effect there only once that class is recompiled.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230737;
	public static final int abc_action_bar_item_background_material = 2131230738;
	public static final int abc_btn_borderless_material = 2131230739;
	public static final int abc_btn_check_material = 2131230740;
	/**
	 * The values are not consecutive. The previous constant is 2131230740 and this one is
	 * 2131230742, so no field here uses 2131230741, and code must not step from one constant to
	 * the next by adding one.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230742;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230743;
	public static final int abc_btn_colored_material = 2131230744;
	public static final int abc_btn_default_mtrl_shape = 2131230745;
	public static final int abc_btn_radio_material = 2131230746;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230748;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230749;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230750;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230751;
	public static final int abc_cab_background_internal_bg = 2131230752;
	public static final int abc_cab_background_top_material = 2131230753;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230754;
	public static final int abc_control_background_material = 2131230755;
	public static final int abc_dialog_material_background = 2131230756;
	public static final int abc_edit_text_material = 2131230757;
	public static final int abc_ic_ab_back_material = 2131230758;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230759;
	public static final int abc_ic_clear_material = 2131230760;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230761;
	public static final int abc_ic_go_search_api_material = 2131230762;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230763;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230764;
	public static final int abc_ic_menu_overflow_material = 2131230765;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230766;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230767;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230768;
	public static final int abc_ic_search_api_material = 2131230769;
	/**
	 * The 16dp, 36dp and 48dp variants take the adjacent values 2131230770 to 2131230772, but
	 * nothing in this class links one size to another, so the caller must pick the field it wants
	 * by name.
	 */
	public static final int abc_ic_star_black_16dp = 2131230770;
	public static final int abc_ic_star_black_36dp = 2131230771;
	public static final int abc_ic_star_black_48dp = 2131230772;
	public static final int abc_ic_star_half_black_16dp = 2131230773;
	public static final int abc_ic_star_half_black_36dp = 2131230774;
	public static final int abc_ic_star_half_black_48dp = 2131230775;
	public static final int abc_ic_voice_search_api_material = 2131230776;
	public static final int abc_item_background_holo_dark = 2131230777;
	public static final int abc_item_background_holo_light = 2131230778;
	public static final int abc_list_divider_material = 2131230779;
	public static final int abc_list_divider_mtrl_alpha = 2131230780;
	public static final int abc_list_focused_holo = 2131230781;
	public static final int abc_list_longpressed_holo = 2131230782;
	public static final int abc_list_pressed_holo_dark = 2131230783;
	public static final int abc_list_pressed_holo_light = 2131230784;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230785;
	public static final int abc_list_selector_background_transition_holo_light = 2131230786;
	public static final int abc_list_selector_disabled_holo_dark = 2131230787;
	public static final int abc_list_selector_disabled_holo_light = 2131230788;
	public static final int abc_list_selector_holo_dark = 2131230789;
	public static final int abc_list_selector_holo_light = 2131230790;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230791;
	public static final int abc_popup_background_mtrl_mult = 2131230792;
	public static final int abc_ratingbar_indicator_material = 2131230793;
	public static final int abc_ratingbar_material = 2131230794;
	public static final int abc_ratingbar_small_material = 2131230795;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230796;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230797;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230798;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230799;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230800;
	public static final int abc_seekbar_thumb_material = 2131230801;
	public static final int abc_seekbar_tick_mark_material = 2131230802;
	public static final int abc_seekbar_track_material = 2131230803;
	public static final int abc_spinner_mtrl_am_alpha = 2131230804;
	public static final int abc_spinner_textfield_background_material = 2131230805;
	public static final int abc_switch_thumb_material = 2131230806;
	public static final int abc_switch_track_mtrl_alpha = 2131230807;
	public static final int abc_tab_indicator_material = 2131230808;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230809;
	public static final int abc_text_cursor_material = 2131230810;
	public static final int abc_text_select_handle_left_mtrl_dark = 2131230811;
	public static final int abc_text_select_handle_left_mtrl_light = 2131230812;
	public static final int abc_text_select_handle_middle_mtrl_dark = 2131230813;
	public static final int abc_text_select_handle_middle_mtrl_light = 2131230814;
	public static final int abc_text_select_handle_right_mtrl_dark = 2131230815;
	public static final int abc_text_select_handle_right_mtrl_light = 2131230816;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230817;
	public static final int abc_textfield_default_mtrl_alpha = 2131230818;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230819;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230820;
	public static final int abc_textfield_search_material = 2131230821;
	/**
	 * This ends the run from 2131230737 to 2131230822. The next field starts at 2131230866, which
	 * leaves a gap of 44 values that no name here uses.
	 */
	public static final int abc_vector_test = 2131230822;
	public static final int avd_hide_password = 2131230866;
	public static final int avd_show_password = 2131230867;
	/**
	 * Order by name and order by value agree throughout the class. A new constant placed
	 * alphabetically between avd_show_password and design_bottom_navigation_item_background must
	 * take a value between 2131230867 and 2131231020, or the two orders stop matching.
	 */
	public static final int btn_base = 2131230948;
	public static final int design_bottom_navigation_item_background = 2131231020;
	public static final int design_fab_background = 2131231021;
	public static final int design_ic_visibility = 2131231022;
	public static final int design_ic_visibility_off = 2131231023;
	public static final int design_password_eye = 2131231024;
	public static final int design_snackbar_background = 2131231025;
	public static final int drawer_item_icon_selector = 2131231031;
	public static final int drawer_item_text_selector = 2131231032;
	public static final int fastscroll_thumb_default = 2131231033;
	public static final int fastscroll_thumb_pressed = 2131231034;
	/**
	 * Strictly rising values mean any two fields differ. Java requires this when several of them
	 * serve as case labels in one switch, and a duplicate value would stop such a switch from
	 * compiling.
	 */
	public static final int ic2_facebook = 2131231096;
	public static final int ic2_instagram = 2131231097;
	public static final int ic2_twitter = 2131231098;
	/**
	 * The value 2131231099 is skipped between ic2_twitter at 2131231098 and this field at
	 * 2131231100. This is another place where the numbers alone cannot be used to list these
	 * names.
	 */
	public static final int ic2_whatsapp = 2131231100;
	public static final int ic_drawer_app_rate = 2131231152;
	public static final int ic_drawer_buy_ultimate = 2131231153;
	public static final int ic_drawer_insert_color = 2131231154;
	public static final int ic_drawer_read_only = 2131231155;
	public static final int ic_drawer_right = 2131231156;
	public static final int ic_drawer_settings = 2131231157;
	public static final int ic_drawer_syntax_highlight = 2131231158;
	public static final int ic_drawer_templates = 2131231159;
	public static final int ic_drawer_textures = 2131231160;
	public static final int ic_drawer_validator = 2131231161;
	/**
	 * The edit group takes the ten values 2131231164 to 2131231173 for its ten names with no gaps.
	 * That contiguity holds only inside runs like this one, not across the whole class.
	 */
	public static final int ic_edit_copy = 2131231164;
	public static final int ic_edit_cut = 2131231165;
	public static final int ic_edit_delete_line = 2131231166;
	public static final int ic_edit_duplicate_line = 2131231167;
	public static final int ic_edit_paste = 2131231168;
	public static final int ic_edit_redo = 2131231169;
	public static final int ic_edit_select_all = 2131231170;
	public static final int ic_edit_select_line = 2131231171;
	public static final int ic_edit_selection_line = 2131231172;
	public static final int ic_edit_undo = 2131231173;
	/**
	 * Values continue straight on from ic_edit_undo at 2131231173. The edit, explorer and file
	 * groups together therefore form one unbroken span from 2131231164 to 2131231182.
	 */
	public static final int ic_fexplorer_document = 2131231174;
	public static final int ic_fexplorer_fab_document = 2131231175;
	public static final int ic_fexplorer_fab_folder = 2131231176;
	public static final int ic_fexplorer_folder = 2131231177;
	public static final int ic_file_close = 2131231178;
	public static final int ic_file_new = 2131231179;
	public static final int ic_file_open = 2131231180;
	public static final int ic_file_properties = 2131231181;
	public static final int ic_file_save = 2131231182;
	public static final int ic_launcher_background = 2131231196;
	public static final int ic_launcher_foreground = 2131231197;
	public static final int ic_menu_edit = 2131231202;
	public static final int ic_menu_file = 2131231203;
	public static final int ic_mtrl_chip_checked_black = 2131231210;
	public static final int ic_mtrl_chip_checked_circle = 2131231211;
	public static final int ic_mtrl_chip_close_circle = 2131231212;
	public static final int ic_notification_default = 2131231219;
	public static final int ic_search_find = 2131231269;
	public static final int ic_search_goto_line = 2131231270;
	public static final int ic_search_replace = 2131231271;
	public static final int ic_shortcut_file_explorer = 2131231276;
	public static final int ic_shortcut_settings = 2131231277;
	public static final int ic_tab_close = 2131231282;
	/**
	 * This sits at 2131231363, which is 81 above ic_tab_close at 2131231282. Every value here is a
	 * positive int below Integer.MAX_VALUE, 2147483647, so each literal fits the int type without
	 * a suffix.
	 */
	public static final int mtrl_tabs_default_indicator = 2131231363;
	public static final int navigation_empty_icon = 2131231371;
	/**
	 * The names from this one through notify_panel_notification_icon_bg take the twelve values
	 * 2131231375 to 2131231386 in one unbroken run.
	 */
	public static final int notification_action_background = 2131231375;
	public static final int notification_bg = 2131231376;
	public static final int notification_bg_low = 2131231377;
	public static final int notification_bg_low_normal = 2131231378;
	public static final int notification_bg_low_pressed = 2131231379;
	public static final int notification_bg_normal = 2131231380;
	public static final int notification_bg_normal_pressed = 2131231381;
	public static final int notification_icon_background = 2131231382;
	public static final int notification_template_icon_bg = 2131231383;
	public static final int notification_template_icon_low_bg = 2131231384;
	public static final int notification_tile_bg = 2131231385;
	public static final int notify_panel_notification_icon_bg = 2131231386;
	/**
	 * The six share constants take 2131231483 to 2131231488 in a row, 97 above
	 * notify_panel_notification_icon_bg at 2131231386.
	 */
	public static final int share_bg_fb = 2131231483;
	public static final int share_bg_more = 2131231484;
	public static final int share_bg_twitter = 2131231485;
	public static final int share_bg_whatsapp = 2131231486;
	public static final int share_bg_white = 2131231487;
	public static final int share_icon_more = 2131231488;
	/**
	 * The two tooltip constants close the table at 2131231518 and 2131231519. That makes
	 * 2131231519 the largest value held here and 2131230737 the smallest.
	 */
	public static final int tooltip_frame_dark = 2131231518;
	public static final int tooltip_frame_light = 2131231519;
}
