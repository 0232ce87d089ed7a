/*
 * Exposes Android resource ids as plain int and int[] constants, grouped into nested holders by
 * resource type: colors, dimensions, drawables, view ids, layouts, strings, styles and styleable
 * attributes. Every field is final and is initialized straight from a field of the same name in a
 * generated R class, so no entry depends on another and the order of entries inside a group has no
 * effect. Nothing here resolves a resource: callers take an id from a holder and pass it to a
 * Context or Resources lookup, an inflater, or a styled-attribute read. No methods are declared.
 */
package com.solnorix.plugin.admin.commons;

/**
 * Contains id's of the resources
 */
public final class ResourceIds {
    /**
     * Holds color resource ids, not color values. The ARGB value is obtained by resolving the id
     * through Resources or a compat helper with a Context. Passing one of these ints straight to a
     * setter that expects a color value, such as setTextColor(int), would paint with the id number
     * instead of the color.
     */
    public static final class ColorRes {
        /**
         * Each entry copies the R.color field of the same name. If a name is removed from or
         * renamed in the color resources, this line stops compiling, so resource renames have to
         * be carried into this class as well.
         */
        public static final int ac1                 = R.color.ac1;
        public static final int ac2                 = R.color.ac2;
        public static final int ac3                 = R.color.ac3;
        public static final int ac4                 = R.color.ac4;
        public static final int ac5                 = R.color.ac5;
        public static final int ac6                 = R.color.ac6;
        public static final int ac7                 = R.color.ac7;
        /**
         * The bgc_, btc_, lc_ and tc_ runs skip numbers, while the c_ run below covers 1 through
         * 19 without gaps. Only the numbers listed here can be reached through this class.
         */
        public static final int bgc_6               = R.color.bgc_6;
        public static final int bgc_15              = R.color.bgc_15;
        public static final int bgc_16              = R.color.bgc_16;
        public static final int bgc_17              = R.color.bgc_17;
        public static final int bgc_18              = R.color.bgc_18;
        public static final int btc_6               = R.color.btc_6;
        public static final int btc_9               = R.color.btc_9;
        public static final int btc_11              = R.color.btc_11;
        public static final int btc_12              = R.color.btc_12;
        public static final int btc_13              = R.color.btc_13;
        public static final int btc_14              = R.color.btc_14;
        public static final int c_1 = R.color.c_1;
        public static final int c_2 = R.color.c_2;
        public static final int c_3 = R.color.c_3;
        public static final int c_4 = R.color.c_4;
        public static final int c_5 = R.color.c_5;
        public static final int c_6 = R.color.c_6;
        public static final int c_7 = R.color.c_7;
        public static final int c_8 = R.color.c_8;
        public static final int c_9 = R.color.c_9;
        public static final int c_10 = R.color.c_10;
        public static final int c_11 = R.color.c_11;
        public static final int c_12 = R.color.c_12;
        public static final int c_13 = R.color.c_13;
        public static final int c_14 = R.color.c_14;
        public static final int c_15 = R.color.c_15;
        public static final int c_16 = R.color.c_16;
        public static final int c_17 = R.color.c_17;
        public static final int c_18 = R.color.c_18;
        public static final int c_19 = R.color.c_19;
        public static final int lc_5 = R.color.lc_5;
        public static final int lc_9 = R.color.lc_9;
        public static final int lc_12 = R.color.lc_12;
        public static final int lc_19 = R.color.lc_19;
        public static final int list_divider = R.color.list_divider;
        public static final int list_select = R.color.list_select;
        /**
         * ColorRes.dialog_bg is a color id. DrawableRes.dialog_bg is a separate drawable id with
         * the same name, and the two are not interchangeable.
         */
        public static final int dialog_title_bg     = R.color.dialog_title_bg;
        public static final int dialog_bg           = R.color.dialog_bg;
        public static final int dialog_white        = R.color.dialog_white;
        public static final int dialog_seperator_line = R.color.dialog_seperator_line;
        public static final int dialog_ordinary_alert_content_color= R.color.dialog_ordinary_alert_content_color;
        public static final int dialog_warn_alert_content_color= R.color.dialog_warn_alert_content_color;
        public static final int dialog_important_alert_content_color= R.color.dialog_important_alert_content_color;
        public static final int tc_1 = R.color.tc_1;
        public static final int tc_2 = R.color.tc_2;
        public static final int tc_3 = R.color.tc_3;
        public static final int tc_4 = R.color.tc_4;
        public static final int tc_5 = R.color.tc_5;
        public static final int tc_6 = R.color.tc_6;
        public static final int tc_7 = R.color.tc_7;
        public static final int tc_8 = R.color.tc_8;
        public static final int mc1 = R.color.mc1;
        public static final int mc2 = R.color.mc2;
        public static final int listpress = R.color.listpress;
        public static final int text_default = R.color.text_default;
        /**
         * The fbutton_default_ colors, like the fbutton_default_ dimensions in DimenRes, come from
         * this package's R. The FlatButton attribute array and indices in Styleable are read from
         * com.solnorix.plugin.admin.R, so a widget using both draws ids from two resource tables.
         */
        public static final int fbutton_default_color = R.color.fbutton_default_color;
        public static final int fbutton_default_shadow_color = R.color.fbutton_default_shadow_color;
        public static final int fbutton_default_disable_color = R.color.fbutton_default_disable_color;
        public static final int fbutton_default_disable_shadow_color = R.color.fbutton_default_disable_shadow_color;
        public static final int bg_list_header = R.color.bg_list_header;
        public static final int bg_list_footer = R.color.bg_list_footer;
        public static final int wlqq_first_text_color = R.color.wlqq_first_text_color;
        public static final int wlqq_fourth_text_color = R.color.wlqq_fourth_text_color;
        public static final int wlqq_second_text_color = R.color.wlqq_second_text_color;
        public static final int wlqq_high_light_text_color = R.color.wlqq_high_light_text_color;
        public static final int wlqq_third_text_color = R.color.wlqq_third_text_color;
        public static final int edittext_color = R.color.edittext_color;
        public static final int white = R.color.white;
        public static final int select_color = R.color.select_color;
        public static final int select_simple_color = R.color.select_simple_color;
        public static final int mc3 = R.color.mc3;
        public static final int mc4 = R.color.mc4;
        public static final int mc2_50f = R.color.mc2_50f;
        /**
         * These three colors are read from com.solnorix.plugin.admin.R. Every other entry in this
         * class uses the unqualified R, which resolves to com.solnorix.plugin.admin.commons.R. Moving
         * an entry between the two changes which resource table it points to, even when the name
         * stays the same.
         */
        public static final int colorPrimary        = com.solnorix.plugin.admin.R.color.colorPrimary;
        public static final int colorPrimaryDark    = com.solnorix.plugin.admin.R.color.colorPrimaryDark;
        public static final int colorAccent         = com.solnorix.plugin.admin.R.color.colorAccent;

    }

    /**
     * Holds dimension resource ids. The size is read at runtime, for example with
     * getDimensionPixelSize, which converts the unit declared in the resource to pixels for the
     * current display. Treating the id itself as a pixel count gives a meaningless size.
     */
    public static final class DimenRes {
        public static final int padding_center       = R.dimen.padding_center;
        public static final int space_dialog         = R.dimen.space_dialog;
        public static final int title_text_size      = R.dimen.title_text_size;
        public static final int wlqq_title_bar_height = R.dimen.wlqq_title_bar_height;
        public static final int wlqq_bar_text_size   = R.dimen.wlqq_bar_text_size;
        public static final int wlqq_first_text_size = R.dimen.wlqq_first_text_size;
        public static final int wlqq_second_text_size = R.dimen.wlqq_second_text_size;
        public static final int wlqq_third_text_size = R.dimen.wlqq_third_text_size;
        public static final int wlqq_fourth_text_size = R.dimen.wlqq_fourth_text_size;
        public static final int wlqq_dialog_hight    = R.dimen.wlqq_dialog_hight;
        public static final int wlqq_dialog_corners  = R.dimen.wlqq_dialog_corners;
        public static final int wlqq_dialog_normal   = R.dimen.wlqq_dialog_normal;
        public static final int wlqq_title_bar_text_size = R.dimen.wlqq_title_bar_text_size;
        /**
         * t2 and t2_dp, and likewise t4 and t4_dp, are separate R.dimen entries with separate ids.
         * Any difference in unit lives in the resource definitions, not in this class.
         */
        public static final int t1                  = R.dimen.t1;
        public static final int t2                  = R.dimen.t2;
        public static final int t2_dp               = R.dimen.t2_dp;
        public static final int t3                  = R.dimen.t3;
        public static final int t4                  = R.dimen.t4;
        public static final int t4_dp               = R.dimen.t4_dp;
        public static final int t5                  = R.dimen.t5;
        public static final int t6                  = R.dimen.t6;
        public static final int t7                  = R.dimen.t7;
        public static final int spacing_ss_huge     = R.dimen.spacing_ss_huge;
        public static final int spacing_40          = R.dimen.spacing_40;
        public static final int spacing_30          = R.dimen.spacing_30;
        public static final int spacing_20          = R.dimen.spacing_20;
        public static final int spacing_15          = R.dimen.spacing_15;
        public static final int spacing_10          = R.dimen.spacing_10;
        public static final int ac_space_small      = R.dimen.ac_space_small;
        public static final int ac_space_normal     = R.dimen.ac_space_normal;
        public static final int activity_horizontal_margin = R.dimen.activity_horizontal_margin;
        public static final int activity_vertical_margin = R.dimen.activity_vertical_margin;
        /**
         * The ft_ group is split: ft_11 and ft_15 are declared further down, after the toast
         * padding entries, so both places need checking when looking for a size.
         */
        public static final int ft_12                = R.dimen.ft_12;
        public static final int ft_13                = R.dimen.ft_13;
        public static final int ft_14              = R.dimen.ft_14;
        public static final int ft_16                  = R.dimen.ft_16;
        public static final int ft_17                  = R.dimen.ft_17;
        public static final int ft_18                  = R.dimen.ft_18;
        public static final int wlqq_title_bar_control_margin = R.dimen.wlqq_title_bar_control_margin;
        public static final int toast_padding_horizontal = R.dimen.toast_padding_horizontal;
        public static final int toast_padding_vertical = R.dimen.toast_padding_vertical;
        public static final int ft_11                   = R.dimen.ft_11;
        public static final int ft_15                   = R.dimen.ft_15;
        public static final int fbutton_default_conner_radius = R.dimen.fbutton_default_conner_radius;
        public static final int fbutton_default_shadow_height = R.dimen.fbutton_default_shadow_height;
        public static final int fbutton_default_padding_bottom = R.dimen.fbutton_default_padding_bottom;
        public static final int fbutton_default_padding_top = R.dimen.fbutton_default_padding_top;
        public static final int fbutton_default_padding_left = R.dimen.fbutton_default_padding_left;
        public static final int fbutton_default_padding_right = R.dimen.fbutton_default_padding_right;
        /**
         * These fab_ dimensions come from this package's R. The FloatingActionsMenu styleable
         * entries at the end of the file come from com.solnorix.plugin.admin.R.
         */
        public static final int fab_size_normal      = R.dimen.fab_size_normal;
        public static final int fab_size_mini        = R.dimen.fab_size_mini;
        public static final int fab_margin           = R.dimen.fab_margin;
        public static final int fab_icon_size        = R.dimen.fab_icon_size;
        public static final int fab_stroke_width     = R.dimen.fab_stroke_width;
        public static final int fab_labels_margin    = R.dimen.fab_labels_margin;
        public static final int fab_plus_icon_size   = R.dimen.fab_plus_icon_size;
        public static final int fab_plus_icon_stroke = R.dimen.fab_plus_icon_stroke;
        public static final int fab_shadow_radius    = R.dimen.fab_shadow_radius;
        public static final int fab_shadow_offset    = R.dimen.fab_shadow_offset;
        public static final int fab_actions_spacing  = R.dimen.fab_actions_spacing;

    }

    /**
     * Holds drawable ids. The drawable object is only produced when an id is resolved through
     * Resources or a compat getDrawable with a Context.
     */
    public static final class DrawableRes {
        public static final int item_border_selected = R.drawable.item_border_selected;
        public static final int item_border = R.drawable.item_border;
        public static final int thumbnails = R.drawable.thumbnails;
        public static final int test_shape = R.drawable.test_shape;
        public static final int text_normal = R.drawable.text_normal;
        public static final int ac_icon_photo = R.drawable.ac_icon_photo;
        public static final int icon_add = R.drawable.icon_add;
        public static final int icon_close_new = R.drawable.icon_close_new;
        public static final int apc_icon_blue_circle = R.drawable.apc_icon_blue_circle;
        public static final int apc_icon_gray_circle = R.drawable.apc_icon_gray_circle;
        public static final int dialog_left_btn_nor_drawable = R.drawable.dialog_left_btn_nor_drawable;
        public static final int dialog_left_btn_pre_drawable = R.drawable.dialog_left_btn_pre_drawable;
        public static final int dialog_right_btn_nor_drawable = R.drawable.dialog_right_btn_nor_drawable;
        public static final int dialog_right_btn_pre_drawable = R.drawable.dialog_right_btn_pre_drawable;
        public static final int dialog_btn_disable_drawable = R.drawable.dialog_btn_disable_drawable;
        /**
         * DrawableRes.dialog_bg comes from R.drawable. It is a different id from
         * ColorRes.dialog_bg, even though the names match.
         */
        public static final int dialog_bg = R.drawable.dialog_bg;
        public static final int dialog_edit_bg = R.drawable.dialog_edit_bg;
        /**
         * car_01 to car_06 and first_in_c1 to first_in_c6 are independent constants. Nothing here
         * guarantees that their values are consecutive, so an expression such as car_01 + i is not
         * a valid way to reach the others; an index-based lookup needs its own array of these
         * fields.
         */
        public static final int car_01 = R.drawable.car_01;
        public static final int car_02 = R.drawable.car_02;
        public static final int car_03 = R.drawable.car_03;
        public static final int car_04 = R.drawable.car_04;
        public static final int car_05 = R.drawable.car_05;
        public static final int car_06 = R.drawable.car_06;
        public static final int first_in_c1 = R.drawable.first_in_c1;
        public static final int first_in_c2 = R.drawable.first_in_c2;
        public static final int first_in_c3 = R.drawable.first_in_c3;
        public static final int first_in_c4 = R.drawable.first_in_c4;
        public static final int first_in_c5 = R.drawable.first_in_c5;
        public static final int first_in_c6 = R.drawable.first_in_c6;
        public static final int icon_yellow_left = R.drawable.icon_yellow_left;
        public static final int icon_blue = R.drawable.icon_blue;
        public static final int icon_green_right = R.drawable.icon_green_right;
        public static final int common_select_list_item_selector = R.drawable.common_select_list_item_selector;
        public static final int common_select_item_border_selected = R.drawable.common_select_item_border_selected;
        public static final int common_select_item_border = R.drawable.common_select_item_border;
        public static final int bg_color_green_white = R.drawable.bg_color_green_white;
        public static final int bg_color_blue = R.drawable.bg_color_blue;
        public static final int shape_blue_plate_bg = R.drawable.shape_blue_plate_bg;
        public static final int shape_yellow_plate_bg = R.drawable.shape_yellow_plate_bg;
        public static final int shape_green_plate_bg = R.drawable.shape_green_plate_bg;
        public static final int shape_white_plate_bg = R.drawable.shape_white_plate_bg;
        public static final int shape_last_green_plate_bg = R.drawable.shape_last_green_plate_bg;
        public static final int bg_color_yellow = R.drawable.bg_color_yellow;
        public static final int title_btn_normal = R.drawable.title_btn_normal;
        public static final int title_btn_pressed = R.drawable.title_btn_pressed;
        public static final int bg_custom_dialog = R.drawable.bg_custom_dialog;
        public static final int custom_progress_indeterminate = R.drawable.custom_progress_indeterminate;
        public static final int default_head_pic = R.drawable.default_head_pic;
        public static final int list_error_img = R.drawable.list_error_img;
        public static final int wlqq_dialog_left_btn_bg_sel = R.drawable.wlqq_dialog_left_btn_bg_sel;
        public static final int wlqq_dialog_right_btn_bg_sel = R.drawable.wlqq_dialog_right_btn_bg_sel;
        public static final int wlqq_dialog_btn_bg_sel = R.drawable.wlqq_dialog_btn_bg_sel;
        /**
         * Despite the color in its name, this entry is read from R.drawable, so it is an id in the
         * drawable table and not a ColorRes entry.
         */
        public static final int wlqq_dialog_btn_text_color = R.drawable.wlqq_dialog_btn_text_color;
        public static final int icon_clear_text = R.drawable.icon_clear_text;
        public static final int wb_back_btn_normal = R.drawable.wb_back_btn_normal;
        public static final int wb_back_btn_pressed = R.drawable.wb_back_btn_pressed;
        public static final int icon_location_back = R.drawable.icon_location_back;
        public static final int shape_cricle_mbutton = R.drawable.shape_cricle_mbutton;
        public static final int shape_cricle_mbutton_blue = R.drawable.shape_cricle_mbutton_blue;
        public static final int ac_btn_solid_blue_bg = R.drawable.ac_btn_solid_blue_bg;
        public static final int new_ac_btn_solid_blue_bg = R.drawable.new_ac_btn_solid_blue_bg;
        public static final int ac_shape_blue_solid_disabled = R.drawable.ac_shape_blue_solid_disabled;
        public static final int ac_shape_blue_solid_normal = R.drawable.ac_shape_blue_solid_normal;
        public static final int new_ac_shape_blue_solid_normal = R.drawable.new_ac_shape_blue_solid_normal;
        public static final int ac_shape_blue_solid_pressed = R.drawable.ac_shape_blue_solid_pressed;
        public static final int new_ac_shape_blue_solid_pressed = R.drawable.new_ac_shape_blue_solid_pressed;
        public static final int btn_blue_solid_disable = R.drawable.btn_blue_solid_disable;
        public static final int bg_btn_bluesolid = R.drawable.bg_btn_bluesolid;
        public static final int btn_bluesolid_normal = R.drawable.btn_bluesolid_normal;
        public static final int btn_bluesolid_press = R.drawable.btn_bluesolid_press;
        public static final int white_drawable = R.drawable.white_drawable;
        /**
         * DrawableRes.mc2 is an R.drawable id and ColorRes.mc2 is an R.color id. They share a name
         * but are different ids, so pick the holder that matches the kind of resource being
         * loaded.
         */
        public static final int mc2 = R.drawable.mc2;
        public static final int tint_gray_drawable = R.drawable.tint_gray_drawable;
        public static final int icon_nav_arrow_back   = R.drawable.icon_nav_arrow_back;
        public static final int loading               = R.drawable.loading;
        public static final int list_selector         = R.drawable.list_selector;
        public static final int selector_blue_gray_circle_bg = R.drawable.selector_blue_gray_circle_bg;
        public static final int apc_icon_del = R.drawable.apc_icon_del;
        /**
         * These three drawables use com.solnorix.plugin.admin.R, unlike the rest of this group. A
         * resource with the same name in the other R class would be a different id.
         */
        public static final int mid_pressed_bg =  com.solnorix.plugin.admin.R.drawable.mid_pressed_bg;
        public static final int bg_middle =  com.solnorix.plugin.admin.R.drawable.bg_middle;
        public static final int bg_middle_pressed =  com.solnorix.plugin.admin.R.drawable.bg_middle_pressed;
    }

    /**
     * Holds ids from R.id, the keys accepted by findViewById. A lookup only finds a view whose
     * inflated layout or code assigned that same id.
     */
    public static final class IdRes {
        public static final int foot_progress = R.id.foot_progress;
        public static final int foot_promt = R.id.foot_promt;
        public static final int btn_cancel = R.id.btn_cancel;
        public static final int btn_confirm = R.id.btn_confirm;
        /**
         * IdRes.content is this package's R.id.content. It is a different id from the platform's
         * android.R.id.content, so it does not find the window's content frame.
         */
        public static final int content = R.id.content;
        public static final int tips = R.id.tips;
        public static final int dialog_tv_title = R.id.dialog_tv_title;
        public static final int dialog_tv_content = R.id.dialog_tv_content;
        public static final int dialog_anchor = R.id.dialog_anchor;
        public static final int dialog_btn = R.id.dialog_btn;
        public static final int dialog_btn_left = R.id.dialog_btn_left;
        public static final int dialog_btn_right = R.id.dialog_btn_right;
        public static final int title = R.id.title;
        public static final int close_dialog = R.id.close_dialog;
        public static final int dialog_et_content = R.id.dialog_et_content;
        public static final int tv_title = R.id.tv_title;
        /**
         * iv_cancle and the iv_cancel entry further down are two different ids. A view declared
         * with one is not found by looking up the other.
         */
        public static final int iv_cancle = R.id.iv_cancle;
        public static final int tempValue = R.id.tempValue;
        public static final int toast_text = R.id.toast_text;
        public static final int wv_birth_year = R.id.wv_birth_year;
        public static final int wv_birth_month = R.id.wv_birth_month;
        public static final int wv_birth_day = R.id.wv_birth_day;
        public static final int iv_status = R.id.iv_status;
        public static final int flag_view = R.id.flag_view;
        public static final int tv_name = R.id.tv_name;
        public static final int divider = R.id.divider;
        public static final int gridview = R.id.gridview;
        public static final int empty_img = R.id.empty_img;
        public static final int empt_data = R.id.empt_data;
        public static final int ll_opt = R.id.ll_opt;
        public static final int iv_cancel = R.id.iv_cancel;
        public static final int lv_list = R.id.lv_list;
        public static final int iv_loading = R.id.iv_loading;
        public static final int rl_container = R.id.rl_container;
        public static final int view_space = R.id.view_space;
        public static final int tv_return_parent = R.id.tv_return_parent;
        public static final int listReloadBtn = R.id.listReloadBtn;
        public static final int load_error_img = R.id.load_error_img;
        public static final int load_error_tip = R.id.load_error_tip;
        public static final int head_contentLayout = R.id.head_contentLayout;
        public static final int head_arrowImageView = R.id.head_arrowImageView;
        public static final int head_progressBar = R.id.head_progressBar;
        public static final int head_tipsTextView = R.id.head_tipsTextView;
        public static final int firstInImg = R.id.firstInImg;
        public static final int middle_view = R.id.middle_view;
        public static final int left_view = R.id.left_view;
        public static final int right_view = R.id.right_view;
        public static final int tv_plate_first = R.id.tv_plate_first;
        public static final int tv_plate_last = R.id.tv_plate_last;
        public static final int ll_container = R.id.ll_container;
        public static final int dialog_btn_middle  = R.id.dialog_btn_middle;
        public static final int dialog_container   = R.id.dialog_container;
        /**
         * CENTER, BOTTOM and TOP here, like up, down, left, right, normal and mini below, are R.id
         * values like the rest of this group, not platform Gravity constants. Passing them to
         * setGravity, or comparing them with Gravity values, uses an id number.
         */
        public static final int CENTER             = R.id.CENTER;
        public static final int BOTTOM             = R.id.BOTTOM;
        public static final int TOP                = R.id.TOP;
        public static final int up                 = R.id.up;
        public static final int down               = R.id.down;
        public static final int left               = R.id.left;
        public static final int right              = R.id.right;
        public static final int normal             = R.id.normal;
        public static final int mini               = R.id.mini;
        /**
         * setTag(int, Object) requires its key to be an application resource id, which an R.id
         * value such as this one is. A made-up int key would be rejected at runtime.
         */
        public static final int id_dynamic_view_tag       = R.id.id_dynamic_view_tag;
        public static final int fab_expand_menu_button    = R.id.fab_expand_menu_button;
        public static final int fab_label    = R.id.fab_label;
        public static final int message                 = R.id.message;
        public static final int left_btn_container      = R.id.left_btn_container;
        public static final int right_btn_container     = R.id.right_btn_container;
        public static final int no_network_tip          = R.id.no_network_tip;
        public static final int title_bar               = R.id.title_bar;
        public static final int hint_text               = R.id.hint_text;
        public static final int title_container = R.id.title_container;
        public static final int detail_btn = R.id.detail_btn;
        /**
         * visible, invisible and gone are R.id values, not View.VISIBLE, View.INVISIBLE or
         * View.GONE. Passing one of them to setVisibility would pass an id rather than a
         * visibility flag.
         */
        public static final int visible = R.id.visible;
        public static final int invisible = R.id.invisible;
        public static final int gone = R.id.gone;
    }

    /**
     * Holds layout ids for inflation, for example with LayoutInflater.inflate or setContentView.
     * The view ids in IdRes only resolve to views after a layout that declares them has been
     * inflated.
     */
    public static final class LayoutRes {
        public static final int wlqq_dialog_base_layout = R.layout.wlqq_dialog_base_layout;
        public static final int wlqq_dialog_single_btn = R.layout.wlqq_dialog_single_btn;
        public static final int wlqq_dialog_two_btn = R.layout.wlqq_dialog_two_btn;
        public static final int wlqq_dialog_three_btn = R.layout.wlqq_dialog_three_btn;
        public static final int listview_head           = R.layout.listview_head;
        public static final int header                  = R.layout.header;
        public static final int listview_foot           = R.layout.listview_foot;
        public static final int custom_toast            = R.layout.custom_toast;
        public static final int full_toast_layout       = R.layout.full_toast_layout;
        public static final int item_select             = R.layout.item_select;
        public static final int layout_select_fragment  = R.layout.layout_select_fragment;
        public static final int item_list_select        = R.layout.item_list_select;
        public static final int layout_list_select_fragment = R.layout.layout_list_select_fragment;
        public static final int item_simple_select      = R.layout.item_simple_select;
        public static final int layout_simple_select_fragment = R.layout.layout_simple_select_fragment;
        public static final int layout_multi_list_select_fragment = R.layout.layout_multi_list_select_fragment;
        public static final int custom_progress_dialog  = R.layout.custom_progress_dialog;
        public static final int view_plate_number       = R.layout.view_plate_number;
        public static final int wlqq_widget_base_title_bar = R.layout.wlqq_widget_base_title_bar;
        public static final int wlqq_widget_network_hint = R.layout.wlqq_widget_network_hint;
        public static final int list_empty_layout        = R.layout.list_empty_layout;
        public static final int list_error_view_layout   = R.layout.list_error_view_layout;
        public static final int datepicker_item_birth_year      = R.layout.datepicker_item_birth_year;
        public static final int datepicker_view_changebirth     = R.layout.datepicker_view_changebirth;
        public static final int menu_animation_button     = R.layout.menu_animation_button;
        public static final int list_first_in_view_layout     = R.layout.list_first_in_view_layout;
    }

    /**
     * Holds string ids. The text comes from Context.getString or Resources.getString and follows
     * the active resource configuration, such as the locale. Concatenating an id into a message
     * would print the number, not the text.
     */
    public static final class StringRes {
        public static final int app_name = R.string.app_name;
        public static final int pull_to_refresh = R.string.pull_to_refresh;
        public static final int release_to_refresh = R.string.release_to_refresh;
        public static final int refreshing = R.string.refreshing;
        public static final int last_update = R.string.last_update;
        public static final int final_update_time = R.string.final_update_time;
        public static final int listview_foot_loading = R.string.listview_foot_loading;
        public static final int listview_loading = R.string.listview_loading;
        public static final int ok = R.string.ok;
        public static final int cancel = R.string.cancel;
        public static final int prompt = R.string.prompt;
        public static final int list_reload_refresh = R.string.list_reload_refresh;
        public static final int no_more_data = R.string.no_more_data;
        public static final int apc_day = R.string.apc_day;
        public static final int apc_year = R.string.apc_year;
        public static final int apc_month = R.string.apc_month;
        public static final int empty_data_tip = R.string.empty_data_tip;
        public static final int loading_data = R.string.loading_data;
        public static final int list_load_error = R.string.list_load_error ;
        public static final int apc_choose_date = R.string.apc_choose_date ;
        public static final int search = R.string.search ;
        public static final int action_settings = R.string.action_settings;
        public static final int view_detail = R.string.view_detail;
        /**
         * The plate_type_ strings and the plate background drawables in DrawableRes are separate
         * entries. Nothing in this class links a string to a drawable, so any pairing has to be
         * made by the caller.
         */
        public static final int plate_type_yellow = R.string.plate_type_yellow ;
        public static final int plate_type_blue = R.string.plate_type_blue ;
        public static final int plate_type_green = R.string.plate_type_green ;
        public static final int plate_type_white = R.string.plate_type_white ;
        public static final int plate_type_yellow_green = R.string.plate_type_yellow_green ;
        public static final int plate_type_black = R.string.plate_type_black ;
        public static final int plate_type_blue_white_grad = R.string.plate_type_blue_white_grad;
        /**
         * The err_ strings are split: err_connect_server_timeout_error is declared further down,
         * after return_parent.
         */
        public static final int err_cannot_connect_server = R.string.err_cannot_connect_server;
        public static final int err_cannot_connect_server_dns_error = R.string.err_cannot_connect_server_dns_error;
        public static final int err_unknown_error = R.string.err_unknown_error;
        public static final int err_server_internal_error = R.string.err_server_internal_error;
        public static final int err_internal_error = R.string.err_internal_error;
        public static final int dialog_default_title = R.string.dialog_default_title;
        public static final int dialog_default_content = R.string.dialog_default_content;
        public static final int dialog_default_left_btn = R.string.dialog_default_left_btn;
        public static final int dialog_default_right_btn = R.string.dialog_default_right_btn;
        public static final int dialog_default_middle_btn = R.string.dialog_default_middle_btn;
        public static final int back = R.string.back;
        public static final int return_parent = R.string.return_parent;
        public static final int err_connect_server_timeout_error = R.string.err_connect_server_timeout_error;
        public static final int ac_reget_auth_code = R.string.ac_reget_auth_code;
        public static final int ac_format_count_down = R.string.ac_format_count_down;
        public static final int msg_wait_tips = R.string.msg_wait_tips;
        public static final int ac_file_uploading = R.string.ac_file_uploading;
        public static final int bg_status_bar = R.string.bg_status_bar;
        /**
         * common_release_hosts and sh_test_hosts are ordinary string ids. Their text is whatever
         * the resource table holds for the active configuration; this class exposes only the ids.
         */
        public static final int common_release_hosts = R.string.common_release_hosts;
        public static final int go_back = R.string.go_back;
        public static final int msg_loading = R.string.msg_loading;
        /**
         * StringRes.no_network_tip is an R.string id and IdRes.no_network_tip is an R.id id. They
         * share a name but are unrelated values.
         */
        public static final int no_network_tip = R.string.no_network_tip;
        public static final int plugin_version_low = R.string.plugin_version_low;
        public static final int sh_test_hosts = R.string.sh_test_hosts;
        public static final int upgrade_plugin = R.string.upgrade_plugin;
    }

    /**
     * Holds style and theme ids, for use with setTheme, a Dialog constructor that takes a theme
     * id, or a text-appearance setter. The attributes a style sets are defined in the resource,
     * not here.
     */
    public static final class StyleRes {
        public static final int AppBaseTheme = R.style.AppBaseTheme;
        public static final int AdminTitleBarStyle = R.style.AdminTitleBarStyle;
        public static final int BaseTitleBarStyle = R.style.BaseTitleBarStyle;
        public static final int DriverTitleBarStyle = R.style.DriverTitleBarStyle;
        public static final int progress_dialog = R.style.progress_dialog;
        public static final int Dialog_Style = R.style.Dialog_Style;
        public static final int AppTheme = R.style.AppTheme;
        public static final int CustomProgressBarStyleLarge = R.style.CustomProgressBarStyleLarge;
        public static final int Wlqq_First_Text_Style = R.style.Wlqq_First_Text_Style;
        public static final int Wlqq_Fourth_Text_Style = R.style.Wlqq_Fourth_Text_Style;
        public static final int Wlqq_Second_Text_Style = R.style.Wlqq_Second_Text_Style;
        public static final int Wlqq_Third_Text_Style = R.style.Wlqq_Third_Text_Style;
        public static final int ToastContent = R.style.ToastContent;
        public static final int ToastLayout = R.style.ToastLayout;
        public static final int ToastTips = R.style.ToastTips;
        public static final int ToastTitle = R.style.ToastTitle;
        public static final int ac_btn_blue_style = R.style.ac_btn_blue_style;
        public static final int new_ac_btn_blue_style = R.style.new_ac_btn_blue_style;
        public static final int listview_style = R.style.listview_style;
        public static final int menu_labels_style = R.style.menu_labels_style;
    }

    /**
     * Holds attribute arrays (int[]) and indices into them (int) for reading custom view
     * attributes. A view passes an array to obtainStyledAttributes and then reads each value from
     * the returned TypedArray at the index whose name starts with that array's name. Assigning an
     * array copies only the reference, so each int[] field here is the same array object R
     * exposes, and writing into it would change R's array too.
     */
    public static final class Styleable {
        /**
         * The TitleBarWidget_ indices are valid only against the TitleBarWidget array declared
         * further down in this group. For example, typedArray.getText(TitleBarWidget_titleText)
         * reads the titleText attribute only when typedArray came from obtainStyledAttributes with
         * that array; an index of one array is not a position in another.
         */
        public static final int TitleBarWidget_titleBarBackground                = R.styleable.TitleBarWidget_titleBarBackground;
        public static final int TitleBarWidget_leftBtnText                       = R.styleable.TitleBarWidget_leftBtnText;
        public static final int TitleBarWidget_titleText                         = R.styleable.TitleBarWidget_titleText;
        public static final int TitleBarWidget_rightBtnText                      = R.styleable.TitleBarWidget_rightBtnText;
        public static final int TitleBarWidget_leftBtnTextColor                  = R.styleable.TitleBarWidget_leftBtnTextColor;
        public static final int TitleBarWidget_titleBarTextColor                 = R.styleable.TitleBarWidget_titleBarTextColor;
        public static final int TitleBarWidget_rightBtnTextColor                 = R.styleable.TitleBarWidget_rightBtnTextColor;
        public static final int TitleBarWidget_leftBtnTextSize                   = R.styleable.TitleBarWidget_leftBtnTextSize;
        public static final int TitleBarWidget_titleTextSize                     = R.styleable.TitleBarWidget_titleTextSize;
        public static final int TitleBarWidget_rightBtnTextSize                  = R.styleable.TitleBarWidget_rightBtnTextSize;
        public static final int TitleBarWidget_leftBtnBackground                 = R.styleable.TitleBarWidget_leftBtnBackground;
        public static final int TitleBarWidget_titleBackground                   = R.styleable.TitleBarWidget_titleBackground;
        public static final int TitleBarWidget_rightBtnBackground                = R.styleable.TitleBarWidget_rightBtnBackground;
        public static final int TitleBarWidget_leftBtnVisibility                 = R.styleable.TitleBarWidget_leftBtnVisibility;
        public static final int TitleBarWidget_titleVisibility                   = R.styleable.TitleBarWidget_titleVisibility;
        public static final int TitleBarWidget_rightBtnVisibility                = R.styleable.TitleBarWidget_rightBtnVisibility;
        public static final int TitleBarWidget_leftBtnDrawableLeft               = R.styleable.TitleBarWidget_leftBtnDrawableLeft;
        public static final int TitleBarWidget_leftBtnDrawableTop                = R.styleable.TitleBarWidget_leftBtnDrawableTop;
        public static final int TitleBarWidget_leftBtnDrawableRight              = R.styleable.TitleBarWidget_leftBtnDrawableRight;
        public static final int TitleBarWidget_leftBtnDrawableBottom             = R.styleable.TitleBarWidget_leftBtnDrawableBottom;
        public static final int TitleBarWidget_leftBtnDrawablePadding            = R.styleable.TitleBarWidget_leftBtnDrawablePadding;
        public static final int TitleBarWidget_titleDrawableLeft                 = R.styleable.TitleBarWidget_titleDrawableLeft;
        public static final int TitleBarWidget_titleDrawableTop                  = R.styleable.TitleBarWidget_titleDrawableTop;
        public static final int TitleBarWidget_titleDrawableRight                = R.styleable.TitleBarWidget_titleDrawableRight;
        public static final int TitleBarWidget_titleDrawableBottom               = R.styleable.TitleBarWidget_titleDrawableBottom;
        public static final int TitleBarWidget_titleDrawablePadding              = R.styleable.TitleBarWidget_titleDrawablePadding;
        public static final int TitleBarWidget_rightBtnDrawableLeft              = R.styleable.TitleBarWidget_rightBtnDrawableLeft;
        public static final int TitleBarWidget_rightBtnDrawableTop               = R.styleable.TitleBarWidget_rightBtnDrawableTop;
        public static final int TitleBarWidget_rightBtnDrawableRight             = R.styleable.TitleBarWidget_rightBtnDrawableRight;
        public static final int TitleBarWidget_rightBtnDrawableBottom            = R.styleable.TitleBarWidget_rightBtnDrawableBottom;
        public static final int TitleBarWidget_rightBtnDrawablePadding           = R.styleable.TitleBarWidget_rightBtnDrawablePadding;
        public static final int TitleBarWidget_titleTextBold                     = R.styleable.TitleBarWidget_titleTextBold;
        /**
         * The RoundImageView_ indices pair with the RoundImageView array declared after them, in
         * the same way as the TitleBarWidget entries.
         */
        public static final int RoundImageView_border = R.styleable.RoundImageView_border;
        public static final int RoundImageView_border_width = R.styleable.RoundImageView_border_width;
        public static final int RoundImageView_border_color = R.styleable.RoundImageView_border_color;
        public static final int RoundImageView_shadow = R.styleable.RoundImageView_shadow;
        public static final int RoundImageView_shadow_color = R.styleable.RoundImageView_shadow_color;
        public static final int RoundImageView_shadow_radius = R.styleable.RoundImageView_shadow_radius;
        /**
         * The arrays are declared after some of their indices. This is harmless because every
         * initializer reads R directly and none refers to another field of this class.
         */
        public static final int[] TitleBarWidget                                 = R.styleable.TitleBarWidget;
        public static final int[] RoundImageView = R.styleable.RoundImageView;
        /**
         * The HorizontalFlowChartView_ indices that follow are positions inside this array and
         * must be read from a TypedArray obtained with it.
         */
        public static final int[] HorizontalFlowChartView = R.styleable.HorizontalFlowChartView;
        public static final int HorizontalFlowChartView_circle_sum = R.styleable.HorizontalFlowChartView_circle_sum;
        public static final int HorizontalFlowChartView_big_circle_radius = R.styleable.HorizontalFlowChartView_big_circle_radius;
        public static final int HorizontalFlowChartView_small_circle_radius = R.styleable.HorizontalFlowChartView_small_circle_radius;
        public static final int HorizontalFlowChartView_big_line_width = R.styleable.HorizontalFlowChartView_big_line_width;
        public static final int HorizontalFlowChartView_big_line_height = R.styleable.HorizontalFlowChartView_big_line_height;
        public static final int HorizontalFlowChartView_small_line_height = R.styleable.HorizontalFlowChartView_small_line_height;
        public static final int HorizontalFlowChartView_big_color = R.styleable.HorizontalFlowChartView_big_color;
        public static final int HorizontalFlowChartView_small_color = R.styleable.HorizontalFlowChartView_small_color;
        public static final int HorizontalFlowChartView_has_text = R.styleable.HorizontalFlowChartView_has_text;
        public static final int HorizontalFlowChartView_text_color = R.styleable.HorizontalFlowChartView_text_color;
        public static final int HorizontalFlowChartView_text_size = R.styleable.HorizontalFlowChartView_text_size;
        public static final int HorizontalFlowChartView_touch_circle_color = R.styleable.HorizontalFlowChartView_touch_circle_color;
        public static final int HorizontalFlowChartView_loading_rate = R.styleable.HorizontalFlowChartView_loading_rate;
        public static final int HorizontalFlowChartView_text_gravity = R.styleable.HorizontalFlowChartView_text_gravity;
        public static final int HorizontalFlowChartView_text_offset = R.styleable.HorizontalFlowChartView_text_offset;
        public static final int HorizontalFlowChartView_touchable = R.styleable.HorizontalFlowChartView_touchable;
        /**
         * FlatButton and FloatingActionsMenu come from com.solnorix.plugin.admin.R, while the
         * TitleBarWidget, RoundImageView and HorizontalFlowChartView entries come from the
         * unqualified R of this package. An index must be read against an array from the same R
         * class.
         */
        public static final int[] FlatButton = com.solnorix.plugin.admin.R.styleable.FlatButton;
        public static final int FlatButton_shadowEnabled = com.solnorix.plugin.admin.R.styleable.FlatButton_shadowEnabled;
        public static final int FlatButton_buttonColor = com.solnorix.plugin.admin.R.styleable.FlatButton_buttonColor;
        public static final int FlatButton_shadowColor = com.solnorix.plugin.admin.R.styleable.FlatButton_shadowColor;
        public static final int FlatButton_disableColor = com.solnorix.plugin.admin.R.styleable.FlatButton_disableColor;
        public static final int FlatButton_disableShadowColor = com.solnorix.plugin.admin.R.styleable.FlatButton_disableShadowColor;
        public static final int FlatButton_shadowHeight = com.solnorix.plugin.admin.R.styleable.FlatButton_shadowHeight;
        public static final int FlatButton_cornerRadius = com.solnorix.plugin.admin.R.styleable.FlatButton_cornerRadius;
        public static final int[] FloatingActionsMenu =  com.solnorix.plugin.admin.R.styleable.FloatingActionsMenu;
        public static final int FloatingActionsMenu_fab_addButtonColorPressed = com.solnorix.plugin.admin.R.styleable.FloatingActionsMenu_fab_addButtonColorPressed;
        public static final int FloatingActionsMenu_fab_addButtonColorNormal = com.solnorix.plugin.admin.R.styleable.FloatingActionsMenu_fab_addButtonColorNormal;
        public static final int FloatingActionsMenu_fab_addButtonSize = com.solnorix.plugin.admin.R.styleable.FloatingActionsMenu_fab_addButtonSize;
        public static final int FloatingActionsMenu_fab_addButtonPlusIconColor = com.solnorix.plugin.admin.R.styleable.FloatingActionsMenu_fab_addButtonPlusIconColor;
        public static final int FloatingActionsMenu_fab_addButtonStrokeVisible = com.solnorix.plugin.admin.R.styleable.FloatingActionsMenu_fab_addButtonStrokeVisible;
        public static final int FloatingActionsMenu_fab_labelStyle = com.solnorix.plugin.admin.R.styleable.FloatingActionsMenu_fab_labelStyle;
        public static final int FloatingActionsMenu_fab_labelsPosition = com.solnorix.plugin.admin.R.styleable.FloatingActionsMenu_fab_labelsPosition;
        public static final int FloatingActionsMenu_fab_expandDirection = com.solnorix.plugin.admin.R.styleable.FloatingActionsMenu_fab_expandDirection;
    }
}
