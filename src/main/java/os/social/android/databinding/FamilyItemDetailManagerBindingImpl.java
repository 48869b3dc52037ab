package os.social.android.databinding;

import androidx.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyRoleView;

public class FamilyItemDetailManagerBindingImpl extends FamilyItemDetailManagerBinding {
  public final View backgroundView = onlineView; // the view the mapper clears the tag of

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarView, 1);
    sViewsWithIds.put(R.id.nameTextView, 2);
    sViewsWithIds.put(R.id.onlineView, 3);
    sViewsWithIds.put(R.id.roleView, 4);
  }
    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

  public FamilyItemDetailManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FamilyItemDetailManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root,
        (FamilyAvatarView) bindings[1],
        (TextView) bindings[2],
        (View) bindings[3],
        (FamilyRoleView) bindings[4]);
    setRootTag(root);
    invalidateAll();
  }

    public FamilyItemDetailManagerBindingImpl(
            DataBindingComponent bindingComponent, View root, FamilyAvatarView avatarView,
            TextView nameTextView, View onlineView, FamilyRoleView roleView) {
        super(bindingComponent, root,
                avatarView, nameTextView, onlineView, roleView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 is set by invalidateAll and cleared on read above, so onlineView is restyled once
        // per invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            // The first colour is resolved from the Green600 resource through onlineView on each
            // pass, not taken from a fixed literal.
            ShapeStyler.setShapeBackground(
                    onlineView,
                    getColorFromResource(onlineView, R.color.Green600), 0xffffffff, 2.0f, 5.0f, 0f, 0f, 0f, 0f,
                    null, null, 0, 0f,
                    null, null, 0, null, 0f,
                    null, null, null, 0);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        // This sets the flag rather than ORing it in; with a single bit the result is the same.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

        return variableSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // view id to binding index
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Keys are layout ids. avatarView maps to 2 here but to 3 in the member row, so indices
        // only hold within this layout. onlineView has no entry.
        viewIdMap.put(R.id.avatarView, 2);
        viewIdMap.put(R.id.nameTv, 3);
        viewIdMap.put(R.id.roleView, 4);
    }
}
