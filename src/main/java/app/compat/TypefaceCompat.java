/*
 * Picks a platform typeface implementation once when the class loads, then creates typefaces for
 * font family entries and caches them. For provider entries, createTypeface first tries a named
 * system font, then FontWorker's cache, and then either a blocking load (inline or on FontWorker's
 * executor with a timeout) or an asynchronous load whose consumers are grouped per key under
 * FontWorker.lock. File entries go straight to the chosen implementation. Any non-null result is
 * stored in typefaceCache under a key from getBaseWeight.
 */
package app.compat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.a_2;
import android.util.Log;

import app.collection.KeyedMap;
import app.collection.MemoryCache;
import app.fonts.CallbackRunnable;
import app.fonts.FontLoadTask;
import app.fonts.FontQuery;
import app.fonts.FontResult;
import app.fonts.FontWorker;
import app.fonts.ReplyTask;
import app.fonts.ResultConsumer;
import app.res.CallbackHelper;
import app.res.FamilyEntry;
import app.res.FilesEntry;
import app.res.ProviderEntry;
import app.res.TypefaceCallback;
import core.ConnectionRunnable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Never instantiated here; every member is static.
 */
public abstract class TypefaceCompat {
    /**
     * Set once by the static initializer; file entries are built through its u method.
     */
    public static a_2 implementation;

    static {
        // Uses the newest variant the running API level supports. On 24 and 25 the API 24 variant
        // is used only if its reflective method was found, with a warning logged otherwise; below
        // 24, or when that method is missing, the base implementation is used.
        if (Build.VERSION.SDK_INT >= 29) {
            implementation = new TypefaceImplApi29();
        } else if (Build.VERSION.SDK_INT >= 28) {
            implementation = new TypefaceImplApi28();
        } else if (Build.VERSION.SDK_INT >= 26) {
            implementation = new TypefaceImplApi26();
        } else {
            boolean usable = false;
            if (Build.VERSION.SDK_INT >= 24) {
                Method method = TypefaceImplApi24.privateMethod;
                if (method == null) {
                    Log.w("TypefaceCompatApi24Impl",
                            "Unable to collect necessary private methods.Fallback to legacy implementation.");
                }
                usable = method != null;
            }
            if (usable) {
                implementation = new TypefaceImplApi24();
            } else {
                implementation = new TypefaceImplBase();
            }
        }
    }

    // Builds the cache key for a font resource
    public static String getBaseWeight(Resources resources, int id, String str, int w, int s) {
        // E.g. package pkg, str "roboto", w 400, id 7 and s 1 give pkg-roboto-400-7-1.
        return resources.getResourcePackageName(id) + '-' + str + '-' + w + '-' + id + '-' + s;
    }

    public static final MemoryCache typefaceCache = new MemoryCache(16);

    /**
     * Returns the typeface now, or null when the result will only reach callback later or a
     * bounded load times out.
     */
    public static Typeface createTypeface(Context context, FamilyEntry entry, Resources resources, int id, String str, int w, int s, TypefaceCallback callback, boolean sync) {
        Typeface t;
        Typeface requestedTypeface;
        Typeface requestedTypeface2;
        if (entry instanceof ProviderEntry) {
            ProviderEntry request = (ProviderEntry) entry;
            String str2 = request.systemFontFamilyName;
            if (str2 == null || str2.isEmpty()) {
                requestedTypeface2 = null;
            } else {
                Typeface created = Typeface.create(str2, 0);
                Typeface typeface3 = Typeface.create(Typeface.DEFAULT, 0);
                // A named family counts only when Typeface.create gives something other than the
                // default typeface, because an unknown name falls back to the default.
                if (created == null || created.equals(typeface3)) {
                    created = null;
                }
                requestedTypeface2 = created;
            }
            if (requestedTypeface2 != null) {
                if (callback != null) {
                    Typeface retrieved = requestedTypeface2;
                    new Handler(Looper.getMainLooper()).post(() -> callback.onRetrieved(retrieved));
                }
                // A matching system font is returned without being cached
                return requestedTypeface2;
            }
            // With sync, only fetchStrategy 0 blocks; without sync, the call blocks only when
            // there is no callback to notify. The timeout applies only with sync, and -1 means an
            // unbounded inline load; e.g. sync false with callback null gives blocking 1 and
            // timeout -1.
            int blocking = (sync ? request.fetchStrategy == 0 : callback == null) ? 1 : 0;
            int requestedFontFamilyTimeout = sync ? request.timeout : -1;
            Handler handler = new Handler(Looper.getMainLooper());
            // A kind 0 wrapper leaves value null, so the callback is attached afterwards, and
            // CallbackHelper relays results to it through the main-looper handler.
            TaggedWrapper wrapper = new TaggedWrapper(0);
            wrapper.value = callback;
            FontQuery query = request.query;
            CallbackHelper callbackHelper = new CallbackHelper(wrapper, handler, 2);
            if (blocking != 0) {
                // This key uses only the query id and s, unlike the typefaceCache key from
                // getBaseWeight.
                String key = (String) query.id + "-" + s;
                Typeface typeface4 = (Typeface) FontWorker.cache.get(key);
                if (typeface4 != null) {
                    // A cache hit is still reported to the callback by posting to the main thread.
                    handler.post(new ConnectionRunnable(wrapper, typeface4, 3));
                    t = typeface4;
                } else if (requestedFontFamilyTimeout == -1) {
                    FontResult result = FontWorker.loadFont(key, context, query, s);
                    callbackHelper.deliverResult(result);
                    t = result.typeface;
                } else {
                    try {
                        try {
                            // A timeout is rethrown as InterruptedException, so the outer catch
                            // treats timeout and interruption alike: the callback gets -3 and null
                            // is returned. Execution failures instead escape as RuntimeException.
                            FontResult r = (FontResult) FontWorker.executor.submit(new FontLoadTask(key, context, query, s, 0)).get((long) requestedFontFamilyTimeout, TimeUnit.MILLISECONDS);
                            callbackHelper.deliverResult(r);
                            t = r.typeface;
                        } catch (ExecutionException e2) {
                            throw new RuntimeException(e2);
                        } catch (InterruptedException e3) {
                            throw e3;
                        } catch (TimeoutException unused) {
                            throw new InterruptedException("timeout");
                        }
                    } catch (InterruptedException unused2) {
                        ((Handler) callbackHelper.handler).post(new CallbackRunnable((TaggedWrapper) callbackHelper.callback, -3, 0));
                        t = null;
                    }
                }
            } else {
                String key = (String) query.id + "-" + s;
                Typeface typeface5 = (Typeface) FontWorker.cache.get(key);
                if (typeface5 != null) {
                    handler.post(new ConnectionRunnable(wrapper, typeface5, 3));
                    t = typeface5;
                } else {
                    // The first caller for a key records its consumer under the lock before
                    // submitting the load, so later callers for that key join the list instead of
                    // starting another load.
                    ResultConsumer consumer = new ResultConsumer(0, callbackHelper);
                    synchronized (FontWorker.lock) {
                        KeyedMap pendingMap = FontWorker.pending;
                        ArrayList arrayList = (ArrayList) pendingMap.getOrDefault(key, null);
                        if (arrayList != null) {
                            // A load for this key is already pending; only register the consumer
                            arrayList.add(consumer);
                            return null;
                        }
                        ArrayList arrayList2 = new ArrayList();
                        arrayList2.add(consumer);
                        pendingMap.put(key, arrayList2);
                    }
                    FontLoadTask callable = new FontLoadTask(key, context, query, s, 1);
                    ThreadPoolExecutor threadPoolExecutor = FontWorker.executor;
                    ResultConsumer replyConsumer = new ResultConsumer(1, key);
                    // Replies go to the calling thread's looper when it has one, otherwise to the
                    // main looper.
                    Handler handler2 = Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler();
                    ReplyTask task = new ReplyTask();
                    task.callable = callable;
                    task.consumer = replyConsumer;
                    task.handler = handler2;
                    threadPoolExecutor.execute(task);
                    t = null;
                }
            }
            requestedTypeface = t;
        } else {
            // File entries load synchronously; success is posted to the main thread, but failure
            // calls onFailed(-3) directly on the current thread.
            requestedTypeface = implementation.u(context, (FilesEntry) entry, resources, s);
            if (callback != null) {
                if (requestedTypeface != null) {
                    Typeface retrieved = requestedTypeface;
                    new Handler(Looper.getMainLooper()).post(() -> callback.onRetrieved(retrieved));
                } else {
                    callback.onFailed(-3);
                }
            }
        }
        // Any non-null result is cached, including one taken from FontWorker's cache or a system
        // font lookup that already returned earlier.
        if (requestedTypeface != null) {
            typefaceCache.put(getBaseWeight(resources, id, str, w, s), requestedTypeface);
        }
        return requestedTypeface;
    }
}
