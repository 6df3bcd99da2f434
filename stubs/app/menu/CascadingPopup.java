package app.menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

// Stand-in for androidx.appcompat CascadingMenuPopup: the open menus (PopupEntry, outermost first) and its handler.
public final class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList entries = new ArrayList();
}
