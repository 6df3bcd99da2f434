package androidx.cardview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// Stand-in for androidx.cardview (CardView): a frame on a rounded card of the card colour.
public class CardView extends FrameLayout {
    final GradientDrawable card = new GradientDrawable();
    ColorStateList color = ColorStateList.valueOf(Color.WHITE);

    /**
     * The card attributes in attrs are ignored, and the corner is a fixed 4dp with no shadow; the
     * library CardView reads radius, colour and elevation from them.
     */
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        card.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        card.setColor(color);
        setBackground(card);
    }

    public void setCardBackgroundColor(int c) {
        setCardBackgroundColor(ColorStateList.valueOf(c));
    }

    public void setCardBackgroundColor(ColorStateList c) {
        color = c == null ? ColorStateList.valueOf(Color.TRANSPARENT) : c;
        card.setColor(color);
    }

    public ColorStateList getCardBackgroundColor() {
        return color;
    }
}
