package com.talrevex.xuanhelp.view.custom.pinyin;

import com.talrevex.xuanhelp.data.db.Friend;

import java.util.Comparator;

/**
 * Orders friends by their sort letters (set by the lists from the pinyin spelling): those starting
 * with a letter A–Z first, alphabetically and ignoring case, then all others ("#").
 */
public class PinyinComparator implements Comparator<Friend> {

    private static PinyinComparator instance;

    public static synchronized PinyinComparator getInstance() {
        if (instance == null) {
            instance = new PinyinComparator();
        }
        return instance;
    }

    @Override
    public int compare(Friend o1, Friend o2) {
        String l1 = o1.getLetters() == null ? "" : o1.getLetters();
        String l2 = o2.getLetters() == null ? "" : o2.getLetters();
        boolean a1 = startsWithLetter(l1);
        boolean a2 = startsWithLetter(l2);
        if (a1 != a2) {
            return a1 ? -1 : 1;
        }
        return l1.compareToIgnoreCase(l2);
    }

    private static boolean startsWithLetter(String letters) {
        if (letters.isEmpty()) {
            return false;
        }
        char c = Character.toUpperCase(letters.charAt(0));
        return c >= 'A' && c <= 'Z';
    }
}
