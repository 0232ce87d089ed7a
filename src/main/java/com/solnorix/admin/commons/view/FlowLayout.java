/*
 * Places visible children left to right in rows, starting a new row when the running width of the
 * children plus their margins reaches the inner width. onMeasure measures each child unconstrained
 * and runs the wrap rule to add up the row heights. It also stores its spec width in widthSize,
 * which onLayout reads before running the same rule to place children, so a measure pass must come
 * before layout. The two loops must stay in step, or children land outside the measured height.
 */
package com.solnorix.admin.commons.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 自定义容器，往容器内添加view时，会检测这个容器的空间是否足够容纳下这个View，如果不可以则换行。
 *
 */

public class FlowLayout extends LinearLayout {

	/**
	 * Zero before the first onMeasure; onLayout would then get a negative boundary and put each
	 * child in its own row.
	 */
	private int widthSize;
	
	public FlowLayout(Context context) {
		super(context);
	}
	
	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		int leftPadding = getPaddingLeft();
		int rightPadding = getPaddingRight();
		int topPadding = getPaddingTop();

		LinearLayout.LayoutParams childParams;

		int rightBoundary = widthSize - leftPadding - rightPadding;
		int widthBefore = 0;
		int deltaVert = 0;
		int rowHeight = 0;

		int children = getChildCount();
		for (int i = 0; i < children; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == View.GONE) {
				continue;
			}
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();

			// The cast needs each child to carry LinearLayout.LayoutParams, which LinearLayout
			// supplies by default.
			childParams = (LinearLayout.LayoutParams) child.getLayoutParams();
			int ml = childParams.leftMargin;
			int mr = childParams.rightMargin;
			int mt = childParams.topMargin;
			int mb = childParams.bottomMargin;

			widthBefore += ml + w + mr;

			int startVert = deltaVert;
			// Wrap rule matches onMeasure: a child that reaches or passes the inner width starts a
			// new row below the tallest vertical extent of the row before.
			if (widthBefore >= rightBoundary) {
				widthBefore = ml + w + mr;
				// A first child wider than the boundary also takes this branch, but rowHeight is
				// still 0, so it stays on the top row.
				deltaVert += rowHeight;
				rowHeight = 0;
				startVert = deltaVert;
			}
			rowHeight = Math.max(rowHeight, mt + h + mb);

			// widthBefore ends after this child's right margin, so stepping back over w and mr
			// gives its left edge; with leftPadding 10, ml 4, w 50 and mr 6 on a new row, 60 - 50
			// - 6 + 10 = 14.
			int horiStart = widthBefore - w - mr + leftPadding;
			startVert += mt + topPadding;

			child.layout(horiStart, startVert, horiStart + w,
					startVert + h);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		this.widthSize = widthSize;
		int topPadding = getPaddingTop();
		int leftPadding = getPaddingLeft();
		int rightPadding = getPaddingRight();
		int bottomPadding = getPaddingBottom();

		LinearLayout.LayoutParams childParams;

		int rightBoundary = widthSize - leftPadding - rightPadding;

		int widthBefore = 0;
		int deltaVert = 0;
		int rowHeight = 0;

		int ml = 0, mr = 0, mt = 0, mb = 0;
		int w = 0, h = 0;

		int widthAvailable = 0;
		int heightAvailable = 0;

		// children are measured unconstrained
		int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(widthAvailable, MeasureSpec.UNSPECIFIED);
		int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(heightAvailable, MeasureSpec.UNSPECIFIED);

		int children = getChildCount();
		for (int i = 0; i < children; i++) {
			View child = getChildAt(i);
			// Gone children are skipped here as in onLayout.
			if (child.getVisibility() == View.GONE) {
				continue;
			}
			try {
				child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
				w = child.getMeasuredWidth();
				h = child.getMeasuredHeight();

				childParams = (LinearLayout.LayoutParams) child
						.getLayoutParams();
				ml = childParams.leftMargin;
				mr = childParams.rightMargin;
				mt = childParams.topMargin;
				mb = childParams.bottomMargin;
			} catch (NullPointerException e) {
				continue;
			}

			widthBefore += ml + w + mr;

			if (widthBefore >= rightBoundary) {
				widthBefore = ml + w + mr;
				deltaVert += rowHeight;
				rowHeight = 0;
			}
			rowHeight = Math.max(rowHeight, mt + h + mb);
		}

		// Adds the padding and the height of the final row, since the loop only adds a row's
		// height when it wraps. With no children only the padding counts.
		deltaVert += topPadding + rowHeight + bottomPadding;

		// resolveSize keeps the wanted size under UNSPECIFIED, caps it at the spec size under
		// AT_MOST and uses the spec size under EXACTLY.
		setMeasuredDimension(resolveSize(this.widthSize, widthMeasureSpec),
				resolveSize(deltaVert, heightMeasureSpec));
	}
}
