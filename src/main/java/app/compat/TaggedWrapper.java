/*
 * Wraps one object in value and exposes methods for many unrelated callback and helper interfaces,
 * most of which cast value to the type they need. The kind code is fixed at construction; it
 * records which constructor path filled value, and finish, toString and updateProgressBubble
 * branch on it. Constructors take a Context (giving the application context or the package
 * preferences), an editor, a text view, clip or content data, a view group, or any object passed
 * in directly. Callers must call only the methods that fit the kind they built, because a cast to
 * the wrong type throws ClassCastException. obtainShared creates one preferences wrapper lazily
 * and keeps it for reuse.
 */
package app.compat;

import android.animation.Animator;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.O_2;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.skydoves.colorpickerview.ColorPickerView;

import app.accessibility.NodeInfo;
import app.accessibility.NodeProviderApi26;
import app.accessibility.NodeProviderBase;
import app.colorsettings.AppSecrets;
import app.colorsettings.FloatingLayoutPanel;
import app.colorsettings.ResultRunnable;
import app.colorsettings.SpeedTimeFragment;
import app.content.ContentBuilder;
import app.content.ContentPayload;
import app.content.ContentWrapper;
import app.functions.ValueFunction;
import app.inputcontent.InputContentApi25;
import app.inputcontent.InputContentBase;
import app.loader.LoaderCallback;
import app.menu.CascadingPopup;
import app.menu.HoverRunnable;
import app.menu.MenuItemModel;
import app.menu.MenuModel;
import app.menu.PopupEntry;
import app.messages.MessageCallback;
import app.platform.ContentInfoHelper;
import app.res.CallbackHelper;
import app.signal.CancelListener;
import app.textview.TextViewHelper;
import app.tutorial.TutorialStep;
import app.util.StringHelper;
import app.widget.MenuHoverListener;
import com.welterex.nanotelprompterremote.HomeActivity;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// One class serving several roles; kind selects the role and what value holds.
public class TaggedWrapper implements ContentBuilder, ContentWrapper, EmojiCompat.MetadataRepoLoader, CancelListener,
        ValueFunction, MenuHoverListener, T0.LicenseCallback {
    public static TaggedWrapper instance = null;
    /**
     * Filled by obtainShared on its first call; after that the same object is returned, and the
     * Context passed on later calls is ignored.
     */
    public static TaggedWrapper sharedInstance = null;
    public final int kind;
    /**
     * Not final, so a caller can attach the wrapped object after construction, as TypefaceCompat
     * does with a kind 0 wrapper.
     */
    public Object value;

    /**
     * Kind 16 stores the application context instead of the given one; every other kind opens the
     * private SharedPreferences file named after the package, mode 0, which is what showPicker
     * later writes to.
     */
    public TaggedWrapper(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 16:
                this.value = context.getApplicationContext();
                return;
            default:
                this.value = context.getSharedPreferences(context.getPackageName(), 0);
                return;
        }
    }

    /**
     * Builds a kind 14 wrapper over the package preferences on the first call and returns that
     * same object afterwards.
     */
    public static TaggedWrapper obtainShared(Context context) {
        if (sharedInstance == null)
            sharedInstance = new TaggedWrapper(context, 14);
        return sharedInstance;
    }

    /**
     * Wraps a CollectionItemInfo as kind 8; the arguments go to obtain in order as row index, row
     * span, column index, column span, heading flag and selected flag.
     */
    public static TaggedWrapper createCollectionItem(int i, int i2, int i3, int i4, boolean z, boolean z2) {
        return new TaggedWrapper(8, AccessibilityNodeInfo.CollectionItemInfo.obtain(i, i2, i3, i4, z, z2));
    }

    public TaggedWrapper(EditText editText) {
        this.kind = 12;
        this.value = new CallbackHelper(editText);
    }

    public TaggedWrapper(TextView textView) {
        this.kind = 13;
        this.value = new TextViewHelper(textView);
    }

    public TaggedWrapper(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 11;
        // Kind 11 uses the API 25 input content implementation on 25 or newer, otherwise the base
        // one; both receive the same three arguments.
        if (Build.VERSION.SDK_INT >= 25) {
            this.value = new InputContentApi25(uri, clipDescription, uri2);
        } else {
            this.value = new InputContentBase(uri, clipDescription, uri2);
        }
    }

    public TaggedWrapper(ContentInfo contentInfo) {
        this.kind = 5;
        // getClass() serves as a null check, so a null ContentInfo throws NullPointerException
        // here rather than later when value is read.
        contentInfo.getClass();
        this.value = contentInfo;
    }

    /**
     * Kind 4 holds a ContentInfo.Builder made from the clip and source, which setExtras, setFlags,
     * setLinkUri and build2 cast value back to.
     */
    public TaggedWrapper(ClipData clipData, int i) {
        this.kind = 4;
        this.value = ContentInfoHelper.createBuilder(clipData, i);
    }

    public TaggedWrapper(ViewGroup viewGroup) {
        this.kind = 2;
        // Kind 2 keeps the group's overlay, not the group itself.
        this.value = viewGroup.getOverlay();
    }

    public TaggedWrapper(final int kind, final Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Kind 9 builds an accessibility node provider that receives this wrapper, using the API 26
     * variant on 26 or newer. Kind 10 stores a fresh object and creates a main-looper Handler with
     * a MessageCallback on this wrapper, without keeping the Handler. Any other kind leaves value
     * null until it is assigned.
     */
    public TaggedWrapper(int k) {
        this.kind = k;
        switch (kind) {
            case 9:
                if (Build.VERSION.SDK_INT >= 26) {
                    this.value = new NodeProviderApi26(this);
                    return;
                } else {
                    this.value = new NodeProviderBase(this);
                    return;
                }
            case 10:
                this.value = new Object();
                new Handler(Looper.getMainLooper(), new MessageCallback(this));
                return;
            default:
                return;
        }
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.value;
    }

    /**
     * Always returns null, so no node is supplied for any index; findTabAt below behaves the same
     * way.
     */
    public NodeInfo getFragmentAt(int i) {
        return null;
    }

    public NodeInfo findTabAt(int i) {
        return null;
    }


    /**
     * Always reports the command as not handled.
     */
    public boolean onCommand(int i, int i2, Bundle bundle) {
        return false;
    }

    /**
     * Saves picker state under keys built from its preference name, e.g. name "bg" writes
     * bg_COLOR, bg_SELECTOR_X, bg_SELECTOR_Y and, only when those sliders exist, bg_SLIDER_ALPHA
     * and bg_SLIDER_BRIGHTNESS. Nothing is written if the picker or its name is null. Each key
     * goes through its own edit and asynchronous apply.
     */
    public void showPicker(ColorPickerView colorPickerView) {
        if (colorPickerView != null && colorPickerView.getPreferenceName() != null) {
            String preferenceName = colorPickerView.getPreferenceName();
            int color = colorPickerView.getColor();
            ((SharedPreferences) value).edit().putInt(preferenceName + "_COLOR", color).apply();
            Point selectorPoint = colorPickerView.getSelectedPoint();
            ((SharedPreferences) value).edit().putInt(StringHelper.concat(preferenceName, "_SELECTOR_X"), selectorPoint.x).apply();
            ((SharedPreferences) value).edit().putInt(StringHelper.concat(preferenceName, "_SELECTOR_Y"), selectorPoint.y).apply();
            if (colorPickerView.getAlphaSlideBar() != null) {
                int selectorA = colorPickerView.getAlphaSlideBar().getSelectedX();
                ((SharedPreferences) value).edit().putInt(preferenceName + "_SLIDER_ALPHA", selectorA).apply();
            }
            if (colorPickerView.getBrightnessSlider() != null) {
                int selectorB = colorPickerView.getBrightnessSlider().getSelectedX();
                ((SharedPreferences) value).edit().putInt(preferenceName + "_SLIDER_BRIGHTNESS", selectorB).apply();
            }
        }
    }

    @Override
    public void load(final LoaderCallback callback) {
        // The pool has core size zero and at most one thread, and idle threads end after 15
        // seconds; the task gets this wrapper, the loader callback and the executor.
        ThreadFactory factory = new androidx.emoji2.text.a_2("EmojiCompatInitializer");
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS,
                new LinkedBlockingDeque<>(), factory);
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new androidx.emoji2.text.j_2(this, callback, executor));
    }

    @Override
    public void finish() {
        // Kind 17 ends the wrapped Animator, which jumps it to its end values; every other kind
        // calls a() on the wrapped O_2.
        switch (kind) {
            case 17:
                ((Animator) this.value).end();
                return;
            default:
                ((O_2) this.value).a();
        }
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.value, bundle);
    }

    @Override
    public void setFlags(int i) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.value, i);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.value, uri);
    }

    /**
     * The three getters below read from a kind 5 wrapper that holds a built ContentInfo.
     */
    @Override
    public int getFlags2() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public ContentPayload build2() {
        // Turns the kind 4 builder into a ContentInfo and wraps that as a new kind 5 wrapper
        // inside a ContentPayload.
        return new ContentPayload(new TaggedWrapper(((ContentInfo.Builder) this.value).build()));
    }

    @Override
    public String toString() {
        // Only kind 5 gets a descriptive form, the ContentInfo's own text inside
        // ContentInfoCompat{...}; other kinds use Object's default.
        switch (this.kind) {
            case 5: {
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            }
            default:
                return super.toString();
        }
    }


    public void showDialog(int newTheme) {
        // Does nothing once the activity is finishing. Otherwise two tasks are posted to the same
        // handler and run in posting order: an l_2 task built with 1, then a ResultRunnable whose
        // flag is true only when newTheme equals 291.
        if (!((AppSecrets) value).activity.isFinishing()) {
            final Runnable runnable = new androidx.emoji2.text.l_2(1);
            ((AppSecrets) value).handler.post(runnable);
            ((AppSecrets) value).handler.post(new ResultRunnable((AppSecrets) value, newTheme == 291));
        }
    }

    public void dismissDialog() {
        // Dismisses the dialog only when one exists and is showing, then posts the same l_2 task
        // that showDialog posts first; nothing happens while the activity is finishing.
        if (!((AppSecrets) value).activity.isFinishing()) {
            if (((AppSecrets) value).dialog != null &&
                    ((AppSecrets) value).dialog.isShowing())
                ((AppSecrets) value).dialog.dismiss();
            final Runnable runnable = new androidx.emoji2.text.l_2(1);
            ((AppSecrets) value).handler.post(runnable);
        }
    }

    public void selectTab(TutorialStep tutorialStep) {
        // Step ids 6, 7 and 8 move the pager to pages 1, 2 and 3; any other id leaves the page
        // alone. The checks are separate ifs, but an id can match at most one.
        if (tutorialStep.id == 6) {
            ((HomeActivity) value).viewPager.setCurrentItem(1);
        }
        if (tutorialStep.id == 7) {
            ((HomeActivity) value).viewPager.setCurrentItem(2);
        }
        if (tutorialStep.id == 8) {
            ((HomeActivity) value).viewPager.setCurrentItem(3);
        }
    }

    /**
     * Drops every pending callback posted with menu as token, which includes a hover task that
     * postDelayed queued for that menu; item is not used.
     */
    @Override
    public void removeCallbacks(MenuModel menu, final MenuItemModel item) {
        ((CascadingPopup) value).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void postDelayed(MenuModel menu, final MenuItemModel item) {
        // Cancels all pending work on the popup handler, then finds menu among the entries by
        // identity; if it is absent nothing is scheduled. Otherwise a HoverRunnable for the
        // following entry runs 200 ms later, tokened by menu so removeCallbacks can cancel it.
        // With three entries and menu at index 1, next is entry 2; at index 2, next is null.
        final CascadingPopup popup = (CascadingPopup) value;
        popup.handler.removeCallbacksAndMessages(null);
        final ArrayList list = popup.entries;
        final int n = list.size();
        int i = -1;
        for (int j = 0; j < n; ++j) {
            if (menu == ((PopupEntry) list.get(j)).menu) {
                i = j;
                break;
            }
        }
        if (i == -1) {
            return;
        }
        ++i;
        PopupEntry next;
        if (i < list.size()) {
            next = (PopupEntry) list.get(i);
        }
        else {
            next = null;
        }
        final HoverRunnable runnable = new HoverRunnable(this, next, item, menu);
        final long time = SystemClock.uptimeMillis() + 200L;
        popup.handler.postAtTime(runnable, menu, time);
    }

    public void refresh() {
        ((FragmentHostCallback)value).t.executePendingTransactions();
    }

    @Override
    public Object updateProgressBubble(Object o) {

        // Kind 24 drives a FloatingLayoutPanel; any other kind drives a SpeedTimeFragment. A value of
        // 0.425 shows "42%" and, while updating, sends "pro42".
        switch (kind) {
            case 24: {
                // The argument must be a Float or the cast throws; the method always returns null.
                Float f = (Float) o;
                ((FloatingLayoutPanel) value).slider.setBubbleText(((int) (f * 100)) + "%");
                if (((FloatingLayoutPanel) value).updating)
                    ((FloatingLayoutPanel) value).activity.sendCommand("pro" + (int) Math.floor(f * 100));
                break;
            }
            default: {
                Float f = (Float) o;
                ((SpeedTimeFragment) value).slider.setBubbleText(((int) (f * 100)) + "%");
                if (((SpeedTimeFragment) value).updating)
                    ((SpeedTimeFragment) value).activity.sendCommand("pro" + (int) Math.floor(f * 100));
                break;
            }
        }
        return null;
    }

    /**
     * Takes and at once releases the monitor of value, so the call waits until no other thread
     * holds that lock; a null value throws NullPointerException.
     */
    public void synchronizeOnValue() {
        synchronized (value){}
    }

    public int getMaxDragDistance() {

        // p minus o, clamped to at least 0: p 400 and o 150 give 250, while o above p gives 0.
        return Math.max(0, ((SideSheetBehavior)value).p - ((SideSheetBehavior)value).o);
    }

    public boolean isPastThreshold(View view, float f) {
        SideSheetBehavior sheet = (SideSheetBehavior) value;
        // Scales f by n and adds the view's right edge, then tests the magnitude against 0.5; e.g.
        // n 0 and right 1 give 1, so the result is true.
        float abs = Math.abs((f * sheet.n) + view.getRight());

        sheet.getClass();
        return abs > 0.5f;
    }

}
