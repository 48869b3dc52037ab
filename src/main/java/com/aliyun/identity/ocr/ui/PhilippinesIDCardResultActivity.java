/*
 * Result screen for a Philippine ID card. It sets its own layout, and when asked to bind result
 * views it finds seven text fields and fills each one from the recognised values stored in the
 * shared VerifyState under backOcrInfo. The pre-init, post-init and network retry hooks are empty.
 */
package com.aliyun.identity.ocr.ui;

import android.widget.EditText;

import com.aliyun.identity.ocr.R;

import app.identity.VerifyState;

public class PhilippinesIDCardResultActivity extends BaseIDCardResultActivity {

    /**
     * Editable fields for the recognised values, assigned in bindResultViews.
     */
    public EditText idNumberView;
    public EditText surnameView;
	public EditText givenNameView;
	public EditText middleNameView;
	public EditText sexView;
	public EditText birthDateView;
	public EditText addressView;

	@Override
	public final void setContentLayout() {
		setContentView(R.layout.activity_philippines_id_card_result);
	}

    @Override
    public final void onPreInit() {
    }

    @Override
    public final void onPostInit() {
    }

    @Override
    public final void onNetworkRetry() {
    }

    @Override
    public final void bindResultViews() {
		idNumberView = findViewById(R.id.identity_ocr_result_id_id);
		surnameView = findViewById(R.id.identity_ocr_result_id_origin_global_of_surname);
		givenNameView = findViewById(R.id.identity_ocr_result_id_origin_global_of_givename);
		middleNameView = findViewById(R.id.identity_ocr_result_id_middlename);
		sexView = findViewById(R.id.identity_ocr_result_id_sex);
		birthDateView = findViewById(R.id.identity_ocr_result_id_birthdate);
		addressView = findViewById(R.id.identity_ocr_result_id_address);
		// findViewById returns null when the layout has no view with that id, so each field is
		// filled only if it was found, and a missing view leaves the others unaffected.
		if (idNumberView != null) {
			idNumberView.setText(VerifyState.instance.backOcrInfo.ocrResult.ocrResult.idNumber);
		}
		if (surnameView != null) {
			surnameView.setText(VerifyState.instance.backOcrInfo.ocrResult.ocrResult.surname);
		}
		if (givenNameView != null) {
			givenNameView.setText(VerifyState.instance.backOcrInfo.ocrResult.ocrResult.givenname);
		}
		if (middleNameView != null) {
			middleNameView.setText(VerifyState.instance.backOcrInfo.ocrResult.ocrResult.middlename);
		}
		if (sexView != null) {
			sexView.setText(VerifyState.instance.backOcrInfo.ocrResult.ocrResult.sex);
		}
		if (birthDateView != null) {
			birthDateView.setText(VerifyState.instance.backOcrInfo.ocrResult.ocrResult.birthDate);
		}
		if (addressView != null) {
			addressView.setText(VerifyState.instance.backOcrInfo.ocrResult.ocrResult.address);
		}
    }

}
