/*
 * Orders SortModel entries by their sort letter, putting "#" after every other letter and treating
 * equal letters as equal.
 */
package com.example.inossem.publicExperts.utils.staff_about;

import com.example.inossem.publicExperts.bean.employee.SortModel;

import java.util.Comparator;

/**
 * 按首字母 A-Z 排序，"#" 排在最后
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        String first = o1.getSortLetters();
        String second = o2.getSortLetters();
        if (first.equals(second)) {
            return 0;
        }
        if (first.equals("#")) {
            return 1;
        }
        if (second.equals("#")) {
            return -1;
        }
        // Other letters use String.compareTo, so "A" comes before "B", and longer strings compare
        // character by character.
        return first.compareTo(second);
    }
}
