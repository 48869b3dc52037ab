// Stand-in for the Aliyun identity SDK's com.aliyun.identity.platform.log.RecordLevel (SDK not served).
package com.aliyun.identity.platform.log;

public enum RecordLevel { LOG_INFO, LOG_ERROR }
