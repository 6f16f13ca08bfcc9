/*
 * Shows the user's saved looks in a snapping horizontal carousel, filtered by hair mode, and for
 * the snapped look shows either its photo or a looping video together with its product list. An
 * observed list of look items feeds updateLookList, which fills the adapter and binds the selected
 * look, and each snap calls onSelectedItemChanged to bind again. The ExoPlayer is created and
 * released with the lifecycle: in onStart/onStop above API 23, otherwise in onResume/onPause, and
 * videoPath lets onResume replay the current clip. viewModel.active and viewModel.ready carry the
 * product list's expanded state across view recreation: onDestroyView stores it and the next
 * restoring bind uses it once.
 */
package com.lorrevo.selverel.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.lorrevo.selverel.fragment.base.BaseMakeupFragment
import com.lorrevo.selverel.item.LookItem
import com.lorrevo.selverel.item.MakeupProduct
import com.lorrevo.selverel.widget.adapter.MyLookAdapter
import com.lorrevo.selverel.widget.carousel.decoration.ItemSpacingDecoration
import com.lorrevo.selverel.widget.carousel.listener.SnapOnScrollListener
import com.lorrevo.selverel.widget.recyclerview.layoutmanager.MyLookLayoutManager
import com.lorrevo.selverel.R
import app.dialogs.DisplayHelper
import app.dialogs.EventBusHolder
import app.dialogs.FirebaseAnalyticsHelper
import app.dialogs.IntentUtils
import app.dialogs.Logger
import app.dialogs.SelverelStorage
import app.dialogs.SelverelUtils
import app.dialogs.SelectedProductListMediator
import selverel.event.LookItemClickEvent
import app.makeup.viewmodel.SelverelArViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

internal abstract class MyLooksFragment : BaseMakeupFragment() {
    private val logTag = MyLooksFragment::class.java.simpleName

    /**
     * -1 means no look has snapped yet; selectedLookItem yields null for it and for any position
     * at or past the adapter's item count.
     */
    private var selectedPosition = -1

    private lateinit var mMyLookAdapter: MyLookAdapter

    private lateinit var mSnapHelper: SnapHelper
    private lateinit var mSnapOnScrollListener: SnapOnScrollListener

    /**
     * Non-null only between initPlayer and releasePlayer; every use goes through ?., so binding a
     * video while released just records videoPath.
     */
    private var player: SimpleExoPlayer? = null

    /**
     * Path of the currently bound video, kept so onResume can prepare it again on a newly created
     * player; cleared when an image look is bound so nothing restarts behind the photo.
     */
    private var videoPath: String? = null

    /**
     * Lazy because it needs an attached context; built on the first playVideo call, with the app
     * name as user agent.
     */
    private val mMediaSourceFactory: ExtractorMediaSource.Factory by lazy {
        ExtractorMediaSource.Factory(
            DefaultDataSourceFactory(requireContext(), Util.getUserAgent(requireContext(), getString(R.string.app_name)))
        )
    }

    internal val viewModel: SelverelArViewModel by viewModels()

    /**
     * Adapter item at selectedPosition cast to LookItem, or null when out of range, e.g. position
     * 2 with only 2 items gives null.
     */
    private val selectedLookItem: LookItem?
        get() = selectedPosition.takeIf {
            it >= 0 && mMyLookAdapter.itemCount > it
        }?.let {
            mMyLookAdapter.getItem(it)
        }?.let {
            it as LookItem
        }

    private lateinit var selectedProductListMediator: SelectedProductListMediator

    abstract fun initContent(bundle: Bundle)

    /**
     * Called by SnapOnScrollListener when another item snaps to the centre; the expanded state is
     * not restored here, only on the first list delivery.
     */
    private fun onSelectedItemChanged(position: Int) {
        Logger.debug(logTag, "onSelectedItemChanged->$position")
        selectedPosition = position
        bindLookItem(restoreExpanded = false)
    }

    /**
     * Does nothing when a player already exists, so calling it from both onStart and onResume does
     * not create a second one. REPEAT_MODE_ONE loops the single clip, and playWhenReady starts it
     * as soon as prepare completes.
     */
    private fun initPlayer() {
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(requireContext()).also { player ->
                player.repeatMode = Player.REPEAT_MODE_ONE
                player.playWhenReady = true
                requireView().findViewById<PlayerView>(R.id.playerView).let {
                    it.player = player
                }
            }
        }
    }

    /**
     * Nulling the field lets initPlayer build a new player and turns later player?. calls into
     * no-ops.
     */
    private fun releasePlayer() {
        player?.release()
        player = null
    }

    /**
     * Only local files are played; a missing or empty path is logged and the player keeps whatever
     * it had.
     */
    private fun playVideo(path: String?) {
        if (path.isNullOrEmpty()) {
            Logger.info(logTag, "playVideo: empty path")
        } else {
            val videoFile = File(path)
            if (videoFile.exists()) {
                val uri = Uri.fromFile(videoFile)

                val mediaSource = mMediaSourceFactory.createMediaSource(uri)

                player?.prepare(mediaSource)
            } else {
                Logger.info(logTag, "playVideo: file not exists->$path")
            }
        }
    }

    /**
     * With restoreExpanded true and viewModel.active set by onDestroyView, the mediator gets the
     * stored expanded state and active is reset, so later binds in the same view leave the user's
     * current state alone. This also sets the base fragment's lookItem, which other code may read.
     */
    private fun bindLookItem(restoreExpanded: Boolean) {
        selectedLookItem?.let { lookItem ->
            this.lookItem = lookItem

            if (restoreExpanded) {
                if (viewModel.active) {
                    viewModel.active = false

                    selectedProductListMediator.expanded = viewModel.ready
                } else {
                    selectedProductListMediator.expanded = false
                }
            }

            selectedProductListMediator.loadLookItems(lookItem, productMap)

            val mediaPath = lookItem.mediaPath
            val mediaType = lookItem.mediaType

            when {
                mediaType == "image/*" -> {
                    requireView().findViewById<Button>(R.id.retakeButton).setText(R.string.my_look_retake_photo)

                    requireView().findViewById<ImageView>(R.id.photoImageView).let {
                        it.visibility = View.VISIBLE
                    }
                    requireView().findViewById<PlayerView>(R.id.playerView).let {
                        it.visibility = View.GONE
                    }

                    // Stop the video so it does not keep playing behind the photo.
                    player?.stop()
                    videoPath = null

                    DisplayHelper.loadImageUrl(requireView().findViewById<ImageView>(R.id.photoImageView), mediaPath, 0, 1)
                }

                mediaType == "video/*" -> {
                    requireView().findViewById<Button>(R.id.retakeButton).setText(R.string.my_look_retake_video)

                    requireView().findViewById<ImageView>(R.id.photoImageView).let {
                        it.visibility = View.GONE
                    }
                    requireView().findViewById<PlayerView>(R.id.playerView).let {
                        it.visibility = View.VISIBLE
                    }

                    // Recorded before playing so onResume can replay it even if the player is null
                    // right now.
                    videoPath = mediaPath

                    playVideo(mediaPath)
                }

                else -> {
                    Logger.info(logTag, "invalid MediaType->$mediaType, path->$mediaPath")
                }
            }
        }
    }

    /**
     * HAIR_MODE is read from the arguments only on first creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            arguments?.let {
                hairMode = it.getBoolean("HAIR_MODE", false)
            }
            Logger.info(logTag, "isHairMode: $hairMode")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_my_looks, container, false)
    }

    private fun setSelectedProducts(ids: Set<String>) {
        selectedProductListMediator.setSelectedIds(ids)
    }

    /**
     * Keeps only looks whose hairMode matches this screen, e.g. 3 looks with 1 hair look give a
     * list of 1 in hair mode. With nothing left, for instance after the last look was removed, the
     * screen closes itself through a back press.
     */
    private fun updateLookList(lookList: List<LookItem>?) {
        val lookList = lookList?.filter { it.hairMode == hairMode }
        Logger.info(logTag, "lookList:${lookList?.size}")
        if (lookList.isNullOrEmpty()) {
            requireActivity().onBackPressed()
        } else {
            mMyLookAdapter.setItems(lookList)
            mMyLookAdapter.notifyDataSetChanged()

            // Position 0 is already at the start and -1 means nothing selected, so only later
            // positions need scrolling back to after a refresh.
            if (selectedPosition > 0) {
                // restore selected look item position
                requireView().findViewById<RecyclerView>(R.id.myLooksRecyclerView).scrollToPosition(selectedPosition)
            }

            // viewModel.active is true only after onDestroyView has run, so the first list
            // delivered to a recreated view restores the product list's expanded state.
            bindLookItem(restoreExpanded = viewModel.active)
        }
    }

    /**
     * Products may arrive after the looks; binding again rebuilds the selected look's product list
     * from the new productMap.
     */
    override fun setProducts(products: List<MakeupProduct>?) {
        super.setProducts(products)

        bindLookItem(restoreExpanded = false)
    }

    private fun handleRemoveButtonClick() {
        Logger.debug(logTag, "removeButtonClick")
        selectedLookItem?.let { lookItem ->
            showLookDialog(lookItem)
        }
    }

    private fun handleRetakeButtonClick() {
        Logger.debug(logTag, "retakeButtonClick")
        selectedLookItem?.let {
            Bundle().apply {
                putParcelable("look_item", it)
                putBoolean("HAIR_MODE", it.hairMode)
            }.let {
                initContent(it)
            }
        }
    }

    private fun handleSaveButtonClick() {
        Logger.debug(logTag, "saveButtonClick")

        // Saving copies into a shared pictures directory, so write access is required first.
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE

        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            saveLookToAlbum()
        } else {
            // 3 is the request code checked in onRequestPermissionsResult
            requestPermissions(arrayOf(permission), 3)
        }
    }

    /**
     * An empty grantResults array counts as granted here, since all on an empty array is true.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (3 == requestCode) {
            if (grantResults.all {
                    it == PackageManager.PERMISSION_GRANTED
                }) {
                saveLookToAlbum()
            } else {
                showPictureDialog()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * The copy runs on the executor thread; toast and progress changes are posted back to the main
     * handler because they touch views.
     */
    private fun saveLookToAlbum() {
        selectedLookItem?.let { lookItem ->
            showProgress()

            executor().submit(Runnable {
                try {
                    val path = lookItem.filePath.orEmpty()
                    val sourceFile = File(path)

                    // Named by the current time in milliseconds plus the source extension, so a
                    // source ending in .mp4 is saved as <millis>.mp4; overwrite is allowed in case
                    // the name already exists.
                    val externalFile = File(SelverelStorage.picturesSelverelDirectory, "${System.currentTimeMillis()}.${sourceFile.extension}")
                    sourceFile.copyTo(externalFile, true)

                    mainHandler().post {
                        showSaveToast()
                    }

                    // Runs after the toast is posted, so the toast can appear before the media
                    // scan finishes.
                    SelverelUtils.scanFile(
                        requireContext(),
                        externalFile.absolutePath
                    )
                } catch (e: Exception) {
                    Logger.error(
                        logTag,
                        "saveToAlbum", e
                    )
                } finally {
                    // In finally so the progress view is hidden whether the copy succeeded or
                    // threw.
                    mainHandler().post {
                        hideProgress()
                    }
                }
            })
        }
    }

    private fun handleShareButtonClick() {
        Logger.debug(logTag, "shareButtonClick")

        selectedLookItem?.let {
            IntentUtils.shareLook(requireActivity(), it)
        }
    }

    private fun handleBackButtonClick() {
        Logger.debug(logTag, "backButtonClick")
        requireActivity().onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The mediator is assigned further down in this method; LiveData only delivers once the
        // view lifecycle is started, which is after this method returns.
        dataStore().productIds.observe(viewLifecycleOwner, Observer {
            setSelectedProducts(it.orEmpty())
        })

        loadingView = requireView().findViewById(R.id.loadingLayout)

        requireView().findViewById<TextView>(R.id.tvTitle).let {
            it.visibility = View.VISIBLE
            if (hairMode)
                it.setText(R.string.hairAr_book_title)
            else
                it.setText(R.string.mylooks)
        }

        requireView().findViewById<ImageView>(R.id.ivBtnBack).let {
            it.visibility = View.VISIBLE
            it.setOnClickListener {
                handleBackButtonClick()
            }
        }
        // The close button is reused as the share button.
        requireView().findViewById<ImageView>(R.id.ivBtnClose).let {
            it.setImageResource(R.drawable.ic_share)
            it.visibility = View.VISIBLE
            it.setOnClickListener {
                if (hairMode) FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent("AR_hair_share")

                handleShareButtonClick()
            }
        }

        mSnapHelper = LinearSnapHelper()
        mMyLookAdapter = MyLookAdapter()

        requireView().findViewById<RecyclerView>(R.id.myLooksRecyclerView).also { recyclerView ->
            mSnapOnScrollListener = SnapOnScrollListener(mSnapHelper, ::onSelectedItemChanged, 1)

            // The layout manager is told the hair mode before the adapter is set, so the first
            // layout already uses it.
            recyclerView.layoutManager = MyLookLayoutManager(recyclerView.context).apply { setHairMode(hairMode) }
            recyclerView.addItemDecoration(ItemSpacingDecoration(recyclerView.context))

            mSnapHelper.attachToRecyclerView(recyclerView)

            recyclerView.adapter = mMyLookAdapter

            recyclerView.addOnScrollListener(mSnapOnScrollListener)

            // pad both sides so that a single item sits in the middle of the list
            recyclerView.post {
                // Posted so the RecyclerView has been measured and its width is known.
                val itemWidth =
                    recyclerView.resources.getDimensionPixelSize(R.dimen.my_look_item_width)
                val itemMargin =
                    recyclerView.resources.getDimensionPixelSize(R.dimen.my_look_item_margin)
                // Example: width 1080, item width 600, margin 20 gives (1080 - 600) / 2 - 20 = 220
                // on each side.
                val padding =
                    (recyclerView.width - itemWidth) / 2 - itemMargin
                recyclerView.setPaddingRelative(padding, 0, padding, 0)
            }
        }

        requireView().findViewById<Button>(R.id.retakeButton).setOnClickListener {
            handleRetakeButtonClick()

            FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent(if (hairMode) "AR_hair_retake" else "AR_retake")
        }
        requireView().findViewById<Button>(R.id.saveButton).setOnClickListener {
            handleSaveButtonClick()

            FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent(if (hairMode) "AR_hair_savelook" else "AR_savelook")
        }
        requireView().findViewById<Button>(R.id.removeButton).setOnClickListener {
            handleRemoveButtonClick()

            FirebaseAnalyticsHelper.getInstanceOrThrow().logEvent(if (hairMode) "AR_hair_removelook" else "AR_removelook")
        }

        // Must exist before the look list is observed, because bindLookItem calls into it.
        selectedProductListMediator = SelectedProductListMediator(requireView().findViewById(R.id.includeSelectedProductsLayout)).also { mediator ->
            mediator.bindViews()
        }

        // Posted after the padding post above, so the padding is already applied when the first
        // list is laid out.
        requireView().findViewById<ConstraintLayout>(R.id.constraintLayout).post {
            database().lookItemDao().allLookItems.observe(viewLifecycleOwner, Observer { updateLookList(it) })
        }
    }

    /**
     * Above API 23 the player lives from onStart to onStop, so it keeps playing while the fragment
     * is visible but not resumed.
     */
    override fun onStart() {
        super.onStart()

        if (Util.SDK_INT > 23) {
            initPlayer()

            requireView().findViewById<PlayerView>(R.id.playerView).onResume()
        }
    }

    override fun onStop() {
        super.onStop()

        if (Util.SDK_INT > 23) {
            requireView().findViewById<PlayerView>(R.id.playerView).onPause()

            releasePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        EventBusHolder.eventBus.register(this)

        // On API 23 and below the player is created here; the null check also creates one if none
        // exists yet.
        if (Util.SDK_INT <= 23 || player == null) {
            initPlayer()

            requireView().findViewById<PlayerView>(R.id.playerView).onResume()
        }

        // A newly created player has no media, so the remembered video is prepared again.
        videoPath?.takeIf {
            it.isNotEmpty()
        }?.let { path ->
            playVideo(path)
        }
    }

    override fun onPause() {
        super.onPause()
        EventBusHolder.eventBus.unregister(this)

        // Mirrors onResume: only API 23 and below release the player here, and the others release
        // it in onStop.
        if (Util.SDK_INT <= 23) {
            requireView().findViewById<PlayerView>(R.id.playerView).onPause()

            releasePlayer()
        }
    }

    /**
     * Saves the product list's expanded state and marks it pending, so the next view's first
     * restoring bind picks it up.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        viewModel.ready = selectedProductListMediator.expanded
        viewModel.active = true
    }

    /**
     * Delivered only while resumed, because registration happens in onResume and ends in onPause.
     * A smooth scroll lets the snap listener report the new position, which then binds that look.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onLookItemClickEvent(event: LookItemClickEvent) {
        requireView().findViewById<RecyclerView>(R.id.myLooksRecyclerView).smoothScrollToPosition(event.position)
    }

    private fun showSaveToast() {
        // Shows a toast confirming the saved look, built by DisplayHelper with a duration argument
        // of 0.
        DisplayHelper.makeToast(layoutInflater, 0).show()
    }
}
