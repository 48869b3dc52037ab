/*
 * Captures List<String> as a Gson TypeToken so the element type survives erasure.
 */
package os.social.android.family.gift.viewmodel

import com.google.gson.reflect.TypeToken

class StringListTypeToken: TypeToken<List<String>>()
