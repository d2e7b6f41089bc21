/*
 * Loads a medic's profile picture from a fixed web folder into a circular image view with Glide,
 * cropping each bitmap to a square before display. If the remote image fails, or building the
 * request throws, it falls back to a remote placeholder image and, if that also fails, to a
 * bundled drawable. getInstance hands out one shared instance; cropToSquare and the URL builder
 * are static and work without it.
 */
package com.sytatro.sarcinamea.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sytatro.sarcinamea.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ImageLoader {
    private static ImageLoader _instance = null;

    private ImageLoader(){
    }

    public static ImageLoader getInstance() {
        if (_instance == null) {
            _instance = new ImageLoader();
        }
        return _instance;
    }

    // Crops the top-left square of the bitmap
    public static Bitmap cropToSquare(Bitmap bitmap){
        // Keeps the shorter side: a 300x500 bitmap gives 300x300, and a 500x300 bitmap also gives
        // 300x300, both taken from origin (0,0).
        int width  = bitmap.getWidth();
        int height = bitmap.getHeight();
        int newWidth = (height > width) ? width : height;
        int newHeight = (height > width)? height - ( height - width) : height;
        return Bitmap.createBitmap(bitmap, 0, 0, newWidth, newHeight);
    }

    public void loadDoctorImage(Context context, CircleImageView ivDoctorIcon, String imageName) {
        // Clears any Glide request already bound to this view before starting a new one. The
        // target below is bound to the view, so a later call cancels this load too.
        Glide.with(context).clear(ivDoctorIcon);
        try {
            Glide.with(context)
                .asBitmap()
                .load(getMedicsProfilePictures(imageName))
                .into(new BitmapImageViewTarget(ivDoctorIcon) {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        loadMedicPlaceholder(context, ivDoctorIcon);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The crop runs before display, so the circular view is given a square
                        // bitmap.
                        ivDoctorIcon.setImageBitmap(cropToSquare(resource));
                    }
                });
        } catch (Exception exception) {
            loadMedicPlaceholder(context, ivDoctorIcon);
        }
    }

    private void loadMedicPlaceholder(Context context, CircleImageView imageView) {
        Glide.with(context)
                .asBitmap()
                .load("https://www.clinic.example/placeholder-medic.png")
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Last fallback: the bundled generic profile drawable, loaded without
                        // cropping.
                        Glide.with(context).load(R.drawable.ic_generic_profile_pic).into(imageView);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(cropToSquare(resource));
                    }
                });
    }

    /**
     * Appends imageName as given, with no encoding, so a name like "a.jpg" yields the folder URL
     * followed by a.jpg.
     */
    public static String getMedicsProfilePictures(String imageName) {
        return "https://portal.clinic.example/Images/Medici/" + imageName;
    }
}
