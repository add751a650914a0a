/*
 * Displays one mission's list items in a RecyclerView driven by MissionViewModel and keeps the row
 * the user last tapped visible above the soft keyboard. The view model receives three callbacks at
 * creation, through which it toggles the add-value menu item, records the row to scroll to and
 * hides the keyboard. A global layout listener on the root layout infers the keyboard height on
 * each layout pass and scrolls once per keyboard appearance. A child detach listener reopens the
 * keyboard through a helper EditText when the remembered row leaves the screen. extraHashMap must
 * be assigned before onCreate, and addNewValueMenuItem before the options menu is created.
 */
package de.miratix.ui.activities

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.miratix.R
import de.miratix.business.IListItem
import de.miratix.business.ItemState
import de.miratix.business.ServiceListItem
import de.miratix.dataaccess.MissionType
import de.miratix.databinding.ViewMissionBinding
import de.miratix.ui.EXTRA_ID
import de.miratix.ui.adapters.ItemCallback
import de.miratix.ui.adapters.ListItemsAdapter
import de.miratix.ui.controls.CustomRecyclerViewItemDecoration
import de.miratix.ui.viewmodels.MissionViewModel

@Deprecated("")
open class PatientMissionActivity_old : AppCompatActivity() {
    open var extraId: Long? = null

    open lateinit var extraHashMap: HashMap<String, Any>

    /**
     * Last computed keyboard height in pixels; the layout listener acts only when a new value
     * differs, so repeated layout passes with an unchanged keyboard do nothing.
     */
    private var lastKeyboardHeight = 0
    /**
     * Adapter position reported by the view model via scrollToPosition; -1 until the first report.
     */
    private var lastClickedPosition: Int = -1
    private var linearLayoutManager: LinearLayoutManager? = null

    private var adapter: ListItemsAdapter? = null

    lateinit var binding: ViewMissionBinding

    private var viewModel: MissionViewModel? = null
    /**
     * Set true when the keyboard hides and false after one scroll, so the list is scrolled only on
     * the first layout pass after the keyboard opens.
     */
    private var shouldScroll = true
    /**
     * Guards attachKeyboardListeners against adding the layout listener twice and tells onDestroy
     * whether there is one to remove.
     */
    private var keyboardListenersAttached = false

    open lateinit var addNewValueMenuItem: MenuItem
    var menu: Menu? = null
    private var isKeyboardVisibile = false

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        this.menu = menu
        // The add item is shown only for an in-progress patient mission whose tour has no end
        // value.
        addNewValueMenuItem.setVisible(
            viewModel?.state == ItemState.IN_PROGRESS
                    && viewModel?.missionModel?.type?.get() == MissionType.MISSION_TYPE_PATIENT
                    && (viewModel?.tourModel?.end?.get() == null)
        )
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Infers the keyboard height as root view height minus status bar, navigation bar and visible
     * frame; e.g. root 2000, status 60, nav 120 and visible frame 1100 give 720, while a visible
     * frame of 1820 gives 0.
     */
    private val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {

        //ScreenSize - StatusBar - NavBar == Keyboard

        val binding = binding

        //get Navigation height
        val resourceNavId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // The dimen lookup returns 0 when the resource does not exist, so a missing bar counts as
        // zero pixels.
        val navHeight = if (resourceNavId > 0)
            resources.getDimensionPixelSize(resourceNavId)
        else
            0

        //get status bar height
        val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android");
        val statusBarHeight = if (statusBarHeightId > 0)
            resources.getDimensionPixelSize(statusBarHeightId)
        else
            0

        //Actual screen height
        val r = Rect()
        window.decorView.getWindowVisibleDisplayFrame(r)
        val screenSize = r.height()

        //getKeyboardHeight
        val keyboardHeight = binding.rootLayout.rootView.height - (statusBarHeight + navHeight + screenSize)

        if (keyboardHeight != lastKeyboardHeight) {
            lastKeyboardHeight = keyboardHeight
            // Zero or negative height means the keyboard is closed; focus moves to the list so no
            // row keeps it.
            if (keyboardHeight <= 0) {
                // keyboard not visible

                //scroll again the next time the keyboard shows
                shouldScroll = true
                binding.recyclerView.requestFocus()
                isKeyboardVisibile = false
            } else {
                isKeyboardVisibile = true

                //scroll to the last clicked item
                //GetScreenDims again, because we only want to scroll to the acutal bottom of the recycelerview, not the window
                val r2 = Rect()
                binding.recyclerView.getWindowVisibleDisplayFrame(r2)
                val recyclerViewHeight = r2.height()
                if (shouldScroll) {
                    // Places the row after the tapped one at an offset of visible height minus
                    // keyboard height; with a visible frame of 1100 and a keyboard of 720 that row
                    // starts 380 pixels from the top.
                    linearLayoutManager?.scrollToPositionWithOffset(
                        lastClickedPosition + 1,
                        recyclerViewHeight - keyboardHeight
                    )
                    shouldScroll = false
                }
            }
        }
    }

    /**
     * Reopens the keyboard via the help edit text when the view of the
     * last clicked item gets detached while the keyboard is visible
     */
    private val recycleViewListener: RecyclerView.OnChildAttachStateChangeListener = object :
        RecyclerView.OnChildAttachStateChangeListener {

        override fun onChildViewAttachedToWindow(view: View) {

        }

        override fun onChildViewDetachedFromWindow(view: View) {
            val binding = binding

            // getPosition reads the adapter position of the detaching child, which is matched
            // against the row the view model last reported.
            val position = linearLayoutManager?.getPosition(view)
            if (position == lastClickedPosition) {
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                if (isKeyboardVisibile) {

                    // The helper field is made focusable only long enough to take focus and
                    // request the keyboard, then touch-mode focusability is turned off again.
                    binding.helpEditText.isFocusableInTouchMode = true
                    binding.helpEditText.isFocusable = true
                    binding.helpEditText.requestFocus()
                    imm.showSoftInput(
                        binding.helpEditText,
                        InputMethodManager.SHOW_IMPLICIT
                    )
                    binding.helpEditText.isFocusableInTouchMode = false
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentContext = this

        // The function references let the view model drive menu visibility, the remembered scroll
        // position and keyboard hiding without holding the views itself.
        viewModel =
            MissionViewModel(fragmentContext, ::setMenuItemVisibility, ::scrollToPosition, ::hideKeyboard)

        // Read before setContentView; a missing key yields null, which skips loading the mission
        // here.
        extraId = extraHashMap[EXTRA_ID] as Long?

        binding = DataBindingUtil.setContentView(this, R.layout.view_mission)

        val divider: Drawable? =
            ContextCompat.getDrawable(baseContext, R.drawable.custom_divider_full_width_transparent)
        val itemDecoration = CustomRecyclerViewItemDecoration(divider, false, false)
        val items = viewModel?.items!!
        val callback = object : ItemCallback {
            override fun onClick(item: IListItem, view: View) {
                onItemClicked(item)
            }
        }

        adapter = ListItemsAdapter(fragmentContext, items, callback)
        linearLayoutManager = LinearLayoutManager(fragmentContext)
        val rvi = binding.recyclerView
        rvi.recycledViewPool.setMaxRecycledViews(R.layout.list_item_service, 0)
        rvi.layoutManager = linearLayoutManager
        rvi.addItemDecoration(itemDecoration)
        rvi.adapter = adapter
        rvi.addOnChildAttachStateChangeListener(recycleViewListener)

        // onResume calls setMissionModel again with the same id, so the model is reloaded every
        // time the screen returns to the foreground.
        if (extraId != null) {
            viewModel?.setMissionModel(extraId)
        }
        binding.missionModel = viewModel

        // Keeps the keyboard closed when the screen opens; the layout listener attached next then
        // starts from a hidden keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        attachKeyboardListeners()
    }

    fun addNewValueMenuItem(): Boolean {
        viewModel?.addNewItem()
        return true
    }

    /**
     * Sets the visibility of the addding value menu item. As long as the
     * menuItem is not initialized, nothing will happen
     */
    private fun setMenuItemVisibility(value: Boolean) {
        // The catch turns calls that arrive before addNewValueMenuItem is assigned into no-ops.
        try {
            addNewValueMenuItem.setVisible(value)
        } catch (e: UninitializedPropertyAccessException) {

        }
    }

    /**
     * Remembers the position to scroll to when the keyboard shows
     */
    private fun scrollToPosition(position: Int) {
        this.lastClickedPosition = position
    }

    open fun afterViews() {
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""
    }

    override fun onResume() {
        super.onResume()
        // Reloads the mission and redraws every row, so changes made while paused appear on
        // return.
        viewModel?.setMissionModel(extraId)
        adapter?.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()

        viewModel?.onPause()
    }

    private fun onItemClicked(item: IListItem) {
        if (item is ServiceListItem) {
        }

    }

    override fun onBackPressed() {
        // The view model decides whether back leaves the screen; when it returns false the press
        // is consumed and nothing closes.
        if(viewModel?.handleOnBackPressedAndCheckIfShouldGoBack()!!) {
            super.onBackPressed()
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button is routed through onBackPressed so it follows the same view
        // model check.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun attachKeyboardListeners() {
        if (keyboardListenersAttached) {
            return
        }
        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
        keyboardListenersAttached = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // make sure to remove listener on exit
        if (keyboardListenersAttached) {
            // Removing the listener stops layout callbacks from reaching a destroyed activity.
            binding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
        }
    }

    private fun hideKeyboard() {
        // Only acts when the layout listener last saw the keyboard open.
        if (isKeyboardVisibile) {
            // Check if no view has focus:
            val view = currentFocus ?: View(this)
            view.clearFocus()
            val inputManager: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)

            isKeyboardVisibile = false
        }
    }
}
