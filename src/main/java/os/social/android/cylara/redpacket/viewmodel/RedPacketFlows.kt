/*
 * Suspending helpers that put red packet results into the flows of four view models. Failures go
 * in as Result.failure of the ApiException and most successes as Result.success; the dialog, list
 * and rebate flows take bare values. An open success first sets the opened packet on the response,
 * changing that response object in place, and then emits it. Each helper waits as long as emit
 * does.
 */
package os.social.android.cylara.redpacket.viewmodel

import os.social.android.cylara.redpacket.data.CylaRaRedPacket
import os.social.android.cylara.redpacket.data.CylaRaRedPacketListResponse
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

/**
 * The response is paired with 1 as the pair's first value.
 */
suspend fun resultReceiveHistorySuccess(viewModel: CylaRaRedPacketResultViewModel, response: CylaRaRedPacketOpenResponse) =
    viewModel.historyFlow.emit(Result.success(Pair(1, response)))

suspend fun resultReceiveHistoryFailure(viewModel: CylaRaRedPacketResultViewModel, e: ApiException) =
    viewModel.historyFlow.emit(Result.failure(e))

/**
 * Emitted as it is, null included, without a Result.
 */
suspend fun resultRebateGiftAfterReceive(viewModel: CylaRaRedPacketResultViewModel, result: Any?) =
    viewModel.rebateFlow.emit(result)

suspend fun openRedPacketFailure(viewModel: CylaRaRedPacketViewModel, e: ApiException) =
    viewModel.openResultFlow.emit(Result.failure(e))

suspend fun redPacketReceiveHistoryFailure(viewModel: CylaRaRedPacketViewModel, e: ApiException) =
    viewModel.receiveHistoryFlow.emit(Result.failure(e))

/**
 * Unit carries no data; each emission is a signal to recheck the send state.
 */
suspend fun checkRedPacketSendStateFor(viewModel: CylaRaRedPacketViewModel) = viewModel.sendStateFlow.emit(Unit)

// The successes the Java callbacks (RedPacketListOpenCallback, RedPacketOpenHandler, RedPacketQueryHandler) emit: an
// opened packet carries the packet it opened.

suspend fun listOpenRedPacketSuccess(viewModel: CylaRaRedPacketListViewModel, response: CylaRaRedPacketOpenResponse, packet: CylaRaRedPacket) =
    viewModel.openResultFlow.emit(Result.success(response.also { it.redPacket = packet }))

/**
 * The dialog flow takes the response with no Result, so this flow carries no failures.
 */
suspend fun dialogOpenRedPacketSuccess(viewModel: CylaRaRedPacketDialogViewModel, response: CylaRaRedPacketOpenResponse, packet: CylaRaRedPacket) =
    viewModel.openResponseFlow.emit(response.also { it.redPacket = packet })

suspend fun openRedPacketSuccess(viewModel: CylaRaRedPacketViewModel, response: CylaRaRedPacketOpenResponse, packet: CylaRaRedPacket) =
    viewModel.openResultFlow.emit(Result.success(response.also { it.redPacket = packet }))

suspend fun redPacketListSuccess(viewModel: CylaRaRedPacketViewModel, response: CylaRaRedPacketListResponse) =
    viewModel.redPacketListFlow.emit(response)

suspend fun redPacketReceiveHistorySuccess(viewModel: CylaRaRedPacketViewModel, response: CylaRaRedPacketOpenResponse) =
    viewModel.receiveHistoryFlow.emit(Result.success(response))
