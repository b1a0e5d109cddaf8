/*
 * Shows the signed-in user's profile, sends taps on its rows to the host activity as numeric page
 * codes, uploads a picked picture as the new avatar and handles logout. initData starts two
 * streams. One is the view model's upload result, which renderState turns into a loading
 * indicator, a stored avatar or an error toast. The other is the user database flow, which
 * UserInfoCollector writes into the views. The avatar path runs from openPictureSelector through
 * the dialog callback and viewModel.uploadAvatar back to renderState.
 */
package com.gartelix.app.user

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.annotation.ColorInt
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.annotations.DisplayName
import net.ellazo.ResultBody
import com.gartelix.app.common.PictureSelectorDialog
import com.gartelix.app.databinding.FragmentUserDetailBinding
import com.gartelix.app.user.viewmodel.UserViewModel
import com.gartelix.component.arch.AndroidViewModelFactory
import com.gartelix.component.base.BaseFragment
import com.gartelix.platform.data.db.UserDatabase
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.yhjy.app.R
import java.io.File
import kotlinx.coroutines.launch
import logger.LogUtils
import app.request.Resource
import app.request.ResourceStatus
import app.request.observeResource
import app.snackbar.ToastUtil
import app.ui2.FragmentHost
import app.ui2.ThemeUtils

@DisplayName(name = "个人资料")
class UserDetailFragment : BaseFragment<FragmentUserDetailBinding>(),
    View.OnClickListener{

    /**
     * Set only when the attaching context implements FragmentHost; otherwise it stays null and
     * every navigation tap does nothing because of the safe calls.
     */
    var listener: FragmentHost? = null
    /**
     * Created on first access rather than at construction, and the check throws if that first
     * access is off the main thread; initData's observe call is what normally triggers it.
     */
    private val viewModel: UserViewModel by lazy {
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            throw RuntimeException("create ViewModel must call in mainThread!")
        }
        val extras = MutableCreationExtras()
        // The creation extras carry this fragment under the factory's lifecycle-owner key, so the
        // view model is built with it as owner.
        extras[AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY()] = this
        AndroidViewModelFactory(this).create(UserViewModel::class.java, extras)
    }

    override fun initData() {
        viewModel.uploadAvatarResult.observeResource(this) {
            renderState(it)
        }
        // Collection runs in the fragment's lifecycleScope and stops when that scope is cancelled;
        // each emitted value goes to the collector.
        lifecycleScope.launch {
            UserDatabase.getInstance().userFlow.collect(UserInfoCollector(this@UserDetailFragment))
        }
    }

    override fun initView() {
        // Exposes the fragment to the bound layout so layout expressions can reference it.
        binding.fragment = this
        // PILL corner size with rounded corners makes the avatar a circle for a square view, or a
        // stadium shape otherwise.
        binding.userDetailAvatarView.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCornerSizes(ShapeAppearanceModel.PILL)
            .setAllCorners(RoundedCornerTreatment())
            .build()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is FragmentHost) listener = context
    }

    // The numbers are page codes handed to the host
    override fun onClick(view: View) {
        val userDatabase = UserDatabase.getInstance()
        when (view.id) {
            R.id.user_detail_avatar -> {
                openPictureSelector()
            }

            R.id.user_detail_password -> {
                listener?.navigate(16, Bundle.EMPTY)
            }

            R.id.user_detail_mobile -> {
                listener?.navigate(12, Bundle.EMPTY)
            }

            R.id.user_detail_real_name -> {
                // The real-name row opens page 15 when the user is already verified and page 14
                // when not.
                val type = if (userDatabase.isRealNameVerified()) {
                    15
                } else {
                    14
                }
                listener?.navigate(type, Bundle.EMPTY)
            }

            R.id.user_detail_settlement -> {
                listener?.navigate(17, Bundle.EMPTY)
            }

            R.id.user_detail_unregister -> {
                listener?.navigate(18, Bundle.EMPTY)
            }

            R.id.user_detail_nickname -> {
                listener?.navigate(11, Bundle.EMPTY)
            }

            R.id.user_detail_exit -> {
                // Logout clears the stored user and finishes the whole activity, not just this
                // fragment.
                UserDatabase.getInstance().clear()
                requireActivity().finish()
            }
        }
    }

    private fun renderState(resource: Resource<ResultBody<String>>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                binding.userDetailLoading.visibility = View.VISIBLE
            }

            ResourceStatus.SUCCEED -> {
                binding.userDetailLoading.visibility = View.GONE
                val userDatabase = UserDatabase.getInstance()
                // A missing body or result falls back to an empty string, which is still written
                // to the database.
                val avatar: String = resource.data?.result ?: ""
                userDatabase.modifyAvatar(avatar)
                LogUtils.error("${resource.data}")
            }

            ResourceStatus.FAILED -> {
                binding.userDetailLoading.visibility = View.GONE
                // A missing error or message produces a toast with empty text.
                val msg: String = resource.error?.msg ?: ""
                ToastUtil.show(this, msg)
            }
        }
    }

    private fun openPictureSelector() {
        val dialog = PictureSelectorDialog()
        val dialogTag = dialog.javaClass.simpleName
        try {
            // A visible dialog already under the same class-name tag is removed first, so repeated
            // taps do not stack selectors; exceptions here are printed and swallowed.
            val fragmentByTag = childFragmentManager.findFragmentByTag(dialogTag)
            if (fragmentByTag != null && fragmentByTag.isVisible) {
                childFragmentManager.beginTransaction().remove(fragmentByTag)
                    .commitAllowingStateLoss()
            }
            dialog.show(childFragmentManager, dialogTag)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        // The callback is attached after show(); a null media or null path skips the upload.
        dialog.setOnResultCallback { media ->
            media?.availablePath?.run {
                viewModel.uploadAvatar(File(this))
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_user_detail

    @ColorInt
    fun resolveColor(verified: Boolean): Int {
        val attrResId = if (verified) {
            R.attr.colorAccent
        } else {
            R.attr.textColorSecondary
        }
        return ThemeUtils.resolveColor(requireContext(), attrResId)
    }

}
