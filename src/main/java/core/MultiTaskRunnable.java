/*
 * Runs one small job on its target, chosen by taskId. The jobs are recreating an activity with a
 * reflection-based path on older API levels, continuing or finishing a side-sheet settle, and
 * refreshing icon, popup, colour picker, options menu, radial view or toolbar state. One job loads
 * emoji font metadata and reports the outcome to a load handler. Recreation hands
 * ConnectionRunnable instances to the main handler, so the token assignment and callback removal
 * run after the current message.
 */
package core;

import fonts.FontEntry;

import input.IconDelegate;
import input.PopupIconDelegate;

import app.compat.TypefaceCompat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;

import androidx.appcompat.widget.Toolbar;
import androidx.emoji2.text.FontRequestEmojiCompatConfig.FontRequestMetadataLoader;
import androidx.emoji2.text.MetadataRepo;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.timepicker.RadialViewGroup;
import com.skydoves.colorpickerview.ColorPickerView;

import drag.DragHelper;
import emoji.EmojiLoadHandler;
import provider.FontFetcher;
import sheet.SettleTracker;
import trace.TraceFlags;
import trace.TraceSection;
import ui.CompatActivity;
import ui.DeferredUpdate;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;

public final class MultiTaskRunnable implements Runnable {
    public final int taskId;
    public final Object target;

    public MultiTaskRunnable(int i10, Object obj) {
        this.taskId = i10;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i10 = this.taskId;
        boolean z10 = false;
        Object obj = this.target;
        switch (i10) {
            case 0:
                Activity activity = (Activity) obj;
                if (!activity.isFinishing()) {
                    int i11 = Build.VERSION.SDK_INT;
                    // From API 28 on, plain recreate is used with no reflection.
                    if (i11 >= 28) {
                        Class cls = RecreateHelper.hostClass;
                        activity.recreate();
                        return;
                    }
                    Class cls2 = RecreateHelper.hostClass;
                    Method method3 = RecreateHelper.recreateMethod;
                    // On API 26 or 27 without recreateMethod, the condition fails and control
                    // drops to the plain recreate below.
                    if ((i11 != 26 && i11 != 27) || method3 != null) {
                        // The reflected path also needs at least one stop method plus non-null
                        // token and thread values; if any is missing, plain recreate runs.
                        if (RecreateHelper.stopMethod != null || RecreateHelper.stopMethodWithReason != null) {
                            try {
                                Object obj2 = RecreateHelper.tokenField.get(activity);
                                if (obj2 != null) {
                                    Object obj3 = RecreateHelper.threadField.get(activity);
                                    if (obj3 != null) {
                                        Application application = activity.getApplication();
                                        RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler2 = RecreateHelper.mainHandler;
                                        // Posted rather than run directly, so the token is stored
                                        // on the main thread after this message finishes.
                                        handler2.post(new ConnectionRunnable(callbacks, obj2, 0));
                                        try {
                                            // API 26/27 relaunch through the reflected method, others recreate directly
                                            if (i11 == 26 || i11 == 27) {
                                                method3.invoke(obj3, obj2, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // The 4-argument constructor puts the application as
                                            // target and the callbacks as payload, matching case
                                            // 1's casts.
                                            handler2.post(new ConnectionRunnable(application, callbacks, 1, z10));
                                        }
                                        return;
                                    }
                                }
                            } catch (Throwable unused) {
                            }
                        }
                    }
                    activity.recreate();
                }
                return;
            case 1:
                SettleTracker settleTracker = (SettleTracker) obj;
                // Cleared first, so a settle scheduled below is treated as a new pending request.
                settleTracker.pending = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleTracker.behavior;
                DragHelper dragHelper = sideSheetBehavior.j;
                int i12 = settleTracker.targetState;
                // If the helper is still settling, the same target state is rescheduled; otherwise
                // t receives it only when i is 2.
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    if (sideSheetBehavior.i == 2) {
                        sideSheetBehavior.t(i12);
                        return;
                    }
                    return;
                }
                settleTracker.scheduleSettle(i12);
                return;
            case 2:
                ((IconDelegate) obj).setIconVisible(true);
                return;
            case 3:
                PopupIconDelegate popupIconDelegate = (PopupIconDelegate) obj;
                boolean zIsPopupShowing = popupIconDelegate.popupView.isPopupShowing();
                popupIconDelegate.onPopupShowing(zIsPopupShowing);
                // The stored flag is updated only after onPopupShowing has run.
                popupIconDelegate.popupShowing = zIsPopupShowing;
                return;
            case 4:
                int i13 = com.skydoves.colorpickerview.ColorPickerView.w;
                ColorPickerView colorPickerView = (ColorPickerView) obj;
                colorPickerView.c(colorPickerView.getColor(), true);
                colorPickerView.e(colorPickerView.d);
                return;
            case 5:
                ((CompatActivity) obj).invalidateOptionsMenu();
                return;
            case 6:
                DeferredUpdate.apply((DeferredUpdate) obj);
                return;
            case 7:
                FontRequestMetadataLoader loader = (FontRequestMetadataLoader) obj;
                synchronized (loader.e) {
                    // No handler is registered, so the font fetch is skipped.
                    if (loader.i == null) {
                        return;
                    }
                }
                try {
                    FontEntry fontEntry = loader.d();
                    int i14 = fontEntry.resultCode;
                    if (i14 == 2) {
                        synchronized (loader.e) {
                        }
                    }
                    // Any result code other than 0 throws; code 1, for example, produces
                    // "fetchFonts result is not OK. (1)", which the catch below delivers to
                    // onFailed.
                    if (i14 != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + i14 + ")");
                    }
                    MetadataRepo metadataRepo;
                    try {
                        int i15 = TraceFlags.flags;
                        TraceSection.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontFetcher fontFetcher = loader.d;
                        Context context = loader.b;
                        fontFetcher.getClass();
                        Typeface typefaceV = TypefaceCompat.implementation.v(context, new FontEntry[]{fontEntry}, 0);
                        MappedByteBuffer mappedByteBuffer = android.support.v4.media.session.a_2.c0(loader.b, fontEntry.uri);
                        // Both the typeface and the memory-mapped font file are required, and a
                        // null from either counts as a load failure.
                        if (mappedByteBuffer == null || typefaceV == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            TraceSection.begin("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new MetadataRepo(typefaceV, EmojiLoadHandler.readMetadata(mappedByteBuffer));
                        } finally {
                            TraceSection.end();
                        }
                    } finally {
                        int i17 = TraceFlags.flags;
                        TraceSection.end();
                    }
                    // The handler is read again under the lock, because it can be cleared while
                    // the font loads.
                    synchronized (loader.e) {
                        EmojiLoadHandler loadHandler = loader.i;
                        if (loadHandler != null) {
                            loadHandler.onLoaded(metadataRepo);
                        }
                    }
                    // b() runs after both success and failure.
                    loader.b();
                } catch (Throwable th) {
                    synchronized (loader.e) {
                        EmojiLoadHandler loadHandler = loader.i;
                        if (loadHandler != null) {
                            loadHandler.onFailed(th);
                        }
                    }
                    loader.b();
                }
                return;
            case 8:
                ((RadialViewGroup) obj).m();
                return;
            default:
                ((Toolbar) obj).n();
                return;
        }
    }
}
