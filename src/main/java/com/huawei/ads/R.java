package com.huawei.ads;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}
    public static final int alpha = 2130968619;
    public static final int coordinatorLayoutStyle = 2130968736;
    public static final int font = 2130968839;
    public static final int fontProviderAuthority = 2130968841;
    public static final int fontProviderCerts = 2130968842;
    public static final int fontProviderFetchStrategy = 2130968843;
    public static final int fontProviderFetchTimeout = 2130968844;
    public static final int fontProviderPackage = 2130968845;
    public static final int fontProviderQuery = 2130968846;
    public static final int fontStyle = 2130968847;
    public static final int fontWeight = 2130968848;
    public static final int keylines = 2130968885;
    public static final int layout_anchor = 2130968888;
    public static final int layout_anchorGravity = 2130968889;
    public static final int layout_behavior = 2130968890;
    public static final int layout_dodgeInsetEdges = 2130968934;
    public static final int layout_insetEdge = 2130968944;
    public static final int layout_keyline = 2130968945;
    public static final int statusBarBackground = 2130969123;
  }

  public static final class color {
    private color() {}
    public static final int notification_action_color_filter = 2131099886;
    public static final int notification_icon_bg_color = 2131099887;
    public static final int notification_material_background_media_default_color = 2131099888;
    public static final int primary_text_default_material_dark = 2131099896;
    public static final int ripple_material_light = 2131099915;
    public static final int secondary_text_default_material_dark = 2131099917;
    public static final int secondary_text_default_material_light = 2131099918;
  }

  public static final class dimen {
    private dimen() {}
    public static final int compat_button_inset_horizontal_material = 2131165296;
    public static final int compat_button_inset_vertical_material = 2131165297;
    public static final int compat_button_padding_horizontal_material = 2131165298;
    public static final int compat_button_padding_vertical_material = 2131165299;
    public static final int compat_control_corner_material = 2131165300;
    public static final int notification_action_icon_size = 2131165394;
    public static final int notification_action_text_size = 2131165395;
    public static final int notification_big_circle_margin = 2131165396;
    public static final int notification_content_margin_start = 2131165397;
    public static final int notification_large_icon_height = 2131165398;
    public static final int notification_large_icon_width = 2131165399;
    public static final int notification_main_column_padding_top = 2131165400;
    public static final int notification_media_narrow_margin = 2131165401;
    public static final int notification_right_icon_size = 2131165402;
    public static final int notification_right_side_padding_top = 2131165403;
    public static final int notification_small_icon_background_padding = 2131165404;
    public static final int notification_small_icon_size_as_large = 2131165405;
    public static final int notification_subtext_size = 2131165406;
    public static final int notification_top_pad = 2131165407;
    public static final int notification_top_pad_large_text = 2131165408;
  }

  public static final class drawable {
    private drawable() {}
    public static final int notification_action_background = 2131232050;
    public static final int notification_bg = 2131232051;
    public static final int notification_bg_low = 2131232052;
    public static final int notification_bg_low_normal = 2131232053;
    public static final int notification_bg_low_pressed = 2131232054;
    public static final int notification_bg_normal = 2131232055;
    public static final int notification_bg_normal_pressed = 2131232056;
    public static final int notification_icon_background = 2131232057;
    public static final int notification_template_icon_bg = 2131232058;
    public static final int notification_template_icon_low_bg = 2131232059;
    public static final int notification_tile_bg = 2131232060;
    public static final int notify_panel_notification_icon_bg = 2131232063;
  }

  public static final class id {
    private id() {}
    public static final int action0 = 2131296289;
    public static final int action_container = 2131296306;
    public static final int action_divider = 2131296309;
    public static final int action_image = 2131296311;
    public static final int action_text = 2131296321;
    public static final int actions = 2131296323;
    public static final int async = 2131296367;
    public static final int blocking = 2131296392;
    public static final int bottom = 2131296394;
    public static final int cancel_action = 2131296488;
    public static final int chronometer = 2131296515;
    public static final int end = 2131296639;
    public static final int end_padder = 2131296640;
    public static final int forever = 2131296758;
    public static final int icon = 2131296794;
    public static final int icon_group = 2131296795;
    public static final int info = 2131296856;
    public static final int italic = 2131296871;
    public static final int left = 2131297100;
    public static final int line1 = 2131297105;
    public static final int line3 = 2131297107;
    public static final int media_actions = 2131297376;
    public static final int none = 2131297403;
    public static final int normal = 2131297404;
    public static final int notification_background = 2131297405;
    public static final int notification_main_column = 2131297406;
    public static final int notification_main_column_container = 2131297407;
    public static final int right = 2131297581;
    public static final int right_icon = 2131297582;
    public static final int right_side = 2131297583;
    public static final int start = 2131297811;
    public static final int status_bar_latest_event_content = 2131297813;
    public static final int tag_transition_group = 2131297861;
    public static final int text = 2131297866;
    public static final int text2 = 2131297867;
    public static final int time = 2131297884;
    public static final int title = 2131297887;
    public static final int top = 2131297903;
  }

  public static final class integer {
    private integer() {}
    public static final int cancel_button_image_alpha = 2131361796;
    public static final int status_bar_notification_info_maxnum = 2131361804;
  }

  public static final class layout {
    private layout() {}
    public static final int notification_action = 2131428328;
    public static final int notification_action_tombstone = 2131428329;
    public static final int notification_media_action = 2131428330;
    public static final int notification_media_cancel_action = 2131428331;
    public static final int notification_template_big_media = 2131428332;
    public static final int notification_template_big_media_custom = 2131428333;
    public static final int notification_template_big_media_narrow = 2131428334;
    public static final int notification_template_big_media_narrow_custom = 2131428335;
    public static final int notification_template_custom_big = 2131428336;
    public static final int notification_template_icon_group = 2131428337;
    public static final int notification_template_lines_media = 2131428338;
    public static final int notification_template_media = 2131428339;
    public static final int notification_template_media_custom = 2131428340;
    public static final int notification_template_part_chronometer = 2131428341;
    public static final int notification_template_part_time = 2131428342;
  }

  public static final class string {
    private string() {}
    public static final int identifier_hiad_str_2 = 2131624520;
    public static final int identifier_hiad_str_3 = 2131624521;
    public static final int status_bar_notification_info_overflow = 2131625708;
  }

  public static final class style {
    private style() {}
    public static final int TextAppearance_Compat_Notification = 2131689773;
    public static final int TextAppearance_Compat_Notification_Info = 2131689774;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131689775;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131689776;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131689777;
    public static final int TextAppearance_Compat_Notification_Media = 2131689778;
    public static final int TextAppearance_Compat_Notification_Time = 2131689779;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131689780;
    public static final int TextAppearance_Compat_Notification_Title = 2131689781;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131689782;
    public static final int Widget_Compat_NotificationActionContainer = 2131689902;
    public static final int Widget_Compat_NotificationActionText = 2131689903;
    public static final int Widget_Support_CoordinatorLayout = 2131689916;
  }

  public static final class styleable {
    private styleable() {}
    public static final int[] ColorStateListItem = {
      16843173, 16843551, 2130968619
    };
    public static final int ColorStateListItem_android_color = 0;
    public static final int ColorStateListItem_android_alpha = 1;
    public static final int ColorStateListItem_alpha = 2;
    public static final int[] CoordinatorLayout = {
      2130968885, 2130969123
    };
    public static final int CoordinatorLayout_keylines = 0;
    public static final int CoordinatorLayout_statusBarBackground = 1;
    public static final int[] CoordinatorLayout_Layout = {
      16842931, 2130968888, 2130968889, 2130968890,
      2130968934, 2130968944, 2130968945
    };
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
    public static final int CoordinatorLayout_Layout_layout_anchor = 1;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
    public static final int CoordinatorLayout_Layout_layout_behavior = 3;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
    public static final int CoordinatorLayout_Layout_layout_keyline = 6;
    public static final int[] FontFamily = {
      2130968841, 2130968842, 2130968843, 2130968844,
      2130968845, 2130968846
    };
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    public static final int[] FontFamilyFont = {
      16844082, 16844083, 16844095, 2130968839,
      2130968847, 2130968848
    };
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_font = 3;
    public static final int FontFamilyFont_fontStyle = 4;
    public static final int FontFamilyFont_fontWeight = 5;
  }
}
