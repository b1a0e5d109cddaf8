/*
 * Base bottom sheet dialog fragment that inflates a data-binding layout, styles the dialog window
 * and then hands off to initView and initData. onCreate applies the style before the dialog is
 * built. onCreateView creates the binding tied to the view lifecycle. onViewCreated then sets the
 * navigation bar, root view focus and sheet state before the subclass hooks run, so those hooks
 * see a configured sheet. The binding is unbound when the view is destroyed.
 */
package com.gartelix.component.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.core.view.WindowCompat
import androidx.databinding.ViewDataBinding
import ui.binding.BindingUtils.inflateBinding as inflate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yhjy.app.R
import app.ui2.StatusBarUtils

open class BaseBottomSheetDialog<V : ViewDataBinding> : BottomSheetDialogFragment(),
    ViewInitializer {

    private fun handleRootViewFocus(view: View) {
        // A clickable root consumes touches on its empty areas. FOCUS_AFTER_DESCENDANTS lets child
        // views take focus before the root.
        view.isClickable = true
        val viewGroup = view as? ViewGroup
        viewGroup?.let {
            it.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        }
    }

    private fun setDialogExpandState() {
        val behavior = bottomSheetBehavior
        behavior.state = dialogExpandState()
        // With skipCollapsed set, dragging down from the expanded state hides the sheet instead of
        // stopping at the collapsed height.
        behavior.skipCollapsed = true
    }

    open val bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
        get() = BottomSheetBehavior.from(bottomSheetView)

    /**
     * The cast fails if the dialog is not yet created or is not a BottomSheetDialog, so this is
     * only usable from onViewCreated onward.
     */
    open val bottomSheetView: FrameLayout
        get() = (dialog as BottomSheetDialog)
            .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout

    /**
     * Reading this before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: V

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, dialogStyle())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflate(inflater, getLayoutResId(), container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.apply {
            WindowCompat.getInsetsController(this, view).run {
                // Light navigation bar appearance draws dark icons, which matches the white bar
                // colour set next.
                isAppearanceLightNavigationBars = true
            }
            this@BaseBottomSheetDialog.setNavigationBarColor(Color.WHITE)
        }
        handleRootViewFocus(view)
        setDialogExpandState()
        initView()
        initData()
    }

    open fun dialogStyle(): Int = R.style.BottomSheetDialog

    /**
     * Subclasses override this to open in another state such as STATE_EXPANDED.
     */
    open fun dialogExpandState(): Int = BottomSheetBehavior.STATE_COLLAPSED

    open fun setAppearanceLightStatusBars(isLight: Boolean) {
        StatusBarUtils.setAppearanceLightStatusBars(requireActivity(), isLight)
    }

    /**
     * @param height Height of the dialog
     */
    open fun setDialogHeight(height: Int) {
        // Width stays WRAP_CONTENT. Like the other window setters here, this does nothing while
        // the dialog or its window is null.
        setDialogWidthAndHeight(WRAP_CONTENT, height)
    }

    /**
     * @param width Width of the dialog
     */
    open fun setDialogWidth(width: Int) {
        setDialogWidthAndHeight(width, WRAP_CONTENT)
    }

    /**
     * @param width Width of the dialog
     * @param height Height of the dialog
     */
    open fun setDialogWidthAndHeight(width: Int, height: Int) {
        dialog?.window?.setLayout(width, height)
    }

    /**
     * Set the dim amount on the background of this window. The value ranges
     * from 0.0 (no dimming) to 1.0 (full dimming).
     */
    open fun setDimAmount(@FloatRange(from = 0.0, to = 1.0) dimAmount: Float) {
        dialog?.window?.setDimAmount(dimAmount)
    }

    /**
     * @see android.view.WindowManager.LayoutParams
     */
    open fun setGravity(gravity: Int) {
        dialog?.window?.setGravity(gravity)
    }

    open fun setNavigationBarColor(@ColorInt color: Int) {
        dialog?.window?.setNavigationBarColor(color)
    }

    open fun setStatusBarColor(@ColorInt color: Int) {
        // This colours the host activity's status bar, not the dialog window that
        // setNavigationBarColor changes.
        StatusBarUtils.setStatusBarColor(requireActivity(), color)
    }
}
