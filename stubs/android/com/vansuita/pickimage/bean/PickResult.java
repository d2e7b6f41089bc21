// Stand-in for PickImage (vansuita): PickResult, the picked image (Uri and decoded Bitmap) or the
// error that stopped the pick.
package com.vansuita.pickimage.bean;

import android.graphics.Bitmap;
import android.net.Uri;

public class PickResult {

    private final Uri uri;
    private final Bitmap bitmap;
    private final Exception error;

    /** Made by the stand-in PickImageDialog. */
    public PickResult(Uri uri, Bitmap bitmap, Exception error) {
        this.uri = uri;
        this.bitmap = bitmap;
        this.error = error;
    }

    public Uri getUri() {
        return uri;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Null when the pick worked. */
    public Exception getError() {
        return error;
    }
}
