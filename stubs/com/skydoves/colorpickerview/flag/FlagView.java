package com.skydoves.colorpickerview.flag;

import android.content.Context;
import android.widget.RelativeLayout;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.flag.FlagMode;

// Stand-in for skydoves colorpickerview (FlagView): the bubble over the picker's selector; flagMode its mode, flipAble
// whether it may flip below the selector near the top; onRefresh(envelope) shows the colour.
public abstract class FlagView extends RelativeLayout {
    public FlagMode flagMode;
    public boolean flipAble;

    /**
     * This takes no layout; the library's constructor inflates the flag layout it is given.
     */
    public FlagView(Context context) {
        super(context);
    }

    public abstract void onRefresh(ColorEnvelope envelope);
}
