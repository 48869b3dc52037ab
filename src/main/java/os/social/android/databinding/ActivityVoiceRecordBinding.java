/*
 * Holds typed, final references to the views of the voice signature recording screen, assigned
 * once by the constructor. Callers reach each view through a field instead of looking it up. No
 * observable fields are registered, so the binding never marks itself dirty from data.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.profile.weight.VoiceSignatureRecordView;

public abstract class ActivityVoiceRecordBinding extends ViewDataBinding {

    public ActivityVoiceRecordBinding(DataBindingComponent bindingComponent, View root0
        , ImageView refreshImageView
        , TextView contextTextView
        , View lineView
        , Group resetGroup
        , ImageView resetImageView
        , Group publishGroup
        , ImageView recordCompleteImageView
        , View colorBackgroundView
        , VoiceSignatureRecordView voiceSignatureRecordView
        , ImageView publishImageView
        , View statusBar
        ) {
        // The zero means no observed local fields: nothing held here triggers a rebind by itself.
        super((Object) bindingComponent, root0, 0);
        this.refreshImageView = refreshImageView;
        this.contextTextView = contextTextView;
        this.lineView = lineView;
        this.resetGroup = resetGroup;
        this.resetImageView = resetImageView;
        this.publishGroup = publishGroup;
        this.recordCompleteImageView = recordCompleteImageView;
        this.colorBackgroundView = colorBackgroundView;
        this.voiceSignatureRecordView = voiceSignatureRecordView;
        this.publishImageView = publishImageView;
        this.statusBar = statusBar;
    }
    @NonNull
    public final ImageView refreshImageView;
    @NonNull
    public final TextView contextTextView;
    @NonNull
    public final View lineView;
    /**
     * resetGroup and publishGroup are ConstraintLayout Groups, so setting a group's visibility
     * changes every view it references.
     */
    @NonNull
    public final Group resetGroup;
    @NonNull
    public final ImageView resetImageView;
    @NonNull
    public final Group publishGroup;
    @NonNull
    public final ImageView recordCompleteImageView;
    @NonNull
    public final View colorBackgroundView;
    @NonNull
    public final VoiceSignatureRecordView voiceSignatureRecordView;
    @NonNull
    public final ImageView publishImageView;
    @NonNull
    public final View statusBar;
}
