/*
 * Shows a password field with an eye button that reveals the text only while it is held down. The
 * constructors inflate a layout holding an EditText and an ImageButton. A touch listener on the
 * button then switches the field's input type between plain text and password on each press and
 * release.
 */
package de.miratix.ui.controls

import android.content.Context
import android.graphics.Typeface
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import de.miratix.R

class VisiblePasswordEditText : FrameLayout {
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    /**
     * Public so that callers can read and set the password text directly.
     */
    var editText: EditText? = null
    private var visibleButton: ImageButton? = null

    /**
     * The font is loaded once here and then reused by the touch listener.
     */
    private fun init(context: Context) {
        val fontFace = Typeface.createFromAsset(context.assets, "fonts/open_sans_light.ttf")

        val inflater =
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with attachToRoot true adds the layout as children of this FrameLayout. The
        // findViewById calls below depend on this step running first.
        inflater.inflate(R.layout.visible_password_edit_text, this, true)

        editText = findViewById(R.id.editText)

        visibleButton = findViewById(R.id.showPassword)
        visibleButton?.setOnTouchListener(OnTouchListener { view: View?, event: MotionEvent ->
            when (event.action) {
                // While the button is held, plain text input type shows the characters.
                MotionEvent.ACTION_DOWN -> editText!!.inputType = InputType.TYPE_CLASS_TEXT
                // Releasing the button or cancelling the touch restores the hidden password input
                // type.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> editText!!.inputType =
                    InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            }
            // The asset font is set again after each touch event, so the text keeps the same font
            // in both modes.
            editText?.typeface = fontFace
            // Puts the cursor after the last character again, e.g. at position 8 for an
            // eight-character password.
            editText?.setSelection(editText?.text!!.length)
            // Returning true consumes every touch, so the button does no click handling of its
            // own.
            true
        })
    }
}
