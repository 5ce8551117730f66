/*
 * Orders SortModel items by their letter with "#" after every letter, then by the pinyin of the
 * name from CharacterParser. For example, "B" sorts before "#", and two "B" items compare by
 * pinyin.
 */
package com.obrotro.pscp.electrician.widget.sortlistview;

import java.util.Comparator;

/**
 * 按首字母 A-Z 排序，"#" 排最后；首字母相同时按拼音排序
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        boolean other1 = "#".equals(o1.getSortLetters());
        boolean other2 = "#".equals(o2.getSortLetters());
        // Reached when only one side is "#", and the other side sorts first. Two "#" items fall
        // through to the pinyin comparison.
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        int result = o1.getSortLetters().compareTo(o2.getSortLetters());
        if (result != 0) {
            return result;
        }
        CharacterParser parser = CharacterParser.getInstance();
        return parser.getSelling(o1.getName()).compareTo(parser.getSelling(o2.getName()));
    }
}
