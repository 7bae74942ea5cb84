/*
 * This screen composes a new message or a reply, with recipient chips, a subject, body text and
 * file attachments. User actions go to SendMessagePresenter, which calls back through the
 * SendMessageView methods to show a draft, recipients, attachments, upload progress, snackbars and
 * dialogs. A picked file passes through fileLauncher into uploadFileFromUri, which hands a stream
 * to the presenter and tags the upload with a UUID that later progress updates use to find the
 * adapter item. replyMode, set by showDraft, changes how onBackPressed decides whether leaving
 * needs confirmation. That confirmation comes from the yes/no sheet, whose answer returns through
 * the fragment result listener registered in initViews.
 */
package com.tornetra.client.feature.sendmessage.view

import app.analytics.Screen
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.InputType
import android.text.TextUtils
import android.view.Menu
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornetra.client.R
import com.tornetra.client.base.BaseToolbarActivity
import com.tornetra.client.common.bottomsheet.yesNo.YesNoBottomSheetDialog
import com.tornetra.client.feature.sendmessage.presenter.SendMessagePresenter
import com.tornetra.client.model.UploadedFileViewModel
import com.tornetra.client.utils.PermissionsDelegate
import com.tornetra.client.utils.dialogs.DialogLifecycleObserver
import com.google.android.material.chip.Chip
import app.ui.binding.SendMessageBinding
import mvp.DialogSpec
import files.FileIntentFactory
import util.FileMapper
import ui.InsetsTracker
import ui.ViewObservables
import ui.itemClicks
import io.reactivex.rxkotlin.addTo
import moxy.presenter.InjectPresenter
import com.github.terrakok.cicerone.Navigator
import provider.PresenterProvider
import app.model.ChipViewModel
import app.ui.sheet.OptionsBottomSheet
import app.snackbar.MessageType
import app.snackbar.SnackbarHelper
import app.upload.ui.UploadedFileAdapter
import app.ui.util.fromHtml2
import app.ui.util.setVisibleOrInvisible
import app.ui.util.setVisible
import java.util.UUID
import javax.inject.Inject

/**
 * The activity is both the presenter's view and the listener for remove and open actions on items
 * in the horizontal attachment list.
 */
class SendMessageActivity : BaseToolbarActivity(), SendMessageView, UploadedFileAdapter.FileActionListener {

    /**
     * The generated binder fills this with the instance that providePresenter returns. As a
     * lateinit property, reading it before binding throws.
     */
    @InjectPresenter
    lateinit var presenter: SendMessagePresenter

    @Inject
    lateinit var snackbarDelegate: SnackbarHelper

    /**
     * Supplies the presenter instance that providePresenter hands to Moxy.
     */
    @Inject
    lateinit var providerPresenter: PresenterProvider<SendMessagePresenter>

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var inputManager: InputMethodManager

    @Inject
    lateinit var uploadedFileAdapter: UploadedFileAdapter

    /**
     * Only showDraft sets this, and here it never goes back to false. In reply mode, onBackPressed
     * skips the subject and recipient checks.
     */
    private var replyMode = false
    private val dialogLifecycleObserver = DialogLifecycleObserver(this)

    /**
     * Used only by attachFile, and only on devices below Android 10, to ask for storage read
     * access.
     */
    private val permissionsDelegate = PermissionsDelegate(
        this,
        PermissionsDelegate.requestPermissionLauncherOf(this),
        PermissionsDelegate.shouldShowRationaleOf(this),
        PermissionsDelegate.checkSelfPermissionOf(this),
        PermissionsDelegate.ActivityRotationController(this)
    )

    /**
     * Inflated once on first access. LazyThreadSafetyMode.NONE skips locking.
     */
    override val viewBinding: SendMessageBinding by lazy(LazyThreadSafetyMode.NONE) {
        SendMessageBinding.inflate(layoutInflater)
    }

    /**
     * Holds the open cancel-confirmation sheet so the result listener can dismiss it and drop the
     * reference.
     */
    private var yesNoDialog: YesNoBottomSheetDialog? = null

    // Регистрация ActivityResultLauncher для выбора файла
    private val fileLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != RESULT_OK) return@registerForActivityResult
        // A result of OK that carries no URI is ignored. A fresh pick is always a first attempt,
        // so no earlier UUID is passed.
        val uri = result.data?.data ?: return@registerForActivityResult
        uploadFileFromUri(uri, false, null)
    }

    /**
     * Baseline for the body text in onBackPressed; a body equal to it counts as unchanged.
     */
    private var initialText = ""

    override val navigationScreen: Navigator
        get() = navigator

    override fun initViews() {
        val toolbar = viewBinding.toolbarLayout.toolbar
        setupToolbar(toolbar)
        setToolbarTitle(getString(R.string.send_message_title))
        // The toolbar arrow goes through the overridden onBackPressed, so unsaved input still
        // leads to the confirmation sheet.
        viewBinding.toolbarLayout.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Handles the answer from the sheet shown by showCancelDialog. Results are matched by this
        // request key and parsed with this activity's simple class name.
        supportFragmentManager.setFragmentResultListener(
            "com.tornetra.client.common.bottomsheet.yesNo.dialog_result_key",
            this,
            { requestKey, bundle ->
                val result = YesNoBottomSheetDialog.parseResult(this::class.java.simpleName, requestKey, bundle)
                // Only a confirmed "true" case leaves the screen. It calls super.onBackPressed
                // directly, because the override would show the sheet again; "false" keeps the
                // screen.
                if (result?.isConfirmed == true) {
                    when (result.selectedCase?.value) {
                        "true" -> super.onBackPressed()
                        "false" -> {}
                    }
                }
                // Whatever the result, confirmed or not, the sheet is dismissed and the reference
                // cleared.
                yesNoDialog?.dismiss()
                yesNoDialog = null
            }
        )

        // The tag records whether recipients are shown. It starts as false and showRecipients
        // changes it later.
        viewBinding.imageReceivers.tag = false

        viewBinding.imageReceivers.setOnClickListener {
            // When recipients are present (the icon shows close), a tap calls loadReceivers.
            // Otherwise it calls initReceiverEvents, the same call a tap on the To container
            // makes.
            if (it.tag == true) {
                presenter.loadReceivers()
            } else {
                presenter.initReceiverEvents()
            }
        }

        // Click subscriptions are collected in disposables, which the base class owns.
        ViewObservables.clicks(viewBinding.containerTo)
            .subscribe({
                presenter.initReceiverEvents()
            }).addTo(disposables)
        ViewObservables.clicks(viewBinding.layoutInput)
            .subscribe({
                viewBinding.edTextMessage.requestFocus()
                inputManager.showSoftInput(viewBinding.edTextMessage, InputMethodManager.SHOW_IMPLICIT)
            }).addTo(disposables)
        eventLogger.onEvent(Screen.SEND_MESSAGE)
        viewBinding.fabUploadFile.setVisible(true)

        viewBinding.fabUploadFile.setOnClickListener { attachFile() }

        viewBinding.uploadedFilesRecycler.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = uploadedFileAdapter
            isNestedScrollingEnabled = false
        }

        // Устанавливаем отступы корневого view и тулбара с учётом системных панелей и клавиатуры
        InsetsTracker(viewBinding.rootLayout).track { insets, imeVisible, imeHeight ->
            val bottom = if (!imeVisible) insets.bottom else imeHeight
            // Bottom padding follows the keyboard while it is open. With a 48 px navigation bar
            // and an 800 px keyboard the padding is 800, and it returns to 48 once the keyboard
            // hides.
            viewBinding.rootLayout.setPadding(
                insets.left,
                viewBinding.rootLayout.paddingTop,
                insets.right,
                bottom
            )
            // Only the toolbar's top padding changes, taking the status bar inset; the root keeps
            // its own top padding.
            viewBinding.toolbarLayout.toolbar.setPadding(
                viewBinding.toolbarLayout.toolbar.paddingLeft,
                insets.top,
                viewBinding.toolbarLayout.toolbar.paddingRight,
                viewBinding.toolbarLayout.toolbar.paddingBottom
            )
        }
    }

    private fun attachFile() {

        // Opens a system chooser over the intent from FileIntentFactory; the picked file arrives
        // in fileLauncher.
        fun launchFilePicker() {
            val chooser = Intent.createChooser(FileIntentFactory.createFileIntent(), "Выберите файл")
            fileLauncher.launch(chooser)
        }

        when {
            // From Android 10 the picker opens without a permission request. Older versions first
            // ask for READ_EXTERNAL_STORAGE.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> launchFilePicker()

            else -> {
                // The permission Single is subscribed here and kept in disposables. A denial shows
                // a toast and opens no picker.
                permissionsDelegate
                    .requestPermission(
                        permission = Manifest.permission.READ_EXTERNAL_STORAGE,
                        rationaleTitle = getString(R.string.read_storage_racionale_title),
                        rationaleInfo = getString(R.string.read_storage_racionale_info),
                    ).doOnSuccess { granted ->
                        if (granted.not()) {
                            Toast.makeText(
                                this,
                                "Для отправки файлов предоставьте приложению доступ к файлам на устройстве",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            launchFilePicker()
                        }
                    }
                    .subscribe()
                    .addTo(disposables)
            }
        }
    }

    // Показываем сообщение
    override fun showDraft(
        name: String?,
        subject: String?,
        text: String?,
        date: String?
    ) {
        // Switches the screen into reply mode: the title changes, the quoted block appears, the To
        // container stops being clickable and the sender replaces any chips.
        setToolbarTitle(getString(R.string.reply))
        replyMode = true
        viewBinding.layoutReply.setVisibleOrInvisible(true)
        viewBinding.containerTo.isClickable = false
        viewBinding.chipsContainer.removeAllViews()
        // The subject gets the reply format unless it already starts with "Re: " in any letter
        // case. For example, "Hello" is formatted with R.string.reply_subject and "re: Hello" is
        // kept. A null subject also takes the formatted branch.
        val finalTypeTheme = if (subject?.startsWith("Re: ", true) != true) {
            getString(R.string.reply_subject, subject)
        } else {
            subject
        }
        viewBinding.edTheme.setText(finalTypeTheme, TextView.BufferType.NORMAL)
        // These settings together make the subject read-only and single-line, cut with an ellipsis
        // at the end.
        viewBinding.edTheme.inputType = InputType.TYPE_NULL
        viewBinding.edTheme.isEnabled = false
        viewBinding.edTheme.ellipsize = TextUtils.TruncateAt.END
        viewBinding.edTheme.maxLines = 1
        viewBinding.edTheme.keyListener = null
        // The sender becomes the only chip; a null name shows the no-name string instead.
        val chip = createChip(name ?: getString(R.string.no_name))
        viewBinding.chipsContainer.addView(chip)

        viewBinding.textReplyDate.text = date ?: ""
        viewBinding.textReplyName.text = name ?: ""

        // The quoted text is converted from HTML with fromHtml2; null leaves it empty.
        viewBinding.textReply.text = text?.fromHtml2() ?: ""

        viewBinding.imageReceivers.setVisibleOrInvisible(false)
    }

    private fun createChip(text: String): Chip {
        // The wrapper gives the chip a Material Components theme whatever theme the activity uses.
        val chipThemeWrapper = ContextThemeWrapper(this, R.style.Theme_MaterialComponents_Light)

        val customChipDrawable = Chip(chipThemeWrapper).apply {
            // Disabled, so the chip only displays a name and does not react to taps.
            isEnabled = false
            this.text = text
            setTextColor(ContextCompat.getColor(context, R.color.colorChipText))
            setChipBackgroundColorResource(R.color.colorChipBackground)
        }

        return customChipDrawable
    }


    override fun showRecipients(names: Set<ChipViewModel>) {
        viewBinding.chipsContainer.removeAllViews()
        var count = 0
        for (name in names) {
            val recipientName = name.name
            // At most three non-blank names become chips. Once the third is added and the set has
            // more than three entries, a "...." chip follows; five names give three chips plus
            // "....". The size check counts blank names too.
            if (!recipientName.isNullOrBlank() && count < 3) {
                val chip = createChip(recipientName)
                viewBinding.chipsContainer.addView(chip)
                ++count
                if (count == 3 && names.size > 3) {
                    viewBinding.chipsContainer.addView(createChip("  ...."))
                }
            }
        }
        // A non-empty set switches the icon to close and the tag to true, so the next tap calls
        // loadReceivers.
        viewBinding.imageReceivers.setImageResource(
            if (names.isNotEmpty()) {
                R.drawable.ic_close
            } else {
                R.drawable.ic_arrow_down
            }
        )
        viewBinding.imageReceivers.tag = names.isNotEmpty()
    }

    private fun uploadFileFromUri(uri: Uri, isRetry: Boolean, uuidPreviousAttempt: String?) {
        // Opens the content stream, checks the size and hands the stream to the presenter. If the
        // resolver returns no stream, nothing happens. Any exception from the resolver, FileMapper
        // or the presenter call ends in a toast with the exception message.
        try {
            contentResolver.openInputStream(uri)?.let { stream ->
                val tmpFile = FileMapper.fromUri(this, uri)
                // The limit is 50 * 1024 * 1024 = 52,428,800. A second pair value of 52,428,801
                // shows the toast and stops before any upload.
                if (tmpFile.second > 50 * 1024 * 1024) {
                    Toast.makeText(
                        this,
                        "Размер файла должен быть меньше 50 МБ",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@let
                }
                // A retry reuses the earlier UUID so progress updates match the existing adapter
                // item rather than adding a new one.
                val uuidToSend = uuidPreviousAttempt ?: UUID.randomUUID().toString()
                // progressOnly is true only for retries. The extension comes from the MIME type
                // the resolver reports, or is empty when unknown.
                presenter.uploadFile(
                    stream = stream,
                    uuid = uuidToSend,
                    uri = uri,
                    fileNameAndSize = tmpFile,
                    extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri)) ?: "",
                    progressOnly = isRetry,
                    onProgressCallback = { progress ->
                        showTransferProgress(uuidToSend, progress, null, null)
                    }
                )
            }
        } catch (e: Exception) {
            Toast.makeText(
                this,
                this.getString(R.string.error_send_message, e.message),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun showSnackbar(type: MessageType, text: String) {
        snackbarDelegate.show(type, text)
    }

    override fun showDialog(dialog: DialogSpec.DialogContent) {
        dialogLifecycleObserver.showDialog(dialog)
    }


    override fun onRemove(file: UploadedFileViewModel) {
        // Removal waits for running animations, then drops the item and asks the presenter to
        // cancel by file name; a null name becomes an empty string.
        viewBinding.uploadedFilesRecycler.runAfterAnimations {
            uploadedFileAdapter.removeFile(file)
            presenter.cancelUpload(file.filename.orEmpty())
        }
    }

    override fun onOpen(file: UploadedFileViewModel) {
        // Cancel retries the upload with the same URI and UUID, and confirm removes the file
        // through onRemove.
        val actionsDialog = OptionsBottomSheet.newInstance()
        actionsDialog.setOnActionListener(object : OptionsBottomSheet.OnActionListener {
            override fun onCancel() {
                uploadFileFromUri(file.uri, true, file.uuid)
            }

            override fun onConfirm() {
                onRemove(file)
            }
        })
        actionsDialog.show(supportFragmentManager, "FailedFileBottomSheetDialog")
    }

    override fun showTransferProgress(
        uuid: String,
        progress: Float,
        uploadSuccess: String?,
        uploadedUrl: String?
    ) {
        // runOnUiThread runs the block at once on the main thread and posts it otherwise. Updates
        // from the upload callback carry null result and URL.
        runOnUiThread {
            viewBinding.uploadedFilesRecycler.runAfterAnimations {
                uploadedFileAdapter.updateProgress(uuid, progress, uploadSuccess, uploadedUrl)
            }
        }
    }

    // Добавляем выбранный файл в список загружаемых
    override fun showAttachment(fileName: String, size: Long, uuid: String, uri: Uri) {
        runOnUiThread {
            viewBinding.uploadedFilesRecycler.runAfterAnimations {
                // The new item is keyed by uuid, the same key that later progress updates use.
                uploadedFileAdapter.addFile(
                    UploadedFileViewModel(
                        uri = uri,
                        uuid = uuid,
                        filename = fileName,
                        size = size
                    )
                )
            }
        }
    }

    // Функция-обёртка, которая ждёт завершения анимаций и выполняет переданное действие
    private fun RecyclerView.runAfterAnimations(action: () -> Unit) {
        // Если анимация RecyclerView активна, откладываем действие через post()
        if (this.isAnimating) {
            // Adapter changes during an animation are postponed to the next message-loop pass. If
            // the list is still animating then, the action runs anyway.
            this.post { action() }
        } else {
            action()
        }
    }

    /**
     * The generated binder calls this when Moxy needs a presenter.
     */
    fun providePresenter(): SendMessagePresenter {
        return providerPresenter.get()
    }

    override fun onBackPressed() {
        // Leaving without a question needs no uploads and an empty or unchanged body; outside
        // reply mode the subject must also be empty and no chips shown. For example, a new message
        // with only a recipient chip shows the sheet, while a reply with an untouched body leaves
        // at once.
        if (presenter.isUploadsEmpty() &&
            (viewBinding.edTextMessage.text.isEmpty() || viewBinding.edTextMessage.text.toString() == initialText) &&
            // в режиме создания сообщения тема не введена и адресаты не выбраны
            (replyMode || viewBinding.edTheme.text.isEmpty()) &&
            (replyMode || viewBinding.chipsContainer.childCount <= 0)
        ) {
            super.onBackPressed()
        } else {
            showCancelDialog()
        }
    }

    private fun showCancelDialog() {
        // The case values "true" and "false" are the strings the result listener compares against.
        yesNoDialog = YesNoBottomSheetDialog.create(
            source = YesNoBottomSheetDialog.Source(
                question = getString(R.string.messages_reply_cancel_sending),
                cases = listOf(
                    YesNoBottomSheetDialog.Case(
                        value = "true",
                        title = getString(R.string.yes),
                        isDestructive = true
                    ),
                    YesNoBottomSheetDialog.Case(
                        value = "false",
                        title = getString(R.string.cancel),
                        isDestructive = false
                    )
                )
            )
        )
        yesNoDialog?.show(supportFragmentManager, "YesNoBottomSheetDialog")
    }

    // Меню
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_send_message, menu)
        // Each tap on submit reads the subject and body as they are at that moment; the
        // subscription is kept in disposables.
        menu
            ?.findItem(R.id.action_submit)
            ?.itemClicks()
            ?.subscribe {
                // The subject field's text is passed as the subject argument. The files passed are
                // those currently held by the adapter, including any still uploading.
                presenter.sendMessage(
                    subject = viewBinding.edTheme.text.toString(),
                    text = viewBinding.edTextMessage.text.toString(),
                    uploadedFiles = uploadedFileAdapter.getFiles()
                )
            }?.addTo(disposables)
        // Returning true makes the inflated menu visible.
        return true
    }

    companion object

}
