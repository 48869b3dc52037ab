/*
 * Declares the view references and the one bindable variable of the chat screen layout. A
 * generated implementation maps the inflated views and casts each one into a constructor argument.
 * The base constructor takes 2 as the count of locally observed fields, and the implementation's
 * onFieldChange answers for those two ids. The adapter is stored in mAdapter by the
 * implementation's setAdapter and read back through getAdapter.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.chat.adapter.ChatAdapter;
import os.social.android.chat.deep_chat.DeepChatProgressView;
import os.social.android.chat.view.ChatTitleBar;
import os.social.android.giftknapsack.view.GiftBroadcastPlayView;
import os.social.android.quick_reply.tool.QuickReplyView;
import os.social.android.widget.AudioRecordButton;
import os.social.android.widget.ViewStub;
import os.social.widget.refresh.SmartRefreshLayout;

/**
 * Abstract because setAdapter has to mark dirty flags and request a rebind, which is done in the
 * implementation.
 */
abstract public class ViewChatBinding extends ViewDataBinding {

	/**
	 * Assigned 0 in the static block below rather than inline.
	 */
	public static final int ZERO;
    /**
     * Written by the implementation's setAdapter before it marks the adapter dirty. It stays null
     * until then, and executeBindings passes whatever it holds to recyclerView.
     */
    @Bindable
	public ChatAdapter mAdapter;
	@NonNull
	public final ChatTitleBar titleBar;
	@NonNull
	public final AudioRecordButton audioRecordButton;
	@NonNull
	public final ImageView audioIcon;
	@NonNull
	public final ImageView audioLine;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final SmartRefreshLayout refreshLayout;
	@NonNull
	public final DeepChatProgressView deepChatProgress;
	/**
	 * The app's own ViewStub widget type, distinct from replyFirstViewStub, which wraps a platform
	 * ViewStub in a ViewStubProxy.
	 */
	@NonNull
	public final ViewStub replyFirstStub;
	@NonNull
	public final AppCompatTextView freeText;
	@NonNull
	public final GiftBroadcastPlayView giftBroadcastView;
	@NonNull
	public final ImageView giftKnapsackIcon;
	@NonNull
	public final ImageView imageIcon;
	@NonNull
	public final EditText inputEditText;
	@NonNull
	public final ConstraintLayout chatInputLayout;
	@NonNull
	public final ConstraintLayout operationLayout;
	@NonNull
	public final FrameLayout frameLayout;
	@NonNull
	public final ImageView quickIcon;
	@NonNull
	public final QuickReplyView quickReplyView;
	@NonNull
	public final ConstraintLayout redPacketLayout;
	@NonNull
	public final ProgressBar redPacketProgress;
	@NonNull
	public final TextView tipText;
	/**
	 * A proxy whose binding exists only after the stub is inflated; the implementation runs that
	 * binding only when getBinding returns non-null.
	 */
	@NonNull
	public final ViewStubProxy replyFirstViewStub;
	/**
	 * Bindings of included layouts. The implementation invalidates them, rebinds them and forwards
	 * the lifecycle owner to both, alongside its own.
	 */
	@NonNull
	public final QuickReplyBottomUnreadBinding bottomUnreadBinding;
	@NonNull
	public final QuickReplyTopUnreadBinding topUnreadBinding;
	@NonNull
	public final ImageView sendIcon;
	@NonNull
	public final View statusBar;
	@NonNull
	public final ShapeableImageView sweetBg;
	@NonNull
	public final View divider;
	@NonNull
	public final ImageView videoLineIcon;

    static {
        ZERO = 0;
    }

    public ViewChatBinding(DataBindingComponent bindingComponent, View root
        , ChatTitleBar titleBar
        , AudioRecordButton audioRecordButton
        , ImageView audioIcon
        , ImageView audioLine
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , DeepChatProgressView deepChatProgress
        , ViewStub replyFirstStub
        , AppCompatTextView freeText
        , GiftBroadcastPlayView giftBroadcastView
        , ImageView giftKnapsackIcon
        , ImageView imageIcon
        , EditText inputEditText
        , ConstraintLayout chatInputLayout
        , ConstraintLayout operationLayout
        , FrameLayout frameLayout
        , ImageView quickIcon
        , QuickReplyView quickReplyView
        , ConstraintLayout redPacketLayout
        , ProgressBar redPacketProgress
        , TextView tipText
        , ViewStubProxy replyFirstViewStub
        , QuickReplyBottomUnreadBinding bottomUnreadBinding
        , QuickReplyTopUnreadBinding topUnreadBinding
        , ImageView sendIcon
        , View statusBar
        , ShapeableImageView sweetBg
        , View divider
        , ImageView videoLineIcon
    ) {
        // 2 sizes the base class's table of observed local fields; the implementation's
        // onFieldChange handles ids 0 and 1.
        super((Object) bindingComponent, root, 2);
        this.titleBar = titleBar;
        this.audioRecordButton = audioRecordButton;
        this.audioIcon = audioIcon;
        this.audioLine = audioLine;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.deepChatProgress = deepChatProgress;
        this.replyFirstStub = replyFirstStub;
        this.freeText = freeText;
        this.giftBroadcastView = giftBroadcastView;
        this.giftKnapsackIcon = giftKnapsackIcon;
        this.imageIcon = imageIcon;
        this.inputEditText = inputEditText;
        this.chatInputLayout = chatInputLayout;
        this.operationLayout = operationLayout;
        this.frameLayout = frameLayout;
        this.quickIcon = quickIcon;
        this.quickReplyView = quickReplyView;
        this.redPacketLayout = redPacketLayout;
        this.redPacketProgress = redPacketProgress;
        this.tipText = tipText;
        this.replyFirstViewStub = replyFirstViewStub;
        this.bottomUnreadBinding = bottomUnreadBinding;
        this.topUnreadBinding = topUnreadBinding;
        this.sendIcon = sendIcon;
        this.statusBar = statusBar;
        this.sweetBg = sweetBg;
        this.divider = divider;
        this.videoLineIcon = videoLineIcon;
    }
    /**
     * The implementation stores the adapter, sets dirty bit 0x4, notifies property id 1 and
     * requests a rebind, so the adapter reaches recyclerView on the next pass.
     */
    public abstract void setAdapter(@Nullable ChatAdapter adapter);

    @Nullable
    public ChatAdapter getAdapter() {
        // Returns null until setAdapter has been called.
        return mAdapter;
    }
}
