/*
 * Draws the tab titles of a ViewPager in equal cells between two clip paddings, with a footer line
 * and a triangle marker below them. setup must run first: it supplies the tab list, the pager and
 * the start position. The pager owner then reports scroll pixels to onScrolled, which moves the
 * triangle continuously, and page changes to onSwitched, which changes only which title uses the
 * larger text size. Taps are mapped back to a cell index and sent to the pager, which in turn
 * drives those two callbacks.
 */
package com.solnorix.phantom.plugin.consignorbusiness.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solnorix.phantom.plugin.consignorbusiness.ConsignorBusinessAttrs;

import java.util.ArrayList;
import java.util.List;

/**
 * Title strip above a ViewPager: one title per tab in equal cells, the current one in the selected
 * text size, and a footer line whose triangle follows the pager's scroll. A tap on a title switches
 * the pager.
 */
public class TitleIndicator extends View {
    /**
     * All sizes are in pixels, read from the styled attributes, with dp or sp defaults when an
     * attribute is absent.
     */
    private final float titlePadding;
    private final float clipPadding;
    private final float textSizeNormal;
    private final float textSizeSelected;
    private final float footerLineHeight;
    private final float footerTriangleHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint footerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path trianglePath = new Path();
    /**
     * Starts empty, so onDraw and onTouchEvent do nothing before setup; getTabWidth divides by the
     * tab count, and both of its callers check for emptiness first.
     */
    private List<TabItem> tabs = new ArrayList<>();
    /**
     * Null until setup; onScrolled dereferences it without a check, so it must not be called
     * before setup.
     */
    private ViewPager pager;
    /**
     * Index of the title drawn in the larger size. It changes only in setup and onSwitched, so
     * during a swipe the triangle moves while the large title stays on the old tab.
     */
    private int selectedPosition;
    /** Current pager position in pages, fractional while scrolling. */
    private float scrollPosition;

    public TitleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dimension defaults scale with density and text defaults with scaledDensity; at density 2
        // the title padding defaults to 20 px, the footer line to 4 px and the triangle to 12 px.
        float density = getResources().getDisplayMetrics().density;
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        TypedArray a = context.obtainStyledAttributes(attrs, ConsignorBusinessAttrs.Styleable.ReceiptTitleIndicator);
        titlePadding = a.getDimension(ConsignorBusinessAttrs.Styleable.ReceiptTitleIndicator_receiptTitlePadding, 10 * density);
        clipPadding = a.getDimension(ConsignorBusinessAttrs.Styleable.ReceiptTitleIndicator_receiptClipPadding, 0);
        textPaint.setColor(a.getColor(ConsignorBusinessAttrs.Styleable.ReceiptTitleIndicator_receiptTextColor, 0xff333333));
        textSizeNormal = a.getDimension(ConsignorBusinessAttrs.Styleable.ReceiptTitleIndicator_receiptTextSizeNormal, 14 * scaledDensity);
        textSizeSelected = a.getDimension(ConsignorBusinessAttrs.Styleable.ReceiptTitleIndicator_receiptTextSizeSelected, 16 * scaledDensity);
        footerLineHeight = a.getDimension(ConsignorBusinessAttrs.Styleable.ReceiptTitleIndicator_receiptFooterLineHeight, 2 * density);
        footerPaint.setColor(a.getColor(ConsignorBusinessAttrs.Styleable.ReceiptTitleIndicator_receiptFooterColor, 0xff333333));
        footerTriangleHeight = a.getDimension(ConsignorBusinessAttrs.Styleable.ReceiptTitleIndicator_receiptFooterTriangleHeight, 6 * density);
        // Recycled once every attribute has been read; the TypedArray must not be used after this.
        a.recycle();
        // With centre alignment, the x passed to drawText is the middle of a cell.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setup(int startPosition, List<TabItem> tabs, ViewPager pager) {
        this.tabs = tabs;
        this.pager = pager;
        selectedPosition = startPosition;
        scrollPosition = startPosition;
        invalidate();
    }

    /**
     * @param scrollX pager scroll in pixels: (pager width + page margin) * position + offset
     */
    public void onScrolled(int scrollX) {
        // Converts pixels to pages, since one page plus its margin is the scroll step. Example:
        // width 1080, margin 0, scrollX 1620 gives 1.5, halfway between the second and third tabs.
        scrollPosition = (float) scrollX / (pager.getWidth() + pager.getPageMargin());
        invalidate();
    }

    public void onSwitched(int position) {
        selectedPosition = position;
        invalidate();
    }

    private float getTabWidth() {
        // Example: width 1080, clipPadding 0 and 3 tabs give 360 px per cell.
        return (getWidth() - 2 * clipPadding) / tabs.size();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Unless the height is exact, it is derived from the selected (larger) text size, so any
        // title fits: text height plus padding above and below, plus the footer line and the
        // triangle, rounded up. The width always takes the spec size. The paint's text size
        // changed here is reset for each title in onDraw.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            textPaint.setTextSize(textSizeSelected);
            height = (int) Math.ceil(textPaint.descent() - textPaint.ascent() + 2 * titlePadding + footerLineHeight
                    + footerTriangleHeight);
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabs.isEmpty()) {
            return;
        }
        float tabWidth = getTabWidth();
        float footerTop = getHeight() - footerLineHeight;
        // Titles are centred in their cells, in the space above the triangle.
        for (int i = 0; i < tabs.size(); i++) {
            textPaint.setTextSize(i == selectedPosition ? textSizeSelected : textSizeNormal);
            // Centres the text vertically in the band above the triangle, since ascent is
            // negative. Example: a band of 60 with ascent -20 and descent 5 gives a baseline of
            // (60 + 20 - 5) / 2 = 37.5, so the glyphs span 17.5 to 42.5 around 30.
            float baseline = (footerTop - footerTriangleHeight - textPaint.ascent() - textPaint.descent()) / 2;
            canvas.drawText(tabs.get(i).name, clipPadding + tabWidth * (i + 0.5f), baseline, textPaint);
        }
        // The footer line spans the full width, clip paddings included.
        canvas.drawRect(0, footerTop, getWidth(), getHeight(), footerPaint);
        // Example: tabWidth 360, clipPadding 0 and scrollPosition 1.5 put the centre at 720, the
        // border between the second and third cells. The triangle's base is twice its height wide
        // and sits on the line, with its apex pointing up.
        float centre = clipPadding + tabWidth * (scrollPosition + 0.5f);
        trianglePath.reset();
        trianglePath.moveTo(centre - footerTriangleHeight, footerTop);
        trianglePath.lineTo(centre + footerTriangleHeight, footerTop);
        trianglePath.lineTo(centre, footerTop - footerTriangleHeight);
        trianglePath.close();
        canvas.drawPath(trianglePath, footerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && pager != null && !tabs.isEmpty()) {
            // Floor rather than a cast, so a touch left of clipPadding gives a negative index and
            // is dropped. Example: x 700 with tabWidth 360 gives cell 1.
            int position = (int) Math.floor((event.getX() - clipPadding) / getTabWidth());
            if (position >= 0 && position < tabs.size()) {
                pager.setCurrentItem(position);
            }
        }
        // Every event is consumed; a view that returns false for ACTION_DOWN would never receive
        // the ACTION_UP handled above.
        return true;
    }

    /**
     * One tab: its title and the fragment class shown under it; fragment is the instance the pager
     * actually holds.
     */
    public static class TabItem {
        public final int id;
        public final String name;
        public final Class<?> fragmentClass;
        /**
         * Not final: the pager's owner stores the fragment instance it created for this tab.
         */
        public Fragment fragment;

        public TabItem(int id, String name, Class<?> fragmentClass) {
            this.id = id;
            this.name = name;
            this.fragmentClass = fragmentClass;
        }
    }
}
