/*
 * Runs the login screen: it checks that username and password were entered, shows a progress
 * state, then signs in through reactive backend calls whose observers turn each outcome into
 * navigation or an inline error message. With a network connection it first refreshes the
 * service's top-level links and the user list before logging in; without one it calls the login
 * directly, and without any account it unregisters the device and hands over to registration.
 * Every chain works on a new thread and reports back on the main thread, and every path except
 * navigation ends by calling setProgress(false). A separate button refreshes only the user list,
 * and another resets the registration after a confirmation dialog.
 */
package de.miratix.ui.activities

import android.content.Context
import android.content.Intent
import android.transition.Transition
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.transition.TransitionListenerAdapter
import de.miratix.Backend
import de.miratix.IBackend
import de.miratix.R
import de.miratix.business.exceptions.UnauthorizedServiceException
import de.miratix.dagger.Injector
import de.miratix.dataaccess.model.User
import de.miratix.net.business.ICare
import de.miratix.service.HasLoggingService
import de.miratix.ui.controls.VisiblePasswordEditText
import de.miratix.ui.dialogs.AlertDialogHelper
import de.miratix.ui.utils.MessageUtils
import de.miratix.ui.utils.NetworkUtils
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@EActivity(R.layout.activity_login)
open class LoginActivity : BaseActivity(), HasLoggingService {

    @Bean(Backend::class)
    lateinit var backend: IBackend

    @ViewById
    protected lateinit var userName: EditText

    @ViewById
    protected lateinit var contentContainer: LinearLayout

    @ViewById
    protected lateinit var progressBar: ProgressBar

    @AfterViews
    fun afterView() {
        this.setupLayoutAnimation()
    }

    @Click(R.id.btnLogin)
    open fun onLoginClicked() {

        // Both fields must be non-empty; the password is read from the inner EditText of the
        // VisiblePasswordEditText control, and a failed check returns before any progress or
        // backend call.
        if (userName.text.toString().isEmpty() || findViewById<VisiblePasswordEditText>(R.id.inputPassword).editText?.text.toString().isEmpty()) {
            val errorMessage = getString(R.string.error_msg_login_input_validation)
            MessageUtils.showErrorMessage(this, errorMessage, contentContainer)
            return
        }

        // Progress is shown before branching because each branch ends asynchronously, and its
        // terminal observer or method is the one that hides it again.
        setProgress(true)

        if (!backend.hasAccount()) {
            // Without a user account the device registration is reset
            this.unregisterDeviceInBackground()
        } else {
            // Online, the links and users are refreshed before the login; offline, loginUser is
            // subscribed on its own.
            if (NetworkUtils.isNetworkAvailable(this))
                this.syncAndLoginInternal()
            else
                this.loginInternal()
        }
    }

    open fun syncAndLoginInternal() {
        backend.miraTixService.topLevelLinks
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateApiLinksObserver)
    }

    /**
     * Each emitted ICare is stored with resetTopLevelLinks, and only on completion does the user
     * fetch start, so the login that follows runs against the refreshed links. The flatMap maps
     * every emission of getUsers to a new loginUser observable built from the fields as they read
     * at that moment.
     */
    private val updateApiLinksObserver = object : Observer<ICare> {
        override fun onCompleted() {
            backend.miraTixService.getUsers()
                    .flatMap({ backend.loginUser(userName.text.toString(), findViewById<VisiblePasswordEditText>(R.id.inputPassword).editText?.text.toString()) })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(updateUserDataObserver)
        }

        override fun onError(e: Throwable) {
            checkAuthorisation(e)
        }

        override fun onNext(care: ICare?) {
            backend.resetTopLevelLinks(care)
        }
    }

    private fun loginInternal() {
        backend.loginUser(userName.text.toString(), findViewById<VisiblePasswordEditText>(R.id.inputPassword).editText?.text.toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateUserDataObserver)
    }

    /**
     * Shared by the online and offline login paths; emitted values are ignored, so a chain that
     * completes without emitting still counts as a successful login.
     */
    private val updateUserDataObserver = object : Observer<Any> {
        override fun onCompleted() {
            loginInternalSucceeded()
        }

        override fun onError(e: Throwable) {
            checkAuthorisation(e)
        }

        override fun onNext(any: Any?) {
            // Do nothing
        }
    }

    /**
     * Only the cause of the error is inspected: an UnauthorizedServiceException wrapped inside e
     * shows the unauthorized message, while any other error, including one not wrapped this way,
     * shows the no-user-found message.
     */
    private fun checkAuthorisation(e: Throwable) {
        if (e.cause is UnauthorizedServiceException) {
            userUnauthorized()
        } else {
            loginInternalFailed()
        }
    }

    private fun userUnauthorized() {
        this.setProgress(false)
        val message = getString(R.string.error_msg_user_unauthorized)
        MessageUtils.showErrorMessage(this, message, contentContainer)
    }

    open fun loginInternalFailed() {
        this.setProgress(false)
        val message = getString(R.string.error_msg_login_no_user_found)
        MessageUtils.showErrorMessage(this, message, contentContainer)
    }

    private fun loginInternalSucceeded() {
        // The flag is stored under the key "firstAppStart" in a private preferences file of the
        // same name, and apply writes it asynchronously just before the screen switches.
        this.getSharedPreferences("firstAppStart", Context.MODE_PRIVATE)
                ?.edit()
                ?.putBoolean("firstAppStart", true)
                ?.apply()
        navigate()
    }

    @Click(R.id.btnResetRegistration)
    open fun onResetRegistrationClicked() {
        // onResetClicked is passed as the confirm callback, so the unregistration only starts once
        // the user accepts the dialog.
        AlertDialogHelper.showAlert(this, getString(R.string.btn_text_reset_registration), getString(R.string.alert_description_reset_registration), this::onResetClicked)
    }

    private fun onResetClicked() {
        this.setProgress(true)
        this.unregisterDeviceInBackground()
    }

    /**
     * backend.unregisterDevice runs directly on the caller's thread; only a thrown Exception
     * counts as failure, and otherwise the registration screen opens.
     */
    open fun unregisterDeviceInBackground() {
        try {
            backend.unregisterDevice()
            this.unregisterDeviceSucceeded()
        } catch (e: Exception) {
            this.unregisterDeviceFailed()
        }
    }

    open fun unregisterDeviceSucceeded() {
        this.setProgress(false)
        // Start Registration
        val intent = Intent(this, RegisterActivity_::class.java)
        // finish removes this screen from the back stack, and overridePendingTransition comes
        // after startActivity and finish so the slide applies to this switch.
        startActivity(intent)
        finish()
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    open fun unregisterDeviceFailed() {
        this.setProgress(false)
        val message = getString(R.string.error_msg_unregister_device_failed)
        MessageUtils.showErrorMessage(this, message, contentContainer)
    }

    @Click(R.id.btnSyncUsers)
    open fun onSyncUserDateClicked() {
        // Network is checked before the progress state is shown, so without a connection the form
        // stays visible together with the error.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            val message = getString(R.string.error_msg_no_network_connection)
            MessageUtils.showErrorMessage(this, message, contentContainer)
            return
        }

        this.setProgress(true)

        // As in login, a missing account resets the device registration instead of syncing.
        if (!backend.hasAccount()) {
            this.unregisterDeviceInBackground()
            return
        }

        this.syncUsers()
    }

    open fun syncUsers() {
        backend.miraTixService.getUsers()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateUsersObserver)
    }

    /**
     * onError passes on only the cause of the error (or null), which is what
     * syncUsersInBackgroundFailed tests for unauthorized access.
     */
    internal var updateUsersObserver: Observer<List<User>> = object : Observer<List<User>> {
        override fun onError(e: Throwable?) {
            syncUsersInBackgroundFailed(e?.cause)
        }

        override fun onCompleted() {
            syncUsersInBackgroundSucceeded()
        }

        override fun onNext(user: List<User>?) {
            // Do nothing
        }
    }

    open fun syncUsersInBackgroundSucceeded() {
        this.setProgress(false)
        val message = getString(R.string.msg_login_sync_user_data_succeeded)
        MessageUtils.showInfoMessage(this, message, contentContainer)
    }

    /**
     * An unauthorized cause is logged and then leads into unregistration, which opens registration
     * on success; any other cause shows its message text in the error banner.
     */
    open fun syncUsersInBackgroundFailed(e: Throwable?) {
        this.setProgress(false)
        if (e is UnauthorizedServiceException) {
            Injector.applicationComponent?.loggingService()?.logException(e)
            unregisterDeviceInBackground()
        } else {
            MessageUtils.showErrorMessage(this, e?.message.toString(), contentContainer)
        }
    }

    /**
     * The progress bar and the content container are always shown in opposite states, so the form
     * cannot be used while a request is running.
     */
    private fun setProgress(value: Boolean) {
        this.progressBar.visibility = if (value) View.VISIBLE else View.GONE
        this.contentContainer.visibility = if (value) View.GONE else View.VISIBLE
    }

    private fun navigate() {
        val intent = Intent(this, MainActivity_::class.java)
        startActivity(intent)
        finish()
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    /**
     * With the plain enter transition cleared, only the shared-element transition runs; the form
     * is hidden while it animates and shown when it ends.
     */
    private fun setupLayoutAnimation() {
        this.window.enterTransition = null

        // Only start and end change visibility; the cancel, pause and resume callbacks leave it as
        // it is.
        class LayoutAnimationListener : TransitionListenerAdapter(), Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition?) {
                contentContainer.visibility = View.GONE
            }

            override fun onTransitionEnd(transition: Transition?) {
                contentContainer.visibility = View.VISIBLE
            }

            override fun onTransitionCancel(transition: Transition?) {
                //No implementation
            }
            override fun onTransitionPause(transition: Transition?) {
                //No implementation
            }
            override fun onTransitionResume(transition: Transition?) {
                //No implementation
            }
        }

        this.window.sharedElementEnterTransition.addListener(LayoutAnimationListener())
    }

    /**
     * Opens the privacy screen through the base activity without touching the progress state.
     */
    @Click(R.id.btnPrivacy)
    fun onPrivacyClicked() {
        this.openPrivacyActivity()
    }
}
