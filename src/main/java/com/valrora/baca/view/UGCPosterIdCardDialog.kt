/*
 * Shows a centred, fixed-width dialog card built from a GamePosterInfo passed in the fragment
 * arguments, and lets the user save the card's content area as an image to the gallery. create()
 * stores the info in the arguments, onCreate reads it back, and onViewCreated fills the views and
 * registers the listeners. The save button captures mRlContent through Analytics.captureView,
 * passes the resulting file to GalleryUtil, and reports the outcome through the finish listener.
 * Each stage logs an analytics event carrying this instance's guid. Touches outside the dialog do
 * not close it, and the back key is reported to the listener instead of closing it.
 */
package com.valrora.baca.view

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import butterknife.BindView
import butterknife.ButterKnife

import com.jakarta.baca.R
import com.valrora.baca.cache.ImageCache
import com.valrora.baca.item.GamePosterInfo
import com.valrora.baca.util.Analytics
import com.valrora.baca.util.DisplayUtil
import com.valrora.baca.util.GalleryUtil

import java.io.File
import java.util.UUID

class UGCPosterIdCardDialog : DialogFragment() {

    /**
     * Null until onCreate reads it from the arguments. It stays null if the arguments lack it, in
     * which case initUi leaves every view unfilled.
     */
    private var  gamePosterInfo:GamePosterInfo?= null
    @BindView(R.id.tv_game_id)
    lateinit var mTvGameId: TextView
    @BindView(R.id.iv_game_cover)
    lateinit var mIvGameCover: BacaCircleImageView
    @BindView(R.id.tv_game_name)
    lateinit var mTvGameName: TextView
    @BindView(R.id.tv_nick_name)
    lateinit var mTvNickName: TextView
    @BindView(R.id.iv_user_cover)
    lateinit var mIvUserCover: BacaCircleImageView
    @BindView(R.id.tv_poster_detail)
    lateinit var mTvPosterDetail: TextView
    @BindView(R.id.save)
    lateinit var mBtnSaveImage :TextView
    /**
     * 用于保存图片的RelativeLayout
     */
    @BindView(R.id.rl_content)
    lateinit var mRlContent: RelativeLayout
    @BindView(R.id.ll_detail)
    lateinit var mLlDetail: LinearLayout
    @BindView(R.id.ll_game_id)
    lateinit var mLlGameId: LinearLayout
    @BindView(R.id.ll_nick_name)
    lateinit var mLlNickName: LinearLayout

    @BindView(R.id.iv_container_bg)
    lateinit var mIvContainerBg: ImageView

    /**
     * Created once per instance and attached to every event this dialog logs. A fragment recreated
     * by the system gets a new value.
     */
    val guid = UUID.randomUUID().toString()
    /**
     * Receives (success, errCode, msg). It gets (true,0,"") after a gallery save and (false,-1,"")
     * when the captured file is missing or the gallery save fails. On a capture failure it gets
     * the capture's own code, and on back it gets GAME_POSTER_BACK_PRESS. It may be null, so every
     * call goes through ?.invoke.
     */
    private var mFinishListener: ((success:Boolean,errCode:Int,msg: String) -> Unit)? = null

    fun setFinishListener(mFinishListener: ((success:Boolean,errCode:Int,msg: String) -> Unit)?) {
        this.mFinishListener = mFinishListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        gamePosterInfo = arguments?.getParcelable(GAME_POSTER_INFO_KEY)
        // Closes the dialog when no poster info was supplied. initUi checks for the same null, so
        // view setup still returns early without touching the views.
        if (gamePosterInfo==null){
            dismiss()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // 添加这行代码，可以去掉弹窗Dialog的标题TextView
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // 去除Dialog默认的背景颜色
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // ButterKnife binds the @BindView fields only after inflation, so none of them may be read
        // before onCreateView returns.
        val view = inflater.inflate(R.layout.dialog_ugc_poster_id_card, container)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the size, position and animation are reapplied each time the
        // dialog becomes visible.
        initDialogStyle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        initListener()

        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * 初始化展示Dialog的样式
     */
    private fun initDialogStyle() {
        val window = dialog?.window
        // Width is 300dp converted to pixels; height follows the content.
        window?.setLayout(DisplayUtil.dp(300f), ViewGroup.LayoutParams.WRAP_CONTENT)
        // 设置Dialog显示位置
        window?.setGravity(Gravity.CENTER)
        // 设置Dialog进入、退出的动画
        window?.setWindowAnimations(R.style.PictureThemeDialogFragmentAnim)
    }

    private fun initUi() {
        if (gamePosterInfo ==null){
            return
        }

        mTvGameId.text = gamePosterInfo?.gameId
        mTvGameName.text = gamePosterInfo?.gameName
        mTvNickName.text = gamePosterInfo?.nickName
        ImageCache.loadImage(
            activity,
            mIvGameCover,
            gamePosterInfo?.gameCover,
            R.drawable.ic_poster_avatar_default
        )
        // A null userCover makes the comparison false, so the image stays visible and is loaded
        // with the placeholder; only an empty string hides it. The same holds for detail, gameId
        // and nickName below.
        if (gamePosterInfo?.userCover?.isEmpty() == true) mIvUserCover.visibility = View.GONE else {
            mIvUserCover.visibility = View.VISIBLE
            ImageCache.loadImage(
                activity,
                mIvUserCover,
                gamePosterInfo?.userCover,
                R.drawable.im_news_default_image_thumbnail
            )
        }

        if (gamePosterInfo?.detail?.isEmpty() == true) mLlDetail.visibility = View.GONE else {
            mLlDetail.visibility = View.VISIBLE
            mTvPosterDetail.text = gamePosterInfo?.detail
        }

        // Only the row is hidden; the text was already assigned above.
        if (gamePosterInfo?.gameId?.isEmpty() == true) mLlGameId.visibility = View.GONE else mLlGameId.visibility = View.VISIBLE

        if (gamePosterInfo?.nickName?.isEmpty() == true) mLlNickName.visibility = View.GONE else mLlNickName.visibility = View.VISIBLE


    }

    private fun initListener() {
        // 让背景图与内容区域大小一致
        mRlContent.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Removed before resizing, so the listener runs once and the new background
                    // size cannot trigger it again.
                    mRlContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    mRlContent.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }
                val height = mRlContent.height
                val width = mRlContent.width
                // For example, content laid out at 600x800 px gives a 600x800 px background, so
                // the captured card has no uncovered edges.
                mIvContainerBg.layoutParams = RelativeLayout.LayoutParams(width, height)
                mIvContainerBg.setImageResource(R.drawable.bg_poster_mabar)
            }

        })
        // 保存图片
        mBtnSaveImage.setOnClickListener {
            Analytics.captureView(context, mRlContent, object : Analytics.CaptureCallback{
                override fun onSuccess(path: String?) {
                    // A result that arrives after the activity is gone, the dialog is hidden, or
                    // with an empty path is dropped. In that case neither a finish callback nor
                    // the success event is sent.
                    if (!DisplayUtil.isActivityValid(activity) || (dialog?.isShowing != true) || TextUtils.isEmpty(path)){
                        return
                    }
                    activity?.let {
                        // The !! relies on the empty check above, which also rejects null.
                        val file = File(path!!)
                        if (file.exists()){
                            // Dismissal and the finish callback are left to SaveResultListener
                            // once the gallery save completes.
                            GalleryUtil.saveImage(it, file, SaveResultListener(this@UGCPosterIdCardDialog))
                        }else {
                            mFinishListener?.invoke(false,-1,"")
                        }

                    }
                    // Logged once a capture path is used, whatever the gallery save returns and
                    // even when the file was missing.
                    val bundle = Bundle()
                    bundle.putString("action", "success")
                    bundle.putString("type", "team")
                    bundle.putString("guid", guid)
                    Analytics.logEvent("ugc_poster_saved", bundle)
                }

                override fun onFailure(errCode: Int, msg: String?) {
                    // A capture failure closes the dialog before reporting, whereas a missing file
                    // leaves it open.
                    dismiss()
                    mFinishListener?.invoke(false,errCode,msg ?: "")
                    val bundle = Bundle()
                    bundle.putString("action", "fail")
                    bundle.putString("type", "team")
                    bundle.putString("guid", guid)
                    Analytics.logEvent("ugc_poster_saved", bundle)
                }

            })
            // Logged directly on click, without waiting for the capture result.
            val saveBundle = Bundle()
            saveBundle.putString("action", "save")
            saveBundle.putString("type", "team")
            saveBundle.putString("guid", guid)
            Analytics.logEvent("ugc_poster_saved", saveBundle)
            val okBundle = Bundle()
            okBundle.putString("action", "ok")
            okBundle.putString("type", "team")
            okBundle.putString("guid", guid)
            Analytics.logEvent("ugc_poster", okBundle)
        }

        // 监听返回按钮的事件
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK){
                // The back key is consumed, so the dialog stays open and closing it is left to the
                // listener's owner.
                mFinishListener?.invoke(false,GAME_POSTER_BACK_PRESS,"backpress")
                return@setOnKeyListener true
            }
            return@setOnKeyListener false

        }
    }

    /**
     * 保存图片成功后，消失弹窗
     */
    internal class SaveResultListener(private val dialog: UGCPosterIdCardDialog):  (success:Boolean) -> Unit {

        /**
         * Called by GalleryUtil with the save result. Success dismisses and then reports
         * (true,0,""); failure keeps the dialog open and reports (false,-1,""). It holds a direct
         * reference to the dialog.
         */
        override fun invoke(success: Boolean) {
            if (success){
                dialog.dismiss()
                dialog.mFinishListener?.invoke(true,0,"")
            }else{
                dialog.mFinishListener?.invoke(false,-1,"")
            }
        }
    }

    /**
     * 重写show方法，解决Can not perform this action after onSaveInstanceState的问题
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Unlike the base show, the commit is allowed after state is saved, so the add can be lost
        // if the activity is later restored. The show event is logged either way.
        val ft = manager.beginTransaction()
        ft.add(this,tag)
        ft.commitAllowingStateLoss()
        val bundle = Bundle()
        bundle.putString("action", "show")
        bundle.putString("type", "team")
        bundle.putString("guid", guid)
        Analytics.logEvent("ugc_poster", bundle)

    }



    companion object {
        private const val GAME_POSTER_INFO_KEY = "game_poster_info_key"
        /**
         * Kept apart from the -1 and 0 codes used elsewhere, so the listener can tell a back press
         * from a save outcome.
         */
        private const val GAME_POSTER_BACK_PRESS = -100

        /**
         * The poster info goes into the arguments rather than a field because a fragment recreated
         * by the system keeps its arguments but is built with the no-argument constructor.
         */
        fun create(posterInfo: GamePosterInfo): UGCPosterIdCardDialog {
            return UGCPosterIdCardDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(GAME_POSTER_INFO_KEY, posterInfo)
                }
            }
        }
    }

}
