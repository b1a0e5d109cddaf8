/*
 * A dialog that shows two buttons for one game: a download button whose label reports that game's
 * download state, and a play button that opens the online play page with the platform's H5 URL.
 * initData reads the game id and the GamePlatform from the arguments. It registers the dialog with
 * GameDownloadHelper and sets the first label from the stored download record. After that,
 * startDownload rewrites the same label whenever a matching update arrives. The registration in
 * initData is undone in onDestroyView, and initView gives the root and both buttons their shape
 * backgrounds.
 */
package com.gartelix.app.game

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.gartelix.app.databinding.DialogGameActionSelectBinding
import com.gartelix.component.base.BaseDialogFragment
import com.gartelix.platform.data.model.GamePlatform
import com.gartelix.platform.route.RouteHelper
import com.gartelix.platform.work.download.GameDownloadBody
import com.gartelix.platform.work.download.GameDownloadHelper
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.yhjy.app.R
import app.download.db.GameDownloadService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logger.LogUtils
import app.snackbar.ToastUtil
import app.ui2.ThemeUtils
import app.ui2.setDebouncedClickListener

/**
 * Implementing GameDownloadService is what lets GameDownloadHelper call startDownload on this
 * dialog once it is added as an observer.
 */
class GameActionSelectDialog : BaseDialogFragment<DialogGameActionSelectBinding>(), GameDownloadService {

    // 当前操作的游戏ID与平台信息
    private var gameId: Int = 0
    /**
     * Stays null when the "platform_game" argument is missing or of another type. In that case no
     * initial label is set, every download update is ignored, and the play click only shows a
     * toast.
     */
    private var platform: GamePlatform? = null

    // 外部监听器：供调用方设置回调（如游戏下载点击时的外部逻辑）
    private var listener: (() -> Unit)? = null

    /**
     * 初始化：注册下载监听、解析参数并绑定按钮点击事件
     */
    override fun initData() {
        // 注册下载监听（把当前对话框设为监听者，接收下载状态回调）
        GameDownloadHelper.getInstance().addObserver(this)

        // 安全获取对话框传递的参数Bundle（防止空指针）
        val bundle = arguments ?: Bundle.EMPTY
        // 解析传递的游戏ID（默认值0）
        gameId = bundle.getInt("extras_game_id", 0)

        // 安全解析传递的GamePlatform实例（适配不同Android版本的反序列化方式）
        platform = if (Build.VERSION.SDK_INT >= 33) {
            // API 33 and above use the typed overload. Older versions use the untyped overload
            // with a safe cast, so a value of another type yields null instead of throwing.
            bundle.getParcelable("platform_game", GamePlatform::class.java)
        } else {
            bundle.getParcelable("platform_game") as? GamePlatform
        }

        // 初始化下载按钮显示的下载状态文字
        platform?.let { platformData ->
            setGameDownloadState(
                gameId = gameId,
                platformId = platformData.platformId,
                platformGameId = platformData.platformGameId
            )
        }

        // 绑定“下载”按钮的点击事件（防抖处理，避免用户连续点击触发多次逻辑）
        binding.gameActionSelectDownload.setDebouncedClickListener { view ->
            onDownloadClick(view)
        }

        // 绑定“开始游戏”按钮的点击事件（防抖处理）
        binding.gameActionSelectPlay.setDebouncedClickListener { view ->
            onPlayClick(view)
        }
    }

    /**
     * 生命周期：初始化UI样式
     */
    override fun initView() {
        // 圆角背景设置给根布局
        binding.root.setBackground(createRoundedBackground())

        val colorPrimary = ThemeUtils.resolveColor(requireActivity(), R.attr.colorAccent)
        // The download button gets a white capsule with an accent-coloured outline.
        binding.gameActionSelectDownload.background = createOutlineBackground(Color.WHITE, colorPrimary)
        // The play button is filled and outlined in the same accent colour, so it reads as the
        // primary action.
        binding.gameActionSelectPlay.background = createOutlineBackground(colorPrimary, colorPrimary)
    }

    /**
     * 生命周期：对话框销毁时移除下载监听
     * 必须执行，避免内存泄漏
     */
    override fun onDestroyView() {
        // Without this removal the helper would keep a reference to the dialog and could call
        // startDownload after its binding is gone.
        GameDownloadHelper.getInstance().removeObserver(this)
        super.onDestroyView()
    }

    /**
     * 下载状态回调：处理游戏下载状态更新
     * @param body 下载内容体（包含游戏ID、平台ID、下载状态、进度等）
     */
    override fun startDownload(body: GameDownloadBody) {
        // Updates that arrive while the dialog is not RESUMED are dropped, not queued. The label
        // can stay stale until the next matching update after the dialog resumes.
        if (lifecycle.currentState != Lifecycle.State.RESUMED){
            LogUtils.debug("当前页面不可见，不做刷新操作!")
            return
        }
        lifecycleScope.launch {
            // The field is read when the coroutine runs, and the local copy gives a stable
            // non-null value for the checks below.
            val platform = this@GameActionSelectDialog.platform ?: return@launch
            // 校验：只处理当前对话框绑定的游戏（避免其他游戏下载状态干扰）
            if (platform.platformGameId != body.platformGameId || platform.platformId != body.platformId) return@launch

            // 根据下载状态更新UI，状态为2时显示下载进度
            if (body.downloadState != 2){
                // Only the status text lookup runs on the IO dispatcher. Awaiting it brings the
                // button update back onto the lifecycleScope dispatcher.
                val stateText = async(Dispatchers.IO){
                    GameDownloadHelper.getInstance().getStatusText(body.downloadState)
                }
                // 更新“下载”按钮文字
                binding.gameActionSelectDownload.text = stateText.await()
            } else{
                // State 2 shows progress instead of status text; for example, a progressPercent of
                // 45 becomes the label "45%".
                val progress = async(Dispatchers.IO) { body.progressPercent }.await()
                // 更新“下载”按钮文字
                binding.gameActionSelectDownload.text = "${progress}%"
            }
        }
    }

    // ========================= 内部工具方法（核心功能拆解） =========================
    /**
     * 核心点击逻辑：“下载”按钮点击处理
     * 执行外部回调后关闭对话框
     */
    private fun onDownloadClick(v: View) {
        // 触发外部传递的回调（如开始下载游戏）
        listener?.invoke()
        // 关闭对话框
        dismissAllowingStateLoss()
    }

    /**
     * 核心点击逻辑：“开始游戏”按钮点击处理
     * 包含：参数校验 → 页面跳转 → 关闭对话框
     */
    private fun onPlayClick(v: View) {
        // 校验：GamePlatform为空时提示异常并返回（避免空指针）
        if (platform == null) {
            ToastUtil.show(this, "游戏地址异常，请联系客服!")
            // Returning here leaves the dialog open so the user can still tap download.
            return
        }
        // 携带在线游戏地址跳转到在线游戏页面 OnlinePlayGameActivity
        RouteHelper.getInstance().createRouteFromFragment(this, OnlinePlayGameActivity::class.java)
            .putString("online_play_url", platform?.h5Url)
            .setRequireAuth(true)
            .launch()
        // Dismissal uses the state-loss variant, so it does not throw if state was already saved
        // while the route launched.
        dismissAllowingStateLoss()
    }

    /**
     * 查询对应游戏的下载记录，并在下载按钮上显示其下载状态文字
     * @param gameId 游戏ID
     * @param platformId 平台ID
     * @param platformGameId 平台游戏ID
     */
    fun setGameDownloadState(gameId: Int, platformId: Int, platformGameId: Int) {
        // If no record matches all three ids, the null body falls back to state 0, and that
        // state's text is shown.
        lifecycleScope.launch {
            val stateText = async(Dispatchers.IO) {
                val downloadBody = GameDownloadHelper.getInstance()
                    .findBody(gameId, platformId, platformGameId)
                GameDownloadHelper.getInstance()
                    .getStatusText(downloadBody?.downloadState ?: 0)
            }
            binding.gameActionSelectDownload.text = stateText.await()
        }
    }

    /**
     * 对外提供：设置“下载”按钮点击的外部回调
     */
    fun setListener(listener: () -> Unit) {
        // Each call replaces the previous callback. If none is set, a download click only
        // dismisses the dialog.
        this.listener = listener
    }

    override fun getLayoutResId(): Int = R.layout.dialog_game_action_select

    /**
     * 创建胶囊形带边框的背景
     * @param backgroundColor 背景颜色
     * @param strokeColor 边框颜色
     */
    fun createOutlineBackground(backgroundColor: Int, strokeColor: Int): MaterialShapeDrawable {
        // PILL corner sizing is relative to the shape's bounds, so the button stays a capsule at
        // any size.
        return MaterialShapeDrawable(
            ShapeAppearanceModel.builder()
                .setAllCornerSizes(ShapeAppearanceModel.PILL)
                .build()
        ).apply {
            // 设置边框粗细
            setStroke(4f, strokeColor)
            // 设置内部颜色
            setTint(backgroundColor)
        }
    }

    /**
     * 创建代码实现的白色圆角背景
     * 圆角半径取自尺寸资源 x15
     */
    fun createRoundedBackground(): MaterialShapeDrawable {
        // The dimension is converted to whole pixels and then to a float for the corner size.
        val cornerRadius = resources.getDimensionPixelSize(R.dimen.x15).toFloat()
        return MaterialShapeDrawable(
            ShapeAppearanceModel.builder()
                .setAllCornerSizes(cornerRadius)
                .build()
        ).apply {
            setTint(Color.WHITE) // 设置背景颜色
        }
    }

    companion object
}
