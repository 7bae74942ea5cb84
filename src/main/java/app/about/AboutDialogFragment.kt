package app.about

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.analytics.EventListener
import app.analytics.Screen
import repository.ProfileRepository
import routing.SchedulersProvider
import app.ui.binding.DialogAboutAppBinding
import app.ui.util.setVisible
import com.tornetra.client.R
import com.tornetra.domain.entity.ProfileEntity
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.Calendar
import java.util.GregorianCalendar
import javax.inject.Inject

class AboutDialogFragment : DialogFragment() {

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var schedulers: SchedulersProvider

    @Inject
    lateinit var eventLogger: EventListener

    private val disposables = CompositeDisposable()
    lateinit var binding: DialogAboutAppBinding

    override fun onAttach(context: Context) {
        // Injection runs here, before super.onAttach, so the lateinit dependencies are set by the
        // time onCreateDialog reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The binding is assigned first because both the synchronous bind below and the profile
        // callback write into these views.
        binding = DialogAboutAppBinding.inflate(layoutInflater)

        // A null profile binds an empty SupportInfo, and an error leaves whatever was bound last.
        val supportInfoDisposable: Disposable =
          profileRepository
            .getProfile()
            .subscribeOn(schedulers.background())
            .observeOn(schedulers.main())
            .subscribe({ profileEntity ->
                bindSupportInfo(profileEntity?.supportInfo ?: ProfileEntity.SupportInfo())
            }, {
                // Keep the default support info bound below.
            })

        supportInfoDisposable.addTo(disposables)

        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
        builder.setView(binding.root)

        // Defaults are bound synchronously so the dialog has text before getProfile delivers; when
        // the result arrives through schedulers.main(), it overwrites these views.
        bindSupportInfo(ProfileEntity.SupportInfo())

        val dialog = builder
          .setPositiveButton(R.string.close) { dialog: DialogInterface, which: Int -> onCloseClicked(dialog, which) }
          .create()

        // Logged once for each dialog creation, including recreations of the fragment.
        eventLogger.onEvent(Screen.ABOUT_APP_DIALOG)

        return dialog
    }


    override fun onDestroy() {
        super.onDestroy()
        // Disposing ends a pending getProfile, so its callback cannot write into the views of a
        // destroyed fragment.
        disposables.dispose()
    }

    private fun onCloseClicked(
      dialog: DialogInterface,
      which: Int,
    ) {
        dismiss()
    }

    private fun bindSupportInfo(info: ProfileEntity.SupportInfo) {

        // The context is taken once here, and every click listener below captures it together with
        // this bind's info.
        val context = requireContext()
        with(binding) {

            textVersion.text = context.getString(R.string.version, "4.1.11")

            // The year comes from the device clock at bind time, so it changes only when the views
            // are bound again.
            val year = GregorianCalendar().get(Calendar.YEAR)
            textCopyright.text = context.getString(R.string.copyright, "$year")


            // The no-contacts text is used only when phone, email and helpdesk are all null or empty.
            // Any one contact gives the default text.
            val description: String = when {
                info.phone.isNullOrEmpty() -> if (info.email.isNullOrEmpty()) {
                    if (info.helpdesk.isNullOrEmpty()) {
                        getString(R.string.support_links_text_no_contacts)
                    } else {
                        getString(R.string.default_support_links_text)
                    }
                } else {
                    getString(R.string.default_support_links_text)
                }

                else -> getString(R.string.default_support_links_text)
            }

            supportDescription.text = description

            phoneLink.setVisible(!info.phone.isNullOrEmpty())
            phoneLink.paintFlags = supportLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            phoneLink.text = info.phone
            phoneLink.setOnClickListener {

                // ACTION_DIAL only opens the dialer with the number filled in. When no app handles
                // it, ActivityNotFoundException is caught and shown as a toast.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + info.phone)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(requireContext(),
                      context.getString(R.string.error_phone),
                      Toast.LENGTH_LONG).show()
                }
            }

            emailLink.setVisible(!info.email.isNullOrEmpty())
            emailLink.paintFlags = supportLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            emailLink.text = info.email
            emailLink.setOnClickListener {

                // ACTION_SENDTO with a mailto: URI resolves only to apps that handle that scheme,
                // so with none installed the toast below is shown.
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                emailIntent.data = Uri.parse("mailto:" + info.email)
                try {
                    startActivity(emailIntent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(requireContext(),
                      context.getString(R.string.error_send_email),
                      Toast.LENGTH_LONG).show()
                }
            }

            supportLink.setVisible(!info.helpdesk.isNullOrEmpty())
            supportLink.paintFlags = supportLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            supportLink.setOnClickListener {
                var link = info.helpdesk ?: ""

                // Links without a scheme are opened as http
                if (!link.startsWith("http://") && !link.startsWith("https://")) {
                    link = "http://$link"
                }

                val supportLink = Intent(Intent.ACTION_VIEW)
                // setDataAndType sets both values together, because calling setData and setType
                // separately would clear each other.
                supportLink.setDataAndType(Uri.parse(link), "text/html")
                // The chooser asks the user to pick a handler every time instead of opening a
                // default app.
                startActivity(Intent.createChooser(
                  supportLink,
                  getString(R.string.file_dialog_chooser_title)))

            }

            // workHours shows the free-text description field, and its text is assigned whether or
            // not the view is shown.
            workHours.setVisible(!info.description.isNullOrEmpty())
            workHours.text = info.description
        }
    }
}
