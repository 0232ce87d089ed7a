/*
 * A thumbnail tile with a delete button that forwards both clicks to a PhotoActionListener. The
 * photo, index and file path are stored by setters and read only when a click happens, so they can
 * be set or changed at any time after construction. The two click listeners are final fields,
 * created once and attached during inflation.
 */
package com.solnorix.phantom.plugin.consignorbusiness.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solnorix.phantom.plugin.consignorbusiness.R;
import com.solnorix.phantom.plugin.consignorbusiness.bean.PhotoInfo;

public class PhotoItemView extends RelativeLayout {
    public ImageButton deleteButton;
    public ImageView thumbnailView;
    public String filePath;
    /**
     * Set by the owner through setIndexInParent and passed unchanged to onDeleteClick. The view
     * never updates it itself, so the owner must set it again if tiles are reordered or removed.
     */
    private int indexInParent;
    private PhotoInfo photo;
    /**
     * When null, both the delete and the thumbnail clicks are ignored.
     */
    private PhotoActionListener callback;
    private final View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (callback != null) {
                callback.onDeleteClick(photo, indexInParent, filePath);
            }
        }
    };
    private final OnClickListener photoClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (callback != null) {
                callback.onPhotoClick(photo);
            }
        }
    };

    public PhotoItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // RelativeLayout and can be found with this view's own findViewById.
        LayoutInflater.from(context).inflate(R.layout.self_delete_image, this, true);
        deleteButton = (ImageButton) findViewById(R.id.imgb_delete);
        thumbnailView = (ImageView) findViewById(R.id.img_picture);

        // The delete button reports onDeleteClick with index and path; the thumbnail reports onPhotoClick.
        deleteButton.setOnClickListener(deleteClickListener);
        thumbnailView.setOnClickListener(photoClickListener);
    }

    public void setDeleteButtonVisibility(int visibility) {
        deleteButton.setVisibility(visibility);
    }

    public void setCallBack(PhotoActionListener callback) {
        this.callback = callback;
    }

    public void setIndexInParent(int indexInParent) {
        this.indexInParent = indexInParent;
    }

    public void setPhotoInfo(PhotoInfo photo) {
        this.photo = photo;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public interface PhotoActionListener {
        /**
         * 点击事件
         *
         * @param position  photo position
         * @param photoInfo photo info
         * @param filePath  file path
         */
        void onDeleteClick(PhotoInfo photoInfo, int position, String filePath);

        void onPhotoClick(PhotoInfo photoInfo);
    }
}
