/*
 * A FlowLayout of photo thumbnails that ends with an add button. setupAddButton must be called
 * first: it sets maxCount, creates photoFiles and itemParams, and appends the add button, which
 * every other method relies on. Tapping the add button asks the host service for an image; each
 * returned path is added to photoFiles and shown as a thumbnail inserted just before the add
 * button, which is hidden once the thumbnails reach maxCount. Deleting a thumbnail drops its file
 * from the list, removes its view, shows the add button again and renumbers every child.
 */
package com.solnorix.phantom.plugin.consignorbusiness.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solnorix.admin.commons.view.FlowLayout;
import com.solnorix.host.HostService;
import com.solnorix.phantom.plugin.consignorbusiness.R;
import com.solnorix.phantom.plugin.consignorbusiness.activity.SimplePhotoActivity;
import com.solnorix.phantom.plugin.consignorbusiness.bean.PhotoInfo;
import com.solnorix.plugin.admin.commons.constant.SelectImageMode;
import com.solnorix.plugin.admin.commons.osgi.HostServiceClient;
import com.solnorix.utils.date.DateUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class SelectPhotoView extends FlowLayout {

    /**
     * This counter is incremented on every tap of the add button, whether or not an image comes
     * back, and is used only in the file name.
     */
    private int photoCount;
    /**
     * True only until the first image is delivered, then false for all later selections.
     */
    private boolean clearCache = true;
    private List<File> photoFiles;
    private int maxCount;
    private LinearLayout.LayoutParams itemParams;

    public SelectPhotoView(Context context) {
        super(context);
    }

    public SelectPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupAddButton(final String businessDir, int maxCount) {

        this.maxCount = maxCount;
        photoFiles = new ArrayList<>();
        itemParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.dimen_60),
                                      (int) getResources().getDimension(R.dimen.dimen_60));
        itemParams.setMargins((int) getResources().getDimension(R.dimen.dimen_5),
                              (int) getResources().getDimension(R.dimen.dimen_5),
                              (int) getResources().getDimension(R.dimen.dimen_5), (int) getResources().getDimension(
                R.dimen.dimen_5));
        PhotoItemView photoView = new PhotoItemView(getContext());
        photoView.thumbnailView.setImageDrawable(getResources().getDrawable(R.drawable.icon_add));
        photoView.deleteButton.setVisibility(GONE);
        photoView.thumbnailView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                photoCount++;
                // The counter keeps the names from repeated taps distinct when the other parts of
                // the name are the same.
                String imageName = DateUtil.format(new Date(), "") + businessDir + photoCount + ".jpg";

                // The view's context must be an Activity, or the cast fails.
                HostServiceClient.getInstance().selectImage(
                        (Activity) getContext(),
                        SelectImageMode.MODE_DEFAULT,
                        clearCache,
                        businessDir,
                        imageName,
                        new HostService.Callback() {
                            public void onData(String filePath) {
                                clearCache = false;
                                addPhotoFile(filePath);
                            }
                        });
            }
        });
        // The add button starts as the only child and stays last, because thumbnails are inserted
        // before it.
        addView(photoView, itemParams);
    }

    /**
     * 删除
     */
    private void removePhoto(int index, String deleteFilePath) {
        // Every entry with a matching path is removed. With a null path, such as from a view added
        // through addPhotoView with no file, only the view is removed.
        if (deleteFilePath != null) {
            for (Iterator<File> it = photoFiles.iterator(); it.hasNext(); ) {
                if (it.next().getAbsolutePath().equals(deleteFilePath)) {
                    it.remove();
                }
            }
        }
        removePhotoAt(index);
    }

    private void removePhotoAt(int index) {
        removeViewAt(index);
        int childCount = getChildCount();
        // After the removal, childCount <= maxCount means there are fewer thumbnails than
        // maxCount, so the last child, the add button, is shown again.
        if (childCount <= maxCount) {
            View childAt = getChildAt(childCount - 1);
            if (!childAt.isShown()) {
                childAt.setVisibility(VISIBLE);
            }
        }
        // Renumbering is needed because removing a view shifts every later child left by one, and
        // each item reports its stored index on delete.
        refreshIndexes();
    }

    /**
     * 刷新所有相片控件的索引
     */
    private void refreshIndexes() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            // Every child, the add button included, must be a PhotoItemView; the add button gets
            // the last index.
            PhotoItemView photoItemView = (PhotoItemView) getChildAt(i);
            photoItemView.setIndexInParent(i);
        }
    }

    private void addPhotoFile(String filePath) {
        File f = new File(filePath);
        photoFiles.add(f);
        PhotoInfo photoInfo = new PhotoInfo();
        photoInfo.setId(-1L);
        photoInfo.setUrl(("file://" + f.getAbsolutePath()));
        addPhotoView(photoInfo, f.getAbsolutePath());
    }

    /**
     * 添加图片
     */
    public void addPhotoView(PhotoInfo info, String absolutePath) {
        PhotoItemView photoView = new PhotoItemView(getContext());
        // lastIndex is the add button's position, so the new thumbnail takes that slot and pushes
        // the button right; for example, [p0, add] gives lastIndex 1 and becomes [p0, p1, add].
        int lastIndex = getChildCount() - 1;
        photoView.setIndexInParent(lastIndex);
        photoView.setFilePath(absolutePath);
        photoView.setPhotoInfo(info);
        photoView.setCallBack(new PhotoItemView.PhotoActionListener() {
            @Override
            public void onDeleteClick(PhotoInfo info, int index, String deleteFilePath) {
                removePhoto(index, deleteFilePath);
            }

            @Override
            public void onPhotoClick(PhotoInfo info) {
                SimplePhotoActivity.start(getContext(), info.getUrl());
            }
        });
        ImageLoader.getInstance().displayImage(info.getUrl(), photoView.thumbnailView);
        // All items share the single itemParams instance built in setupAddButton.
        addView(photoView, lastIndex, itemParams);

        // 添加按钮为最后一个
        int addButtonIndex = getChildCount() - 1;
        // For example, with maxCount 3, adding the third photo makes the child count 4, which is
        // greater than 3, so the add button is hidden.
        if (getChildCount() > maxCount) {
            getChildAt(addButtonIndex).setVisibility(GONE);
        }
    }

    /**
     * Returns the same list that this view adds to and removes from, holding only files picked in
     * this session.
     */
    public List<File> getVisitSelectPhoto() {
        return photoFiles;
    }
}
