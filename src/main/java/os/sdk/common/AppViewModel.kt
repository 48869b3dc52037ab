/*
 * A ViewModel bound to the Application that adds no state.
 */
package os.sdk.common

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class AppViewModel(application: Application) : AndroidViewModel(application)
