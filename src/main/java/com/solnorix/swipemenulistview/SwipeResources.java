/*
 * Holds fixed integer resource IDs for the list's header and footer layouts, their child views and
 * their strings, grouped by kind into nested classes that are passed to inflate, findViewById and
 * getString.
 */
package com.solnorix.swipemenulistview;

public final class SwipeResources {
  
  /**
   * Each value must match an ID in the resource table the app is built with; otherwise
   * findViewById returns null and getString throws.
   */
  public static final class ViewIds {

    public static final int foot_progress = 0x7f0900d1;

    public static final int foot_promt = 0x7f0900d2;

    public static final int head_arrowImageView = 0x7f0900d4;

    public static final int head_contentLayout = 0x7f0900d3;

    public static final int head_progressBar = 0x7f0900d5;

    public static final int head_tipsTextView = 0x7f0900d6;
  }
  
  public static final class LayoutIds {

    public static final int listview_foot = 0x7f03002f;

    public static final int listview_head = 0x7f030030;
  }
  
  public static final class StringIds {

    public static final int final_update_time = 0x7f0a003f;

    public static final int last_update = 0x7f0a008e;

    public static final int listview_foot_loading = 0x7f0a0092;

    public static final int loading_data = 0x7f0a0094;

    public static final int no_more_data = 0x7f0a00a6;

    public static final int pull_to_refresh = 0x7f0a00bc;

    public static final int refreshing = 0x7f0a00be;

    public static final int release_to_refresh = 0x7f0a00c2;
  }
}
