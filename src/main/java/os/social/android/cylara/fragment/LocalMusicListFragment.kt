/*
 * Lists local music through CylaRaMusicAdapter and keeps the list current. An observer is added to
 * CylaRaCenter.listeners in initView and removed in onDestroy; while it is registered, every size
 * change it hears redraws the whole list. Each onResume asks the view model for local music again.
 * The emptyAction and onIndexSelected hooks default to doing nothing.
 */
package os.social.android.cylara.fragment

import actions.DispatchingCallback
import android.os.Bundle
import app.chat.ui.ChatLambdaDispatcher
import app.listeners.AbstractValueListener
import listeners.CallbackAction
import os.social.android.R
import os.social.android.cylara.adapter.CylaRaMusicAdapter
import os.social.android.cylara.view.EmptyMusicView
import os.social.android.cylara.viewmodel.CylaRaMusicViewModel
import os.social.android.common.fragment.BaseFragment
import os.social.android.databinding.FragmentCylaRaMusicListBinding
import os.social.android.rtc.CylaRaCenter

class LocalMusicListFragment : BaseFragment<CylaRaMusicViewModel, FragmentCylaRaMusicListBinding>() {
    /**
     * Created on first use, so the adapter is built when initData or initView first touch it.
     */
    val musicAdapter by lazy { CylaRaMusicAdapter() }
    private val musicObserver = MusicChangeObserver()

    var emptyAction: () -> Unit = {}

    var onIndexSelected: (Int) -> Unit = {}

    override fun getLayoutId(): Int = R.layout.fragment_audio_room_music_list

    override fun initData() {
        // Each adapter event is handed on to a CallbackAction together with its argument.
        musicAdapter.musicListener = { CallbackAction(this, 9)(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must stay paired with the removal in onDestroy, or the shared listener set keeps this
        // fragment reachable.
        CylaRaCenter.listeners.add(musicObserver)
        dataBinding.musicList.adapter = musicAdapter
        context?.let {
            musicAdapter.setEmptyView(EmptyMusicView(it).apply {
                // The empty list's button opens the playlists, where music is added.
                setEmptyButton { ChatLambdaDispatcher(it, 8)() }
            })
        }
    }

    fun refreshList() {
        // View.post may be called from any thread; the notify then runs later on the UI thread.
        dataBinding.musicList.post { musicAdapter.notifyDataSetChanged() }
    }

    override fun onDestroy() {
        super.onDestroy()
        CylaRaCenter.listeners.remove(musicObserver)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up music changed while this screen was in the
        // background.
        viewModel.getLocalMusic { DispatchingCallback(this, 4)(it) }
    }

    private inner class MusicChangeObserver : AbstractValueListener() {
        /**
         * key and value are ignored: any size change triggers a full redraw.
         */
        override fun onSizeChanged(key: Int, value: Int) {
            refreshList()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
