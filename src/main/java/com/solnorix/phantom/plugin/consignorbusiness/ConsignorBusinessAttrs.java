/*
 * Pairs each attribute group with an int[] of attribute ids and with int index constants, named
 * group_attribute, that each point to one slot of that array. In every group the indexes are all
 * below the array length and fill each slot exactly once, so a new attribute needs both a new
 * array entry and a new index. Array entries rise by one within and across groups, each array
 * starting right after the last value of the one before.
 */
package com.solnorix.phantom.plugin.consignorbusiness;

/**
 * 货主业务库所使用到的attrs
 */
public final class ConsignorBusinessAttrs {

    /**
     * Index constants come first in alphabetical order, with the arrays after them; source order
     * says nothing about slot order.
     */
    public static final class Styleable {
        /**
         * ExpandPopTabView has five slots, 0 to 4; tab_pop_bg_color takes the last one even though
         * it is listed first.
         */
        public static final int ExpandPopTabView_tab_pop_bg_color = 4;
        public static final int ExpandPopTabView_tab_toggle_btn_bg = 0;
        public static final int ExpandPopTabView_tab_toggle_btn_color = 1;
        public static final int ExpandPopTabView_tab_toggle_btn_font_color = 2;
        public static final int ExpandPopTabView_tab_toggle_btn_font_size = 3;
        /**
         * FlatButton indexes run 0 to 6 over its seven entries; shadowEnabled is slot 0 and
         * cornerRadius slot 6.
         */
        public static final int FlatButton_buttonColor = 1;
        public static final int FlatButton_cornerRadius = 6;
        public static final int FlatButton_disableColor = 3;
        public static final int FlatButton_disableShadowColor = 4;
        public static final int FlatButton_shadowColor = 2;
        public static final int FlatButton_shadowEnabled = 0;
        public static final int FlatButton_shadowHeight = 5;
        /**
         * FloatingActionsMenu uses slots 0 to 7 of its eight entries; fab_addButtonColorPressed,
         * listed second, is slot 0.
         */
        public static final int FloatingActionsMenu_fab_addButtonColorNormal = 1;
        public static final int FloatingActionsMenu_fab_addButtonColorPressed = 0;
        public static final int FloatingActionsMenu_fab_addButtonPlusIconColor = 3;
        public static final int FloatingActionsMenu_fab_addButtonSize = 2;
        public static final int FloatingActionsMenu_fab_addButtonStrokeVisible = 4;
        public static final int FloatingActionsMenu_fab_expandDirection = 7;
        public static final int FloatingActionsMenu_fab_labelStyle = 5;
        public static final int FloatingActionsMenu_fab_labelsPosition = 6;
        /**
         * HorizontalFlowChartView has sixteen slots, 0 to 15, with circle_sum at 0 and touchable
         * at 15.
         */
        public static final int HorizontalFlowChartView_big_circle_radius = 1;
        public static final int HorizontalFlowChartView_big_color = 6;
        public static final int HorizontalFlowChartView_big_line_height = 4;
        public static final int HorizontalFlowChartView_big_line_width = 3;
        public static final int HorizontalFlowChartView_circle_sum = 0;
        public static final int HorizontalFlowChartView_has_text = 8;
        public static final int HorizontalFlowChartView_loading_rate = 12;
        public static final int HorizontalFlowChartView_small_circle_radius = 2;
        public static final int HorizontalFlowChartView_small_color = 7;
        public static final int HorizontalFlowChartView_small_line_height = 5;
        public static final int HorizontalFlowChartView_text_color = 9;
        public static final int HorizontalFlowChartView_text_gravity = 13;
        public static final int HorizontalFlowChartView_text_offset = 14;
        public static final int HorizontalFlowChartView_text_size = 10;
        public static final int HorizontalFlowChartView_touch_circle_color = 11;
        public static final int HorizontalFlowChartView_touchable = 15;
        /**
         * PercentLayout_Layout indexes 0 to 9 map onto its ten entries, widthPercent first and
         * aspectRatio last.
         */
        public static final int PercentLayout_Layout_layout_aspectRatio = 9;
        public static final int PercentLayout_Layout_layout_heightPercent = 1;
        public static final int PercentLayout_Layout_layout_marginBottomPercent = 6;
        public static final int PercentLayout_Layout_layout_marginEndPercent = 8;
        public static final int PercentLayout_Layout_layout_marginLeftPercent = 3;
        public static final int PercentLayout_Layout_layout_marginPercent = 2;
        public static final int PercentLayout_Layout_layout_marginRightPercent = 5;
        public static final int PercentLayout_Layout_layout_marginStartPercent = 7;
        public static final int PercentLayout_Layout_layout_marginTopPercent = 4;
        public static final int PercentLayout_Layout_layout_widthPercent = 0;
        /**
         * ReceiptTitleIndicator spans slots 0 to 7; receiptTitlePadding is slot 0.
         */
        public static final int ReceiptTitleIndicator_receiptClipPadding = 1;
        public static final int ReceiptTitleIndicator_receiptFooterColor = 6;
        public static final int ReceiptTitleIndicator_receiptFooterLineHeight = 5;
        public static final int ReceiptTitleIndicator_receiptFooterTriangleHeight = 7;
        public static final int ReceiptTitleIndicator_receiptTextColor = 2;
        public static final int ReceiptTitleIndicator_receiptTextSizeNormal = 3;
        public static final int ReceiptTitleIndicator_receiptTextSizeSelected = 4;
        public static final int ReceiptTitleIndicator_receiptTitlePadding = 0;
        /**
         * RoundImageView uses six slots, 0 to 5, from border to shadow_radius.
         */
        public static final int RoundImageView_border = 0;
        public static final int RoundImageView_border_color = 2;
        public static final int RoundImageView_border_width = 1;
        public static final int RoundImageView_shadow = 3;
        public static final int RoundImageView_shadow_color = 4;
        public static final int RoundImageView_shadow_radius = 5;
        /**
         * SearchBar has seven slots; searchInputType at 5 and showSearch at 6 come after
         * searchTextSize at 4.
         */
        public static final int SearchBar_colorBackground = 0;
        public static final int SearchBar_hintColor = 1;
        public static final int SearchBar_searchHint = 2;
        public static final int SearchBar_searchInputType = 5;
        public static final int SearchBar_searchTextColor = 3;
        public static final int SearchBar_searchTextSize = 4;
        public static final int SearchBar_showSearch = 6;
        /**
         * SearchView is the only one-entry group, so its single index is 0.
         */
        public static final int SearchView_search_hint = 0;
        /**
         * TitleBarWidget is the largest group, 32 slots from titleBarBackground at 0 to
         * titleTextBold at 31; the left-button, title and right-button drawables fill the runs 16
         * to 20, 21 to 25 and 26 to 30.
         */
        public static final int TitleBarWidget_leftBtnBackground = 10;
        public static final int TitleBarWidget_leftBtnDrawableBottom = 19;
        public static final int TitleBarWidget_leftBtnDrawableLeft = 16;
        public static final int TitleBarWidget_leftBtnDrawablePadding = 20;
        public static final int TitleBarWidget_leftBtnDrawableRight = 18;
        public static final int TitleBarWidget_leftBtnDrawableTop = 17;
        public static final int TitleBarWidget_leftBtnText = 1;
        public static final int TitleBarWidget_leftBtnTextColor = 4;
        public static final int TitleBarWidget_leftBtnTextSize = 7;
        /**
         * Visibility attributes sit at 13 for the left button, 14 for the title and 15 for the
         * right button.
         */
        public static final int TitleBarWidget_leftBtnVisibility = 13;
        public static final int TitleBarWidget_rightBtnBackground = 12;
        public static final int TitleBarWidget_rightBtnDrawableBottom = 29;
        public static final int TitleBarWidget_rightBtnDrawableLeft = 26;
        public static final int TitleBarWidget_rightBtnDrawablePadding = 30;
        public static final int TitleBarWidget_rightBtnDrawableRight = 28;
        public static final int TitleBarWidget_rightBtnDrawableTop = 27;
        public static final int TitleBarWidget_rightBtnText = 3;
        public static final int TitleBarWidget_rightBtnTextColor = 6;
        public static final int TitleBarWidget_rightBtnTextSize = 9;
        public static final int TitleBarWidget_rightBtnVisibility = 15;
        public static final int TitleBarWidget_titleBackground = 11;
        public static final int TitleBarWidget_titleBarBackground = 0;
        public static final int TitleBarWidget_titleBarTextColor = 5;
        public static final int TitleBarWidget_titleDrawableBottom = 24;
        public static final int TitleBarWidget_titleDrawableLeft = 21;
        public static final int TitleBarWidget_titleDrawablePadding = 25;
        public static final int TitleBarWidget_titleDrawableRight = 23;
        public static final int TitleBarWidget_titleDrawableTop = 22;
        public static final int TitleBarWidget_titleText = 2;
        public static final int TitleBarWidget_titleTextBold = 31;
        public static final int TitleBarWidget_titleTextSize = 8;
        public static final int TitleBarWidget_titleVisibility = 14;
        /**
         * TransportLineViewAppearance has two slots, beginHint at 0 and endHint at 1.
         */
        public static final int TransportLineViewAppearance_beginHint = 0;
        public static final int TransportLineViewAppearance_endHint = 1;
        /**
         * Arrays are static final references but not compile-time constants, so unlike the index
         * ints they are read at run time rather than copied into callers.
         */
        public static final int[] ExpandPopTabView = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972};
        /**
         * Element k of each array is the attribute id that index k names; for FlatButton,
         * cornerRadius at 6 pairs with the final entry.
         */
        public static final int[] FlatButton = {2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978,
                2130771979};
        /**
         * Eight entries; expandDirection at 7 pairs with the last.
         */
        public static final int[] FloatingActionsMenu = {2130771980, 2130771981, 2130771982, 2130771983, 2130771984,
                2130771985, 2130771986, 2130771987};
        /**
         * Sixteen entries; the literals wrap over three source lines but form one array.
         */
        public static final int[] HorizontalFlowChartView = {2130771988, 2130771989, 2130771990, 2130771991, 2130771992,
                2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000,
                2130772001, 2130772002, 2130772003};
        /**
         * Ten entries, the last one paired with layout_aspectRatio at index 9.
         */
        public static final int[] PercentLayout_Layout = {2130772004, 2130772005, 2130772006, 2130772007, 2130772008,
                2130772009, 2130772010, 2130772011, 2130772012, 2130772013};
        public static final int[] ReceiptTitleIndicator = {2130772014, 2130772015, 2130772016, 2130772017, 2130772018,
                2130772019, 2130772020, 2130772021};
        /**
         * Six entries for the RoundImageView indexes 0 to 5.
         */
        public static final int[] RoundImageView = {2130772022, 2130772023, 2130772024, 2130772025, 2130772026,
                2130772027};
        public static final int[] SearchBar = {2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033,
                2130772034};
        /**
         * Single entry, read through SearchView_search_hint at 0.
         */
        public static final int[] SearchView = {2130772035};
        /**
         * Thirty-two entries, the most of any group, each named by exactly one TitleBarWidget
         * index constant.
         */
        public static final int[] TitleBarWidget = {2130772036, 2130772037, 2130772038, 2130772039, 2130772040,
                2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047, 2130772048,
                2130772049, 2130772050, 2130772051, 2130772052, 2130772053, 2130772054, 2130772055, 2130772056,
                2130772057, 2130772058, 2130772059, 2130772060, 2130772061, 2130772062, 2130772063, 2130772064,
                2130772065, 2130772066, 2130772067};
        /**
         * Last group; its two entries close the run of consecutive ids.
         */
        public static final int[] TransportLineViewAppearance = {2130772068, 2130772069};
    }
}
