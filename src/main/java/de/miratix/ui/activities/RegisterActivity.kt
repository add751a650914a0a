/*
 * Registers this device with the backend from a client id and registration code, typed in or read
 * as JSON from a scanned QR code. Both paths check input and network, swap the form for a progress
 * bar and pass a RegisterDevice to subscribeToRegistration. That call delivers its outcome on the
 * main thread. Success opens the screen set in Config and finishes; failure restores the form with
 * the error text.
 */
package de.miratix.ui.activities

import android.app.Activity
import android.content.Intent
import android.transition.Transition
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.transition.TransitionListenerAdapter
import com.google.zxing.integration.android.IntentIntegrator
import de.miratix.Config
import de.miratix.IBackend
import de.miratix.R
import de.miratix.business.RegisterDevice
import de.miratix.ui.utils.MessageUtils
import de.miratix.ui.utils.NetworkUtils
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@EActivity(R.layout.activity_registration)
open class RegisterActivity : BaseActivity() {

    @Inject lateinit var backend: IBackend

    @ViewById(R.id.inputClientId) protected lateinit var inputClientId: EditText
    @ViewById(R.id.inputRegistrationCode) protected lateinit var inputRegistrationCode: EditText
    @ViewById(R.id.progressBar) protected lateinit var progressBar: ProgressBar
    @ViewById(R.id.contentContainer) protected lateinit var contentContainer: LinearLayout

    /**
     * Sent with every registration; a scanned code's own value is overwritten with it.
     */
    val applicationType = "caresmart2"

    /**
     * Holds only the latest registration, so onDestroy can unsubscribe it if the activity dies
     * before the backend answers.
     */
    private var registrationSubscription: Subscription? = null

    @AfterViews
    fun afterView() {
        setupLayoutAnimation()
    }

    @Click(R.id.btnScanQR)
    fun onScanQRClicked() {
        // Scanner launch failures are caught and shown as a generic error instead of crashing; the
        // scan result arrives in onActivityResult.
        try {
            val integrator = IntentIntegrator(this)
            integrator.setOrientationLocked(false)
            integrator.setBeepEnabled(false)
            integrator.initiateScan()
        } catch (e: Exception) {
            MessageUtils.showErrorMessage(this, getString(R.string.error_msg_an_error_has_occurred), contentContainer)
        }
    }

    @Click(R.id.btnRegister)
    fun onRegisterClicked() {

        val clientId = inputClientId.text.toString()
        val registrationCode = inputRegistrationCode.text.toString()

        if (clientId.isEmpty() || registrationCode.isEmpty()) {
            MessageUtils.showErrorMessage(this, getString(R.string.error_msg_registration_input_validation), contentContainer)
            return
        }

        if (NetworkUtils.isNetworkAvailable(this) == false) {
            MessageUtils.showErrorMessage(this, getString(R.string.error_msg_no_network_connection), contentContainer)
            return
        }

        // Swaps the form for the progress bar until success navigates away or failure restores it.
        setProgress(true)

        val register = RegisterDevice(clientId, registrationCode, applicationType, null)
        subscribeToRegistration(register)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Returns null when the request code is not the scanner's, which routes to the final else
        // and the base class.
        val possibleResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)

        // A cancelled result is checked first and ends quietly, with no message, whichever request
        // it came from.
        if (resultCode == Activity.RESULT_CANCELED) {
            // handle scanning canceled
        } else if (possibleResult != null) {
            // handle scan result
            if (possibleResult.contents == null) {
                MessageUtils.showErrorMessage(this, getString(R.string.error_msg_an_error_has_occurred), contentContainer)
            } else {
                // The scanned text is parsed as JSON into a RegisterDevice; null means it was not
                // a usable registration code.
                val register = backend.getNewDeviceRegistrationFromJson(possibleResult.contents)
                if (register == null) {
                    MessageUtils.showErrorMessage(this, getString(R.string.error_msg_no_valid_qr_code), contentContainer)
                    return
                }
                register.applicationType = applicationType

                // Network is checked only after parsing, so an invalid code reports the QR error
                // even when offline.
                if (NetworkUtils.isNetworkAvailable(this) == false) {
                    MessageUtils.showErrorMessage(this, getString(R.string.error_msg_no_network_connection), contentContainer)
                    return
                }

                setProgress(true)
                subscribeToRegistration(register)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun subscribeToRegistration(register: RegisterDevice) {

        // Network work runs on the IO scheduler; callbacks come back on the main thread because
        // both handlers touch views.
        val observable = backend.registerDevice(register)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // Each emitted item counts as success and its value is ignored; an error goes to the
        // failure handler.
        registrationSubscription = observable.subscribe(
                { _ -> registrationInBackgroundSucceeded() },
                { e -> registrationInBackgroundFailed(e) })
    }

    /**
     * Open so subclasses can change what follows success; the progress bar is not reset because
     * navigate finishes this activity.
     */
    open fun registrationInBackgroundSucceeded() {
        navigate()
    }

    private fun navigate() {
        startActivity(Intent(this, Config.NAVIGATE_AFTER_REGISTER))
        finish()
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    open fun registrationInBackgroundFailed(e: Throwable) {
        setProgress(false)
        MessageUtils.showErrorMessage(this, e.message ?: "", contentContainer)
    }

    private fun setProgress(value: Boolean) {
        progressBar.visibility = if (value) View.VISIBLE else View.GONE
        contentContainer.visibility = if (value) View.GONE else View.VISIBLE
    }

    private fun setupLayoutAnimation() {
        // The default enter transition is cleared so only the shared-element transition animates
        // in, with the form hidden until it ends.
        window.enterTransition = null
        window.sharedElementEnterTransition.addListener(object : TransitionListenerAdapter(), Transition.TransitionListener {

            override fun onTransitionStart(transition: Transition?) {
                // hide fields before they animate in
                contentContainer.visibility = View.GONE
            }

            override fun onTransitionEnd(transition: Transition?) {
                // show fields
                contentContainer.visibility = View.VISIBLE
            }

            override fun onTransitionCancel(transition: Transition?) {
            }

            override fun onTransitionPause(transition: Transition?) {
            }

            override fun onTransitionResume(transition: Transition?) {
            }
        })
    }

    override fun onDestroy() {
        // Stops callbacks reaching a destroyed activity; the null check covers the case where no
        // registration was ever started.
        registrationSubscription?.unsubscribe()
        super.onDestroy()
    }

    @Click(R.id.btnPrivacy)
    fun onPrivacyClicked() {
        openPrivacyActivity()
    }
}
