package page;

import android.app.Activity;
import android.view.ViewGroup;

import app.dialog.LoadingView;

/**
 * The page that hosts a mini app: the layout its content sits in and the loading overlay that the
 * UI APIs draw over it.
 */
public class SessionDetailRepositoryServer {
    public final ViewGroup contentLayout;
    public LoadingView loadingView;

    public SessionDetailRepositoryServer(Activity activity, ViewGroup contentLayout) {
        this.contentLayout = contentLayout;
        this.loadingView = new LoadingView(activity, this);
    }
}
