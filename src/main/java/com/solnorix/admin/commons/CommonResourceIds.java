/*
 * Collects Android resource ids for strings, view ids, styles and layouts into four nested holder
 * classes, so shared code can refer to them from one place. Every field is a blank final assigned
 * in a static block, not at its declaration. That keeps it from being a constant expression:
 * callers read the value when the nested class is initialized instead of having it copied in at
 * compile time, and none of these fields can serve as a switch case label.
 */
package com.solnorix.admin.commons;

/**
 * 这里定义一些方便使用的资源文件 id
 */
public final class CommonResourceIds {

    /**
     * String ids: the plate_type_ and ac_ entries come from this package's R class, and app_name
     * from the one in com.solnorix.utils.
     */
    public static final class CommonStringIds {

        public static final int app_name;
        public static final int plate_type_white;
        public static final int plate_type_yellow;
        public static final int plate_type_yellow_green;
        public static final int plate_type_green;
        public static final int plate_type_blue;
        public static final int plate_type_blue_white_grad;
        public static final int plate_type_black;

        public static final int ac_format_count_down;
        public static final int ac_reget_auth_code;
        public static final int ac_file_uploading;

        static {
            // Nothing imports another R, so the unqualified R resolves to
            // com.solnorix.admin.commons.R; only app_name here and message in CommonViewIds are
            // taken from com.solnorix.utils.R.
            app_name = com.solnorix.utils.R.string.app_name;
            plate_type_white = R.string.plate_type_white;
            plate_type_yellow = R.string.plate_type_yellow;
            plate_type_yellow_green = R.string.plate_type_yellow_green;
            plate_type_green = R.string.plate_type_green;
            plate_type_blue = R.string.plate_type_blue;
            plate_type_blue_white_grad = R.string.plate_type_blue_white_grad;
            plate_type_black = R.string.plate_type_black;

            ac_format_count_down = R.string.ac_format_count_down;
            ac_reget_auth_code = R.string.ac_reget_auth_code;
            ac_file_uploading = R.string.ac_file_uploading;
        }

    }

    public static final class CommonViewIds {

        public static final int message;
        public static final int ll_container;
        public static final int tv_plate_first;
        public static final int tv_plate_last;

        static {
            message = com.solnorix.utils.R.id.message;
            ll_container = R.id.ll_container;
            tv_plate_first = R.id.tv_plate_first;
            tv_plate_last = R.id.tv_plate_last;
        }
    }


    /**
     * Style ids, all read from this package's R.
     */
    public static final class CommonStyleIds {

        public static final int AppBaseTheme;
        public static final int CustomProgressBarStyleLarge;
        public static final int ac_btn_blue_style;
        public static final int new_ac_btn_blue_style;
        public static final int progress_dialog;

        static {
            AppBaseTheme = R.style.AppBaseTheme;
            CustomProgressBarStyleLarge = R.style.CustomProgressBarStyleLarge;
            ac_btn_blue_style = R.style.ac_btn_blue_style;
            new_ac_btn_blue_style = R.style.new_ac_btn_blue_style;
            progress_dialog = R.style.progress_dialog;
        }

    }

    /**
     * Layout ids, also read from this package's R; they name layouts for the progress dialog and
     * the plate-number view.
     */
    public static final class CommonLayoutIds {

        public static final int custom_progress_dialog;
        public static final int view_plate_number;

        static {
            custom_progress_dialog = R.layout.custom_progress_dialog;
            view_plate_number = R.layout.view_plate_number;
        }

    }

}
