/*
 * Loads an image from a URL into an ImageView with Glide, either unchanged or center-cropped and
 * then given rounded corners. Both rounded variants go through roundRequest, so the crop always
 * runs before the rounding. The corner radius is in pixels of the cropped bitmap.
 */
package com.garvidex.owner.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Glide 加载图片：圆角图（可带占位图）和原样图
 */
public class GlideImageLoaderUtil {

    public static void displayRoundImage(Context context, String url, ImageView imageView, int radius) {
        roundRequest(context, url, radius).into(imageView);
    }

    /**
     * 头像（CircleImageView）用：它只取一次图，淡入会让它停在占位图上，所以不做淡入
     */
    public static void displayRoundImage(Context context, String url, ImageView imageView, int radius, int placeholderResId) {
        // The placeholder also stands in when loading fails.
        roundRequest(context, url, radius).placeholder(placeholderResId).error(placeholderResId).dontAnimate().into(imageView);
    }

    public static void displayDefalutImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    private static DrawableRequestBuilder<String> roundRequest(Context context, String url, int radius) {
        // Glide applies the transformations in the order given, so the bitmap is cropped to the
        // target size before its corners are rounded.
        return Glide.with(context).load(url).bitmapTransform(new CenterCrop(context), new RoundTransformation(context, radius));
    }

    /**
     * 圆角裁剪，radius 为像素
     */
    private static class RoundTransformation extends BitmapTransformation {

        private final int radius;

        RoundTransformation(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // ARGB_8888 keeps an alpha channel, so the area outside the rounded rectangle stays
            // transparent.
            Bitmap result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader supplies the source pixels, so drawing one rounded rectangle over the
            // whole bitmap copies the image inside the corners. CLAMP only repeats edge pixels,
            // which the rectangle never goes beyond.
            paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, result.getWidth(), result.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in its cache keys. Including the radius keeps images rounded with
            // different radii from sharing a cache entry.
            return "RoundTransformation" + radius;
        }
    }
}
