/*
 * Builds a row of single-character input boxes, one PasteEditText per configured position, that
 * together collect a verification code. The init block reads the XML attributes, styles every box
 * the same way and registers this view as each box's text, key and focus listener, so all boxes
 * share one afterTextChanged, onKey and onFocusChange. Typing moves focus to the first empty box,
 * and every change reports the joined code through onCodeChanged. Once the last box holds a
 * character, onCodeThrottled also fires, at most once per 1000 ms. Delete clears the last filled
 * box, and clipboard text can fill the boxes from the paste menu item or automatically from
 * afterTextChanged, while onMeasure recomputes the box margins from the measured width.
 */
package os.social.android.widget

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import os.social.android.R
import os.social.android.utils.ClipboardUtils
import os.social.android.utils.DisplayUtils

/**
 * 验证码输入view
 */
class VerifyCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), TextWatcher,
    View.OnKeyListener,
    View.OnFocusChangeListener {
    companion object {
        /**
         * Index of the box that takes focus after clearing, and whose content the clipboard's
         * first character must match for automatic filling.
         */
        private const val defaultIndex = 0

        @JvmStatic
        fun clearCode(view: VerifyCodeView?) {
            view?.let {
                //清空
                for (i in it.eTNumber - 1 downTo 0) {
                    val et = it.getChildAt(i) as EditText
                    et.setText("")
                    if (i == defaultIndex) {
                        et.isCursorVisible = it.cursorVisible
                        et.requestFocus()
                        return
                    }
                }
            }
        }
    }

    /**
     * init picks a value by ordinal from the vcv_inputType integer, so this order defines the
     * mapping: 0 NUMBER, 1 NUMBER_PASSWORD, 2 TEXT, 3 TEXT_PASSWORD; reordering changes what
     * existing layouts get.
     */
    enum class VCInputType {
        NUMBER, //数字
        NUMBER_PASSWORD, //数字密码
        TEXT, //文本
        TEXT_PASSWORD //文本密码
    }

    /**
     * Fed from afterTextChanged: onCodeChanged on each change, onCodeThrottled only while the last
     * box is filled and at least 1000 ms after its previous call.
     */
    interface OnCodeInputListener {

        /**
         * The code can be shorter than the box count, since empty boxes add nothing to it.
         */
        fun onCodeChanged(view: VerifyCodeView?, code: String)

        /**
         * 1s响应一次根据业务场景修改
         */
        fun onCodeThrottled(view: VerifyCodeView?, code: String)
    }

    /**
     * Read on each text change; when null, neither callback fires and the throttle timestamp is
     * not updated.
     */
    var onCodeInputListener: OnCodeInputListener? = null

    //长度
    var eTNumber = 0

    //键盘输入类型
    var eTInputType: VCInputType = VCInputType.NUMBER

    //每一个框宽度
    var eTWidth = 0

    //字体颜色
    var eTTextColor = 0

    //字体大小(px)
    private var textSizePx = 0f

    //字体大小，设置时按dp换算为px
    var eTTextSize: Float
        get() = textSizePx
        set(etTextSize) {
            // Stores the result of DisplayUtils.dpToPx, so the getter returns that converted value
            // rather than the argument; only init applies the size to the boxes, so setting it
            // later does not restyle existing ones.
            textSizePx = DisplayUtils.dpToPx(etTextSize).toFloat()
        }

    //背景
    var eTTextBg = 0

    //光标drawable
    var cursorDrawable = 0

    //是否显示cursor
    private val cursorVisible: Boolean
    /**
     * Width from the latest onMeasure; it is 0 while init builds the boxes, so margins made then
     * are provisional and onMeasure replaces them.
     */
    private var measuredWidth = 0

    //自定义间隔
    private val spacing: Int

    //是否使用自定义间隔
    private val useSpacing: Boolean

    //自动从粘贴板填写
    private var autoFilling = false


    //上次回调时间戳
    private var lastCallbackTime = 0L

    /**
     * Defaults when an attribute is absent: 4 boxes, 120 px wide, black text, 16 dp text size,
     * bg_verify_code background, ic_verify_code_cursor cursor, cursor shown.
     */
    init {
        //布局属性处理
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.VerifyCodeView
        )
        eTNumber = typedArray.getInteger(
            R.styleable.VerifyCodeView_vcv_number, 4
        )
        val inputTypeIndex =
            typedArray.getInt(
                R.styleable.VerifyCodeView_vcv_inputType,
                VCInputType.NUMBER.ordinal
            )
        // The stored integer is used directly as an ordinal, so it must lie in 0 to 3.
        eTInputType = VCInputType.values()[inputTypeIndex]
        eTWidth = typedArray.getDimensionPixelSize(R.styleable.VerifyCodeView_vcv_width, 120)
        eTTextColor = typedArray.getColor(R.styleable.VerifyCodeView_vcv_text_color, Color.BLACK)
        // Written to textSizePx directly, because going through the eTTextSize setter would pass
        // this pixel value through dpToPx a second time.
        textSizePx = typedArray.getDimensionPixelSize(
            R.styleable.VerifyCodeView_vcv_text_size,
            DisplayUtils.dpToPx(16f)
        ).toFloat()
        eTTextBg =
            typedArray.getResourceId(R.styleable.VerifyCodeView_vcv_bg, R.drawable.bg_verify_code)
        cursorDrawable =
            typedArray.getResourceId(
                R.styleable.VerifyCodeView_vcv_cursor,
                R.drawable.ic_verify_code_cursor
            )
        cursorVisible = typedArray.getBoolean(R.styleable.VerifyCodeView_vcv_cursor_visible, true)
        // hasValue separates an absent attribute from an explicit 0: any value, even 0, switches
        // createChildParams to fixed spacing instead of spreading the free width.
        useSpacing = typedArray.hasValue(R.styleable.VerifyCodeView_vcv_spacing)
        spacing =
            if (useSpacing) typedArray.getDimensionPixelSize(
                R.styleable.VerifyCodeView_vcv_spacing,
                0
            ) else 0

        for (i in 0 until this.eTNumber) {
            val editText = PasteEditText(context)
            val layoutParams = createChildParams(i)
            editText.layoutParams = layoutParams
            editText.textAlignment = TEXT_ALIGNMENT_CENTER

            editText.gravity = Gravity.CENTER
            // Each box's id equals its position index.
            editText.id = i
            editText.isCursorVisible = false
            editText.maxEms = 1
            editText.setTextColor(eTTextColor)
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, eTTextSize)
            editText.typeface = Typeface.DEFAULT_BOLD
            editText.isCursorVisible = cursorVisible
            editText.maxLines = 1
            // LengthFilter(1) caps each box at one character; multi-character clipboard text
            // reaches the other boxes only through the paste handling and the autofill code.
            editText.filters = arrayOf(InputFilter.LengthFilter(1))
            when (eTInputType) {
                VCInputType.NUMBER -> editText.inputType =
                    InputType.TYPE_CLASS_NUMBER
                VCInputType.NUMBER_PASSWORD -> {
                    editText.inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    editText.setTransformationMethod(MaskedPasswordTransformation())
                }
                VCInputType.TEXT -> editText.inputType =
                    InputType.TYPE_CLASS_TEXT
                VCInputType.TEXT_PASSWORD -> editText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                else -> editText.inputType =
                    InputType.TYPE_CLASS_NUMBER
            }
            editText.setPadding(0, 0, 0, 0)
            editText.setOnKeyListener(this)
            editText.setBackgroundResource(this.eTTextBg)
            // Applies cursorDrawable through reflection when the cursor is shown.
            setEditTextCursorDrawable(editText)
            editText.addTextChangedListener(this)
            editText.setOnKeyListener(this)
            editText.onFocusChangeListener = this
            this.addView(editText)
            if (i == 0) {
                editText.setFocusable(true)
            }
        }
        // Recycled only after every attribute, spacing included, has been read.
        typedArray.recycle()
    }


    /**
     * Joins the boxes in child order; empty boxes add nothing, so boxes "1", "", "3", "" give "13"
     * and a character's position in the result can differ from its box index.
     */
    private val result: String
        get() {
            val stringBuilder = StringBuilder()
            for (i in 0 until this.eTNumber) {
                val editText = this.getChildAt(i) as EditText
                stringBuilder.append(editText.text)
            }
            return stringBuilder.toString()
        }

    /**
     * Shared by every box, with s being the edited box's content. The clipboard branch fills all
     * boxes only when the clipboard length equals eTNumber, its first character equals box 0's
     * text and s is not blank. For example, with 4 boxes and clipboard "5821", typing "5" into box
     * 0 fills 5, 8, 2, 1, clears the clipboard and focuses box 3. autoFilling is never reset, so
     * this fill happens at most once per view.
     */
    override fun afterTextChanged(s: Editable) {
        if (!autoFilling) {
            val clipboardText = ClipboardUtils.getClipboardText(context)
            clipboardText?.let {
                //剪贴板首字符与第一个输入框内容一致
                val startsWith = runCatching {
                    it.firstOrNull().toString() == (getChildAt(defaultIndex) as? EditText)?.text.toString()
                }.getOrDefault(false)

                if (it.isNotBlank()) {
                    if (it.length == eTNumber && startsWith) {
                        if (s.isNotBlank()) {
                            // Set before the setText calls below, which re-enter this method, so
                            // the nested calls skip the clipboard branch.
                            autoFilling = true
                            val clipboardManager =
                                context.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            try {
                                // Exceptions from clearing the clipboard are printed and filling
                                // continues.
                                clipboardManager.clearPrimaryClip()
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            for (i in 0 until eTNumber) {
                                val child = getChildAt(i) as EditText
                                if (i < it.length) {
                                    child.setText(it[i].toString())
                                    child.isCursorVisible = false

                                    if (i == eTNumber - 1) {
                                        child.isCursorVisible = cursorVisible
                                        child.requestFocus()
                                        // Places the caret after the last box's character.
                                        child.setSelection(child.text!!.length)
                                    }
                                } else {
                                    child.isCursorVisible = cursorVisible
                                    child.requestFocus()
                                }


                            }
                        }
                    }
                }
            }
        }
        // Focus goes to the first empty box counted from index 0, not to the next index: with
        // boxes 0 and 2 filled, a character typed into box 0 moves focus to box 1.
        if (s.isNotEmpty()) {  // 当输入一个字符时
            focusNextEmpty()  // 光标跳到下一个输入框的起始位置
        }
        onCodeInputListener?.let { listener ->
            listener.onCodeChanged(this, result)
            (getChildAt(eTNumber - 1) as EditText).text?.let { et ->
                if (et.isNotEmpty()) {
                    //全部填满后，1s内最多回调一次
                    val current = System.currentTimeMillis()
                    // lastCallbackTime starts at 0, so the first full entry always passes; after a
                    // call at 5000 ms, a change at 5400 ms is dropped and one at 6000 ms fires.
                    if (current - lastCallbackTime >= 1000) {
                        lastCallbackTime = current
                        onCodeInputListener?.onCodeThrottled(this, result)
                    }
                }
            }
        }
    }

    /**
     * Scans from box 0, hiding the cursor on filled boxes and showing it on the first empty one,
     * which gets focus; if all are filled, the last box gets focus with its cursor hidden.
     * Focusing a box calls onFocusChange, which calls back into this method.
     */
    fun focusNextEmpty() {
        for (i in 0 until eTNumber) {
            val et = getChildAt(i) as EditText
            if (et.text.isEmpty()) {
                et.isCursorVisible = cursorVisible
                et.requestFocus()
                return
            } else {
                et.isCursorVisible = false
            }
            if (i == eTNumber - 1) {
                et.requestFocus()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}


    /**
     * Without custom spacing, the width left after all boxes is split into eTNumber - 1 gaps, each
     * made of two half-margins, with none on the outer edges: 600 px wide with 4 boxes of 120 px
     * leaves 120 px, so margin 40 and 20 px on each inner side. With spacing, every box, the end
     * ones included, gets spacing / 2 on both sides. Integer division drops odd pixels, so a
     * margin of 41 gives 20 per side.
     */
    fun createChildParams(i: Int): LayoutParams {
        val childParams: LayoutParams =
            LayoutParams(eTWidth, LayoutParams.MATCH_PARENT)
        if (!useSpacing) {
            val totalMargin = measuredWidth - eTWidth * eTNumber
            val margin = totalMargin / (eTNumber - 1)
            if (i == 0) {
                childParams.leftMargin = 0
                childParams.rightMargin = margin / 2
            } else if (i == eTNumber - 1) {
                childParams.leftMargin = margin / 2
                childParams.rightMargin = 0
            } else {
                childParams.leftMargin = margin / 2
                childParams.rightMargin = margin / 2
            }
        } else {
            childParams.leftMargin = spacing / 2
            childParams.rightMargin = spacing / 2
        }
        childParams.gravity = Gravity.CENTER
        return childParams
    }

    /**
     * Any box gaining focus hands it to the first empty box, so a tap on a later box while an
     * earlier one is empty lands on the empty one.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            return
        }
        focusNextEmpty()
    }

    /**
     * On delete key down, clears the last non-empty box whichever box received the key, shows its
     * cursor and focuses it; the clear passes through afterTextChanged. Returns false in every
     * case, so the key event is never consumed here.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            for (i in eTNumber - 1 downTo 0) {
                val et = getChildAt(i) as EditText
                if (et.text.isNotEmpty()) {
                    et.setText("")
                    et.isCursorVisible = cursorVisible
                    et.requestFocus()
                    return false
                }
            }
        }
        return false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Margins depend on the measured width, so the child margins are updated on every measure
        // and the children are measured again when they change.
        measuredWidth = getMeasuredWidth()
        // The first super call yields the width; the second measure runs only when a margin
        // changed, so a stable layout is measured once per pass. Params are changed in place
        // during measuring rather than through setLayoutParams.
        var marginsChanged = false
        for (i in 0 until eTNumber) {
            val child = getChildAt(i) as EditText
            val params = child.layoutParams as LayoutParams
            val fresh = createChildParams(i)
            if (params.leftMargin != fresh.leftMargin || params.rightMargin != fresh.rightMargin) {
                params.leftMargin = fresh.leftMargin
                params.rightMargin = fresh.rightMargin
                marginsChanged = true
            }
        }
        if (marginsChanged) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    /**
     * Writes TextView's private mCursorDrawableRes field by reflection. It does nothing when the
     * cursor is hidden, and any failure is swallowed, leaving the box's cursor drawable as it was.
     */
    @SuppressLint("SoonBlockedPrivateApi")
    fun setEditTextCursorDrawable(editText: EditText) {
        if (!cursorVisible) {
            return
        }
        try {
            val clazz: Class<*> = TextView::class.java
            val field = clazz.getDeclaredField("mCursorDrawableRes")
            field.setAccessible(true)
            field[editText] = cursorDrawable
        } catch (ignore: Throwable) {

        }
    }


    // 处理剪贴板粘贴内容，按位填入各输入框
    inner class PasteEditText(context: Context?) : AppCompatEditText(context!!) {


        /**
         * Intercepts only the paste item. Clipboard characters go one per box starting at box 0,
         * whichever box the paste came from, and extra characters are ignored; clipboard "12" on 4
         * boxes puts "1" and "2" in boxes 0 and 1. Boxes past the clipboard length keep their text
         * and each gets focus requested with its cursor shown. Returning true skips the default
         * paste; with no clipboard text, the default handling runs.
         */
        override fun onTextContextMenuItem(id: Int): Boolean {
            if (id == android.R.id.paste) {
                val clipboardText =
                    ClipboardUtils.getClipboardText(this@VerifyCodeView.context)
                if (clipboardText != null) {
                    for (i in 0 until eTNumber) {
                        val child = this@VerifyCodeView.getChildAt(i) as EditText
                        if (i < clipboardText.length) {
                            child.setText(clipboardText[i].toString())
                            child.isCursorVisible = false

                            if (i == eTNumber - 1) {
                                child.isCursorVisible = cursorVisible
                                child.requestFocus()
                                child.setSelection(child.text!!.length)
                            }
                        } else {
                            child.isCursorVisible = cursorVisible
                            child.requestFocus()
                        }
                    }
                    return true
                }

            }
            return super.onTextContextMenuItem(id)
        }
    }

    /**
     * Keeps every box's enabled state in step with this layout.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        for (i in 0 until eTNumber) {
            this.getChildAt(i).setEnabled(enabled)
        }
    }
}
