/*
 * A LinearLayout subclass whose constructors both call initState, which stores the Context and
 * gives viewList an empty list. It adds no layout or drawing behavior of its own.
 */
package com.solnorix.phantom.plugin.consignorbusiness.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.solnorix.phantom.plugin.consignorbusiness.bean.ConsignorActiveData;

import java.util.ArrayList;
import java.util.List;

public class PercentViewContainer extends LinearLayout {

    private Context context = null;

    private List<ConsignorActiveData> activeDataList = null;
    public PercentViewContainer(Context context) {
        super(context);
        initState(context);
    }

    public PercentViewContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initState(context);
    }


    private void initState(Context context){
        this.context = context;
        viewList = new ArrayList<Object>(0);
    }

    private int count = 0;

    /**
     * Field initializers run after super() returns and before initState, so this null is replaced
     * by an empty list in every constructor.
     */
    private List<Object> viewList = null;
}
