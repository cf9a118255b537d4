/*
 * Builds a new array on each call: 26 one-character strings, 'A' plus i, A through Z.
 */
package com.elrara.apps.carcare.carbrand.customlist.classify;

/**
 * The letters of the side index.
 */
public class ClassifyFactory {

    public static String[] create() {
        String[] letters = new String[26];
        for (int i = 0; i < letters.length; i++) {
            letters[i] = String.valueOf((char) ('A' + i));
        }
        return letters;
    }
}
