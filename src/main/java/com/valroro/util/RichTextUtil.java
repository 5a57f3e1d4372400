/*
 * Builds styled text for display in two ways. The static getColorString methods color every regex
 * match in a given string, and when a listener is given they also make the match clickable. The
 * instance methods build text in pieces: chained append calls add plain or colored segments to one
 * shared SpannableStringBuilder, and finish returns it. That builder is created on the first
 * append, so finish called before any append returns null.
 */
package com.valroro.util;

import android.text.Spanned;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextUtil {
    /**
     * Stays null until the first append call and is shared by all later appends on this instance.
     */
    private SpannableStringBuilder builder = null;

    /**
     * @param str   需要展示的字符串
     * @param regex 需要变色的关键字--正则表达式
     * @param color 颜色
     * @return 返回变色后的字符串
     */
    public static CharSequence getColorString(String str, String regex, int color) {
        return getColorString(str, regex, color, null);
    }

    /**
     * No match returns the text unstyled. A ClickableSpan normally draws link color and underline;
     * the override repaints it in the given color with no underline.
     */
    public static CharSequence getColorString(String str, String regex, int color, View.OnClickListener onClickListener) {
        SpannableString spannableString = new SpannableString(str);
        // The regex is compiled on every call and matched against the spannable text itself.
        Matcher matcher = Pattern.compile(regex).matcher(spannableString);
        while (matcher.find()) {
            final int start = matcher.start();
            final int end = matcher.end();
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            spannableString.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (onClickListener != null) {
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        onClickListener.onClick(widget);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);//去除超链接的下划线
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    public static CharSequence getColorString(String str, List<String> regexList, Map<String, Integer> colorMap) {
        return getColorString(str, regexList, colorMap, null);
    }

    /**
     * @param str       需要展示的字符串
     * @param regexList 需要变色的所有关键字--正则表达式
     * @param colorMap  regex->color
     * @return 返回变色后的字符串
     */
    public static CharSequence getColorString(String str, List<String> regexList, Map<String, Integer> colorMap, Map<String, View.OnClickListener> listenerMap) {
        // Regexes are applied in list order, each over the whole string. Each regex needs an entry
        // in colorMap, because unboxing a missing color throws NullPointerException. For example,
        // regexList ["\\d+"] with str "id 42" colors offsets 3 to 5.
        SpannableString spannableString = new SpannableString(str);
        for (int i = 0; i < regexList.size(); i++) {
            final String regex = regexList.get(i);
            Matcher matcher = Pattern.compile(regex).matcher(spannableString);
            while (matcher.find()) {
                final int start = matcher.start();
                final int end = matcher.end();
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(colorMap.get(regex));
                spannableString.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (listenerMap != null) {
                    // A regex with no listener entry is only colored, not made clickable.
                    final View.OnClickListener listener = listenerMap.get(regex);
                    if (listener != null) {
                        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                listener.onClick(widget);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // The color is read from colorMap again on each draw, so later
                                // changes to that map change how clickable matches are painted.
                                ds.setColor(colorMap.get(regex));
                                ds.setUnderlineText(false);//去除超链接的下划线
                            }
                        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        return spannableString;
    }

    /**
     * Passes -1 as the "no color" marker, so the text goes in unstyled.
     */
    public RichTextUtil append(String txt) {
        return append(txt, -1, null);
    }

    public RichTextUtil append(String txt, int color) {
        return append(txt, color, null);
    }

    /**
     * Blank txt adds nothing. A color of -1 means plain text, so opaque white (0xFFFFFFFF, which
     * is -1) is appended uncolored and any listener is dropped.
     */
    public RichTextUtil append(final String txt, final int color, final View.OnClickListener onClickListener) {
        // isEmpty is also true for a builder that exists but has zero length, so an empty builder
        // is replaced, which makes no visible difference.
        if (TextUtils.isEmpty(builder)) {//判断Editable
            builder = new SpannableStringBuilder();
        }
        if (TextUtils.isEmpty(txt))
            return this;
        if (color == -1) {
            this.builder.append(txt);
            return this;
        }
        SpannableString spannableString = new SpannableString(txt);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        // Span offsets are relative to this segment; appending it shifts them to its position in
        // builder.
        spannableString.setSpan(foregroundColorSpan, 0, txt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (onClickListener != null) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    onClickListener.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);//去除超链接的下划线
                }
            }, 0, txt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        this.builder.append(spannableString);
        return this;
    }

    /**
     * Returns the builder itself, not a copy, so later appends also change the text returned here.
     */
    public SpannableStringBuilder finish() {
        return this.builder;
    }
}
