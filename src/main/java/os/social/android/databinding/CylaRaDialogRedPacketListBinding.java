/*
 * Declares the red packet list dialog's data binding base type, holding a close icon and a
 * ViewPager2 as final fields. inflate goes through DataBindingUtil, which creates the layout and
 * its concrete binding; the constructor registers no observed fields.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class CylaRaDialogRedPacketListBinding extends ViewDataBinding {
  public CylaRaDialogRedPacketListBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView closeIv, ViewPager2 viewPager) {
    super((Object) _bindingComponent, _root, 0);
    this.closeIv = closeIv;
    this.viewPager = viewPager;
  }

    public static final int defaultFlag = 0;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public static CylaRaDialogRedPacketListBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, os.social.android.R.layout.audio_room_dialog_red_packet_list, root, attachToRoot);
  }
}
