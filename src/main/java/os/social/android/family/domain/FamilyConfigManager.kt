package os.social.android.family.domain

import app.family.AppUtils
import app.family.FamilyApiProvider

object FamilyConfigManager {
    private val repository = AppUtils()

    /**
     * The Result is discarded, so a failed config request ends silently.
     */
    suspend fun initConfig() {
        requestConfig()
    }

    suspend fun requestConfig(): Result<Any?> {
        return runCatching {
            FamilyApiProvider.getFamilyApi().getFamilyConfigs()
        }
    }
}
