/*
 * A checkbox that renders an HTML label through Utils.parseHtml, with a DrawableImageGetter bound
 * to this view and to a media id supplying the label's images.
 */
package com.lantetec.app.views;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

import com.lantetec.app.util.DrawableImageGetter;
import com.lantetec.app.util.Utils;

/**
 * A CheckBox whose label is HTML, with its images loaded for the given media.
 */
public class HtmlCheckbox extends AppCompatCheckBox {

    public HtmlCheckbox(Context context) {
        super(context);
    }

    public HtmlCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHTMLText(String html, String mediaId) {
        setText(Utils.parseHtml(html, new DrawableImageGetter(this, mediaId), null));
    }

    /**
     * Size in scaled pixels.
     */
    public void setHTMLTextSize(int size) {
        setTextSize(size);
    }

    public void setCheckedHTMLCheckbox(boolean checked) {
        // setChecked notifies any OnCheckedChangeListener, but only when the state actually
        // changes.
        setChecked(checked);
    }
}
