// Stand-in for ML Kit's com.google.mlkit.nl.languageid.LanguageIdentification (language-id is not served; its model
// is not rebuilt): the identifier tells a language only by the script of the text's letters, where one script
// stands for one language; text in Latin or mixed scripts, or without letters, is "und".
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Tasks;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LanguageIdentification {
    private static final Map<Character.UnicodeScript, String> SCRIPTS = Map.of(
            Character.UnicodeScript.ARABIC, "ar", Character.UnicodeScript.HANGUL, "ko",
            Character.UnicodeScript.HIRAGANA, "ja", Character.UnicodeScript.KATAKANA, "ja",
            Character.UnicodeScript.HAN, "zh", Character.UnicodeScript.THAI, "th",
            Character.UnicodeScript.CYRILLIC, "ru", Character.UnicodeScript.DEVANAGARI, "hi",
            Character.UnicodeScript.HEBREW, "he", Character.UnicodeScript.GREEK, "el");

    private static final LanguageIdentifier CLIENT = text -> Tasks.forResult(identify(text));

    public static LanguageIdentifier getClient() { return CLIENT; }

    private static String identify(String text) {
        Set<String> tags = new HashSet<>();
        for (int i = 0, c; text != null && i < text.length(); i += Character.charCount(c)) {
            c = text.codePointAt(i);
            if (Character.isLetter(c)) tags.add(SCRIPTS.getOrDefault(Character.UnicodeScript.of(c), "und"));
        }
        // Kana among Han letters make the text Japanese.
        if (tags.contains("ja")) tags.remove("zh");
        return tags.size() == 1 ? tags.iterator().next() : "und";
    }
}
