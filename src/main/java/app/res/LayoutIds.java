package app.res;

/**
 * Resource identifiers for layout resources in the app.
 */
public final class LayoutIds {
  /**
   * Resource id for {@code layout/abc_action_bar_title_item}.
   */
  public static final int abc_action_bar_title_item;

  /**
   * Resource id for {@code layout/abc_action_bar_up_container}.
   */
  public static final int abc_action_bar_up_container = 2131361793;

  /**
   * Resource id for {@code layout/abc_action_menu_item_layout}.
   */
  public static final int abc_action_menu_item_layout;

  /**
   * Resource id for {@code layout/abc_action_menu_layout}.
   */
  public static final int abc_action_menu_layout;

  /**
   * Resource id for {@code layout/abc_action_mode_bar}.
   */
  public static final int abc_action_mode_bar = 2131361796;

  /**
   * Resource id for {@code layout/abc_action_mode_close_item_material}.
   */
  public static final int abc_action_mode_close_item_material;

  /**
   * Resource id for {@code layout/abc_activity_chooser_view}.
   */
  public static final int abc_activity_chooser_view = 2131361798;

  /**
   * Resource id for {@code layout/abc_activity_chooser_view_list_item}.
   */
  public static final int abc_activity_chooser_view_list_item = 2131361799;

  /**
   * Resource id for {@code layout/abc_alert_dialog_button_bar_material}.
   */
  public static final int abc_alert_dialog_button_bar_material = 2131361800;

  /**
   * Resource id for {@code layout/abc_alert_dialog_material}.
   */
  public static final int abc_alert_dialog_material = 2131361801;

  /**
   * Resource id for {@code layout/abc_alert_dialog_title_material}.
   */
  public static final int abc_alert_dialog_title_material = 2131361802;

  /**
   * Resource id for {@code layout/abc_cascading_menu_item_layout}.
   */
  public static final int abc_cascading_menu_item_layout;

  /**
   * Resource id for {@code layout/abc_dialog_title_material}.
   */
  public static final int abc_dialog_title_material;

  /**
   * Resource id for {@code layout/abc_expanded_menu_layout}.
   */
  public static final int abc_expanded_menu_layout;

  /**
   * Resource id for {@code layout/abc_list_menu_item_checkbox}.
   */
  public static final int abc_list_menu_item_checkbox;

  /**
   * Resource id for {@code layout/abc_list_menu_item_icon}.
   */
  public static final int abc_list_menu_item_icon;

  /**
   * Resource id for {@code layout/abc_list_menu_item_layout}.
   */
  public static final int abc_list_menu_item_layout;

  /**
   * Resource id for {@code layout/abc_list_menu_item_radio}.
   */
  public static final int abc_list_menu_item_radio;

  /**
   * Resource id for {@code layout/abc_popup_menu_header_item_layout}.
   */
  public static final int abc_popup_menu_header_item_layout;

  /**
   * Resource id for {@code layout/abc_popup_menu_item_layout}.
   */
  public static final int abc_popup_menu_item_layout;

  /**
   * Resource id for {@code layout/abc_screen_content_include}.
   */
  public static final int abc_screen_content_include = 2131361812;

  /**
   * Resource id for {@code layout/abc_screen_simple}.
   */
  public static final int abc_screen_simple;

  /**
   * Resource id for {@code layout/abc_screen_simple_overlay_action_mode}.
   */
  public static final int abc_screen_simple_overlay_action_mode;

  /**
   * Resource id for {@code layout/abc_screen_toolbar}.
   */
  public static final int abc_screen_toolbar;

  /**
   * Resource id for {@code layout/abc_search_dropdown_item_icons_2line}.
   */
  public static final int abc_search_dropdown_item_icons_2line;

  /**
   * Resource id for {@code layout/abc_search_view}.
   */
  public static final int abc_search_view;

  /**
   * Resource id for {@code layout/abc_select_dialog_material}.
   */
  public static final int abc_select_dialog_material = 2131361818;

  /**
   * Resource id for {@code layout/abc_tooltip}.
   */
  public static final int abc_tooltip;

  /**
   * Resource id for {@code layout/custom_dialog}.
   */
  public static final int custom_dialog = 2131361828;

  /**
   * Resource id for {@code layout/notification_action}.
   */
  public static final int notification_action = 2131361847;

  /**
   * Resource id for {@code layout/notification_action_tombstone}.
   */
  public static final int notification_action_tombstone = 2131361848;

  /**
   * Resource id for {@code layout/notification_template_custom_big}.
   */
  public static final int notification_template_custom_big = 2131361852;

  /**
   * Resource id for {@code layout/notification_template_icon_group}.
   */
  public static final int notification_template_icon_group = 2131361853;

  /**
   * Resource id for {@code layout/notification_template_part_chronometer}.
   */
  public static final int notification_template_part_chronometer = 2131361854;

  /**
   * Resource id for {@code layout/notification_template_part_time}.
   */
  public static final int notification_template_part_time = 2131361855;

  /**
   * Resource id for {@code layout/select_dialog_item_material}.
   */
  public static final int select_dialog_item_material = 2131361856;

  /**
   * Resource id for {@code layout/select_dialog_multichoice_material}.
   */
  public static final int select_dialog_multichoice_material = 2131361857;

  /**
   * Resource id for {@code layout/select_dialog_singlechoice_material}.
   */
  public static final int select_dialog_singlechoice_material = 2131361858;

  /**
   * Resource id for {@code layout/support_simple_spinner_dropdown_item}.
   */
  public static final int support_simple_spinner_dropdown_item;

  static {
    // The same rule applies as in DrawableIds. Each blank final above must be assigned exactly
    // once here. Because the values are set in a static initializer, these fields are not
    // compile-time constants: they cannot serve as switch case labels and are read from this class
    // at run time. Together with the inline constants, the abc_ layout ids rise in steps of one
    // from 2131361792 here to abc_tooltip at 2131361819. For example, abc_action_bar_up_container
    // at 2131361793 sits between this value and the next.
    abc_action_bar_title_item = 2131361792;
    abc_action_menu_item_layout = 2131361794;
    abc_action_menu_layout = 2131361795;
    // 2131361796 is the inline abc_action_mode_bar, so the close item takes 2131361797.
    abc_action_mode_close_item_material = 2131361797;
    // 2131361798 through 2131361802 belong to the inline chooser and alert dialog layouts, so the
    // assignments resume at 2131361803.
    abc_cascading_menu_item_layout = 2131361803;
    abc_dialog_title_material = 2131361804;
    abc_expanded_menu_layout = 2131361805;
    abc_list_menu_item_checkbox = 2131361806;
    abc_list_menu_item_icon = 2131361807;
    abc_list_menu_item_layout = 2131361808;
    abc_list_menu_item_radio = 2131361809;
    abc_popup_menu_header_item_layout = 2131361810;
    abc_popup_menu_item_layout = 2131361811;
    // 2131361812 is the inline abc_screen_content_include, which puts abc_screen_simple at
    // 2131361813.
    abc_screen_simple = 2131361813;
    abc_screen_simple_overlay_action_mode = 2131361814;
    abc_screen_toolbar = 2131361815;
    abc_search_dropdown_item_icons_2line = 2131361816;
    abc_search_view = 2131361817;
    // The inline abc_select_dialog_material holds 2131361818, so abc_tooltip takes 2131361819.
    abc_tooltip = 2131361819;
    // Unlike the other values in this block, this one does not continue the abc_ run. It is
    // 2131361859, one above the inline select_dialog_singlechoice_material at 2131361858, which
    // matches this field's place as the last one declared in the class.
    support_simple_spinner_dropdown_item = 2131361859;
  }
}
