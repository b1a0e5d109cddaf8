/*
 * Receives user records from a flow and copies the settlement name and account into the fragment's
 * inputs. Null records are ignored, so the fields keep their current text.
 */
package com.gartelix.app.user

import app.home.UserDetail
import kotlinx.coroutines.flow.FlowCollector

class SettlementCollector(private val fragment: ModifySettlementFragment) :
    FlowCollector<UserDetail?> {
    override suspend fun emit(value: UserDetail?) {
        updateSettlementFields(value)
    }

    private suspend fun updateSettlementFields(detail: UserDetail?) {
        if (detail != null) {
            val binding = fragment.binding
            binding.modifySettlementNameInput.setText(detail.settleRealName)
            binding.modifySettlementAccountInput.setText(detail.settleAccount)
        }
    }
}
