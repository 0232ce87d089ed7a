/*
 * Collects resource ids for strings, layouts and views used by shared widgets, in three nested
 * classes. Each field gets its value in one of three ways: from com.solnorix.utils.R at its
 * declaration, from a fixed integer in a static block, or from an integer literal at its
 * declaration. The way matters to callers. A literal initializer makes the field a constant
 * expression that javac copies into every class using it, so changing it means recompiling those
 * classes. A field set in a static block is read at run time and can't be a switch case label.
 */
package com.solnorix.resources;

/**
 * 定义工程额外的一些资源id，比如string、layout、id等
 */
public final class AppResourceIds {

    /**
     * String ids for the shared widgets; most point at the generated R class of com.solnorix.utils, a
     * few are fixed integers set in the static block below.
     */
    public static final class AppStringIds {
        /**
         * A field initialized from another class's field is a constant expression only if that
         * field is itself a constant, which depends on how com.solnorix.utils.R declares it.
         */
        public static final int action_settings = com.solnorix.utils.R.string.action_settings;
        public static final int app_name = com.solnorix.utils.R.string.app_name;
        public static final int back = com.solnorix.utils.R.string.back;
        public static final int last_update = com.solnorix.utils.R.string.last_update;
        public static final int pull_to_refresh;
        public static final int release_to_refresh;
        public static final int refreshing;
        public static final int final_update_time = com.solnorix.utils.R.string.final_update_time;

        public static final int empty_data_tip = com.solnorix.utils.R.string.empty_data_tip;
        public static final int list_reload_refresh = com.solnorix.utils.R.string.list_reload_refresh;
        public static final int loading_data = com.solnorix.utils.R.string.loading_data;
        public static final int no_more_data;
        public static final int list_load_error = com.solnorix.utils.R.string.list_load_error;
        public static final int listview_loading = com.solnorix.utils.R.string.listview_loading;
        public static final int listview_foot_loading = com.solnorix.utils.R.string.listview_foot_loading;
        public static final int view_detail = com.solnorix.utils.R.string.view_detail;

        public static final int no_network_tip = com.solnorix.utils.R.string.no_network_tip;

        static {
            pull_to_refresh = 2131361980;
            release_to_refresh = 2131361986;
            refreshing = 2131361982;
            no_more_data = 2131361958;
        }
    }

    /**
     * Layout ids: four are read from com.solnorix.utils.R at declaration and six are blank finals
     * set in the static block below.
     */
    public static final class AppLayoutIds {
        public static final int custom_toast;
        public static final int full_toast_layout = com.solnorix.utils.R.layout.full_toast_layout;
        public static final int menu_animation_button = com.solnorix.utils.R.layout.menu_animation_button;
        public static final int wlqq_widget_network_hint = com.solnorix.utils.R.layout.wlqq_widget_network_hint;
        public static final int wlqq_widget_base_title_bar = com.solnorix.utils.R.layout.wlqq_widget_base_title_bar;

        public static final int list_empty_layout;
        public static final int list_error_view_layout;
        public static final int listview_head;
        public static final int listview_foot;
        public static final int list_first_in_view_layout;

        static {
            custom_toast = 2130903060;
            list_empty_layout = 2130903084;
            list_error_view_layout = 2130903085;
            listview_head = 2130903088;
            listview_foot = 2130903087;
            list_first_in_view_layout = 2130903086;
        }
    }

    /**
     * View ids use all three forms, which the head_ ids show: head_contentLayout and
     * head_progressBar come from the library R, while head_arrowImageView and head_tipsTextView
     * come from the static block.
     */
    public static final class AppViewIds {
        public static final int fab_expand_menu_button = com.solnorix.utils.R.id.fab_expand_menu_button;
        public static final int fab_label = com.solnorix.utils.R.id.fab_label;

        public static final int empt_data;
        public static final int empty_img;
        public static final int listReloadBtn;
        public static final int load_error_img;
        public static final int load_error_tip;
        public static final int firstInImg;
        public static final int foot_progress;
        public static final int foot_promt;
        public static final int head_arrowImageView;
        public static final int head_contentLayout = com.solnorix.utils.R.id.head_contentLayout;
        public static final int head_progressBar = com.solnorix.utils.R.id.head_progressBar;
        public static final int head_tipsTextView;
        public static final int toast_text;

        public static final int normal = com.solnorix.utils.R.id.normal;
        public static final int mini = com.solnorix.utils.R.id.mini;

        /**
         * left through BOTTOM, and tips and title further down, are initialized with literals, so
         * they are constant expressions inlined into any class that uses them and can serve as
         * case labels.
         */
        public static final int left = 2131296271;
        public static final int right = 2131296272;

        public static final int visible = 2131296312;
        public static final int invisible = 2131296311;
        public static final int gone = 2131296310;

        public static final int CENTER = 2131296276;
        public static final int TOP = 2131296277;
        public static final int down = 2131296273;
        public static final int up = 2131296274;
        public static final int BOTTOM = 2131296275;

        public static final int left_btn_container = com.solnorix.utils.R.id.left_btn_container;
        public static final int right_btn_container = com.solnorix.utils.R.id.right_btn_container;
        public static final int hint_text = com.solnorix.utils.R.id.hint_text;
        public static final int title_container = com.solnorix.utils.R.id.title_container;
        public static final int content = com.solnorix.utils.R.id.content;
        public static final int detail_btn = com.solnorix.utils.R.id.detail_btn;
        public static final int middle_view = com.solnorix.utils.R.id.middle_view;
        public static final int left_view = com.solnorix.utils.R.id.left_view;
        public static final int right_view = com.solnorix.utils.R.id.right_view;
        public static final int tips = 2131296430;
        public static final int title = 2131296428;

        static {
            // Assigns the eleven blank finals declared above; Java requires each to be assigned
            // exactly once here, so removing a line stops the class from compiling.
            toast_text = 2131296414;
            listReloadBtn = 2131296463;
            load_error_tip = 2131296462;
            load_error_img = 2131296461;
            empty_img = 2131296459;
            empt_data = 2131296460;
            firstInImg = 2131296464;
            foot_promt = 2131296466;
            foot_progress = 2131296465;
            head_tipsTextView = 2131296470;
            head_arrowImageView = 2131296468;
        }
    }
}
