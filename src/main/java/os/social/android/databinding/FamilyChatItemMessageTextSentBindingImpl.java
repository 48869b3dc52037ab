/*
 * Builds the concrete binding for the sent text layout. Six ids are mapped to slots, and
 * mapBindings collects them in one tree walk. The private constructor casts five of them and wraps
 * the stub in slot 6 in a ViewStubProxy tied to this binding. It then tags the root and calls
 * invalidateAll. executeBindings styles the message text background when the dirty bit is set, and
 * it also runs any inflated child binding behind the stub.
 */
package os.social.android.databinding;

import androidx.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyChatProfileItemView;

public class FamilyChatItemMessageTextSentBindingImpl extends FamilyChatItemMessageTextSentBinding {
  /**
   * These initializers run after the superclass constructor has set the fields, so contentText
   * matches contentTV and stubProxy matches translateStub.
   */
  public final View contentText = contentTV; // the view the mapper clears the tag of
  public final androidx.databinding.ViewStubProxy stubProxy = translateStub; // the stub the mapper gives the binding

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots follow the cast order in the private constructor. For example, sendingPB is slot 5 and
    // is cast to ProgressBar, and translateStub is slot 6 and is wrapped as a stub.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarView, 1);
    sViewsWithIds.put(R.id.contentTV, 2);
    sViewsWithIds.put(R.id.profileView, 3);
    sViewsWithIds.put(R.id.sendFailedIV, 4);
    sViewsWithIds.put(R.id.sendingPB, 5);
    sViewsWithIds.put(R.id.translateStub, 6);
  }

  public long mDirtyFlags;

  public FamilyChatItemMessageTextSentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots are slot 0 plus six mapped ids. A missing id leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FamilyChatItemMessageTextSentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root,
        (FamilyAvatarView) bindings[1],
        (TextView) bindings[2],
        (FamilyChatProfileItemView) bindings[3],
        (ImageView) bindings[4],
        (ProgressBar) bindings[5],
        new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6]));
    // The proxy needs its containing binding before the stub inflates, so it can create the child
    // binding with this binding's component.
    this.translateStub.setContainingBinding(this);
    setRootTag(root);
    // Tagging the root and then invalidating makes the binding findable from its view and
    // schedules the first rebind.
    invalidateAll();
  }

  public FamilyChatItemMessageTextSentBindingImpl(DataBindingComponent bindingComponent, View root,
      FamilyAvatarView avatarView, TextView contentTV,
      FamilyChatProfileItemView profileView, ImageView sendFailedIV,
      ProgressBar sendingPB, ViewStubProxy translateStub) {
    super(bindingComponent, root, avatarView, contentTV, profileView, sendFailedIV, sendingPB, translateStub);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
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

  @Override
  public final void executeBindings() {
    // The flags are snapshotted and cleared under the lock, and the work runs unlocked. For
    // example, a value of 0x1 left by invalidateAll leads to one background pass, and later calls
    // without invalidation skip it.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      if ((dirtyFlags & 0x1L) != 0) {
          // The color is resolved from R.color.Purple300 for contentTV and passed with 12f, with
          // the other arguments set to zero or null.
          ShapeStyler.setShapeBackground(this.contentTV, getColorFromResource(this.contentTV, R.color.Purple300), 0, 0, 12f, 0, 0, 0, 0, null, null, 0, 0, null, null, 0, null, 0, null, null, null, 0);
      }
        // Runs on every rebind regardless of the flags. Before the stub inflates, getBinding is
        // null and nothing happens.
        if (translateStub.getBinding() != null) {
            executeBindingsOn(translateStub.getBinding());
        }
  }
}
