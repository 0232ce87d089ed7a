package com.solnorix.admin.commons.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that drops emoji from typed or pasted text. Filters set in XML (such as maxLength) are
 * kept.
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        addEmojiFilter();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addEmojiFilter();
    }

    private void addEmojiFilter() {
        // Filters run in array order, so this one sees text already cut by XML filters such as
        // maxLength.
        InputFilter[] filters = getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Stays null until the first emoji, so text without emoji is not copied.
                StringBuilder kept = null;
                int i = start;
                while (i < end) {
                    // Steps by code point so a surrogate pair is tested as one character; an
                    // unpaired surrogate comes back as itself with count 1.
                    int codePoint = Character.codePointAt(source, i);
                    int count = Character.charCount(codePoint);
                    if (isEmoji(codePoint)) {
                        if (kept == null) {
                            // Copies the chars before the first emoji; the result is plain text,
                            // so spans in the source are not kept.
                            kept = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (kept != null) {
                        kept.appendCodePoint(codePoint);
                    }
                    i += count;
                }
                // null keeps the source as it is.
                return kept;
            }
        };
        setFilters(newFilters);
    }

    /**
     * Emoji here: anything outside the basic plane (including a lone surrogate), the
     * miscellaneous symbols and dingbats blocks, and the joiner, variation selector and keycap
     * marks that build emoji sequences.
     */
    private static boolean isEmoji(int codePoint) {
        return codePoint > 0xFFFF
                || (codePoint >= 0xD800 && codePoint <= 0xDFFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || codePoint == 0x200D
                || codePoint == 0xFE0F
                || codePoint == 0x20E3;
    }
}
