/*
 * Declares two static entry points that require API 34. One takes a pending get-credential handle
 * with a context, and the other takes a get-credential request. Both also take an optional
 * provider, a cancellation signal, an executor and a result callback, and neither ever calls that
 * callback.
 */
package androidx.credentials

import android.content.Context
import android.os.CancellationSignal
import androidx.annotation.RequiresApi
import androidx.credentials.exceptions.GetCredentialException
import java.util.concurrent.Executor

/** Empty bodies for the API 34 credential calls; they do nothing. */
public object a_2 {
    /**
     * Works from a handle returned by an earlier prepare step rather than from a full request, and
     * ignores the context, signal and executor.
     */
    @JvmStatic
    @RequiresApi(34)
    public fun a(provider: CredentialProvider?, context: Context, pendingGetCredentialHandle: PrepareGetCredentialResponse.PendingGetCredentialHandle, signal: CancellationSignal?, executor: Executor, callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>) {
    }

    /**
     * Takes the request directly, so no prepare step has to come first.
     */
    @JvmStatic
    @RequiresApi(34)
    public fun b(provider: CredentialProvider?, request: GetCredentialRequest, signal: CancellationSignal?, executor: Executor, callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>) {
    }
}
