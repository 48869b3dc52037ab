/*
 * Shows the OCR result of a mainland ID card in six editable fields, lets the user correct them,
 * and submits the trimmed values. bindViews fills the fields from the shared VerifyState.instance
 * result, wires the confirm button, attaches text watchers to the name and ID-number fields, and
 * runs validateInputs once. validateInputs checks the name and ID number on each call, recolors
 * the field backgrounds, and enables or disables confirm to match. lockEditing and unlockEditing
 * switch all inputs and the scroll view's touch handling between states. saveEditedInfo copies the
 * current text back into the same shared result that bindViews read.
 */
package com.aliyun.identity.ocr.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.aliyun.identity.ocr.R;

import app.chat.ui.ChatTextWatcher;
import app.callback.LanguageDetector;
import app.family.AppUtils;
import app.identity.VerifyState;
import config.OcrUiConfigHolder;

import java.util.HashMap;

import unnamed.ResultActivityTextWatcherCopy;

public class MainlandIDCardResultActivity extends BaseIDCardResultActivity {

    public static final int DEFAULT_VALUE;

    public EditText mIdMainlandName;
    public EditText mIdMainlandSex;
    public EditText mIdMainlandEthnicity;
    public EditText mIdMainlandBirthDate;
    public EditText mIdMainlandIdNumber;
    public EditText mIdMainlandAddress;
    public Button mIdMainlandConfirm;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void setContentLayout() {
        setContentView(R.layout.activity_mainland_id_card_result);
    }

    @Override
    public final void bindViews() {
        // Each lookup is null-checked before it is filled, so a layout without a given field just
        // skips it. The values come from the same ocrResult object that saveEditedInfo later
        // writes.
        mIdMainlandName = (EditText) findViewById(R.id.identity_ocr_result_id_mainland_name);
        if (mIdMainlandName != null) {
            mIdMainlandName.setText(VerifyState.instance.backOcrInfo.ocrResult.ocrResult.name);
        }

        mIdMainlandSex = (EditText) findViewById(R.id.identity_ocr_result_id_mainland_sex);
        if (mIdMainlandSex != null) {
            mIdMainlandSex.setText(VerifyState.instance.backOcrInfo.ocrResult.ocrResult.sex);
        }

        mIdMainlandEthnicity = (EditText) findViewById(R.id.identity_ocr_result_id_mainland_ethnicity);
        if (mIdMainlandEthnicity != null) {
            mIdMainlandEthnicity.setText(VerifyState.instance.backOcrInfo.ocrResult.ocrResult.ethnicity);
        }

        mIdMainlandBirthDate = (EditText) findViewById(R.id.identity_ocr_result_id_mainland_birthDate);
        if (mIdMainlandBirthDate != null) {
            mIdMainlandBirthDate.setText(VerifyState.instance.backOcrInfo.ocrResult.ocrResult.birthDate);
        }

        mIdMainlandIdNumber = (EditText) findViewById(R.id.identity_ocr_result_id_mainland_idNumber);
        if (mIdMainlandIdNumber != null) {
            mIdMainlandIdNumber.setText(VerifyState.instance.backOcrInfo.ocrResult.ocrResult.idNumber);
        }

        mIdMainlandAddress = (EditText) findViewById(R.id.identity_ocr_result_id_mainland_address);
        if (mIdMainlandAddress != null) {
            mIdMainlandAddress.setText(VerifyState.instance.backOcrInfo.ocrResult.ocrResult.address);
        }

        // The confirm button is used without a null check, so the layout must contain
        // identity_ocr_result_ok.
        mIdMainlandConfirm = (Button) findViewById(R.id.identity_ocr_result_ok);
        mIdMainlandConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = LanguageDetector.getTrimmedText(mIdMainlandName);
                String sex = LanguageDetector.getTrimmedText(mIdMainlandSex);
                String ethnicity = LanguageDetector.getTrimmedText(mIdMainlandEthnicity);
                String birthDate = LanguageDetector.getTrimmedText(mIdMainlandBirthDate);
                String idNumber = LanguageDetector.getTrimmedText(mIdMainlandIdNumber);
                String address = LanguageDetector.getTrimmedText(mIdMainlandAddress);
                // Confirm is disabled before submitInfo so that repeated taps cannot send the map
                // more than once. The map keys match the ocrResult field names.
                mIdMainlandConfirm.setEnabled(false);
                HashMap map = new HashMap<>();
                map.put("name", name);
                map.put("sex", sex);
                map.put("ethnicity", ethnicity);
                map.put("birthDate", birthDate);
                map.put("idNumber", idNumber);
                map.put("address", address);
                submitInfo(map);
            }
        });
        // Each watcher is built with this activity and an integer code. validateInputs is then
        // called once so the OCR values are checked before any edit.
        mIdMainlandName.addTextChangedListener(new ResultActivityTextWatcherCopy(this, 4));
        mIdMainlandIdNumber.addTextChangedListener(new ChatTextWatcher(this, 5));
        validateInputs();
    }

    /**
     * Validates the name and the ID number and shows an error message for each field that fails.
     * Each field's background becomes grey when it is valid and the white shape when it is not.
     * Confirm and editing are enabled only if both fields pass.
     */
    public final void validateInputs() {
        String strName = mIdMainlandName.getText().toString();
        String strIdNumber = mIdMainlandIdNumber.getText().toString();
        // The name must be two to twenty characters, each a CJK ideograph in U+4E00 to U+9FA5 or
        // the middle dot. A two-character name passes; a one-character or Latin name fails.
        String strNamePattern = "^[\\u4e00-\\u9fa5·]{2,20}$";
        Boolean enableSubmit = true;
        if (!AppUtils.matchesPattern(strNamePattern, strName)) {
            showErrorMessage(R.string.identity_ocr_result_id_mainland_name);
            Drawable drawable = getResources().getDrawable(R.drawable.shape_identity_ocr_id_result_edit_bg_white);
            if (drawable instanceof GradientDrawable) {
                // Converts 1 dp to pixels, rounded to nearest, for the error border whose color
                // comes from the OCR UI config. For example, a density of 2.75 gives (int)(3.25) =
                // 3 px.
                int strokeWidth = (int) (1 * getResources().getDisplayMetrics().density + 0.5f);
                ((GradientDrawable) drawable).setStroke(strokeWidth, OcrUiConfigHolder.uiConfig.getOcrResultInfoBorderColor(R.color.identity_ocr_frame_color_ff6a00));
            }
            mIdMainlandName.setBackgroundDrawable(drawable);
            enableSubmit = false;
        } else {
            mIdMainlandName.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_identity_ocr_id_result_edit_bg_grey));
        }
        // Eighteen characters: a nonzero digit and five more digits, a year starting 18, 19 or 20,
        // a month 01 to 12, a day 01 to 31, three digits, and a final digit or X/x.
        String strIdNumberPattern = "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}([0-9Xx])$";
        if (!strIdNumber.matches(strIdNumberPattern)) {
            showErrorMessage(R.string.identity_ocr_result_id_mainland_idNumber);
            mIdMainlandIdNumber.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_identity_ocr_id_result_edit_bg_white));
            enableSubmit = false;
        } else {
            // Checksum: weighted sum of the first 17 digits plus the check digit (X = 10) must be 1 mod 11
            int[] coefficients = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            // Reaching this branch means the pattern matched, so there are exactly 18 characters
            // and the first 17 are digits. That keeps idArray[17] in range and stops parseInt from
            // throwing.
            char[] idArray = strIdNumber.toCharArray();
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += Integer.parseInt(String.valueOf(idArray[i])) * coefficients[i];
            }
            char lastChar = idArray[17];
            if (lastChar == 'X' || lastChar == 'x') {
                sum += 10;
            } else {
                sum += Integer.parseInt(String.valueOf(lastChar));
            }
            // Example: if the weighted sum of the first 17 digits is 189, then 189 % 11 = 2. Only
            // a check value of 10 (X) then gives (189 + 10) % 11 = 1 and passes.
            int remainder = sum % 11;
            if (remainder != 1) {
                showErrorMessage(R.string.identity_ocr_result_id_mainland_idNumber);
                mIdMainlandIdNumber.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_identity_ocr_id_result_edit_bg_white));
                enableSubmit = false;
            } else {
                mIdMainlandIdNumber.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_identity_ocr_id_result_edit_bg_grey));
            }
        }
        // On failure, confirm is disabled and its background is filled with the grey frame color.
        // On success, showValidState and updateSubmitState run around re-enabling confirm.
        if (!enableSubmit) {
            mIdMainlandConfirm.setEnabled(false);
            setEditEnabled(false);
            GradientDrawable drawable = (GradientDrawable) mIdMainlandConfirm.getBackground();
            if (drawable != null) {
                drawable.setColor(getResources().getColor(R.color.identity_ocr_frame_color_d9d9d9));
            }
            setEditEnabled(false);
        } else {
            showValidState();
            mIdMainlandConfirm.setEnabled(true);
            updateSubmitState();
            setEditEnabled(true);
        }
    }

    /** The name the text watchers call after each edit. */
    public final void V() {
        validateInputs();
    }

    @Override
    public final void lockEditing() {
        // Disables every field and the confirm button but leaves the close button enabled, so the
        // screen can still be dismissed. The touch blocker makes the scroll view consume all
        // touches, so it cannot scroll.
        mIdMainlandName.setEnabled(false);
        mIdMainlandSex.setEnabled(false);
        mIdMainlandEthnicity.setEnabled(false);
        mIdMainlandBirthDate.setEnabled(false);
        mIdMainlandIdNumber.setEnabled(false);
        mIdMainlandAddress.setEnabled(false);
        mIdMainlandConfirm.setEnabled(false);
        setEditEnabled(false);
        View btnResultClose = findViewById(R.id.identity_ocr_result_close);
        if (btnResultClose != null) {
            btnResultClose.setEnabled(true);
        }
        ScrollView scrollView = (ScrollView) findViewById(R.id.identity_ocr_id_card_scroll_view);
        if (scrollView != null) {
            scrollView.setOnTouchListener(new MainlandIDCardResultTouchBlocker());
        }
    }

    @Override
    public final void unlockEditing() {
        mIdMainlandName.setEnabled(true);
        mIdMainlandSex.setEnabled(true);
        mIdMainlandEthnicity.setEnabled(true);
        mIdMainlandBirthDate.setEnabled(true);
        mIdMainlandIdNumber.setEnabled(true);
        mIdMainlandAddress.setEnabled(true);
        mIdMainlandConfirm.setEnabled(true);
        setEditEnabled(true);
        // Swapping in the pass-through listener undoes the blocker set by lockEditing and lets the
        // scroll view handle touches normally again.
        ScrollView scrollView = (ScrollView) findViewById(R.id.identity_ocr_id_card_scroll_view);
        if (scrollView != null) {
            scrollView.setOnTouchListener(new MainlandIDCardResultTouchPassthrough());
        }
    }

    @Override
    public final void saveEditedInfo() {
        // Writes the trimmed text of all six fields into the shared VerifyState result, so later
        // readers of that object see the user's corrections.
        VerifyState.instance.backOcrInfo.ocrResult.ocrResult.name = LanguageDetector.getTrimmedText(mIdMainlandName);
        VerifyState.instance.backOcrInfo.ocrResult.ocrResult.sex = LanguageDetector.getTrimmedText(mIdMainlandSex);
        VerifyState.instance.backOcrInfo.ocrResult.ocrResult.ethnicity = LanguageDetector.getTrimmedText(mIdMainlandEthnicity);
        VerifyState.instance.backOcrInfo.ocrResult.ocrResult.birthDate = LanguageDetector.getTrimmedText(mIdMainlandBirthDate);
        VerifyState.instance.backOcrInfo.ocrResult.ocrResult.idNumber = LanguageDetector.getTrimmedText(mIdMainlandIdNumber);
        VerifyState.instance.backOcrInfo.ocrResult.ocrResult.address = LanguageDetector.getTrimmedText(mIdMainlandAddress);
    }
}
