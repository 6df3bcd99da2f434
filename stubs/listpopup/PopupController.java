package listpopup;

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

// Stand-in for AppCompat ListPopupWindow (drag-to-open part): the popup, its handler and the long-press action.
public final class PopupController {
    public PopupWindow popup;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable delayedAction;
}
