/*
 * Lazily builds one of three context-bound objects, chosen by kind: a minutes:seconds formatter in
 * the saved app locale, or one of two view models.
 */
package app.chat.ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.text.SimpleDateFormat;

import os.social.android.cylara.viewmodel.CylaRaEmojiViewModel;
import os.social.android.family.viewmodel.FamilyMentionViewModel;
import os.social.android.utils.LocaleUtils;

public final class ContextProvider implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final int kind;

    public ContextProvider(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new SimpleDateFormat("mm:ss", LocaleUtils.getSavedLocale(this.context));
            // Both view model branches need the context to be an AppCompatActivity, which scopes
            // the model to that activity; any other context makes the cast fail.
            case 1:
                return new ViewModelProvider((AppCompatActivity) this.context).get(CylaRaEmojiViewModel.class);
            default:
                return new ViewModelProvider((AppCompatActivity) this.context).get(FamilyMentionViewModel.class);
        }
    }
}
