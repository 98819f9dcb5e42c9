/*
 * Marks text as clickable but draws it unchanged: super.updateDrawState is never called, so
 * neither link color nor underline is applied, and clicks do nothing.
 */
package com.lantetec.app.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class MyClickableSpan extends ClickableSpan {

    String text;

    public MyClickableSpan(String _text) {
        text = _text;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false); // set to false to remove underline
    }

    @Override
    public void onClick(View widget) {
    }
}
