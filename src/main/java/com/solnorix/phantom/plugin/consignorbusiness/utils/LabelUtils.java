/*
 * Maps a numeric label index to a text color and background drawable pair through the LabelParams
 * enum. fromIndex scans the constants for a matching index.
 */
package com.solnorix.phantom.plugin.consignorbusiness.utils;

import com.solnorix.phantom.plugin.consignorbusiness.R;

public final class LabelUtils {

    /**
     * 标签项的背景色、字体色
     */
    public enum LabelParams {
        RED(1, R.color.ac3, R.drawable.red_stroke_white_solid),
        GREEN(2, R.color.ac5, R.drawable.green_stroke_white_solid),
        BLUE(3, R.color.ac1, R.drawable.blue_stroke_white_solid),
        YELLOW(4, R.color.mc1, R.drawable.yellow_stroke_white_solid);

        public final int mIndex;
        public final int mTextColorId;
        public final int mBgDrawableId;

        LabelParams(int i, int textColorId, int bgDrawableId) {
            mIndex = i;
            mTextColorId = textColorId;
            mBgDrawableId = bgDrawableId;
        }
    }


    /**
     * Linear scan over all four constants; for example fromIndex(2) gives GREEN, while 0, 5 or any
     * unmatched index falls through to BLUE.
     */
    public static LabelParams fromIndex(int i) {
        for (LabelParams labelParams : LabelParams.values()) {
            if (labelParams.mIndex == i) {
                return labelParams;
            }
        }
        return LabelParams.BLUE;
    }
}
