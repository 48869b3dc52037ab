/*
 * Declares the notice-setting screen binding as final, non-null references to its two icons, three
 * labels, list, a LateralItemView and the status bar. Its constructor passes the binding component
 * and root to ViewDataBinding with no observed fields and stores each view it receives. The
 * concrete subclass supplies those views after mapping the layout.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.widget.LateralItemView;

public abstract class ActivitySettingNoticeBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivNoticeShock;
    @NonNull
    public final AppCompatImageView ivNoticeVoice;
    @NonNull
    public final LateralItemView partNotice;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View statusBar;
    @NonNull
    public final AppCompatTextView tvHint;
    @NonNull
    public final AppCompatTextView tvNoticeShock;
    @NonNull
    public final AppCompatTextView tvNoticeVoice;

    /**
     * Order matters: a subclass passes ivNoticeShock, ivNoticeVoice, partNotice, recyclerView,
     * statusBar, tvHint, tvNoticeShock and tvNoticeVoice in exactly this sequence. Three of these
     * share the AppCompatTextView type, so a swap among them would still compile.
     */
    public ActivitySettingNoticeBinding(DataBindingComponent bindingComponent, View root_, AppCompatImageView ivNoticeShock,
                                           AppCompatImageView ivNoticeVoice, LateralItemView partNotice, RecyclerView recyclerView,
                                           View statusBar, AppCompatTextView tvHint, AppCompatTextView tvNoticeShock,
                                           AppCompatTextView tvNoticeVoice) {
        // A local field count of 0 means this binding tracks no observable data.
        super((Object) bindingComponent, root_, 0);
        this.ivNoticeShock = ivNoticeShock;
        this.ivNoticeVoice = ivNoticeVoice;
        this.partNotice = partNotice;
        this.recyclerView = recyclerView;
        this.statusBar = statusBar;
        this.tvNoticeShock = tvNoticeShock;
        this.tvNoticeVoice = tvNoticeVoice;
        this.tvHint = tvHint;
    }
}
