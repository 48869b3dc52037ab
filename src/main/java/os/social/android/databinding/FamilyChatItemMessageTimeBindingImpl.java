/*
 * Binds the chat time-row layout: at construction the data-binding mapper fills a two-slot array,
 * the view registered under R.id.timeView lands in slot 1 and is cast to TextView for the base
 * class. invalidateAll then sets the dirty flag to 1, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view. No variables or observable fields are
 * tracked.
 */
package os.social.android.databinding;

import androidx.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class FamilyChatItemMessageTimeBindingImpl extends FamilyChatItemMessageTimeBinding  {

  /**
   * Id table given to mapBindings; each value is a slot in the bindings array, so timeView becomes
   * bindings[1].
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.timeView, 1);
  }

    @Nullable
    public static final  SparseIntArray viewIds;
    public  long dirtyFlags ;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags
    static {
        viewIds = new SparseIntArray();
        viewIds.put( R.id.timeTv, 1);
    }

  public FamilyChatItemMessageTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 for the root, 1 for the timeView entry from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FamilyChatItemMessageTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root,
        (TextView) bindings[1]);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind.
    invalidateAll();
  }

    public FamilyChatItemMessageTimeBindingImpl(DataBindingComponent component, View view, TextView timeTv) {
        super(component, view, timeTv);
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings()  {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags  = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object data) {
        return true;
    }

}
