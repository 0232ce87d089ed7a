/*
 * Extends ListView with three behaviours that share one touch stream: swiping a row sideways to
 * open its menu, pulling down to refresh through a header view, and loading more through a footer
 * view at the end of the list. onTouchEvent splits each gesture. trackMovement fixes a direction
 * from the accumulated movement; vertical gestures drive beginPull, handlePullMove and finishPull
 * through the headerState machine, and horizontal ones go to the touched SwipeItemView. The list
 * registers itself as its own scroll listener, so onScroll can call loadMoreIfAtBottom. Callers
 * report each load through onLoadFinished, which asks a Page whether more pages remain.
 */
package com.solnorix.swipemenulistview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewConfigurationCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;

/**
 * @ClassName: SwipeMenuListView
 * @Description: 带刷新的侧滑菜单ListView
 * @features 功能特性：
 * - 下拉刷新 - 通过设置onHeaderRefreshListener来开启。
 * - 上拉加载 - 通过设置onFooterRefreshListener来开启。只有在页面存在数据，
 *    并且滚动到最底部的时候执行加载。
 * - 如果加载到最后一页，或者当前页面无数据，则不显示加载动画。
 */
public class SwipeMenuListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Touch point recorded on ACTION_DOWN in the swipe branch; MOVE compares against it to choose
     * between a vertical scroll and a horizontal swipe.
     */
    private float downX;

    private float downY;

    /**
     * Both thresholds start in dp and are converted to pixels once in init; at a density of 2.0, 5
     * becomes 10 px and 3 becomes 6 px.
     */
    private int swipeThresholdY = 5;
    private int horizontalSlop = 3;

    // 侧滑状态：0 初始，1 正在侧滑，2 纵向滑动
    private int swipeState;

    /**
     * Replaced in init by the platform's scaled paging slop; trackMovement waits for the
     * accumulated movement to exceed it before fixing moveDirection.
     */
    private int pagingTouchSlop = 1;

    /**
     * Adapter position under the last DOWN; a second DOWN on the same open row keeps driving that
     * row. It is set to INVALID_POSITION when a swipe ends with the menu closed.
     */
    private int touchPosition;

    /**
     * Set at most once per gesture by trackMovement and reset to NONE on UP; Y routes MOVE and UP
     * to the pull-to-refresh handling.
     */
    public MoveDir moveDirection = MoveDir.NONE;

    /**
     * Row whose menu is being swiped or is open; while it is null, every event except DOWN
     * bypasses the swipe handling in onTouchEvent.
     */
    private SwipeItemView activeSwipeView;
    private Context context;
    private MenuCreator menuCreator;
    private OnSwipeListener swipeListener;
    private MenuItemClickListener menuItemClickListener;
    private Interpolator closeInterpolator;
    private Interpolator openInterpolator;

    public static interface OnSwipeListener {
        public void onSwipeStart(int position);

        public void onSwipeEnd(int position);
    }

    public static interface MenuItemClickListener {
        /**
         * Returning true keeps the menu open after the click; false lets the wrapping adapter
         * close the active row's menu.
         */
        public boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    // =====添加上拉加载更多的支持=====
    private int footerHeight;
    private ProgressBar footerProgress;
    /**
     * True while the footer shows the no-more-data message; it stops onScroll and
     * loadMoreIfAtBottom from setting that message up again. A header refresh or a new load clears
     * it.
     */
    private boolean footerNoMore = false;
    HeaderView headerView;
    private TextView footerPrompt;
    // 头部状态：0 松开刷新，1 下拉中，2 刷新中，3 初始
    public int headerState;
    /**
     * True from the start of a pull until finishPull; pullStartY holds the finger's Y at that
     * start, and handlePullMove measures every header offset from it.
     */
    private boolean pulling;
    private int listScrollOffset;
    private int pullStartY;
    private RotateAnimation flipUpAnimation;
    private RotateAnimation flipDownAnimation;
    /**
     * Set when a pull crosses into release-to-refresh; cleared by finishPull, or by
     * updateHeaderView when the pull drops back to state 1.
     */
    private boolean headerRefreshPending;
    private OnHeaderRefreshListener headerRefreshListener;

    private OnFooterRefreshListener footerRefreshListener;

    private LinearLayout footerView;
    private Page page;
    // ===是否启用下拉刷新，设置监听后开启
    private boolean headerRefreshEnabled = false;
    // ===是否启用上拉加载，设置监听后开启
    private boolean footerRefreshEnabled = false;
    /**
     * 当前上拉加载状态。true表示正在加载，false表示无加载动作
     */
    private boolean footerLoading = false;

    /**
     * Custom text for the end of the data; when it is null or empty, the no_more_data string is
     * shown instead.
     */
    private String footerNoMoreText;

    public SwipeMenuListView(Context context) {
        super(context);
        init(context,null, 0);
    }

    public SwipeMenuListView( Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs, 0);
    }

    public SwipeMenuListView( Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * 设置分页的实例对象
     */
    public void setPage(Page page) {
        // The page must be set here before onLoadFinished, resetPaging or getPageParams are
        // called, since those use it without a null check.
        this.page = page;
        // A new page source puts the header into its loading-message state with the arrow hidden.
        showHeaderMessage(SwipeResources.StringIds.loading_data, false);
    }

    /**
     * 加载分页
    * @param loadedCount
    * @return boolean
     */
    public boolean onLoadFinished(int loadedCount, boolean clean) {
        boolean result;
        // A clean load resets the header and turns footer loading back on, before a short page
        // turns it off below. An appending load hides the footer, which also clears footerLoading
        // so the next page can load.
        if (clean) {
            cancelHeaderRefresh();
            setRefreshFooterEnable(true);
        } else {
            hideFooter();
        }

        // 默认以页码为-1作为结束值，别的分页类型可以自行参考
        if (loadedCount == -1) {
            // -1 skips page.request, so the page's counters and footerRefreshEnabled are left as
            // they were.
            result = true;
        } else {
            result = page.request(loadedCount);
            // A short page turns footer loading off, until the next clean load,
            // setRefreshFooterEnable(true) or resetPaging turns it back on.
            if (!result) {
                footerRefreshEnabled = false;
            }
        }

        return result;
    }

    /**
     * 重置分页，并重新开启上拉加载
     */
    public void resetPaging() {
        page.reset();
        // Re-enabling only takes effect if a footer listener was set, as setRefreshFooterEnable
        // requires.
        setRefreshFooterEnable(true);
    }

    /**
     * 构建请求参数，简单调用，应该具有一致性的显示，可以根据具体情况，重写该实现
    * @param clean
    * @return HashMap
     */
    public HashMap<String, Object> getPageParams(boolean clean) {
        HashMap<String, Object> postParams = new HashMap<String, Object>();
        if (!clean) {
            // Both branches store under the page key. An appending request reads the pageNumber
            // field directly, while a clean one goes through getPageNumber. The data entry is
            // added either way.
            postParams.put(page.getPageKey(), page.pageNumber);
        } else {
            postParams.put(page.getPageKey(), page.getPageNumber());
        }
        postParams.put(page.getDataKey(), page.getData());
        return postParams;
    }

    private void init(Context context,AttributeSet attrs, int defStyle) {
        this.context=context;
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // Scaled to the screen density by the platform; trackMovement uses it as the minimum
        // travel before a direction is fixed.
        pagingTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);

        horizontalSlop = dpToPx(horizontalSlop);

        swipeThresholdY = dpToPx(swipeThresholdY);

        swipeState = 0;

        // The header is added before the footer, and both before any adapter, so the header sits
        // above every row and the footer below. The scroll listener is what drives load-more.
        initHeader(context,attrs,defStyle);
        initFooter(context);
        setOnScrollListener(this);

    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        /*
         * 给ListView包装一层Adapter
         */
        super.setAdapter(new MenuAdapter(getContext(), adapter) {
            @Override
            public void onCreateMenu(SwipeMenu menu) {
                // With no MenuCreator set, nothing is added to the menu here.
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
            }

            @Override
            public void onMenuItemClick(ListItemHolder holder,
                    SwipeMenu menu, int index) {
                boolean keepMenuOpen = false;
                if (menuItemClickListener != null) {
                    keepMenuOpen = menuItemClickListener.onMenuItemClick(
                            holder.getPosition(), menu, index);
                }
                // A listener returning true keeps the menu open; with no listener, the active
                // row's menu closes after every click.
                if (activeSwipeView != null && !keepMenuOpen) {
                    activeSwipeView.closeMenu();
                }
            }
        });
    }

    public void setCloseInterpolator(Interpolator interpolator) {
        closeInterpolator = interpolator;
    }

    public void setOpenInterpolator(Interpolator interpolator) {
        openInterpolator = interpolator;
    }

    public Interpolator getOpenInterpolator() {
        return openInterpolator;
    }

    public Interpolator getCloseInterpolator() {
        return closeInterpolator;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        /*
         * 处理下拉刷新的事件
         */

        if (event.getAction() != MotionEvent.ACTION_DOWN
                && activeSwipeView == null) {
            // This branch handles every event except DOWN while no row is active: only direction
            // tracking and pull-to-refresh run before ListView's own handling.
            int action = event.getAction();
            switch (action) {
            case MotionEvent.ACTION_DOWN:
                recordDownPosition(event);
                // 下拉刷新相关
                beginPull(event);
                break;
            case MotionEvent.ACTION_MOVE:
                trackMovement(event);
                // 下拉刷新相关
                if (moveDirection == MoveDir.Y) {
                    handlePullMove(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                // 下拉刷新相关
                if (moveDirection == MoveDir.Y) {
                    moveDirection = MoveDir.NONE;
                    finishPull(event);
                }
                // Reset here as well, so the next gesture starts with no fixed direction, whatever
                // direction this one took.
                moveDirection = MoveDir.NONE;
                break;

            }
            return super.onTouchEvent(event);
        }
        /*
         * 处理ListView的侧滑的事件
         */
        int action = event.getAction();

        switch (action) {
        case MotionEvent.ACTION_DOWN:
            recordDownPosition(event);
            // 下拉刷新相关
            beginPull(event);
            // The previous position is kept so that a DOWN on the same row whose menu is open
            // continues that swipe instead of closing it.
            int oldPos = touchPosition;
            downX = event.getX();
            downY = event.getY();
            swipeState = 0;
            touchPosition = pointToPosition((int) event.getX(),
                    (int) event.getY());

            // Consuming the event keeps ListView from starting a click or scroll on the open row.
            if (touchPosition == oldPos && activeSwipeView != null
                    && activeSwipeView.isOpen()) {
                swipeState = 1;
                activeSwipeView.handleTouch(event);
                return true;
            }

            // pointToPosition returns -1 off any row. getChildAt then yields null, and like the
            // header or footer it leaves no row active.
            View view = getChildAt(touchPosition - getFirstVisiblePosition());

            // A DOWN anywhere else while a menu is open only closes that menu; no new row becomes
            // active during this gesture.
            if (activeSwipeView != null && activeSwipeView.isOpen()) {
                activeSwipeView.closeMenu();
                activeSwipeView = null;
                return super.onTouchEvent(event);
            }

            activeSwipeView = view instanceof SwipeItemView ? (SwipeItemView) view : null;

            // Only a SwipeItemView row can become active, and it receives the DOWN so its own
            // swipe tracking starts from this point.
            if (activeSwipeView != null) {
                activeSwipeView.handleTouch(event);
            }
            break;
        case MotionEvent.ACTION_MOVE:
            trackMovement(event);
            // A vertical gesture feeds the pull-to-refresh handling and skips the swipe decision
            // for the rest of the gesture.
            if (moveDirection == MoveDir.Y) {
                handlePullMove(event);
                break;
            }

            float dy = Math.abs((event.getY() - downY));
            float dx = Math.abs((event.getX() - downX));

            // During a swipe, the row gets the raw MOVE while ListView receives a CANCEL and the
            // selector is cleared, so the list neither scrolls nor shows a pressed row. The event
            // object itself is changed to CANCEL.
            if (swipeState == 1) {
                if (activeSwipeView != null) {
                    activeSwipeView.handleTouch(event);
                }
                getSelector()
                        .setState(new int[] { 0 });
                event.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(event);
                return true;
            }

            // The first threshold crossed decides. More than swipeThresholdY vertically (10 px at
            // density 2.0) makes it a scroll; otherwise more than horizontalSlop (6 px)
            // horizontally starts a swipe and fires onSwipeStart. State 2 stays until the next
            // DOWN.
            if (swipeState == 0) {
                if (Math.abs(dy) > swipeThresholdY) {
                    swipeState = 2;
                } else if (dx > horizontalSlop) {
                    swipeState = 1;
                    if (swipeListener != null) {
                        swipeListener.onSwipeStart(touchPosition);
                    }

                }
            }
            break;
        case MotionEvent.ACTION_UP:
            if (moveDirection == MoveDir.Y) {
                moveDirection = MoveDir.NONE;
                finishPull(event);
                break;
            }
            moveDirection = MoveDir.NONE;
            // When the row settles closed, the active row and position are cleared, so onSwipeEnd
            // then receives INVALID_POSITION rather than the row's position.
            if (swipeState == 1) {
                if (activeSwipeView != null) {
                    activeSwipeView.handleTouch(event);
                    if (!activeSwipeView.isOpen()) {
                        touchPosition = INVALID_POSITION;
                        activeSwipeView = null;
                    }
                }

                if (swipeListener != null) {
                    swipeListener.onSwipeEnd(touchPosition);
                }

                // ListView gets CANCEL instead of UP, so the swipe does not also register as a
                // click on the row.
                event.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(event);
                return true;
            }

            break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * The cast truncates: 1 dp at density 1.5 gives 1.5 and returns 1.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getContext().getResources().getDisplayMetrics());
    }

    public void setMenuCreator(MenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(MenuItemClickListener onMenuItemClickListener) {
        this.menuItemClickListener = onMenuItemClickListener;
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.swipeListener = onSwipeListener;
    }

    public void setFooterNoMoreDataString(String noDataText){
        this.footerNoMoreText = noDataText;
    }

    /**
     * 该方法处理上拉动作的逻辑
     *
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {

        // True only when the last visible position is the last item. totalItemCount also counts
        // the header and footer, since ListView wraps the adapter with them.
        if ((firstVisibleItem + visibleItemCount == totalItemCount) && totalItemCount > 0) {
            if (totalItemCount > visibleItemCount) {
                // 条目超过一屏，且已滚动到底部
                loadMoreIfAtBottom();
            } else {
                // 所有条目在一屏内即可显示完
                if (!footerRefreshEnabled && totalItemCount > 2 && !footerNoMore) {

                    // With the header and footer counted, totalItemCount above 2 means at least
                    // one data row, so an empty list never shows the message; footerNoMore makes
                    // this setup run once.
                    footerNoMore = true;
                    footerView.setPadding(0, dpToPx(10), 0, dpToPx(15));
                    if (!TextUtils.isEmpty(footerNoMoreText)) {
                        footerPrompt.setText(footerNoMoreText);
                    } else {
                        footerPrompt.setText(context
                            .getString(SwipeResources.StringIds.no_more_data));
                    }

                    footerProgress.setVisibility(View.GONE);
                }
            }
        }


    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * 滚动到底部时开始上拉加载，或在无法加载时显示没有更多数据
     */
    void loadMoreIfAtBottom() {
        // footerLoading blocks repeated onFooterRefresh calls while onScroll keeps firing. Only
        // hideFooter clears it, directly or through resetFooter, setRefreshFooterEnable(false) or
        // onLoadFinished.
        if (getLastVisiblePosition() == (getCount() - 1) && !footerLoading
                && footerRefreshEnabled) {
            // Zero padding undoes hideFooter's negative bottom padding, so the loading row becomes
            // visible.
            footerView.setPadding(0, 0, 0, 0);

            footerLoading = true;
            footerNoMore = false;
            if (footerRefreshListener != null) {
                footerRefreshListener.onFooterRefresh();
            }

            footerPrompt.setText(context
                    .getString(SwipeResources.StringIds.loading_data));
            footerProgress.setVisibility(View.VISIBLE);

        } else if (getLastVisiblePosition() == (getCount() - 1) && !footerLoading
                && !footerRefreshEnabled && !footerNoMore ) {

            // Reached when loading is off, as after a short page in onLoadFinished. The 10 dp and
            // 15 dp padding replace the collapsing padding and give the message room.
            footerNoMore = true;
            footerView.setPadding(0, dpToPx(10), 0, dpToPx(15));
            if (!TextUtils.isEmpty(footerNoMoreText)) {
                footerPrompt.setText(footerNoMoreText);
            } else {
                footerPrompt.setText(context
                    .getString(SwipeResources.StringIds.no_more_data));
            }

            footerProgress.setVisibility(View.GONE);
        }
    }

    /**
     * ListView holds a single scroll listener, so passing another one here replaces this list and
     * stops onScroll from driving load-more.
     */
    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener scrollListener) {
        super.setOnScrollListener(scrollListener);
    }

    public void hideFooter() {
        // A bottom padding of minus the measured height collapses the footer; a 48 px footer gets
        // -48 px.
        footerView.setPadding(0, 0, 0, footerHeight * -1);
        footerLoading = false;
    }

    private void initFooter(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so it has no layout params yet, and measureView measures it as
        // MATCH_PARENT by WRAP_CONTENT.
        footerView = (LinearLayout) inflater.inflate(SwipeResources.LayoutIds.listview_foot,null);

        footerProgress = (ProgressBar) footerView
                .findViewById(SwipeResources.ViewIds.foot_progress);
        footerPrompt = (TextView) footerView.findViewById(SwipeResources.ViewIds.foot_promt);

        // 测量注册foot的高度
        measureView(footerView);
        // Measured here because no layout has happened yet; hideFooter and this method use the
        // height to collapse the footer.
        footerHeight = footerView.getMeasuredHeight();
        footerView.getMeasuredWidth();
        footerView.setPadding(0, 0, 0, footerHeight * -1);
        footerView.invalidate();

        // isSelectable false keeps the footer from acting as a clickable or selectable list item.
        addFooterView(footerView, null, false);
    }

    private void initHeader(Context context,AttributeSet attrs, int defStyle) {
        this.initAttributes(context, attrs, defStyle);

        // initAttributes runs onInitView first, so a subclass can assign headerView there, and
        // this default is then skipped.
        if(headerView == null){
            headerView = new HeaderView(context);
        }
        addHeaderView(headerView, null, false);
        setOnScrollListener(this);

        // Both rotations turn about the view's centre, 250 ms one way and 200 ms back, and
        // fillAfter holds the end angle.
        flipUpAnimation = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setInterpolator(new LinearInterpolator());
        flipUpAnimation.setDuration(250);
        flipUpAnimation.setFillAfter(true);

        flipDownAnimation = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setInterpolator(new LinearInterpolator());
        flipDownAnimation.setDuration(200);
        flipDownAnimation.setFillAfter(true);

        // 3 is the idle state, so the first downward move in handlePullMove goes from 3 to 1.
        headerState = 3;

    }

    /**
     * 测量view
    * @param child
     */
    public static void measureView(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A fixed lp.width gives an exact width; otherwise the zero, unspecified parent spec
        // leaves the width unbounded. The height is exact only for a positive fixed height, so
        // MATCH_PARENT, WRAP_CONTENT or 0 let the view report its natural height.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        int lpHeight = lp.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        this.footerRefreshListener = listener;
        // Enabling happens even for a null listener; load-more then shows its loading state
        // without notifying anyone.
        footerRefreshEnabled = true;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        this.headerRefreshListener = listener;
        headerRefreshEnabled = true;
    }

    /**
     * 处理触摸事件之前的一些检测和判断
    * @param event
     */
    public void beginPull(MotionEvent event) {
        // No new pull can start while a refresh is running.
        if (headerState == 2) {
            return;
        }

        // The start Y is taken once per pull and kept until finishPull clears pulling.
        if (listScrollOffset == 0 && !pulling) {
            pulling = true;
            pullStartY = (int) event.getY();
        }
    }

    /**
     * 下拉松开后，进行状态的改变。
    * @param event
     */
    public void finishPull(MotionEvent event) {
        if (headerState == 2) {
            return;
        }

        // Releasing short of the threshold (state 1) returns to idle. Releasing in state 0 starts
        // the refresh, and this is the path that notifies the header listener.
        if (headerState != 4) {
            if (headerState == 1) {
                headerState = 3;
                updateHeaderView();
            }

            if (headerState == 0) {
                headerState = 2;
                updateHeaderView();
                notifyHeaderRefreshListener();
            }
        }

        pulling = false;

        headerRefreshPending = false;
    }

    /**
     * 根据下拉的距离进行状态转换，并更新头部的位置
    * @param event
     */
    public void handlePullMove(MotionEvent event) {
        // Runs only while refresh is enabled and the first visible position is the header at 0.
        if (headerRefreshEnabled && getFirstVisiblePosition() <= 0) {
            int y = (int) event.getY();
            if (headerState == 2) {
                return;
            }

            if (listScrollOffset == 0 && !pulling) {
                pulling = true;
                pullStartY = y;
            }

            if (headerState == 2) {
                return;
            }

            if (pulling && headerState != 4) {
                if (headerState == 0) {
                    // Keeps the list pinned to its first position while the finger is past the
                    // threshold.
                    setSelection(0);

                    // 头部位移为手指移动距离的三分之一
                    int deltaY = (y - pullStartY) / 3;
                    // Example with a 60 px header: 150 px of travel gives 50, below 60, so the
                    // state drops back to 1. Moving back to or above the start point returns to
                    // idle.
                    if (deltaY < headerView.headerHeight && y - pullStartY > 0) {
                        headerState = 1;

                        updateHeaderView();
                    } else if (y - pullStartY <= 0) {
                        headerState = 3;
                        updateHeaderView();
                    }
                }
                if (headerState == 1) {
                    int deltaY = (y - pullStartY) / 3;

                    // With a 60 px header, 180 px of travel gives 60 and crosses into
                    // release-to-refresh.
                    if (deltaY >= headerView.headerHeight) {
                        headerState = 0;
                        headerRefreshPending = true;
                        updateHeaderView();
                    } else if (y - pullStartY <= 0) {
                        headerState = 3;
                        updateHeaderView();
                    }
                }
                // Any downward travel from idle starts a pull. The checks above run in sequence,
                // so one move can pass through more than one state.
                if (headerState == 3) {
                    int deltaY = (y - pullStartY);
                    if (deltaY > 0) {
                        headerState = 1;
                        updateHeaderView();
                    }
                }

                // Top padding starts at minus the header height, where the header is hidden, and
                // grows by a third of the travel: a 60 px header and 90 px of travel give -30.
                if (headerState == 1) {
                    headerView.setPadding(0, -1 * headerView.headerHeight
                            + (y - pullStartY) / 3, 0, 0);
                }
                // Past the threshold the padding becomes positive: 240 px of travel with a 60 px
                // header gives 20 px of space above it.
                if (headerState == 0) {
                    headerView
                            .setPadding(
                                    0,
                                    (y - pullStartY) / 3
                                            - headerView.headerHeight, 0, 0);
                }
            }
        }
    }

    /**
     * Maps headerState to the header's display: state 0 shows the release text, 1 the pull text, 2
     * the spinner, and 3 is idle with the arrow back.
     */
    private void updateHeaderView() {
        switch (headerState) {
        case 0:
            headerView.tipsTextView
                    .setVisibility(VISIBLE);
            headerView.tipsTextView
                    .setText(context
                            .getString(SwipeResources.StringIds.release_to_refresh));
            break;
        case 1:
            headerView.tipsTextView
                    .setVisibility(VISIBLE);
            // Clears the flag set on entering state 0, so dropping back to state 1 resets it.
            if (headerRefreshPending) {
                headerRefreshPending = false;
                headerView.tipsTextView
                        .setText(context
                                .getString(SwipeResources.StringIds.pull_to_refresh));
            } else {
                headerView.tipsTextView
                        .setText(context
                                .getString(SwipeResources.StringIds.pull_to_refresh));
            }
            break;
        case 2:
            showHeaderMessage(SwipeResources.StringIds.refreshing, true);
            headerView.startRefreshing();
            break;
        case 3:
            headerView.stopRefreshing();

            headerView.showArrow();

            headerView.tipsTextView
                    .setText(context
                            .getString(SwipeResources.StringIds.pull_to_refresh));
            break;
        default:
        }
    }

    /**
     * The arrow is hidden and the text is set from the string resource.
     */
    private void showHeaderMessage(int strId, boolean hideArrow) {
        headerView.hideArrow();
        headerView.tipsTextView.setText(context
                .getString(strId));
    }

    /**
     * Changes only the header's display; headerState is left as it is.
     */
    public void resetHeader() {
        headerView.hideArrow();
        headerView.tipsTextView.setText(context
                .getString(SwipeResources.StringIds.loading_data));
    }

    /**
     * Same effect as cancelHeaderRefresh: it returns to the idle text and arrow without calling
     * the header listener.
     */
    public void stopRefresh() {
        headerState = 3;
        updateHeaderView();
    }

    /**
     * Shows the header refreshing without calling the header listener; the caller loads the data
     * itself and ends with stopRefresh.
     */
    public void startRefresh() {
        headerState = 2;
        updateHeaderView();
    }

    private void notifyHeaderRefreshListener() {
        // Clearing footerNoMore lets the footer show loading or the no-more message again for the
        // refreshed data.
        footerNoMore = false;
        if (headerRefreshListener != null) {
            headerRefreshListener.onHeaderRefresh();
        }
    }

    public void cancelHeaderRefresh() {
        headerState = 3;
        updateHeaderView();
    }

    public void resetFooter() {
        hideFooter();
    }

    /**
     * 设置（开启）下拉刷新
     * @param isEnable
     */
    public void setHeaderRefreshEnable(boolean isEnable) {
        // Enabling needs a listener already set; otherwise the call is ignored. Disabling also
        // returns the header to idle.
        if (isEnable) {
            if (headerRefreshListener != null) {
                headerRefreshEnabled = isEnable;
            }
        } else {
            headerRefreshEnabled = isEnable;
            cancelHeaderRefresh();
        }
    }

    /**
     * 设置（开启）上拉加载
     * @param isEnable
     */
    public void setRefreshFooterEnable(boolean isEnable) {
        // The same rule applies to the footer: enabling needs a listener, and disabling hides the
        // footer and clears footerLoading.
        if (isEnable) {
            if (footerRefreshListener != null) {
                footerRefreshEnabled = isEnable;
            }
        } else {
            footerRefreshEnabled = isEnable;
            resetFooter();
        }
    }

    // 累计的横向移动距离
    float totalDeltaX;
    // 累计的纵向移动距离
    float totalDeltaY;
    // 上一次触摸的横坐标
    float lastX;
    // 上一次触摸的纵坐标
    float lastY;

    /**
     * Adds up absolute movement since DOWN: totalDeltaX horizontally, totalDeltaY vertically. For
     * example, steps of (2,5) and (1,6) give 3 and 11. Once either total exceeds pagingTouchSlop,
     * the larger one fixes moveDirection, which stays set until UP.
     */
    private void trackMovement(MotionEvent event) {

        float x = event.getX();
        float y = event.getY();
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        totalDeltaX += dx;
        totalDeltaY += dy;
        lastX = x;
        lastY = y;

        if (totalDeltaX > pagingTouchSlop || totalDeltaY > pagingTouchSlop) {
            if (totalDeltaX > totalDeltaY) {
                if (moveDirection == MoveDir.NONE) {
                    moveDirection = MoveDir.X;
                }
            } else {
                if (moveDirection == MoveDir.NONE) {
                    moveDirection = MoveDir.Y;
                }
            }
        }
    }

    private void recordDownPosition(MotionEvent event) {
        // Reset on every DOWN so trackMovement measures from this point; moveDirection is reset on
        // UP instead.
        totalDeltaX = 0;
        totalDeltaY = 0;
        lastX = event.getX();
        lastY = event.getY();
    }

    /**
     * 设置表单的空布局
     *
     * @param emptyString
     */
    public void setEmpty(String emptyString) {
        // Call this only after the list has been added to a ViewGroup, since the empty view is
        // added to that parent. The view starts GONE, and AdapterView shows it when the adapter
        // reports empty.
        TextView emptyView = new TextView(this.context);
        emptyView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        emptyView.setText(emptyString);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        ((ViewGroup) this.getParent()).addView(emptyView);
        this.setEmptyView(emptyView);
    }

    /**
     * Initialize this view.
     *
     * @param context
     */
    protected void onInitView(Context context) {
    }

    /**
     * 初始化属性，默认调用onInitView
     */
    protected void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Runs during construction, so a subclass's own field initialisers have not yet run when
        // onInitView is called.
        onInitView(context);
    }

    public void setFootTextViewVisibility(int visibility){
        footerPrompt.setVisibility(visibility);
    }

    public void setFootTextViewTextSize(int size){
        // TextView.setTextSize takes the size in scaled pixels (sp).
        footerPrompt.setTextSize(size);
    }

}
