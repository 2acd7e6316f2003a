package app.res;

/**
 * Resource identifiers for drawable resources in the app.
 */
public final class DrawableIds {
  /**
   * Resource id for {@code drawable/abc_ab_share_pack_mtrl_alpha}.
   */
  public static final int abc_ab_share_pack_mtrl_alpha;

  /**
   * Resource id for {@code drawable/abc_action_bar_item_background_material}.
   */
  public static final int abc_action_bar_item_background_material = 2131099650;

  /**
   * Resource id for {@code drawable/abc_btn_borderless_material}.
   */
  public static final int abc_btn_borderless_material;

  /**
   * Resource id for {@code drawable/abc_btn_check_material}.
   */
  public static final int abc_btn_check_material;

  /**
   * Resource id for {@code drawable/abc_btn_check_material_anim}.
   */
  public static final int abc_btn_check_material_anim;

  /**
   * Resource id for {@code drawable/abc_btn_check_to_on_mtrl_000}.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131099654;

  /**
   * Resource id for {@code drawable/abc_btn_check_to_on_mtrl_015}.
   */
  public static final int abc_btn_check_to_on_mtrl_015 = 2131099655;

  /**
   * Resource id for {@code drawable/abc_btn_colored_material}.
   */
  public static final int abc_btn_colored_material;

  /**
   * Resource id for {@code drawable/abc_btn_default_mtrl_shape}.
   */
  public static final int abc_btn_default_mtrl_shape;

  /**
   * Resource id for {@code drawable/abc_btn_radio_material}.
   */
  public static final int abc_btn_radio_material;

  /**
   * Resource id for {@code drawable/abc_btn_radio_material_anim}.
   */
  public static final int abc_btn_radio_material_anim;

  /**
   * Resource id for {@code drawable/abc_btn_radio_to_on_mtrl_000}.
   */
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131099660;

  /**
   * Resource id for {@code drawable/abc_btn_radio_to_on_mtrl_015}.
   */
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131099661;

  /**
   * Resource id for {@code drawable/abc_btn_switch_to_on_mtrl_00001}.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131099662;

  /**
   * Resource id for {@code drawable/abc_btn_switch_to_on_mtrl_00012}.
   */
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131099663;

  /**
   * Resource id for {@code drawable/abc_cab_background_internal_bg}.
   */
  public static final int abc_cab_background_internal_bg;

  /**
   * Resource id for {@code drawable/abc_cab_background_top_material}.
   */
  public static final int abc_cab_background_top_material;

  /**
   * Resource id for {@code drawable/abc_cab_background_top_mtrl_alpha}.
   */
  public static final int abc_cab_background_top_mtrl_alpha;

  /**
   * Resource id for {@code drawable/abc_control_background_material}.
   */
  public static final int abc_control_background_material = 2131099667;

  /**
   * Resource id for {@code drawable/abc_dialog_material_background}.
   */
  public static final int abc_dialog_material_background;

  /**
   * Resource id for {@code drawable/abc_edit_text_material}.
   */
  public static final int abc_edit_text_material;

  /**
   * Resource id for {@code drawable/abc_ic_ab_back_material}.
   */
  public static final int abc_ic_ab_back_material = 2131099670;

  /**
   * Resource id for {@code drawable/abc_ic_arrow_drop_right_black_24dp}.
   */
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131099671;

  /**
   * Resource id for {@code drawable/abc_ic_clear_material}.
   */
  public static final int abc_ic_clear_material = 2131099672;

  /**
   * Resource id for {@code drawable/abc_ic_commit_search_api_mtrl_alpha}.
   */
  public static final int abc_ic_commit_search_api_mtrl_alpha;

  /**
   * Resource id for {@code drawable/abc_ic_go_search_api_material}.
   */
  public static final int abc_ic_go_search_api_material = 2131099674;

  /**
   * Resource id for {@code drawable/abc_ic_menu_copy_mtrl_am_alpha}.
   */
  public static final int abc_ic_menu_copy_mtrl_am_alpha;

  /**
   * Resource id for {@code drawable/abc_ic_menu_cut_mtrl_alpha}.
   */
  public static final int abc_ic_menu_cut_mtrl_alpha;

  /**
   * Resource id for {@code drawable/abc_ic_menu_overflow_material}.
   */
  public static final int abc_ic_menu_overflow_material = 2131099677;

  /**
   * Resource id for {@code drawable/abc_ic_menu_paste_mtrl_am_alpha}.
   */
  public static final int abc_ic_menu_paste_mtrl_am_alpha;

  /**
   * Resource id for {@code drawable/abc_ic_menu_selectall_mtrl_alpha}.
   */
  public static final int abc_ic_menu_selectall_mtrl_alpha;

  /**
   * Resource id for {@code drawable/abc_ic_menu_share_mtrl_alpha}.
   */
  public static final int abc_ic_menu_share_mtrl_alpha;

  /**
   * Resource id for {@code drawable/abc_ic_search_api_material}.
   */
  public static final int abc_ic_search_api_material = 2131099681;

  /**
   * Resource id for {@code drawable/abc_ic_star_black_16dp}.
   */
  public static final int abc_ic_star_black_16dp = 2131099682;

  /**
   * Resource id for {@code drawable/abc_ic_star_black_36dp}.
   */
  public static final int abc_ic_star_black_36dp = 2131099683;

  /**
   * Resource id for {@code drawable/abc_ic_star_black_48dp}.
   */
  public static final int abc_ic_star_black_48dp = 2131099684;

  /**
   * Resource id for {@code drawable/abc_ic_star_half_black_16dp}.
   */
  public static final int abc_ic_star_half_black_16dp = 2131099685;

  /**
   * Resource id for {@code drawable/abc_ic_star_half_black_36dp}.
   */
  public static final int abc_ic_star_half_black_36dp = 2131099686;

  /**
   * Resource id for {@code drawable/abc_ic_star_half_black_48dp}.
   */
  public static final int abc_ic_star_half_black_48dp = 2131099687;

  /**
   * Resource id for {@code drawable/abc_ic_voice_search_api_material}.
   */
  public static final int abc_ic_voice_search_api_material = 2131099688;

  /**
   * Resource id for {@code drawable/abc_item_background_holo_dark}.
   */
  public static final int abc_item_background_holo_dark = 2131099689;

  /**
   * Resource id for {@code drawable/abc_item_background_holo_light}.
   */
  public static final int abc_item_background_holo_light = 2131099690;

  /**
   * Resource id for {@code drawable/abc_list_divider_material}.
   */
  public static final int abc_list_divider_material = 2131099691;

  /**
   * Resource id for {@code drawable/abc_list_divider_mtrl_alpha}.
   */
  public static final int abc_list_divider_mtrl_alpha;

  /**
   * Resource id for {@code drawable/abc_list_focused_holo}.
   */
  public static final int abc_list_focused_holo = 2131099693;

  /**
   * Resource id for {@code drawable/abc_list_longpressed_holo}.
   */
  public static final int abc_list_longpressed_holo = 2131099694;

  /**
   * Resource id for {@code drawable/abc_list_pressed_holo_dark}.
   */
  public static final int abc_list_pressed_holo_dark = 2131099695;

  /**
   * Resource id for {@code drawable/abc_list_pressed_holo_light}.
   */
  public static final int abc_list_pressed_holo_light = 2131099696;

  /**
   * Resource id for {@code drawable/abc_list_selector_background_transition_holo_dark}.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 2131099697;

  /**
   * Resource id for {@code drawable/abc_list_selector_background_transition_holo_light}.
   */
  public static final int abc_list_selector_background_transition_holo_light = 2131099698;

  /**
   * Resource id for {@code drawable/abc_list_selector_disabled_holo_dark}.
   */
  public static final int abc_list_selector_disabled_holo_dark = 2131099699;

  /**
   * Resource id for {@code drawable/abc_list_selector_disabled_holo_light}.
   */
  public static final int abc_list_selector_disabled_holo_light = 2131099700;

  /**
   * Resource id for {@code drawable/abc_list_selector_holo_dark}.
   */
  public static final int abc_list_selector_holo_dark = 2131099701;

  /**
   * Resource id for {@code drawable/abc_list_selector_holo_light}.
   */
  public static final int abc_list_selector_holo_light = 2131099702;

  /**
   * Resource id for {@code drawable/abc_menu_hardkey_panel_mtrl_mult}.
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult;

  /**
   * Resource id for {@code drawable/abc_popup_background_mtrl_mult}.
   */
  public static final int abc_popup_background_mtrl_mult;

  /**
   * Resource id for {@code drawable/abc_ratingbar_indicator_material}.
   */
  public static final int abc_ratingbar_indicator_material;

  /**
   * Resource id for {@code drawable/abc_ratingbar_material}.
   */
  public static final int abc_ratingbar_material;

  /**
   * Resource id for {@code drawable/abc_ratingbar_small_material}.
   */
  public static final int abc_ratingbar_small_material;

  /**
   * Resource id for {@code drawable/abc_scrubber_control_off_mtrl_alpha}.
   */
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131099708;

  /**
   * Resource id for {@code drawable/abc_scrubber_control_to_pressed_mtrl_000}.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131099709;

  /**
   * Resource id for {@code drawable/abc_scrubber_control_to_pressed_mtrl_005}.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131099710;

  /**
   * Resource id for {@code drawable/abc_scrubber_primary_mtrl_alpha}.
   */
  public static final int abc_scrubber_primary_mtrl_alpha = 2131099711;

  /**
   * Resource id for {@code drawable/abc_scrubber_track_mtrl_alpha}.
   */
  public static final int abc_scrubber_track_mtrl_alpha = 2131099712;

  /**
   * Resource id for {@code drawable/abc_seekbar_thumb_material}.
   */
  public static final int abc_seekbar_thumb_material;

  /**
   * Resource id for {@code drawable/abc_seekbar_tick_mark_material}.
   */
  public static final int abc_seekbar_tick_mark_material;

  /**
   * Resource id for {@code drawable/abc_seekbar_track_material}.
   */
  public static final int abc_seekbar_track_material;

  /**
   * Resource id for {@code drawable/abc_spinner_mtrl_am_alpha}.
   */
  public static final int abc_spinner_mtrl_am_alpha;

  /**
   * Resource id for {@code drawable/abc_spinner_textfield_background_material}.
   */
  public static final int abc_spinner_textfield_background_material;

  /**
   * Resource id for {@code drawable/abc_switch_thumb_material}.
   */
  public static final int abc_switch_thumb_material;

  /**
   * Resource id for {@code drawable/abc_switch_track_mtrl_alpha}.
   */
  public static final int abc_switch_track_mtrl_alpha;

  /**
   * Resource id for {@code drawable/abc_tab_indicator_material}.
   */
  public static final int abc_tab_indicator_material;

  /**
   * Resource id for {@code drawable/abc_tab_indicator_mtrl_alpha}.
   */
  public static final int abc_tab_indicator_mtrl_alpha = 2131099721;

  /**
   * Resource id for {@code drawable/abc_text_cursor_material}.
   */
  public static final int abc_text_cursor_material;

  /**
   * Resource id for {@code drawable/abc_text_select_handle_left_mtrl_dark}.
   */
  public static final int abc_text_select_handle_left_mtrl_dark;

  /**
   * Resource id for {@code drawable/abc_text_select_handle_left_mtrl_light}.
   */
  public static final int abc_text_select_handle_left_mtrl_light;

  /**
   * Resource id for {@code drawable/abc_text_select_handle_middle_mtrl_dark}.
   */
  public static final int abc_text_select_handle_middle_mtrl_dark;

  /**
   * Resource id for {@code drawable/abc_text_select_handle_middle_mtrl_light}.
   */
  public static final int abc_text_select_handle_middle_mtrl_light;

  /**
   * Resource id for {@code drawable/abc_text_select_handle_right_mtrl_dark}.
   */
  public static final int abc_text_select_handle_right_mtrl_dark;

  /**
   * Resource id for {@code drawable/abc_text_select_handle_right_mtrl_light}.
   */
  public static final int abc_text_select_handle_right_mtrl_light;

  /**
   * Resource id for {@code drawable/abc_textfield_activated_mtrl_alpha}.
   */
  public static final int abc_textfield_activated_mtrl_alpha;

  /**
   * Resource id for {@code drawable/abc_textfield_default_mtrl_alpha}.
   */
  public static final int abc_textfield_default_mtrl_alpha;

  /**
   * Resource id for {@code drawable/abc_textfield_search_activated_mtrl_alpha}.
   */
  public static final int abc_textfield_search_activated_mtrl_alpha;

  /**
   * Resource id for {@code drawable/abc_textfield_search_default_mtrl_alpha}.
   */
  public static final int abc_textfield_search_default_mtrl_alpha;

  /**
   * Resource id for {@code drawable/abc_textfield_search_material}.
   */
  public static final int abc_textfield_search_material;

  /**
   * Resource id for {@code drawable/abc_vector_test}.
   */
  public static final int abc_vector_test = 2131099734;

  /**
   * Resource id for {@code drawable/btn_checkbox_checked_mtrl}.
   */
  public static final int btn_checkbox_checked_mtrl = 2131099735;

  /**
   * Resource id for {@code drawable/btn_checkbox_checked_to_unchecked_mtrl_animation}.
   */
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131099736;

  /**
   * Resource id for {@code drawable/btn_checkbox_unchecked_mtrl}.
   */
  public static final int btn_checkbox_unchecked_mtrl = 2131099737;

  /**
   * Resource id for {@code drawable/btn_checkbox_unchecked_to_checked_mtrl_animation}.
   */
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131099738;

  /**
   * Resource id for {@code drawable/btn_radio_off_mtrl}.
   */
  public static final int btn_radio_off_mtrl = 2131099739;

  /**
   * Resource id for {@code drawable/btn_radio_off_to_on_mtrl_animation}.
   */
  public static final int btn_radio_off_to_on_mtrl_animation = 2131099740;

  /**
   * Resource id for {@code drawable/btn_radio_on_mtrl}.
   */
  public static final int btn_radio_on_mtrl = 2131099741;

  /**
   * Resource id for {@code drawable/btn_radio_on_to_off_mtrl_animation}.
   */
  public static final int btn_radio_on_to_off_mtrl_animation = 2131099742;

  /**
   * Resource id for {@code drawable/notification_action_background}.
   */
  public static final int notification_action_background = 2131099779;

  /**
   * Resource id for {@code drawable/notification_bg}.
   */
  public static final int notification_bg = 2131099780;

  /**
   * Resource id for {@code drawable/notification_bg_low}.
   */
  public static final int notification_bg_low = 2131099781;

  /**
   * Resource id for {@code drawable/notification_bg_low_normal}.
   */
  public static final int notification_bg_low_normal = 2131099782;

  /**
   * Resource id for {@code drawable/notification_bg_low_pressed}.
   */
  public static final int notification_bg_low_pressed = 2131099783;

  /**
   * Resource id for {@code drawable/notification_bg_normal}.
   */
  public static final int notification_bg_normal = 2131099784;

  /**
   * Resource id for {@code drawable/notification_bg_normal_pressed}.
   */
  public static final int notification_bg_normal_pressed = 2131099785;

  /**
   * Resource id for {@code drawable/notification_icon_background}.
   */
  public static final int notification_icon_background = 2131099786;

  /**
   * Resource id for {@code drawable/notification_template_icon_bg}.
   */
  public static final int notification_template_icon_bg = 2131099787;

  /**
   * Resource id for {@code drawable/notification_template_icon_low_bg}.
   */
  public static final int notification_template_icon_low_bg = 2131099788;

  /**
   * Resource id for {@code drawable/notification_tile_bg}.
   */
  public static final int notification_tile_bg = 2131099789;

  /**
   * Resource id for {@code drawable/notify_panel_notification_icon_bg}.
   */
  public static final int notify_panel_notification_icon_bg = 2131099790;

  /**
   * Resource id for {@code drawable/tooltip_frame_dark}.
   */
  public static final int tooltip_frame_dark = 2131099837;

  /**
   * Resource id for {@code drawable/tooltip_frame_light}.
   */
  public static final int tooltip_frame_light = 2131099838;

  static {
    // Every field declared above without an initializer is a blank final, and Java requires this
    // block to assign each of them exactly once. Leaving a line out, or assigning a field twice,
    // is a compile error. Because these values come from a static initializer rather than a
    // constant expression, the fields are not compile-time constants. Other classes read them at
    // run time instead of copying the number into their own code. They cannot be used as case
    // labels in a switch or as annotation element values. Reading any one of them first runs this
    // whole block as part of initializing DrawableIds.
    abc_ab_share_pack_mtrl_alpha = 2131099649;
    // The values set here interleave with the inline constants declared above. For example,
    // 2131099649 (abc_ab_share_pack_mtrl_alpha) and 2131099651 here sit on either side of
    // abc_action_bar_item_background_material at 2131099650. In field order, the ids from the abc_
    // fields through the btn_ fields therefore rise in steps of one. A value added or changed here
    // must not repeat one held by an inline constant or by another assignment in this block, since
    // two fields with the same value cannot be told apart by id.
    abc_btn_borderless_material = 2131099651;
    abc_btn_check_material = 2131099652;
    abc_btn_check_material_anim = 2131099653;
    // The numbering skips 2131099654 and 2131099655 because the inline
    // abc_btn_check_to_on_mtrl_000 and _015 constants hold them, so the assignments resume at
    // 2131099656.
    abc_btn_colored_material = 2131099656;
    abc_btn_default_mtrl_shape = 2131099657;
    abc_btn_radio_material = 2131099658;
    abc_btn_radio_material_anim = 2131099659;
    // Likewise, 2131099660 through 2131099663 belong to the four inline radio and switch frame
    // constants, which is why this jumps to 2131099664.
    abc_cab_background_internal_bg = 2131099664;
    abc_cab_background_top_material = 2131099665;
    abc_cab_background_top_mtrl_alpha = 2131099666;
    // 2131099667 is the inline abc_control_background_material, so the dialog background takes
    // 2131099668.
    abc_dialog_material_background = 2131099668;
    abc_edit_text_material = 2131099669;
    // 2131099670 to 2131099672 are the inline back, arrow and clear icons, leaving 2131099673 as
    // the next free value for this field.
    abc_ic_commit_search_api_mtrl_alpha = 2131099673;
    abc_ic_menu_copy_mtrl_am_alpha = 2131099675;
    abc_ic_menu_cut_mtrl_alpha = 2131099676;
    // 2131099677 is held by the inline abc_ic_menu_overflow_material, so the paste icon sits one
    // above it at 2131099678.
    abc_ic_menu_paste_mtrl_am_alpha = 2131099678;
    abc_ic_menu_selectall_mtrl_alpha = 2131099679;
    abc_ic_menu_share_mtrl_alpha = 2131099680;
    // This value falls inside a run of inline constants. The star and list fields hold 2131099681
    // through 2131099691 and 2131099693 onward, and only 2131099692 between them is assigned here.
    abc_list_divider_mtrl_alpha = 2131099692;
    // 2131099693 through 2131099702 belong to the inline list highlight and selector fields, so
    // the next blank final takes 2131099703.
    abc_menu_hardkey_panel_mtrl_mult = 2131099703;
    abc_popup_background_mtrl_mult = 2131099704;
    abc_ratingbar_indicator_material = 2131099705;
    abc_ratingbar_material = 2131099706;
    abc_ratingbar_small_material = 2131099707;
    // The five inline scrubber fields occupy 2131099708 through 2131099712, which is why the
    // seekbar ids start at 2131099713.
    abc_seekbar_thumb_material = 2131099713;
    abc_seekbar_tick_mark_material = 2131099714;
    abc_seekbar_track_material = 2131099715;
    abc_spinner_mtrl_am_alpha = 2131099716;
    abc_spinner_textfield_background_material = 2131099717;
    abc_switch_thumb_material = 2131099718;
    abc_switch_track_mtrl_alpha = 2131099719;
    abc_tab_indicator_material = 2131099720;
    // 2131099721 is the inline abc_tab_indicator_mtrl_alpha, so the text cursor takes 2131099722.
    abc_text_cursor_material = 2131099722;
    abc_text_select_handle_left_mtrl_dark = 2131099723;
    abc_text_select_handle_left_mtrl_light = 2131099724;
    abc_text_select_handle_middle_mtrl_dark = 2131099725;
    abc_text_select_handle_middle_mtrl_light = 2131099726;
    abc_text_select_handle_right_mtrl_dark = 2131099727;
    abc_text_select_handle_right_mtrl_light = 2131099728;
    abc_textfield_activated_mtrl_alpha = 2131099729;
    abc_textfield_default_mtrl_alpha = 2131099730;
    abc_textfield_search_activated_mtrl_alpha = 2131099731;
    abc_textfield_search_default_mtrl_alpha = 2131099732;
    // This is the highest value set in the block, directly below abc_vector_test at 2131099734.
    // Every field declared after that one, including the btn_, notification_ and tooltip_ ids, has
    // an inline constant and does not depend on this block. An inline constant's value is copied
    // into the classes that use it, so changing one of those requires recompiling its users, while
    // a change made in this block is seen at run time.
    abc_textfield_search_material = 2131099733;
  }
}
