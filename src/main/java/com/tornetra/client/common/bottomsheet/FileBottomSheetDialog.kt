/*
 * Shows a bottom sheet of file actions and hands the user's choice back to the parent fragment as
 * a fragment result under RESULT_KEY. A caller builds it with newInstance, which fills in a
 * missing MIME type and stores the file and a comma-joined action list in the arguments;
 * onCreateView reads them back, shows the matching rows and binds their clicks. Copy and
 * open-in-browser report success at once. The download actions first pass an optional storage
 * permission request and an existing-file prompt, then enqueue a WorkManager job that
 * ResultObserver watches until it reports the outcome and dismisses the sheet. The work id and
 * action are saved across recreation so a new instance re-attaches to the same job, and the parent
 * reads the result with parseResult and acts on it with handleResult.
 */
package com.tornetra.client.common.bottomsheet

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer

import mvp.DialogSpec
import mvp.MessageView
import mvp.ProgressView

import app.core.ClipboardCopier

import com.tornetra.client.R
import com.tornetra.client.common.workers.FileDownloadWorker
import com.tornetra.client.model.FileViewModel
import com.tornetra.client.utils.PermissionsDelegate
import com.tornetra.client.utils.dialogs.DialogLifecycleObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.ui.binding.BottomSheetFileBinding

import app.ui.util.setVisible

import intents.FileChooserIntent

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import app.snackbar.MessageType

import java.util.Locale
import java.util.UUID

/**
 * A bottom sheet showing the actions available for a file: copy the link, open it in the browser,
 * download it or download and open it. The chosen action is reported to the parent fragment as a
 * [DialogResult] under [RESULT_KEY]. The download actions are shown by default only on API 29+ and
 * are dropped for files whose type can't be determined.
 */
class FileBottomSheetDialog : BottomSheetDialogFragment(), DialogSpec, ProgressView {

    /**
     * Inflated on first access from the fragment's own layoutInflater; every view lookup in this
     * class, including showLoading and hideLoading, goes through this single binding, and
     * onCreateView returns its root.
     */
    private val binding: BottomSheetFileBinding by lazy(LazyThreadSafetyMode.NONE) {
        BottomSheetFileBinding.inflate(layoutInflater)
    }
    /**
     * Retrieved in [onCreateView]
     */
    private var copyButton: TextView? = null
    /**
     * Retrieved in [onCreateView]
     */
    private var openInBrowserButton: TextView? = null
    /**
     * Retrieved in [onCreateView]
     */
    private var downloadButton: TextView? = null
    /**
     * Retrieved in [onCreateView]
     */
    private var downloadAndOpenButton: TextView? = null
    /**
     * Id of the last download work enqueued here or restored from saved state; onSaveInstanceState
     * writes it only when set, and onCreateView uses it to observe the same work again after
     * recreation.
     */
    private var workerId: UUID? = null
    /**
     * Action paired with workerId and saved next to it, so a restored ResultObserver reports its
     * result under the same action.
     */
    private var workerAction: Action? = null

    /**
     * Created in onCreate and disposed in onDestroy; it holds the permission-request subscriptions
     * made by downloadWithPermission, so disposing it drops a grant result that arrives after
     * destruction.
     */
    private lateinit var compositeDisposable: CompositeDisposable
    /**
     * Built when the fragment object is constructed, so its launcher and checks are bound to this
     * fragment before any lifecycle callback; it is used only below API 29 for the storage
     * permission.
     */
    private val permissionsDelegate: PermissionsDelegate = PermissionsDelegate(
            this,
            PermissionsDelegate.requestPermissionLauncherOf(this),
            PermissionsDelegate.shouldShowRationaleOf(this),
            PermissionsDelegate.checkSelfPermissionOf(this),
            PermissionsDelegate.FragmentRotationController(this),
            PermissionsDelegate.Options()
    )

    /**
     * Shows the dialogs requested by this sheet; null when there is no context yet.
     */
    private val lifecycleObserver: DialogLifecycleObserver? by lazy { context?.let { DialogLifecycleObserver(it) } }

    /**
     * Performs an *action* on the *file*. For [Action.DOWNLOAD] and [Action.DOWNLOAD_AND_OPEN] the
     * user is first asked whether an already downloaded copy should be used; if there is none, or
     * for any other action, the download is enqueued
     */
    fun performAction(file: FileViewModel, action: FileBottomSheetDialog.Action) {
        // Only the download actions look for an earlier copy; any other action goes straight to
        // enqueueDownload.
        if (action == Action.DOWNLOAD || action == Action.DOWNLOAD_AND_OPEN) {
            // A non-null result is the earlier download; its string form later replaces the
            // filename in the reported result.
            val existedFile = FileDownloadWorker.findDownloadedFile(file, requireContext())

            if (existedFile != null) {
                val title = getString(R.string.file_dialog_file_exists_title)
                val message = getString(R.string.file_dialog_file_exists_message, file.filename)
                val positiveButtonText = getString(R.string.yes)
                // Yes starts a fresh download even though a copy exists.
                val positiveAction: () -> Unit = { enqueueDownload(file, action) }
                val negativeButtonText = getString(R.string.no)
                // No skips the download and reports success at once with the existing copy, whose
                // string form takes the filename's place so handleResult can open it for
                // DOWNLOAD_AND_OPEN.
                val negativeAction: () -> Unit = {
                    val fileInfo = file.copy(
                            filename = existedFile.toString()
                    )
                    try {
                        // parentFragmentManager throws IllegalStateException when the fragment is
                        // no longer attached to a manager; that is ignored, and the finally block
                        // still hides the progress bar and dismisses the sheet.
                        parentFragmentManager.setFragmentResult(
                                RESULT_KEY,
                                Bundle().apply {
                                    putParcelable(
                                            RESULT_KEY,
                                            FileBottomSheetDialog.DialogResult(
                                                    action,
                                                    fileInfo,
                                                    true
                                            )
                                    )
                                }
                        )
                    } catch (ignored: IllegalStateException) {
                    } finally {
                        hideLoading()
                        dismiss()
                    }
                }
                val buttons = arrayOf(
                        DialogSpec.DialogButton(positiveButtonText, positiveAction),
                        DialogSpec.DialogButton(negativeButtonText, negativeAction)
                ).toList()

                // The prompt goes through lifecycleObserver; while that is null no prompt appears
                // and neither button action runs.
                showDialog(
                        DialogSpec.DialogContent(
                                title,
                                message,
                                buttons
                        )
                )
            } else {
                enqueueDownload(file, action)
            }
        } else {
            enqueueDownload(file, action)
        }
    }

    /**
     * Reports the state of the download work to the parent fragment
     */
    private class ResultObserver(
            private val dialog: FileBottomSheetDialog,
            private val fileInfo: FileViewModel,
            private val action: FileBottomSheetDialog.Action
    ) : Observer<Any?> {

        /**
         * Typed with Any? so it can observe the LiveData<WorkInfo> from getWorkInfoByIdLiveData;
         * the value, null included, is cast back before use.
         */
        override fun onChanged(value: Any?) {
            onWorkInfoChanged(value as WorkInfo?)
        }

        /**
         * Called for each WorkInfo update of the observed work; a null WorkInfo returns at once
         * without changing the progress bar or dismissing.
         */
        fun onWorkInfoChanged(workInfo: WorkInfo?) {
            // We perform actions base on work state which can either be ENQUEUED, RUNNING or one of the
            // terminal states. If the job is still running or just queued for execution, we show progress
            // to the user
            when (workInfo?.state ?: return) {
                // While the work waits or runs, the progress bar stays visible and the sheet stays
                // open, so later updates reach this observer again.
                WorkInfo.State.RUNNING, WorkInfo.State.ENQUEUED -> {
                    dialog.showLoading()
                    return // Do not dismiss dialog yet
                }

                // Only SUCCEEDED reports isSuccess true; the file URI comes from the worker's
                // output data under key_file_uri, and a missing value becomes an empty string.
                WorkInfo.State.SUCCEEDED -> {
                    val outputUri = workInfo.outputData.getString(
                            "key_file_uri"
                    ) ?: ""

                    // On success the filename is replaced by the output URI; handleResult opens
                    // DOWNLOAD_AND_OPEN results using this field.
                    val fileInfo = fileInfo.copy(filename = outputUri)

                    // LiveData hands its current value to a newly attached observer, so an
                    // observer re-attached after recreation also reports work that finished in the
                    // meantime.
                    dialog.parentFragmentManager.setFragmentResult(
                            RESULT_KEY,
                            Bundle().apply {
                                putParcelable(RESULT_KEY, DialogResult(action, fileInfo, true))
                            }
                    )
                }

                else -> {
                    // Fail state, we send back what we have
                    dialog.parentFragmentManager.setFragmentResult(
                            RESULT_KEY,
                            Bundle().apply {
                                // Every state not matched above ends here, which covers FAILED and
                                // CANCELLED and also BLOCKED; the unchanged fileInfo is sent with
                                // isSuccess false.
                                putParcelable(
                                        RESULT_KEY, DialogResult(
                                        action, fileInfo, false
                                )
                                )
                            }
                    )
                }
            }

            // Reached after any state other than ENQUEUED and RUNNING; dismissing removes the
            // fragment, and with it this observer, which was registered against the fragment's
            // lifecycle.
            dialog.hideLoading()
            dialog.dismiss()
        }
    }

    /**
     * Builds a one-time FileDownloadWorker request from the file's name, link and MIME type and
     * starts observing it; nothing is enqueued or observed when the fragment has no context.
     */
    fun enqueueDownload(file: FileViewModel, action: Action) {
        // Input data handed to FileDownloadWorker under these keys, so the names must stay in step
        // with what that worker reads.
        val inputData = androidx.work.Data.Builder().apply {
            putString("key_file_name", file.filename)
            putString("key_file_url", file.link)
            putString("key_file_type", file.mimeType)
        }.build()

        // Until network, battery and storage constraints all hold, WorkManager keeps the work
        // ENQUEUED, and ResultObserver keeps the progress bar shown for that whole time.
        val downloadWork = OneTimeWorkRequest.Builder(FileDownloadWorker::class.java)
                .setConstraints(
                        androidx.work.Constraints.Builder()
                                .setRequiredNetworkType(androidx.work.NetworkType.CONNECTED)
                                .setRequiresBatteryNotLow(true)
                                .setRequiresStorageNotLow(true)
                                .build()
                )
                .setInputData(inputData)
                .build()

        context?.let { c ->
            showLoading()
            // The unique name carries the current time in milliseconds, so each call normally gets
            // a new name; KEEP leaves any existing work of the same name in place instead of
            // replacing it.
            WorkManager.getInstance(c)
                    .enqueueUniqueWork("oneFileDownloadWork_${System.currentTimeMillis()}", androidx.work.ExistingWorkPolicy.KEEP, downloadWork)

            // Stored so onSaveInstanceState can save them and a recreated sheet can find the same
            // work.
            workerId = downloadWork.id
            workerAction = action
            // Observed with the fragment as lifecycle owner, so updates arrive while it is at
            // least started and the observer is removed when it is destroyed; workerId was just
            // set, so the return is not taken.
            WorkManager.getInstance(c).getWorkInfoByIdLiveData(workerId ?: return)
                    .observe(this, ResultObserver(this, file, action))
        }
    }

    /**
     * Runs a download action, asking for WRITE_EXTERNAL_STORAGE first below API 29. On denial a
     * toast shows the rationale text and the sheet closes; errors from the request are dropped.
     */
    fun downloadWithPermission(file: FileViewModel, action: Action) {
        // From API 29 no permission is requested and the action runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            performAction(file, action)

            return
        }

        // The request's success value is the grant flag; the title and info strings are passed for
        // the rationale.
        val disposable = permissionsDelegate.requestPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                getString(R.string.write_storage_rationale_title),
                getString(R.string.write_storage_rationale_info)
        )
                .doOnSuccess { granted ->
                    if (granted) {
                        performAction(file, action)
                    } else {
                        Toast.makeText(
                                context,
                                getString(R.string.write_storage_rationale_info),
                                Toast.LENGTH_SHORT
                        ).show()

                        dismiss()
                    }
                }
                .doOnError(::ignoreError)
                .subscribe({ }, ::ignoreError)


        // Tied to compositeDisposable so onDestroy cancels the pending request.
        disposable.addTo(compositeDisposable)
    }

    /**
     * Shows only the views of the actions passed in the arguments
     */
    fun applyActionVisibility(rootView: View) {
        val arguments = arguments
        // newInstance stores the actions joined with joinToString's default ", " separator, which
        // this split undoes: [COPY, DOWNLOAD] is stored as "COPY, DOWNLOAD" and read back as the
        // two names.
        val actionsData = arguments?.getString(ACTIONS_KEY)
        // An empty stored list gives one empty string after split, which the filter drops, so no
        // row is shown; a name that is not an Action makes valueOf throw IllegalArgumentException.
        val actionsList =
                actionsData?.split(", ")?.filter { it.isNotEmpty() }
        val actions: Iterable<Action> =
                if (arguments != null && actionsData != null && actionsList != null) {
                    actionsList.map { Action.valueOf(it) }
                } else {
                    // DEFAULT_ACTIONS apply only when the arguments or the stored actions string
                    // are missing.
                    DEFAULT_ACTIONS
                }

        // Visibility is set on the row layouts, while click listeners sit on the buttons inside
        // them; UNKNOWN has no view and is skipped by the null-safe calls below.
        val actionsToViews = mapOf(
                Action.COPY to binding.copyUrlButton,
                Action.OPEN_IN_BROWSER to binding.openLayout,
                Action.DOWNLOAD to binding.downloadLayout,
                Action.DOWNLOAD_AND_OPEN to binding.downloadOpenLayout
        )

        // Every row is hidden first, so only the requested actions end up visible.
        for (key in actionsToViews.keys) {
            actionsToViews[key]?.setVisible(false)
        }

        for (action in actions) {
            actionsToViews[action]?.setVisible(true)
        }
    }

    /**
     * Each handler captures the file read in onCreateView; a button field that is still null
     * simply gets no listener.
     */
    fun bindClickListeners(fileInfo: FileViewModel) {
        copyButton?.setOnClickListener { onCopyClicked(this, fileInfo) }
        openInBrowserButton?.setOnClickListener { onOpenInBrowserClicked(this, fileInfo) }
        downloadButton?.setOnClickListener { onDownloadClicked(this, fileInfo) }
        downloadAndOpenButton?.setOnClickListener { onDownloadAndOpenClicked(this, fileInfo) }
    }

    /**
     * Delegates to lifecycleObserver; while it is null the dialog is not shown.
     */
    override fun showDialog(dialog: DialogSpec.DialogContent) {
        lifecycleObserver?.showDialog(dialog)
    }

    /**
     * Any exception from reaching the progress bar is swallowed, so callers that dismiss right
     * after hideLoading, such as the existing-file prompt's finally block, still get to dismiss.
     */
    override fun hideLoading() {
        return try {
            binding.progressBar.setVisible(false)
        } catch (e: Exception) {
        }
    }

    override fun showLoading() {
        binding.progressBar.setVisible(true)
    }

    /**
     * The disposable container is created here, before the view or any click exists, and disposed
     * in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        compositeDisposable = CompositeDisposable()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // First access to binding inflates the layout; the button fields are then filled for
        // bindClickListeners.
        copyButton = binding.copyUrlButton
        openInBrowserButton = binding.openButton
        downloadButton = binding.downloadButton
        downloadAndOpenButton = binding.downloadOpenButton

        // From API 33 the typed getParcelable overload is used, older versions use the deprecated
        // one. A missing file leaves the sheet without click listeners and without a restored
        // observer.
        val fileInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                    FILE_KEY,
                    FileViewModel::class.java
            )
        } else {
            @Suppress("DEPRECATION") arguments?.getParcelable<FileViewModel>(
                    FILE_KEY
            )
        }
        val rootView = binding.root

        // Runs before fileInfo is checked, so rows are shown or hidden even when the file is
        // missing.
        applyActionVisibility(rootView)

        if (fileInfo != null) {
            // Only a recreated sheet restores a pending download; a fresh one starts with no work
            // id.
            if (savedInstanceState != null) {
                savedInstanceState.getString(DIALOG_INSTANCE_WORKER_ID)?.let {
                    // A malformed id string gives null, and then no observer is attached.
                    workerId = try {
                        UUID.fromString(it)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }
                // A missing or unreadable saved action falls back to UNKNOWN; the observer is
                // still attached, and handleResult ignores UNKNOWN.
                workerAction = try {
                    Action.valueOf(savedInstanceState.getString(DIALOG_INSTANCE_WORKER_ACTION)
                            ?: Action.UNKNOWN.name)
                } catch (e: Exception) {
                    Action.UNKNOWN
                }

                val workManager = WorkManager.getInstance(requireContext())
                // Both an id and an action are needed to re-attach; the new ResultObserver reports
                // with the restored action and the file from the arguments.
                workerId?.let { id ->
                    val workInfoData = workManager.getWorkInfoByIdLiveData(id)
                    workerAction?.let { action ->
                        workInfoData.observe(this, ResultObserver(this, fileInfo, action))
                    }
                }
            }

            bindClickListeners(fileInfo)
        }

        return binding.root
    }

    override fun onDestroy() {
        // Cancels pending permission subscriptions before the fragment is torn down.
        compositeDisposable.dispose()

        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Nothing is saved before a download was enqueued; once it was, the action is saved too,
        // falling back to UNKNOWN.
        workerId?.let { uuid ->
            outState.putString(DIALOG_INSTANCE_WORKER_ID, uuid.toString())
            outState.putString(DIALOG_INSTANCE_WORKER_ACTION, (workerAction ?: Action.UNKNOWN).name)
        }
    }

    override fun onStart() {
        super.onStart()
        (view?.parent as? View)?.let {
            // The fragment's view sits inside the bottom sheet container, its parent; setting
            // STATE_EXPANDED opens the sheet fully instead of at its peek height.
            BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    /**
     * Result handed to the parent through the fragment result Bundle: which action ran, on which
     * file and whether it succeeded. For a successful download, fileInfo.filename holds the
     * downloaded file's URI or the existing copy's path instead of the name.
     */
    class DialogResult(
        val action: Action,
        val fileInfo: FileViewModel,
        val isSuccess: Boolean
    ) : Parcelable {
        companion object {
            @Suppress("UNUSED") // Android fills CREATOR using reflection
            @JvmField
            val CREATOR: Parcelable.Creator<DialogResult> =
                    object : Parcelable.Creator<DialogResult> {
                        // Reads fields in the order writeToParcel writes them: action name, then
                        // the file, then the success flag as an int.
                        override fun createFromParcel(parcel: Parcel): DialogResult {
                            // A null action name throws at the !! and a name that is not an Action
                            // throws in valueOf.
                            return DialogResult(
                                    Action.valueOf(parcel.readString()!!),
                                    FileViewModel.CREATOR.createFromParcel(parcel),
                                    parcel.readInt() != 0
                            )
                        }

                        override fun newArray(i: Int): Array<DialogResult?> {
                            return arrayOfNulls(i)
                        }
                    }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Two results are equal when action, file and success flag all match; FileViewModel's own
         * equals decides the file comparison.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            if (o !is DialogResult) {
                return false
            }

            if (action != o.action) {
                return false
            }

            return if (fileInfo != o.fileInfo) {
                false
            } else isSuccess == o.isSuccess
        }

        /**
         * Combines the same three fields as equals with the multiplier 31: with action hash a and
         * file hash f the result is 31 * (31 * a + f) + 1 for a success, without the + 1
         * otherwise.
         */
        override fun hashCode(): Int {
            var result = action.hashCode()

            result = 31 * result + fileInfo.hashCode()
            result = 31 * result + if (isSuccess) 1 else 0

            return result
        }

        override fun toString(): String {
            return "DialogResult(action=" + action + ", fileInfo=" + fileInfo + ", isSuccess=" + isSuccess + ")"
        }

        /**
         * The order here must match createFromParcel; the flag is written as 1 or 0 and read back
         * as true for any non-zero value.
         */
        override fun writeToParcel(out: Parcel, i: Int) {
            out.writeString(action.name)
            fileInfo.writeToParcel(out, i)
            out.writeInt(if (isSuccess) 1 else 0)
        }
    }

    /**
     * Contains actions which the user can perform on files
     */
    enum class Action {
        COPY,
        OPEN_IN_BROWSER,
        DOWNLOAD,
        DOWNLOAD_AND_OPEN,
        /**
         * Fallback for a missing result or restored action; it has no row, and handleResult does
         * nothing for it.
         */
        UNKNOWN
    }

    companion object {

        /**
         * Used if no actions were passed. The download actions are included only on API 29+
         */
        private val DEFAULT_ACTIONS: List<Action> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Chosen once, when the companion object is initialized, from the running device's API
            // level.
            listOf(
                    Action.COPY,
                    Action.OPEN_IN_BROWSER,
                    Action.DOWNLOAD,
                    Action.DOWNLOAD_AND_OPEN
            )
        } else {
            listOf(
                    Action.COPY,
                    Action.OPEN_IN_BROWSER
            )
        }

        /**
         * Argument and saved-state keys carry the package prefix, which keeps them apart from
         * other entries in the same Bundle.
         */
        private val FILE_KEY: kotlin.String = "com.tornetra.client.common.bottomsheet.FILE_KEY"
        private val ACTIONS_KEY: kotlin.String = "com.tornetra.client.common.bottomsheet.ACTIONS_KEY"
        private val DIALOG_INSTANCE_WORKER_ID: kotlin.String = "com.tornetra.client.common.bottomsheet.dialogInstanceWorkerID"
        private val DIALOG_INSTANCE_WORKER_ACTION: kotlin.String = "com.tornetra.client.common.bottomsheet.dialogInstanceWorkerAction"
        /**
         * Serves both as the fragment result request key and as the Bundle key of the DialogResult
         * inside it; a listener on the parent fragment manager must use this key to receive
         * results.
         */
        const val RESULT_KEY = "com.tornetra.client.common.bottomsheet.dialogResultKey"

        /**
         * Creates the [FileBottomSheetDialog]
         *
         * @param context used only to determine the MIME type if [FileViewModel.mimeType] is empty
         */
        fun newInstance(
                context: Context,
                file: FileViewModel,
                actions: List<Action> = DEFAULT_ACTIONS
        ): FileBottomSheetDialog {
            // A file that already has a MIME type passes through unchanged; otherwise the type is
            // resolved and copied in, with null becoming an empty string.
            val newFileInfo = file.run {
                if (mimeType.isEmpty()) {
                    // A content URI asks the content resolver for its type, which may be null.
                    val resolvedType = if ("content" == Uri.parse(link).scheme) {
                        context.contentResolver.getType(Uri.parse(link))
                    } else {
                        val extension = MimeTypeMap.getFileExtensionFromUrl(link).run {
                            if (isEmpty()) {
                                (Uri.parse(link)
                                        .getQueryParameter("filename") ?: "") // Might be null => empty
                                        .run {
                                            substring(
                                                    lastIndexOf(".").plus(1)
                                            )
                                        }
                            } else this
                        }

                        // The extension is lower-cased before the lookup, so a PDF suffix finds
                        // the same type as pdf.
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                extension.lowercase(Locale.getDefault())
                        )
                    }

                    return@run copy(mimeType = resolvedType ?: "")
                }

                this
            }
            // Download actions are removed when no type was found, so such a file can only be
            // copied or opened in the browser: with an empty type, [COPY, DOWNLOAD] becomes
            // [COPY].
            val filteredActions = actions.filter {
                // We will not try to download file with no type
                !(newFileInfo.mimeType.isEmpty() && (it == Action.DOWNLOAD_AND_OPEN || it == Action.DOWNLOAD))
            }

            // The file with its resolved type and the filtered actions go into the arguments,
            // which survive recreation; onCreateView and applyActionVisibility read them back.
            return FileBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(FILE_KEY, newFileInfo)
                    putString(ACTIONS_KEY, filteredActions.joinToString { it.name })
                }
            }
        }

        /**
         * Reads the fragment result and extracts the [DialogResult] from it.
         * Both the request and the result are logged
         *
         * @return [DialogResult] or null if the bundle does not
         * contain result
         */
        fun parseResult(tag: String, key: String, bundle: Bundle): DialogResult? {
            // The key argument only appears in the log lines; the result is always looked up under
            // RESULT_KEY, and a bundle without it gives null.
            Log.d(tag, "Fragment result listener ($key)")

            val parcelable: Parcelable? =
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(RESULT_KEY, FileBottomSheetDialog.DialogResult::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>(RESULT_KEY)
                }
            // The untyped value read on older APIs is cast to DialogResult here.
            val retrievedResult: FileBottomSheetDialog.DialogResult? = parcelable as FileBottomSheetDialog.DialogResult?

            Log.d(tag, "Fragment result listener ($key): $retrievedResult")

            return retrievedResult
        }

        /**
         * Handles a [DialogResult] read with [parseResult]
         */
        fun handleResult(
            result: FileBottomSheetDialog.DialogResult?,
            view: MessageView?,
            clipboardDelegate: ClipboardCopier,
            context: Context,
            launchBrowser: ((String) -> Unit)?
        ) {
            // A null result is treated as UNKNOWN with isSuccess false, which falls to the final
            // branch and does nothing.
            val performedAction = result?.action ?: FileBottomSheetDialog.Action.UNKNOWN
            val fileInfo = result?.fileInfo
            val actionResult = result?.isSuccess ?: false

            when (performedAction) {
                // Launching the browser is left to the caller's lambda; a null lambda or missing
                // link does nothing. Failure messages need a view and are skipped without one.
                FileBottomSheetDialog.Action.OPEN_IN_BROWSER -> {
                    if (actionResult) {
                        val link = fileInfo?.link ?: return
                        launchBrowser?.invoke(link)
                    } else {
                        if (view == null) return
                        val message = context.getString(R.string.file_dialog_error_message)

                        view.showMessage(MessageType.ERROR, message)
                    }
                }

                // Copy does not look at isSuccess; it copies the link, or an empty string when no
                // file is present, and the confirmation text embeds the title.
                FileBottomSheetDialog.Action.COPY -> {
                    val title = context.getString(R.string.file_link)
                    val clipboardText = fileInfo?.link ?: ""
                    val message = context.getString(R.string.copied_link, title)

                    clipboardDelegate.copyToClipboard(
                            title,
                            clipboardText,
                            message
                    )
                }

                // DOWNLOAD only shows a success or error message, and only when a view is given.
                FileBottomSheetDialog.Action.DOWNLOAD -> {
                    if (actionResult) {
                        if (view == null) return
                        val message = context.getString(R.string.file_dialog_success_message)

                        view.showMessage(MessageType.SUCCESS, message)
                    } else {
                        if (view == null) return
                        val message = context.getString(R.string.file_dialog_error_message)

                        view.showMessage(MessageType.ERROR, message)
                    }
                }

                FileBottomSheetDialog.Action.DOWNLOAD_AND_OPEN -> {
                    if (actionResult) {
                        // Here filename carries the URI set by ResultObserver on success or the
                        // existing copy's path from the existing-file prompt; the chooser is built
                        // with it and the file's MIME type.
                        val fileUri = fileInfo?.filename ?: return
                        val fileType = fileInfo.mimeType
                        val chooserTitle = context.getString(R.string.file_dialog_chooser_title)
                        val fileIntent = FileChooserIntent(
                                fileUri,
                                fileType,
                                chooserTitle
                        )
                        context.startActivity(fileIntent.create(context))
                    } else {
                        if (view == null) return
                        view.showMessage(
                                MessageType.ERROR,
                                context.getString(R.string.file_dialog_error_message)
                        )
                    }
                }

                else -> return
            }
        }

        /**
         * Used both in doOnError and as subscribe's error consumer; giving subscribe an error
         * consumer keeps RxJava from passing the failure on to its global error handler.
         */
        @Suppress("UNUSED_PARAMETER")
        private fun ignoreError(e: Throwable) {
        }

        /**
         * Copy and open-in-browser report success at once and close the sheet; the parent does the
         * actual work in handleResult.
         */
        private fun onCopyClicked(
            dialog: FileBottomSheetDialog,
            file: FileViewModel,
            view: kotlin.Any? = null
        ) {
            // RESULT_KEY serves as both request key and Bundle key here, the pair parseResult
            // expects.
            dialog.parentFragmentManager.setFragmentResult(
                FileBottomSheetDialog.RESULT_KEY,
                Bundle().apply {
                    putParcelable(
                        FileBottomSheetDialog.RESULT_KEY,
                        FileBottomSheetDialog.DialogResult(
                            FileBottomSheetDialog.Action.COPY,
                            file,
                            true
                        )
                    )
                }
            )

            dialog.dismiss()
        }

        private fun onOpenInBrowserClicked(
            dialog: FileBottomSheetDialog,
            file: FileViewModel,
            view: kotlin.Any? = null
        ) {
            // Same shape as the copy result, differing only in the action.
            dialog.parentFragmentManager.setFragmentResult(
                FileBottomSheetDialog.RESULT_KEY,
                Bundle().apply {
                    putParcelable(
                        FileBottomSheetDialog.RESULT_KEY,
                        FileBottomSheetDialog.DialogResult(
                            FileBottomSheetDialog.Action.OPEN_IN_BROWSER,
                            file,
                            true
                        )
                    )
                }
            )

            dialog.dismiss()
        }

        private fun onDownloadClicked(
            dialog: FileBottomSheetDialog,
            file: FileViewModel,
            view: kotlin.Any? = null
        ) {
            // Passes through the permission check below API 29 and then through performAction's
            // existing-file prompt.
            dialog.downloadWithPermission(file, FileBottomSheetDialog.Action.DOWNLOAD)
        }

        private fun onDownloadAndOpenClicked(
            dialog: FileBottomSheetDialog,
            file: FileViewModel,
            view: kotlin.Any? = null
        ) {
            // Same path as a plain download; on success the parent opens the file through
            // handleResult.
            dialog.downloadWithPermission(file, FileBottomSheetDialog.Action.DOWNLOAD_AND_OPEN)
        }
    }
}
