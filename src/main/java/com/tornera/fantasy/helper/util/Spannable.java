/*
 * Builds an Android SpannableString from plain text and a list of StyledSpan descriptors, each
 * naming a substring plus a style Type, an optional color and an optional click callback. The list
 * version of applySpans finds each span's first occurrence in the text and layers the matching
 * Android spans over that range. The varargs overload and build both forward to it. When the text
 * is empty, the span texts joined in order become the text. StyledSpan is an immutable holder
 * whose shorter constructors fill null for color and onClick.
 */
package com.tornera.fantasy.helper.util;
import kotlin.Unit;

import network.SpannableClickSpan;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class Spannable {

    public static final SpannableString applySpans(String text, List<StyledSpan> spans) {

        // Example: empty text with spans "Hi " and "there" becomes "Hi there", and the loop below
        // then places those spans on 0..3 and 3..8.
        if (text.isEmpty())
            for (StyledSpan span : spans) {
                text = text + span.text;
            }

        SpannableString spannableString = new SpannableString(text);

        for (StyledSpan styledSpan : spans) {
            // Only the first occurrence is styled, so a phrase repeated in the text is styled
            // once; indexOf gives -1 when the span text is absent, so every span text must occur
            // in text.
            int indexQuery = text.indexOf(styledSpan.text);
            int endIndex = indexQuery + styledSpan.text.length();
            // No UnderlineSpan is set anywhere here: both underline types and any span with an
            // onClick are handed, as a whole StyledSpan, to SpannableClickSpan.
            if (styledSpan.onClick != null || styledSpan.type == Type.UNDERLINE || styledSpan.type == Type.BOLD_UNDERLINE) {
                spannableString.setSpan(
                    new SpannableClickSpan(styledSpan)
                    , indexQuery
                    , endIndex
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
            if (styledSpan.type == Type.BOLD || styledSpan.type == Type.BOLD_UNDERLINE) spannableString.setSpan(
                new StyleSpan(Typeface.BOLD)
                , indexQuery
                , endIndex
                , 0
            );
            if (styledSpan.type == Type.ITALIC) spannableString.setSpan(
                new StyleSpan(Typeface.ITALIC)
                , indexQuery
                , endIndex
                , 0
            );
            // Bold italic is built by stacking two separate StyleSpans over the same range.
            if (styledSpan.type == Type.BOLD_ITALIC) {
                spannableString.setSpan(
                    new StyleSpan(Typeface.BOLD)
                    , indexQuery
                    , endIndex
                    , 0
                );
                spannableString.setSpan(
                    new StyleSpan(Typeface.ITALIC)
                    , indexQuery
                    , endIndex
                    , 0
                );
            }
            if (styledSpan.type == Type.STRIKE_THROUGH) spannableString.setSpan(
                new StrikethroughSpan()
                , indexQuery
                , endIndex
                , 0
            );
            // A null type matches none of these checks, so it gets no style span, while color and
            // a click span can still apply.
            if (styledSpan.type == Type.NONE) spannableString.setSpan(
                new StyleSpan(Typeface.NORMAL)
                , indexQuery
                , endIndex
                , 0
            );
            // Color is independent of type; a null color adds no ForegroundColorSpan.
            if (styledSpan.color != null) spannableString.setSpan(
                new ForegroundColorSpan(styledSpan.color)
                , indexQuery
                , endIndex
                , 0
            );
        }
        return spannableString;
    }

    public static final SpannableString applySpans(String text, StyledSpan... spans) {
        return applySpans(text, java.util.Arrays.asList(spans));
    }

    /** The same as applySpans. */
    public static final SpannableString build(String text, List<StyledSpan> spans) {
        return applySpans(text, spans);
    }

    public enum Type {
        BOLD,
        ITALIC,
        BOLD_ITALIC,
        UNDERLINE,
        STRIKE_THROUGH,
        BOLD_UNDERLINE,
        NONE
    }

    public static final class StyledSpan {
        public final String text;
        public final Type type;
        public final Integer color;
        /**
         * Takes a String argument; null means no click span unless the type is UNDERLINE or
         * BOLD_UNDERLINE.
         */
        public final Function1<? super String, Unit> onClick;

        public StyledSpan(String text, Type type, Integer color, Function1<? super String, Unit> onClick) {
            this.text = text;
            this.type = type;
            this.color = color;
            this.onClick = onClick;
        }

        public StyledSpan(String text, Type type, Integer color) {
            this(text, type, color, null);
        }

        public StyledSpan(String text, Type type) {
            this(text, type, null, null);
        }

        // Bits of defaultsMask select the default value for type (2), color (4) and onClick (8).
        public StyledSpan(String text, Type type, Integer color, Function1 onClick, int defaultsMask) {
            // Example: mask 6 gives type NONE and color null but keeps onClick; the bit with value
            // 1 has no effect.
            this(text, (defaultsMask & 2) != 0 ? Type.NONE : type, (defaultsMask & 4) != 0 ? null : color, (defaultsMask & 8) != 0 ? null : onClick);
        }
    }

}
