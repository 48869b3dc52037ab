// Stand-in for the Aliyun identity SDK's com.aliyun.identity.platform.config.AndroidClientConfig (SDK not served): a
// server-sent setting that the tree only holds (VerifyState), never reads.
package com.aliyun.identity.platform.config;

public class AndroidClientConfig {
}
