/*
 * Returns a language code for a text through a ThickLanguageIdentifier that the IdentifierFactory
 * creates on first use. identify must run on the worker thread held by the inherited task queue.
 * On first use it creates the delegate there with the current options and calls b() on it. It then
 * returns the first result not tagged "unknown"; empty text or no usable result yields "und".
 */
package app.langid;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.nl.languageid.IdentifiedLanguage;
import com.google.mlkit.nl.languageid.bundled.internal.ThickLanguageIdentifier;

import model.ModelOptions;
import app.runtime.RefCountedTask;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Identifies the language of a text through a lazily created identifier delegate.
 */
public final class DelegatingIdentifier
		extends RefCountedTask {

	public final Context context;

	/**
	 * Null until the first identify call creates it, and kept from then on.
	 */
	@Nullable
	public IdentifierDelegate identifier;

	public final IdentifierFactory factory;

	public final boolean ready;

	/**
	 * Not set by the constructor; whatever value it holds at the first identify call is what the
	 * factory receives.
	 */
	public ModelOptions options;

	public DelegatingIdentifier(Context context, IdentifierFactory factory) {
		this.context = context;
		this.factory = factory;
		// A null factory fails here with a NullPointerException, at construction rather than later
		// in identify.
		factory.getClass();
		this.ready = true;
	}

	@WorkerThread
	public String identify(String text, float threshold)
			throws MlKitException {
		// Create the delegate lazily; must run on the task queue's thread
		if (this.identifier == null) {
			AtomicReference<Thread> ref = taskQueue.workerThread;
			// Any thread other than the one stored in the queue's worker reference gets an
			// IllegalStateException, so creation never runs concurrently.
			Preconditions.checkState(Thread.currentThread().equals(ref.get()));
			if (this.identifier == null) {
				ModelOptions options = this.options;
				ThickLanguageIdentifier identifier = factory.create(this.context, options);
				this.identifier = identifier;
				identifier.b();
			}
		}
		// Empty text returns "und" without querying the delegate, though the delegate has still
		// been created above.
		if (!text.isEmpty()) {
			var languages = Preconditions.checkNotNull(this.identifier)
					.identify(text, threshold);

			String rs = "";
			// Results are scanned in the order returned, so [unknown, fr, en] gives "fr" and a
			// list of only "unknown" leaves rs empty.
			for (Object item : languages) {
				IdentifiedLanguage language = (IdentifiedLanguage) item;
				if (!"unknown".equals(language.a)) {
					rs = language.a;
					break;
				}
			}

			if (rs.isEmpty()) {
				rs = "und";
			} else if ("iw".equals(rs)) {
				// Map the legacy Hebrew code to the current one
				rs = "he";
			}

			return rs;
		}
		return "und";
	}
}
