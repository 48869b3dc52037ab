package im.observer

import os.android.im.IMClient

/**
 * 兼容旧版 IMObserver
 */
interface ImObserver : IMClient.IMObserver
