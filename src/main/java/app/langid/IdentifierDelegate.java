package app.langid;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.ArrayList;

/**
 * A language identification implementation that {@link DelegatingIdentifier} delegates to.
 */
@KeepForSdk
public interface IdentifierDelegate {

	@KeepForSdk
	void release();

	/**
	 * Each element must be an IdentifiedLanguage, because DelegatingIdentifier casts every item
	 * unchecked.
	 */
	@NonNull
	@KeepForSdk
	ArrayList identify(@NonNull String text, float threshold);
}
