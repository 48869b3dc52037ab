/*
 * Binds a HomeEntrance to the entrance item's title and content texts. setEntrance, or setVariable
 * with id 4, stores the entrance, sets dirty bit 1 and asks for a rebind; invalidateAll replaces
 * the flags with 2. executeBindings takes and clears the flags under the lock, derives the title
 * and content text from the entrance, and writes both text views when either bit is set. The
 * view-mapping constructor takes the background and Lottie views from the table's slots and the
 * two text views from slots 1 and 2.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import os.social.android.R;
import os.social.android.request.data.home.HomeEntrance;
import os.social.android.widget.OsLottieAnimationView;

public class HomeItemEntranceBindingImpl extends HomeItemEntranceBinding {
    /**
     * Instance initializers run right after the superclass constructor returns, so these fields
     * see the views it assigned.
     */
    public final View descView = contentTV; // the view the mapper clears the tag of
    public final View titleView = titleText; // the view the mapper clears the tag of

    /**
     * Covers slots 3 to 5 only; the text views at slots 1 and 2 are placed by the private
     * constructor.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public static final SparseIntArray sViewsWithIds = viewsWithIds;

    public long mDirtyFlags;

    static {
        viewsWithIds.put(R.id.backgroundIV, 3);
        viewsWithIds.put(R.id.backgroundLAV, 4);
        viewsWithIds.put(R.id.contentLAV, 5);
    }

    @Override
    public final void setEntrance(@Nullable HomeEntrance homeEntrance) {
        this.mEntrance = homeEntrance;
        synchronized (this) {
            // The OR keeps bit 2 set if a full invalidation is still pending.
            this.mDirtyFlags |= 1;
        }
        // This is the same id, 4, that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        boolean hasEntrance;
        long dirtyFlags;
        String text;
        String title;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock means a setEntrance that runs during this pass schedules
            // another pass.
            this.mDirtyFlags = 0;
        }
        HomeEntrance homeEntrance = this.mEntrance;
        String entranceTitle = null;
        // Either bit, 1 from setEntrance or 2 from invalidateAll, makes both texts be recomputed.
        if ((dirtyFlags & 3) != 0) {
            if (homeEntrance != null) {
                hasEntrance = true;
            } else {
                hasEntrance = false;
            }
            if (hasEntrance) {
                title = homeEntrance.getTitle();
            } else {
                title = null;
            }
            if (hasEntrance) {
                HomeEntrance.TypePair content = homeEntrance.getContent();
                // The title is handed to the text view only on this branch; with no entrance it
                // stays null.
                entranceTitle = title;
                text = null;
                // A null content pair leaves the content text null while the title is still shown.
                if (content != null) {
                    text = content.getContent();
                }
            } else {
                text = null;
            }
        } else {
            text = null;
        }
        // For example, an entrance with a title and no content writes the title to titleText and
        // null to contentTV. A null entrance writes null to both.
        if ((dirtyFlags & 3) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text matches what the
            // view already shows.
            TextViewBindingAdapter.setText(this.contentTV, text);
            TextViewBindingAdapter.setText(this.titleText, entranceTitle);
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Only id 4 is accepted. The cast below throws ClassCastException for a non-null value
        // that is not a HomeEntrance.
        if (4 != i) {
            return false;
        }
        setEntrance((HomeEntrance) obj);
        return true;
    }


    /** Built from an inflated home_item_entrance view as the data-binding compiler's generated constructor does: the views by their slots (root 0), bound views' tags cleared, one full invalidation. */
    public HomeItemEntranceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 6 slots: the root at 0, the two text views at 1 and 2, and the table's ids at 3
        // to 5.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private HomeItemEntranceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes contentTV and slot 1 becomes titleText; the other views follow the table.
        this(bindingComponent, root, (ImageView) bindings[3], (OsLottieAnimationView) bindings[4], (OsLottieAnimationView) bindings[5], (TextView) bindings[2], (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        // Schedules the first bind, which writes null to both texts until an entrance is set.
        invalidateAll();
    }

    public HomeItemEntranceBindingImpl(DataBindingComponent dataBindingComponent, View view, ImageView imageView, OsLottieAnimationView osLottieAnimationView, OsLottieAnimationView osLottieAnimationView2, TextView textView, TextView textView2) {
        super(dataBindingComponent, view, imageView, osLottieAnimationView, osLottieAnimationView2, textView, textView2);
    }

}
