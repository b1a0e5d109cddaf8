/*
 * Screen for editing the settlement payee name and account. initData starts a coroutine that
 * passes each user record from UserDatabase to SettlementCollector, which fills both inputs. It
 * also observes the modifySettlement resource: a loading dialog is shown while loading, success
 * toasts and goes back, and failure toasts the error. The submit button checks both fields before
 * passing them to userViewModel.modifySettlement.
 */
package com.gartelix.app.user

import android.os.Looper
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.MutableCreationExtras

import com.gartelix.app.common.LoadingDialog
import com.gartelix.app.databinding.FragmentModifySetlmentBinding
import com.gartelix.app.user.viewmodel.UserViewModel
import com.gartelix.component.arch.AndroidViewModelFactory
import com.gartelix.component.base.BaseFragment
import com.gartelix.platform.data.db.UserDatabase
import com.yhjy.app.R

import app.annotations.DisplayName
import app.request.ResourceObserver
import app.request.ResourceStatus
import app.snackbar.ToastUtil
import app.ui2.TextHelper

import kotlinx.coroutines.launch

@DisplayName(name = "结算账户")
class ModifySettlementFragment :
    BaseFragment<FragmentModifySetlmentBinding>() {
    /**
     * Created on first use; one dialog instance is reused for every loading state.
     */
    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_modify_setlment
    }

    override fun initData() {
        // collect suspends until lifecycleScope is cancelled, and the collector writes into
        // binding on each emission.
        lifecycleScope.launch {
            UserDatabase.getInstance()
                .userFlow
                .collect(SettlementCollector(this@ModifySettlementFragment))
        }
        ResourceObserver
            .observe(userViewModel.modifySettlement(), this) { r ->
                when (r.status) {
                    ResourceStatus.LOADING -> {
                        // The dialog's class name serves as its fragment tag, so a visible copy
                        // can be found and removed before showing again. Any exception from the
                        // transaction or show is caught and printed so it does not crash the
                        // screen.
                        val tag = loadingDialog.javaClass.simpleName
                        try {
                            val dialog = childFragmentManager.findFragmentByTag(tag)
                            if (dialog != null && dialog.isVisible) {
                                childFragmentManager.beginTransaction().remove(dialog)
                                    .commitAllowingStateLoss()
                            }
                            loadingDialog.show(childFragmentManager, tag)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    ResourceStatus.SUCCEED -> {
                        // The state-loss variant lets the dismiss go through even after the
                        // fragment state has been saved.
                        loadingDialog.dismissAllowingStateLoss()
                        ToastUtil.show(this, "保存成功")
                        goBack()
                    }

                    ResourceStatus.FAILED -> {
                        loadingDialog.dismissAllowingStateLoss()
                        // Falls back to the default failure text when the error or its message is
                        // null.
                        ToastUtil.show(this, r.error?.msg ?: "保存失败")
                    }

                    else -> {}
                }
            }
    }

    override fun initView() {
        binding.modifySettlementSubmit.setOnClickListener {
            onSubmitClick(it)
        }
    }

    /**
     * Built on first access; the check throws if that access happens off the main thread. The
     * extras pass this fragment as lifecycle owner under the factory's key.
     */
    private val userViewModel: UserViewModel by lazy {
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            throw RuntimeException("create ViewModel must call in mainThread!")
        }
        val extras = MutableCreationExtras()
        extras[AndroidViewModelFactory.getLIFECYCLE_OWNER_KEY()] = this
        AndroidViewModelFactory(this).create(UserViewModel::class.java, extras)
    }

    /**
     * Stops at the first blank field with a toast, checking the name before the account.
     */
    private fun onSubmitClick(v: View) {
        val name = TextHelper.getTextString(binding.modifySettlementNameInput)
        val account = TextHelper.getTextString(binding.modifySettlementAccountInput)
        if (TextHelper.isBlank(name)) {
            ToastUtil.show(this, "请输入收款人姓名")
            return
        }
        if (TextHelper.isBlank(account)) {
            ToastUtil.show(this, "请输入支付宝账号")
            return
        }
        userViewModel.modifySettlement(name, account)
    }
}
