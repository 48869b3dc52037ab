/*
 * Identifies one text's language as a Callable. It cuts the text to at most 200 characters, asks
 * the DelegatingIdentifier with a 0.5 threshold, and reports the outcome with the start time to
 * LanguageIdentifierImpl.d. On success it logs a result built from the language code with NO_ERROR
 * and returns the code. A RuntimeException is logged with UNKNOWN_ERROR and no result, then
 * rethrown.
 */
package app.langid;

import android.os.SystemClock;

import com.google.android.gms.internal.mlkit_language_id_common.zzhx;
import com.google.android.gms.internal.mlkit_language_id_common.zziv;
import com.google.android.gms.internal.mlkit_language_id_common.zziy;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl;

import java.util.concurrent.Callable;

public final class IdentifyTask
		implements Callable {
	public final LanguageIdentifierImpl identifier;

	public final DelegatingIdentifier delegate;

	public final String text;

	public final boolean shouldLog;

	public IdentifyTask(LanguageIdentifierImpl identifier,
							   DelegatingIdentifier delegate, String text, boolean shouldLog) {
		this.identifier = identifier;
		this.delegate = delegate;
		this.text = text;
		this.shouldLog = shouldLog;
	}

	@Override
	public Object call()
			throws MlKitException {
		var delegate = this.delegate;

		String text = this.text;
		boolean shouldLog = this.shouldLog;

		LanguageIdentifierImpl identifier = this.identifier;

		// A null identifier fails here with a NullPointerException before any timing or
		// identification starts.
		identifier.getClass();

		// Taken before the delegate call and handed to d in both the success and the failure path.
		long startTime = SystemClock.elapsedRealtime();
		try {
			// Trim the string if it's too long
			String substring = text.substring(0, Math.min(text.length(), 200));
			// A 500-character text passes only its first 200 characters, while a 50-character text
			// passes whole; 0.5F is the threshold given to the delegate.
			String result = delegate.identify(substring, 0.5F);

			zziy builder = new zziy();
			zziv lang = new zziv();
			lang.zzb(result);
			builder.zzb(lang.zzc());

			identifier.d(startTime, shouldLog, builder.zzc(), zzhx.NO_ERROR);

			return result;
		} catch (RuntimeException e) {
			// Only RuntimeException reaches this logging; an MlKitException from identify
			// propagates without any d call.
			identifier.d(startTime, shouldLog, null, zzhx.UNKNOWN_ERROR);
			throw e;
		}
	}
}
