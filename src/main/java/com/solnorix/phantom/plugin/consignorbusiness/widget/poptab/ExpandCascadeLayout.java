/*
 * A two-level cascading picker, with an optional row of group tags above it. Each top item is a
 * group whose children fill the parent list, and the selected parent's children fill the child
 * list. setData installs the groups: a single group loads at once, while several groups get one
 * tag each, and checking a tag loads that group. Clicking a parent swaps the child list. Clicking
 * a child marks it, closes the tabView popup, writes "parent : child" on the tab and reports the
 * keys to the listener. Selection is kept in the TreeItems' own selected flags plus
 * selectedParentPos, so clearing and restoring walk those flags.
 */
package com.solnorix.phantom.plugin.consignorbusiness.widget.poptab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solnorix.phantom.plugin.consignorbusiness.R;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpandCascadeLayout<T extends TreeItem> extends LinearLayout {

    /**
     * Parents of the loaded group; selectedParentPos indexes into this list, and it is replaced on
     * each group change.
     */
    private List<T> parentItems = new ArrayList<>();
    private List<T> childItems = new ArrayList<>();
    /**
     * Groups passed to setData; selectedTopIndex indexes this list and matches the tag value of
     * the checked tag button.
     */
    private List<TreeItem> topItems = new ArrayList<>();

    private int selectedTopIndex;
    /**
     * Position of the parent whose children are shown; set back to 0 when a group loads and by
     * reset.
     */
    private int selectedParentPos = 0;

    private String selectedParentKey = "";
    private String selectedValueKey = "";

    private ExpandPopTabView tabView;
    private ExpandItemAdapter parentAdapter;
    private ExpandItemAdapter childAdapter;

    private ExpandTagLayout tagLayout;
    private OnItemSelectListener selectListener;
    /**
     * Value of the parent last chosen, returned by getCurrentParentText; refreshData branches on
     * whether it is null.
     */
    private String currentParentValue = "";
    private String defaultSelectKey = "";

    public ExpandCascadeLayout(Context context) {
        super(context);
        initView(context);
    }


    private void initView(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.expand_tab_popview_tag_layout, this, true);
        ListView parentListView = (ListView) findViewById(R.id.parent_listView);
        ListView childListView = (ListView) findViewById(R.id.child_listView);
        tagLayout = (ExpandTagLayout) findViewById(R.id.expand_tag);

        parentAdapter = new ExpandItemAdapter(context);
        parentAdapter.setTextSize(14);
        parentAdapter.setTextColors(R.color.ac1, R.color.mc2);
        parentListView.setAdapter(parentAdapter);
        parentAdapter.setOnItemClickListener(new ExpandItemAdapter.OnAdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(ExpandItemAdapter adapter, int pos) {
                // Moving to a different parent first clears the old parent's children and its own
                // flag, e.g. going from 2 to 0 unmarks parent 2 and its children before parent 0
                // is marked.
                if (selectedParentPos != pos) {
                    clearChildSelection(selectedParentPos);
                    T selectedParent = (T) adapter.getItem(selectedParentPos);
                    selectedParent.setSelected(false);
                }
                selectedParentPos = pos;
                T parentItem = (T) adapter.getItem(pos);
                parentItem.setSelected(true);
                // Redraws the parent list so the new selected colors show; the child list is
                // redrawn inside setItems.
                parentAdapter.notifyDataSetChanged();
                selectedParentKey = parentItem.getKey();
                childItems = parentItems.get(selectedParentPos).children();
                currentParentValue = parentItem.getValue();
                childAdapter.setItems(childItems);
            }
        });

        childAdapter = new ExpandItemAdapter(context);
        childAdapter.setTextSize(14);
        childAdapter.setTextColors(R.color.ac1, R.color.mc2);
        childListView.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener(new ExpandItemAdapter.OnAdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(ExpandItemAdapter adapter, int pos) {
                // The first parent is shown without being marked at first, so a child click there
                // marks it and records its key and value.
                if (selectedParentPos == 0) {
                    TreeItem firstParent = parentItems.get(selectedParentPos);
                    if (!firstParent.isSelected()) {
                        selectedParentKey = firstParent.getKey();
                        currentParentValue = firstParent.getValue();
                        firstParent.setSelected(true);
                    }
                }
                // Clears every child of the current parent before marking the clicked one, so only
                // one child of that parent keeps its flag.
                clearChildSelection(selectedParentPos);
                T selectedChild = (T) adapter.getItem(pos);
                selectedChild.setSelected(true);
                // Closing the popup, relabeling the tab and the callback all happen only once a
                // listener is set; tabView is assigned together with it in setData. A parent "A"
                // with child "B" gives the tab text "A : B".
                if (selectListener != null) {
                    tabView.dismissPopup();
                    tabView.setToggleButtonText(parentItems.get(selectedParentPos).getValue() + " : " + selectedChild.getValue());
                    // Passes the child value, the stored parent key and the child key, in that
                    // order.
                    selectListener.onItemSelected(selectedChild.getValue(), selectedParentKey, selectedChild.getKey());
                }

            }
        });

        tagLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is a view id; the group position is read from the tag that
                // ExpandTagLayout.addTag stored, which is the button's index.
                RadioButton radioButton = tagLayout.getTagButton(checkedId);
                selectedTopIndex = (int) radioButton.getTag();
                TreeItem treeItem = topItems.get(selectedTopIndex);
                parentItems = treeItem.children();
                // A newly checked group starts at its first parent, and then refreshData loads
                // both lists.
                selectedParentPos = 0;
                refreshData();
            }
        });
    }

    public String getCurrentParentText() {
        return currentParentValue;
    }

    /**
     * Clears the selected flag of every child under the parent at index; entries that are not
     * TreeItems are skipped.
     */
    private void clearChildSelection(int index) {
        List<T> childItems = parentItems.get(index).children();
        for (Object child : childItems) {
            if (child instanceof TreeItem) {
                ((TreeItem) child).setSelected(false);
            }

        }
    }

    /**
     * 恢复子目录选中状态
     */
    private void restoreChildSelection() {
        // Scans in list order, so the first parent with its flag set wins; refreshData rules out
        // an empty list before calling here.
        for (T parentItem : parentItems) {
            if (parentItem.isSelected()) {
                childItems = parentItem.children();
                childAdapter.setItems(childItems);
                return;
            }
        }
        // 还原失败，设置为list的第一子目录
        childItems = parentItems.get(0).children();
        childAdapter.setItems(childItems);
    }

    private void syncChildAdapter() {
        // Same scan as restoreChildSelection: the first selected parent's children go to the child
        // adapter, otherwise those of parent 0.
        for (T parentItem : parentItems) {
            if (parentItem.isSelected()) {
                childItems = parentItem.children();
                childAdapter.setItems(childItems);
                return;
            }
        }
        // 还原失败，设置为list的第一子目录
        childItems = parentItems.get(0).children();
        childAdapter.setItems(childItems);
    }

    public void setDefaultSelectByKey(String defaultSelectKey) {
        // Only stored here; refreshData reads it only to test for null.
        this.defaultSelectKey = defaultSelectKey;
    }

    public void setOnSelectListener(OnItemSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * With several groups, this only adds tags, and the lists fill when a tag becomes checked;
     * with one group, the tag row is hidden and that group loads at once. items must be non-empty,
     * because the single-group path reads index 0.
     */
    public void setData(ExpandPopTabView tabView, List<TreeItem> items, OnItemSelectListener selectListener) {
        this.topItems = items;
        if (items.size() > 1) {
            tagLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < items.size(); i++) {
                TreeItem tab = items.get(i);
                String tabValue = tab.getValue();
                if (selectedValueKey.equals(tabValue)) {
                    tagLayout.addTag(tabValue, true);
                } else {
                    tagLayout.addTag(tabValue, false);
                }
            }
        } else {
            tagLayout.setVisibility(View.GONE);
            selectedTopIndex = 0;
            parentItems = topItems.get(selectedTopIndex).children();
            refreshData();
        }

        this.tabView = tabView;
        this.selectListener = selectListener;
    }

    private void refreshData() {
        // With no parents, nothing is loaded and both lists keep their previous items.
        if (CollectionUtils.isEmpty(parentItems)) {
            return;
        }
        parentAdapter.setItems(parentItems);
        // selectedParentPos starts again at 0 when another group is loaded.
        childItems = parentItems.get(selectedParentPos).children();
        childAdapter.setItems(childItems);
        // When both fields are null, parent 0 is picked if it has children. A null
        // currentParentValue alone syncs the child list from the selected parent flags, and
        // otherwise restoreChildSelection does the same.
        if (currentParentValue == null && defaultSelectKey == null) {
            if (parentItems.get(0).children().size() > 0)
                selectedParentPos = 0;

        } else if (currentParentValue == null) {
            syncChildAdapter();
        } else {
            restoreChildSelection();
        }
    }

    public void setExpandTagLayoutVisible(boolean visible) {
        tagLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Unmarks the current parent and its children, hides the tags, goes back to parent 0 and takes
     * its value as the current parent text; parentItems must be non-empty, and neither adapter is
     * redrawn here.
     */
    public void reset() {
        setExpandTagLayoutVisible(false);
        clearChildSelection(selectedParentPos);
        T selectedParent = parentItems.get(selectedParentPos);
        selectedParent.setSelected(false);
        selectedParentPos = 0;
        currentParentValue = parentItems.get(0).getValue();
    }


}
