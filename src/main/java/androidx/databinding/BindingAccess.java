package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The binding runtime's view mapping and root tagging, which it keeps for its own package and the bindings, opened to
 * the app's mapper (os.social.android.DataBinderMapperImpl), which builds the bindings itself.
 */
public final class BindingAccess {
    private BindingAccess() {
    }

    public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
    }

    public static void setRootTag(ViewDataBinding binding, View view) {
        binding.setRootTag(view);
    }
}
