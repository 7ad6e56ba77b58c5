/*
 * Shows the picture URLs of a PictureConfig passed in the intent as swipeable full-screen pages,
 * with an optional "n/total" counter and an optional save button. startActivity puts the config
 * into the intent, onCreate reads it back into a field, and the counter, the pager adapter and the
 * save button all read that same field, so nothing works before onCreate has run. The adapter
 * makes one ImageView per page and loads it with Glide, and a tap on any page closes the activity.
 * Saving asks Glide for the current page's image as a file and copies it under the app directory
 * with a time-stamped name.
 */
package com.bellavan.baseutillib.pic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bellavan.baseutillib.R;
import com.bellavan.baseutillib.tools.system.AppUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 大图浏览：左右滑动查看 PictureConfig 中的图片，点击图片关闭
 */
public class ImagePagerActivity extends Activity {

    /**
     * Intent key under which the serialised PictureConfig travels from startActivity to onCreate.
     */
    private static final String EXTRA_CONFIG = "picture_config";

    /**
     * Set once in onCreate from the intent, then read by the counter, the adapter and the save
     * button.
     */
    private PictureConfig config;
    private TextView tvNumber;

    public static void startActivity(Context context, PictureConfig config) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // PictureConfig is Serializable, so the whole config, URL list included, is carried inside
        // the intent.
        intent.putExtra(EXTRA_CONFIG, config);
        // Only an activity can start another in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basetools_activity_image_pager);
        config = (PictureConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);

        ViewPager viewPager = findViewById(R.id.basetools_vp_picture);
        tvNumber = findViewById(R.id.basetools_tv_picture_number);
        TextView tvDownload = findViewById(R.id.basetools_tv_picture_download);

        viewPager.setAdapter(new PicturePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNumber(position);
            }
        });
        // Selecting the start page may not call onPageSelected, for example for page 0, which is
        // already current, so the counter is filled in directly on the next line.
        viewPager.setCurrentItem(config.position);
        showNumber(config.position);

        // The counter text is kept up to date even when it is hidden.
        tvNumber.setVisibility(config.isShowNumber ? View.VISIBLE : View.GONE);
        if (config.needDownload) {
            tvDownload.setVisibility(View.VISIBLE);
            final ViewPager pager = viewPager;
            tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL saved is the one of the page showing when the button is tapped, not
                    // the start page.
                    download(config.list.get(pager.getCurrentItem()));
                }
            });
        } else {
            tvDownload.setVisibility(View.GONE);
        }
    }

    private void showNumber(int position) {
        // Pages count from 0 and the label from 1: position 2 of a 5-picture list shows "3/5".
        tvNumber.setText((position + 1) + "/" + config.list.size());
    }

    /**
     * 保存图片到 App目录/downloadPath/ 下
     */
    private void download(String url) {
        // asFile makes Glide hand back the fetched image as a file rather than a decoded bitmap,
        // so the bytes are saved as they were downloaded.
        Glide.with(this).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                // The target is <app path>/<downloadPath>/<current millis>.jpg, so each save makes
                // a new file instead of overwriting an earlier one.
                File dir = new File(AppUtil.getAppSystemPath(ImagePagerActivity.this), config.downloadPath);
                File target = new File(dir, System.currentTimeMillis() + ".jpg");
                try {
                    // If the folder cannot be made, opening the output stream in copy throws
                    // IOException, which leads to the failure toast.
                    dir.mkdirs();
                    copy(resource, target);
                    Toast.makeText(ImagePagerActivity.this, "图片已保存到" + target.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(ImagePagerActivity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                Toast.makeText(ImagePagerActivity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
            }

            // Nothing to release here: the file is copied as soon as it is ready and not kept.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Copies in 8 KB chunks until read returns -1; try-with-resources closes both streams even
     * when a read or write throws.
     */
    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }

    /**
     * One page per URL; the pager asks for page views when it needs them and hands them back
     * through destroyItem.
     */
    private class PicturePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return config.list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity check
            // is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            RequestOptions options = new RequestOptions();
            // A placeHolder of 0 means neither a loading image nor an error image is set.
            if (config.placeHolder != 0) {
                options = options.placeholder(config.placeHolder).error(config.placeHolder);
            }
            Glide.with(ImagePagerActivity.this).load(config.list.get(position)).apply(options).into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
