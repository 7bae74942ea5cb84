/*
 * Turns one runtime-permission request into an RxJava Single<Boolean>, optionally keeping the
 * screen from rotating while it is pending. requestPermission stores a fresh SingleSubject as the
 * pending callback. Subscribing locks orientation, checks the permission and launches the system
 * request, going through a rationale dialog when the owner implements DialogSpec. The launcher
 * result unlocks orientation, emits the answer and clears the subject. On ON_DESTROY the delegate
 * unlocks, unregisters and drops the subject, while companion factories adapt a Fragment or
 * FragmentActivity to the constructor parameters.
 */
package com.tornetra.client.utils

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LOCKED
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import mvp.DialogSpec
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject

@Suppress("FunctionName")
class PermissionsDelegate(lifecycleOwner: LifecycleOwner,
                          /**
                           * Активити результат ланчера
                           */
                          requestPermissionsLauncherGetter: (ActivityResultCallback<Boolean>) -> ActivityResultLauncher<String>,
                          /**
                           * Нужна ли пользователю подсказка
                           */
                          private val shouldShowRequestPermissionRationale: (permission: String) -> Boolean,
                          /**
                           * Проверка пермишена
                           */
                          private val checkSelfPermission: (permission: String) -> Boolean,

                          /**
                           * Поворот
                           */
                          private val rotationController: RotationController,
                          /**
                           * Опции
                           */
                          private val options: Options = Options()) : LifecycleEventObserver {

    /**
     * Опции
     */
    data class Options(
        /**
         * Запрещать поворачивать экран
         */
        val preventScreenRotation : Boolean = true
    )



    init {
        lifecycleOwner.lifecycle.addObserver(this@PermissionsDelegate)
    }

    /**
     * Null when the lifecycle owner does not implement DialogSpec; requestPermission then launches
     * the request directly without a rationale dialog.
     */
    private val dialogHost = lifecycleOwner as? DialogSpec
    /**
     * Holds only the latest requestPermission subject; a newer call replaces it, and whichever
     * subject is held when the launcher answers gets the result.
     */
    private var pendingCallback: SingleSubject<Boolean>? = null
    /**
     * Tracks whether this delegate holds the lock, so the RotationController sees at most one lock
     * and one unlock per cycle.
     */
    private var orientationLocked = false
    /**
     * Registered during construction, so the delegate must be built before the owner reaches
     * STARTED, as the Activity Result API requires.
     */
    private val permissionsLauncher = requestPermissionsLauncherGetter(ActivityResultCallback { result: Boolean -> onPermissionResult(result) })

    /**
     * The lock is released before emitting, so subscribers reacting to the result already see the
     * saved orientation requested again.
     */
    private fun onPermissionResult(result: Boolean) {
        unlockOrientation()
        pendingCallback?.onSuccess(result)
        pendingCallback = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // The pending subject is dropped without emitting, so a subscriber still waiting gets
            // neither a value nor an error.
            Lifecycle.Event.ON_DESTROY -> {
                unlockOrientation()
                source.lifecycle.removeObserver(this@PermissionsDelegate)
                pendingCallback = null
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Запросить разрешение пользователя на выполнение действий в потоке
     *
     * @param permission - пермишен, который нужно запросить
     * @param rationaleTitle - Заголовок диалога (если пользователю нужно показать причину, почему разрешение нужно выдать)
     * @param rationaleInfo - Тело диалога (разрешение см. выше)
     */
    fun requestPermission(permission: String,
                          rationaleTitle: String,
                          rationaleInfo: String): Single<Boolean> {
        // Created at call time rather than at subscription, so it becomes the pending callback
        // even if the Single is never subscribed.
        val callback = SingleSubject.create<Boolean>()
        pendingCallback = callback
        // The request runs in doOnSubscribe, once per subscription; orientation is locked first so
        // a rotation cannot recreate the owner while the system dialog is showing.
        return callback.doOnSubscribe {
            lockOrientation()
            val granted = checkSelfPermission(permission)
            if (granted) {
                unlockOrientation()
                pendingCallback?.onSuccess(true)
                pendingCallback = null
            }

            val showRequestPermissionRationale = shouldShowRequestPermissionRationale(permission)
            // With a rationale needed and a DialogSpec host, the launch waits until the user taps
            // OK; without a host, rationaleTitle and rationaleInfo go unused.
            if (showRequestPermissionRationale) {
                val host = dialogHost
                if (host != null) {
                    host.showDialog(DialogSpec.DialogContent(
                        title = rationaleTitle,
                        message = rationaleInfo,
                        buttons = listOf(DialogSpec.DialogButton("OK") { permissionsLauncher.launch(permission) }))
                    )
                } else {
                    permissionsLauncher.launch(permission)
                }
            } else {
                permissionsLauncher.launch(permission)
            }
        }
    }

    /**
     * The guard matters because controllers save requestedOrientation on lock: if it was portrait,
     * a second lock would save LOCKED instead, and unlock would then restore LOCKED.
     */
    private fun lockOrientation() {
        if (!options.preventScreenRotation || orientationLocked) {
            return
        }
        orientationLocked = true
        rotationController.lockOrientation()
    }

    /**
     * Without a prior lock this returns early, so the controller never sets its FULL_SENSOR
     * default.
     */
    private fun unlockOrientation() {
        if (!options.preventScreenRotation || !orientationLocked) {
            return
        }
        orientationLocked = false
        rotationController.unlockOrientation()
    }

    /**
     * Фабрики для создания делегата
     */
    companion object {

        /**
         * Each factory returns a lambda that resolves the activity at call time; for fragments,
         * requireActivity throws IllegalStateException if the fragment is not attached then.
         */
        fun checkSelfPermissionOf(fragment: Fragment): (String) -> Boolean =
            { permission -> ContextCompat.checkSelfPermission(fragment.requireActivity(), permission) == PackageManager.PERMISSION_GRANTED }

        fun checkSelfPermissionOf(fragmentActivity: FragmentActivity): (String) -> Boolean =
            { permission -> ContextCompat.checkSelfPermission(fragmentActivity, permission) == PackageManager.PERMISSION_GRANTED }

        fun requestPermissionLauncherOf(fragment: Fragment): (ActivityResultCallback<Boolean>) -> ActivityResultLauncher<String> =
            { e -> fragment.registerForActivityResult(ActivityResultContracts.RequestPermission(), e) }

        fun requestPermissionLauncherOf(fragmentActivity: FragmentActivity): (ActivityResultCallback<Boolean>) -> ActivityResultLauncher<String> =
            { e -> fragmentActivity.registerForActivityResult(ActivityResultContracts.RequestPermission(), e) }

        /**
         * Below API 23 there are no runtime permissions, so no rationale is ever reported.
         */
        fun shouldShowRationaleOf(fragment: Fragment): (String) -> Boolean =
            { permission -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) false else fragment.requireActivity().shouldShowRequestPermissionRationale(permission) }

        fun shouldShowRationaleOf(fragmentActivity: FragmentActivity): (String) -> Boolean =
            { permission -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) false else fragmentActivity.shouldShowRequestPermissionRationale(permission) }

    }

    /**
     * Контроллер, который отвечает за сохранение состояния
     */
    interface RotationController {

        fun unlockOrientation()

        fun lockOrientation()
    }

    class ActivityRotationController(
        private val fragmentActivity: FragmentActivity) : RotationController {

        /**
         * Orientation to restore on unlock; starts as FULL_SENSOR and is overwritten with the
         * activity's current request on every lock.
         */
        private var filter = SCREEN_ORIENTATION_FULL_SENSOR

        override fun unlockOrientation() {
            fragmentActivity.requestedOrientation = filter
        }

        override fun lockOrientation() {
            // сохраняем запрос
            filter = fragmentActivity.requestedOrientation

            // запрещаем поворот
            fragmentActivity.requestedOrientation = SCREEN_ORIENTATION_LOCKED
        }

    }

    class FragmentRotationController(
        private val fragment: Fragment) : RotationController {

        /**
         * Same save-and-restore scheme as ActivityRotationController, but the activity is looked
         * up via requireActivity each call, so the fragment must be attached then.
         */
        private var filter = SCREEN_ORIENTATION_FULL_SENSOR

        override fun unlockOrientation() {
            fragment.requireActivity().requestedOrientation = filter
        }

        override fun lockOrientation() {
            // сохраняем запрос
            filter = fragment.requireActivity().requestedOrientation

            // запрещаем поворот
            fragment.requireActivity().requestedOrientation = SCREEN_ORIENTATION_LOCKED
        }

    }
}
