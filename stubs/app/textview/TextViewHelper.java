package app.textview;

import android.widget.TextView;

// Stand-in for androidx.emoji2 EmojiTextViewHelper: the text view it serves.
public final class TextViewHelper {
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}
