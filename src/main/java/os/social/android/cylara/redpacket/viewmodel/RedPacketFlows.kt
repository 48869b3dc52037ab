package os.social.android.cylara.redpacket.viewmodel

import os.social.android.cylara.redpacket.data.CylaRaRedPacketOpenResponse
import os.social.android.request.error.ApiException

// The emissions the red packet callbacks (OpenRedPacketHandler, RedPacketHandler, SendConfigHandler,
// ReceiveHistoryHandler) hand to their view models' flows.

suspend fun listOpenRedPacketFailure(viewModel: CylaRaRedPacketListViewModel, e: ApiException) =
    viewModel.openResultFlow.emit(Result.failure(e))

suspend fun listReceiveHistorySuccess(viewModel: CylaRaRedPacketListViewModel, response: CylaRaRedPacketOpenResponse) =
    viewModel.historyResultFlow.emit(Result.success(response))

suspend fun listReceiveHistoryFailure(viewModel: CylaRaRedPacketListViewModel, e: ApiException) =
    viewModel.historyResultFlow.emit(Result.failure(e))

suspend fun resultReceiveHistorySuccess(viewModel: CylaRaRedPacketResultViewModel, response: CylaRaRedPacketOpenResponse) =
    viewModel.historyFlow.emit(Result.success(Pair(1, response)))

suspend fun resultReceiveHistoryFailure(viewModel: CylaRaRedPacketResultViewModel, e: ApiException) =
    viewModel.historyFlow.emit(Result.failure(e))

suspend fun resultRebateGiftAfterReceive(viewModel: CylaRaRedPacketResultViewModel, result: Any?) =
    viewModel.rebateFlow.emit(result)

suspend fun openRedPacketFailure(viewModel: CylaRaRedPacketViewModel, e: ApiException) =
    viewModel.openResultFlow.emit(Result.failure(e))

suspend fun redPacketReceiveHistoryFailure(viewModel: CylaRaRedPacketViewModel, e: ApiException) =
    viewModel.receiveHistoryFlow.emit(Result.failure(e))

suspend fun checkRedPacketSendStateFor(viewModel: CylaRaRedPacketViewModel) = viewModel.sendStateFlow.emit(Unit)
