/*
 * Handles the retry prompt on the card scan screen. OK restarts the scan without logging or
 * changing mode, and cancel does nothing.
 */
package com.aliyun.identity.ocr.ui;

public final class CardScanRetryListener implements CardScanActivity.CardScanListener {
    public final CardScanActivity activity;

    public CardScanRetryListener(CardScanActivity owner) {
        activity = owner;
    }

    @Override
    public final void onOK() {
        int retryCount = CardScanActivity.retryCount;
        activity.restartScan();
    }

    @Override
    public final void onCancel() {

    }
}
