/*
 * Supplies images for Html text. Each request returns an empty placeholder at once and downloads
 * the image on a background AsyncTask. Back on the main thread, it sizes the image, puts it into
 * the placeholder and raises the host view's minimum size to match. When a media id is given, the
 * image width follows the first section of that media's content.
 */
package com.lantetec.app.util;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.view.View;

import com.lantetec.app.entities.Content;

import java.io.InputStream;
import java.net.URL;

public class DrawableImageGetter implements Html.ImageGetter {

    String mediaId;
    View view;

    public DrawableImageGetter (View _view, String _mediaId) {
        view = _view;
        mediaId = _mediaId;
    }

    /**
     * Draws nothing until setDrawable hands it the downloaded image, then passes every draw call
     * to that image.
     */
    static class BitmapDrawablePlaceHolder extends BitmapDrawable {

        protected Drawable drawable;

        @Override
        public void draw(final Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        public void setDrawable(Drawable _drawable) {
            drawable = _drawable;
        }
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public Drawable getDrawable(String source) {
        BitmapDrawablePlaceHolder bitmapDrawable = new BitmapDrawablePlaceHolder();

        new AsyncTask<Void, Void, Drawable>(){

            @Override
            protected Drawable doInBackground(Void... arg0) {
                try (InputStream is = new URL(source).openStream()) {
                    return Drawable.createFromStream(is, "src");
                } catch (Exception _e) {
                    // Any failure to open, read or decode the stream yields null, which leaves the
                    // placeholder empty.
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Drawable result) {
                if (result != null) {

                    // Fallback size used when no content section is found.
                    int height = 500;
                    int width = -1;

                    if (mediaId != null) {

                        Content content = LanteTecRealm.getInstance().getContent(mediaId);

                        if (content != null && content.getSections() != null && !content.getSections().isEmpty() && content.getSections().get(0) != null) {
                            // Example: a frame width of 1200 gives width 600; a 400x300 bitmap
                            // gives proportion 0.75 and height 450, which keeps the aspect ratio.
                            width = (int) (content.getSections().get(0).getFrameWidth() / 2);

                            double bitmapProportion = ((BitmapDrawable) result).getBitmap().getHeight() / (double) ((BitmapDrawable) result).getBitmap().getWidth();
                            height = (int) (width * bitmapProportion);
                        }

                    }

                    result.setBounds(0, 0, width, height);
                    bitmapDrawable.setDrawable(result);

                    // The bounds start at 0, so bottom and right equal the height and width just
                    // set.
                    view.setMinimumHeight(bitmapDrawable.drawable.getBounds().bottom);
                    view.setMinimumWidth(bitmapDrawable.drawable.getBounds().right);
                }
            }
        }.execute((Void) null);

        return bitmapDrawable;
    }

}
