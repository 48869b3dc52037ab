/*
 * An Android chat input field that treats each registered mention string as a single unit. On
 * every text change, highlightMentions recolors each occurrence of an entry in mentions and
 * rebuilds mentionSpans with their ranges. onSelectionChanged then reads those ranges to keep the
 * cursor out of a mention. The input connection from onCreateInputConnection intercepts backspace,
 * so a mention just before the cursor is deleted whole and OnMentionDeleteListener receives its
 * text. A text watcher reports each single typed '@' through OnMentionInputListener.
 */
package os.social.android.family.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;




public class MentionEditText extends AppCompatEditText {
    /**
     * Mention strings used for highlighting and whole-mention deletion. Backspace handling
     * compares them with text that starts at an '@', so only entries that begin with '@' can be
     * deleted as a unit.
     */
    public final HashSet mentions;
    public int mentionColor;
    public OnMentionDeleteListener mentionDeleteListener;
    public OnMentionInputListener mentionInputListener;
    /**
     * Start and exclusive end of every highlighted occurrence. highlightMentions rebuilds the list
     * from scratch on each text change, so the ranges always describe the current text.
     */
    public ArrayList mentionSpans;
    /**
     * Created on the first setText and reused afterwards, so repeated calls post the same runnable
     * object.
     */
    public Runnable postRunnable;

    public interface OnMentionDeleteListener {
        /** A whole mention (starting with '@') was deleted. */
        void removeMentionUser(String text);
    }

    public final class MentionInputConnection extends InputConnectionWrapper {
        public final MentionEditText editText;

        public MentionInputConnection(InputConnection inputConnection, MentionEditText mentionEditText) {
            super(inputConnection, true);
            this.editText = mentionEditText;
        }

        @Override
        public final boolean deleteSurroundingText(int i, int i2) {
            // A one-character backward delete is replayed as a backspace press and release, so it
            // reaches the mention check in sendKeyEvent; any other range passes through unchanged.
            // Because of the short-circuit &&, the release is sent only if the press returned
            // true.
            if (i != 1 || i2 != 0) {
                return super.deleteSurroundingText(i, i2);
            }
            return sendKeyEvent(new KeyEvent(0, 67)) && sendKeyEvent(new KeyEvent(1, 67));
        }

        @Override
        public final boolean sendKeyEvent(KeyEvent keyEvent) {
            // Backspace at the end of a mention deletes the whole mention
            if (keyEvent.getAction() == 0 && keyEvent.getKeyCode() == 67) {
                MentionEditText mentionEditText = this.editText;
                int selectionStart = mentionEditText.getSelectionStart();
                int selectionEnd = mentionEditText.getSelectionEnd();
                // When text is selected, the backspace goes to normal deletion with no mention
                // handling.
                if (selectionStart != selectionEnd) {
                    return super.sendKeyEvent(keyEvent);
                }
                String obj = mentionEditText.getText().toString();
                if (selectionStart <= 0 || obj.isEmpty()) {
                    return super.sendKeyEvent(keyEvent);
                }
                // Case one: the character before the cursor is a space. The scan starts two back,
                // skipping that space, and finds the nearest '@'; the text from there to the
                // cursor, trimmed, must equal a mention. Example: in "hi @Ann " with the cursor at
                // 8, the '@' is at 3 and "@Ann " trims to "@Ann". If that string is in mentions,
                // indices 3 to 8, trailing space included, are removed.
                if (obj.charAt(selectionStart - 1) == ' ') {
                    int i = selectionStart - 2;
                    while (true) {
                        if (i < 0) {
                            i = -1;
                            break;
                        } else if (obj.charAt(i) == '@') {
                            break;
                        } else {
                            i--;
                        }
                    }
                    if (i != -1) {
                        String substring = obj.substring(i, selectionStart);
                        Iterator it = MentionEditText.this.mentions.iterator();
                        while (it.hasNext()) {
                            if (((String) it.next()).equals(substring.trim())) {
                                String substring2 = substring.trim();
                                mentionEditText.getText().delete(i, selectionStart);
                                // If set, the listener must be an CylaRaMentionCallback or the
                                // cast throws.
                                if (MentionEditText.this.mentionDeleteListener != null) {
                                    MentionEditText.this.mentionDeleteListener.removeMentionUser(substring2);
                                }
                                // Returning true consumes the key, so the normal one-character
                                // delete does not also run.
                                return true;
                            }
                        }
                    }
                }
                // Case two, also reached when case one finds no match: take the nearest '@' before
                // the cursor. The untrimmed text from it to the cursor must equal a mention
                // exactly. Example: in "hi @Ann" with the cursor at 7, the text is "@Ann".
                int i2 = -1;
                int i3 = selectionStart - 1;
                while (true) {
                    if (i3 < 0) {
                        break;
                    } else if (obj.charAt(i3) == '@') {
                        i2 = i3;
                        break;
                    } else {
                        i3--;
                    }
                }
                if (i2 != -1) {
                    String substring3 = obj.substring(i2, selectionStart);
                    Iterator it2 = MentionEditText.this.mentions.iterator();
                    while (it2.hasNext()) {
                        if (((String) it2.next()).equals(substring3)) {
                            mentionEditText.getText().delete(i2, selectionStart);
                            if (MentionEditText.this.mentionDeleteListener != null) {
                                MentionEditText.this.mentionDeleteListener.removeMentionUser(substring3);
                            }
                            return true;
                        }
                    }
                    // An '@' was found but no mention matched, so backspace deletes one character
                    // as usual.
                    return super.sendKeyEvent(keyEvent);
                }
            }
            // Key releases, other keys, and text with no '@' before the cursor all take the normal
            // path.
            return super.sendKeyEvent(keyEvent);
        }
    }

    /**
     * Half-open range [start, end) of one highlighted mention occurrence, filled in by
     * highlightMentions.
     */
    public final class MentionSpan {
        public int start;
        public int end;
    }

    public interface OnMentionInputListener {
        /** A single "@" was typed. */
        void onMentionInput();
    }

    public final class MentionTextWatcher implements TextWatcher {
        @Override
        public final void afterTextChanged(Editable editable) {
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            // Typing a single "@" opens the mention picker
            if (i3 == 1 && !TextUtils.isEmpty(charSequence) && String.valueOf(charSequence.toString().charAt(i)).equals("@") && MentionEditText.this.mentionInputListener != null) {
                // The listener decides what to show, typically the member picker.
                MentionEditText.this.mentionInputListener.onMentionInput();
            }
        }
    }

    /**
     * Each constructor assigns mentions only after the superclass constructor returns. A text
     * callback made during that super call would therefore see mentions and mentionSpans as null;
     * the null checks and the try in onTextChanged cover that window.
     */
    public MentionEditText(Context context) {
        super(context);
        HashSet hashSet = new HashSet();
        this.mentions = hashSet;
        new HashMap();
        init();
    }

    public MentionEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        HashSet hashSet = new HashSet();
        this.mentions = hashSet;
        new HashMap();
        init();
    }

    public MentionEditText(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        HashSet hashSet = new HashSet();
        this.mentions = hashSet;
        new HashMap();
        init();
    }

    public void setOnMentionInputListener(OnMentionInputListener onMentionInputListener) {
        this.mentionInputListener = onMentionInputListener;
    }

    public void setOnMentionDeleteListener(OnMentionDeleteListener onMentionDeleteListener) {
        this.mentionDeleteListener = onMentionDeleteListener;
    }

    /**
     * The color is read only when spans are created, so a new color shows after the next text
     * change re-runs highlightMentions.
     */
    public void setMentionTextColor(int i) {
        this.mentionColor = i;
    }

    /**
     * Called last by each constructor. The watcher added here is what drives
     * OnMentionInputListener.
     */
    public final void init() {
        this.mentionSpans = new ArrayList(5);
        this.mentionColor = -65536;
        setInputType(655361);
        setHorizontallyScrolling(false);
        addTextChangedListener(new MentionTextWatcher());
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        // Wraps the platform input connection so keyboard deletes pass through
        // MentionInputConnection.
        return new MentionInputConnection(super.onCreateInputConnection(editorInfo), this);
    }

    @Override
    public final void onSelectionChanged(int i, int i2) {
        super.onSelectionChanged(i, i2);
        // Keeps the cursor and selection from ending inside a mention
        ArrayList arrayList = this.mentionSpans;
        // Only the first span that has either selection end strictly inside it is adjusted. An end
        // that sits exactly on a span boundary counts as outside.
        MentionSpan mentionSpan = null;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (true) {
                if (it.hasNext()) {
                    MentionSpan mentionSpan2 = (MentionSpan) it.next();
                    int i3 = mentionSpan2.end;
                    int i4 = mentionSpan2.start;
                    if ((i > i4 && i < i3) || (i2 > i4 && i2 < i3)) {
                        mentionSpan = mentionSpan2;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        if (mentionSpan != null) {
            int i5 = mentionSpan.end;
            int i6 = mentionSpan.start;
            if (i == i2) {
                // A collapsed cursor snaps to the nearer span edge: distance from start minus
                // distance to end. Example: for span 3 to 7, cursor 4 gives 1 - 3 = -2, so it
                // moves to 3. Cursor 5 gives 2 - 2 = 0, so a tie moves it to 7.
                int i7 = (i - i6) - (i5 - i);
                if (i7 < 0) {
                    setSelection(i6);
                    return;
                } else {
                    setSelection(i5);
                    return;
                }
            }
            // For a range, an end inside the span is pushed out to the span's end. A start inside
            // the span is pulled back to the span's start.
            if (i2 < i5) {
                setSelection(i, i5);
            }
            if (i > i6) {
                setSelection(i6, i2);
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Any exception from highlighting, including one from a call made before the fields are
        // assigned, is caught and ignored.
        try {
            highlightMentions();
        } catch (Exception unused) {
        }
    }

    public final void highlightMentions() {
        ArrayList arrayList = this.mentionSpans;
        if (arrayList != null) {
            arrayList.clear();
        }
        Editable text2 = getText();
        if (text2 != null && !TextUtils.isEmpty(text2.toString())) {
            // Every ForegroundColorSpan in the text is removed, not only those added here, before
            // colors are reapplied. This way, a mention that was edited or deleted loses its
            // color.
            for (ForegroundColorSpan removeSpan : text2.getSpans(0, text2.length(), ForegroundColorSpan.class)) {
                text2.removeSpan(removeSpan);
            }
            String obj = text2.toString();
            Iterator it = this.mentions.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                int i = 0;
                while (true) {
                    // Each search resumes at the end of the previous match, so occurrences never
                    // overlap. Example: "@Ann hi @Ann" with mention "@Ann" gives spans 0 to 4 and
                    // 8 to 12.
                    int indexOf = obj.indexOf(str, i);
                    if (indexOf == -1) {
                        break;
                    }
                    i = str.length() + indexOf;
                    text2.setSpan(new ForegroundColorSpan(this.mentionColor), indexOf, i, 33);
                    ArrayList arrayList2 = this.mentionSpans;
                    MentionSpan mentionSpan = new MentionSpan();
                    mentionSpan.start = indexOf;
                    mentionSpan.end = i;
                    arrayList2.add(mentionSpan);
                }
            }
        }
    }

    @Override
    public final void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        super.setText(charSequence, bufferType);
        // post delays the cursor move to a later pass of the message loop, after setText has
        // finished. The move places the cursor at the end of the new text.
        if (this.postRunnable == null) {
            this.postRunnable = new Runnable() {
                @Override
                public final void run() {
                    MentionEditText mentionEditText = MentionEditText.this;
                    mentionEditText.setSelection(mentionEditText.getText().length());
                }
            };
        }
        post(this.postRunnable);
    }
}
