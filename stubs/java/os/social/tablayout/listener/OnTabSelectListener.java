// Stands in for the maker's tab library (os.social.tablayout, a repackaged FlycoTabLayout): told which tab the user picks.
package os.social.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
