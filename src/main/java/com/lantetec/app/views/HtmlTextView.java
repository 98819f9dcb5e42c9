/*
 * The TextView counterpart of HtmlCheckbox: setHTMLText parses the HTML through Utils.parseHtml,
 * and a DrawableImageGetter bound to this view and the media id loads its images.
 */
package com.lantetec.app.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.lantetec.app.util.DrawableImageGetter;
import com.lantetec.app.util.Utils;

/**
 * A TextView showing HTML, with its images loaded for the given media.
 */
public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHTMLText(String html, String mediaId) {
        setText(Utils.parseHtml(html, new DrawableImageGetter(this, mediaId), null));
    }

    public void setHTMLTextColor(int color) {
        // Takes a packed ARGB colour value, not a resource id.
        setTextColor(color);
    }
}
