/*
 * Builds the banner from two child layers: a full-size FrameLayout stacking one ImageView per
 * entity, and a row of dots pinned to the bottom. setImagesUrl rebuilds both layers in step, so
 * page i and dot i share an index, and showPage shows only the current page and selects its dot.
 * startAutoPlay and stopAutoPlay add or remove a single main-thread runnable that advances current
 * with wrap-around. Each image downloads on its own thread and is posted back through the same
 * handler.
 */
package com.lorravel.skylinesdk.ui.fblike;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorravel.skylinesdk.R;
import com.lorravel.skylinesdk.util.GLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Page banner: one image per BannerEntity, loaded from its imageUrl, with a row of position dots.
 * While playing it moves on to the next page every few seconds.
 */
public class FBlikeBanner extends FrameLayout {
    /**
     * Delay in milliseconds before the first automatic page change and between later ones.
     */
    private static final int AUTO_PLAY_INTERVAL = 3000;

    public interface OnItemClickListener {
        void onItemClick(BannerEntity bannerEntity);
    }

    private FrameLayout pages;
    private LinearLayout points;
    /**
     * Index of the visible page; setImagesUrl resets it to 0 and autoPlayTask reads it to pick the
     * next page.
     */
    private int current;
    private OnItemClickListener onItemClickListener;
    /**
     * Bound to the main looper, so autoPlayTask and the decoded bitmaps both run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shows the next page and then reschedules itself, so one post keeps the rotation going until
     * it is removed; with 3 pages and current 2, (2 + 1) % 3 gives 0. startAutoPlay posts it only
     * when there is more than one page.
     */
    private Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            showPage((current + 1) % pages.getChildCount());
            handler.postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public FBlikeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FBpageBanner);
        boolean pointsVisible = typedArray.getBoolean(R.styleable.FBpageBanner_points_visibility, true);
        // The enum values of points_position: CENTER 0, LEFT 1, RIGHT 2.
        int pointsPosition = typedArray.getInt(R.styleable.FBpageBanner_points_position, 0);
        points = new LinearLayout(context);
        points.setBackgroundDrawable(typedArray.getDrawable(R.styleable.FBpageBanner_points_container_background));
        // Recycled only after the last attribute, the dot background drawable, has been read; the
        // array must not be used after this.
        typedArray.recycle();
        // 6 dp in pixels, for example 12 px at density 2.0.
        int padding = dp(6);
        points.setPadding(padding, padding, padding, padding);
        // Keeps the dots vertically centred and places them horizontally from points_position; any
        // value other than 1 or 2 centres them.
        points.setGravity(Gravity.CENTER_VERTICAL
                | (pointsPosition == 1 ? Gravity.LEFT : pointsPosition == 2 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL));
        points.setVisibility(pointsVisible ? View.VISIBLE : View.GONE);
        pages = new FrameLayout(context);
        // pages is added first, so points, added after it, draws on top along the bottom edge.
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(points, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Replaces the pages. A null list leaves the banner empty.
     */
    public void setImagesUrl(List<BannerEntity> bannerEntities) {
        // Both layers and current are reset together, so the index pairing between pages and dots
        // starts fresh.
        pages.removeAllViews();
        points.removeAllViews();
        current = 0;
        if (bannerEntities == null) {
            return;
        }
        for (final BannerEntity bannerEntity : bannerEntities) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each listener captures its own entity, so a tap reports the entity of the tapped
            // page. The listener field is read at click time, so one set after this call still
            // applies.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(bannerEntity);
                    }
                }
            });
            pages.addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // The download starts right after the view is added, and the page stays empty until
            // the bitmap arrives.
            loadImage(imageView, bannerEntity.getImageUrl());

            View point = new View(getContext());
            point.setBackgroundResource(R.drawable.selector_bgabanner_point);
            // Each dot is 8 dp square with 4 dp on each side, so neighbouring dots are 8 dp apart;
            // the selector drawable shows the selected state that showPage sets.
            LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(dp(8), dp(8));
            pointParams.leftMargin = dp(4);
            pointParams.rightMargin = dp(4);
            points.addView(point, pointParams);
        }
        showPage(0);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void startAutoPlay() {
        // Removing first keeps at most one pending task, so repeated calls do not speed up the
        // rotation.
        handler.removeCallbacks(autoPlayTask);
        if (pages.getChildCount() > 1) {
            handler.postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
    }

    /**
     * Indexes points with the same i as pages, which relies on setImagesUrl adding exactly one dot
     * per page.
     */
    private void showPage(int page) {
        current = page;
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).setVisibility(i == page ? View.VISIBLE : View.GONE);
            points.getChildAt(i).setSelected(i == page);
        }
    }

    /**
     * Downloads the image on a background thread and sets it on the main thread.
     */
    private void loadImage(final ImageView imageView, final String imageUrl) {
        // Starts a new thread for each image; the result is posted back through handler because
        // views may only be changed on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    InputStream inputStream = connection.getInputStream();
                    // decodeStream returns null for data it cannot decode, in which case the view
                    // is left unchanged.
                    final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    connection.disconnect();
                    if (bitmap != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (IOException e) {
                    // I/O failures are only logged, and the page stays without an image.
                    GLog.d("banner image " + imageUrl + ": " + e);
                }
            }
        }).start();
    }

    /**
     * Converts dp to pixels by the display density and truncates; for example, 8 dp at density 1.5
     * gives 12.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
