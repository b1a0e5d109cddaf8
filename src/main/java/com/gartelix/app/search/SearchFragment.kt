/*
 * Shows a search screen whose list, held by a SearchController, is filled with hot search keys and
 * hot games and with saved search keys. Hot data comes first from the fragment arguments, then
 * from any fragment result posted under "request_hot_game". Saved keys are reloaded from
 * SearchKeyHelper on every resume. Hot keys are turned into SearchKeyBody items on an IO coroutine
 * and handed to the controller on the main thread, while games go to it directly. Key taps travel
 * from the controller to searchKeyCallback, which onAttach fills when the host context implements
 * OnSearchKeyCallback.
 */
package com.gartelix.app.search

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartelix.app.databinding.FragmentSearchBinding
import com.gartelix.component.base.BaseFragment
import com.gartelix.platform.data.db.SearchKeyHelper
import com.gartelix.platform.data.model.Game
import com.gartelix.platform.data.model.SearchHotKey
import com.gartelix.platform.data.model.SearchKeyBody
import com.yhjy.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui2.BundleUtil

class SearchFragment : BaseFragment<FragmentSearchBinding>() {

    companion object {
        /**
         * Keys must match the ones read in initData and handleHotGameResult. The lists are wrapped
         * in ArrayList because putParcelableArrayList only accepts that type.
         */
        fun createArguments(hotKey: List<SearchHotKey>, game: List<Game>): Bundle {
            return BundleUtil.buildBundle {
                putParcelableArrayList("hot_search_key", ArrayList(hotKey))
                putParcelableArrayList("hot_search_game", ArrayList(game))
            }
        }
    }

    /**
     * Stays null unless the host context implements the interface or a caller sets it; while it is
     * null, key taps are dropped.
     */
    var searchKeyCallback: OnSearchKeyCallback? = null

    val controller = SearchController()

    /**
     * Only "request_hot_game" is acted on and other keys are ignored. A list missing from the
     * result becomes empty, which replaces the list shown before.
     */
    private fun handleHotGameResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "request_hot_game" -> {
                // On API 33 and above the class-typed overload is used; older versions fall back
                // to the untyped getter.
                val hotSearchKeyList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelableArrayList("hot_search_key", SearchHotKey::class.java)
                } else {
                    result.getParcelableArrayList<SearchHotKey>("hot_search_key")
                }
                this.setHotSearchKeyList(hotSearchKeyList ?: emptyList())

                val hotGameList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelableArrayList("hot_search_game", Game::class.java)
                } else {
                    result.getParcelableArrayList<Game>("hot_search_game")
                }
                this.setHotGameList(hotGameList ?: emptyList())
            }
            else -> {}
        }
    }

    override fun initData() {
        // Falling back to Bundle.EMPTY means a fragment created without arguments starts with two
        // empty lists.
        val requireArguments = arguments ?: Bundle.EMPTY
        val hotSearchKeyList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments.getParcelableArrayList("hot_search_key", SearchHotKey::class.java)
        } else {
            requireArguments.getParcelableArrayList<SearchHotKey>("hot_search_key")
        }
        this.setHotSearchKeyList(hotSearchKeyList ?: emptyList())

        val hotGameList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments.getParcelableArrayList("hot_search_game", Game::class.java)
        } else {
            requireArguments.getParcelableArrayList<Game>("hot_search_game")
        }
        this.setHotGameList(hotGameList ?: emptyList())

        // Registering on parentFragmentManager with this fragment as lifecycle owner means results
        // set by the parent or by sibling fragments reach here only while this fragment is
        // started.
        parentFragmentManager.setFragmentResultListener(
            "request_hot_game",
            this
        ) { requestKey, result ->
            this.handleHotGameResult(requestKey, result)
        }
    }

    override fun initView() {
        binding.root.setBackgroundColor(Color.WHITE)
        binding.listView.layoutManager = LinearLayoutManager(requireContext())

        binding.listView.adapter = controller.adapter
        // The field is read at tap time, so a callback assigned after initView still receives
        // keys.
        controller.setOnSearchKeyCallback(object : OnSearchKeyCallback {
            override fun onSearchKey(key: String) {
                searchKeyCallback?.onSearchKey(key)
            }
        })
    }

    override fun getLayoutResId(): Int = R.layout.fragment_search

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnSearchKeyCallback) {
            searchKeyCallback = context
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up keys saved while the screen was away.
        lifecycleScope.launch(Dispatchers.IO) {
            SearchKeyHelper.getDatabase()
                .getSearchKeyList {
                    controller.setSearchKeyList(it)

                    // After the list is replaced, the view waits 500 ms and then scrolls back to
                    // the first row.
                    binding.listView.postDelayed({
                        binding.listView.scrollToPosition(0)
                    }, 500)
                }
        }
    }

    fun setHotSearchKeyList(hotSearchKeyList: List<SearchHotKey>) {
        // The conversion runs on IO and its result is awaited and applied on Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val hotSearchKeyListAsync = async {
                SearchKeyBody.Companion().toKeyBodies(hotSearchKeyList)
            }
            withContext(Dispatchers.Main) {
                controller.setHotSearchKeyList(hotSearchKeyListAsync.await())
            }
        }
    }

    fun setHotGameList(hotGameList: List<Game>) {
        // Games are not converted, so they reach the controller on the caller's thread.
        controller.setGamePage(hotGameList)
    }


}
