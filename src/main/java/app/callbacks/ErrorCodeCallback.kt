package app.callbacks

import os.social.android.request.error.ApiException

/** Handles a request's error whose code the caller passes on (ActionDispatcher case 8). */
typealias ErrorCodeCallback = (ApiException) -> Unit
