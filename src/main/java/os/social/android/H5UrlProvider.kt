/*
 * Builds the H5 base URL through ServerSetting.url and appends the saved locale's language, so
 * language "en" yields that URL followed by "en".
 */
package os.social.android

import os.social.android.utils.LocaleUtils

/**
 * H5 URL提供者 - 根据环境动态生成H5地址
 */
object H5UrlProvider {

    /**
     * 获取H5基础URL
     */
    fun getH5Url(): String {
        val isPreEnv = "https://api.service.example/".contains("test")
        val baseUrl = if (isPreEnv) {
            ServerSetting.url("https://h5.service.example/")
        } else {
            ServerSetting.url("https://h5.service.example/")
        }

        return "$baseUrl${LocaleUtils.getSavedLocale(MainApplication.instance).language}"
    }
}
