// Stand-in for ML Kit's com.google.mlkit.nl.languageid.LanguageIdentifier (language-id is not served).
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;

public interface LanguageIdentifier {
    /** The BCP-47 tag of the text's language, or "und" when it cannot be told. */
    Task<String> identifyLanguage(String text);

    /** Releases the client (ML Kit's LanguageIdentifier is Closeable); the stand-in holds nothing. */
    default void close() {}
}
