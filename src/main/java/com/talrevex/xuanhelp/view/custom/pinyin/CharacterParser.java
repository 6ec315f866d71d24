package com.talrevex.xuanhelp.view.custom.pinyin;

import android.icu.text.Transliterator;

/**
 * Spells Chinese characters in pinyin (lowercase, no tones) for sorting and searching contacts;
 * other characters stay as they are, so "张三Tom" gives "zhangsanTom".
 */
public class CharacterParser {

    private static CharacterParser instance;

    private final Transliterator mTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * The pinyin spelling of text, each Chinese character spelled on its own; "" for null.
     */
    public String getSpelling(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder spelling = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            String ch = new String(Character.toChars(codePoint));
            if (Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN) {
                spelling.append(mTransliterator.transliterate(ch).trim().toLowerCase());
            } else {
                spelling.append(ch);
            }
            i += Character.charCount(codePoint);
        }
        return spelling.toString();
    }
}
