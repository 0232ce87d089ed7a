/*
 * Groups integer resource ids for the dialog module into nested classes, one per resource kind:
 * styles, strings, layouts, view ids, drawables and colors. Each is a static final int literal, so
 * Java copies the value into any code that reads it at compile time, and a changed value only
 * reaches callers once they are recompiled.
 */
package com.solnorix.dialog;

/**
 * Resource ids used by the dialog module.
 */
public final class DialogResources {

    public static final class Style {
        /**
         * Same literal as style.AppBaseTheme in the host client R class; the two are separate
         * constants, so changing one leaves the other as it is.
         */
        public static final int AppBaseTheme = 2131034112;
        public static final int AppTheme = 2131034114;
        public static final int Dialog_Style = 2131034117;
        public static final int Wlqq_First_Text_Style = 2131034125;
        public static final int Wlqq_Fourth_Text_Style = 2131034126;
        public static final int Wlqq_Second_Text_Style = 2131034127;
        public static final int Wlqq_Third_Text_Style = 2131034128;
    }

    /**
     * Ids of default texts for the dialog title, the content and the three buttons.
     */
    public static final class StringRes {
        public static final int dialog_default_content = 2131361841;
        public static final int dialog_default_left_btn = 2131361842;
        public static final int dialog_default_middle_btn = 2131361843;
        public static final int dialog_default_right_btn = 2131361844;
        public static final int dialog_default_title = 2131361845;
    }

    /**
     * One base layout id and one id per button count: single, two and three.
     */
    public static final class LayoutRes {
        public static final int wlqq_dialog_base_layout = 2130903106;
        public static final int wlqq_dialog_single_btn = 2130903107;
        public static final int wlqq_dialog_three_btn = 2130903108;
        public static final int wlqq_dialog_two_btn = 2130903109;
    }

    /**
     * Values here are not in ascending order: close_dialog, dialog_et_content and flag_view sit
     * well above the rest.
     */
    public static final class IdRes {
        public static final int close_dialog = 2131296528;
        public static final int dialog_anchor = 2131296256;
        public static final int dialog_btn = 2131296257;
        public static final int dialog_btn_left = 2131296258;
        public static final int dialog_btn_middle = 2131296259;
        public static final int dialog_btn_right = 2131296260;
        public static final int dialog_container = 2131296261;
        public static final int dialog_et_content = 2131296529;
        public static final int dialog_tv_content = 2131296262;
        public static final int dialog_tv_title = 2131296263;
        public static final int flag_view = 2131296527;
    }

    /**
     * Drawable ids for backgrounds, button states and the close icon.
     */
    public static final class DrawableRes {
        public static final int bg_middle = 2130837519;
        public static final int bg_middle_pressed = 2130837520;
        public static final int dialog_bg = 2130837553;
        public static final int dialog_btn_disable_drawable = 2130837554;
        public static final int dialog_edit_bg = 2130837555;
        public static final int dialog_left_btn_nor_drawable = 2130837556;
        public static final int dialog_left_btn_pre_drawable = 2130837557;
        public static final int dialog_right_btn_nor_drawable = 2130837558;
        public static final int dialog_right_btn_pre_drawable = 2130837559;
        public static final int icon_close_new = 2130837583;
        public static final int mid_pressed_bg = 2130837612;
        public static final int tint_gray_drawable = 2130837649;
        public static final int white_drawable = 2130837650;
        public static final int wlqq_dialog_btn_bg_sel = 2130837643;
        public static final int wlqq_dialog_btn_text_color = 2130837644;
        public static final int wlqq_dialog_left_btn_bg_sel = 2130837645;
        public static final int wlqq_dialog_right_btn_bg_sel = 2130837646;
    }

    /**
     * Color ids for the dialog background, separator, title and alert content, plus four numbered
     * wlqq text colors and a highlight color.
     */
    public static final class ColorRes {
        /**
         * Shares the name dialog_bg with DrawableRes.dialog_bg but holds a different value, so
         * callers must qualify it by its nested class.
         */
        public static final int dialog_bg = 2131165234;
        public static final int dialog_important_alert_content_color = 2131165235;
        public static final int dialog_ordinary_alert_content_color = 2131165236;
        public static final int dialog_seperator_line = 2131165237;
        public static final int dialog_title_bg = 2131165238;
        public static final int dialog_warn_alert_content_color = 2131165239;
        public static final int dialog_white = 2131165240;
        public static final int edittext_color = 2131165242;
        public static final int wlqq_first_text_color = 2131165273;
        public static final int wlqq_fourth_text_color = 2131165274;
        public static final int wlqq_high_light_text_color = 2131165275;
        public static final int wlqq_second_text_color = 2131165276;
        public static final int wlqq_third_text_color = 2131165277;
    }

}
