/*
 * Declares an empty ViewModel with no state or behaviour of its own.
 */
package os.social.android.family.viewmodel

import androidx.lifecycle.ViewModel

class FamilyContactsViewModel : ViewModel()
