package com.skydoves.colorpickerview.flag;

import android.content.Context;
import android.widget.RelativeLayout;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.flag.FlagMode;

// Stand-in for skydoves colorpickerview (FlagView): the bubble over the picker's selector; b its mode, c whether it
// may flip below the selector near the top; a(envelope) shows the colour.
public abstract class FlagView extends RelativeLayout {
    public FlagMode b;
    public boolean c;

    public FlagView(Context context) {
        super(context);
    }

    public abstract void a(ColorEnvelope envelope);
}
