/*
 * Builds a category screen with a list of category tabs, a content area holding a
 * CategoryListFragment for the chosen tab, and a search area that cycles through hot-key entries.
 * initData first loads the categories stored in the local database off the main thread and shows
 * them as tabs. It then asks the view model to load categories, and that observed result updates
 * the tabs and picks the content. Each tab click or successful load calls showCategoryList, which
 * swaps the content fragment by a fixed tag. Hot keys arrive as a fragment result posted on the
 * parent fragment manager.
 */
package com.gartelix.app.category

import android.os.Build
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.SearchHotKeyAdapter
import app.ui2.ThemeUtils
import app.ui2.buildBundle
import app.ui2.getNavigator
import app.ui2.setDebouncedClickListener
import com.gartelix.app.category.adapter.CategoryNavTabAdapter
import com.gartelix.app.category.viewmodel.CategoryViewModel
import com.gartelix.app.databinding.FragmentCategoryBinding
import com.gartelix.app.search.SearchActivity
import com.gartelix.component.arch.AndroidViewModelFactory
import com.gartelix.component.base.BaseFragment
import com.gartelix.platform.data.db.CategoryDatabase
import com.gartelix.platform.data.model.CategoryType
import com.gartelix.platform.data.model.SearchConfig
import com.gartelix.platform.route.RouteHelper
import com.gartelix.platform.route.launch
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.yhjy.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.request.ResourceStatus
import app.request.observeResource
import app.snackbar.ToastUtil

class CategoryFragment : BaseFragment<FragmentCategoryBinding>() {

    private val navTabAdapter = CategoryNavTabAdapter()
    private val searchHotKeyAdapter = SearchHotKeyAdapter()
    private val navigator by lazy { getNavigator() }

    /**
     * Created on first access and throws if that access is off the main thread; the factory
     * receives this fragment as lifecycle owner through the creation extras.
     */
    private val viewModel: CategoryViewModel by lazy {
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            throw RuntimeException("create ViewModel must call in mainThread!")
        }
        val extras = MutableCreationExtras()
        extras[AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY()] = this
        AndroidViewModelFactory(this).create(CategoryViewModel::class.java, extras)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_category

    override fun initView() {
        // 初始化搜索区
        binding.categoryTopSearch.apply {
            val backgroundColor = ThemeUtils.resolveColor(requireContext(), android.R.attr.windowBackground)
            // Pill-shaped background tinted with the theme's window background
            val pillDrawable = MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                    .setAllCornerSizes(ShapeAppearanceModel.PILL)
                    .build()
            )
            // The tint uses the resolved windowBackground color, so the pill matches the current
            // theme.
            pillDrawable.setTint(backgroundColor)
            setBackground(pillDrawable)
            // These animators run when the search view changes between the items its adapter
            // supplies.
            setInAnimation(requireContext(), android.R.animator.fade_in)
            setOutAnimation(requireContext(), android.R.animator.fade_out)
            setAdapter(searchHotKeyAdapter)
        }
        binding.categorySearchBar.setDebouncedClickListener {
            RouteHelper.getInstance()
                .createRoute(requireContext(), SearchActivity::class.java)
                .launch()
        }

        // 初始化狭间分类列表
        binding.navList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = navTabAdapter
        }
        // The position indexes the adapter's current list, so it matches what is displayed; the
        // tab's id, not its position, is passed on.
        navTabAdapter.setOnItemClickListener { position ->
            val categoryType = navTabAdapter.currentList[position]
            showCategoryList(categoryType.id)
        }
    }

    override fun initData() {
        viewModel.categoryListResult.observeResource(this) { categoryListResult ->
            when (categoryListResult.status) {
                ResourceStatus.LOADING -> {
                    binding.categoryLoading.visibility = View.VISIBLE
                }
                ResourceStatus.SUCCEED -> {
                    binding.categoryLoading.visibility = View.GONE
                    // A null payload becomes an empty list, which clears the tabs.
                    val categoryList: List<CategoryType> = categoryListResult.data ?: emptyList()
                    navTabAdapter.setDataChanged(categoryList)
                    val currentNav = categoryList.firstOrNull { it.isSelected }
                    // Falls back to nav id 1 when no category has isSelected set, for example on
                    // an empty list, so the content area is still filled.
                    val index = currentNav?.id ?: 1
                    showCategoryList(index)
                }
                ResourceStatus.FAILED -> {
                    binding.categoryLoading.visibility = View.GONE
                    // With no error or message the toast text is empty.
                    val message = categoryListResult.error?.msg ?: ""
                    ToastUtil.show(this, message)
                }
                else -> {}
            }
        }
        // The when block checks the same key again; only "search_hot_key_request" results are
        // handled.
        parentFragmentManager.setFragmentResultListener("search_hot_key_request", this) { requestKey, result ->
            when (requestKey) {
                "search_hot_key_request" -> {
                    // API 33 and later use the typed getParcelableArrayList overload, older
                    // versions the untyped one; a missing list becomes empty.
                    val hotKeyList =
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) result.getParcelableArrayList("extras_search_hot_key", SearchConfig::class.java)
                        else result.getParcelableArrayList<SearchConfig>("extras_search_hot_key")) ?: emptyList()
                    // The search bar is clickable only while there are no hot keys.
                    binding.categorySearchBar.isClickable = hotKeyList.isEmpty()
                    searchHotKeyAdapter.setDataChanged(hotKeyList)
                }
            }
        }

        lifecycleScope.launch {
            // The database read runs on the IO dispatcher, and await resumes in lifecycleScope,
            // which runs on the main thread, before the adapter is touched.
            val dataList = async(Dispatchers.IO) {
                CategoryDatabase.getInstance().loadCategories()
            }
            navTabAdapter.setDataChanged(dataList.await())
            // The stored list is shown first; the fresh one from the server then replaces it.
            viewModel.loadCategories()
        }
    }

    /**
     * Removes the fragment under CONTENT_FRAGMENT_TAG and adds a new CategoryListFragment into
     * contentContainer under the same tag, passing navId as "extras_category_nav_id".
     * commitAllowingStateLoss lets this run even after state is saved, but that change may be lost
     * on restore.
     */
    private fun showCategoryList(navId: Int) {
        navigator.removeFragment(CONTENT_FRAGMENT_TAG)
        navigator.addFragment(
            binding.contentContainer.id,
            CategoryListFragment::class.java,
            buildBundle {
                putInt("extras_category_nav_id", navId)
            },
            CONTENT_FRAGMENT_TAG
        ).commitAllowingStateLoss()
    }

    companion object {
        /**
         * Shared by the remove and add in showCategoryList, which lets each new content fragment
         * replace the previous one.
         */
        private const val CONTENT_FRAGMENT_TAG = "category_game_list"
    }
}
