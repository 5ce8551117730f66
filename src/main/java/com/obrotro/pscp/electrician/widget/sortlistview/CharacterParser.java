/*
 * Turns Chinese text into lowercase pinyin with no tone marks and no spaces. It uses one shared
 * ICU transliterator, which getInstance builds on first use. Null input gives an empty string.
 */
package com.obrotro.pscp.electrician.widget.sortlistview;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * 汉字转拼音：用系统 ICU 的 Han-Latin 转换，去掉声调和空格，全小写（如 "北京" → "beijing"）。
 * 非汉字原样保留。
 */
public class CharacterParser {

    private static CharacterParser characterParser;

    private Transliterator transliterator;

    private CharacterParser() {
        transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
    }

    public static synchronized CharacterParser getInstance() {
        if (characterParser == null) {
            characterParser = new CharacterParser();
        }
        return characterParser;
    }

    /**
     * 把一个词转成拼音
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        // Locale.US keeps the lowercasing the same whatever the device language.
        return transliterator.transliterate(chs).replace(" ", "").toLowerCase(Locale.US);
    }
}
