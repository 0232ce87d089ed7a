/*
 * Shows one image full screen, from a network URL or a local file path taken from the intent, with
 * PhotoViewAttacher handling gestures; a tap anywhere closes the screen. start passes only a URL,
 * so the path extra must be put on the intent by other callers. With neither extra set, the screen
 * finishes straight away.
 */
package com.solnorix.phantom.plugin.consignorbusiness.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solnorix.imageloader.WuliuImageLoader;
import com.solnorix.phantom.plugin.consignorbusiness.R;
import com.solnorix.plugin.admin.commons.activity.BaseAdminPluginActivity;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Only for showing local file and network url.
 */
public class SimplePhotoActivity extends BaseAdminPluginActivity {

    private String imageUrl;

    private String imagePath;

    /**
     * Both an empty URI and a failed load show the thumbnails drawable, and a corner radius of 0
     * leaves the image unrounded.
     */
    private final DisplayImageOptions displayOptions
            = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.thumbnails)
            .showImageOnFail(R.drawable.thumbnails)
            .displayer(new RoundedBitmapDisplayer(0))
            .build();

    public static void start(Context context, String imageUrl) {
        Intent intent = new Intent(context, SimplePhotoActivity.class);
        intent.putExtra("INTENT_IMAGE_URL", imageUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleRes() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.act_simple_photo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_simple_photo);
        initViews();
    }

    @Override
    protected void initViews() {
        parseExtras();

        ImageView headPhotoView = (ImageView) findViewById(R.id.iv_photo);
        PhotoViewAttacher attacher = new PhotoViewAttacher(headPhotoView);
        attacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                finish();
            }
        });

        WuliuImageLoader imageLoader = WuliuImageLoader.getInstance();
        if (!TextUtils.isEmpty(imageUrl)) {
            imageLoader.displayImage(imageUrl, headPhotoView, displayOptions);
        } else if (!TextUtils.isEmpty(imagePath)) {
            imageLoader.displayImage("file://" + imagePath, headPhotoView, displayOptions);
        }
    }

    private void parseExtras() {
        imageUrl = getIntent().getStringExtra("INTENT_IMAGE_URL");
        imagePath = getIntent().getStringExtra("INTENT_IMAGE_PATH");
        // finish does not return from initViews, but with both extras empty neither display branch
        // runs afterwards.
        if (TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(imagePath)) {
            finish();
        }
    }
}
