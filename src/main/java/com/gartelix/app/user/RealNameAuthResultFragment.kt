/*
 * Shows the stored real-name authentication result, masking the name and the ID card number with
 * TextHelper before display.
 */
package com.gartelix.app.user

import androidx.lifecycle.lifecycleScope

import com.gartelix.app.databinding.FragmentRealNameAuthResultBinding
import com.gartelix.component.base.BaseFragment
import com.gartelix.platform.data.db.UserDatabase
import com.yhjy.app.R

import app.annotations.DisplayName
import app.ui2.TextHelper

import kotlinx.coroutines.launch

@DisplayName(name = "认证结果")
class RealNameAuthResultFragment :
    BaseFragment<FragmentRealNameAuthResultBinding>() {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_real_name_auth_result
    }

    override fun initData() {
        // Both values are read from UserDatabase inside lifecycleScope; the name keeps only its
        // first character, and the card number is masked by maskMiddleLong.
        lifecycleScope.launch {
            val realNameId = UserDatabase.getInstance().realNameId
            val idCardNo = UserDatabase.getInstance().idCard
            binding.nameText.setText(TextHelper.maskAllButFirst(realNameId))
            binding.idCardText.setText(TextHelper.maskMiddleLong(idCardNo))
        }
    }
}
