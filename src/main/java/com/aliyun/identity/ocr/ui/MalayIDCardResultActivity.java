/*
 * Shows a Malay ID card OCR result as read-only text views filled from the shared
 * VerifyState.instance result. Unlike the mainland screen, it wires no validation, submit button
 * or text watchers, and its editing hooks do nothing.
 */
package com.aliyun.identity.ocr.ui;

import android.widget.TextView;

import com.aliyun.identity.ocr.R;

import app.identity.VerifyState;

public class MalayIDCardResultActivity extends BaseIDCardResultActivity {

    public TextView mIdId;
    public TextView mNameView;
    public TextView mSexView;
    public TextView mNationalityView;
    public TextView mAddressView;

    @Override
    public final void setContentLayout() {
        setContentView(R.layout.activity_malay_id_card_result);
    }

    @Override
    public final void bindViews() {
        // Each view is filled only if the layout contains it. mIdId shows the idNumber field.
        mIdId = (TextView) findViewById(R.id.identity_ocr_result_id_id);
        mNameView = (TextView) findViewById(R.id.identity_ocr_result_id_personal_name);
        mSexView = (TextView) findViewById(R.id.identity_ocr_result_id_sex);
        mNationalityView = (TextView) findViewById(R.id.identity_ocr_result_id_nationality);
        mAddressView = (TextView) findViewById(R.id.identity_ocr_result_id_address);
        if (mIdId != null) {
            mIdId.setText(VerifyState.instance.backOcrInfo.ocrResult.ocrResult.idNumber);
        }
        if (mNameView != null) {
            mNameView.setText(VerifyState.instance.backOcrInfo.ocrResult.ocrResult.name);
        }
        if (mSexView != null) {
            mSexView.setText(VerifyState.instance.backOcrInfo.ocrResult.ocrResult.sex);
        }
        if (mNationalityView != null) {
            mNationalityView.setText(VerifyState.instance.backOcrInfo.ocrResult.ocrResult.nationality);
        }
        if (mAddressView != null) {
            mAddressView.setText(VerifyState.instance.backOcrInfo.ocrResult.ocrResult.address);
        }
    }

    /**
     * Locking, unlocking and saving are no-ops because these text views are not edited here and
     * nothing is written back to VerifyState.
     */
    @Override
    public final void lockEditing() {
    }

    @Override
    public final void unlockEditing() {
    }

    @Override
    public final void saveEditedInfo() {
    }
}
