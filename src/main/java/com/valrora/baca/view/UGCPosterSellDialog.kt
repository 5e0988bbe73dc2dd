/*
 * Shows a centered, fixed-width dialog that renders a trade poster from a GamePosterInfo passed in
 * the fragment arguments, and lets the user save an image of that poster to the gallery.
 * newInstance stores the info in the arguments, onCreate reads it back, and onViewCreated fills
 * the bound views before attaching one-shot layout listeners that cap heights and size the
 * background once the content has been measured. The save button captures mFlCotentRoot through
 * Analytics.captureView, hands the resulting file to GalleryUtil, and reports the outcome through
 * the callback set with setFinishListener. Every analytics event from one instance carries the
 * same guid, starting with the show event.
 */
package com.valrora.baca.view

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import butterknife.ButterKnife
import com.jakarta.baca.R
import com.valrora.baca.cache.ImageCache
import com.valrora.baca.item.GamePosterInfo
import com.valrora.baca.util.Analytics
import com.valrora.baca.util.DisplayUtil
import com.valrora.baca.util.GalleryUtil
import m8.b_2
import java.io.File
import java.util.UUID

/**
 * Views are bound by ButterKnife in onCreateView, so every lateinit view field is usable only from
 * onViewCreated onward.
 */
class UGCPosterSellDialog : DialogFragment() {

    companion object PosterDialogFactory {

        private const val GAME_POSTER_INFO_KEY = "game_poster_info_key"

        /**
         * TRADING_PIC_WIDTH is the display width given to portrait product images, before the
         * conversion done in resizeProductImage.
         */
        private const val TRADING_PIC_WIDTH = 180f
        /**
         * Largest height-to-width ratio a portrait product image is shown at; taller images are
         * cut to this ratio.
         */
        private const val HEIGHT_WIDTH_TIMES = 4f
        private const val DIALOG_WIDTH = 300f
        private const val DIALOG_HEIGHT = 497f
        /**
         * Height limit for the scrolling content, applied in initListener after the first layout.
         */
        private const val DIALOG_TOP_CONTENT_MAX_HEIGHT = 341f
        private const val PADDING_WIDTH = 16f

        //点击返回按钮定义tag
        private const val GAME_POSTER_BACK_PRESS = -100

        /**
         * Builds the dialog with the poster info in its arguments, so onCreate can read it back
         * after the fragment is recreated.
         */
        fun newInstance(posterInfo: GamePosterInfo): UGCPosterSellDialog {
            val posterDialog = UGCPosterSellDialog()
            val args = Bundle()
            args.putParcelable(GAME_POSTER_INFO_KEY, posterInfo)
            posterDialog.arguments = args
            return posterDialog
        }
    }

    @BindView(R.id.ll_dialog_root)
    lateinit var mLlDialogRoot: LinearLayout

    @BindView(R.id.scroll_content)
    lateinit var mScrollContent: NestedScrollView

    @BindView(R.id.iv_container_bg)
    lateinit var mIvContainerBg: ImageView

    @BindView(R.id.iv_game_cover)
    lateinit var mIvGameCover: BacaCircleImageView

    @BindView(R.id.tv_game_item)
    lateinit var mTvGameItem: TextView

    @BindView(R.id.tv_game_name)
    lateinit var mTvGameName: TextView

    @BindView(R.id.tv_game_price)
    lateinit var mTvGamePrice: TextView

    @BindView(R.id.tv_game_wa)
    lateinit var mTvGameWa: TextView

    @BindView(R.id.iv_trading_product)
    lateinit var mIvTradingProduct: ImageView

    @BindView(R.id.tv_game_detail)
    lateinit var mTvGameDetail: TextView

    @BindView(R.id.rl_content_root)
    lateinit var mRlContentRoot: LinearLayout

    @BindView(R.id.tv_button_save)
    lateinit var mBtnSaveImage: TextView

    @BindView(R.id.fl_content_root)
    lateinit var mFlCotentRoot: FrameLayout

    @BindView(R.id.ll_game_id)
    lateinit var mLlGameId: LinearLayout

    @BindView(R.id.ll_nick_name)
    lateinit var mLlNickName: LinearLayout

    @BindView(R.id.ll_wa)
    lateinit var mLlWa: LinearLayout

    @BindView(R.id.ll_game_detail)
    lateinit var mLlGameDetail: LinearLayout
    /**
     * 游戏交易信息
     */
    private var gamePosterInfo: GamePosterInfo? = null


    /**
     * 完成之后的回调，Boolean-->结果能否保存成功，Int-->值为GAME_POSTER_BACK_PRESS为点击返回按钮，String--->点击返回按钮tag
     */
    private var mFinishListener: ((Boolean, Int, String) -> Unit)? = null

    /**
     * Random for each instance and sent with every analytics event below, so the show, save and
     * result events of one dialog can be matched.
     */
    val guid = UUID.randomUUID().toString()
    /**
     * Runs from onStart, so the width and centering are applied again each time the dialog starts;
     * the height follows the content.
     */
    private fun initDialogStyle() {
        val window = dialog?.window ?: return
        window.setLayout(DisplayUtil.dp2px(DIALOG_WIDTH), ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.PictureThemeDialogFragmentAnim)
    }

    private fun initListener() {

        // Each global layout listener here removes itself on its first call, so its work runs
        // once, after the first layout has given real sizes.
        mScrollContent.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mScrollContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    mScrollContent.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }

                val viewWidth = mScrollContent.width
                val viewHeight = mScrollContent.height

                // When the measured height is over the value b_2.a returns for
                // DIALOG_TOP_CONTENT_MAX_HEIGHT, the height is fixed to that value and the
                // NestedScrollView scrolls the rest.
                val maxHeight = b_2.a(context, DIALOG_TOP_CONTENT_MAX_HEIGHT)
                if (viewHeight > maxHeight) {
                    mScrollContent.layoutParams = LinearLayout.LayoutParams(viewWidth, maxHeight)
                }
            }
        })

        // Same one-shot cap for the whole dialog root, using DIALOG_HEIGHT; the new params are
        // FrameLayout ones, matching this view's parent.
        mLlDialogRoot.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mLlDialogRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    mLlDialogRoot.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }

                val viewWidth = mLlDialogRoot.width
                val viewHeight = mLlDialogRoot.height

                val maxHeight = b_2.a(context, DIALOG_HEIGHT)
                if (viewHeight > maxHeight) {
                    mLlDialogRoot.layoutParams = FrameLayout.LayoutParams(viewWidth, maxHeight)
                }
            }
        })

        // Stretches the background image to the measured size of mRlContentRoot and sets its
        // drawable only then, so it covers the content exactly.
        mRlContentRoot.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mRlContentRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    mRlContentRoot.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }

                val viewWidth = mRlContentRoot.width
                val viewHeight = mRlContentRoot.height

                val layoutParams = mIvContainerBg.layoutParams
                layoutParams.width = viewWidth
                layoutParams.height = viewHeight
                mIvContainerBg.layoutParams = layoutParams

                mIvContainerBg.setImageResource(R.drawable.bg_poster_rp)
            }
        })


        // Click flow: capture the poster view, then save the captured file to the gallery,
        // reporting through mFinishListener at each exit.
        mBtnSaveImage.setOnClickListener {

            Analytics.captureView(context, mFlCotentRoot,object : Analytics.CaptureCallback {
                override fun onFail(code: Int, error: String?) {
                    dismiss()
                    // On capture failure the dialog is dismissed before the callback, and a null
                    // error becomes an empty string.
                    mFinishListener?.invoke(false, 0,  error.orEmpty())
                    Analytics.logEvent("ugc_poster_saved", Bundle().apply {
                        putString("action", "fail")
                        putString("type", "trade")
                        putString("guid", guid)
                    })
                }

                override fun onSuccess(path: String) {
                    // Ends without any callback or success event when the activity is gone, the
                    // dialog is closed or the path is empty.
                    if (!DisplayUtil.isActivityAlive(activity) || dialog == null || !dialog!!.isShowing || TextUtils.isEmpty(path)) {
                        return
                    }

                     if (activity != null) {
                           val bitmapFile = File(path)
                           if (bitmapFile.exists()) {

                                   // The dialog is dismissed only after a successful gallery save;
                                   // on failure it stays open so the user can retry.
                                   GalleryUtil.saveToGallery(activity as FragmentActivity, bitmapFile){ b ->
                                       if(b){
                                           dismiss()
                                           mFinishListener?.invoke(true, 0, "")
                                       } else {
                                           mFinishListener?.invoke(false, -1, "")
                                       }
                                   }
                                } else {
                                    mFinishListener?.invoke(false, -1, "")
                                }
                            }

                             // Logged after the file handling is started, whether or not the file
                             // existed.
                             Analytics.logEvent("ugc_poster_saved", Bundle().apply {
                                 putString("action", "success")
                                 putString("type", "trade")
                                 putString("guid", guid)
                             })
                }

            })

            // These two events are logged right after captureView is called, in the click handler
            // itself.
            Analytics.logEvent("ugc_poster_saved", Bundle().apply {
                putString("action", "save")
                putString("type", "trade")
                putString("guid", guid)
            })

            Analytics.logEvent("ugc_poster", Bundle().apply {
                putString("action", "ok")
                putString("type", "trade")
                putString("guid", guid)
            })

        }//eof click listener

        // Returning true consumes the back key, so the default cancel does not run; this handler
        // does not dismiss, it only reports through the callback.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                mFinishListener?.invoke(false, GAME_POSTER_BACK_PRESS, "backpress")
                return@setOnKeyListener true
            }

            return@setOnKeyListener false
        }
    }

    private fun initUi() {
        // The run block skips all binding when gamePosterInfo is null, which onCreate already
        // answers with dismiss.
        gamePosterInfo?.run {

            mTvGameItem.text = gameId
            mTvGameName.text = gameName
            mTvGamePrice.text = price
            mTvGameWa.text = wa

            // The detail row is hidden, not left empty, when there is no detail text.
            if(detail.isEmpty()){
                mLlGameDetail.setVisibility(View.GONE)
            } else {
                mLlGameDetail.setVisibility(View.VISIBLE)
                mTvGameDetail.text = detail
            }

            ImageCache.loadImage(activity, mIvGameCover, coverUrl,  R.drawable.ic_poster_avatar_default)

            // The product image is shown only with a URL and positive width and height, which also
            // keeps resizeProductImage from dividing by zero.
            if (productImageUrl.isNotEmpty() && productImageHeight > 0 && productImageWidth > 0) {
                mIvTradingProduct.visibility = View.VISIBLE
                resizeProductImage(productImageWidth, productImageHeight)
                ImageCache.loadImage(activity, mIvTradingProduct, productImageUrl, R.drawable.im_news_default_image_thumbnail)
            } else {
                mIvTradingProduct.visibility = View.GONE
            }


            // Each info row is hidden when its value is null or empty, so the poster shows only
            // filled fields.
            if (gameId.isNullOrEmpty()) {
                mLlGameId.visibility = View.GONE
            } else {
                mLlGameId.visibility = View.VISIBLE
            }


            if (price.isNullOrEmpty()) {
                mLlNickName.visibility = View.GONE
            } else {
                mLlNickName.visibility = View.VISIBLE
            }

            if (wa.isNullOrEmpty()) {
                mLlWa.visibility = View.GONE
            } else {
                mLlWa.visibility = View.VISIBLE
            }
        }//eof guard
    }

    /**
     * 重新设置产品图片缩放后的尺寸，不变形
     */
    private fun resizeProductImage(imateWidth: Int, imageHeight: Int) {
        val imageDisplayWidth: Float
        val imageDisplayHeight: Float

        // Ratio is height over width in floats; for example 1000 by 200 gives 5.0 and 300 by 400
        // gives 0.75.
        val ratio = imageHeight.toFloat() / imateWidth.toFloat()
        // Portrait: width is the b_2.a value for TRADING_PIC_WIDTH and height is width times the
        // ratio, capped at four times the width, so 5.0 is shown as 4.0.
        if (imageHeight > imateWidth) {
            imageDisplayWidth = b_2.a(context, TRADING_PIC_WIDTH).toFloat()
            imageDisplayHeight = if (ratio > HEIGHT_WIDTH_TIMES) {
                imageDisplayWidth * HEIGHT_WIDTH_TIMES
            } else {
                imageDisplayWidth * ratio
            }
        } else {
            // Landscape or square: width is the b_2.a value for DIALOG_WIDTH minus twice that for
            // PADDING_WIDTH, and height keeps the ratio, for example 0.75 of that width.
            imageDisplayWidth = b_2.a(context, DIALOG_WIDTH).toFloat() - b_2.a(context, PADDING_WIDTH) * 2
            imageDisplayHeight = imageDisplayWidth * ratio
        }


        val layoutParams = mIvTradingProduct.layoutParams
        // toInt truncates, so the shown size can be up to one pixel smaller in each direction.
        layoutParams.width = imageDisplayWidth.toInt()
        layoutParams.height = imageDisplayHeight.toInt()
        mIvTradingProduct.layoutParams = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or unreadable parcel leaves gamePosterInfo null and closes the dialog at once.
        gamePosterInfo = arguments?.getParcelable(GAME_POSTER_INFO_KEY)
        if (gamePosterInfo == null) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The title is removed and the window made transparent before inflation, so only the
        // layout's own background shows.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val rootView = inflater.inflate(R.layout.dialog_ugc_poster_trading_info, container)
        ButterKnife.bind(this, rootView)

        return rootView
    }

    override fun onStart() {
        super.onStart()
        initDialogStyle()
    }

    /**
     * initUi runs before initListener, so the one-shot layout listeners measure views already
     * filled with the poster data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        initListener()
        // Touches outside do not close the dialog; it ends only through the save result or the
        // caller's callback handling.
        dialog?.setCanceledOnTouchOutside(false)

    }

    /**
     * Must be called before the user acts, since every result path reads mFinishListener at that
     * moment and a null listener is skipped.
     */
    fun setFinishListener(mFinishListener: ((Boolean, Int, String) -> Unit)?) {
        this.mFinishListener = mFinishListener
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing after the host has saved its
     * state does not throw but the dialog may be lost on restore.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().apply {
            add(this@UGCPosterSellDialog, tag);
            commitAllowingStateLoss()
        }

        Analytics.logEvent("ugc_poster", Bundle().apply {
            putString("action", "show")
            putString("type", "trade")
            putString("guid", guid)
        })
    }
}
