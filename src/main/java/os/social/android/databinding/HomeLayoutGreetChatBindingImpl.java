/*
 * Binds the greet-and-chat layout, which has no bound expressions. executeBindings only clears the
 * dirty flags that invalidateAll sets to 1, and setVariable accepts any id. The view-mapping
 * constructor reads the seven views from slots 1 to 7 of an eight-slot array. It then clears the
 * root's tag, stores this binding on the root and requests the first bind.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class HomeLayoutGreetChatBindingImpl extends HomeLayoutGreetChatBinding {

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public static final SparseIntArray sViewsWithIds = viewsWithIds;

    public long mDirtyFlags;

    static {
        // These slot numbers decide where each view goes in the private constructor. Reordering
        // them without updating that constructor breaks the casts.
        viewsWithIds.put(R.id.chatIV, 1);
        viewsWithIds.put(R.id.chatTV, 2);
        viewsWithIds.put(R.id.greetFlowerIV, 3);
        viewsWithIds.put(R.id.greetTV, 4);
        viewsWithIds.put(R.id.greetIV, 5);
        viewsWithIds.put(R.id.groupChat, 6);
        viewsWithIds.put(R.id.groupGreet, 7);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 marks everything invalid, and executeBindings resets it to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Every id is accepted, and nothing is stored.
        return true;
    }


    /** Built from an inflated home_layout_greet_chat view as the data-binding compiler's generated constructor does: the views by their slots (root 0), bound views' tags cleared, one full invalidation. */
    public HomeLayoutGreetChatBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 8 slots: the root at 0 and one per table entry.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }

    private HomeLayoutGreetChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // greetIV at slot 5 is passed third and greetFlowerIV at slot 3 fourth. The groups come
        // last, slot 7 (groupGreet) then slot 6 (groupChat), matching the superclass parameters.
        this(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[5], (ImageView) bindings[3], (TextView) bindings[4], (Group) bindings[7], (Group) bindings[6]);
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        // Leaves hasPendingBindings true until the first executeBindings.
        invalidateAll();
    }

    public HomeLayoutGreetChatBindingImpl(DataBindingComponent dataBindingComponent, View view, ImageView imageView, TextView textView, ImageView imageView2, ImageView imageView3, TextView textView2, Group group, Group group2) {
        super(dataBindingComponent, view, imageView, textView, imageView2, imageView3, textView2, group, group2);
    }

}
