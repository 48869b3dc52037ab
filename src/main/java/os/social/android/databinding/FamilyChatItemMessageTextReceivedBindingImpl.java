/*
 * Builds the concrete binding for the received text layout. mapBindings fills five id slots, and
 * the private constructor casts four of them into views. The fifth is a ViewStub, which it wraps
 * in a ViewStubProxy linked back to this binding. After tagging the root and calling
 * invalidateAll, the first executeBindings styles the message text background. Each
 * executeBindings also runs pending bindings of the child binding once the stub has been inflated.
 */
package os.social.android.databinding;

import androidx.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyChatProfileItemView;

public class FamilyChatItemMessageTextReceivedBindingImpl extends FamilyChatItemMessageTextReceivedBinding {
  /**
   * Instance initializers run right after the superclass constructor returns, when the holder's
   * fields are already assigned. So this holds the same view as contentTV, and stubProxy below
   * holds the same proxy as translateStub.
   */
  public final View contentText = contentTV; // the view the mapper clears the tag of
  public final androidx.databinding.ViewStubProxy stubProxy = translateStub; // the stub the mapper gives the binding

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers must agree with the casts in the private constructor. For example,
    // translateStub is slot 5, which is cast to ViewStub and then wrapped in a proxy.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.autoTranslateIV, 1);
    sViewsWithIds.put(R.id.avatarView, 2);
    sViewsWithIds.put(R.id.contentTV, 3);
    sViewsWithIds.put(R.id.profileView, 4);
    sViewsWithIds.put(R.id.translateStub, 5);
  }

  public long mDirtyFlags;

  public FamilyChatItemMessageTextReceivedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots are slot 0 plus the five mapped ids. An id missing from the layout leaves a null
    // slot, and a missing stub gives the proxy a null stub.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FamilyChatItemMessageTextReceivedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The raw ViewStub is wrapped here so the holder keeps a ViewStubProxy that survives the stub
    // replacing itself on inflation.
    this(bindingComponent, root,
        (ImageView) bindings[1],
        (FamilyAvatarView) bindings[2],
        (TextView) bindings[3],
        (FamilyChatProfileItemView) bindings[4],
        new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5]));
    // Linking the proxy to this binding lets it build the inflated child binding with this
    // binding's component once the stub inflates. It must happen before any inflation.
    this.translateStub.setContainingBinding(this);
    setRootTag(root);
    invalidateAll();
  }

  public FamilyChatItemMessageTextReceivedBindingImpl(DataBindingComponent bindingComponent,
      View root, ImageView autoTranslateIV, FamilyAvatarView avatarView, TextView contentTV,
      FamilyChatProfileItemView profileView, ViewStubProxy translateStub) {
    super(bindingComponent, root, autoTranslateIV, avatarView, contentTV, profileView, translateStub);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 exists, so invalidation always means one full rebind.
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
    // The flags are copied and cleared under the lock and applied afterwards. For example, 0x1
    // from invalidateAll applies the background once, and then the flags are 0 until the next
    // invalidation.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      if ((dirtyFlags & 0x1L) != 0) {
          // The background color comes from R.color.Navy100, resolved against contentTV. It is
          // passed with 12f and otherwise zero or null arguments.
          ShapeStyler.setShapeBackground(this.contentTV, getColorFromResource(this.contentTV, R.color.Navy100), 0, 0, 12f, 0, 0, 0, 0, null, null, 0, 0, null, null, 0, null, 0, null, null, null, 0);
      }
        // Runs outside the dirty check, so every rebind also brings an inflated translation child
        // up to date. Before inflation, getBinding returns null and the step is skipped.
        if (translateStub.getBinding() != null) {
            executeBindingsOn(translateStub.getBinding());
        }
  }
}
