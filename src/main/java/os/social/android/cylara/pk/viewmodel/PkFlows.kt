/*
 * Suspending helpers that feed CylaRaPkViewModel's flows: start and finish values go in wrapped in
 * Result.success, while info and config responses go in bare. Each waits as long as emit does, so
 * it must run inside a coroutine.
 */
package os.social.android.cylara.pk.viewmodel

import os.social.android.cylara.pk.data.CylaRaPkConfigResponse
import os.social.android.cylara.pk.data.CylaRaPkResponse
import os.social.android.cylara.pk.data.CylaRaPkStartParam

// The emissions the PK view model's Java callbacks (StartPkAction, FinishPkAction, PkResponseHandler) hand to its flows.

suspend fun startPkSuccess(viewModel: CylaRaPkViewModel, param: CylaRaPkStartParam) = viewModel.startPkFlow.emit(Result.success(param))

/**
 * The finish result may be null and is wrapped as it is.
 */
suspend fun finishPkSuccess(viewModel: CylaRaPkViewModel, result: Any?) = viewModel.finishPkFlow.emit(Result.success(result))

suspend fun pkInfoSuccess(viewModel: CylaRaPkViewModel, response: CylaRaPkResponse) = viewModel.pkInfoFlow.emit(response)

suspend fun pkConfigSuccess(viewModel: CylaRaPkViewModel, response: CylaRaPkConfigResponse) = viewModel.pkConfigFlow.emit(response)
