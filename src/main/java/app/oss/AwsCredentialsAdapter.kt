/*
 * Exposes the S3 access key id, secret and session token held in an OSSConfig as AWS session
 * credentials, reading them from the config on each call.
 */
package app.oss

import com.amazonaws.auth.AWSSessionCredentials

import os.social.android.request.data.oss.OSSConfig

class AwsCredentialsAdapter(val config: OSSConfig) : AWSSessionCredentials {
    override fun getAWSAccessKeyId(): String {
        return config.s3Config.accessKeyId
    }

    override fun getAWSSecretKey(): String {
        return config.s3Config.accessKeySecret
    }

    override fun getSessionToken(): String {
        return config.s3Config.sessionToken
    }
}
