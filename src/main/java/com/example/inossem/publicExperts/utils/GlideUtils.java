/*
 * Static helpers that start a Glide request from a Context, load one model (URL string, resource
 * id, File, byte array or Uri), optionally apply RequestOptions and then a MultiTransformation,
 * and hand the result to an ImageView, a SimpleTarget or a preload. The listener variants pass
 * Glide's callbacks on to GlideListener without consuming them, so Glide's own handling still
 * runs. dip2px converts density-independent pixels to pixels.
 */
package com.example.inossem.publicExperts.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class GlideUtils {

    public static void load(Context mContext, String url, ImageView view, RequestOptions options){
        // Glide.with ties the request to the lifecycle of the given Context, so an Activity
        // context stops it with the Activity while an application context keeps it running.
        Glide.with(mContext).load(url).apply(options).into(view);
    }

    public static void load(Context mContext, String url, ImageView view, RequestOptions options, MultiTransformation transformation){
        // The transformation is wrapped by RequestOptions.bitmapTransform and applied after the
        // caller's options.
        Glide.with(mContext).load(url).apply(options).apply(RequestOptions.bitmapTransform(transformation)).into(view);
    }

    public static void load(Context mContext, Integer imgId, ImageView view, RequestOptions options, MultiTransformation transformation){
        // The Integer model is loaded as an Android resource id, with the same
        // options-then-transformation order as the URL version.
        Glide.with(mContext).load(imgId).apply(options).apply(RequestOptions.bitmapTransform(transformation)).into(view);
    }

    public static void load(Context mContext, String url, ImageView view, RequestOptions options, GlideListener listener){
        // Each callback returns false, so Glide still does its normal work: on success the
        // drawable is set on the view, and on failure any error placeholder from options is shown;
        // GlideListener only observes.
        Glide.with(mContext).load(url).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                listener.onLoadFailed(e,model,target,isFirstResource);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                listener.onResourceReady(resource,model,target,dataSource,isFirstResource);
                return false;
            }
        }).into(view);
    }

    public static void load(Context mContext, String url, ImageView view){
        // With no options, Glide's default placeholder, caching and scaling apply.
        Glide.with(mContext).load(url).into(view);
    }

    public static void load(Context mContext, File file, ImageView view, RequestOptions options, MultiTransformation transformation){
        Glide.with(mContext).load(file).apply(options).apply(RequestOptions.bitmapTransform(transformation)).into(view);
    }

    public static void load(Context mContext, int drawableId, ImageView view){
        Glide.with(mContext).load(drawableId).into(view);
    }

    /**
     * The bytes must hold encoded image data, such as the contents of a JPEG or PNG file.
     */
    public static void load(Context mContext, byte[] model, ImageView view){
        Glide.with(mContext).load(model).into(view);
    }

    public static void load(Context mContext, Uri uri, ImageView view){
        Glide.with(mContext).load(uri).into(view);
    }

    public static void loadGif(Context mContext, String url, ImageView view, RequestOptions options){
        // asGif() asks Glide to decode the URL as an animated GIF instead of a plain drawable.
        Glide.with(mContext).asGif().load(url).apply(options).into(view);
    }

    public static void loadGif(Context mContext, String url, ImageView view){
        Glide.with(mContext).asGif().load(url).into(view);
    }

    /**
     * 如果RequestOptions为空，则传入"null"
     * @param mContext
     * @param url
     * @param options
     * @param simpleTarget
     */
    public static void load(Context mContext, String url, RequestOptions options, SimpleTarget simpleTarget){
        // A null options skips apply(), so Glide defaults are used; the target, not a view,
        // receives the loaded resource.
        if(options == null) {
            Glide.with(mContext).load(url).into(simpleTarget);
        }else{
            Glide.with(mContext).load(url).apply(options).into(simpleTarget);
        }
    }

    public static void preload(Context mContext, String url){
        // preload() fetches and decodes into Glide's caches without a view, so a later load of the
        // same URL can be served from cache.
        Glide.with(mContext).load(url).preload();
    }

    public static void preload(Context mContext, String url, GlideListener listener){
        // This is the same pass-through listener as the view version; here the callbacks report
        // the outcome of the preload.
        Glide.with(mContext).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                listener.onLoadFailed(e,model,target,isFirstResource);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                listener.onResourceReady(resource,model,target,dataSource,isFirstResource);
                return false;
            }
        }).preload();
    }

    /**
     * Mirrors Glide's RequestListener without the boolean return; the wrapping listeners in this
     * class always return false for it.
     */
    public interface GlideListener{
        void onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource);
        void onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource);
    }

    public static int dip2px(Context context, float dpValue) {
        // density is the display's pixels-per-dp factor.
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative values: 3 dp
        // at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px, and 10 dp at 2.75 gives 27.5 + 0.5 = 28
        // px.
        return (int) (dpValue * scale + 0.5f);
    }

}
